package com.lormevio.fund.trade.function.main.mine;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.trade.function.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Mine tab's rules: dismissed announcements, and a user with no account and no assets. */
public class MineTabRulesTest extends MineTestBase {

    @Test
    public void closedAnnouncementStaysClosedAfterRefresh() {
        MainActivity main = loginFromMine(USER);
        waitForText(main, "节假日期间交易安排");
        click(main, "关闭");
        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.m_swipe_refresh_layout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        waitForText(main, "澄石稳健债券A");
        assertNull(findText(main, "节假日期间交易安排"));
    }

    @Test
    public void userWithoutAccountIsOfferedRechargeAndAccountOpening() {
        MainActivity main = loginFromMine("13800000002");
        waitForText(main, "最高七日年化");
        assertNull(findText(main, "今日估算盈亏(元)"));
        click(main, "交易记录");
        assertEquals(OpenAccountIDIdentifyActivity.class.getName(), started().getComponent().getClassName());
    }
}
