/*
 * Static helpers that build network calls and push them onto TaskQueue without a tag. They
 * therefore run in queue order behind any other queued work. Their results reach only class-based
 * listeners, never tag listeners. A failing call is absorbed by the queue, which treats the error
 * as completion.
 */
package com.lormevio.fund.trade.thirdparty.task;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.RecordBankCardNoParam;
import com.lormevio.fund.trade.api.service.CommonApi;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.common.ServiceTelPhoneBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TaskQueueManager {
    public static void updateServiceTelPhone() {
        CommonApi commonApi = ApiFactory.getNetApi(CommonApi.class);
        // subscribeOn(io) is set here because TaskQueue leaves scheduler choice to each executor.
        // The doOnNext cache write runs as the item passes, before TaskQueue broadcasts it to
        // ServiceTelPhoneBean listeners.
        Observable<ServiceTelPhoneBean> observable = commonApi.getServiceTelPhone(BasePresenterImpl.createBaseReq())
                .map(RxJavaUtil.handHttpResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ServiceTelPhoneBean>() {
                    @Override
                    public void accept(ServiceTelPhoneBean serviceTelPhoneBean) {
                        DataManager.getInstance().getCacheRepo().saveServiceTelPhone(serviceTelPhoneBean.getTel());
                    }
                });
        TaskQueue.getInstance().pushToQueue(observable);
    }

    public static void recordBankCard(String bankCode) {
        RecordBankCardNoParam param = new RecordBankCardNoParam();
        param.setBankcode(bankCode);
        // The client id and phone are read when this method is called, not when the queued request
        // runs.
        param.setClientid(DataManager.getInstance().getAccountInfoRepo().getClientId());
        param.setMobilephone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
        BaseReq<RecordBankCardNoParam> baseReq = BasePresenterImpl.createBaseReq();
        baseReq.setData(param);
        // The scheduler choice for this call comes from applySchedulers, and any response it emits
        // reaches only type-based listeners.
        TaskQueue.getInstance().pushToQueue(ApiFactory.getNetApi(UserApi.class)
                .addCardnosupport(baseReq).compose(RxJavaUtil.applySchedulers()));
    }
}
