/*
 * Models one hot information item, with its title, source, first photo, read flag and order key,
 * and loads its labels from the database on demand. getLabels depends on a DaoSession attached
 * through __setDaoSession. Once a session is attached, the first call queries LabelEntityDao by
 * this item's id and caches the list in labels; later calls return that same cached list without
 * touching the database.
 */
package com.lormevio.fund.lib_dependence.bean.db;

import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.LabelEntityDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A hot information item, as the server sends it and as it is cached; its labels are LabelEntity
 * rows whose labelId is this item's id.
 */
public class HotInformationEntity {

    private Long id;
    private String title;
    private String sourceName;
    private String firstPhoto;
    private boolean isRead;
    private long orderId;
    private List<LabelEntity> labels;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Sets every scalar field at once; labels stay null here and are filled only by getLabels.
     */
    public HotInformationEntity(Long id, String title, String sourceName, String firstPhoto, boolean isRead, long orderId) {
        this.id = id;
        this.title = title;
        this.sourceName = sourceName;
        this.firstPhoto = firstPhoto;
        this.isRead = isRead;
        this.orderId = orderId;
    }

    public HotInformationEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getFirstPhoto() {
        return firstPhoto;
    }

    public void setFirstPhoto(String firstPhoto) {
        this.firstPhoto = firstPhoto;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LabelEntity> getLabels() {
        // A null labels means the list is not loaded yet. An empty query result is cached like any
        // other, so an item with no labels is queried only once.
        if (labels == null) {
            final DaoSession daoSession = this.daoSession;
            // Without a session no query is possible. A detached entity that has never loaded its
            // labels therefore fails here instead of returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LabelEntityDao targetDao = daoSession.getLabelEntityDao();
            List<LabelEntity> labelsNew = targetDao._queryHotInformationEntity_Labels(id);
            // The query runs outside the lock. If two threads race, both query, but only the first
            // result is stored and both return that stored list.
            synchronized (this) {
                if (labels == null) {
                    labels = labelsNew;
                }
            }
        }
        return labels;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
