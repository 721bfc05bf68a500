/*
 * Web page fragment hosting a risk assessment that steps back through page history before closing.
 * The title bar's navigation button and the back key both go back in the WebView while it has
 * history. On exit they set RESULT_OK on the activity. The page can show a confirmation toast
 * through "showConfirmToast" and end the flow through "assessComplete", which also sets RESULT_OK
 * and finishes. Each exit path in this code reports RESULT_OK, not a separate cancel result.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseWebViewFragment;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class RiskAssessmentFragment extends BaseWebViewFragment {

    public static RiskAssessmentFragment newInstance(Uri data, String defaultTitle) {
        Bundle args = new Bundle();
        args.putParcelable("uri_data", data);
        args.putString("default_title", defaultTitle);
        RiskAssessmentFragment fragment = new RiskAssessmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getArguments() != null) {
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(true);
        getTitleBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With history of, say, three pages, two clicks go back to the first page and the
                // third click closes the activity.
                if (getWebView().canGoBack()) {
                    getWebView().goBack();
                } else {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
        getWebView().registerHandler("showConfirmToast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data and callback from the page are not used; the toast text is fixed.
                showToast(R.string.please_confirm_your_answer_is_your_own_opinion);
            }
        });
        getWebView().registerHandler("assessComplete", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean ret;
        // Only the back key with history is consumed; both its down and up events return true, but
        // only the down event navigates, so one press moves back exactly one page.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                getWebView().goBack();
            }
            ret = true;
        } else {
            // Any other key, including back with no history left, sets RESULT_OK and returns
            // false, leaving the event to default handling.
            mActivity.setResult(Activity.RESULT_OK);
            ret = false;
        }
        return ret;
    }
}
