/*
 * Stores an extra price for one modifier entity within a template, modifier group, business
 * section and added section, read from JSON through the @SerializedName keys and persisted through
 * ModifiertplAddpriceDao once a DaoSession is attached. Two to-one links resolve lazily:
 * ModifierEntityCode to a ModifierEntity and AddSection to a BasD record. Each is cached along
 * with the key it was loaded for, so a changed code triggers a fresh load. The matching setters
 * store the object, copy its _id into the code field and mark it resolved. delete, update, refresh
 * and both lookups throw DaoException until __setDaoSession has supplied a session, and createId
 * joins five codes into _id.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/** 修饰类附加价格*/
public class ModifiertplAddprice {

    @SerializedName("_id")
    private String _id;
    @SerializedName("MODIFIER_ENTITY_CODE")
    private String ModifierEntityCode;
    @SerializedName("TPL_CODE")
    private String TplCode;
    @SerializedName("MODIFIER_GRP_CODE")
    private String ModifierGrpCode;
    @SerializedName("BUSI_SECTION")
    private String BusiSection;
    @SerializedName("ADD_SECTION")
    private String AddSection;
    /**
     * Boxed Double, so it stays null when the JSON has no ADD_PRICE value.
     */
    @SerializedName("ADD_PRICE")
    private Double AddPrice;

    /**
     * Code for which modifierEntity was last loaded or set; a mismatch with ModifierEntityCode
     * triggers a reload.
     */
    private String modifierEntity__resolvedKey;

    /**
     * Same role for addSectionInfo, tracked against AddSection.
     */
    private String addSectionInfo__resolvedKey;


    /**
     * Transient, so Gson neither reads nor writes it by default; only __setDaoSession assigns it.
     */
    private transient ModifiertplAddpriceDao myDao;

    private transient DaoSession daoSession;

    private ModifierEntity modifierEntity;
    private BasD addSectionInfo;

    public ModifiertplAddprice() {
    }

    public ModifiertplAddprice(String _id) {
        this._id = _id;
    }

    public ModifiertplAddprice(String _id, String ModifierEntityCode, String TplCode, String ModifierGrpCode, String BusiSection, String AddSection, Double AddPrice) {
        this._id = _id;
        this.ModifierEntityCode = ModifierEntityCode;
        this.TplCode = TplCode;
        this.ModifierGrpCode = ModifierGrpCode;
        this.BusiSection = BusiSection;
        this.AddSection = AddSection;
        this.AddPrice = AddPrice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the entity.
        myDao = daoSession != null ? daoSession.getModifiertplAddpriceDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getModifierEntityCode() {
        return ModifierEntityCode;
    }

    public void setModifierEntityCode(String ModifierEntityCode) {
        this.ModifierEntityCode = ModifierEntityCode;
    }

    public String getTplCode() {
        return TplCode;
    }

    public void setTplCode(String TplCode) {
        this.TplCode = TplCode;
    }

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String ModifierGrpCode) {
        this.ModifierGrpCode = ModifierGrpCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
    }

    public String getAddSection() {
        return AddSection;
    }

    public void setAddSection(String AddSection) {
        this.AddSection = AddSection;
    }

    public Double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(Double AddPrice) {
        this.AddPrice = AddPrice;
    }

    /** To-one relationship, resolved on first access. */
    public ModifierEntity getModifierEntity() {
        String __key = this.ModifierEntityCode;
        // Loads again when nothing is recorded yet or the recorded key is not the same String
        // object as ModifierEntityCode.
        if (modifierEntity__resolvedKey == null || modifierEntity__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifierEntityDao targetDao = daoSession.getModifierEntityDao();
            // A missing row yields null, cached together with its key.
            ModifierEntity modifierEntityNew = targetDao.load(__key);
            // Object and key are assigned together under the lock; the load runs before it,
            // outside the lock.
            synchronized (this) {
                modifierEntity = modifierEntityNew;
            	modifierEntity__resolvedKey = __key;
            }
        }
        return modifierEntity;
    }

    public void setModifierEntity(ModifierEntity modifierEntity) {
        if (modifierEntity == null) {
            throw new DaoException("To-one property 'ModifierEntityCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.modifierEntity = modifierEntity;
            // Setting the object rewrites ModifierEntityCode, so the stored code always follows
            // the last object set.
            ModifierEntityCode = modifierEntity.get_id();
            modifierEntity__resolvedKey = ModifierEntityCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getAddSectionInfo() {
        String __key = this.AddSection;
        // The lookup follows AddSection, not BusiSection; changing BusiSection never reloads this
        // record.
        if (addSectionInfo__resolvedKey == null || addSectionInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            // The BasD row is fetched by AddSection as its key; null is cached if no row exists.
            BasD addSectionInfoNew = targetDao.load(__key);
            synchronized (this) {
                addSectionInfo = addSectionInfoNew;
            	addSectionInfo__resolvedKey = __key;
            }
        }
        return addSectionInfo;
    }

    public void setAddSectionInfo(BasD addSectionInfo) {
        if (addSectionInfo == null) {
            throw new DaoException("To-one property 'AddSection' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.addSectionInfo = addSectionInfo;
            // AddSection takes the record's _id and is marked resolved, so the getter will not
            // query for it.
            AddSection = addSectionInfo.get_id();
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
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId(){
        // The order is template, group, entity, business section, added section, e.g.
        // "T1_G1_E1_B1_S1"; any null code appears as the text "null".
        String _id = getTplCode() + "_" + getModifierGrpCode() + "_" + getModifierEntityCode() + "_" + getBusiSection() + "_" + getAddSection();
        set_id(_id);
    };
}
