/*
 * Extends the pull-to-refresh presenter and view over FundsByThemeBean. The presenter also takes a
 * theme id and a month as filters and can load hot themes, reporting that success to the view.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundsByThemeBean;

public interface FundsByThemeContract {

    interface Presenter extends PullToRefreshContract.Presenter<FundsByThemeBean,View>{
        void setThemeId(String themeId);
        void setMonth(String month);
        void loadHotThemes(String month);
    }

    interface View extends PullToRefreshContract.View<FundsByThemeBean>{
        void onLoadHotThemesSuccess();
    }
}
