/*
 * Checks the local rules search keeps. History is newest first, holds one entry per opened fund
 * and is gone once cleared. A fund added to self-choose while logged out later shows as added.
 * open types a query, taps a result and drains the started activity, so each later open sees only
 * the start it caused.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.search;

import android.widget.EditText;

import com.lormevio.fund.lib_dependence.gui.activity.fund.DiscoverTestBase;
import com.lormevio.fund.trade.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local rules search rests on: history (newest first, one entry a fund, cleared), self-choose when logged out. */
public class SearchRulesTest extends DiscoverTestBase {

    @Test
    public void historyKeepsEachOpenedFundOnceNewestFirstUntilCleared() {
        SearchActivity search = launch(SearchActivity.class);
        open(search, "成长", "澄石成长混合");
        open(search, "消费", "岚屿消费升级混合");
        // Opening the first fund again must move it back to the top, not add a second entry.
        open(search, "成长", "澄石成长混合");

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        waitForText(search, "搜索历史");
        // Expected order: the fund opened last first, then the other, with the hot list after the
        // history.
        assertTrue(texts(search.getWindow().getDecorView())
                .contains("搜索历史 | 清空 | 澄石成长混合 | 岚屿消费升级混合 | 热门搜索"));
        click(search, "清空");
        // After clearing, the history heading must disappear while the hot list stays.
        assertNotNull("history still shown", waitFor(() -> findText(search, "搜索历史") == null));
        assertNotNull(findText(search, "热门搜索"));
    }

    @Test
    public void fundsAddedToSelfChooseWhenLoggedOutShowAsAddedInLaterSearches() {
        SearchActivity search = launch(SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("澄石价值");
        // No login is done first, so the add is made logged out.
        clickOnPage(search, "加自选");
        waitForPage(search, "已添加");

        box.setText("澄石");
        String shown = waitForPage(search, "澄石稳健债券A");
        // The added fund's row ends in the added mark; a fund never added must not carry it.
        assertTrue(shown, shown.contains("澄石价值精选股票 | 900002 | 股票型 | 1.81% | 近一月 | 已添加"));
        assertFalse(shown, shown.contains("澄石成长混合 | 900001 | 混合型 | 3.74% | 近一月 | 已添加"));
    }

    /** Searches, taps the fund (which goes to its detail) and takes the started screen. */
    private void open(SearchActivity search, String query, String fund) {
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        clickOnPage(search, fund);
        // getNextStartedActivity takes the started intent off Robolectric's queue, so the wait
        // succeeds only for the start this tap caused.
        assertNotNull(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }
}
