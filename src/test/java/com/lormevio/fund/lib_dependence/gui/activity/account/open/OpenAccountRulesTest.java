/*
 * Checks open-account refusals for one new user. A card whose bank the form names but does not
 * support is refused when the code is requested. A card number matching no bank shows the
 * unsupported text on the form itself. A supported card then gets a code sent, but a wrong code
 * leaves the form open.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.open;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** The rules opening an account rests on: the bank found by the card's BIN, the SMS code the server checks. */
public class OpenAccountRulesTest extends AccountTestBase {

    @Test
    public void unsupportedCardsAndAWrongCode() {
        String mobile = newMobile();
        // The mobile's last six digits, e.g. 000003, give each user their own 16-digit card
        // numbers.
        String tail = mobile.substring(5);
        OpenAccountIDIdentifyActivity open = register(mobile);
        type(open, R.id.et_real_name, "王五");
        type(open, R.id.et_identity_card, "1101011990" + mobile.substring(3));
        type(open, R.id.et_mobile, mobile);
        type(open, R.id.et_bank_card_num, "6255550000" + tail);
        waitForText(open, "山岚银行");
        click(open, "获取验证码");
        expectToast("暂不支持该银行卡");
        // No bank matches this number, so the form shows the refusal text without any click.
        type(open, R.id.et_bank_card_num, "6000000000" + tail);
        waitForText(open, "暂不支持该银行卡");

        type(open, R.id.et_bank_card_num, "6237770000" + tail);
        waitForText(open, "海湾银行");
        click(open, "获取验证码");
        expectToast("验证码已发送");
        type(open, R.id.et_sms_code, "000000");
        click(open, "确认开户");
        expectToast("短信验证码错误，请重新输入");
        assertFalse(open.isFinishing());
    }
}
