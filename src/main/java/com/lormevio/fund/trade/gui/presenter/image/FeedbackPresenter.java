/*
 * Submits a user feedback form with optional pictures as one reactive chain. The first stage reads
 * the picked images from the view and wraps each file as a multipart part. The second uploads
 * those parts, or passes an empty list on when there are none. The third builds the feedback
 * request from the view's fields plus the returned image links and sends it. The loading dialog
 * and lifecycle binding wrap the whole chain, and the view hears of success only when the final
 * response arrives while it is still attached.
 */
package com.lormevio.fund.trade.gui.presenter.image;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.mine.FeedbackParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.UploadPicBean;
import com.lormevio.fund.trade.gui.contract.image.FeedbackContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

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
            public void subscribe(ObservableEmitter<List<MultipartBody.Part>> e) throws Exception {

                // If the view is already detached when the chain is subscribed, no list is emitted
                // here, so none of the later stages run.
                if (getView() == null)
                    return;

                ArrayList<ImagePickerPresenter.ImageInfo> imageInfo = getView().getFeedbackPics();
                List<MultipartBody.Part> parts = new ArrayList<>();

                if (!ListUtil.isEmpty(imageInfo)) {
                    for (ImagePickerPresenter.ImageInfo info : imageInfo) {

                        // Each picked image is read from its stored file path, and every part uses
                        // the same form field name, so the files go up as repeated values of one
                        // field.
                        File file = new File(info.getPath());
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                        MultipartBody.Part partFormData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        parts.add(partFormData);
                    }
                }

                // An empty list is still emitted when no images were picked, so the feedback
                // itself is still sent, just without pictures.
                e.onNext(parts);
                e.onComplete();
            }
        }).flatMap(new Function<List<MultipartBody.Part>, ObservableSource<List<UploadPicBean>>>() {
            @Override
            public ObservableSource<List<UploadPicBean>> apply(List<MultipartBody.Part> parts) throws Exception {

                // Skipping the upload call when there are no parts means a text-only submission
                // makes only the feedback request.
                if (ListUtil.isEmpty(parts)) {
                    return Observable.just(Collections.<UploadPicBean>emptyList());
                }

                return ApiFactory.getNetApi(UserApi.class).uploadPics("customer", parts, "00").compose(RxJavaUtil.<HttpResult<List<UploadPicBean>>>applySchedulers())
                        .map(RxJavaUtil.<List<UploadPicBean>>handHttpResult());
            }
        }).flatMap(new Function<List<UploadPicBean>, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(List<UploadPicBean> list) throws Exception {

                // Returning an empty source ends the chain with no feedback request and no success
                // callback when the view has gone.
                if (getView() == null)
                    return Observable.empty();

                BaseReq<FeedbackParam> baseReq = createBaseReq();
                FeedbackParam ret5002003 = new FeedbackParam();
                ret5002003.setContactinfo(getView().getContact());
                String content = getView().getQuestionContent();
                // A null or empty question text is sent as an empty string rather than null.
                ret5002003.setQuestiondec(StringUtil.isEmpty(content) ? "" : content);
                ret5002003.setEntrustway("3");
                ret5002003.setMacid(getView().getMacAddress());
                ret5002003.setPhone(getView().getPhone());

                // Links are joined with commas and no trailing separator, so links a, b and c give
                // "a,b,c"; with no uploaded images the image source field is not set at all.
                if (!ListUtil.isEmpty(list)) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        builder.append(list.get(i).getLink());
                        if (i != list.size() - 1) {
                            builder.append(",");
                        }
                    }
                    ret5002003.setImgsource(builder.toString());
                }
                baseReq.setData(ret5002003);
                return ApiFactory.getNetApi(UserApi.class).feedback(baseReq).compose(RxJavaUtil.<HttpResult>applySchedulers());
            }
        })
                .compose(this.<HttpResult>applyLoadingDialog())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult ret5002003) {
                        super.onNext(ret5002003);

                        if (getView() == null)
                            return;

                        getView().onSubmitSuccess();
                    }
                });
    }
}
