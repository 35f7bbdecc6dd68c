/*
 * Holds one salon appointment as a greenDAO entity: customer and contact fields, the assigned
 * employee, reservation date and time, and creation and modification stamps. After __setDaoSession
 * attaches a DaoSession, three to-one getters resolve Emp rows from EmpCode, RegEmp and ModEmp,
 * and getAppointmentServiceSalons loads child service rows by Idx; each result is cached in a
 * field. delete, update and refresh forward to AppointmentSalonDao. A relation that has to be
 * loaded, or a persistence call, throws DaoException while no session is attached.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class AppointmentSalon {

    /**
     * The string key; createId derives it from Idx, while the child query uses Idx itself.
     */
    private String _id;
    /**
     * Idx and ServiceTime are primitives, so the no-arg and one-arg constructors leave them at 0
     * until set.
     */
    private int Idx;
    private String CustomerCode;
    private String CustomerCardNum;
    private String Name0;
    private String Name1;
    private String Name2;
    private String Callnum;
    private String EmpCode;
    private int ServiceTime;
    private String ReservationDate;
    private String ReservationTime;
    /**
     * Boxed, so unlike Idx these two can be null.
     */
    private Integer LinkIdx;
    private Integer RepeatIdx;
    private String Memo;
    private java.util.Date RegDate;
    private String RegEmp;
    private java.util.Date ModDate;
    private String ModEmp;
    private String CardNo;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AppointmentSalonDao myDao;

    /**
     * Each cached Emp is paired with the key it was loaded for; the getters compare that key with
     * the current EmpCode, RegEmp or ModEmp to decide whether to load again.
     */
    private Emp empInfo;
    private String empInfo__resolvedKey;

    private Emp regEmpInfo;
    private String regEmpInfo__resolvedKey;

    private Emp modEmpInfo;
    private String modEmpInfo__resolvedKey;

    /**
     * Null means not loaded; filled by getAppointmentServiceSalons, replaced by
     * setAppointmentServiceSalons, cleared by resetAppointmentServiceSalons.
     */
    private List<AppointmentServiceSalon> appointmentServiceSalons;

    public AppointmentSalon() {
    }

    public AppointmentSalon(String _id) {
        this._id = _id;
    }

    /**
     * Sets every column; relation caches stay empty, so the first getter call after a session is
     * attached queries.
     */
    public AppointmentSalon(String _id, int Idx, String CustomerCode, String CustomerCardNum, String Name0, String Name1, String Name2, String Callnum, String EmpCode, int ServiceTime, String ReservationDate, String ReservationTime, Integer LinkIdx, Integer RepeatIdx, String Memo, java.util.Date RegDate, String RegEmp, java.util.Date ModDate, String ModEmp, String CardNo) {
        this._id = _id;
        this.Idx = Idx;
        this.CustomerCode = CustomerCode;
        this.CustomerCardNum = CustomerCardNum;
        this.Name0 = Name0;
        this.Name1 = Name1;
        this.Name2 = Name2;
        this.Callnum = Callnum;
        this.EmpCode = EmpCode;
        this.ServiceTime = ServiceTime;
        this.ReservationDate = ReservationDate;
        this.ReservationTime = ReservationTime;
        this.LinkIdx = LinkIdx;
        this.RepeatIdx = RepeatIdx;
        this.Memo = Memo;
        this.RegDate = RegDate;
        this.RegEmp = RegEmp;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.CardNo = CardNo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getAppointmentSalonDao() : null;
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

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getCustomerCardNum() {
        return CustomerCardNum;
    }

    public void setCustomerCardNum(String CustomerCardNum) {
        this.CustomerCardNum = CustomerCardNum;
    }

    public String getName0() {
        return Name0;
    }

    public void setName0(String Name0) {
        this.Name0 = Name0;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String Name1) {
        this.Name1 = Name1;
    }

    public String getName2() {
        return Name2;
    }

    public void setName2(String Name2) {
        this.Name2 = Name2;
    }

    public String getCallnum() {
        return Callnum;
    }

    public void setCallnum(String Callnum) {
        this.Callnum = Callnum;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    public int getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(int ServiceTime) {
        this.ServiceTime = ServiceTime;
    }

    public String getReservationDate() {
        return ReservationDate;
    }

    public void setReservationDate(String ReservationDate) {
        this.ReservationDate = ReservationDate;
    }

    public String getReservationTime() {
        return ReservationTime;
    }

    public void setReservationTime(String ReservationTime) {
        this.ReservationTime = ReservationTime;
    }

    public Integer getLinkIdx() {
        return LinkIdx;
    }

    public void setLinkIdx(Integer LinkIdx) {
        this.LinkIdx = LinkIdx;
    }

    public Integer getRepeatIdx() {
        return RepeatIdx;
    }

    public void setRepeatIdx(Integer RepeatIdx) {
        this.RepeatIdx = RepeatIdx;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public java.util.Date getRegDate() {
        return RegDate;
    }

    public void setRegDate(java.util.Date RegDate) {
        this.RegDate = RegDate;
    }

    public String getRegEmp() {
        return RegEmp;
    }

    public void setRegEmp(String RegEmp) {
        this.RegEmp = RegEmp;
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

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmpInfo() {
        String __key = this.EmpCode;
        // The comparison is by reference: setEmpInfo stores the same String object in both fields,
        // so that Emp is reused, while any other String object assigned to EmpCode causes a fresh
        // load; a null EmpCode loads on every call.
        if (empInfo__resolvedKey == null || empInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The EmpDao load runs outside the lock; the lock only keeps the cached Emp and its
            // key in step.
            Emp empInfoNew = targetDao.load(__key);
            synchronized (this) {
                empInfo = empInfoNew;
            	empInfo__resolvedKey = __key;
            }
        }
        return empInfo;
    }

    public void setEmpInfo(Emp empInfo) {
        synchronized (this) {
            this.empInfo = empInfo;
            // Writing the relation rewrites EmpCode with the Emp's _id; passing null clears both,
            // and since the resolved key is then null the next getEmpInfo call loads again.
            EmpCode = empInfo == null ? null : empInfo.get_id();
            empInfo__resolvedKey = EmpCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getRegEmpInfo() {
        String __key = this.RegEmp;
        // Same resolve-and-cache steps as getEmpInfo, keyed on RegEmp with its own cache, so the
        // three Emp relations never share a cached result even when two codes are equal.
        if (regEmpInfo__resolvedKey == null || regEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp regEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                regEmpInfo = regEmpInfoNew;
            	regEmpInfo__resolvedKey = __key;
            }
        }
        return regEmpInfo;
    }

    public void setRegEmpInfo(Emp regEmpInfo) {
        synchronized (this) {
            this.regEmpInfo = regEmpInfo;
            // Keeps RegEmp equal to the Emp's _id, or null when the Emp is null.
            RegEmp = regEmpInfo == null ? null : regEmpInfo.get_id();
            regEmpInfo__resolvedKey = RegEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        String __key = this.ModEmp;
        // Keyed on ModEmp with its own cache; after setModEmp stores a new String, the reference
        // check fails and the next call loads the matching Emp.
        if (modEmpInfo__resolvedKey == null || modEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp modEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                modEmpInfo = modEmpInfoNew;
            	modEmpInfo__resolvedKey = __key;
            }
        }
        return modEmpInfo;
    }

    public void setModEmpInfo(Emp modEmpInfo) {
        synchronized (this) {
            this.modEmpInfo = modEmpInfo;
            ModEmp = modEmpInfo == null ? null : modEmpInfo.get_id();
            modEmpInfo__resolvedKey = ModEmp;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AppointmentServiceSalon> getAppointmentServiceSalons() {
        if (appointmentServiceSalons == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppointmentServiceSalonDao targetDao = daoSession.getAppointmentServiceSalonDao();
            // Child rows are looked up by the int Idx, not by _id; setIdx does not clear the
            // cached list, so call resetAppointmentServiceSalons to query again.
            List<AppointmentServiceSalon> appointmentServiceSalonsNew = targetDao._queryAppointmentSalon_AppointmentServiceSalons(Idx);
            synchronized (this) {
                // Rechecked under the lock so a list stored during the query, by another thread or
                // by setAppointmentServiceSalons, is kept and this result dropped.
                if(appointmentServiceSalons == null) {
                    appointmentServiceSalons = appointmentServiceSalonsNew;
                }
            }
        }
        return appointmentServiceSalons;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAppointmentServiceSalons() {
        appointmentServiceSalons = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Persistence calls need __setDaoSession with a non-null session first.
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

    public void setAppointmentServiceSalons(List<AppointmentServiceSalon> appointmentServiceSalons) {
        // Not synchronized, unlike the reset method; a non-null list here is returned by later
        // getter calls with no query, and null acts like a reset.
        this.appointmentServiceSalons = appointmentServiceSalons;
    }

    @Override
    public String toString() {
        // Lists fields by reflection in multi-line form; transient session fields are skipped by
        // default, cached Emp and service lists are printed.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    public void createId() {
        // Derives _id from Idx as decimal text, e.g. Idx 42 gives "42"; if Idx was never set it
        // gives "0".
        String _id  = String.valueOf(this.getIdx());
        this.set_id(_id);
    }
}
