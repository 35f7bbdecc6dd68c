/*
 * Holds one link between an item code, a modifier group code and a modifier entity code. Gson
 * reads and writes it under upper-case JSON keys, and it is stored through ModifieritmEntityDao.
 * After a DAO calls __setDaoSession, getModifierEntity lazily loads the linked ModifierEntity by
 * ModifierEntityCode, and getModifieritmAddprices lazily queries the add-price rows matching all
 * three codes. Those getters, and delete, update and refresh, throw DaoException while the
 * instance has no session. createId builds _id from the three codes, so they must be set before it
 * runs.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "MODIFIERITM_ENTITY".
 */
public class ModifieritmEntity {

    /**
     * Gson uses the key given in the annotation, not the field name, when reading or writing this
     * field.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("ITEM_CODE")
    private String ItemCode;
    @SerializedName("MODIFIER_GRP_CODE")
    private String ModifierGrpCode;
    @SerializedName("MODIFIER_ENTITY_CODE")
    private String ModifierEntityCode;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ModifieritmEntityDao myDao;

    /**
     * Relation caches are transient, so Gson leaves them out of the JSON.
     */
    private transient ModifierEntity modifierEntity;
    /**
     * The ModifierEntityCode that the cached modifierEntity was loaded for; null means nothing has
     * been resolved yet.
     */
    private transient String modifierEntity__resolvedKey;

    /**
     * The cached result of getModifieritmAddprices; null means the next call queries the database
     * again.
     */
    private transient List<ModifieritmAddprice> modifieritmAddprices;

    public ModifieritmEntity() {
    }

    public ModifieritmEntity(String _id) {
        this._id = _id;
    }

    public ModifieritmEntity(String _id, String ItemCode, String ModifierGrpCode, String ModifierEntityCode) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.ModifierGrpCode = ModifierGrpCode;
        this.ModifierEntityCode = ModifierEntityCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getModifieritmEntityDao() : null;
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

    /** To-one relationship, resolved on first access. */
    public ModifierEntity getModifierEntity() {
        String __key = this.ModifierEntityCode;
        // A load runs when nothing has been resolved yet or when the current code is not the
        // resolved key. Calling setModifierEntityCode therefore leads to a fresh load on the next
        // call.
        if (modifierEntity__resolvedKey == null || modifierEntity__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifierEntityDao targetDao = daoSession.getModifierEntityDao();
            // The load runs outside the lock; only the pair of cached fields is written under it,
            // so the target and its key are always updated together.
            ModifierEntity modifierEntityNew = targetDao.load(__key);
            synchronized (this) {
                modifierEntity = modifierEntityNew;
            	modifierEntity__resolvedKey = __key;
            }
        }
        return modifierEntity;
    }

    public void setModifierEntity(ModifierEntity modifierEntity) {
        synchronized (this) {
            this.modifierEntity = modifierEntity;
            // The code is taken from the target's _id and the resolved key is set to match, so the
            // next getModifierEntity returns this object without a load; passing null clears both.
            ModifierEntityCode = modifierEntity == null ? null : modifierEntity.get_id();
            modifierEntity__resolvedKey = ModifierEntityCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ModifieritmAddprice> getModifieritmAddprices() {
        if (modifieritmAddprices == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifieritmAddpriceDao targetDao = daoSession.getModifieritmAddpriceDao();
            // The query is keyed by all three codes, so after changing any of them
            // resetModifieritmAddprices must be called before the list reflects the change.
            List<ModifieritmAddprice> modifieritmAddpricesNew = targetDao._queryModifieritmEntity_ModifieritmAddprices(ItemCode, ModifierGrpCode, ModifierEntityCode);
            synchronized (this) {
                // Checked again under the lock so that when two threads query at once, the first
                // list stored is the one both callers get.
                if(modifieritmAddprices == null) {
                    modifieritmAddprices = modifieritmAddpricesNew;
                }
            }
        }
        return modifieritmAddprices;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetModifieritmAddprices() {
        // Does not touch the database; it only makes the next getModifieritmAddprices run its
        // query.
        modifieritmAddprices = null;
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
        // Prints each field on its own line; ToStringBuilder's reflection skips transient fields
        // by default, so the session and cached relations are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // For example ItemCode "A1", group "G2" and entity "E3" give "A1_G2_E3"; a null part is
        // concatenated as the text null.
        String _id = getItemCode() + "_" + getModifierGrpCode() + "_" + getModifierEntityCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
