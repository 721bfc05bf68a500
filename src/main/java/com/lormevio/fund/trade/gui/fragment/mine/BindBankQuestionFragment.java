/*
 * Web page fragment whose page can ask the app to place a phone call. The factory stores the URI
 * and default title in the arguments, and onCreate copies them into the inherited fields on first
 * creation. onViewCreated registers a "dial" bridge handler that shows a call or cancel dialog.
 * Only the positive button dials the number the page sent.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseWebViewFragment;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.IntentUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class BindBankQuestionFragment extends BaseWebViewFragment {

    public static BindBankQuestionFragment newInstance(Uri data, String defaultTitle) {
        Bundle args = new Bundle();
        args.putString("default_title", defaultTitle);
        args.putParcelable("uri_data", data);
        BindBankQuestionFragment fragment = new BindBankQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when there is no saved state, so on recreation these fields are
        // not set here.
        if (savedInstanceState == null && getArguments() != null) {
            mUri = getArguments().getParcelable("uri_data");
            mDefaultTitle = getArguments().getString("default_title");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUseDynamicTitle(false);
        getWebView().registerHandler("dial", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data from the page is ignored; otherwise the same string is the dialog
                // message and the number passed to IntentUtil.dial.
                if (!StringUtil.isEmpty(data)) {
                    showAlert(data, "", getString(R.string.call), getString(R.string.cancel),
                            new AlertDialogView.Listener() {
                                @Override
                                public void onPositiveButtonClick(DialogInterface dialogInterface) {
                                    // data is captured by the listener, so the number dialed is
                                    // the one shown in that dialog.
                                    IntentUtil.dial(mActivity, data);
                                }

                                @Override
                                public void onNegativeButtonClick(DialogInterface dialogInterface) {
                                    dismissAlert();
                                }
                            });
                }
            }
        });

    }
}
