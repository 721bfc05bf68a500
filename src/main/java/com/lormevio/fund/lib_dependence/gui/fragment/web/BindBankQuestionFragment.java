/*
 * Web page for bank-card binding questions, loaded from the Uri and default title in its
 * arguments. It registers a "dial" bridge handler through which the page passes a string that is
 * handed to dial. Dynamic titling is switched off once the view exists.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.lib_dependence.base.BaseWebViewFragment;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class BindBankQuestionFragment extends BaseWebViewFragment {

    public static BindBankQuestionFragment newInstance(Uri uri, String defaultTitle) {
        Bundle args = new Bundle();
        args.putString("default_title",defaultTitle);
        args.putParcelable("uri_data",uri);
        BindBankQuestionFragment fragment = new BindBankQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; on recreation mUri and mDefaultTitle are not
        // set here.
        if(savedInstanceState == null && getArguments() != null){
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(false);
        getWebView().registerHandler("dial", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // An empty string from the page is dropped, and the callback is never called, so
                // the page gets no reply either way.
                if(StringUtil.isEmpty(s)){
                    return;
                }
                dial(s);
            }
        });
    }

}
