/*
 * Serves the branch-bank picker. loadCityData parses a bundled province list from the
 * city_data.json asset and gives it to the view. getRefreshSource queries branch banks filtered by
 * the bank code, province and bank name set beforehand. These filters are plain fields read when
 * each request is built, so the setters must run before a refresh for new values to apply; fields
 * never set go out as null.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.BranchBankParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.bean.bank.ProvinceBean;
import com.lormevio.fund.trade.gui.contract.bank.ChooseBranchBankContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.FileUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ChooseBranchBankPresenter extends
        BasePullToRefreshPresenter<List<BranchBankBean>, ChooseBranchBankContract.View>
        implements
        ChooseBranchBankContract.Presenter {

    /**
     * These values are copied into BranchBankParam on every refresh, so changing one affects only
     * later requests.
     */
    private String mBankCode;
    private String mProvince;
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
        // Observable.create defers reading and parsing the asset until subscription. An exception
        // from the file read or from Gson is routed by create to the observer's onError instead of
        // being thrown to the caller.
        Observable.create(new ObservableOnSubscribe<List<ProvinceBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProvinceBean>> e) throws Exception {
                if (getView() != null) {
                    String json = FileUtil.readAssetsFile(getView().getContext(), "city_data.json");
                    // The anonymous TypeToken subclass keeps the List<ProvinceBean> element type,
                    // which Gson needs to build ProvinceBean items rather than generic maps.
                    Type type = new TypeToken<List<ProvinceBean>>(){}.getType();
                    e.onNext(new Gson().<List<ProvinceBean>>fromJson(json, type));
                } else {
                    // Without a view there is no context to read the asset from, so an empty list
                    // is emitted and onComplete still follows.
                    e.onNext(Collections.<ProvinceBean>emptyList());
                }
                e.onComplete();
            }


        })
                .compose(RxJavaUtil.<List<ProvinceBean>>applySchedulers())
                .compose(this.<List<ProvinceBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<ProvinceBean>>(getView()) {

                    @Override
                    public void onNext(List<ProvinceBean> provinceBeen) {
                        super.onNext(provinceBeen);
                        if (getView() != null) {
                            getView().onLoadCitiesSuccess(provinceBeen);
                        }
                    }
                });
    }

    @Override
    protected Observable<List<BranchBankBean>> getRefreshSource(int page, int pageSize) {
        BaseReq<BranchBankParam> req = createBaseReq();
        BranchBankParam param = new BranchBankParam();
        param.setProvince(mProvince);
        param.setBankcode(mBankCode);
        param.setBankname(mBankName);
        req.setData(param);
        return ApiFactory.getNetApi(UserApi.class)
                .getBranchBankList(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<BranchBankBean>>handHttpResult())
                .compose(this.<List<BranchBankBean>>bindToLifecycle());
    }

}
