/*
 * Covers trade-query flows reached through the app router after a real login. A purchase placed
 * directly through the fund API is opened from the query list and cancelled with a bank-card
 * refund and the pay password, after which its refund status shows. A sell is followed by opening
 * the monthly statement in the bundled PDF viewer, then a single fund's trade list. The private
 * buy() skips the purchase screens so the test starts with a pending order.
 */
package com.lormevio.fund.trade.gui.activity;

import android.webkit.WebView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PurchaseParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.TradeTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.AccountStatementActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.TradeQuerySingleFundActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseCancelOrderPaymentDialog;
import com.lormevio.fund.lib_dependence.router.RouterManager;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.BaseReqUtil;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trade query link, a pending order's detail and its cancelling, statements, one fund's trades. */
public class FundTradeQueryJobTest extends TradeTestBase {

    @Test
    public void cancelPendingPurchase() {
        login(MOBILE);
        buy("900003", "300");
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        // A non-numeric flag is not handled: the router toasts the unhandled path and opens
        // nothing.
        RouterManager.getInstance().handProtocol(main, "youyufund://webLink/tradeQuery?tradeQueryFlag=x");
        assertTrue(toastShown("未处理：/tradeQuery"));
        // A numeric flag opens the query screen, as the router test checks against
        // FundTradeQueryActivity.newIntent.
        RouterManager.getInstance().handProtocol(main, "youyufund://webLink/tradeQuery?tradeQueryFlag=0");
        FundTradeQueryActivity query = next(FundTradeQueryActivity.class);
        click(query, "澄石新能源指数");

        FundTradeDetailActivity detail = next(FundTradeDetailActivity.class);
        waitForText(detail, "300.00元");
        // The amount confirms this is the order just placed. awaitLoaded then makes sure the
        // screen has finished loading before its cancel menu item is clicked.
        awaitLoaded(detail);
        shadowOf(detail).clickMenuItem(R.id.cancel_action);
        // Choosing the bank card as the refund target leads to the trade-password prompt.
        tap(dialog(detail, ChooseCancelOrderPaymentDialog.class), "银行卡");
        payPassword(detail, TRADE_PWD);
        waitForText(detail, "已撤单");
        waitForText(detail, "资金退回");
    }

    @Test
    public void statementAndOneFundsTrades() {
        login(MOBILE);
        sell("900004", "10.5");
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        RouterManager.getInstance().handProtocol(main, "youyufund://webLink/tradeQuery?tradeQueryFlag=0");
        FundTradeQueryActivity query = next(FundTradeQueryActivity.class);
        awaitLoaded(query);
        shadowOf(query).clickMenuItem(R.id.account_statement);
        AccountStatementActivity statements = next(AccountStatementActivity.class);
        click(statements, "月对账单");
        WebViewActivity viewer = next(WebViewActivity.class);
        String url = shadowOf((WebView) waitFor(() -> viewer.findViewById(R.id.web_view))).getLastLoadedUrl();
        // The directory is the text between the file scheme and web/viewer.html. The viewer page
        // must exist under it, and the PDF, named by the URL's text after its last slash, must
        // exist under cache/pdf two levels above it.
        String dir = url.substring("file://".length(), url.indexOf("web/viewer.html"));
        assertTrue(url, new File(dir, "web/viewer.html").isFile());
        assertTrue(url, new File(dir, "../../cache/pdf/" + url.substring(url.lastIndexOf('/') + 1)).isFile());

        tap(holding("900004"), "交易记录");
        TradeQuerySingleFundActivity trades = next(TradeQuerySingleFundActivity.class);
        // The sell of 10.5 shows in the single-fund list as 10.50 shares, and its row opens the
        // trade detail.
        click(trades, "10.50份");
        waitForText(next(FundTradeDetailActivity.class), "交易详情");
    }

    /**
     * Places a purchase through the API as the logged-in client. blockingFirst waits for the first
     * response, so the order exists before any query screen loads.
     */
    private void buy(String fundCode, String amount) {
        PurchaseParam param = new PurchaseParam();
        // Must run after login, because the client id comes from the stored account.
        param.setClientId(DataManager.getInstance().getAccountInfoRepo().getClientId());
        param.setProdCode(fundCode);
        // Building the BigDecimal from a string keeps the amount exact: "300" stays 300 with no
        // binary rounding.
        param.setAppAmount(new BigDecimal(amount));
        param.setBankAccount("6219990000000001");
        param.setPayType("1");
        BaseReq<PurchaseParam> req = BaseReqUtil.createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(FundApi.class).purchase(req).blockingFirst();
    }
}
