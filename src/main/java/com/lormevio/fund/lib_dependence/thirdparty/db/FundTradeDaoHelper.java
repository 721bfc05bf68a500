/*
 * Opens the database through DaoMaster.OpenHelper and handles any version change by dropping every
 * table and recreating it, so all stored rows are discarded on upgrade.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; on a schema change the cached tables are rebuilt.
 */
public class FundTradeDaoHelper extends DaoMaster.OpenHelper {

    public FundTradeDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
