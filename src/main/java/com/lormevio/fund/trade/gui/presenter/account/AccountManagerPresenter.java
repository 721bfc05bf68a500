/*
 * Drives the account management screen: uploading a new avatar, loading the user's profile and
 * saving edited profile fields. Each public method first checks that a view is attached, then
 * builds any request with createBaseReq and subscribes to a UserApi call on the schedulers from
 * RxJavaUtil. The avatar path depends on whether the account is open. Open accounts upload the
 * image and then store the returned link on the customer record; other accounts only copy the
 * image into the app cache and remember its local path. Every subscriber rechecks the view before
 * touching it, since a response can arrive after the view has been detached.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import android.net.Uri;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.CustomerParam;
import com.lormevio.fund.trade.api.param.account.ModifyUserInfoParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.exception.ApiException;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.UploadPicBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.gui.contract.account.AccountManageContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.FileUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields of its own; each call builds its own request and subscriber.
 */
public class AccountManagerPresenter extends BasePresenterImpl<AccountManageContract.View>
        implements AccountManageContract.Presenter {

    /**
     * The view receives the original uri together with the resulting link or cache path, so the
     * screen can show the picked image in either branch.
     */
    @Override
    public void uploadAvatar(final Uri uri) {
        if (getView() == null) {
            return;
        }
        getView().showLoadingDialog();
        // uri.getPath() is used directly as a file system path, both for the upload and for the
        // cache copy.
        final File file = new File(uri.getPath());
        // Starting from Observable.just of the open-account flag lets both branches run as one
        // chain with a single subscriber and lifecycle binding. The flag is read once, at call
        // time.
        Observable.just(getView().isAccountOpen())
                .flatMap(new Function<Boolean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The whole file becomes one multipart part named "file", which
                            // carries the file's own name.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                                    file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                                    requestBody);
                            // Holder for the uploaded link, read later by the nested map after
                            // setCustomer returns. It is cleared before each add, so it holds at
                            // most one entry.
                            final List<String> avatarLink = new ArrayList<String>();
                            // The first request uploads the image. handHttpResult turns its
                            // HttpResult into the list of uploaded pictures.
                            return ApiFactory.getNetApi(UserApi.class)
                                    .uploadAvatar("customer", part, "00")
                                    .compose(RxJavaUtil.<HttpResult<List<UploadPicBean>>>applySchedulers())
                                    .map(RxJavaUtil.<List<UploadPicBean>>handHttpResult())
                                    .flatMap(new Function<List<UploadPicBean>, ObservableSource<String>>() {
                                        @Override
                                        public ObservableSource<String> apply(List<UploadPicBean> list)
                                                throws Exception {
                                            // An empty list, or an empty link on the first
                                            // element, ends the chain with an ApiException so the
                                            // subscriber's onError runs. Only the first element is
                                            // ever used.
                                            if (ListUtil.isEmpty(list)) {
                                                throw new ApiException("1", "上传失败");
                                            }
                                            UploadPicBean uploadPicBean = list.get(0);
                                            if (StringUtil.isEmpty(uploadPicBean.getLink())) {
                                                getView().hideLoadingDialog();
                                                throw new ApiException("1", "上传失败");
                                            }
                                            // The second request writes the new link as the
                                            // customer's icon path, keyed by the view's client id.
                                            BaseReq<CustomerParam> baseReq = createBaseReq();
                                            CustomerParam customerParam = new CustomerParam();
                                            customerParam.setClientid(getView().getClientId());
                                            customerParam.setIconpath(uploadPicBean.getLink());
                                            avatarLink.clear();
                                            avatarLink.add(uploadPicBean.getLink());
                                            baseReq.setData(customerParam);
                                            return ApiFactory.getNetApi(UserApi.class)
                                                    .setCustomer(baseReq)
                                                    .compose(RxJavaUtil.<HttpResult>applySchedulers())
                                                    .map(new Function<HttpResult, String>() {
                                                        @Override
                                                        public String apply(HttpResult httpResult)
                                                                throws Exception {
                                                            // When the customer record is updated, the locally
                                                            // cached avatar file is deleted and its stored path
                                                            // cleared, and the uploaded link is emitted.
                                                            // Otherwise the server message is raised as an
                                                            // ApiException.
                                                            if (httpResult.isSuccess() && !ListUtil.isEmpty(
                                                                    avatarLink)) {
                                                                String filePath = DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
                                                                File file = new File(filePath);
                                                                if (file.exists()) {
                                                                    file.delete();
                                                                }
                                                                DataManager.getInstance().getCacheRepo().saveLocalAvatarUrl(null);
                                                                return avatarLink.get(0);
                                                            } else {
                                                                throw new ApiException("1", httpResult.getMsg());
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                        } else {
                            // Accounts that are not yet open keep the avatar only on the device.
                            // The copy's name is the client id, then the current millis, then
                            // "_cache_avatar.jpg", so client C1 at 1234 ms gives
                            // C11234_cache_avatar.jpg in the cache directory, and each pick gets a
                            // new file.
                            File cacheFile = new File(FileManager.getInstance().getCacheDir()
                                    , getView().getClientId()
                                    + System.currentTimeMillis()
                                    + "_cache_avatar.jpg");
                            FileUtil.copyFile(file, cacheFile);
                            // The absolute path goes through Uri.parse and back to a string, is
                            // saved as the local avatar url and is emitted as the result. In this
                            // branch onNext therefore receives a local path, not a server link.
                            String s = Uri.parse(cacheFile.getAbsolutePath()).toString();
                            DataManager.getInstance().getCacheRepo().saveLocalAvatarUrl(s);
                            return Observable.just(s);
                        }
                    }
                })
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (AccountManagerPresenter.this.getView() == null) {
                            return;
                        }
                        // Any non-empty string, whether a server link or a local path, counts as
                        // success. An empty one is reported through onUploadFail.
                        if (!StringUtil.isEmpty(s)) {
                            AccountManagerPresenter.this.getView().onUploadSuccess(uri, s);
                        } else {
                            AccountManagerPresenter.this.getView().onUploadFail(s);
                        }
                        // The dialog is hidden after either callback. Errors hide it in onError
                        // instead.
                        AccountManagerPresenter.this.getView().hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (AccountManagerPresenter.this.getView() == null) {
                            return;
                        }
                        AccountManagerPresenter.this.getView().hideLoadingDialog();
                    }
                });
    }

    /**
     * Without an open account, only the not-open layout is set up and no request is sent.
     * Otherwise the opened layout is shown at once and the profile is fetched for the view's
     * client id.
     */
    @Override
    public void loadAccountData() {
        AccountManageContract.View view = getView();
        if (view == null) {
            return;
        }
        if (!getView().isAccountOpen()) {
            getView().setUpViewsNotOpenAccount();
        } else {
            view.showLoadingDialog();
            getView().setUpViewsAccountOpened();
            BaseReq<String> baseReq = createBaseReq();
            baseReq.setData(view.getClientId());
            ApiFactory.getNetApi(UserApi.class)
                    .getUserInfoData(baseReq)
                    .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                    .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                    .compose(this.bindToLifecycle())
                    .subscribe(new BaseObserver<UserInfoBean>(getView()) {
                        @Override
                        public void onNext(UserInfoBean userInfoBean) {
                            super.onNext(userInfoBean);
                            if (AccountManagerPresenter.this.getView() == null) {
                                return;
                            }
                            // A null bean leaves the view untouched.
                            if (userInfoBean == null) {
                                return;
                            }
                            AccountManagerPresenter.this.getView().onLoadAccountDataSuccess(userInfoBean);
                            AccountManagerPresenter.this.getView().hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (AccountManagerPresenter.this.getView() == null) {
                                return;
                            }
                            AccountManagerPresenter.this.getView().hideLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Reads seven values from the view at call time, six profile fields plus the client id, and
     * sends them together in one ModifyUserInfoParam.
     */
    @Override
    public void modifyUserInfo() {
        if (getView() == null) {
            return;
        }
        getView().showLoadingDialog();
        BaseReq<ModifyUserInfoParam> baseReq = createBaseReq();
        ModifyUserInfoParam param = new ModifyUserInfoParam();
        param.setAddres(getView().getPresentAddress());
        param.setClientid(getView().getClientId());
        param.setDegreecode(getView().getEducationDegreeCode());
        param.setEmail(getView().getEmail());
        param.setMarriagestatus(getView().getMaritalStatusCode());
        param.setProfessioncode(getView().getOccupationCode());
        param.setZipcode(getView().getPostalCode());
        baseReq.setData(param);

        // Unlike loadAccountData, this chain does not map through handHttpResult. A non-success
        // HttpResult therefore reaches onNext and is reported to modifyFail with its server
        // message.
        ApiFactory.getNetApi(UserApi.class)
                .modifyUserInfo(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult> bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (AccountManagerPresenter.this.getView() == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            AccountManagerPresenter.this.getView().modifySuccess();
                        } else {
                            AccountManagerPresenter.this.getView().modifyFail(httpResult.getMsg());
                        }
                        AccountManagerPresenter.this.getView().hideLoadingDialog();
                    }

                    // On a transport or parsing error the dialog is only closed here; the view
                    // gets neither modifySuccess nor modifyFail.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (AccountManagerPresenter.this.getView() == null) {
                            return;
                        }
                        AccountManagerPresenter.this.getView().hideLoadingDialog();
                    }
                });
    }
}
