/*
 * Pairs a splash presenter with its view: the presenter loads splash images and can stop a
 * countdown, and the view shows the image, the remaining seconds, click handling and the status
 * bar theme.
 */
package com.lormevio.fund.trade.gui.contract.home;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface SplashContract {

    interface Presenter extends BasePresenter<View> {
        void loadSplashImages();

        void stopCountDown();
    }

    interface View extends BaseView {
        void finishActivity();

        void loadImage(String url);

        void updateCountTime(Long second);

        void setupClickEvent(String url);

        float getScreenScale();

        void setStatusBarDarkTheme();

        void setStatusBarLightTheme();
    }
}
