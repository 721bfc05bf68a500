/*
 * Shows the risk assessment result page in a web view. It has the same reassessment, toast and
 * completion bridge handlers and the same back handling as RiskAssessmentFragment, but it never
 * sets an activity result and registers no confirmAssessResult handler. Loading another URL that
 * contains "testResult" starts a fresh result screen with that URL and finishes this one, so
 * result screens replace each other instead of piling up.
 */
package com.lormevio.fund.trade.gui.fragment.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseWebViewFragment;
import com.lormevio.fund.trade.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.trade.gui.activity.mine.RiskAssessmentResultActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class RiskAssessmentResultFragment extends BaseWebViewFragment {

    public static RiskAssessmentResultFragment newInstance(Uri uri, String defaultTitle) {

        Bundle args = new Bundle();
        args.putParcelable("uri_data", uri);
        args.putString("default_title", defaultTitle);
        RiskAssessmentResultFragment fragment = new RiskAssessmentResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are copied only on first creation; on recreation, mUri and mDefaultTitle are
        // not set here.
        if (savedInstanceState == null && getArguments() != null) {
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getWebView().setWebViewClient(new InternalWebViewClient(getWebView()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // After starting the new result screen and finishing this one, the method still
                // returns super's decision for the URL.
                if (url.contains("testResult")) {
                    startActivity(RiskAssessmentResultActivity.newIntent(mActivity, url));
                    mActivity.finish();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Starting a new assessment and finishing this screen replaces it with the questionnaire.
        getWebView().registerHandler("reassessment", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "risk_assessment_reassessment");
                startActivity(RiskAssessmentActivity.newIntent(mActivity));
                mActivity.finish();
            }
        });
        // The same fixed prompt as the assessment screen is shown, and the page data is ignored.
        getWebView().registerHandler("showConfirmToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                showToast(R.string.please_confirm_your_answer_is_your_own_opinion);
            }
        });
        // Completion logs the event and closes the screen without setting a result.
        getWebView().registerHandler("assessComplete", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "risk_assessment_complete");
                mActivity.finish();
            }
        });
        // The arrow steps back through web history first and closes the screen only when no
        // history is left, with no result set.
        getTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWebView().canGoBack()) {
                    getWebView().goBack();
                } else {
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both key-down and key-up are consumed while history exists, but only ACTION_DOWN goes
        // back. With no history, false is returned so default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                getWebView().goBack();
            }
            return true;
        } else {
            return false;
        }
    }
}
