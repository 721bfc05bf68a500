/*
 * Maps HotInformationEntity objects to rows of HOT_INFORMATION_ENTITY for greenDAO. createTable
 * and dropTable manage the table, bindValues writes an entity into a statement, readEntity and
 * readKey build or refresh an entity from a cursor row, and the key methods tie the entity's id to
 * the SQLite row id. Column order is shared by Properties, the CREATE statement, the bind indexes
 * and the cursor offsets, so a column that is added or moved must change in all four.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOT_INFORMATION_ENTITY".
*/
public class HotInformationEntityDao extends AbstractDao<HotInformationEntity, Long> {

    public static final String TABLENAME = "HOT_INFORMATION_ENTITY";

    /**
     * Properties of entity HotInformationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in _id. Each ordinal equals a cursor offset and
         * is one below its bind index, so IsRead at ordinal 4 is read at offset + 4 and bound at
         * index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property SourceName = new Property(2, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property FirstPhoto = new Property(3, String.class, "firstPhoto", false, "FIRST_PHOTO");
        public final static Property IsRead = new Property(4, boolean.class, "isRead", false, "IS_READ");
        public final static Property OrderId = new Property(5, long.class, "orderId", false, "ORDER_ID");
    }

    private DaoSession daoSession;


    public HotInformationEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HotInformationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_INFORMATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SOURCE_NAME\" TEXT," + // 2: sourceName
                "\"FIRST_PHOTO\" TEXT," + // 3: firstPhoto
                "\"IS_READ\" INTEGER NOT NULL ," + // 4: isRead
                "\"ORDER_ID\" INTEGER NOT NULL );"); // 5: orderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_INFORMATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotInformationEntity entity) {
        // Bindings are cleared first so that a column skipped below for a null value is written as
        // NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key unbound, so on insert SQLite assigns a new row id to the
            // INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(3, sourceName);
        }
 
        String firstPhoto = entity.getFirstPhoto();
        if (firstPhoto != null) {
            stmt.bindString(4, firstPhoto);
        }
        // isRead and orderId are primitives backing NOT NULL columns, so they are always bound;
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(6, entity.getOrderId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotInformationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(3, sourceName);
        }
 
        String firstPhoto = entity.getFirstPhoto();
        if (firstPhoto != null) {
            stmt.bindString(4, firstPhoto);
        }
        stmt.bindLong(5, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(6, entity.getOrderId());
    }

    @Override
    protected final void attachEntity(HotInformationEntity entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null when the DAO was built with the
        // single-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the same code
        // reads a row that starts with these columns or one where they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HotInformationEntity readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_READ value reads as true, and the nullable columns map SQL NULL back to a
        // Java null.
        HotInformationEntity entity = new HotInformationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sourceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstPhoto
            cursor.getShort(offset + 4) != 0, // isRead
            cursor.getLong(offset + 5) // orderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HotInformationEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSourceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRead(cursor.getShort(offset + 4) != 0);
        entity.setOrderId(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HotInformationEntity entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity, so after an entity with a
        // null id is inserted, getId returns its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HotInformationEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HotInformationEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
