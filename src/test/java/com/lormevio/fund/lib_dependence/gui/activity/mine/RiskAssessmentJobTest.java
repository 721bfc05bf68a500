/*
 * Walks through the risk assessment pages in settings, the bridge handlers their pages call, and
 * the buy-flow risk dialog. answer records a level by fetching the result URL the questionnaire
 * would submit. Both tests reset the level to "3" in a finally block, because the account is
 * shared by other tests.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.app.Activity;
import android.widget.CheckBox;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.purchase.FundPurchaseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.lormevio.fund.trade.function.main.mine.MineTestBase;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The risk assessment pages and their bridge handlers, and the risk dialog of the buy flow.
 * The pages run no script here: the test loads what the page would load and calls the handlers the
 * page's script calls.
 */
public class RiskAssessmentJobTest extends MineTestBase {

    private BridgeWebView page(Activity activity) {
        // The web view is created as the page loads, so the helper waits until one is in the view
        // tree.
        return waitFor(() -> find(activity.getWindow().getDecorView(), BridgeWebView.class));
    }

    /** The answer page the questionnaire submits, which records the level. */
    private static void answer(String level) throws IOException {
        String clientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
        // The body is read in full so that the request has finished before the test goes on.
        try (InputStream in = new URL(UrlUtil.getRiskAssessmentResultUrl(clientId, level)).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void reassessmentRecordsTheNewLevel() throws IOException {
        SettingsActivity settings = settings(loginFromMine(USER));
        // Settings shows the user's current level before any reassessment.
        waitForText(settings, "积极型");
        settings.findViewById(R.id.fl_risk_test).performClick();
        BridgeWebView result = page(next(RiskAssessmentActivity.class));
        assertTrue(shadowOf(result).getLastLoadedUrl().contains("testResult.html?clientId="));
        // The reassessment handler leaves the result page for the questions page in a new
        // activity.
        result.call("reassessment", "", null);
        BridgeWebView questions = page(next(RiskAssessmentActivity.class));
        assertTrue(shadowOf(questions).getLastLoadedUrl().contains("testQuestions"));
        questions.call("showConfirmToast", "", null);
        assertTrue(toastShown("请确认以上答案是您本人的真实意见"));
        try {
            // The level is recorded first; the confirm handler then reloads it, and settings must
            // show the type for level "1".
            answer("1");
            questions.call("confirmAssessResult", "", null);
            waitForText(settings, "稳健型");
            String url = UrlUtil.getRiskAssessmentResultUrl(settings.getClientId(), "1");
            // The result URL is fed to the page's WebViewClient as page navigation would be, so
            // the result screen opens.
            shadowOf(questions).getWebViewClient().shouldOverrideUrlLoading(questions, url);
            RiskAssessmentResultActivity shown = next(RiskAssessmentResultActivity.class);
            BridgeWebView resultPage = page(shown);
            assertEquals(url, shadowOf(resultPage).getLastLoadedUrl());
            // The completion handler must finish the result screen.
            resultPage.call("assessComplete", "", null);
            waitFor(shown::isFinishing);
        } finally {
            answer("3");
        }
    }

    @Test
    public void buyingAboveTheLevelAsksFirst() throws IOException {
        MainActivity main = loginFromMine(USER);
        try {
            // At level "1" the growth fund is above the user's risk level, so buying it must ask
            // first.
            answer("1");
            click(main, "澄石成长混合");
            FundHoldingActivity holding = next(FundHoldingActivity.class);
            waitForText(holding, "持有收益率");
            holding.findViewById(R.id.bt_buy).performClick();
            FundPurchaseActivity purchase = next(FundPurchaseActivity.class);
            waitForText(purchase, "买入费率");
            type(purchase, R.id.et_buy_fee, "100");
            ((CheckBox) purchase.findViewById(R.id.cb_read_and_agree_contract)).setChecked(true);
            purchase.findViewById(R.id.bt_buy).performClick();
            // The dialog names the user's level; giving up ends the buy.
            waitForText(purchase, "稳健型");
            click(purchase, "放弃购买");
        } finally {
            answer("3");
        }
    }
}
