/*
 * Hosts the risk assessment questionnaire in a web page and ties the page's exits to the host
 * activity. The page acts through four bridge handlers and through URLs caught by RiskWebClient. A
 * "testResult" URL opens the result screen and closes this one. "reassessment" restarts the
 * questionnaire in a new activity, and "assessComplete" closes with RESULT_OK.
 * "confirmAssessResult" posts an AssessmentEvent on the default EventBus. Title-bar and back-key
 * presses walk the web history first; once it is empty they leave with RESULT_OK set.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.web;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseWebViewFragment;
import com.lormevio.fund.lib_dependence.event.AssessmentEvent;
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentResultActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.greenrobot.eventbus.EventBus;

public class RiskAssessmentFragment extends BaseWebViewFragment {
    public static RiskAssessmentFragment newInstance(Uri uri, String defaultTitle) {
        Bundle args = new Bundle();
        args.putParcelable("uri_data",uri);
        args.putString("default_title",defaultTitle);
        RiskAssessmentFragment fragment = new RiskAssessmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null && getArguments() != null){
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(true);
        getTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back in web history while there is any; only when it is empty does the
                // activity finish, with RESULT_OK set first.
                if(getWebView().canGoBack()){
                    getWebView().goBack();
                } else {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });

        getWebView().setWebViewClient(new RiskWebClient(getWebView()));


        getWebView().registerHandler("reassessment", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                //重新评测
                ApiFactory.getStatisticsApi().onEvent(mActivity,"risk_assessment_reassessment");
                // Starts the new questionnaire before finishing this one; unlike the other exits,
                // this handler sets no result.
                startActivity(RiskAssessmentActivity.newIntent(mActivity));
                mActivity.finish();
            }
        });

        getWebView().registerHandler("showConfirmToast", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                //弹出提示框
                showToast(R.string.please_confirm_your_answer_is_your_own_opinion);
            }
        });
        getWebView().registerHandler("assessComplete", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                //退出页面
                ApiFactory.getStatisticsApi().onEvent(mActivity,"risk_assessment_complete");

                // The result is set before finish so the caller receives RESULT_OK.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        getWebView().registerHandler("confirmAssessResult", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                AssessmentEvent event = new AssessmentEvent();
                // The event is posted with nothing set on it, and the page stays open.
                EventBus.getDefault().post(event);
            }
        });
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A back key with history is consumed on both down and up, but only ACTION_UP navigates,
        // so one press goes back one page, not two. Any other key event, or back with empty
        // history, sets RESULT_OK and returns false so the event is not consumed here.
        if(keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()){
            if(event.getAction() == KeyEvent.ACTION_UP){
                getWebView().goBack();
            }
            return true;
        }
        mActivity.setResult(Activity.RESULT_OK);
        return false;
    }

    /**
     * Inner, non-static class so it can reach mActivity and startActivity of the fragment.
     */
    public class RiskWebClient extends InternalWebViewClient{

        public RiskWebClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            // After finishing, the URL still falls through to the adSpecial check and the base
            // client, so one URL can trigger both branches.
            if(s.contains("testResult")){
                startActivity(RiskAssessmentResultActivity.newIntent(mActivity,s));
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            if(s.contains("adSpecial")){
                ApiFactory.getStatisticsApi().onEvent(mActivity,"risk_assessment_recommend_funds");
            }
            return super.shouldOverrideUrlLoading(view, s);
        }
    }
}
