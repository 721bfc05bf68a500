/*
 * Contract for the screen that creates or edits a recurring investment plan. The presenter loads
 * parameters, creates the plan, reacts to payment-type changes and fetches when the plan takes
 * effect. Results go back through the view's setup callbacks and its create or update success
 * calls.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;
import java.util.List;

public interface FundPlanSettingContract {

    interface Presenter extends BasePresenter<View> {

        // 加载计划参数
        void loadParams();

        // 新建定投计划
        void createNewPlan();

        // 支付方式切换
        void onPayTypeSelectChange();

        // 获取计划生效时点
        void getNextChargeTime();
    }

    /**
     * onCreateNewPlanSuccess hands back the new plan number, while onUpdatePlanSuccess has no
     * argument.
     */
    interface View extends BaseView {

        String getBankCardNo();

        String getFundCode();

        String getPayType();// 交易账号支付方式

        String getFundPlanNo();//计划编号，修改时不能为空

        // 设置定投购买信息
        void setupPurchaseInfo(FundPurchaseInfo purchaseInfo);

        // 设置支付方式
        void setupPayTypes(List<PayTypeBean> payTypes, boolean bUseFirst);

        // 设置定投计划信息
        void setupPlanInfo(MyPlan plan);

        // 计划创建完成
        void onCreateNewPlanSuccess(String planNo);

        // 计划更新完成
        void onUpdatePlanSuccess();

        // 设置计划生效时点
        void setupNextChargeTime(long chargeTime);


        String getPeriodsubtimeunit();

        void hideBuyOneNowView();//隐藏一元起购界面

        void showBuyOneNowView();//显示一元起购界面

        String getNowvalidflag();//a 为买入购买；null为非买入购买

        String getTermrationnum();//中止天数，如果不一元起购，就传0；

        /**
         * BigDecimal keeps the per-period amount exact rather than a floating-point approximation.
         */
        BigDecimal getAppAmount();//每期定投金额

        void setupSelectPayTpe(PayTypeBean type);
    }
}
