/*
 * Holds one employee work record mapped to table EMP_WORK, with Gson names for JSON and a link to
 * a DaoSession once its DAO attaches it. After __setDaoSession runs, getEmp lazily loads the Emp
 * whose key equals EmpCode, and getEmpBreaks lazily queries the EmpBreak rows that match this
 * record's Hdate and Hno. delete, update and refresh forward to the EmpWorkDao. Without a session,
 * all five of these methods throw DaoException. createId derives the primary key from Hdate and
 * Hno, so both should be set before it is called and before the record is saved.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "EMP_WORK".
 */
public class EmpWork {

    /**
     * The key is a String chosen by the app, not a SQLite row id; createId builds it from Hdate
     * and Hno.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("EmpCode")
    private String EmpCode;
    @SerializedName("RWorkStart")
    private Date RWorkStart;
    @SerializedName("RWorkEnd")
    private Date RWorkEnd;
    @SerializedName("Totalworktime")
    private Integer Totalworktime;
    @SerializedName("StartMemo")
    private String StartMemo;
    @SerializedName("EndMemo")
    private String EndMemo;
    @SerializedName("Sd")
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient EmpWorkDao myDao;

    /**
     * Cached result of the last getEmp or setEmp, valid only for the EmpCode recorded in
     * emp__resolvedKey.
     */
    private transient Emp emp;
    /**
     * The EmpCode value emp was resolved for; null means nothing has been resolved yet, so the
     * next getEmp loads.
     */
    private transient String emp__resolvedKey;

    /**
     * Cached to-many list; null means it has not been queried yet or was cleared by
     * resetEmpBreaks.
     */
    private transient List<EmpBreak> empBreaks;

    public EmpWork() {
    }

    public EmpWork(String _id) {
        this._id = _id;
    }

    public EmpWork(String _id, String Hdate, String Hno, String EmpCode, Date RWorkStart, Date RWorkEnd, Integer Totalworktime, String StartMemo, String EndMemo, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.EmpCode = EmpCode;
        this.RWorkStart = RWorkStart;
        this.RWorkEnd = RWorkEnd;
        this.Totalworktime = Totalworktime;
        this.StartMemo = StartMemo;
        this.EndMemo = EndMemo;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw DaoException.
        myDao = daoSession != null ? daoSession.getEmpWorkDao() : null;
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

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    public Date getRWorkStart() {
        return RWorkStart;
    }

    public void setRWorkStart(Date RWorkStart) {
        this.RWorkStart = RWorkStart;
    }

    public Date getRWorkEnd() {
        return RWorkEnd;
    }

    public void setRWorkEnd(Date RWorkEnd) {
        this.RWorkEnd = RWorkEnd;
    }

    public Integer getTotalworktime() {
        return Totalworktime;
    }

    public void setTotalworktime(Integer Totalworktime) {
        this.Totalworktime = Totalworktime;
    }

    public String getStartMemo() {
        return StartMemo;
    }

    public void setStartMemo(String StartMemo) {
        this.StartMemo = StartMemo;
    }

    public String getEndMemo() {
        return EndMemo;
    }

    public void setEndMemo(String EndMemo) {
        this.EndMemo = EndMemo;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmp() {
        String __key = this.EmpCode;
        // A load happens on first access, or when the resolved key no longer matches EmpCode, for
        // example after setEmpCode.
        if (emp__resolvedKey == null || emp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // When no Emp has this key, load gives null, and that null is cached for the key like
            // any other result.
            Emp empNew = targetDao.load(__key);
            // The lock only pairs the writes of emp and its key; the load above runs outside it,
            // so two threads may both load.
            synchronized (this) {
                emp = empNew;
            	emp__resolvedKey = __key;
            }
        }
        return emp;
    }

    public void setEmp(Emp emp) {
        synchronized (this) {
            this.emp = emp;
            // Setting the Emp also rewrites EmpCode from its _id, so the foreign key and the cache
            // agree; passing null clears both.
            EmpCode = emp == null ? null : emp.get_id();
            emp__resolvedKey = EmpCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EmpBreak> getEmpBreaks() {
        if (empBreaks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpBreakDao targetDao = daoSession.getEmpBreakDao();
            // Breaks are matched by Hdate and Hno, not by _id, so after changing either field call
            // resetEmpBreaks, or the old list keeps being returned.
            List<EmpBreak> empBreaksNew = targetDao._queryEmpWork_EmpBreaks(Hdate, Hno);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread in the meantime
                // is kept rather than replaced.
                if(empBreaks == null) {
                    empBreaks = empBreaksNew;
                }
            }
        }
        return empBreaks;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEmpBreaks() {
        empBreaks = null;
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

    // KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
        // Prints every field by reflection, one per line; ReflectionToStringBuilder leaves
        // transient fields such as the session and cached relations out by default.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: Hdate "A" and Hno "7" give "A_7". A null field becomes the text "null", so Hno
        // "7" alone gives "null_7".
        String _id = getHdate() + "_" + getHno();
        set_id(_id);
    }
    // KEEP METHODS END

}
