/*
 * Drives the card-binding screens as the logged-in user and checks three refusals: choosing a
 * branch before any bank, a card number whose bank is not supported, and a wrong SMS code on the
 * code screen. Typing a card number makes the bind screen look up its bank. As the third test
 * shows, that lookup also clears a branch chosen under another bank.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.widget.CheckBox;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Adding a card: what the bind screens refuse, and the server's refusal of a wrong SMS code. */
public class BindBankCardRulesTest extends MineTestBase {

    @Test
    public void unsupportedBankIsNamedAndRefused() {
        loginFromMine(USER);
        BindBankCardActivity bind = launch(BindBankCardActivity.class);
        click(bind, "开户支行");
        // The branch row needs a bank first, so a tap before any card number only raises a toast.
        assertTrue(toastShown("请先选择银行"));
        type(bind, R.id.et_bank_card_num, "6255550000000001");
        // The bank of this card number is not supported, so the screen lists the supported banks
        // in a prompt that must be dismissed before the next step.
        waitForText(bind, "青松银行、北辰银行、海湾银行");
        click(bind, "我知道了");
        ((CheckBox) bind.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(bind, "下一步");
        // With the agreement ticked, the refusal names the bank the number belongs to.
        assertTrue(toastShown("暂不支持山岚银行"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        loginFromMine(USER);
        // The last codes are read before the screen opens, so the waits below can tell a freshly
        // sent code from one left over from an earlier request.
        String oldImage = BackendStandIn.lastImageCode();
        String oldSms = BackendStandIn.lastSmsCode(USER);
        BankCardMobileCodeActivity code = launch(BankCardMobileCodeActivity.class, BankCardMobileCodeActivity.newIntent(
                RuntimeEnvironment.getApplication(), "6237779999000001", "HWB", "海湾银行", "", USER));
        typeCode(changed(BackendStandIn::lastImageCode, oldImage));
        String sms = changed(() -> BackendStandIn.lastSmsCode(USER), oldSms);
        // Any six digits other than the sent code will do. If the sent code happens to be 000000,
        // 111111 is typed instead, so the entry is always wrong.
        type(code, R.id.et_mobile_code, sms.equals("000000") ? "111111" : "000000");
        click(code, "确认绑定");
        assertTrue(toastShown("短信验证码错误，请重新输入"));
    }

    @Test
    public void aCardOfAnotherBankDropsTheBranch() {
        loginFromMine(USER);
        BindBankCardActivity bind = launch(BindBankCardActivity.class);
        chooseCityWestBranch(bind);

        // A branch of 海湾银行 was chosen above, so a number from 北辰银行 must clear it.
        type(bind, R.id.et_bank_card_num, "6228880000000009");
        waitForText(bind, "北辰银行");
        assertNull(findText(bind, "海湾银行城西支行"));
    }
}
