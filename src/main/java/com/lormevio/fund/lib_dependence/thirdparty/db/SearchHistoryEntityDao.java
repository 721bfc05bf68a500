/*
 * Maps SearchHistoryEntity objects to rows of SEARCH_HISTORY_ENTITY, which hold a fund code, a
 * fund name and an added time under a row-id key. greenDAO calls bindValues when writing,
 * readEntity and readKey when loading, and updateKeyAfterInsert after an insert. All of these
 * follow the same column order as Properties and the CREATE statement.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_HISTORY_ENTITY".
*/
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_ENTITY";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FundCode = new Property(1, String.class, "fundCode", false, "FUND_CODE");
        public final static Property FundName = new Property(2, String.class, "fundName", false, "FUND_NAME");
        /**
         * addedTime is a primitive long, so it is always bound and its column never holds NULL; a
         * value of 0 is stored as given.
         */
        public final static Property AddedTime = new Property(3, long.class, "addedTime", false, "ADDED_TIME");
    }


    public SearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fund code and fund name are plain TEXT with no uniqueness constraint, so the table
        // itself does not stop the same fund from being stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FUND_CODE\" TEXT," + // 1: fundCode
                "\"FUND_NAME\" TEXT," + // 2: fundName
                "\"ADDED_TIME\" INTEGER NOT NULL );"); // 3: addedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // Clearing before binding keeps a null fundCode or fundName as NULL instead of a value
        // left on the statement from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fundCode = entity.getFundCode();
        if (fundCode != null) {
            stmt.bindString(2, fundCode);
        }
 
        String fundName = entity.getFundName();
        if (fundName != null) {
            stmt.bindString(3, fundName);
        }
        // ADDED_TIME is bound without a null check because the property is a primitive long.
        stmt.bindLong(4, entity.getAddedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fundCode = entity.getFundCode();
        if (fundCode != null) {
            stmt.bindString(2, fundCode);
        }
 
        String fundName = entity.getFundName();
        if (fundName != null) {
            stmt.bindString(3, fundName);
        }
        stmt.bindLong(4, entity.getAddedTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose _id is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // The three nullable columns map NULL to null; ADDED_TIME is read with getLong and no null
        // check, relying on its NOT NULL column.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fundCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fundName
            cursor.getLong(offset + 3) // addedTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFundCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFundName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddedTime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the row id equals the _id value, so it becomes the
        // entity's id here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
