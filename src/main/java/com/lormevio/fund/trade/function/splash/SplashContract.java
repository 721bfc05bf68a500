/*
 * The MVP contract for the splash screen: the presenter loads images and runs the countdown, and
 * the view renders them and handles navigation.
 */
package com.lormevio.fund.trade.function.splash;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface SplashContract {
    interface View extends BaseView {

        float getScreenScale();

        void setStatusBarDarkTheme();

        void setStatusBarLightTheme();

        void finishActivity();

        void loadImage(String imgUrl);

        /**
         * Receives the remaining seconds, from 3 down to 0.
         */
        void updateCountTime(Long countTime);

        void setupClickEvent(String linkUrl);
    }

    interface Presenter extends BasePresenter<View> {

        void loadSplashImages(boolean show);

        void stopCountDown();
    }
}
