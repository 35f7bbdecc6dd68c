/*
 * Holds one notice: a code, a section, a title, a note, a start and end date and a last-modified
 * stamp. Gson fills it from JSON through the upper-case keys in the SerializedName annotations,
 * and NoticeDao reads it from and writes it to the NOTICE table. After the DAO attaches it through
 * __setDaoSession, delete, update and refresh forward to that DAO, and a detached instance throws
 * instead. createId derives the primary key from the notice code, so it must run before the row is
 * stored unless _id is set some other way.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "NOTICE".
 */
public class Notice {

    /**
     * Primary key of the row. NoticeDao binds it with no null check, so it has to be non-null
     * before an insert or update.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("NOTICE_CODE")
    private String NoticeCode;
    @SerializedName("NOTICE_SECTION")
    private String NoticeSection;
    @SerializedName("TITLE")
    private String Title;
    @SerializedName("NOTE")
    private String Note;
    /**
     * Startdate, Enddate and ModDate are written by NoticeDao as epoch milliseconds, and a null
     * here becomes SQL NULL. The getters return this same Date instance, so changing a returned
     * Date changes the entity.
     */
    @SerializedName("STARTDATE")
    private Date Startdate;
    @SerializedName("ENDDATE")
    private Date Enddate;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NoticeDao myDao;

    /**
     * Leaves every field null. Gson or the setters fill it in afterwards.
     */
    public Notice() {
    }

    public Notice(String _id) {
        this._id = _id;
    }

    /**
     * Full constructor used by NoticeDao.readEntity. The argument order matches the column order 0
     * to 8.
     */
    public Notice(String _id, String NoticeCode, String NoticeSection, String Title, String Note, Date Startdate, Date Enddate, Date ModDate, String ModEmp) {
        this._id = _id;
        this.NoticeCode = NoticeCode;
        this.NoticeSection = NoticeSection;
        this.Title = Title;
        this.Note = Note;
        this.Startdate = Startdate;
        this.Enddate = Enddate;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, and the active methods below
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getNoticeDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNoticeCode() {
        return NoticeCode;
    }

    public void setNoticeCode(String NoticeCode) {
        this.NoticeCode = NoticeCode;
    }

    public String getNoticeSection() {
        return NoticeSection;
    }

    public void setNoticeSection(String NoticeSection) {
        this.NoticeSection = NoticeSection;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public Date getStartdate() {
        return Startdate;
    }

    public void setStartdate(Date Startdate) {
        this.Startdate = Startdate;
    }

    public Date getEnddate() {
        return Enddate;
    }

    public void setEnddate(Date Enddate) {
        this.Enddate = Enddate;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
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
        // Reflection lists every non-transient field, so daoSession and myDao never appear in the
        // output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // The key is the notice code itself. Code "N01" gives _id "N01", two notices with one code
        // share one key, and a null code leaves the key null.
        String _id = getNoticeCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
