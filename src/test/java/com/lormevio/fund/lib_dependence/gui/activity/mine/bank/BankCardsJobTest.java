/*
 * Manages bank cards from the Mine tab's settings, where cards opens the card list and waits for
 * it to load. The first test calls the questions page's dial handler, then changes a card's branch
 * through province, city and branch screens. It reopens the card by number to check the branch was
 * kept. The second adds a card with a fresh number, after a short number is refused, by typing the
 * image and SMS codes issued for it.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.widget.CheckBox;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

/** Bank cards from the settings: the questions page, a card's branch changed, a card added. */
public class BankCardsJobTest extends MineTestBase {

    private MyBankCardsActivity cards() {
        MainActivity main = loginFromMine(USER);
        settings(main).findViewById(R.id.fl_bank_card).performClick();
        MyBankCardsActivity cards = next(MyBankCardsActivity.class);
        waitForText(cards, "青松银行");
        return cards;
    }

    @Test
    public void branchIsChosenByProvinceAndCity() {
        MyBankCardsActivity cards = cards();
        click(cards, "绑卡常见问题");
        BindBankQuestionsActivity questions = next(BindBankQuestionsActivity.class);
        // The questions page runs no script, so the dial handler is called directly with the
        // number, and the call prompt must appear.
        waitFor(() -> find(questions.getWindow().getDecorView(), BridgeWebView.class)).call("dial", "95001", null);
        waitForText(questions, "呼叫");
        questions.finish();
        // The common-problems screen is launched on its own, not through the card list.
        waitForText(launch(BankCardCommonProblemActivity.class), "常见问题");
        click(cards, "北辰银行");
        BankDetailActivity detail = next(BankDetailActivity.class);
        waitForText(detail, "单笔限额100000元，单日限额500000元");
        click(detail, "开户支行");
        ChooseBranchBankActivity branch = next(ChooseBranchBankActivity.class);
        click(branch, "浙江省");
        ChooseProvinceActivity province = next(ChooseProvinceActivity.class);
        click(province, "宁波市");
        ChooseCityBankActivity city = next(ChooseCityBankActivity.class);
        click(city, "北辰银行宁波市中心支行");
        waitForText(detail, "北辰银行宁波市中心支行");
        // The branch choice returns to the card's detail by starting BankDetailActivity again.
        assertEquals(BankDetailActivity.class.getName(), started().getComponent().getClassName());

        BankDetailActivity reopened = launch(BankDetailActivity.class,
                BankDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "6228880000000002"));
        waitForText(reopened, "北辰银行宁波市中心支行");
    }

    @Test
    public void cardIsAddedWithSmsCode() {
        MyBankCardsActivity cards = cards();
        click(cards, "添加银行卡");
        BindBankCardActivity bind = next(BindBankCardActivity.class);
        // nanoTime mod 10^10 is zero-padded to 10 digits, so 123 gives "6237770000000123", a
        // 16-digit number that differs from run to run.
        String no = "623777" + String.format("%010d", System.nanoTime() % 10_000_000_000L);
        // The first 12 digits are too few, and the form refuses them with the length toast.
        type(bind, R.id.et_bank_card_num, no.substring(0, 12));
        click(bind, "下一步");
        assertTrue(toastShown("您的银行卡位数不正确"));

        // The branch is chosen before the full number is typed and the terms box is ticked.
        chooseCityWestBranch(bind);

        type(bind, R.id.et_bank_card_num, no);
        ((CheckBox) bind.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        click(bind, "下一步");
        BankCardVerifyDataActivity verify = next(BankCardVerifyDataActivity.class);
        click(verify, "下一步");
        // The last codes are read here; changed waits until each differs, so the codes typed are
        // the ones issued for this binding.
        String oldImage = BackendStandIn.lastImageCode();
        String oldSms = BackendStandIn.lastSmsCode(USER);
        BankCardMobileCodeActivity code = next(BankCardMobileCodeActivity.class);
        typeCode(changed(BackendStandIn::lastImageCode, oldImage));
        type(code, R.id.et_mobile_code, changed(() -> BackendStandIn.lastSmsCode(USER), oldSms));
        click(code, "确认绑定");
        AddBankCardSuccessActivity success = next(AddBankCardSuccessActivity.class);
        waitForText(success, "银行卡添加成功");
        click(success, "完成");
        assertTrue(success.isFinishing());
        // The list shows the new card by its last four digits, substring(12) of the 16.
        waitForText(cards, no.substring(12));
    }
}
