package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.RedeemParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.purchase.FundPurchaseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.RechargeActivity;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.BaseReqUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.robolectric.Shadows.shadowOf;

/** The checks a trade passes before its screen opens, and the cancel branch of a sale. */
public class TradeChecksTest extends TradeTestBase {

    @Test
    public void buyingLoggedOutLogsInThenGoesOn() {
        FundDetailActivity detail = fundDetail("900006");
        click(detail, "买入");
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_client_id, MOBILE);
        type(login, R.id.et_pwd, "abc12345");
        click(login, "登录");
        waitFor(login::isFinishing);
        returnResult(detail, request, login);
        next(FundPurchaseActivity.class);
    }

    @Test
    public void buyingWithoutAccountOpensOne() {
        login("13800000002");
        click(fundDetail("900006"), "买入");
        next(OpenAccountIDIdentifyActivity.class);
    }

    @Test
    public void walletFundIsRecharged() {
        login(MOBILE);
        click(fundDetail("900101"), "充值");
        next(RechargeActivity.class);
    }

    @Test
    public void cancellingASaleAsksNoPayoutRoute() {
        login(MOBILE);
        RedeemParam param = new RedeemParam();
        param.setClientId(DataManager.getInstance().getAccountInfoRepo().getClientId());
        param.setProdCode("900004");
        param.setAppVol(new BigDecimal("12"));
        BaseReq<RedeemParam> req = BaseReqUtil.createBaseReq();
        req.setData(param);
        String appNo = ApiFactory.getNetApi(FundApi.class).redempt(req).blockingFirst().getData().getAppNo();

        FundTradeDetailActivity detail = launch(FundTradeDetailActivity.class,
                FundTradeDetailActivity.newIntent(RuntimeEnvironment.getApplication(), appNo));
        waitForText(detail, "12.00份");
        awaitLoaded(detail);
        shadowOf(detail).clickMenuItem(R.id.cancel_action);
        payPassword(detail, TRADE_PWD);
        waitForText(detail, "已撤单");
    }
}
