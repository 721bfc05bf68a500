/*
 * Web page fragment for one information item whose page can open its images in a native gallery.
 * The page first sends an image list through "setImages", which Gson parses into mImageBeans.
 * Later, "openGallery" sends a start index and, if a list is held, starts InfoImageActivity with
 * the info id, the list and that index. The order matters: openGallery does nothing until
 * setImages has delivered a non-empty list.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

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
     * Set from the arguments only on first creation and passed to the gallery with each
     * openGallery call.
     */
    @InstanceState
    private String mInfoId;

    /**
     * Null until the page calls setImages; each later call replaces the whole list.
     */
    private ArrayList<InfoImageBean> mImageBeans;

    public static InformationDetailFragment newInstance(String infoId, Uri data,
            String defaultTitle) {
        Bundle args = new Bundle();
        args.putParcelable("uri_data", data);
        args.putString("default_title", defaultTitle);
        args.putString(INFO_ID, infoId);
        InformationDetailFragment fragment = new InformationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getArguments() != null) {
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
            mInfoId = getArguments().getString(INFO_ID);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(false);
        getTitleBar().setAppTitle("");
        getWebView().registerHandler("setImages", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Type type = new TypeToken<ArrayList<InfoImageBean>>() {
                }.getType();
                // Gson returns null for null or empty data, which openGallery then treats as no
                // list; malformed JSON makes fromJson throw JsonSyntaxException.
                mImageBeans = new Gson().fromJson(data, type);
            }
        });
        getWebView().registerHandler("openGallery", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The literal "null" check covers a page sending a JavaScript null as text; other
                // non-numeric data makes Integer.parseInt throw NumberFormatException, and a
                // numeric index such as "2" opens the gallery at that position.
                if (!ListUtil.isEmpty(mImageBeans) && !StringUtil.isEmpty(data) && !"null"
                        .equals(data)) {
                    startActivity(
                            InfoImageActivity.newIntent(mActivity, mInfoId, mImageBeans, Integer.parseInt(data)));
                }
            }
        });
    }
}
