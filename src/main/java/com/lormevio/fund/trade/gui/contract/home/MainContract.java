/*
 * Declares the home screen's view-only contract, covering status bar styling and a check for
 * whether the mine fragment is showing.
 */
package com.lormevio.fund.trade.gui.contract.home;

import com.lormevio.fund.trade.gui.view.BaseView;

public interface MainContract {

    interface View extends BaseView {
        void updateStatusBar(boolean current);

        boolean getStatusBarDarkModeWhenMineShowing(boolean current);

        boolean isMineFragmentShowing();
    }
}
