/*
 * Holds one BAS_D row as a plain object that both Gson and greenDAO fill: the SerializedName
 * annotations map JSON keys to fields, and BasDDao reads and writes the same fields by column
 * position. Once BasDDao attaches a session, delete, update and refresh act on the stored row
 * through the cached DAO. createId derives the primary key from the code and serial number, so it
 * has to run before the DAO writes the entity.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "BAS_D".
 */
public class BasD {

    /**
     * Each SerializedName gives the JSON key Gson reads or writes for the field, which lets
     * upper-case column-style keys land in these fields.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("BAS_CODE")
    private String BasCode;
    @SerializedName("BAS_SNO")
    private String BasSno;
    @SerializedName("NAME")
    private String Name;
    @SerializedName("DATA1")
    private String Data1;
    @SerializedName("DATA2")
    private String Data2;
    @SerializedName("DATA3")
    private String Data3;
    @SerializedName("DATA4")
    private String Data4;
    @SerializedName("DATA5")
    private String Data5;
    @SerializedName("DATA6")
    private String Data6;
    @SerializedName("DATA7")
    private String Data7;
    @SerializedName("DATA8")
    private String Data8;
    @SerializedName("DATA9")
    private String Data9;
    @SerializedName("DATA10")
    private String Data10;
    @SerializedName("DATA11")
    private String Data11;
    @SerializedName("DATA12")
    private String Data12;
    @SerializedName("DATA13")
    private String Data13;
    @SerializedName("DATA14")
    private String Data14;
    @SerializedName("DATA15")
    private String Data15;
    @SerializedName("DATA16")
    private String Data16;
    @SerializedName("DATA17")
    private String Data17;
    @SerializedName("DATA18")
    private String Data18;
    @SerializedName("DATA19")
    private String Data19;
    @SerializedName("DATA20")
    private String Data20;
    /**
     * A Boolean object rather than a primitive, so a missing HIDE value stays null instead of
     * becoming false.
     */
    @SerializedName("HIDE")
    private Boolean Hide;
    @SerializedName("LANG_CODE")
    private String LangCode;
    /**
     * The DAO stores this as milliseconds in an INTEGER column and rebuilds a Date from them when
     * reading.
     */
    @SerializedName("MOD_DATE")
    private Date ModDate;
    @SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BasDDao myDao;

    /**
     * The no-argument form gives Gson and other callers an empty object whose fields are all null.
     */
    public BasD() {
    }

    public BasD(String _id) {
        this._id = _id;
    }

    /**
     * Argument order follows the column order 0 to 27 that BasDDao.readEntity uses.
     */
    public BasD(String _id, String BasCode, String BasSno, String Name, String Data1, String Data2, String Data3, String Data4, String Data5, String Data6, String Data7, String Data8, String Data9, String Data10, String Data11, String Data12, String Data13, String Data14, String Data15, String Data16, String Data17, String Data18, String Data19, String Data20, Boolean Hide, String LangCode, Date ModDate, String ModEmp) {
        this._id = _id;
        this.BasCode = BasCode;
        this.BasSno = BasSno;
        this.Name = Name;
        this.Data1 = Data1;
        this.Data2 = Data2;
        this.Data3 = Data3;
        this.Data4 = Data4;
        this.Data5 = Data5;
        this.Data6 = Data6;
        this.Data7 = Data7;
        this.Data8 = Data8;
        this.Data9 = Data9;
        this.Data10 = Data10;
        this.Data11 = Data11;
        this.Data12 = Data12;
        this.Data13 = Data13;
        this.Data14 = Data14;
        this.Data15 = Data15;
        this.Data16 = Data16;
        this.Data17 = Data17;
        this.Data18 = Data18;
        this.Data19 = Data19;
        this.Data20 = Data20;
        this.Hide = Hide;
        this.LangCode = LangCode;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session detaches the entity, which also clears myDao so the active-entity
        // methods fail fast.
        myDao = daoSession != null ? daoSession.getBasDDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBasCode() {
        return BasCode;
    }

    public void setBasCode(String BasCode) {
        this.BasCode = BasCode;
    }

    public String getBasSno() {
        return BasSno;
    }

    public void setBasSno(String BasSno) {
        this.BasSno = BasSno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getData1() {
        return Data1;
    }

    public void setData1(String Data1) {
        this.Data1 = Data1;
    }

    public String getData2() {
        return Data2;
    }

    public void setData2(String Data2) {
        this.Data2 = Data2;
    }

    public String getData3() {
        return Data3;
    }

    public void setData3(String Data3) {
        this.Data3 = Data3;
    }

    public String getData4() {
        return Data4;
    }

    public void setData4(String Data4) {
        this.Data4 = Data4;
    }

    public String getData5() {
        return Data5;
    }

    public void setData5(String Data5) {
        this.Data5 = Data5;
    }

    public String getData6() {
        return Data6;
    }

    public void setData6(String Data6) {
        this.Data6 = Data6;
    }

    public String getData7() {
        return Data7;
    }

    public void setData7(String Data7) {
        this.Data7 = Data7;
    }

    public String getData8() {
        return Data8;
    }

    public void setData8(String Data8) {
        this.Data8 = Data8;
    }

    public String getData9() {
        return Data9;
    }

    public void setData9(String Data9) {
        this.Data9 = Data9;
    }

    public String getData10() {
        return Data10;
    }

    public void setData10(String Data10) {
        this.Data10 = Data10;
    }

    public String getData11() {
        return Data11;
    }

    public void setData11(String Data11) {
        this.Data11 = Data11;
    }

    public String getData12() {
        return Data12;
    }

    public void setData12(String Data12) {
        this.Data12 = Data12;
    }

    public String getData13() {
        return Data13;
    }

    public void setData13(String Data13) {
        this.Data13 = Data13;
    }

    public String getData14() {
        return Data14;
    }

    public void setData14(String Data14) {
        this.Data14 = Data14;
    }

    public String getData15() {
        return Data15;
    }

    public void setData15(String Data15) {
        this.Data15 = Data15;
    }

    public String getData16() {
        return Data16;
    }

    public void setData16(String Data16) {
        this.Data16 = Data16;
    }

    public String getData17() {
        return Data17;
    }

    public void setData17(String Data17) {
        this.Data17 = Data17;
    }

    public String getData18() {
        return Data18;
    }

    public void setData18(String Data18) {
        this.Data18 = Data18;
    }

    public String getData19() {
        return Data19;
    }

    public void setData19(String Data19) {
        this.Data19 = Data19;
    }

    public String getData20() {
        return Data20;
    }

    public void setData20(String Data20) {
        this.Data20 = Data20;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String LangCode) {
        this.LangCode = LangCode;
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
        // Throws instead of touching the database when the entity was never loaded through, or
        // attached to, a DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // The update goes through the cached DAO, which binds every field, so the stored row is
        // replaced by this object's current values.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Reloads every field from the stored row with the same _id, discarding unsaved changes in
        // this object.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
        // Prints one field per line by reflection; the transient session and DAO fields are left
        // out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** The id is BAS_CODE followed by BAS_SNO, e.g. "CF" + "120" gives "CF120". */
    public void createId() {
        // String concatenation writes a null part as the text null. For example, BasCode "CF" with
        // a null BasSno gives "CFnull".
        String _id = getBasCode() + "" + getBasSno();
        set_id(_id);
    }
    // KEEP METHODS END

}
