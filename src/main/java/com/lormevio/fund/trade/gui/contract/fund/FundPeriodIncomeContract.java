/*
 * Loads a fund's income split by period, season or year. loadData takes a fund code and one of the
 * three type strings, and the view has one fill method for each type.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.Profit;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface FundPeriodIncomeContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * The type codes are the strings "1", "2" and "3", not ints, so compare them with equals
         * rather than ==.
         */
        String TYPE_PERIOD = "1";
        String TYPE_SEASON = "2";
        String TYPE_YEAR = "3";

        void loadData(String fundCode, String type);
    }

    interface View extends BaseView {
        void fillYearData(List<Profit> data);

        void fillSeasonData(List<Profit> data);

        void fillPeriodData(List<Profit> data);
    }
}
