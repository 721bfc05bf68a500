/*
 * Shows an information article in a web view and opens its images in a gallery. The page must
 * first call the "setImages" bridge handler with a JSON image list, which is stored in
 * mImageBeans. A later "openGallery" call with an index then starts InfoImageActivity with the
 * article id, that list and the index; until setImages has supplied images, openGallery does
 * nothing. Following a link that starts with "youyufund" and contains "openFundDetail" also logs a
 * statistics event.
 */
package com.lormevio.fund.trade.gui.fragment.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseWebViewFragment;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.information.InfoImageBean;
import com.lormevio.fund.trade.gui.activity.fund.information.InfoImageActivity;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class InformationDetailFragment extends BaseWebViewFragment {

    private static final String INFO_ID = "info_id";
    /**
     * The article id is read from the arguments only on first creation, so this field is what
     * carries it into later gallery launches.
     */
    @InstanceState
    private String mInfoId;
    /**
     * Set only by the setImages handler and read by openGallery; it starts as null.
     */
    private ArrayList<InfoImageBean> mImageBeans;

    public static InformationDetailFragment newInstance(String infoId, Uri uri, String title) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("uri_data", uri);
        bundle.putString("default_title", title);
        bundle.putString(INFO_ID, infoId);
        InformationDetailFragment fragment = new InformationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, none of the three argument values are re-read here.
        if (savedInstanceState == null && getArguments() != null) {
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
            mInfoId = getArguments().getString(INFO_ID);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(false);
        // The title bar is cleared, and dynamic titling is off, so the page's own title is not
        // shown either.
        getTitleBar().setAppTitle("");
        getWebView().registerHandler("setImages", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // A TypeToken is needed because a plain ArrayList.class would lose the
                // InfoImageBean element type, and Gson would produce untyped maps.
                Type jsType = new TypeToken<ArrayList<InfoImageBean>>() {
                }.getType();
                // Each call replaces the whole list rather than adding to it.
                mImageBeans = new Gson().fromJson(data, jsType);
            }
        });
        getWebView().registerHandler("openGallery", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Nothing opens when no images have been received, when no index is given, or when
                // the page sends the literal text "null".
                if (ListUtil.isEmpty(mImageBeans) || StringUtil.isEmpty(data) || "null".equals(data)) {
                    return;
                }
                // The data string is parsed as an int and passed as the gallery index; for
                // example, "2" passes 2 along with the full image list.
                startActivity(InfoImageActivity.newIntent(mActivity, mInfoId, mImageBeans, Integer.parseInt(data)));
            }
        });
        getWebView().setWebViewClient(new InternalWebViewClient(getWebView()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Both tests must pass, so a link that merely contains "openFundDetail" without
                // that prefix is not counted.
                if (url.startsWith("youyufund") && url.contains("openFundDetail")) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "information_detial_relative_fund");
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
