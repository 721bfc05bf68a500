/*
 * Shows one information article in a web page and lets the page open a native image gallery. Two
 * bridge handlers share mImageBeans. "setImages" stores the list parsed from the page's JSON, and
 * "openGallery" uses it with a position string from the page, so the page must call setImages
 * first or the tap is ignored. The gallery activity also receives mInfoId from the arguments. A
 * statistics event is logged for the custom-scheme URLs that contain "openFundDetail".
 */
package com.lormevio.fund.lib_dependence.gui.fragment.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseWebViewFragment;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.information.InfoImageBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InfoImageActivity;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class InformationDetailFragment extends BaseWebViewFragment{

    /**
     * Key shared by newInstance and onCreate for the article id.
     */
    private static final String INFO_ID = "info_id";
    @InstanceState
    private String mInfoId;
    /**
     * Filled only by the setImages handler, and null until the page calls it; each call replaces
     * the previous list.
     */
    private ArrayList<InfoImageBean> mImageBeans;

    public static InformationDetailFragment newInstance(String infoId, Uri uri, String defaultTitle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri_data",uri);
        bundle.putString("default_title",defaultTitle);
        bundle.putString(INFO_ID,infoId);
        InformationDetailFragment fragment = new InformationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null && getArguments() != null){
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
            mInfoId = getArguments().getString(INFO_ID);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(false);
        // Clears the title bar text once dynamic titling is off, so the bar shows no title.
        getTitleBar().setAppTitle("");
        getWebView().registerHandler("setImages", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
                // ArrayList of InfoImageBean rather than a list of maps.
                Type type = new TypeToken<ArrayList<InfoImageBean>>(){}.getType();
                mImageBeans = new Gson().fromJson(s,type);
            }
        });
        getWebView().registerHandler("openGallery", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Returns when no images are stored or the index is empty or the literal "null";
                // for example, "2" opens the gallery at position 2.
                if(ListUtil.isEmpty(mImageBeans) || StringUtil.isEmpty(s) || "null".equals(s)){
                    return;
                }
                startActivity(InfoImageActivity.newIntent(mActivity,mInfoId,mImageBeans,Integer.parseInt(s)));
            }
        });

        getWebView().setWebViewClient(new InternalWebViewClient(getWebView()){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Only URLs with the custom scheme prefix that also contain openFundDetail are
                // logged; every URL still reaches the base client.
                if(s.startsWith("youyufund")){
                    if(s.contains("openFundDetail")){
                        ApiFactory.getStatisticsApi().onEvent(mActivity,"information_detial_relative_fund");
                    }
                }
                return super.shouldOverrideUrlLoading(view, s);
            }
        });
    }


}
