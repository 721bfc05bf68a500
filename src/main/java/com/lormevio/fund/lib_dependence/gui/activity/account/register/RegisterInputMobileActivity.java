/*
 * Runs the first registration step: it shows a phone number field, a protocol checkbox that starts
 * checked and a service phone line, and the register button validates the input before asking
 * RegisterInputMobileNoPresenter to check the number. The presenter reads the number back through
 * getMobileNumber and answers through the RegisterContract.View callbacks, which either open
 * RegisterInputSmsCodeActivity or show a dialog offering to go to LoginActivity. ButterKnife.bind
 * must run in onCreate before any bound view is touched. Most user actions also send a named event
 * to the statistics API.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.common.ServiceTelPhoneBean;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.RegisterContract;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.RegisterInputMobileNoPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterInputMobileActivity
        extends PresenterActivity<RegisterContract.View, RegisterContract.Presenter>
        implements RegisterContract.View {
    @BindView(R2.id.title_bar)
    AppToolbar titleBar;
    @BindView(R2.id.et_mobile)
    MaterialEditText etMobile;
    @BindView(R2.id.cb_agree_protocol)
    CheckBox cbAgreeProtocol;
    @BindView(R2.id.bt_register)
    TextView btRegister;
    @BindView(R2.id.tv_service_tel_phone)
    TextView tvServiceTelPhone;

    @InstanceState
    private String phoneNumber;

    /**
     * Builds the launch intent. The extra key must match the one read in onCreate, and a null or
     * empty number just leaves the field blank.
     */
    public static Intent newIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, RegisterInputMobileActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    @NonNull
    @Override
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
        // Subclasses the finishing listener so the toolbar back arrow both closes the screen and
        // logs the same "register_back_press" event as the system back key.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this,"register_back_press");
            }
        });
        ViewUtil.setHtmlText(cbAgreeProtocol, R.string.read_and_agree_register_protocol);

        if (!TextUtils.isEmpty(phoneNumber)) {
            etMobile.setText(phoneNumber);
            // Moves the cursor to the end of the prefilled number so typing continues after it.
            etMobile.setSelection(phoneNumber.length());
        }

        // The box starts checked, but onViewClicked still rejects a tap if the user has cleared
        // it.
        cbAgreeProtocol.setChecked(true);

        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs only when the field gains focus, so leaving it sends nothing, and each
                // return of focus sends another event.
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this,"register_input_phone_num");
                }
            }
        });
        // Shows whatever service number is cached now. The subscription below rereads the cache on
        // each emission for ServiceTelPhoneBean, so a later load replaces this text.
        tvServiceTelPhone.setText(StringUtil.toNonNullString(this, R.string.server_tel_phone,
                DataManager.getInstance().getCacheRepo().getServiceTelPhone()));
        // Refresh the service phone number once it has been loaded
        getPresenter().registerTaskListener(ServiceTelPhoneBean.class)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        tvServiceTelPhone.setText(StringUtil.toNonNullString(RegisterInputMobileActivity.this, R.string.server_tel_phone,
                                DataManager.getInstance().getCacheRepo().getServiceTelPhone()));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this,"register_back_press");
    }

    @OnClick(R2.id.bt_register)
    public void onViewClicked() {
        // The event is sent before validation, so every tap is counted, including taps rejected
        // below.
        ApiFactory.getStatisticsApi().onEvent(this,"register_register");
        // Checks run in order: an invalid number shows its toast and returns before the protocol
        // box is looked at, so each tap shows at most one message.
        if (!StringUtil.isValidMobileNo(etMobile.getText().toString())) {
            showToast(R.string.please_input_right_mobile_no);
            return;
        }
        if (!cbAgreeProtocol.isChecked()) {
            showToast(R.string.please_check_protocol);
            return;
        }

        // Reached only with a valid number and the box checked. The presenter takes the number
        // through getMobileNumber rather than as an argument.
        getPresenter().checkPhone();
    }

    @Override
    public String getMobileNumber() {
        // Reads the field live, so callers get the text as it is at call time, including edits
        // made after the register tap.
        return etMobile.getText().toString();
    }


    @Override
    public void navigateToInputSmsCode() {
        // Passes the current field text as the number for the SMS step.
        startActivity(RegisterInputSmsCodeActivity.newIntent(this, getMobileNumber()));
    }

    @Override
    public void showCanLoginDialog() {

        // Both buttons close the dialog; only the positive one leaves this screen.
        AlertDialog fragment = AlertDialog.newInstance(false);
        fragment.setContent(R.string.you_has_register_can_login);
        fragment.setNegativeButtonText(R.string.cancel);
        fragment.setPositiveButtonText(R.string.go_to_login);
        fragment.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this,"register_already_registered_login");
                dialog.dismiss();
                // Opens login with the number prefilled and finishes this activity, so going back
                // from the login screen does not return to registration.
                startActivity(LoginActivity.newIntent(RegisterInputMobileActivity.this, getMobileNumber()));
                finish();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this,"register_already_registered_cancel");
                dialog.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager());
    }

    @Override
    public void showHasRegisterInOtherAppDialog(String titleStr) {
        AlertDialog fragment = AlertDialog.newInstance(false);
        fragment.setContent(titleStr);
        fragment.setNegativeButtonText(R.string.cancel);
        fragment.setPositiveButtonText(R.string.go_to_login);
        fragment.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View v) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this,"register_already_registered_login");
                dialog.dismiss();
                startActivity(LoginActivity.newIntent(RegisterInputMobileActivity.this, getMobileNumber()));
                finish();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                ApiFactory.getStatisticsApi().onEvent(RegisterInputMobileActivity.this,"register_already_registered_cancel");
                dialog.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager());
    }
}
