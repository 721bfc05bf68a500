/*
 * Web page for a special-subject ad, loaded from the Uri in its arguments. Its web client logs a
 * statistics event for any URL containing "openFundDetail". The base client still decides whether
 * to load each URL.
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

public class AdSpecialFragment extends BaseWebViewFragment {

    public static AdSpecialFragment newInstance(Uri uri){
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri_data",uri);
        AdSpecialFragment fragment = new AdSpecialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Uri is read from the arguments only on first creation; when savedInstanceState is
        // present, this method leaves mUri as it is.
        if(getArguments()!=null && savedInstanceState == null){
             mUri = getArguments().getParcelable("uri_data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getWebView().setWebViewClient(new InternalWebViewClient(getWebView()){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                if(s.contains("openFundDetail")){
                    ApiFactory.getStatisticsApi().onEvent(mActivity,"special_subject_fund_detail");
                }
                // Logging does not change navigation: the base client's answer is returned for
                // every URL.
                return super.shouldOverrideUrlLoading(view, s);
            }

        });
    }

}
