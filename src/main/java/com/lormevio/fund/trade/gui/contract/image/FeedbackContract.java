/*
 * Defines feedback submission: submitFeedbackInfo takes no parameters, while the view exposes the
 * question text, contact, phone and picked pictures as getters and receives either success or a
 * failure message.
 */
package com.lormevio.fund.trade.gui.contract.image;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.ArrayList;

public interface FeedbackContract {

    interface Presenter extends BasePresenter<View> {
        void submitFeedbackInfo();
    }

    interface View extends BaseView {

        void onSubmitSuccess();

        void onSubmitFail(String message);

        ArrayList<ImagePickerPresenter.ImageInfo> getFeedbackPics();

        String getQuestionContent();

        String getContact();

        String getPhone();
    }
}
