/*
 * Holds the app's one set of storage repos for account info, cache and config. Each is an
 * app-level wrapper around a library repo, and each library repo sits on its own
 * SharedPreferenceDataRepo with a distinct name and Context.MODE_PRIVATE. The instance is created
 * eagerly when the class is initialised, and the field initialisers call FundTradeApp.get() at
 * that moment, so that call must already return a usable context before AppDataManager is first
 * touched.
 */
package com.lormevio.fund.trade.function.storage;

import android.content.Context;

import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.data.impl.AccountInfoRepoImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.impl.CacheRepoImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.impl.ConfigRepoImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.impl.SharedPreferenceDataRepo;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.function.storage.impl.AppAccountInfoRepoImpl;
import com.lormevio.fund.trade.function.storage.impl.AppCacheRepoImpl;
import com.lormevio.fund.trade.function.storage.impl.AppConfigRepoImpl;

/**
 * desc: 用来管理app存储的数据
 */
public class AppDataManager extends DataManager<AppAccountInfoRepo, AppCacheRepo, AppConfigRepo> {

    private static final AppDataManager instance = new AppDataManager();

    private final AppCacheRepo appCacheRepo = new AppCacheRepoImpl(new CacheRepoImpl(new SharedPreferenceDataRepo(FundTradeApp.get(), "sp_cache", Context.MODE_PRIVATE)));
    private final AppAccountInfoRepo appAccountInfoRepo = new AppAccountInfoRepoImpl(new AccountInfoRepoImpl(new SharedPreferenceDataRepo(FundTradeApp.get(), "fund_trade_sp", Context.MODE_PRIVATE)));
    private final AppConfigRepo appConfigRepo = new AppConfigRepoImpl(new ConfigRepoImpl(new SharedPreferenceDataRepo(FundTradeApp.get(), "sp_config", Context.MODE_PRIVATE)));

    /**
     * Private, so the eagerly built instance is the only one and the three repos are constructed
     * once per class loader.
     */
    private AppDataManager() {
    }

    public static AppDataManager getInstance() {
        return instance;
    }

    /**
     * Each getter returns the same object on every call, so all callers share one repo and any
     * listeners registered on it.
     */
    @Override
    public AppAccountInfoRepo getAccountInfoRepo() {
        return appAccountInfoRepo;
    }

    @Override
    public AppCacheRepo getCacheRepo() {
        return appCacheRepo;
    }

    @Override
    public AppConfigRepo getConfigRepo() {
        return appConfigRepo;
    }
}
