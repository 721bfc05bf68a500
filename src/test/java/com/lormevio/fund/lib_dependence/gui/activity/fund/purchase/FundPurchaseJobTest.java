/*
 * Buys fund 900006 from its detail page. The flow switches the pay card, which changes the shown
 * limit, and then checks the amount rules and the fee line. Buying is refused until the contract
 * box is ticked. The large amount then passes through the trade password and an SMS check before
 * the result screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.purchase;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseElectricContractDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.SmsCodeVerifyDialog;

import org.junit.Test;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertTrue;

/** Buy a fund from its detail page, with a large amount the bank confirms by SMS. */
public class FundPurchaseJobTest extends TradeTestBase {

    @Test
    public void buyFromFundDetail() {
        login(MOBILE);
        FundDetailActivity detail = fundDetail("900006");
        click(detail, "买入");
        FundPurchaseActivity buy = next(FundPurchaseActivity.class);
        waitForText(buy, "青松银行（尾号 0001）");
        press(buy, R.id.ll_pay_way);
        // Choosing the second card must change the limit line, which proves the chosen card drives
        // the form.
        tap(dialog(buy, ChoosePayWayDialog.class), "北辰银行（尾号 0002）");
        waitForText(buy, "单笔限额 10万");

        type(buy, R.id.et_buy_fee, "5");
        // An amount of 5 is under the minimum of 10 and is refused at once.
        waitForText(buy, "买入金额不能低于 10 元");
        type(buy, R.id.et_buy_fee, "20000");
        // With 20000, a fee of 30.00 is 0.15% and 30 + 270 = 300 is 1.5%, so the line shows the
        // discounted fee against the full one.
        waitForText(buy, "手续费 30.00 元，已省 270.00 元");
        click(buy, "确认买入");
        // Confirming without the contract box ticked only raises the toast.
        assertTrue(toastShown("请先阅读并同意基金电子合同"));
        CheckBox agree = buy.findViewById(R.id.cb_read_and_agree_contract);
        Spanned contractLink = (Spanned) agree.getText();
        // The contract link is a ClickableSpan inside the checkbox's text, so its first span is
        // invoked directly; clicking the checkbox itself would only toggle it.
        contractLink.getSpans(0, contractLink.length(), ClickableSpan.class)[0].onClick(agree);
        tap(dialog(buy, ChooseElectricContractDialog.class), "《岚屿消费升级混合基金合同》");
        waitForText(next(WebViewActivity.class), "《岚屿消费升级混合基金合同》");
        agree.setChecked(true);
        click(buy, "确认买入");
        // At this amount the trade password is followed by the SMS dialog below.
        payPassword(buy, TRADE_PWD);

        View sms = dialog(buy, SmsCodeVerifyDialog.class);
        type(sms, R.id.et_sms_code, "123");
        tap(sms, "确定");
        // A 3-digit code is refused before anything is sent.
        assertTrue(toastShown("请输入6位短信验证码"));
        // BackendStandIn.lastSmsCode gives the code last issued for MOBILE, so the test types the
        // real code.
        type(sms, R.id.et_sms_code, BackendStandIn.lastSmsCode(MOBILE));
        tap(sms, "确定");

        FundTradeResultActivity result = next(FundTradeResultActivity.class);
        waitForText(result, "20000.00元");
        // The result screen must name the card chosen on the form, not the default first card.
        waitForText(result, "支付方式：北辰银行（尾号 0002）");
        type(result, R.id.et_remark, "教育金");
        click(result, "完成");
        assertTrue(waitFor(result::isFinishing));
    }
}
