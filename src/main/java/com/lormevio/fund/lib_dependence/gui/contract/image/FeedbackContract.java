/*
 * Defines the feedback screen's presenter and view pair. submitFeedbackInfo takes no parameters
 * and returns nothing. The View getters are the only shown source of the pictures, question text,
 * phone and contact. The result comes back only through onSubmitSuccess, or through onSubmitFail
 * with a message.
 */
package com.lormevio.fund.lib_dependence.gui.contract.image;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.ArrayList;

/**
 * @description: 意见反馈代理
 */
public interface FeedbackContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 提交反馈信息
         */
        void submitFeedbackInfo();
    }

    interface View extends BaseView {

        /**
         * 获取反馈图片的路径
         * @return
         */
        ArrayList<ImagePickerPresenter.ImageInfo> getFeedbackPics();

        /**
         * 获取反馈问题描述
         * @return
         */
        String getQuestionContent();
        /**
         * 获取反馈手机号
         * @return
         */
        String getPhone();
        /**
         * 获取反馈联系方式
         * @return
         */
        String getContact();

        /**
         * 反馈之后更新UI
         */
        void onSubmitSuccess();

        /**
         * 提交失败
         * @param failMessage 失败信息
         */
        void onSubmitFail(String failMessage);
    }

}
