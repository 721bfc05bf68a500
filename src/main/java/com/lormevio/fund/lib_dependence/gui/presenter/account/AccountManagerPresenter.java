/*
 * Drives the account screen: uploading an avatar, loading the user's profile and saving profile
 * edits. Each action returns early when no view is attached, shows the view's loading dialog, and
 * sends its work through applySchedulers and bindToLifecycle. The observers re-check the view
 * before touching it, since it may be detached by the time a response arrives, and hide the dialog
 * on success and on error. The avatar path branches on whether the account is open: an open
 * account uploads the image and then saves its server link on the customer record, otherwise a
 * local copy is cached and its path stored.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import android.net.Uri;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.CustomerParam;
import com.lormevio.fund.lib_dependence.api.param.account.ModifyUserInfoParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.exception.ApiException;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.UploadPicBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.account.AccountManageContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.FileUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountManagerPresenter extends BasePresenterImpl<AccountManageContract.View>
         implements AccountManageContract.Presenter{

    @Override
    public void uploadAvatar(final Uri fileUri) {
        if (getView() == null) {
            return;
        }
        getView().showLoadingDialog();
        // The Uri's path is used directly as a filesystem path, so the Uri must point at a real
        // local file.
        final File file = new File(fileUri.getPath());
        // isAccountOpen is read once, while the chain is being built, and that single value
        // selects the remote or the local branch.
        Observable.just(getView().isAccountOpen())
                .flatMap(new Function<Boolean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Boolean isOpenAccount) throws Exception {
                        if (isOpenAccount) {//开户，调用接口上传头像
                            RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The image is sent as a multipart part under the form field name
                            // file, keeping the local file name.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
                            // A final list is used as a mutable holder, because the anonymous
                            // functions can only capture final locals; it carries the uploaded
                            // link from the upload step into the setCustomer result mapping.
                            final List<String> avatarLink = new ArrayList<>();
                            return ApiFactory.getNetApi(UserApi.class)
                                    .uploadAvatar("customer", part, "00")
                                    .compose(RxJavaUtil.<HttpResult<List<UploadPicBean>>>applySchedulers())
                                    .map(RxJavaUtil.<List<UploadPicBean>>handHttpResult())
                                    .flatMap(new Function<List<UploadPicBean>, ObservableSource<String>>() {
                                        @Override
                                        public ObservableSource<String> apply(List<UploadPicBean> uploadPicBeen) throws Exception {
                                            // An empty response list becomes an ApiException,
                                            // which ends in onError and hides the loading dialog.
                                            if (ListUtil.isEmpty(uploadPicBeen)) {
                                                throw new ApiException("1", "上传失败");
                                            }
                                            // Only the first returned entry is used; any further
                                            // entries are ignored.
                                            UploadPicBean uploadPicBean = uploadPicBeen.get(0);
                                            if (StringUtil.isEmpty(uploadPicBean.getLink())) {
                                                getView().hideLoadingDialog();
                                                throw new ApiException("1", "上传失败");
                                            }
                                            // Second request: the customer record is updated with
                                            // the client id and the new link as its icon path, so
                                            // the avatar is stored server-side.
                                            BaseReq<CustomerParam> baseReq = createBaseReq();
                                            CustomerParam customerParam = new CustomerParam();
                                            customerParam.setClientid(getView().getClientId());
                                            customerParam.setIconpath(uploadPicBean.getLink());
                                            // Clearing before adding keeps at most one link in the
                                            // holder, so index 0 below is always the link from
                                            // this upload.
                                            avatarLink.clear();
                                            avatarLink.add(uploadPicBean.getLink());
                                            baseReq.setData(customerParam);
                                            return ApiFactory.getNetApi(UserApi.class)
                                                    .setCustomer(baseReq)
                                                    .compose(RxJavaUtil.<HttpResult>applySchedulers())
                                                    .map(new Function<HttpResult, String>() {
                                                        @Override
                                                        public String apply(HttpResult httpResult) throws Exception {
                                                            // On success, the old local cached avatar file is
                                                            // deleted and its stored path cleared, since the
                                                            // server link replaces it. Otherwise the server
                                                            // message is raised as an error.
                                                            if (httpResult.isSuccess()) {
                                                                if (!ListUtil.isEmpty(avatarLink)) {
                                                                    //删除本地缓存头像
                                                                    String localAvatarUrl = DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
                                                                    File fileOld = new File(localAvatarUrl);
                                                                    if (fileOld.exists()){
                                                                        fileOld.delete();
                                                                    }
                                                                    // The stored local path is cleared so later reads no
                                                                    // longer point at the deleted cache file.
                                                                    DataManager.getInstance().getCacheRepo().saveLocalAvatarUrl(null);
                                                                    return avatarLink.get(0);
                                                                }
                                                            }
                                                            throw new ApiException("1", httpResult.getMsg());
                                                        }
                                                    });
                                        }
                                    });
                        } else {//未开户，更新缓存目录的user头像路径
                            // The name is the client id, then the current time in milliseconds,
                            // then a fixed suffix; client abc at time 1000 gives
                            // abc1000_cache_avatar.jpg, so each pick writes a new file instead of
                            // overwriting the last.
                            File avatar = new File(FileManager.getInstance().getCacheDir(), getView().getClientId() + System.currentTimeMillis() + "_cache_avatar.jpg");
                            // This branch applies no schedulers, so the copy runs on the thread
                            // that subscribes.
                            FileUtil.copyFile(file, avatar);
                            String avatarUri = Uri.parse(avatar.getAbsolutePath()).toString();
                            DataManager.getInstance().getCacheRepo().saveLocalAvatarUrl(avatarUri);
                            // The emitted value is the local path, which onNext below treats like
                            // a server link.
                            return Observable.just(avatarUri);
                        }
                    }
                })
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()){

                    @Override
                    public void onNext(String value) {
                        super.onNext(value);
                        if (getView() == null) {
                            return;
                        }
                        // A non-empty value reports success with both the picked Uri and the
                        // resulting link or path; an empty one reports failure.
                        if (!StringUtil.isEmpty(value)) {
                            getView().onUploadSuccess(fileUri, value);
                        } else {
                            getView().onUploadFail(value);
                        }
                        getView().hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        // Errors from either branch, including the ApiExceptions above, end here,
                        // so the dialog is hidden on every failure.
                        getView().hideLoadingDialog();
                    }

                });
    }

    @Override
    public void loadAccountData() {
        AccountManageContract.View view = getView();
        if (view == null) {
            return;
        }
        // Without an open account only the views are set up; no request is made and no loading
        // dialog is shown.
        if (!getView().isAccountOpen()) {//未开户
            getView().setUpViewsNotOpenAccount();
        } else {//已开户
            view.showLoadingDialog();
            getView().setUpViewsAccountOpened();

            // The request carries only the client id, and handHttpResult below unwraps the result
            // into a UserInfoBean.
            BaseReq<String> baseReq = createBaseReq();
            baseReq.setData(view.getClientId());
            ApiFactory.getNetApi(UserApi.class)
                    .getUserInfoData(baseReq)
                    .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                    .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                    .compose(this.<UserInfoBean>bindToLifecycle())
                    .subscribe(new BaseObserver<UserInfoBean>(getView()){
                        @Override
                        public void onNext(UserInfoBean value) {
                            super.onNext(value);
                            if (getView() == null || value == null) {
                                return;
                            }
                            getView().onLoadAccountDataSuccess(value);
                            getView().hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() == null) {
                                return;
                            }
                            getView().hideLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void modifyUserInfo() {
        if (getView() == null) {
            return;
        }
        getView().showLoadingDialog();
        BaseReq<ModifyUserInfoParam> baseReq = createBaseReq();
        // Each field is read from the current form state on the view, so the values sent are
        // whatever is shown when this is called.
        ModifyUserInfoParam modifyUserInfoParam = new ModifyUserInfoParam();
        modifyUserInfoParam.setAddres(getView().getPresentAddress());
        modifyUserInfoParam.setClientid(getView().getClientId());
        modifyUserInfoParam.setDegreecode(getView().getEducationDegreeCode());
        modifyUserInfoParam.setEmail(getView().getEmail());
        modifyUserInfoParam.setMarriagestatus(getView().getMaritalStatusCode());
        modifyUserInfoParam.setProfessioncode(getView().getOccupationCode());
        modifyUserInfoParam.setZipcode(getView().getPostalCode());
        baseReq.setData(modifyUserInfoParam);

        // No handHttpResult step is applied, so a non-success result reaches onNext and is
        // reported through modifyFail with the server message rather than through onError.
        ApiFactory.getNetApi(UserApi.class)
                .modifyUserInfo(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()){
                    @Override
                    public void onNext(HttpResult value) {
                        super.onNext(value);
                        if (getView() == null) {
                            return;
                        }
                        if (value.isSuccess()) {
                            getView().modifySuccess();
                        } else {
                            getView().modifyFail(value.getMsg());
                        }
                        getView().hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoadingDialog();
                    }
                });
    }
}
