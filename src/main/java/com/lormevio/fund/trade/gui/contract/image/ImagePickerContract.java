/*
 * Declares an image picker flow in which the presenter loads either all images or those under one
 * path, given a Context, and the view receives the resulting ImageInfo list.
 */
package com.lormevio.fund.trade.gui.contract.image;

import android.content.Context;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface ImagePickerContract {

    interface View extends BaseView {

        void onGetImageInfoList(List<ImagePickerPresenter.ImageInfo> imageInfoList);
    }

    /**
     * Generic over the view type V, so a presenter can be bound to any sub-interface of View, not
     * only View itself.
     */
    interface Presenter<V extends View> extends BasePresenter<V> {

        void loadAllImages(Context context);

        void loadImagesByPath(Context context, String path);

    }
}
