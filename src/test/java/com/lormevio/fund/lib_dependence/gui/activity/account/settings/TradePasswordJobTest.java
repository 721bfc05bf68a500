/*
 * Follows one trade password from start to end. It is set right after opening an account, with a
 * mismatched confirmation refused first, then changed on the modify screen. It is then reset
 * through the forgot link with ID number, image code and SMS code, and finally used in the
 * password dialog when the forced-redeem back route changes. Screens stay stacked: settings and
 * password settings remain open under the reset chain, and once the chain finishes the test goes
 * back to them. Each step therefore depends on the state the previous one left.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import stub.server.BackendStandIn;

/**
 * Set the trade password after opening an account, change it, reset it by ID number and
 * SMS code, and verify the new one (setting the forced-redeem back route asks for it).
 */
public class TradePasswordJobTest extends AccountTestBase {

    @Test
    public void setChangeResetVerify() {
        String mobile = newMobile();
        PayPasswordSettingsInputActivity input = openAccount(register(mobile), mobile);
        typeCode(input, "246810");
        PayPasswordSettingsConfirmActivity confirm = next(PayPasswordSettingsConfirmActivity.class);
        // 246811 differs from the first entry in its last digit only, which must bring the
        // mismatch toast and keep the confirm screen open for 246810.
        typeCode(confirm, "246811");
        expectToast("两次输入不一致！");
        typeCode(confirm, "246810");
        clickId(confirm, R.id.bt_confirm);
        expectToast("交易密码设置成功");
        waitFor(input::isFinishing);

        MainActivity main = mine();
        clickId(main, R.id.iv_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        clickId(settings, R.id.fl_pwd_setting);
        PwdSettingActivity pwd = next(PwdSettingActivity.class);
        clickId(pwd, R.id.ll_modify_trade_pwd);
        ModifyTradePwdActivity modify = next(ModifyTradePwdActivity.class);
        type(modify, R.id.et_old_pwd, "246810");
        type(modify, R.id.et_new_pwd, "135799");
        clickId(modify, R.id.btn_confirm);
        expectToast("修改成功");

        // The password settings screen is reused to start the reset from a fresh modify screen.
        clickId(pwd, R.id.ll_modify_trade_pwd);
        clickId(next(ModifyTradePwdActivity.class), R.id.tv_forget_pwd);
        ResetTradePwdInputIdentityCardPhoneActivity idCard = next(ResetTradePwdInputIdentityCardPhoneActivity.class);
        // A fixed ten-digit prefix is joined to the mobile without its first three digits. For an
        // 11-digit mobile that gives the 18 characters of an ID number.
        type(idCard, R.id.et_identity_card, "1101011990" + mobile.substring(3));
        // Read before the next step is clicked. The dialog input below is then filled from
        // newImageCode with this value.
        String captcha = BackendStandIn.lastImageCode();
        clickId(idCard, R.id.btn_next_step);
        ResetTradePwdActivity1 step1 = next(ResetTradePwdActivity1.class);
        typeCode(dialogView(R.id.m_text_input_layout), newImageCode(captcha));
        waitForText(step1, "验证码已发送至银行预留手机 137****");
        // Switching away from the bank's reserved phone sends the code to the account's own
        // mobile, which is the one whose SMS code is read below.
        clickId(step1, R.id.tv_cannot_receive_sms_code);
        waitForText(step1, "验证码已发送至手机 137****");
        // The switch shows a dialog, and its bottom button closes it before the SMS field is
        // filled.
        clickDialog(R.id.bt_bottom);
        typeCode(step1.findViewById(R.id.nl_sms_code), BackendStandIn.lastSmsCode(mobile));
        clickId(step1, R.id.btn_next_step);
        ResetTradePwdActivity2 step2 = next(ResetTradePwdActivity2.class);
        type(step2, R.id.et_new_pwd, "112233");
        type(step2, R.id.et_new_pwd_again, "112233");
        clickId(step2, R.id.btn_confirm);
        expectToast("重置成功");
        // The whole reset chain finishes along with its first screen, the ID number one.
        waitFor(idCard::isFinishing);

        // Settings is still open under the closed chain, so the back route is changed there and
        // the dialog now takes the reset password 112233.
        clickId(settings, R.id.fl_received_payments_mode);
        ChooseForceRedeemBackRouteActivity route = next(ChooseForceRedeemBackRouteActivity.class);
        clickId(route, R.id.view_youyubao);
        returnResult(settings, route);
        ((EditText) dialogView(R.id.et_pay_pwd)).setText("112233");
        waitForText(settings, "有余宝");
    }
}
