/*
 * Builds one instance of each of the five entity DAOs for a single database and identity-scope
 * type, and exposes them through getters. The constructor first clones each DAO's config from the
 * supplied map and sets up its identity scope. It then creates each DAO bound to this session and
 * registers it under its entity class. clear empties all five identity scopes at once.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import com.lormevio.fund.lib_dependence.bean.db.CompareHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;
import com.lormevio.fund.lib_dependence.bean.db.LabelEntity;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig compareHistoryEntityDaoConfig;
    private final DaoConfig hotInformationEntityDaoConfig;
    private final DaoConfig labelEntityDaoConfig;
    private final DaoConfig searchHistoryEntityDaoConfig;
    private final DaoConfig selfChooseFundEntityDaoConfig;

    private final CompareHistoryEntityDao compareHistoryEntityDao;
    private final HotInformationEntityDao hotInformationEntityDao;
    private final LabelEntityDao labelEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final SelfChooseFundEntityDao selfChooseFundEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned so this session's identity scope is not shared with other sessions
        // built from the same map. The map needs an entry for every DAO class; if one is missing,
        // get returns null and clone throws a NullPointerException.
        compareHistoryEntityDaoConfig = daoConfigMap.get(CompareHistoryEntityDao.class).clone();
        // The caller's scope type decides whether loaded entities are cached and reused within
        // this session.
        compareHistoryEntityDaoConfig.initIdentityScope(type);

        hotInformationEntityDaoConfig = daoConfigMap.get(HotInformationEntityDao.class).clone();
        hotInformationEntityDaoConfig.initIdentityScope(type);

        labelEntityDaoConfig = daoConfigMap.get(LabelEntityDao.class).clone();
        labelEntityDaoConfig.initIdentityScope(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        selfChooseFundEntityDaoConfig = daoConfigMap.get(SelfChooseFundEntityDao.class).clone();
        selfChooseFundEntityDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configs have scopes, because each constructor takes
        // the finished config and this session.
        compareHistoryEntityDao = new CompareHistoryEntityDao(compareHistoryEntityDaoConfig, this);
        hotInformationEntityDao = new HotInformationEntityDao(hotInformationEntityDaoConfig, this);
        labelEntityDao = new LabelEntityDao(labelEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        selfChooseFundEntityDao = new SelfChooseFundEntityDao(selfChooseFundEntityDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession's generic methods find the matching
        // DAO for an entity object.
        registerDao(CompareHistoryEntity.class, compareHistoryEntityDao);
        registerDao(HotInformationEntity.class, hotInformationEntityDao);
        registerDao(LabelEntity.class, labelEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(SelfChooseFundEntity.class, selfChooseFundEntityDao);
    }
    
    public void clear() {
        // After the identity scopes are emptied, later loads read from the database instead of
        // returning cached instances; stored rows are not touched.
        compareHistoryEntityDaoConfig.clearIdentityScope();
        hotInformationEntityDaoConfig.clearIdentityScope();
        labelEntityDaoConfig.clearIdentityScope();
        searchHistoryEntityDaoConfig.clearIdentityScope();
        selfChooseFundEntityDaoConfig.clearIdentityScope();
    }

    public CompareHistoryEntityDao getCompareHistoryEntityDao() {
        return compareHistoryEntityDao;
    }

    public HotInformationEntityDao getHotInformationEntityDao() {
        return hotInformationEntityDao;
    }

    public LabelEntityDao getLabelEntityDao() {
        return labelEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    public SelfChooseFundEntityDao getSelfChooseFundEntityDao() {
        return selfChooseFundEntityDao;
    }

}
