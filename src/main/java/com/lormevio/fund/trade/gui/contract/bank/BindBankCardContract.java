/*
 * Looks up bank details as the user types a card number. The view exposes its card-number field as
 * an RxJava Observable of strings. The presenter's prepare and queryBankInfo turn a number into
 * either setupBankInfo or clearBankInfo on the view.
 */
package com.lormevio.fund.trade.gui.contract.bank;

import com.lormevio.fund.trade.bean.bank.BankInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import io.reactivex.Observable;

public interface BindBankCardContract {
    /**
     * bankCardNoChange lets the presenter subscribe to input changes instead of reading the field
     * on demand.
     */
    interface View extends BaseView {
        /**
         * 监听银行卡号输入框变化
         *
         * @return Observable
         */
        Observable<String> bankCardNoChange();

        /**
         * 根据卡号查询银行信息成功
         */
        void setupBankInfo(BankInfoBean bankInfo);

        /**
         * 清理银行信息
         */
        void clearBankInfo();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 准备数据
         */
        void prepare();

        /**
         * 根据银行卡号查询银行信息
         *
         * @param cardNo 银行卡号
         */
        void queryBankInfo(String cardNo);
    }
}
