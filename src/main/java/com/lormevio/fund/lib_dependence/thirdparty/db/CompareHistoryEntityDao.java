/*
 * Maps CompareHistoryEntity objects to rows of the COMPARE_HISTORY_ENTITY SQLite table for
 * greenDAO's AbstractDao, keyed by a nullable Long stored in _id. The Properties ordinals, the
 * column order in createTable, the 1-based bind indices (ordinal + 1) and the cursor positions
 * (offset + ordinal) all describe one eight-column layout, so a column change must be made in each
 * of them. On insert the base class binds values through a bindValues overload and then passes the
 * new row id to updateKeyAfterInsert. On load it reads the key and entity from a cursor positioned
 * at the row.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lormevio.fund.lib_dependence.bean.db.CompareHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPARE_HISTORY_ENTITY".
*/
public class CompareHistoryEntityDao extends AbstractDao<CompareHistoryEntity, Long> {

    public static final String TABLENAME = "COMPARE_HISTORY_ENTITY";

    /**
     * Properties of entity CompareHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key column _id; that index must match
         * offset + 0 in readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FundName = new Property(1, String.class, "fundName", false, "FUND_NAME");
        public final static Property FundCode = new Property(2, String.class, "fundCode", false, "FUND_CODE");
        public final static Property FundType = new Property(3, String.class, "fundType", false, "FUND_TYPE");
        /**
         * Profit is the only primitive property, so it can never be null and maps to the REAL NOT
         * NULL column.
         */
        public final static Property Profit = new Property(4, double.class, "profit", false, "PROFIT");
        public final static Property RecommendReason = new Property(5, String.class, "recommendReason", false, "RECOMMEND_REASON");
        public final static Property ProfitType = new Property(6, String.class, "profitType", false, "PROFIT_TYPE");
        public final static Property FundMainType = new Property(7, String.class, "fundMainType", false, "FUND_MAIN_TYPE");
    }


    public CompareHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, so each DAO it builds is tied to that session.
     */
    public CompareHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "COMPARE_HISTORY_ENTITY" (...), so running it against an existing table leaves that
        // table as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, which is why
        // updateKeyAfterInsert can use the row id as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPARE_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FUND_NAME\" TEXT," + // 1: fundName
                "\"FUND_CODE\" TEXT," + // 2: fundCode
                "\"FUND_TYPE\" TEXT," + // 3: fundType
                "\"PROFIT\" REAL NOT NULL ," + // 4: profit
                "\"RECOMMEND_REASON\" TEXT," + // 5: recommendReason
                "\"PROFIT_TYPE\" TEXT," + // 6: profitType
                "\"FUND_MAIN_TYPE\" TEXT);"); // 7: fundMainType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "COMPARE_HISTORY_ENTITY"; without it,
        // a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPARE_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompareHistoryEntity entity) {
        // Bindings are cleared first because null fields are skipped below; otherwise a reused
        // statement would keep the previous entity's value in that slot instead of NULL. Each bind
        // index is the property ordinal plus one, so fundCode (ordinal 2) binds at 3.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String fundName = entity.getFundName();
        if (fundName != null) {
            stmt.bindString(2, fundName);
        }
 
        String fundCode = entity.getFundCode();
        if (fundCode != null) {
            stmt.bindString(3, fundCode);
        }
 
        String fundType = entity.getFundType();
        if (fundType != null) {
            stmt.bindString(4, fundType);
        }
        // Bound without a null check because getProfit returns a primitive double.
        stmt.bindDouble(5, entity.getProfit());
 
        String recommendReason = entity.getRecommendReason();
        if (recommendReason != null) {
            stmt.bindString(6, recommendReason);
        }
 
        String profitType = entity.getProfitType();
        if (profitType != null) {
            stmt.bindString(7, profitType);
        }
 
        String fundMainType = entity.getFundMainType();
        if (fundMainType != null) {
            stmt.bindString(8, fundMainType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompareHistoryEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android SQLiteStatement;
        // both must change together when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fundName = entity.getFundName();
        if (fundName != null) {
            stmt.bindString(2, fundName);
        }
 
        String fundCode = entity.getFundCode();
        if (fundCode != null) {
            stmt.bindString(3, fundCode);
        }
 
        String fundType = entity.getFundType();
        if (fundType != null) {
            stmt.bindString(4, fundType);
        }
        stmt.bindDouble(5, entity.getProfit());
 
        String recommendReason = entity.getRecommendReason();
        if (recommendReason != null) {
            stmt.bindString(6, recommendReason);
        }
 
        String profitType = entity.getProfitType();
        if (profitType != null) {
            stmt.bindString(7, profitType);
        }
 
        String fundMainType = entity.getFundMainType();
        if (fundMainType != null) {
            stmt.bindString(8, fundMainType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset so the cursor
        // can carry other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompareHistoryEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; each nullable column is checked with isNull,
        // so a NULL _id becomes null rather than the 0 that getLong would return.
        CompareHistoryEntity entity = new CompareHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fundName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fundCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fundType
            cursor.getDouble(offset + 4), // profit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recommendReason
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // profitType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // fundMainType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompareHistoryEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFundName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFundCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFundType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProfit(cursor.getDouble(offset + 4));
        entity.setRecommendReason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProfitType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFundMainType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CompareHistoryEntity entity, long rowId) {
        // Stores the rowid that SQLite assigned: an entity inserted with a null id that receives
        // rowid 5 afterwards reports getId() == 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompareHistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CompareHistoryEntity entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument; a null id
        // means no key has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity.
        return true;
    }
    
}
