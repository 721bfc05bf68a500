/*
 * First registration step: takes a mobile number, optionally prefilled from the intent, plus the
 * protocol agreement, then asks RegisterInputMobileNoPresenter to check the number through
 * checkPhone. The presenter answers through the view callbacks. navigateToInputSmsCode opens the
 * SMS-code screen with the field's text, while showCanLoginDialog and
 * showHasRegisterInOtherAppDialog offer a jump to LoginActivity. A service phone line is shown
 * from DataManager's cache and redrawn each time the presenter's ServiceTelPhoneBean listener
 * emits. Back navigation, field focus and button taps send analytics events.
 */
package com.lormevio.fund.trade.gui.activity.account.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.common.ServiceTelPhoneBean;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.contract.account.RegisterContract;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.RegisterInputMobileNoPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterInputMobileActivity extends PresenterActivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {


    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.et_mobile)
    MaterialEditText etMobile;
    @BindView(R.id.cb_agree_protocol)
    CheckBox cbAgreeProtocol;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.tv_service_tel_phone)
    TextView tvServiceTelPhone;

    @InstanceState
    private String phoneNumber;


    /**
     * @param context     context
     * @param phoneNumber phoneNumber
     * @return Intent
     */
    public static Intent newIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, RegisterInputMobileActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    @Override
    @NonNull
    public RegisterContract.Presenter onCreatePresenter() {
        return new RegisterInputMobileNoPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_input_mobile);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
        }
        titleBar.setAppTitle(R.string.string_empty);
        // The toolbar back arrow finishes the activity through the base listener, then logs the
        // same event as onBackPressed.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this, "register_back_press");
            }
        });
        // The checkbox label is rendered from an HTML string resource.
        ViewUtil.setHtmlText(cbAgreeProtocol, R.string.read_and_agree_register_protocol);
        // A null or empty prefill is skipped. Otherwise the cursor goes to the end, so an
        // 11-character number puts it at index 11.
        if (!TextUtils.isEmpty(phoneNumber)) {
            etMobile.setText(phoneNumber);
            etMobile.setSelection(phoneNumber.length());
        }
        // The agreement starts checked, so the protocol check in onViewClicked passes unless the
        // user unticks it.
        cbAgreeProtocol.setChecked(true);

        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this, "register_input_phone_num");
                }
            }
        });

        // Shows whatever number is cached now; the subscription below redraws it when a
        // ServiceTelPhoneBean result is reported.
        tvServiceTelPhone.setText(StringUtil.toNonNullString(this, R.string.server_tel_phone, DataManager.getInstance().getCacheRepo().getServiceTelPhone()));

        // The emitted value is ignored and onNext re-reads the cache, so the cache must already
        // hold the new number when the emission arrives.
        getPresenter().registerTaskListener(ServiceTelPhoneBean.class).subscribe(new BaseObserver<Object>() {
            @Override
            public void onNext(Object value) {
                super.onNext(value);
                tvServiceTelPhone.setText(StringUtil.toNonNullString(RegisterInputMobileActivity.this, R.string.server_tel_phone, DataManager.getInstance().getCacheRepo().getServiceTelPhone()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this, "register_back_press");
    }

    @OnClick(R.id.bt_register)
    public void onViewClicked() {

        // Logged on every tap, before either check runs.
        ApiFactory.getStatisticsApi().onEvent(this, "register_register");

        // Checks the raw, untrimmed field text, which is the same text getMobileNumber later
        // returns. The number is checked before the agreement, so a bad number is reported first.
        if (!StringUtil.isValidMobileNo(etMobile.getText().toString())) {
            showToast(R.string.please_input_right_mobile_no);
            return;
        }

        if (!cbAgreeProtocol.isChecked()) {
            showToast(R.string.please_check_protocol);
            return;
        }

        // Reached only when the number is valid and the protocol box is checked.
        getPresenter().checkPhone();
    }

    @Override
    public String getMobileNumber() {
        return etMobile.getText().toString();
    }

    @Override
    public void navigateToInputSmsCode() {
        // Passes the current field text rather than the prefill, so edits made on this screen
        // carry forward.
        startActivity(RegisterInputSmsCodeActivity.newIntent(this, getMobileNumber()));
    }

    @Override
    public void showCanLoginDialog() {
        AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setContent(R.string.you_has_register_can_login);
        alertDialog.setNegativeButtonText(R.string.cancel);
        alertDialog.setPositiveButtonText(R.string.go_to_login);
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View view) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this, "register_already_registered_login");
                dialog.dismiss();
                // Login opens with the same number, and this screen is finished so that back from
                // login does not return here.
                startActivity(LoginActivity.newIntent(RegisterInputMobileActivity.this, getMobileNumber()));
                finish();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View view) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this, "register_already_registered_cancel");
                // Cancel only closes the dialog, leaving the entered number in place for editing.
                dialog.dismiss();
            }
        });
        alertDialog.show(getSupportFragmentManager());
    }

    /**
     * Same buttons and events as showCanLoginDialog; only the body text differs, taken from the
     * message argument instead of a fixed resource.
     */
    @Override
    public void showHasRegisterInOtherAppDialog(String message) {
        AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setContent(message);
        alertDialog.setNegativeButtonText(R.string.cancel);
        alertDialog.setPositiveButtonText(R.string.go_to_login);
        alertDialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View view) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this, "register_already_registered_login");
                dialog.dismiss();
                startActivity(LoginActivity.newIntent(RegisterInputMobileActivity.this, getMobileNumber()));
                finish();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View view) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this, "register_already_registered_cancel");
                dialog.dismiss();
            }
        });
        alertDialog.show(getSupportFragmentManager());
    }
}
