/*
 * Contract for a fund redemption screen. The presenter loads redemption parameters and submits the
 * sale. The view supplies the account, codes, preferred route, volume and unit mode, and receives
 * the initial FundSaleInfo plus a sign-info string on success.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.fund.FundSaleInfo;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;

public interface FundSaleContract {
    interface Presenter extends BasePresenter<View> {
        //赎回参数
        void loadSaleParams();

        //赎回
        void saleFund();
    }

    /**
     * getAppVol returns BigDecimal, so the redemption volume stays exact.
     */
    interface View extends BaseView {
        //交易账号
        String getTransactionAccountId();

        //基金代码
        String getShareCode();

        //优先赎回方式
        String getFundBackRoute();

        //产品代码
        String getProdCode();

        //赎回份额
        BigDecimal getAppVol();

        //份额单位
        String getHandleMode();

        //赎回成功
        void onSaleApplySuccess(String signInfo);

        //初始数据
        void setupData(FundSaleInfo info);
    }
}
