/*
 * Screen for changing the numeric trade password. It works like the login-password screen: it
 * binds the views, wires show/hide checkboxes, and on confirm hands the work to the presenter. The
 * presenter reads the inputs back through the contract getters and reports success or failure. It
 * listens for ResetTradePwdEvent so it closes when a reset finishes elsewhere. Its own inner
 * listener switches the fields between visible and hidden number input.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.event.ResetTradePwdEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.ModifyTradePwdContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ModifyTradePwdPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.NetworkUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyTradePwdActivity extends PresenterActivity<ModifyTradePwdContract.View, ModifyTradePwdContract.Presenter>
        implements ModifyTradePwdContract.View {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ModifyTradePwdActivity.class);
        return intent;
    }

    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;

    @BindView(R2.id.et_old_pwd)
    DeleteEditText mEtOldPwd;

    @BindView(R2.id.cb_show_hide_old_pwd)
    CheckBox mCbShowHideOldPwd;

    @BindView(R2.id.et_new_pwd)
    DeleteEditText mEtNewPwd;

    @BindView(R2.id.cb_show_hide_new_pwd)
    CheckBox mCbShowHideNewPwd;

    @NonNull
    @Override
    public ModifyTradePwdContract.Presenter onCreatePresenter() {
        return new ModifyTradePwdPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_trade_pwd);
        // Paired with the unregister in onDestroy; resetTradePwdSuccess is the subscriber method
        // that makes registration valid.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.modify_trade_pwd);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Uses the numeric listener defined below, so the fields stay number-only in both states.
        mCbShowHideOldPwd.setOnCheckedChangeListener(new EditTextNumberShowHideChangedListener(mEtOldPwd));
        mCbShowHideNewPwd.setOnCheckedChangeListener(new EditTextNumberShowHideChangedListener(mEtNewPwd));
    }

    /**
     * Closes this screen when a ResetTradePwdEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTradePwdSuccess(@NonNull ResetTradePwdEvent event) {
        finish();
    }

    @OnClick({R2.id.btn_confirm, R2.id.tv_forget_pwd})
    public void onViewClicked(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // Passes nothing; the presenter gets oldPwd, newPwd, getAppIp and getPhoneNum from
            // this view.
            getPresenter().modifyTradePwd();
        } else if (id == R.id.tv_forget_pwd) {
            // Logs a statistics event, then opens the reset flow that starts with identity card
            // and phone entry.
            ApiFactory.getStatisticsApi().onEvent(this, "pwd_manage_forget_trade_pwd");
            startActivity(ResetTradePwdInputIdentityCardPhoneActivity.newIntent(this));
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("ConstantConditions")
    public String getAppIp() {
        return NetworkUtil.getIPAddress(this);
    }

    @NonNull
    @Override
    public String getPhoneNum() {
        return DataManager.getInstance().getAccountInfoRepo().getUserName();
    }

    @NonNull
    @Override
    public String oldPwd() {
        // Trimmed, so surrounding spaces never reach the presenter.
        return mEtOldPwd.getText().toString().trim();
    }

    @NonNull
    @Override
    public String newPwd() {
        return mEtNewPwd.getText().toString().trim();
    }

    /**
     * Unlike the login-password screen, success here only toasts and closes; the stored account
     * stays and no event is posted.
     */
    @Override
    public void modifyTradePwdSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    public void modifyTradePwdFail(@NonNull String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds one EditText and flips its input type each time the bound checkbox changes.
     */
    class EditTextNumberShowHideChangedListener implements CompoundButton.OnCheckedChangeListener {
        private EditText mEditText;

        EditTextNumberShowHideChangedListener(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The cursor position is saved because changing the input type can move the cursor.
            int index = mEditText.getSelectionStart();
            // Checked means visible plain digits; unchecked means a hidden number password. Both
            // keep TYPE_CLASS_NUMBER, so only digits can be entered.
            mEditText.setInputType(isChecked ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            // Puts the cursor back, so a cursor after the 4th of 6 digits stays there after
            // toggling.
            mEditText.setSelection(index);
        }
    }
}
