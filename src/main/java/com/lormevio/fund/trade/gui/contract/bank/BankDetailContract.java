package com.lormevio.fund.trade.gui.contract.bank;

import com.lormevio.fund.trade.bean.bank.BankDetailBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * 用于银行卡详情的契约
 */
public interface BankDetailContract {
    /**
     * Branch changes report success with the modification time as a string, or failure with a
     * message.
     */
    interface View extends BaseView {
        /**
         * 加载银行卡详情数据成功
         *
         * @param bankDetail 银行卡详情数据
         */
        void onLoadBankDetailSuccess(BankDetailBean bankDetail);

        /**
         * 修改开户行成功
         *
         * @param modifyTime 修改时间
         */
        void onModifyBranchBankSuccess(String modifyTime);

        /**
         * 修改开户行失败
         *
         * @param errorMessage 错误信息
         */
        void onModifyBranchBankFail(String errorMessage);
    }

    /**
     * The card number identifies the card in both calls. Changing the branch needs the branch
     * number and the full city code together.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载银行卡详情数据
         *
         * @param cardNo 银行卡号
         */
        void loadBankDetail(String cardNo);

        /**
         * 修改银行卡开户行
         *
         * @param cardNo       银行卡号
         * @param branchNo     支行编号
         * @param cityFullCode 城市全编码
         */
        void modifyBranchBank(String cardNo, String branchNo, String cityFullCode);
    }
}
