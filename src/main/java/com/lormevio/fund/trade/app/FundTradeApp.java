/*
 * Puts the app's storage and router into the library before the library's start-up runs, and keeps
 * the Application instance for get().
 */
package com.lormevio.fund.trade.app;

import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.router.RouterManager;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.trade.function.storage.AppDataManager;
import com.lormevio.fund.trade.router.FundRouter;

/**
 * The app's Application: hands the app's storage to the library and registers the app's router
 * before the library starts.
 */
public class FundTradeApp extends BaseApplication {

    /**
     * One router for the whole process.
     */
    private static final FundRouter ROUTER = new FundRouter();

    private static FundTradeApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static FundTradeApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set first so code run during start-up can reach it.
        instance = this;
        // BaseApplication.onCreate reads DataManager, so the app's storage goes in first.
        DataManager.init(AppDataManager.getInstance());
        // Registered before super.onCreate, so the router is in place while BaseApplication
        // starts.
        RouterManager.register(ROUTER);
        super.onCreate();
    }
}
