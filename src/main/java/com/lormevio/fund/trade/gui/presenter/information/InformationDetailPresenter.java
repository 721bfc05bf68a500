/*
 * Drives an article detail screen: it loads the comments together with the current user's comment
 * state, and it sends praise and tread actions. Each public method returns at once when no view is
 * attached. Each builds a CommentParam for the page id inside a base request and subscribes
 * through a BaseObserver bound to the presenter lifecycle, delivering results to view callbacks.
 * The mac address and phone number come from the view.
 */
package com.lormevio.fund.trade.gui.presenter.information;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.CommentParam;
import com.lormevio.fund.trade.api.service.InformationApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.exception.NoDataException;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.information.CommentPageBean;
import com.lormevio.fund.trade.bean.information.UserCommentStateBean;
import com.lormevio.fund.trade.gui.contract.information.InformationDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Description :资讯详情
 */

public class InformationDetailPresenter extends BasePresenterImpl<InformationDetailContract.View> implements InformationDetailContract.Presenter {

    @Override
    public void loadCommentData(String pageId) {
        if (getView() == null) {
            return;
        }
        // One request object and one CommentParam are shared by both comment calls. The param is
        // changed after getPageCommentData has received it, so the mac address and phone set below
        // sit on the object both requests reference.
        final BaseReq baseReq = createBaseReq();
        final CommentParam commentParam = new CommentParam();
        commentParam.setPageId(pageId);
        baseReq.setData(commentParam);
        Observable<CommentPageBean> commentPageBeanObservable = ApiFactory.getNetApi(InformationApi.class)
                .getPageCommentData(baseReq)
                .compose(RxJavaUtil.<CommentPageBean>applySchedulers())
                .map(RxJavaUtil.<CommentPageBean>handHttpResult());
        commentParam.setMacAddress(getView().getMacAddress());
        commentParam.setPhone(getView().getPhoneNum());
        baseReq.setData(commentParam);
        // The user state is requested only when the view reports a non-empty client id. Otherwise
        // an empty UserCommentStateBean is emitted so the combination can still produce a result.
        final Observable<UserCommentStateBean> userCommentStateBeanObservable = Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<UserCommentStateBean>>() {
                    @Override
                    public ObservableSource<UserCommentStateBean> apply(String s) throws Exception {
                        if (StringUtil.isEmpty(s)) {
                            return Observable.just(new UserCommentStateBean());
                        }
                        return ApiFactory.getNetApi(InformationApi.class)
                                .getUserCommentData(baseReq)
                                .compose(RxJavaUtil.<UserCommentStateBean>applySchedulers())
                                .map(RxJavaUtil.<UserCommentStateBean>handHttpResult());
                    }
                });
        // combineLatest emits once both sources have produced a value. If either request fails,
        // the combined stream errors and neither success callback reaches the view.
        Observable.combineLatest(commentPageBeanObservable, userCommentStateBeanObservable, new BiFunction<CommentPageBean, UserCommentStateBean, InformationDetailContract.CommentData>() {
            @Override
            public InformationDetailContract.CommentData apply(CommentPageBean commentPageBean, UserCommentStateBean userCommentStateBean) throws Exception {
                InformationDetailContract.CommentData data = new InformationDetailContract.CommentData();
                data.setCommentPageBean(commentPageBean);
                data.setUserCommentStateBean(userCommentStateBean);
                return data;
            }
        }).compose(
                bindToLifecycle()
                )
                .subscribe(new BaseObserver<InformationDetailContract.CommentData>() {
                    @Override
                    public void onNext(InformationDetailContract.CommentData commentData) {
                        super.onNext(commentData);
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadCommentSuccess(commentData.getCommentPageBean());
                        getView().onLoadUserCommentStatesSuccess(commentData.getUserCommentStateBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A NoDataException ends the load with no callback. Any other error goes
                        // to BaseObserver's handling.
                        if (e instanceof NoDataException) {
                            return;
                        }
                        super.onError(e);
                    }
                });
    }

    @Override
    public void praiseInfo(String pageId) {
        if (getView() == null) {
            return;
        }
        BaseReq<CommentParam> baseReq = createBaseReq();
        CommentParam commentParam = new CommentParam();
        commentParam.setPageId(pageId);
        commentParam.setMacAddress(getView().getMacAddress());
        commentParam.setPhone(getView().getPhoneNum());
        baseReq.setData(commentParam);
        // Unlike the comment calls, there is no handHttpResult map, so the raw HttpResult decides
        // success through isSuccess and its message is passed to praiseFail.
        ApiFactory.getNetApi(InformationApi.class)
                .praiseInfo(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(bindToLifecycle()
                )
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // The response can arrive after the view detaches, so attachment is
                        // checked again before any callback.
                        if (getView() == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            getView().praiseSuccess();
                        } else {
                            getView().praiseFail(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void treadInfo(String pageId) {
        if (getView() == null) {
            return;
        }
        BaseReq<CommentParam> baseReq = createBaseReq();
        CommentParam commentParam = new CommentParam();
        commentParam.setPageId(pageId);
        commentParam.setMacAddress(getView().getMacAddress());
        commentParam.setPhone(getView().getPhoneNum());
        baseReq.setData(commentParam);
        // Mirrors praiseInfo with the tread endpoint, calling treadSuccess, or treadFail with the
        // server message.
        ApiFactory.getNetApi(InformationApi.class)
                .treadInfo(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(bindToLifecycle()
                )
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            getView().treadSuccess();
                        } else {
                            getView().treadFail(httpResult.getMsg());
                        }
                    }
                });
    }
}
