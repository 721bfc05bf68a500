/*
 * Holds one process-wide DataManager that exposes the three typed stores. init must run before
 * getInstance is used, or callers get null.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data;

public abstract class DataManager<Account extends AccountInfoRepo, Cache extends CacheRepo, Config extends ConfigRepo> {
    /**
     * Volatile so that a manager set by init on one thread is seen by readers on other threads.
     */
    private volatile static DataManager instance;

    public synchronized static void init(DataManager infoDataRepo) {
        instance = infoDataRepo;
    }

    public static DataManager getInstance() {
        return instance;
    }


    public abstract Account getAccountInfoRepo();

    public abstract Cache getCacheRepo();

    public abstract Config getConfigRepo();

}
