/*
 * Holds one form group row of table FORM_GRP. Its Gson names differ from its field names, for
 * example "FORM_TYPE" for FormType, so JSON in column-style names maps onto it. Once FormGrpDao
 * attaches it through __setDaoSession, delete, update and refresh forward to that DAO; before
 * that, or after detaching with null, they throw DaoException. createId makes FormType the primary
 * key, so there is one key per form type.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "FORM_GRP".
 */
public class FormGrp {

    /**
     * The primary key; createId copies FormType into it, so a null FormType leaves the key null.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("FORM_TYPE")
    private String FormType;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("FONT_TYPE")
    private String FontType;
    @SerializedName("FONT_SIZE")
    private Integer FontSize;
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FormGrpDao myDao;

    public FormGrp() {
    }

    public FormGrp(String _id) {
        this._id = _id;
    }

    public FormGrp(String _id, String FormType, String Name, String FontType, Integer FontSize, Date ModDate, String ModEmp) {
        this._id = _id;
        this.FormType = FormType;
        this.Name = Name;
        this.FontType = FontType;
        this.FontSize = FontSize;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity from its active operations.
        myDao = daoSession != null ? daoSession.getFormGrpDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFormType() {
        return FormType;
    }

    public void setFormType(String FormType) {
        this.FormType = FormType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFontType() {
        return FontType;
    }

    public void setFontType(String FontType) {
        this.FontType = FontType;
    }

    public Integer getFontSize() {
        return FontSize;
    }

    public void setFontSize(Integer FontSize) {
        this.FontSize = FontSize;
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
        // myDao is set only through __setDaoSession, so an entity built with new and never
        // attached always throws here.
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
        // Prints fields by reflection, one per line; transient fields such as the session and DAO
        // are left out by default.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Because the key equals FormType, two groups with the same FormType get the same key and
        // so address the same row.
        String _id = getFormType();
        set_id(_id);
    }
    // KEEP METHODS END

}
