/*
 * Tests converting the shares of a holding into another fund. openConvert logs in, picks convert
 * on the 900001 holding page, takes the available shares in the share dialog and waits for the
 * convert screen. One test chooses a bond fund as target through a chooser started for a result.
 * It then checks the minimum-share hint, converts half and finds the trade result. The other test
 * checks that a lone decimal point keeps the convert button disabled.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.convert;

import android.content.Intent;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseSaleShareDialog;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Convert half a holding into another fund of the same company. */
public class FundConvertJobTest extends TradeTestBase {

    /** Logged in, the convert screen of 900001's available shares. */
    private FundConvertActivity openConvert() {
        login(MOBILE);
        View holding = holding("900001");
        tap(holding, "转换");
        // The share dialog belongs to the holding screen, found from the page's context.
        tap(dialog(activityOf(holding), ChooseSaleShareDialog.class), "可用份额");
        FundConvertActivity convert = next(FundConvertActivity.class);
        waitForText(convert, "转换申请日");
        return convert;
    }

    @Test
    public void convertHalfIntoBondFund() {
        FundConvertActivity convert = openConvert();

        press(convert, R.id.ll_transfer_into);
        // The request is kept before next, so the chooser's result can be returned with it.
        Intent request = shadowOf(convert).peekNextStartedActivityForResult().intent;
        ChooseConvertFundActivity choose = next(ChooseConvertFundActivity.class);
        waitForText(choose, "澄石稳健债券A");
        // The title's grandparent is taken as the list row, so the transfer-in button of that
        // fund's row is clicked.
        View row = (View) findText(choose, "澄石稳健债券A").getParent().getParent();
        row.findViewById(R.id.btn_transfer_in).performClick();
        returnResult(convert, request, choose);
        waitForText(convert, "澄石稳健债券A");

        type(convert, R.id.et_share, "5");
        // Five shares is below the minimum of 10 named by the hint.
        waitForText(convert, "不能低于 10 份");
        // The half button replaces the too-low amount before confirming.
        click(convert, "1/2");
        click(convert, "确认转换");
        payPassword(convert, TRADE_PWD);

        FundTradeResultActivity result = next(FundTradeResultActivity.class);
        waitForText(result, "转换");
        waitForText(result, "澄石稳健债券A");
    }

    @Test
    public void aLoneDecimalPointKeepsConvertOff() {
        FundConvertActivity convert = openConvert();
        type(convert, R.id.et_share, ".");
        // A point alone is no amount, so the button must stay disabled.
        assertFalse(convert.findViewById(R.id.bt_buy).isEnabled());
    }
}
