/*
 * Runs the risk assessment questionnaire in a web view and turns page events into screen changes.
 * The title-bar arrow and the back key both step back through web history first, and leave the
 * screen with RESULT_OK only when there is no history left. Bridge handlers let the page restart
 * the assessment, show a toast, finish with RESULT_OK, or post an AssessmentEvent on EventBus.
 * RiskWebClient opens the result screen when a URL containing "testResult" is loaded, and logs
 * links to recommended funds.
 */
package com.lormevio.fund.trade.gui.fragment.web;

import android.app.Activity;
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
import com.lormevio.fund.trade.event.AssessmentEvent;
import com.lormevio.fund.trade.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.trade.gui.activity.mine.RiskAssessmentResultActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.greenrobot.eventbus.EventBus;

public class RiskAssessmentFragment extends BaseWebViewFragment {

    public static RiskAssessmentFragment newInstance(Uri uri, String defaultTitle) {

        Bundle args = new Bundle();
        args.putParcelable("uri_data", uri);
        args.putString("default_title", defaultTitle);
        RiskAssessmentFragment fragment = new RiskAssessmentFragment();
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
        // Unlike the other web fragments here, this one keeps dynamic titling on.
        setUseDynamicTitle(true);
        getTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Web history is used up before the screen closes, so each tap goes back one page
                // until there is none left.
                if (getWebView().canGoBack()) {
                    getWebView().goBack();
                } else {
                    // RESULT_OK is set before finish so the calling screen receives it.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
        getWebView().setWebViewClient(new RiskWebClient(getWebView()));
        getWebView().registerHandler("reassessment", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "risk_assessment_reassessment");
                // Starting a new assessment activity and finishing this one replaces the screen
                // rather than stacking it. No result is set on this path.
                startActivity(RiskAssessmentActivity.newIntent(mActivity));
                mActivity.finish();
            }
        });
        getWebView().registerHandler("showConfirmToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows a fixed prompt asking the user to confirm the answers are their own; the
                // data sent by the page is ignored.
                showToast(R.string.please_confirm_your_answer_is_your_own_opinion);
            }
        });
        getWebView().registerHandler("assessComplete", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "risk_assessment_complete");
                // Completion finishes with RESULT_OK, the same result as backing out.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        getWebView().registerHandler("confirmAssessResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Posts the event on the default EventBus and leaves this screen open, so any
                // response is up to subscribers.
                EventBus.getDefault().post(new AssessmentEvent());
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // When history exists, both the key-down and key-up events are consumed, but only
        // ACTION_DOWN calls goBack, so one press moves back exactly one page.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                getWebView().goBack();
            }
            return true;
        } else {
            // With no history, or for any other key, RESULT_OK is set and false is returned so the
            // key is not consumed and normal handling continues.
            mActivity.setResult(Activity.RESULT_OK);
            return false;
        }
    }

    /**
     * Declared as an inner, non-static class because it uses the fragment's mActivity and
     * startActivity.
     */
    public class RiskWebClient extends InternalWebViewClient {
        public RiskWebClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A result URL opens RiskAssessmentResultActivity with the full URL, sets RESULT_OK
            // and finishes. The method still returns super's decision for that same URL.
            if (url.contains("testResult")) {
                startActivity(RiskAssessmentResultActivity.newIntent(mActivity, url));
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            // This test is separate from the one above, so a URL containing both "testResult" and
            // "adSpecial" triggers both branches.
            if (url.contains("adSpecial")) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "risk_assessment_recommend_funds");
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


}
