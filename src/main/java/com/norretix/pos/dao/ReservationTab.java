package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/** 
 * Entity mapped to table "RESERVATION_TAB".
 */
public class ReservationTab {

    private String _id;
    private String Hdate;
    private String Hno;
    /**
     * Sno is a primitive int, so an unset value is 0 rather than null. createId then formats it as
     * 00000.
     */
    private int Sno;
    private String TabCode;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReservationTabDao myDao;

    private Tab tab;
    /**
     * This records which TabCode the cached tab was loaded for, so getTab can decide whether to
     * reload.
     */
    private String tab__resolvedKey;


    public ReservationTab() {
    }

    public ReservationTab(String _id) {
        this._id = _id;
    }

    public ReservationTab(String _id, String Hdate, String Hno, int Sno, String TabCode) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.Sno = Sno;
        this.TabCode = TabCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw until the
        // entity is attached again.
        myDao = daoSession != null ? daoSession.getReservationTabDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getTabCode() {
        return TabCode;
    }

    public void setTabCode(String TabCode) {
        this.TabCode = TabCode;
    }

    /** To-one relationship, resolved on first access. */
    public Tab getTab() {
        String __key = this.TabCode;
        // A reload happens when nothing is cached yet, or when the resolved key is not the same
        // reference as the current TabCode. Each call compares with !=.
        if (tab__resolvedKey == null || tab__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            // The load runs outside the lock. Only the pair of fields is published together, so
            // readers never see a tab paired with another key.
            Tab tabNew = targetDao.load(__key);
            synchronized (this) {
                tab = tabNew;
            	tab__resolvedKey = __key;
            }
        }
        return tab;
    }

    public void setTab(Tab tab) {
        // A null tab is rejected because TabCode is required. Clearing the relation this way would
        // leave a row that cannot be stored.
        if (tab == null) {
            throw new DaoException("To-one property 'TabCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tab = tab;
            // TabCode, the cached tab and the resolved key are updated together, so the next
            // getTab returns this instance without a database load.
            TabCode = tab.get_id();
            tab__resolvedKey = TabCode;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Entities built by a constructor have no DAO until they are loaded or inserted through a
        // session.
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
    public String toString()
    {
        // This prints every field by reflection, including the session, DAO and cached tab
        // references.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    // KEEP METHODS - put your custom methods here
    /**
     * _id를 세팅한다.
     */
    public void createId() {
        // The pattern pads Sno to five digits. For example, 7 becomes 00007, while 123456 is
        // printed in full with no truncation.
        DecimalFormat dFormat = new DecimalFormat("00000");

        // The id has the form Hdate_Hno_Sno. For example, Hdate "A", Hno "B" and Sno 7 give
        // "A_B_00007". A null Hdate or Hno is written as the text "null", so both should be set
        // before this call.
        String _id = this.getHdate() + "_" + this.getHno() + "_" + dFormat.format(this.getSno());
        this.set_id(_id);
    }
    // KEEP METHODS END

}
