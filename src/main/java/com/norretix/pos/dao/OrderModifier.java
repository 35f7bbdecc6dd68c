/*
 * Holds one modifier line of an order as a greenDAO entity, with SerializedName annotations giving
 * the JSON keys Gson maps to its fields. Its text key comes from createId, built from the order's
 * Hdate, Hno and PosCode plus the Sno, SetitemSno and Tno numbers. OrderModifierDao attaches each
 * instance through __setDaoSession, which enables delete, update, refresh and the lazy lookup of
 * the BasD row named by AddSection. That lookup is cached together with the key it was resolved
 * for, and setAddSectionInfo keeps AddSection and the cache in step.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderModifier {

    /**
     * Primary key; OrderModifierDao binds it as a non-null string, so it must be set, for example
     * by createId, before an insert.
     */
    @SerializedName("_id")
    private String _id;

    @SerializedName("Hdate")
    private String Hdate;

    @SerializedName("Hno")
    private String Hno;

    @SerializedName("PosCode")
    private String PosCode;

    /**
     * Sno, SetitemSno and Tno are primitives, so JSON without them leaves them at 0 and createId
     * then writes 00000 for them.
     */
    @SerializedName("Sno")
    private int Sno;

    @SerializedName("SetitemSno")
    private int SetitemSno;

    @SerializedName("Tno")
    private int Tno;

    @SerializedName("Name")
    private String Name;

    @SerializedName("ModifierGrpCode")
    private String ModifierGrpCode;

    @SerializedName("ModifierEntityCode")
    private String ModifierEntityCode;


    /**
     * Key of the related BasD row; getAddSectionInfo loads by this value and setAddSectionInfo
     * overwrites it.
     */
    @SerializedName("AddSection")
    private String AddSection;

    @SerializedName("AddPrice")
    private Double AddPrice;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OrderModifierDao myDao;

    /**
     * Cached BasD for getAddSectionInfo, counted as current only while the resolved key below is
     * the same reference as AddSection.
     */
    private BasD addSectionInfo;
    private String addSectionInfo__resolvedKey;


    public OrderModifier() {
    }

    public OrderModifier(String _id) {
        this._id = _id;
    }

    /**
     * Full constructor used by OrderModifierDao.readEntity; the argument order follows the table's
     * column order.
     */
    public OrderModifier(String _id, String Hdate, String Hno, String PosCode, int Sno, int SetitemSno, int Tno, String Name, String ModifierGrpCode, String ModifierEntityCode, String AddSection, Double AddPrice) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.SetitemSno = SetitemSno;
        this.Tno = Tno;
        this.Name = Name;
        this.ModifierGrpCode = ModifierGrpCode;
        this.ModifierEntityCode = ModifierEntityCode;

        this.AddSection = AddSection;
        this.AddPrice = AddPrice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderModifierDao() : null;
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

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public int getSetitemSno() {
        return SetitemSno;
    }

    public void setSetitemSno(int SetitemSno) {
        this.SetitemSno = SetitemSno;
    }

    public int getTno() {
        return Tno;
    }

    public void setTno(int Tno) {
        this.Tno = Tno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String modifierGrpCode) {
        this.ModifierGrpCode = modifierGrpCode;
    }

    public String getModifierEntityCode() {
        return ModifierEntityCode;
    }

    public void setModifierEntityCode(String modifierEntityCode) {
        this.ModifierEntityCode = modifierEntityCode;
    }

    public String getAddSection() {
        return AddSection;
    }

    public void setAddSection(String addSection) {
        this.AddSection = addSection;
    }

    public Double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(Double addPrice) {
        this.AddPrice = addPrice;
    }


    public BasD getAddSectionInfo() {
        String __key = this.AddSection;
        // Reloads when nothing has been resolved yet or AddSection now refers to a different
        // String object than the last resolved key; a null AddSection keeps the resolved key null,
        // so in that case every call reloads.
        if (addSectionInfo__resolvedKey == null || addSectionInfo__resolvedKey != __key) {
            if (daoSession == null) {
                // Only a reload needs the session; a value cached earlier under the same key is
                // returned even while detached.
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            BasD addSectionInfoNew = targetDao.load(__key);
            // The database read happens outside the lock; only the two cache fields are updated
            // together under it.
            synchronized (this) {
                addSectionInfo = addSectionInfoNew;
            	addSectionInfo__resolvedKey = __key;
            }
        }
        return addSectionInfo;
    }

    public void setAddSectionInfo(BasD addSectionInfo) {
        synchronized (this) {
            this.addSectionInfo = addSectionInfo;
            // Derives the foreign key from the object, with null clearing AddSection, and records
            // that same reference as resolved so the next getAddSectionInfo returns this object
            // without a query.
            AddSection = addSectionInfo == null ? null : addSectionInfo.get_id();
            addSectionInfo__resolvedKey = AddSection;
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
        // Reflection lists every non-transient field, so the cached BasD is included but the
        // session and DAO are not.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Each number is padded to at least five digits and longer numbers are kept whole; Hdate
        // H1, Hno 7, PosCode P2, Sno 3, SetitemSno 0 and Tno 12 give H1_7_P2_00003_00000_00012. A
        // null text part appears as null.
        DecimalFormat dFormat = new DecimalFormat("00000");
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode() + "_" + dFormat.format(getSno()) + "_" + dFormat.format(getSetitemSno()) + "_" + dFormat.format(getTno());
        set_id(_id);
    }

}
