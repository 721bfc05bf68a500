/*
 * Takes the trade password without ButterKnife. onViewCreated looks up the field and buttons
 * itself, attaches the listeners, focuses the field and calls showInputMethod. Every text change
 * is reported to DialogListener.onPwdChange along with the dialog, so the caller decides when the
 * input is complete and may call clearPassword or dismiss. The close icon dismisses here;
 * forget-password is left to the listener.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;

/**
 * 输入 6 位交易密码的对话框，带“忘记密码”。每次输入变化都回调 onPwdChange。
 */
public class PayPwdInputDialog extends BaseDialog {

    /**
     * Null until onViewCreated runs, which is why clearPassword checks it.
     */
    private EditText mEtPwd;
    private DialogListener mDialogListener;

    public static PayPwdInputDialog newInstance() {
        return new PayPwdInputDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pay_pwd_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtPwd = view.findViewById(R.id.et_pay_pwd);
        mEtPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mDialogListener != null) {
                    mDialogListener.onPwdChange(s.toString(), PayPwdInputDialog.this);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Does not dismiss; onForgetPayPwd receives the dialog so the listener can close it if
        // needed.
        view.findViewById(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.onForgetPayPwd(PayPwdInputDialog.this);
                }
            }
        });
        // Focus is set first, so the password field already holds focus when showInputMethod runs.
        mEtPwd.requestFocus();
        showInputMethod();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.85f);
    }

    public void setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    /**
     * Does nothing before onViewCreated. Afterwards it empties the field, which in turn triggers
     * onPwdChange with an empty string.
     */
    public void clearPassword() {
        if (mEtPwd != null) {
            mEtPwd.setText("");
        }
    }

    public interface DialogListener {
        void onPwdChange(String pwd, PayPwdInputDialog dialog);

        void onForgetPayPwd(PayPwdInputDialog dialog);
    }
}
