/*
 * Shows a help web page for binding a bank card, with a title and URI taken from the arguments.
 * After the view is created, dynamic titling is turned off and a "dial" bridge handler is
 * registered; it passes the string sent by the page to the base class's dial method.
 */
package com.lormevio.fund.trade.gui.fragment.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.base.BaseWebViewFragment;
import com.lormevio.fund.trade.utils.StringUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class BindBankQuestionFragment extends BaseWebViewFragment {

    public static BindBankQuestionFragment newInstance(Uri uri, String title) {

        Bundle bundle = new Bundle();
        bundle.putString("default_title", title);
        bundle.putParcelable("uri_data", uri);
        BindBankQuestionFragment fragment = new BindBankQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are copied only on first creation; on recreation, mUri and mDefaultTitle are
        // not set here.
        if(savedInstanceState == null && getArguments() != null) {
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dynamic titling is turned off before any page content arrives.
        setUseDynamicTitle(false);
        getWebView().registerHandler("dial", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is dropped without dialing. The callback function is never invoked,
                // so the page gets no reply in any case.
                if (StringUtil.isEmpty(data)) {
                    return;
                }
                dial(data);
            }
        });
    }
}
