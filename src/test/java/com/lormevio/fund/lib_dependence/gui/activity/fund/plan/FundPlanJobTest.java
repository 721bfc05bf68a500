/*
 * Tests regular investment plans through their screens. The first test sets up a weekly plan from
 * a fund's detail page, checking its cycle, pay way, minimum amount and result page. The other
 * tests create plans directly with addMonthlyPlan through FundApi. From the plan list they then
 * pause, preset a recovery date, recover and stop a plan, or compare the seven-day yield on the
 * fund page with the one on the plan chart. Each test logs in first, because addMonthlyPlan reads
 * the client id of the logged-in account.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.plan;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.AddPlanParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.common.ChooseDateActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.MyFundPlanActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePlanCycleDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.PauseFundPlanDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.PauseFundPlanSuccessDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.StopFundPlanDialog;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.BaseReqUtil;
import com.zq.view.wheelview.TDWheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set up a weekly plan; pause, preset recovery, recover and stop another. */
public class FundPlanJobTest extends TradeTestBase {

    @Test
    public void createWeeklyPlan() {
        login(MOBILE);
        FundDetailActivity detail = fundDetail("900006");
        click(detail, "定投");
        FundPlanSettingActivity setting = next(FundPlanSettingActivity.class);
        // A new plan starts on the cycle shown as "每月 16日". Tapping it opens the cycle dialog.
        waitForText(setting, "每月 16日");
        click(setting, "每月 16日");
        View cycle = dialog(setting, ChoosePlanCycleDialog.class);
        ((TDWheelView) cycle.findViewById(R.id.m_td_wheel_view1)).setSelectPosition(1);
        ((TDWheelView) cycle.findViewById(R.id.m_td_wheel_view2)).setSelectPosition(2);
        // Wheel one at position 1 and wheel two at position 2 give "每周 周三", as the next line
        // checks.
        tap(cycle, "完成");
        waitForText(setting, "每周 周三");
        press(setting, R.id.ll_pay_way);
        tap(dialog(setting, ChoosePayWayDialog.class), "北辰银行（尾号 0002）");

        // An amount of 5 is below the minimum and only shows an inline message. The amount of 500
        // that follows passes.
        type(setting, R.id.et_buy_fee, "5");
        waitForText(setting, "买入金额不能低于 10 元");
        type(setting, R.id.et_buy_fee, "500");
        click(setting, "确定");
        payPassword(setting, TRADE_PWD);

        FundTradeResultActivity result = next(FundTradeResultActivity.class);
        waitForText(result, "每周周三");
        waitForText(result, "支付方式：北辰银行（尾号 0002）");
        waitForText(result, "下次扣款日：");
        type(result, R.id.et_remark, "每周三定投");
        click(result, "完成");
        assertTrue(waitFor(result::isFinishing));
    }

    @Test
    public void pauseRecoverAndStop() {
        login(MOBILE);
        // The plan is created straight through the API, so the test starts at the plan list with
        // the pay-password step of setting up already done.
        addMonthlyPlan("900102", false);
        MyFundPlanActivity plans = launch(MyFundPlanActivity.class);
        click(plans, "澄石天天利货币B");
        FundPlanDetailActivity detail = next(FundPlanDetailActivity.class);

        click(detail, "暂停");
        tap(dialog(detail, PauseFundPlanDialog.class), "确认暂停");
        payPassword(detail, TRADE_PWD);
        tap(dialog(detail, PauseFundPlanSuccessDialog.class), "知道了");

        click(detail, "预设恢复日期");
        // The request is peeked before next() takes the started screen, so it can later be handed
        // to returnResult.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ChooseDateActivity date = next(ChooseDateActivity.class);
        RecyclerView months = date.findViewById(R.id.m_recycler_view);
        View nextMonth = months.getChildAt(1).findViewById(R.id.m_month_view);
        long now = SystemClock.uptimeMillis();
        nextMonth.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                nextMonth.getWidth() / 2f, nextMonth.getHeight() / 2f, 0));
        shadowOf(date).clickMenuItem(R.id.menu_finish);
        assertTrue(ChooseDateActivity.getChooseDate(shadowOf(date).getResultIntent()) > System.currentTimeMillis());
        // Delivering the chosen date back to the detail screen leads to the pay-password prompt on
        // the next line.
        returnResult(detail, request, date);
        payPassword(detail, TRADE_PWD);

        click(detail, "恢复");
        payPassword(detail, TRADE_PWD);
        click(detail, "我知道了");
        click(detail, "终止");
        tap(dialog(detail, StopFundPlanDialog.class), "确认终止");
        payPassword(detail, TRADE_PWD);
        assertTrue(toastShown("定投已终止"));
        // Once a plan is stopped, neither the stop button nor the recover button may be shown.
        assertTrue(waitFor(() -> !detail.findViewById(R.id.bt_stop).isShown() && !detail.findViewById(R.id.bt_recover).isShown()));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void moneyFundPlanChartShowsSevenDayYield() {
        login(MOBILE);
        FundDetailActivity fund = fundDetail("900102");
        TextView latest = fund.findViewById(R.id.tv_recently_seven_day_year_income);
        // waitFor keeps getting null until the text ends in "%", so the yield read here is the
        // loaded figure, not a placeholder.
        String yield = waitFor(() -> latest.getText().toString().endsWith("%") ? latest.getText().toString() : null);
        assertNotNull(yield);
        addMonthlyPlan("900102", true);
        MyFundPlanActivity plans = launch(MyFundPlanActivity.class);
        click(plans, "澄石天天利货币B");
        FundPlanDetailActivity detail = next(FundPlanDetailActivity.class);
        waitForText(detail, "七日年化(");
        TextView chart = detail.findViewById(R.id.tv_seven_day_year_income);
        // The plan chart's text must end with a space and then the very yield the fund page
        // showed.
        assertTrue(chart.getText() + " is not the seven-day yield " + yield,
                Boolean.TRUE.equals(waitFor(() -> chart.getText().toString().endsWith(" " + yield))));
    }

    /**
     * Builds an AddPlanParam for the logged-in client and fund, with fixed amount, card and cycle
     * fields, and sends it through FundApi.addPlan.
     */
    private void addMonthlyPlan(String fundCode, boolean chargeNow) {
        AddPlanParam plan = new AddPlanParam();
        plan.setClientId(DataManager.getInstance().getAccountInfoRepo().getClientId());
        plan.setProdCode(fundCode);
        plan.setAppAmount(new BigDecimal("200"));
        plan.setBankAccount("6219990000000001");
        plan.setPayType("1");
        plan.setPeriodsubtimeunit("2");
        plan.setTermrationnum("8");
        // The nowvalidflag is set only when chargeNow is true. Otherwise the param keeps whatever
        // default it has.
        if (chargeNow) {
            plan.setNowvalidflag("1");
        }
        BaseReq<AddPlanParam> req = BaseReqUtil.createBaseReq();
        req.setData(plan);
        // blockingFirst waits for the answer, so the plan exists before the plan list screen is
        // launched.
        ApiFactory.getNetApi(FundApi.class).addPlan(req).blockingFirst();
    }
}
