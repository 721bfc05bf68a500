/*
 * Drives an information detail screen: it loads the page's comment data and sends praise or tread
 * actions for a page id. loadCommentData requests the page comments and, when the view reports a
 * client id, the user's comment state. It merges both into one CommentData and passes each part to
 * its own view callback. praiseInfo and treadInfo each send the page id with the view's MAC
 * address and phone number, then report success or the server message back. Every entry point
 * returns early without a view, and every callback checks the view again because it may have
 * detached while the request was in flight.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.information;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.CommentParam;
import com.lormevio.fund.lib_dependence.api.service.InformationApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.exception.NoDataException;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.information.CommentPageBean;
import com.lormevio.fund.lib_dependence.bean.information.UserCommentStateBean;
import com.lormevio.fund.lib_dependence.gui.contract.information.InformationDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class InformationDetailPresenter extends BasePresenterImpl<InformationDetailContract.View>
        implements InformationDetailContract.Presenter {
    @Override
    public void loadCommentData(String pageId) {
        if (getView() == null) {
            return;
        }
        // One CommentParam is shared by both requests through the same commentReq; the MAC address
        // and phone are set on it after the first observable is built but before anything is
        // subscribed.
        BaseReq commentReq = createBaseReq();
        CommentParam commentParam = new CommentParam();
        commentParam.setPageId(pageId);
        commentReq.setData(commentParam);
        Observable<CommentPageBean> getPageCommentData = ApiFactory.getNetApi(InformationApi.class)
                .getPageCommentData(commentReq)
                .compose(RxJavaUtil.<HttpResult<CommentPageBean>>applySchedulers())
                .map(RxJavaUtil.<CommentPageBean>handHttpResult());

        commentParam.setMacAddress(getView().getMacAddress());
        commentParam.setPhone(getView().getPhoneNum());
        commentReq.setData(commentParam);
        // Without a client id the user-state request is skipped and an empty UserCommentStateBean
        // is emitted instead, so combineLatest still has a value to pair with.
        Observable<UserCommentStateBean> getUserCommentData = Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<UserCommentStateBean>>() {
                    @Override
                    public ObservableSource<UserCommentStateBean> apply(String pushId) throws Exception {
                        if (StringUtil.isEmpty(pushId)) {
                            return Observable.just(new UserCommentStateBean());
                        }
                        return ApiFactory.getNetApi(InformationApi.class).getUserCommentData(commentReq)
                                .compose(RxJavaUtil.<HttpResult<UserCommentStateBean>>applySchedulers())
                                .map(RxJavaUtil.<UserCommentStateBean>handHttpResult());
                    }
                });

        // combineLatest emits only after both the comment page and the user state have produced a
        // value; lifecycle binding is applied to the merged stream, not to the two requests
        // separately.
        Observable.combineLatest(getPageCommentData, getUserCommentData, new BiFunction<CommentPageBean, UserCommentStateBean,
                InformationDetailContract.CommentData>() {
            @Override
            public InformationDetailContract.CommentData apply(CommentPageBean commentPageBean,
                                                               UserCommentStateBean userCommentStateBean) throws Exception {
                InformationDetailContract.CommentData commentData = new InformationDetailContract.CommentData();
                commentData.setCommentPageBean(commentPageBean);
                commentData.setUserCommentStateBean(userCommentStateBean);
                return commentData;
            }
        }).compose(this.<InformationDetailContract.CommentData>bindToLifecycle())
                .subscribe(new BaseObserver<InformationDetailContract.CommentData>() {
                    @Override
                    public void onNext(InformationDetailContract.CommentData commentData) {
                        super.onNext(commentData);
                        if (InformationDetailPresenter.this.getView() == null) {
                            return;
                        }
                        InformationDetailPresenter.this.getView().onLoadCommentSuccess(commentData.getCommentPageBean());
                        InformationDetailPresenter.this.getView().onLoadUserCommentStatesSuccess(commentData.getUserCommentStateBean());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A NoDataException is dropped silently, so an empty comment page shows no
                        // error; any other error goes on to BaseObserver.
                        if (t instanceof NoDataException) {
                            return;
                        }
                        super.onError(t);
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
        // This call is not mapped through handHttpResult, so onNext receives the raw HttpResult
        // and branches on isSuccess itself, passing getMsg to praiseFail when the server declines.
        ApiFactory.getNetApi(InformationApi.class).praiseInfo(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (InformationDetailPresenter.this.getView() == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            InformationDetailPresenter.this.getView().praiseSuccess();
                        } else {
                            InformationDetailPresenter.this.getView().praiseFail(result.getMsg());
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
        // Same flow as praiseInfo against the tread endpoint, reporting through treadSuccess and
        // treadFail.
        ApiFactory.getNetApi(InformationApi.class).treadInfo(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (InformationDetailPresenter.this.getView() == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            InformationDetailPresenter.this.getView().treadSuccess();
                        } else {
                            InformationDetailPresenter.this.getView().treadFail(result.getMsg());
                        }
                    }
                });
    }
}
