/*
 * Shows an SMS verification dialog that asks the presenter to send a code as soon as its view
 * exists, then collects a six-character code and passes it to a DialogListener. onCreate reads the
 * arguments set by newInstance, onCreateView binds the views, and onViewCreated fills the tip and
 * triggers the first send. The presenter drives the send button through setSendButtonDisable,
 * setSendButtonEnable and startCountDown, and reads appNo and payChannelNo back through the view
 * contract. The countdown helper and the ButterKnife bindings are torn down together in
 * onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SmsCodeVerifyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.SmsCodeVerifyPresenter;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

/**
 * 签约支付短信验证：打开即发送验证码，确认后把验证码交给DialogListener
 */
public class SmsCodeVerifyDialog extends PresenterDialog<SmsCodeVerifyContract.View, SmsCodeVerifyContract.Presenter>
        implements SmsCodeVerifyContract.View {

    /**
     * Seconds the send button stays locked after startCountDown; each tick subtracts whole seconds
     * of past time from it.
     */
    private static final long SEND_SMS_CODE_INTERVAL = 60;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    Unbinder unbinder;
    private String mobile;
    private String appNo;
    private String payChannelNo;
    private DialogListener dialogListener;
    private CountDownHelper countDownHelper;

    /**
     * Stores the three values as arguments so onCreate can read them back; the keys used here must
     * match the ones read there.
     */
    public static SmsCodeVerifyDialog newInstance(String mobile, String appNo, String payChannelNo) {
        SmsCodeVerifyDialog dialog = new SmsCodeVerifyDialog();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("appNo", appNo);
        args.putString("payChannelNo", payChannelNo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the dialog to be built through newInstance: without arguments, getArguments()
        // is null and these reads throw.
        mobile = getArguments().getString("mobile");
        appNo = getArguments().getString("appNo");
        payChannelNo = getArguments().getString("payChannelNo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sms_code_verify, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    protected SmsCodeVerifyContract.Presenter onCreatePresenter() {
        return new SmsCodeVerifyPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTip.setText(StringUtil.format(mActivity, R.string.format_sms_code_verify_tip, StringUtil.simplePhone(mobile)));
        // Sends the first code right away, so the user gets an SMS without pressing send.
        getPresenter().sendSmsCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.85f);
    }

    @Override
    public void onDestroyView() {
        // Stopped before unbinding because unbind sets tvSend to null, and a later tick would then
        // write to a null field.
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_send, R.id.bt_confirm, R.id.bt_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // tv_send resends, bt_cancel dismisses, and any other id, which with these bindings can
        // only be bt_confirm, validates the code.
        if (id == R.id.tv_send) {
            getPresenter().sendSmsCode();
        } else if (id == R.id.bt_cancel) {
            dismiss();
        } else {
            // The trimmed input must be exactly six characters; an empty or five-character entry
            // only shows a toast. With a valid code but no listener set, nothing happens. The
            // dialog is never dismissed here, so closing it after confirmation is up to the
            // listener.
            String smsCode = etSmsCode.getText().toString().trim();
            if (smsCode.length() != 6) {
                showToast(R.string.please_input_correct_sms_code);
            } else if (dialogListener != null) {
                dialogListener.onConfirm(smsCode);
            }
        }
    }

    @Override
    public String getPayChannelNo() {
        return payChannelNo;
    }

    @Override
    public String getAppNo() {
        return appNo;
    }

    @Override
    public void setSendButtonDisable() {
        tvSend.setEnabled(false);
    }

    @Override
    public void setSendButtonEnable() {
        tvSend.setEnabled(true);
    }

    @Override
    public void startCountDown() {
        // Stops a running helper so that a repeated call restarts the countdown instead of leaving
        // two timers that both write to tvSend.
        if (countDownHelper != null) {
            countDownHelper.stop();
        }
        countDownHelper = new CountDownHelper(1000, new Runnable() {
            @Override
            public void run() {
                // Integer division drops the fraction: a past time of 5300 gives 60 - 5 = 55. From
                // 60000 on, the result is 0 or less, which ends the countdown and re-enables the
                // button.
                long second = SEND_SMS_CODE_INTERVAL - countDownHelper.getPastTime() / 1000;
                if (second <= 0) {
                    countDownHelper.stop();
                    tvSend.setText(R.string.send_sms_code_again);
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                    tvSend.setText(StringUtil.format(mActivity, R.string.format_sms_count_down, second));
                }
            }
        });
        countDownHelper.startNow();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onConfirm(String smsCode);
    }
}
