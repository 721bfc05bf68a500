/*
 * Pairs an image-detail View with a presenter whose only action, saveImage, takes a source URL and
 * a destination path. The View supplies its Context and receives a result string through
 * onSaveImageSuccess.
 */
package com.lormevio.fund.lib_dependence.gui.contract.image;

import android.content.Context;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

/**
 * @description: 查看图片详情代理层
 */
public interface ImageDetailContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 保存图片
         * @param imageUrl 图片地址
         * @param destinationPath 保存地址
         */
        void saveImage(String imageUrl, String destinationPath);
    }

    interface View extends BaseView {
        /**
         * 获取当前UI的Context
         * @return
         */
        Context getContext();

        /**
         * 图片保存成功之后的显示
         * @param result
         */
        void onSaveImageSuccess(String result);
    }

}
