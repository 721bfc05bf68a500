/*
 * Tests switching a holding's dividend method from its holding page. The test reads which of the
 * two options is marked, picks the other and confirms. It then enters a wrong trade password,
 * retries from the error prompt with the right one, and checks that the two marks have swapped.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.bonus;

import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.utils.BaseReqUtil;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Switch a holding's bonus type to the other one, after one wrong trade password. */
public class SetBonusTypeJobTest extends TradeTestBase {

    @Test
    public void switchBonusType() {
        login(MOBILE);
        BaseReq<String> noUnifiedSetting = BaseReqUtil.createBaseReq();
        // The client-wide bonus setting is cancelled through the API before the screen opens, so
        // the run starts without it whatever an earlier run left.
        ApiFactory.getNetApi(UserApi.class).cancelClientBonusTypeSetting(noUnifiedSetting).blockingFirst();
        tap(holding("900001"), "分红方式");
        SetBonusTypeActivity bonus = next(SetBonusTypeActivity.class);
        View reinvest = bonus.findViewById(R.id.iv_choose_flag);
        View cash = bonus.findViewById(R.id.iv_choose_flag2);
        // One of the two marks must show before the current choice can be read.
        assertTrue(waitFor(() -> reinvest.isShown() || cash.isShown()));
        // The direction is decided at run time so the test passes from either starting state; true
        // means cash dividends are marked now and reinvesting is the target.
        boolean toReinvest = cash.isShown();

        click(bonus, toReinvest ? "红利再投资" : "现金分红");
        waitForText(bonus, toReinvest ? "修改为“红利再投资”" : "修改为“现金分红”");
        click(bonus, "确认");
        payPassword(bonus, "111111");
        // The wrong password must be rejected with an error, and its re-enter button must bring
        // the password dialog back.
        waitForText(bonus, "交易密码错误");
        click(bonus, "重新输入");
        payPassword(bonus, TRADE_PWD);
        // Success means the target's mark shows and the other's does not.
        assertTrue(waitFor(() -> (toReinvest ? reinvest : cash).isShown() && !(toReinvest ? cash : reinvest).isShown()));
    }
}
