/*
 * Builds RxJava pieces for presenters: a login gate, an account-open gate, and a transformer that
 * shows a loading dialog while a request runs. Each gate emits true only when the flow may go on;
 * otherwise it completes without emitting, so a caller chained with flatMap simply does nothing
 * when the user turns away. Each gate reads the view from the presenter first and returns an empty
 * stream when the view is gone.
 */
package com.lormevio.fund.lib_dependence.utils;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class BasePresenterUtil {
    /**
     * Emits true at once if the user is logged in; otherwise it opens the login screen and emits
     * true only when that screen returns an OK result. It never emits false.
     */
    public static <V extends BaseView> Observable<Boolean> applyLoginCheck(BasePresenter<V> presenter) {
        BaseView view = presenter.getView();
        if (view == null) {
            return Observable.empty();
        }
        if (BaseApplication.get().isLogin()) {
            return Observable.just(true);
        }
        return view.navigator()
                .navigateToLoginActivity()
                .map(new Function<ActivityResult, Boolean>() {
                    @Override
                    public Boolean apply(ActivityResult result) {
                        return result.checkResultOk();
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        return ok;
                    }
                });
    }

    /**
     * Each call fetches user info for the view's client id, stores it, and then emits true if the
     * account is open; otherwise it sends the user to account opening and completes empty.
     */
    public static <V extends BaseView> Observable<Boolean> applyOpenAccountCheck(final BasePresenter<V> presenter) {
        BaseView view = presenter.getView();
        if (view == null) {
            return Observable.empty();
        }
        BaseReq<String> req = BaseReqUtil.createBaseReq();
        req.setData(view.getClientId());
        // The HTTP result is unwrapped by handHttpResult before the user info is saved and
        // checked, in that order.
        return ApiFactory.getNetApi(UserApi.class)
                .getUserInfoData(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(presenter.bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(RxJavaUtil.applySaveUserInfo())
                .flatMap(new Function<UserInfoBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(UserInfoBean bean) throws Exception {
                        if (bean.isIsopen()) {
                            return Observable.just(true);
                        }
                        // The view is read again because it may have detached while the request
                        // was running.
                        BaseView view = presenter.getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        view.navigateToOpenAccount(false);
                        return Observable.empty();
                    }
                });
    }

    /**
     * 弹出加载弹窗
     * 弹窗随请求开启而开启
     * 随请求关闭而关闭
     * 随error关闭而关闭
     */
    public static <T, V extends BaseView> ObservableTransformer<T, T> applyLoadingDialog(final BasePresenter<V> basePresenter){
        // The flag belongs to this transformer instance, so every stream composed with the same
        // instance shares it; a second subscription while the dialog is up does not show the
        // dialog again.
        return new ObservableTransformer<T, T>() {
            boolean isShowing;
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The dialog opens when the stream is subscribed, before any request work starts.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        V view = basePresenter.getView();
                        if(view != null && !isShowing){
                            isShowing = true;
                            view.showLoadingDialog();
                        }
                    }
                }).doOnNext(new Consumer<T>() {
                    // Hides the dialog on the first item; for a stream with several items, later
                    // items find the flag false and do nothing.
                    @Override
                    public void accept(T t) throws Exception {
                        V view = basePresenter.getView();
                        if(view != null && isShowing){
                            isShowing = false;
                            view.hideLoadingDialog();
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    // An error hides the dialog if no item has hidden it already.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        V view = basePresenter.getView();
                        if(view != null && isShowing){
                            isShowing = false;
                            view.hideLoadingDialog();
                        }
                    }
                }).doOnComplete(new Action() {
                    // Completion covers streams that end with no item, such as the empty results
                    // of the gates above.
                    @Override
                    public void run() throws Exception {
                        V view = basePresenter.getView();
                        if(view != null && isShowing){
                            isShowing = false;
                            view.hideLoadingDialog();
                        }
                    }
                });
            }
        };
    }
}
