package com.lormevio.fund.trade.function.main;

import com.lormevio.fund.lib_dependence.gui.view.BaseView;

/**
 * Lets MainPresenter query which tab is shown and ask MainActivity to restyle the status bar
 * without depending on the activity class.
 */
public interface MainContract {
    interface View extends BaseView{
        /**
         * 返回当前展示的Fragment是否是MineFragment
         * @return 是否满足条件
         */
        boolean isMineFragmentShowing();

        /**
         * 由Presenter回调status bar的变更
         * @param darkMode 是否是深色模式
         */
        void updateStatusBar(boolean darkMode);

        /**
         * 获取应该展示的statue bar的样式（深色、浅色）
         * @param isLogin 是否是登录状态
         * @return 是否应该展示为深色
         */
        boolean getStatusBarDarkModeWhenMineShowing(boolean isLogin);
    }
}
