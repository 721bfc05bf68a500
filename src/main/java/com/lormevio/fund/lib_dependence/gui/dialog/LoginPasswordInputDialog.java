/*
 * Collects the login password. It inflates its layout, binds it with ButterKnife, and on each
 * resume sizes the dialog and calls showInputMethod. Cancel and confirm both reach onViewClicked
 * through the binding class. A caller registers OnGetPasswordListener before showing the dialog to
 * receive the trimmed password.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

/**
 * Asks for the login password. Confirm hands a non-empty password to the listener and dismisses;
 * cancel only dismisses.
 */
public class LoginPasswordInputDialog extends BaseDialog {
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    Unbinder unbinder;

    /**
     * Optional. When it is null, a valid confirm still dismisses the dialog, so the password is
     * dropped.
     */
    private OnGetPasswordListener mOnGetPasswordListener;

    public static LoginPasswordInputDialog newInstance() {
        return new LoginPasswordInputDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_password_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth();
        // Called on every resume, so the keyboard request repeats whenever the dialog comes back
        // to the foreground.
        showInputMethod();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_cancel) {
            dismiss();
            return;
        }
        // Trimmed first, so input of only spaces counts as empty; for example "  ab1 " is passed
        // on as "ab1".
        String pwd = mEtPwd.getText().toString().trim();
        // Empty input shows a toast and returns without dismissing, so the user can type again.
        if (StringUtil.isEmpty(pwd)) {
            showToast(R.string.please_input_login_pwd);
            return;
        }
        if (mOnGetPasswordListener != null) {
            mOnGetPasswordListener.onGetPassword(pwd);
        }
        dismiss();
    }

    public void setOnGetPasswordListener(OnGetPasswordListener listener) {
        mOnGetPasswordListener = listener;
    }

    public interface OnGetPasswordListener {
        void onGetPassword(String pwd);
    }
}
