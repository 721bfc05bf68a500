/*
 * Maps SelfChooseFundEntity objects to rows of SELF_CHOOSE_FUND_ENTITY, which hold an order value,
 * a product code, a fund name and an own flag under a row-id key. greenDAO uses bindValues to
 * write, readEntity and readKey to load, and updateKeyAfterInsert and getKey to keep the entity's
 * id equal to the row's _id. The order value is the only non-null data column and sits right after
 * the key, so its bind index is 2 and its cursor offset is offset + 1, ahead of the nullable text
 * columns.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SELF_CHOOSE_FUND_ENTITY".
*/
public class SelfChooseFundEntityDao extends AbstractDao<SelfChooseFundEntity, Long> {

    public static final String TABLENAME = "SELF_CHOOSE_FUND_ENTITY";

    /**
     * Properties of entity SelfChooseFundEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is the only data property with a primitive type, which is why ORDERVALUE is NOT
         * NULL in the table.
         */
        public final static Property Ordervalue = new Property(1, long.class, "ordervalue", false, "ORDERVALUE");
        public final static Property Prodcode = new Property(2, String.class, "prodcode", false, "PRODCODE");
        public final static Property FundName = new Property(3, String.class, "fundName", false, "FUND_NAME");
        public final static Property OwnFlag = new Property(4, String.class, "ownFlag", false, "OWN_FLAG");
    }


    public SelfChooseFundEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SelfChooseFundEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nothing is unique apart from _id, so the same PRODCODE can appear in several rows unless
        // callers prevent it.
        db.execSQL("CREATE TABLE " + constraint + "\"SELF_CHOOSE_FUND_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDERVALUE\" INTEGER NOT NULL ," + // 1: ordervalue
                "\"PRODCODE\" TEXT," + // 2: prodcode
                "\"FUND_NAME\" TEXT," + // 3: fundName
                "\"OWN_FLAG\" TEXT);"); // 4: ownFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELF_CHOOSE_FUND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelfChooseFundEntity entity) {
        // Cleared first so that any null text field below ends up as NULL rather than a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because the value is a primitive long and the column rejects NULL.
        stmt.bindLong(2, entity.getOrdervalue());
 
        String prodcode = entity.getProdcode();
        if (prodcode != null) {
            stmt.bindString(3, prodcode);
        }
 
        String fundName = entity.getFundName();
        if (fundName != null) {
            stmt.bindString(4, fundName);
        }
 
        String ownFlag = entity.getOwnFlag();
        if (ownFlag != null) {
            stmt.bindString(5, ownFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelfChooseFundEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrdervalue());
 
        String prodcode = entity.getProdcode();
        if (prodcode != null) {
            stmt.bindString(3, prodcode);
        }
 
        String fundName = entity.getFundName();
        if (fundName != null) {
            stmt.bindString(4, fundName);
        }
 
        String ownFlag = entity.getOwnFlag();
        if (ownFlag != null) {
            stmt.bindString(5, ownFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SelfChooseFundEntity readEntity(Cursor cursor, int offset) {
        // Column 1 is read with getLong and no null check, relying on NOT NULL, while the text
        // columns at offsets 2 to 4 map NULL to null. With offset 0, ownFlag comes from column 4.
        SelfChooseFundEntity entity = new SelfChooseFundEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // ordervalue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // prodcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fundName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // ownFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelfChooseFundEntity entity, int offset) {
        // Refreshes an already loaded entity in place, using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrdervalue(cursor.getLong(offset + 1));
        entity.setProdcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFundName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOwnFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SelfChooseFundEntity entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the insert's row id is the key, so it is copied
        // into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SelfChooseFundEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelfChooseFundEntity entity) {
        // Expects a non-null entity; only getKey accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
