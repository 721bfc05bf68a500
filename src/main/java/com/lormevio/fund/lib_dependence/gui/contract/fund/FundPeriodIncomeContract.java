/*
 * Period income tables for a fund. loadData takes a type code and a fund code. Each type has its
 * own fill method on the view, for yearly, seasonal or period rows.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.Profit;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface FundPeriodIncomeContract {

    interface View extends BaseView {

        void fillYearData(List<Profit> dataList);

        void fillSeasonData(List<Profit> dataList);

        void fillPeriodData(List<Profit> dataList);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The type codes are strings: "1" for period, "2" for season and "3" for year. They are
         * passed as the type argument of loadData.
         */
        String TYPE_PERIOD = "1";

        String TYPE_SEASON = "2";

        String TYPE_YEAR = "3";

        void loadData(String type, String fundCode);
    }
}
