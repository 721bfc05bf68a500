/*
 * Edits the user's self-chosen fund list, held as database entities. The presenter loads entities
 * for the given folder info, saves a new order, deletes funds or moves one fund to the top. Each
 * operation reports through its own view callback, and deleteFundSuccess passes back the remaining
 * funds so the view can redraw without a reload.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface EditSelfChooseContract {

    interface View extends BaseView {
        void onLoadSelfChooseDataSuccess(List<SelfChooseFundEntity> funds);

        void saveOrderSuccess();

        void deleteFundFail(String message);

        void deleteFundSuccess(List<SelfChooseFundEntity> restFunds);

        void toTopUpdateSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void loadSelfChooseData(List<SelfChooseFundBean> folderInfos);

        /**
         * Takes both the previous ordering and the new one, so an implementation can compare them
         * before it writes anything.
         */
        void saveFundsOrders(List<SelfChooseFundEntity> oldData, List<SelfChooseFundEntity> funds);

        void deleteFunds(List<SelfChooseFundEntity> fundEntities);

        /**
         * Takes the whole list together with the fund being moved, because moving one fund to the
         * top shifts the position of every fund that was above it.
         */
        void toTopUpdate(List<SelfChooseFundEntity> funds, SelfChooseFundEntity moveFund);
    }
}
