/*
 * Shows the risk assessment result in a web page. It uses the same bridge handler names and
 * "testResult" URL handling as the questionnaire fragment, but no path here sets an activity
 * result before finishing. Back presses from the title bar or the back key step through the web
 * history first and finish the activity once it is empty.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.web;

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
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentResultActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class RiskAssessmentResultFragment extends BaseWebViewFragment {
    public static RiskAssessmentResultFragment newInstance(Uri uri, String defaultTitle) {
        Bundle args = new Bundle();
        args.putParcelable("uri_data",uri);
        args.putString("default_title",defaultTitle);
        RiskAssessmentResultFragment fragment = new RiskAssessmentResultFragment();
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

        getWebView().setWebViewClient(new InternalWebViewClient(getWebView()){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Opens a fresh result activity and finishes this one, so the new result replaces
                // the current screen instead of stacking on it; the base client still handles the
                // URL.
                if(s.contains("testResult")){
                    startActivity(RiskAssessmentResultActivity.newIntent(mActivity,s));
                    mActivity.finish();
                }
                return super.shouldOverrideUrlLoading(view, s);
            }
        });

        getWebView().registerHandler("reassessment", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                //重新评测
                ApiFactory.getStatisticsApi().onEvent(mActivity,"risk_assessment_reassessment");
                // Starts the questionnaire before finishing this screen.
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
                // Finishes without setting a result, unlike the questionnaire's handler of the
                // same name.
                mActivity.finish();
            }
        });

        getTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back in web history while there is any, otherwise leaves the screen.
                if(getWebView().canGoBack()){
                    getWebView().goBack();
                } else {
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both down and up of a back press with history are consumed, but only ACTION_UP
        // navigates. Otherwise false is returned and no result is set.
        if(keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()){
            if(event.getAction() == KeyEvent.ACTION_UP){
                getWebView().goBack();
            }
            return true;
        }
        return false;
    }

}
