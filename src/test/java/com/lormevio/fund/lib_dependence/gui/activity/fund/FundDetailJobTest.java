/*
 * Opens an equity fund and a money fund from the home tab and checks what each detail page shows,
 * including the stage-return dialog and the archive tab. It then follows an app link with an
 * unknown fund code to reach the load-failure text. A second test taps the latest big event and
 * checks that the started intent points at that notice's page.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fund's detail page, opened from the home tab's funds and from an app link. */
public class FundDetailJobTest extends FundScreensTestBase {

    @Test
    public void viewFundDetail() {
        MainActivity main = main();
        FundDetailActivity equity = openFromHome(main, "澄石成长混合");
        waitForText(equity, "900001 开放申购 开放赎回");
        waitForText(equity, "1.8342");
        waitForText(equity, "云岫科技");
        equity.findViewById(R.id.ll_latest_income1).performClick();
        waitForText(equity, "阶段收益");
        waitForText(equity, "近3年");
        // The rank line's period must read as a four-digit year followed by a one-digit quarter.
        // It is matched by pattern rather than by a fixed period.
        assertNotNull(waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .matches("(?s).*同类排名 \\| \\d{4}年\\d季度 \\|.*")));
        click(equity, "关闭");
        click(equity, "档案");
        waitForText(equity, "澄石基金管理有限公司");
        waitForText(equity, "每份派现");
        waitForText(equity, "信息技术 28.00%");

        FundDetailActivity money = openFromHome(main, "澄石天天利货币A");
        waitForText(money, "万份收益(元)");
        click(money, "产品特点 >");
        waitForText(money, "卖出后资金最快当日到账");

        // The link goes through the same protocol handler the home tab's items use, and code
        // 999999 ends on the retry text.
        link(main, "youyufund://webLink/openFundDetail?fundCode=999999");
        waitForText(next(FundDetailActivity.class), "加载失败，点击重试");
    }

    @Test
    public void latestBigEventOpensItsOwnNotice() {
        FundDetailActivity detail = openFromHome(main(), "澄石成长混合");
        click(detail, "暂停大额申购");
        Intent notice = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the end of the data string is checked, which is the notice page and its id, so the
        // part before it does not matter.
        assertTrue(notice.getDataString(), notice.getDataString().endsWith("fundAnnouncement.html?id=9000013"));
    }
}
