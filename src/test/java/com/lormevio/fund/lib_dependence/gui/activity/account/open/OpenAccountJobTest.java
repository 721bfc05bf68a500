/*
 * Opens an account for a newly registered user, taking the name's rare character from
 * ChooseRareWordsActivity and receiving it back through returnResult. A too-short ID number is
 * refused when the SMS code is requested. With the corrected number the code is sent, and
 * confirming leads to the trade password screen while the form closes.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.open;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.AccountTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.PayPasswordSettingsInputActivity;

import org.junit.Test;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** Name (with a rare character), ID number, bank card found by its BIN, SMS code; account opened. */
public class OpenAccountJobTest extends AccountTestBase {

    @Test
    public void openAccount() {
        String mobile = newMobile();
        OpenAccountIDIdentifyActivity open = register(mobile);
        type(open, R.id.et_real_name, "李");
        clickId(open, R.id.tv_rare_word);
        ChooseRareWordsActivity rare = next(ChooseRareWordsActivity.class);
        RecyclerView words = rare.findViewById(R.id.m_recycler_view);
        waitForText(rare, "珺");
        // The third item is clicked; the name check below proves which character it held.
        words.getChildAt(2).performClick();
        returnResult(open, rare);
        assertEquals("李珺", ((EditText) open.findViewById(R.id.et_real_name)).getText().toString());

        // Fourteen digits, short of an ID number, so the code request below is refused.
        type(open, R.id.et_identity_card, "11010119900101");
        // The last six digits of the mobile make the card unique; e.g. 13704000003 gives
        // 6219990000000003.
        type(open, R.id.et_bank_card_num, "6219990000" + mobile.substring(5));
        waitForText(open, "青松银行");
        type(open, R.id.et_mobile, mobile);
        click(open, "获取验证码");
        expectToast("请输入正确的身份证号");
        type(open, R.id.et_identity_card, "1101011990" + mobile.substring(3));
        click(open, "获取验证码");
        expectToast("验证码已发送");
        type(open, R.id.et_sms_code, BackendStandIn.lastSmsCode(mobile));
        click(open, "确认开户");
        expectToast("开户成功");
        next(PayPasswordSettingsInputActivity.class);
        waitFor(open::isFinishing);
    }
}
