/*
 * Edits the user's self-chosen funds. loadSelfChooseData takes SelfChooseFundBean items and gives
 * the view SelfChooseFundEntity rows. The later edits (reorder, delete, pin to top) all work on
 * those entity rows. Each presenter action has a matching view callback, and deletion is the one
 * edit with a failure callback.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.trade.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface EditSelfChooseContract {
    /**
     * deleteFundSuccess passes back the removed entities, so the view learns exactly which rows
     * were removed.
     */
    interface View extends BaseView {
        /**
         * 获取自选基金列表成功
         */
        void onLoadSelfChooseDataSuccess(List<SelfChooseFundEntity> datas);

        /**
         * 保存排序成功
         */
        void saveOrderSuccess();

        /**
         * 删除基金成功
         */
        void deleteFundSuccess(List<SelfChooseFundEntity> removedItems);

        /**
         * 删除基金失败
         *
         * @param errorMessage 错误信息
         */
        void deleteFundFail(String errorMessage);

        /**
         * 置顶成功
         */
        void toTopUpdateSuccess();
    }

    /**
     * saveFundsOrders takes the reordered list together with the items deleted during editing, so
     * one save can carry both changes. toTopUpdate takes the full list as well as the pinned fund,
     * because moving one item to the top shifts the others.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载自选基金列表数据
         *
         * @param datas 包含自选基金的数据
         */
        void loadSelfChooseData(List<SelfChooseFundBean> datas);

        /**
         * 保存排序结果
         *
         * @param db             排序后的数据
         * @param realTimeDelete 实时删除的数据
         */
        void saveFundsOrders(List<SelfChooseFundEntity> db,
                             List<SelfChooseFundEntity> realTimeDelete);

        /**
         * 删除自选基金
         *
         * @param deleteFunds 删除的数据
         */
        void deleteFunds(List<SelfChooseFundEntity> deleteFunds);

        /**
         * 置顶操作
         *
         * @param allFunds 当前显示的全部自选基金
         * @param topFund  置顶的基金
         */
        void toTopUpdate(List<SelfChooseFundEntity> allFunds, SelfChooseFundEntity topFund);
    }
}
