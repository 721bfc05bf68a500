/*
 * Checks whether a fund code is among the self-chosen funds stored in the local database. It
 * clears the session's cached entities first, so the query reflects the stored rows.
 */
package com.lormevio.fund.lib_dependence.utils;

import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.SelfChooseFundEntityDao;

import java.util.List;

/**
 * (自选)基金工具类
 */
public class SelfChooseUtil {
    public static boolean isFundAddedToLocal(String fundCode){
        DaoSession daoSession = BaseApplication.get().getDaoSession();
        daoSession.clear();
        SelfChooseFundEntityDao selfChooseFundEntityDao = daoSession.getSelfChooseFundEntityDao();
        // An empty table returns false early. Otherwise the query runs a second time to get the
        // list that is scanned, and a null fundCode then throws NullPointerException.
        if (ListUtil.isEmpty(selfChooseFundEntityDao.queryBuilder().list())){
            return false;
        }
        List<SelfChooseFundEntity> list = selfChooseFundEntityDao.queryBuilder().list();
        for (int i = 0; i < list.size(); i++) {
            if (fundCode.equals(list.get(i).getProdcode())){
                return  true;
            }
        }
        return false;
    }
}
