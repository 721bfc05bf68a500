/*
 * Tests choosing funds for comparison, from the recommended list and from search. It then opens
 * the result screen and checks that compared funds come back in the search history. Search screens
 * are opened through nextAsSent, so their intent extras survive a parcel round trip as on a
 * device.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.compare;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.gui.activity.fund.DiscoverTestBase;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchCompareFundActivity;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose funds (recommended and searched), compare them, and find them again in the history. */
public class FundCompareJobTest extends DiscoverTestBase {

    @Test
    public void comparesChosenFundsAndKeepsThemInTheHistory() {
        MainActivity main = launch(MainActivity.class);
        click(main, "基金对比");
        FundChooseCompareActivity choose = next(FundChooseCompareActivity.class);
        // With no funds chosen, starting a comparison is refused with a toast asking for at least
        // two.
        click(choose, "开始比较");
        assertTrue(toastShown("至少选择两只基金"));

        click(choose, "澄石成长混合");
        click(choose, "岚屿消费升级混合");
        click(choose, "添加基金");
        SearchCompareFundActivity search = nextAsSent(SearchCompareFundActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("科技");
        click(search, "加入比较");
        search.finish();
        // Two mixed funds plus a QDII fund differ in type, so the screen warns that the result is
        // only for reference.
        waitForText(choose, "所选基金类型不同，比较结果仅供参考");

        click(choose, "开始比较");
        FundCompareResultActivity result = next(FundCompareResultActivity.class);
        waitForText(result, "基金经理");
        String shown = texts(result.getWindow().getDecorView());
        // Each expected row joins one fund's fields with " | ", as texts() renders them.
        assertTrue(shown, shown.contains("澄石成长混合 | 900001 | 混合型 | 中风险 | 35.62")
                && shown.contains("岚屿消费升级混合 | 900006 | 混合型 | 中风险 | 61.30")
                && shown.contains("岚屿全球科技QDII | 900005 | QDII | 中高风险 | 9.77"));

        click(choose, "添加基金");
        search = nextAsSent(SearchCompareFundActivity.class);
        waitForText(search, "搜索历史");
        shown = texts(search.getWindow().getDecorView());
        // All three compared funds must appear in the history, and the history offers no "加入比较"
        // button text.
        assertTrue(shown, shown.contains("岚屿全球科技QDII") && shown.contains("岚屿消费升级混合")
                && shown.contains("澄石成长混合") && !shown.contains("加入比较"));
    }

    @Test
    public void aFundAddedFromTheResultsShowsAsAddedInTheHistoryOnceTheTextIsCleared() {
        MainActivity main = launch(MainActivity.class);
        click(main, "基金对比");
        FundChooseCompareActivity choose = next(FundChooseCompareActivity.class);
        click(choose, "澄石成长混合");
        click(choose, "岚屿消费升级混合");
        click(choose, "开始比较");
        next(FundCompareResultActivity.class);
        // The screen is finished so that the next "基金对比" click builds a fresh one with nothing
        // chosen.
        choose.finish();

        click(main, "基金对比");
        choose = next(FundChooseCompareActivity.class);
        click(choose, "添加基金");
        SearchCompareFundActivity search = nextAsSent(SearchCompareFundActivity.class);
        waitForText(search, "搜索历史");
        EditText box = search.findViewById(R.id.et_search);
        box.setText("900001");
        click(search, "加入比较");
        // Clearing the text brings the history back. The row for 900001, added just before, must
        // now show "已添加" and be disabled.
        box.setText("");
        waitForText(search, "搜索历史");

        RecyclerView history = search.findViewById(R.id.rv_search_history);
        View row = null;
        // History rows are recycled views, so every child is searched for the name rather than
        // taken by position. The last match wins.
        for (int i = 0; i < history.getChildCount(); i++) {
            if (findText(history.getChildAt(i), "澄石成长混合", true) != null) {
                row = history.getChildAt(i);
            }
        }
        assertNotNull(texts(history), row);
        TextView add = row.findViewById(R.id.btn_add_compare);
        assertEquals("已添加", add.getText().toString());
        assertFalse(add.isEnabled());
    }

    /** Launches the screen started last with its intent as Android hands it over: written to a parcel and read back. */
    private <T extends Activity> T nextAsSent(Class<T> expected) {
        // The intent is taken from the shadow application's queue of started activities, and its
        // target class must match the expected one.
        Intent sent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(expected.getName(), sent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or createFromParcel starts at the end of
        // the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras hold the app's own Parcelable classes, which need the target screen's class
        // loader to be read back.
        received.setExtrasClassLoader(expected.getClassLoader());
        return launch(expected, received);
    }
}
