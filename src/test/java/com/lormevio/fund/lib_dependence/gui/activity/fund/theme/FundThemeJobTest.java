/*
 * Lists themes from the home page for two periods, opens a theme's detail with its related funds,
 * and opens a hot theme. A separate test sends a protocol link with a theme id the data lacks. The
 * detail screen then shows its load-failure state with a retry prompt.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.theme;

import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.gui.activity.fund.DiscoverTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** All and hot themes from the home page, a theme's detail for the chosen period. */
public class FundThemeJobTest extends DiscoverTestBase {

    @Test
    public void listsThemesByPeriodAndOpensTheirDetail() {
        MainActivity main = launch(MainActivity.class);
        click(main, "热门主题");
        FundThemeActivity themes = next(FundThemeActivity.class);
        waitForOrder(themes, "全球科技 | +1.49%", "新能源 | +1.22%", "大消费 | +0.42%");
        clickOnPage(themes, "近一月");
        // The same themes in the same order, but with month returns in place of the default
        // period's.
        waitForOrder(themes, "全球科技 | +6.31%", "新能源 | +3.03%", "大消费 | +0.80%");
        clickOnPage(themes, "新能源");
        FundThemeDetailActivity detail = next(FundThemeDetailActivity.class);
        waitForText(detail, "澄石成长混合");
        String shown = texts(detail.getWindow().getDecorView());
        // A related-fund row reads name, code, holding share, then the month change under the
        // table's headers.
        assertTrue(shown, shown.contains("相关基金 | 基金名称 | 持仓占比 | 近一月 | 澄石新能源指数 | 900003 | 92.00% | +3.55%"));

        // The click goes back to the list screen, which is still open under the detail, and
        // switches to its hot tab.
        click(themes, "热门主题");
        clickOnPage(themes, "科技成长估值回归");
        waitForText(next(FundThemeDetailActivity.class), "投资全球范围内的信息技术与互联网企业。");
    }

    @Test
    public void aLinkToAnUnknownThemeShowsTheLoadFailed() {
        MainActivity main = launch(MainActivity.class);
        ProtocolHandler.handProtocol("youyufund://webLink/openFundThemeProtocol?themeId=1", main, null);
        // An id with no theme must end in the failure text, not in an empty page.
        waitForText(next(FundThemeDetailActivity.class), "加载失败，点击重试");
    }
}
