/*
 * Listens on the event bus for login and logout events. While the view reports that the third tab
 * is showing, it asks the view to restyle the status bar with the dark mode derived from the new
 * login state.
 */
package com.lormevio.fund.trade.function.main;

import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;

import org.greenrobot.eventbus.Subscribe;

public class MainPresenter extends BasePresenterImpl<MainContract.View>{
    @Subscribe
    public void onLogin(LoginEvent event){
        MainContract.View view=getView();
        // If no view is attached, the event does nothing.
        if (view==null){return;}
        if (view.isMineFragmentShowing()){
            view.updateStatusBar(view.getStatusBarDarkModeWhenMineShowing(true));
        }
    }

    @Subscribe
    public void onLogout(LogoutEvent event){
        MainContract.View view=getView();
        if (view==null){return;}
        if (view.isMineFragmentShowing()){
            view.updateStatusBar(view.getStatusBarDarkModeWhenMineShowing(false));
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
