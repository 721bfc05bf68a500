package com.lormevio.fund.lib_dependence.gui.activity.fund;

import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundRankFragment;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rank's other branches: the self-choose entry sorts all funds by one year, money funds by
 * their yields, a tab shown again keeps its sort columns, and a page made again hears the sold
 * filter once.
 */
public class FundRankRulesTest extends DiscoverTestBase {

    @Test
    public void selfChooseEntrySortsByOneYearMoneyFundsByYieldAndTabsKeepTheirColumns() {
        MainActivity main = launch(MainActivity.class);
        click(main, "自选");
        click(main, "看看基金排行 >");
        FundRankActivity rank = next(FundRankActivity.class);
        waitForOrder(rank, "岚屿消费升级混合", "澄石成长混合", "澄石新能源指数", "澄石稳健债券A", "岚屿全球科技QDII", "澄石价值精选股票");

        click(rank, "货币型");
        waitForOrder(rank, "万份收益 | 七日年化 | 近一年", "澄石天天利货币B", "澄石天天利货币A", "岚屿现金宝货币");
        String money = pageTexts(rank);
        assertTrue(money, money.contains("0.7169") && money.contains("2.6167% | 1.72%"));

        click(rank, "全部");
        rank.findViewById(R.id.fl_choose_more).performClick();
        clickIn(rank.findViewById(R.id.rv_type_choose), "债券型");
        waitForPage(rank, "澄石稳健债券A");
        click(rank, "全部");
        // The page reloads when shown again: sort once that load is in, as a user would.
        waitFor(() -> !((SmartRefreshLayout) shownPage(rank).findViewById(R.id.m_swipe_refresh_layout)).isRefreshing());
        clickOnPage(rank, "近一年");
        waitForOrder(rank, "澄石价值精选股票", "岚屿全球科技QDII", "澄石稳健债券A");
    }

    @Test
    public void aPageMadeAgainHearsTheSoldFilterOnce() throws ReflectiveOperationException {
        MainActivity main = launch(MainActivity.class);
        click(main, "股票型");
        FundRankActivity rank = next(FundRankActivity.class);
        waitForPage(rank, "澄石价值精选股票");
        // Back from QDII the pages around it lose their views; at QDII again they are made again.
        click(rank, "QDII");
        waitForPage(rank, "岚屿全球科技QDII");
        click(rank, "股票型");
        waitForPage(rank, "澄石价值精选股票");
        click(rank, "QDII");
        waitForPage(rank, "岚屿全球科技QDII");

        // One change of the sold filter reaches each page that has a view once, so each reloads once.
        Field listeners = FundRankActivity.class.getDeclaredField("mChooseTypeListeners");
        listeners.setAccessible(true);
        long withView = rank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FundRankFragment && f.getView() != null).count();
        assertEquals(withView, ((List<?>) listeners.get(rank)).size());
    }
}
