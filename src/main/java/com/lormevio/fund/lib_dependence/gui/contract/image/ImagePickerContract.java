/*
 * Defines the image picker's presenter and view pair. Both load methods, one for all images and
 * one for a single folder, return nothing. Their result reaches the View as a list of ImageInfo
 * through onGetImageInfoList.
 */
package com.lormevio.fund.lib_dependence.gui.contract.image;

import android.content.Context;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

/**
 * @description: 图片选择器代理层
 */
public interface ImagePickerContract {
    interface View extends BaseView {
        /**
         * 获取图片之后的回调
         */
        void onGetImageInfoList(List<ImagePickerPresenter.ImageInfo> imageInfoList);
    }

    /**
     * The Presenter is generic in V, so an implementation can be typed to any View subtype and
     * call that subtype's extra methods.
     */
    interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * 加载所有图片
         * @param context
         */
        void loadAllImages(Context context);

        /**
         * 根据文件夹路径加载图片
         * @param context
         * @param folderId
         */
        void loadImagesByPath(Context context, String folderId);
    }
}
