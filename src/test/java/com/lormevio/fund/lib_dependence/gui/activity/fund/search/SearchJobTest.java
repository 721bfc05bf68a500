/*
 * Drives search from the home page through one session on a single SearchActivity. It checks the
 * hot list, an empty result, and fund results whose row opens the fund detail. It then checks the
 * theme tab, whose row opens the theme detail, and the history shown once the box is empty. The
 * steps build on each other: the history check at the end relies on the fund opened earlier.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.search;

import android.widget.EditText;

import com.lormevio.fund.lib_dependence.gui.activity.fund.DiscoverTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Search from the home page, results in their tabs opening their screens, local history. */
public class SearchJobTest extends DiscoverTestBase {

    @Test
    public void searchesFundsAndThemesAndKeepsWhatWasOpened() {
        MainActivity main = launch(MainActivity.class);
        click(main, "搜索");
        SearchActivity search = next(SearchActivity.class);
        waitForText(search, "澄石天天利货币A");
        // The hot list is read with its rank numbers interleaved, in rank order.
        assertTrue(texts(search.getWindow().getDecorView())
                .contains("热门搜索 | 1 | 澄石成长混合 | 2 | 岚屿消费升级混合 | 3 | 澄石天天利货币A"));
        EditText box = search.findViewById(R.id.et_search);

        box.setText("查无此基金");
        // A query with no match shows the empty state rather than an old list.
        waitForPage(search, "暂无数据");

        box.setText("澄石");
        String funds = waitForPage(search, "澄石稳健债券A");
        // A row reads name, code, then type, so the check covers more than one fund per query.
        assertTrue(funds, funds.contains("澄石成长混合 | 900001 | 混合型") && funds.contains("澄石新能源指数"));
        clickOnPage(search, "澄石稳健债券A");
        FundDetailActivity detail = next(FundDetailActivity.class);
        waitForText(detail, "900004");

        box.setText("消费");
        // The theme tab is chosen after typing, so it searches themes for the same query.
        click(search, "主题");
        clickOnPage(search, "大消费");
        waitForText(next(FundThemeDetailActivity.class), "聚焦食品饮料、家电与服务消费的投资主题。");

        box.setText("");
        waitForText(search, "搜索历史");
        // Clearing the box shows history, which must hold the fund whose detail was opened.
        assertTrue(findText(search, "澄石稳健债券A") != null);
    }
}
