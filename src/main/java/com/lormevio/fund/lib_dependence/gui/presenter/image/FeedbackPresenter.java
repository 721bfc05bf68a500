/*
 * Submits user feedback in two chained network steps: the picked image files become multipart
 * parts and are uploaded first, and the returned picture links are then joined into the feedback
 * request. The upload must finish before the feedback call, because the feedback's image field is
 * built from the upload's results. The view supplies the pictures, contact, question text, MAC
 * address and phone, and is read through getView() at several steps, each of which checks for null
 * since the view can detach while requests run. The final server result is reported back to the
 * view as success or failure with the server's message.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.image;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.mine.FeedbackParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.UploadPicBean;
import com.lormevio.fund.lib_dependence.gui.contract.image.FeedbackContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenterImpl<FeedbackContract.View> implements FeedbackContract.Presenter {


    @Override
    public void submitFeedbackInfo() {
        Observable.create(new ObservableOnSubscribe<List<MultipartBody.Part>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MultipartBody.Part>> emitter) throws Exception {
                // With no view, nothing is emitted, so neither the upload nor the feedback request
                // is made.
                if (getView() == null) return;
                ArrayList<ImagePickerPresenter.ImageInfo> feedbackPics = getView().getFeedbackPics();
                List<MultipartBody.Part> parts = new ArrayList<>();
                if (!ListUtil.isEmpty(feedbackPics)) {
                    for (ImagePickerPresenter.ImageInfo imageInfo : feedbackPics) {
                        File file = new File(imageInfo.getPath());
                        // Each picked image becomes its own part under the form field "file",
                        // named after the file on disk.
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), body);
                        parts.add(formData);
                    }
                }
                // The list is emitted even when empty, so the next step decides whether an upload
                // is needed.
                emitter.onNext(parts);
                emitter.onComplete();
            }
        })
                .flatMap(new Function<List<MultipartBody.Part>, ObservableSource<List<UploadPicBean>>>() {
                    @Override
                    public ObservableSource<List<UploadPicBean>> apply(List<MultipartBody.Part> parts) throws Exception {
                        // Without pictures the upload is skipped and an empty list is passed on,
                        // so feedback is still sent, just without image links.
                        if (ListUtil.isEmpty(parts)) {
                            return Observable.just(Collections.<UploadPicBean>emptyList());
                        }

                        // All parts go up in one request; per the declared types, handHttpResult
                        // turns the HttpResult wrapper into its list of uploaded pictures.
                        return ApiFactory.getNetApi(UserApi.class)
                                .uploadPics("customer", parts, "00")
                                .compose(RxJavaUtil.<HttpResult<List<UploadPicBean>>>applySchedulers())
                                .map(RxJavaUtil.<List<UploadPicBean>>handHttpResult());

                    }
                })
                .flatMap(new Function<List<UploadPicBean>, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(List<UploadPicBean> picBeans) throws Exception {
                        // If the view went away during the upload, the empty source completes the
                        // chain without sending feedback.
                        if (getView() == null)
                            return Observable.empty();
                        BaseReq<FeedbackParam> baseReq = createBaseReq();
                        FeedbackParam data = new FeedbackParam();
                        data.setContactinfo(getView().getContact());
                        String questionContent = getView().getQuestionContent();
                        // A null or empty question is sent as an empty string rather than null.
                        data.setQuestiondec(StringUtil.isEmpty(questionContent) ? "" : questionContent);
                        data.setEntrustway("3");
                        data.setMacid(getView().getMacAddress());
                        data.setPhone(getView().getPhone());
                        // Links are comma-joined with no trailing comma: links a, b, c give
                        // "a,b,c", since the separator is skipped after the last index. With no
                        // pictures, the image source is never set.
                        if (!ListUtil.isEmpty(picBeans)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < picBeans.size(); i++) {
                                stringBuilder.append(picBeans.get(i).getLink());
                                if (i != picBeans.size() - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            data.setImgsource(stringBuilder.toString());
                        }


                        baseReq.setData(data);

                        return ApiFactory.getNetApi(UserApi.class)
                                .feedback(baseReq)
                                .compose(RxJavaUtil.<HttpResult>applySchedulers());
                    }
                })
                .compose(this.<HttpResult>applyLoadingDialog())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // BaseObserver's own handling runs before the outcome is dispatched to the
                        // view.
                        super.onNext(httpResult);
                        if (getView() == null)
                            return;
                        // A response can arrive normally yet still be a failure; only isSuccess
                        // decides which callback the view gets.
                        if (httpResult.isSuccess()) {
                            getView().onSubmitSuccess();
                        } else {
                            getView().onSubmitFail(httpResult.getMsg());
                        }
                    }
                });
    }

}
