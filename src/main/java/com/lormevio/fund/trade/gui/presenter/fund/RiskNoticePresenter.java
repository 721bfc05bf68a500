/*
 * Records the user's answer to a risk warning: agreeing sends choice "1" and cancelling sends "0",
 * both through one shared request builder.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.trade.api.service.RiskControlApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.fund.RiskNoticeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class RiskNoticePresenter extends BasePresenterImpl<RiskNoticeContract.View> implements RiskNoticeContract.Presenter {

    /**
     * Builds the warning response from the view's client id, content and business code, with
     * warning type "3", and sends it without acting on the result. With no view, nothing is sent.
     */
    private void saveWaringResp(String agree) {
        RiskNoticeContract.View view = getView();
        if (view == null) {
            return;
        }

        SaveWarningRespParam param = new SaveWarningRespParam();
        param.setClientid(view.getClientId());
        param.setWarningtype("3");
        param.setContent(view.getContent());
        param.setChoiceresult(agree);
        param.setBusincode(view.getBusinessCode());
        BaseReq<SaveWarningRespParam> baseReq = createBaseReq();
        baseReq.setData(param);
        ApiFactory.getNetApi(RiskControlApi.class).saveWarningResp(baseReq).compose(RxJavaUtil.<HttpResult>applySchedulers()).subscribe(new
                BaseObserver());
    }

    @Override
    public void saveAgree() {
        saveWaringResp("1");
    }

    @Override
    public void saveCancel() {
        saveWaringResp("0");
    }
}
