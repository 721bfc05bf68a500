/*
 * Shows a web page loaded from a URI passed in the arguments. It swaps in a web client that logs a
 * statistics event whenever a link containing "openFundDetail" is followed, then leaves the
 * navigation itself to InternalWebViewClient.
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

public class AdSpecialFragment extends BaseWebViewFragment {
    public static AdSpecialFragment newInstance(Uri uri) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("uri_data", uri);
        AdSpecialFragment fragment = new AdSpecialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URI is read from the arguments only on first creation; when savedInstanceState is
        // non-null, mUri is not set here.
        if (getArguments() != null && savedInstanceState == null) {
            mUri = getArguments().getParcelable("uri_data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This client replaces the one the base class set. It returns super's result, so logging
        // is added without changing how any URL is handled.
        getWebView().setWebViewClient(new InternalWebViewClient(getWebView()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("openFundDetail")) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "special_subject_fund_detail");
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
