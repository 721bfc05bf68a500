/*
 * Declares an image save flow: the presenter saves a URL under a given name, and the view supplies
 * an Android Context and receives the saved file path.
 */
package com.lormevio.fund.trade.gui.contract.image;

import android.content.Context;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ImageDetailContract {

    interface Presenter extends BasePresenter<View> {

        void saveImage(String url, String name);
    }

    interface View extends BaseView {

        Context getContext();

        void onSaveImageSuccess(String filePath);
    }
}
