/*
 * Static helpers that build network calls and push them onto the shared TaskQueue with no tag and
 * no sticky flag. Each call runs after the tasks queued before it, and its result reaches only
 * listeners registered by type.
 */
package com.lormevio.fund.lib_dependence.thirdparty.task;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.RecordBankCardNoParam;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.common.ServiceTelPhoneBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description：队列任务管理器
 */
public class TaskQueueManager {

    /**
     * 更新客服电话
     */
    public static void updateServiceTelPhone() {
        // The request is only built here. It is subscribed when its turn in the queue comes, on
        // the io scheduler, and the phone number is cached before the bean is published to
        // listeners.
        TaskQueue.getInstance().pushToQueue(ApiFactory.getNetApi(CommonApi.class).getServiceTelPhone(BasePresenterImpl.createBaseReq())
                .map(RxJavaUtil.<ServiceTelPhoneBean>handHttpResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ServiceTelPhoneBean>() {
                    @Override
                    public void accept(ServiceTelPhoneBean serviceTelPhoneBean) {
                        DataManager.getInstance().getCacheRepo().saveServiceTelPhone(serviceTelPhoneBean.getTel());
                    }
                }));
    }

    /**
     * 上报银行卡信息
     */
    public static void recordBankCard(String bankCode) {
        // The client id and phone number are read now, at push time, not when the queued request
        // later runs.
        RecordBankCardNoParam param = new RecordBankCardNoParam();
        param.setBankcode(bankCode);
        param.setClientid(DataManager.getInstance().getAccountInfoRepo().getClientId());
        param.setMobilephone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
        BaseReq<RecordBankCardNoParam> baseReq = BasePresenterImpl.createBaseReq();
        baseReq.setData(param);
        TaskQueue.getInstance().pushToQueue(ApiFactory.getNetApi(UserApi.class).addCardnosupport(baseReq).compose(RxJavaUtil.applySchedulers()));
    }

}
