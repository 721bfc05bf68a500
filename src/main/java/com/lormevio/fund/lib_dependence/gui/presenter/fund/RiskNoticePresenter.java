/*
 * Records the user's answer to a risk warning. Both public methods send the same request to the
 * risk-control service: the client id, content and business code read from the view, a fixed
 * warning type, and the choice value. The response goes to a default observer, and nothing is
 * reported back to the view.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.lib_dependence.api.service.RiskControlApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.fund.RiskNoticeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class RiskNoticePresenter extends BasePresenterImpl<RiskNoticeContract.View> implements RiskNoticeContract.Presenter {

    /**
     * Returns without sending anything when the view is already detached, because every field of
     * the request is read from it.
     */
    private void saveWaringResp(String choiceresult) {
        RiskNoticeContract.View view = getView();
        if (view == null) {
            return;
        }
        SaveWarningRespParam param = new SaveWarningRespParam();
        param.setClientid(view.getClientId());
        param.setWarningtype("3");
        param.setContent(view.getContent());
        param.setChoiceresult(choiceresult);
        param.setBusincode(view.getBusinessCode());

        BaseReq<SaveWarningRespParam> paramBaseReq = createBaseReq();
        paramBaseReq.setData(param);
        ApiFactory.getNetApi(RiskControlApi.class)
                .saveWarningResp(paramBaseReq)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<>());
    }

    @Override
    public void saveAgree() {
        // An agreement is sent as choice "1", and saveCancel sends "0" through the same request.
        saveWaringResp("1");
    }

    @Override
    public void saveCancel() {
        saveWaringResp("0");
    }
}
