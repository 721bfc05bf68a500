/*
 * Maps LabelEntity objects to rows of LABEL_ENTITY, a table with a row-id key, a nullable LABEL_ID
 * and a nullable LABEL_NAME. Besides the standard greenDAO create, bind, read and key methods, it
 * serves the labels relation of HotInformationEntity through one query that is built on first use
 * and then reused for every label id. All three columns may be NULL, so every bind skips a null
 * value and every read maps NULL back to null.
 */
package com.lormevio.fund.lib_dependence.thirdparty.db;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lormevio.fund.lib_dependence.bean.db.LabelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "LABEL_ENTITY".
*/
public class LabelEntityDao extends AbstractDao<LabelEntity, Long> {

    public static final String TABLENAME = "LABEL_ENTITY";

    /**
     * Properties of entity LabelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LabelId = new Property(1, Long.class, "labelId", false, "LABEL_ID");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
    }

    /**
     * Built lazily and shared by all threads; each call takes a per-thread copy before setting its
     * parameter.
     */
    private Query<LabelEntity> hotInformationEntity_LabelsQuery;

    public LabelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LabelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL_ID\" INTEGER," + // 1: labelId
                "\"LABEL_NAME\" TEXT);"); // 2: labelName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelEntity entity) {
        // Clearing first means a null labelId or labelName stays NULL in the row instead of
        // inheriting the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long labelId = entity.getLabelId();
        if (labelId != null) {
            // Bind indexes are one above the Properties ordinal, so LabelId at ordinal 1 binds at
            // index 2.
            stmt.bindLong(2, labelId);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindLong(2, labelId);
        }
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LabelEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal, so with offset 3 the label name comes
        // from cursor column 5.
        LabelEntity entity = new LabelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // labelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // labelName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LabelEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LabelEntity entity, long rowId) {
        // Writes the row id that SQLite assigned back as the entity's id, which _id aliases as an
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LabelEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelEntity entity) {
        // A null id means the entity has no key yet; unlike getKey, this method requires a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "labels" to-many relationship of HotInformationEntity. */
    public List<LabelEntity> _queryHotInformationEntity_Labels(Long labelId) {
        // The lock only guards building the shared query, so two first callers cannot both build
        // it; the query itself runs outside the lock.
        synchronized (this) {
            if (hotInformationEntity_LabelsQuery == null) {
                QueryBuilder<LabelEntity> queryBuilder = queryBuilder();
                // The eq(null) condition only reserves parameter slot 0, which setParameter below
                // fills with the caller's label id.
                queryBuilder.where(Properties.LabelId.eq(null));
                hotInformationEntity_LabelsQuery = queryBuilder.build();
            }
        }
        Query<LabelEntity> query = hotInformationEntity_LabelsQuery.forCurrentThread();
        // Each call binds its label id into slot 0 of its own thread's copy, then returns every
        // row whose LABEL_ID matches it.
        query.setParameter(0, labelId);
        return query.list();
    }

}
