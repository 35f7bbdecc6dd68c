/*
 * Entity for one service line of a salon appointment, holding Idx, Sno, an item code and an
 * optional service time, with a to-one link to Item that is loaded lazily. The DaoSession passed
 * to __setDaoSession supplies both the Item lookup and the delete, update and refresh shortcuts,
 * each of which throws DaoException while no session is attached. createId derives the text key
 * from Idx and Sno.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity managed by AppointmentServiceSalonDao.
 */
public class AppointmentServiceSalon {

    private String _id;
    private int Idx;
    private int Sno;
    private String ItemCode;
    private Integer ServiceTime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AppointmentServiceSalonDao myDao;

    private Item itemInfo;
    /**
     * The ItemCode value that the cached itemInfo was loaded for.
     */
    private String itemInfo__resolvedKey;

    public AppointmentServiceSalon() {
    }

    public AppointmentServiceSalon(String _id) {
        this._id = _id;
    }

    public AppointmentServiceSalon(String _id, int Idx, int Sno, String ItemCode, Integer ServiceTime) {
        this._id = _id;
        this.Idx = Idx;
        this.Sno = Sno;
        this.ItemCode = ItemCode;
        this.ServiceTime = ServiceTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the shortcut methods then throw.
        myDao = daoSession != null ? daoSession.getAppointmentServiceSalonDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getIdx() {
        return Idx;
    }

    public void setIdx(int Idx) {
        this.Idx = Idx;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public Integer getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(Integer ServiceTime) {
        this.ServiceTime = ServiceTime;
    }

    /** To-one relationship, resolved on first access. */
    public Item getItemInfo() {
        String __key = this.ItemCode;
        // The comparison is by reference, so the cache is reused only while ItemCode is the same
        // String object that was last resolved; otherwise the item is loaded again.
        if  (itemInfo__resolvedKey == null || itemInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            Item itemInfoNew = targetDao.load(__key);
            // Item and resolved key are set together under the lock, so another thread never sees
            // one updated without the other.
            synchronized (this) {
                itemInfo = itemInfoNew;
            	itemInfo__resolvedKey = __key;
            }
        }
        return itemInfo;
    }

    /**
     * Sets ItemCode from the item's id and marks it as resolved, so the next getItemInfo returns
     * this object without a query; a null item clears both.
     */
    public void setItemInfo(Item itemInfo) {
        synchronized (this) {
            this.itemInfo = itemInfo;
            ItemCode = itemInfo == null ? null : itemInfo.get_id();
            itemInfo__resolvedKey = ItemCode;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }
    
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

    // KEEP METHODS - put your custom methods here
	public void createId(){
		DecimalFormat dFormat = new DecimalFormat("00000");
		String _id = dFormat.format(this.getIdx()) + "_" + dFormat.format(this.getSno());
		this.set_id(_id);
	}
    // KEEP METHODS END

}
