/*
 * Checks the choose screen's rules. The different-type tip follows the checked set: it shows when
 * a stock fund joins two mixed funds and hides again when that fund is unchecked. Six checked
 * funds are refused by toast. After one is unchecked, the five left reach the result screen as
 * fund codes in the order they were checked.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.compare;

import android.view.View;

import com.lormevio.fund.lib_dependence.gui.activity.fund.DiscoverTestBase;
import com.lormevio.fund.trade.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

/** The choice rules compare rests on: the different-type tip follows the checked funds, 2 to 5 funds compare. */
public class FundCompareRulesTest extends DiscoverTestBase {

    @Test
    public void tipsOnMixedTypesAndComparesTwoToFiveCheckedFunds() {
        FundChooseCompareActivity choose = launch(FundChooseCompareActivity.class);
        click(choose, "澄石成长混合");
        click(choose, "岚屿消费升级混合");
        assertEquals(View.GONE, choose.findViewById(R.id.ll_different_tip).getVisibility());
        click(choose, "澄石价值精选股票");
        assertEquals(View.VISIBLE, choose.findViewById(R.id.ll_different_tip).getVisibility());
        // A second click unchecks, leaving two mixed funds again.
        click(choose, "澄石价值精选股票");
        assertEquals(View.GONE, choose.findViewById(R.id.ll_different_tip).getVisibility());

        // With the two mixed funds these make six checked, one over the limit of five.
        for (String fund : new String[]{"澄石新能源指数", "澄石稳健债券A", "岚屿全球科技QDII", "澄石天天利货币A"}) {
            click(choose, fund);
        }
        click(choose, "开始比较");
        assertTrue(toastShown("最多添加5条比较的基金"));
        // Unchecking the bond fund leaves five; their codes keep the order of checking, as the
        // expected list shows.
        click(choose, "澄石稳健债券A");
        click(choose, "开始比较");
        FundCompareResultActivity result = next(FundCompareResultActivity.class);
        assertEquals(Arrays.asList("900001", "900006", "900003", "900005", "900101"),
                result.getIntent().getStringArrayListExtra("fund_codes"));
    }
}
