/*
 * Walks from a home-page fund to its company screen and checks the company's scale, its fund list,
 * its profile and its list of managers. It then opens one manager's page and one of that manager's
 * funds. A manager is also reached from the fund detail's profile tab, and through a deep link
 * with an unknown id, whose page must show the retry text.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.company;

import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundScreensTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.junit.Test;

/** The fund company with its funds, managers and profile, and a fund manager's page. */
public class FundCompanyJobTest extends FundScreensTestBase {

    @Test
    public void companyAndManager() {
        MainActivity main = main();
        FundDetailActivity detail = openFromHome(main, "澄石成长混合");
        click(detail, "基金公司");
        FundCompanyActivity company = next(FundCompanyActivity.class);
        waitForText(company, "管理规模 1268.50亿元");
        waitForText(company, "澄石价值精选股票");
        click(company, "公司概况");
        waitForText(company, "沈立言");
        click(company, "基金经理");
        click(company, "苏晚晴");
        FundManagerActivity manager = next(FundManagerActivity.class);
        waitForText(manager, "金融工程博士，9年证券从业经历，擅长量化选股。");
        waitForText(manager, "34.20亿元");
        click(manager, "澄石新能源指数");
        // The fund opened from the manager's page must show its code and open state.
        waitForText(next(FundDetailActivity.class), "900003 开放申购 开放赎回");

        // This is the detail screen opened at the start; the screens opened on top of it are not
        // closed first.
        click(detail, "档案");
        clickLink(detail, "林远舟");
        FundManagerActivity linked = next(FundManagerActivity.class);
        waitForText(linked, "澄石天天利货币B");

        // No manager has this id, so the page opened by the link must end in its load-failure
        // state.
        link(main, "youyufund://webLink/openFundManager?managerId=39999");
        waitForText(next(FundManagerActivity.class), "加载失败，点击重试");
    }
}
