/*
 * Backs the branch bank chooser: it loads province and city data from a JSON file in the app
 * assets and pages branch banks for a province and bank through the pull-to-refresh base class.
 * The setters store the filter values, and getRefreshSource reads them each time the base class
 * asks for a source, so they must be set before a refresh for it to use them. loadCityData does
 * not use the filters and delivers the parsed list to onLoadCitiesSuccess.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.BranchBankParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.bean.bank.ProvinceBean;
import com.lormevio.fund.lib_dependence.gui.contract.bank.ChooseBranchBankContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.FileUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ChooseBranchBankPresenter extends BasePullToRefreshPresenter<List<BranchBankBean>,
        ChooseBranchBankContract.View> implements ChooseBranchBankContract.Presenter {
    private String mProvince;
    private String mBankCode;
    private String mBankName;

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }


    public void setProvince(String province) {
        mProvince = province;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    @Override
    public void loadCityData() {
        // Wrapping the work in Observable.create defers the file read and parsing until
        // subscription, so they run inside the scheduler chain set by applySchedulers rather than
        // directly in this method.
        Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceBean>> emitter) throws Exception {
                if (getView() != null) {
                    // 获取assets目录下的json文件数据
                    String jsonData = FileUtil.readAssetsFile(getView().getContext(), "city_data.json");

                    //把json文件数据转成 List<ProvinceBean> 类型对象
                    Type type = new TypeToken<List<ProvinceBean>>() {
                    }.getType();
                    // The anonymous TypeToken subclass above keeps the element type, which erasure
                    // would otherwise drop, so Gson builds ProvinceBean objects instead of plain
                    // maps.
                    List<ProvinceBean> provinceBeanList = new Gson().fromJson(jsonData, type);
                    emitter.onNext(provinceBeanList);
                } else {
                    // With no view there is no context to read assets from, so an empty list is
                    // emitted and the stream still completes normally.
                    emitter.onNext(Collections.<ProvinceBean>emptyList());
                }
                emitter.onComplete();
            }
        })
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<ProvinceBean>>(getView()) {
                    @Override
                    public void onNext(List<ProvinceBean> provinces) {
                        super.onNext(provinces);
                        if (getView() != null) {
                            getView().onLoadCitiesSuccess(provinces);
                        }
                    }
                });
    }

    @Override
    protected Observable<List<BranchBankBean>> getRefreshSource(int page, int pageSize) {
        BaseReq<BranchBankParam> req = createBaseReq();
        BranchBankParam branchBankParam = new BranchBankParam();
        // Fields that were never set are sent as null; page and pageSize are ignored, so each
        // refresh asks for the same branch list.
        branchBankParam.setProvince(mProvince);
        branchBankParam.setBankcode(mBankCode);
        branchBankParam.setBankname(mBankName);

        req.setData(branchBankParam);

        return ApiFactory.getNetApi(UserApi.class)
                .getBranchBankList(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
