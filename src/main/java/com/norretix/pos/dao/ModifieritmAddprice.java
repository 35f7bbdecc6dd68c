/*
 * Holds an additional price for one combination of item, modifier group, modifier entity, business
 * section and add section. createId turns those five codes into the key. Once __setDaoSession
 * supplies a session, the entity lazily loads its ModifierEntity by ModifierEntityCode and its
 * BasD by AddSection. It also hands delete, update and refresh to its own DAO. The relation
 * getters cache each target and reload it only when the cached key no longer matches the code
 * field.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifieritmAddprice {

    private String _id;
    private String ItemCode;
    private String ModifierGrpCode;
    private String ModifierEntityCode;
    private String BusiSection;
    private String AddSection;
    private Double AddPrice;
    /** Used to resolve relations */
    private transient DaoSession daoSession;


    /**
     * Starts false, is set by no constructor, and is not used by createId or the relation getters.
     */
    private boolean isCanceled = false;

    /** Used for active entity operations. */
    private transient ModifieritmAddpriceDao myDao;

    /**
     * Each cached target is paired with a __resolvedKey that records the code it was loaded for,
     * so the getter can tell when the cache is stale.
     */
    private ModifierEntity modifierEntity;
    private String modifierEntity__resolvedKey;

    private BasD addSectionInfo;
    private String addSectionInfo__resolvedKey;

    public ModifieritmAddprice() {
    }

    public ModifieritmAddprice(String _id) {
        this._id = _id;
    }

    public ModifieritmAddprice(String _id, String ItemCode, String ModifierGrpCode, String ModifierEntityCode, String BusiSection, String AddSection, Double AddPrice) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.ModifierGrpCode = ModifierGrpCode;
        this.ModifierEntityCode = ModifierEntityCode;
        this.BusiSection = BusiSection;
        this.AddSection = AddSection;
        this.AddPrice = AddPrice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A non-null session enables the relation getters and the delete, update and refresh
        // calls. A null session also clears myDao, which makes those calls throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getModifieritmAddpriceDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String ModifierGrpCode) {
        this.ModifierGrpCode = ModifierGrpCode;
    }

    public String getModifierEntityCode() {
        return ModifierEntityCode;
    }

    public void setModifierEntityCode(String ModifierEntityCode) {
        this.ModifierEntityCode = ModifierEntityCode;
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
        // Reloads when nothing has been resolved yet or when the cached key is not the same String
        // object as the current code. The test uses !=, not equals, so the next call queries the
        // DAO again after ModifierEntityCode is replaced.
        String __key = this.ModifierEntityCode;
        if (modifierEntity__resolvedKey == null || modifierEntity__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifierEntityDao targetDao = daoSession.getModifierEntityDao();
            // load runs outside the lock, and only the two assignments below are synchronized, so
            // the cached entity and its key always change together.
            ModifierEntity modifierEntityNew = targetDao.load(__key);
            synchronized (this) {
                modifierEntity = modifierEntityNew;
            	modifierEntity__resolvedKey = __key;
            }
        }
        return modifierEntity;
    }

    public void setModifierEntity(ModifierEntity modifierEntity) {
        // Setting the relation through the object makes ModifierEntityCode equal the target's _id
        // and marks the cache as resolved, so the next get returns it without a query.
        if (modifierEntity == null) {
            throw new DaoException("To-one property 'ModifierEntityCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.modifierEntity = modifierEntity;
            ModifierEntityCode = modifierEntity.get_id();
            modifierEntity__resolvedKey = ModifierEntityCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getAddSectionInfo() {
        // Same lazy pattern as getModifierEntity, keyed on AddSection and loaded through BasDDao.
        String __key = this.AddSection;
        if (addSectionInfo__resolvedKey == null || addSectionInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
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
            // AddSection then holds the primary key of the given BasD row.
            AddSection = addSectionInfo.get_id();
            addSectionInfo__resolvedKey = AddSection;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh all need a session set by __setDaoSession first; otherwise
        // they throw DaoException before touching the database.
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

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }


    public void createId()
    {
        // Five codes are joined with underscores, so item I1, group G1, entity E1 and sections S1
        // and A1 give "I1_G1_E1_S1_A1". Each code should be set before this runs, since a null
        // part appears as "null".
        String _id = 
            getItemCode() + "_" + getModifierGrpCode() + "_" + getModifierEntityCode() + "_" + getBusiSection() + "_" + getAddSection();
        set_id(_id);


    }

}
