/*
 * Holds one reservation row as plain fields, together with greenDAO active-entity operations and a
 * lazily loaded list of ReservationTab rows. Once a DAO calls __setDaoSession, delete, update and
 * refresh forward to the ReservationDao from that session, and getReservationTabs queries the
 * ReservationTab DAO by Hdate and Hno. Until a session is set, those four methods throw
 * DaoException. createId derives _id from the same Hdate and Hno pair, so both should be set
 * before it is called.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Reservation {
	
	public static final String RESERVATION_TYPE = "0";
	public static final String WAIT_TYPE = "1";

    private String _id;
    private String Hdate;
    private String Hno;
    private String ReservationType;
    private String State;
    private String ReservationName;
    private java.util.Date ReservationDate;
    private String CustomerCode;
    private String CustomerName;
    private String Callnum;
    private Integer Adults;
    private Integer Children;
    private Integer Highchairs;
    private Integer Wheelchairs;
    private Integer SmokingFlag;
    private Integer WindowFlag;
    private Integer BoothFlag;
    private Integer PrivacyFlag;
    private String Memo;
    private java.util.Date ModDate;
    private String ModEmp;
    private String WaitNo;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReservationDao myDao;

    /**
     * Cache for getReservationTabs; null means not loaded yet or reset, and the next get then
     * queries again.
     */
    private List<ReservationTab> reservationTabs;

    public Reservation() {
    }

    /**
     * Sets only _id; every other field, including the session, stays null.
     */
    public Reservation(String _id) {
		super();
		this._id = _id;
	}

	/**
	 * Sets every persistent field but no session, so the entity stays detached until
	 * __setDaoSession is called.
	 */
	public Reservation(String _id, String Hdate, String Hno, String ReservationType, String State, String ReservationName, java.util.Date ReservationDate, String CustomerCode, String CustomerName, String Callnum, Integer Adults, Integer Children, Integer Highchairs, Integer Wheelchairs, Integer SmokingFlag, Integer WindowFlag, Integer BoothFlag, Integer PrivacyFlag, String Memo, java.util.Date ModDate, String ModEmp, String WaitNo) {
        super();
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.ReservationType = ReservationType;
        this.State = State;
        this.ReservationName = ReservationName;
        this.ReservationDate = ReservationDate;
        this.CustomerCode = CustomerCode;
        this.CustomerName = CustomerName;
        this.Callnum = Callnum;
        this.Adults = Adults;
        this.Children = Children;
        this.Highchairs = Highchairs;
        this.Wheelchairs = Wheelchairs;
        this.SmokingFlag = SmokingFlag;
        this.WindowFlag = WindowFlag;
        this.BoothFlag = BoothFlag;
        this.PrivacyFlag = PrivacyFlag;
        this.Memo = Memo;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.WaitNo = WaitNo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null too, so delete, update and refresh
        // throw until a session is set again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getReservationDao() : null;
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

    public String getReservationType() {
        return ReservationType;
    }

    public void setReservationType(String ReservationType) {
        this.ReservationType = ReservationType;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getReservationName() {
        return ReservationName;
    }

    public void setReservationName(String ReservationName) {
        this.ReservationName = ReservationName;
    }

    public java.util.Date getReservationDate() {
        return ReservationDate;
    }

    public void setReservationDate(java.util.Date ReservationDate) {
        this.ReservationDate = ReservationDate;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCallnum() {
        return Callnum;
    }

    public void setCallnum(String Callnum) {
        this.Callnum = Callnum;
    }

    public Integer getAdults() {
        return Adults;
    }

    public void setAdults(Integer Adults) {
        this.Adults = Adults;
    }

    public Integer getChildren() {
        return Children;
    }

    public void setChildren(Integer Children) {
        this.Children = Children;
    }

    public Integer getHighchairs() {
        return Highchairs;
    }

    public void setHighchairs(Integer Highchairs) {
        this.Highchairs = Highchairs;
    }

    public Integer getWheelchairs() {
        return Wheelchairs;
    }

    public void setWheelchairs(Integer Wheelchairs) {
        this.Wheelchairs = Wheelchairs;
    }

    public Integer getSmokingFlag() {
        return SmokingFlag;
    }

    public void setSmokingFlag(Integer SmokingFlag) {
        this.SmokingFlag = SmokingFlag;
    }

    public Integer getWindowFlag() {
        return WindowFlag;
    }

    public void setWindowFlag(Integer WindowFlag) {
        this.WindowFlag = WindowFlag;
    }

    public Integer getBoothFlag() {
        return BoothFlag;
    }

    public void setBoothFlag(Integer BoothFlag) {
        this.BoothFlag = BoothFlag;
    }

    public Integer getPrivacyFlag() {
        return PrivacyFlag;
    }

    public void setPrivacyFlag(Integer PrivacyFlag) {
        this.PrivacyFlag = PrivacyFlag;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public java.util.Date getModDate() {
        return ModDate;
    }

    public void setModDate(java.util.Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public String getWaitNo() {
        return WaitNo;
    }

    public void setWaitNo(String WaitNo) {
        this.WaitNo = WaitNo;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ReservationTab> getReservationTabs() {
        // The query runs only while the cache is null, and it needs the session even though myDao
        // is not used here.
        if (reservationTabs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReservationTabDao targetDao = daoSession.getReservationTabDao();
            // The relation is keyed by Hdate and Hno, not by _id, so changing either field
            // afterwards does not reload the list until resetReservationTabs is called.
            List<ReservationTab> reservationTabsNew = targetDao._queryReservation_ReservationTabs(Hdate, Hno);
            // The query runs outside the lock, so two threads may both query; only the first
            // result is stored, and both callers then return that same list.
            synchronized (this) {
                if(reservationTabs == null) {
                    reservationTabs = reservationTabsNew;
                }
            }
        }
        return reservationTabs;
    }
    
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReservationTabs() {
        // Synchronized on this, the same lock getReservationTabs holds when it stores a result.
        reservationTabs = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each active operation needs the DAO set by __setDaoSession and throws DaoException
        // rather than acting on a detached entity.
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
    	 // reflectionToString lists non-static, non-transient fields, so daoSession and myDao are
    	 // left out, while reservationTabs prints its current value without triggering a query.
    	 return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    
    /**
     *  Create id from the date and the number
     */
    public void createId(){
    	// String concatenation turns a null part into the text "null": Hdate "A" and Hno "7" give
    	// "A_7", while a null Hno gives "A_null".
    	String id = this.getHdate() + "_" + this.getHno(); 
    	this.set_id(id);
    }

}
