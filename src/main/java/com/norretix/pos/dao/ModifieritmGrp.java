/*
 * Holds one link between an item code and a modifier group code, with Maxvalue and Minvalue
 * bounds, and reaches related rows through the DaoSession that __setDaoSession attaches. The group
 * record is loaded on demand by ModifierGrpCode and cached together with the key it was loaded
 * for. The list of ModifieritmEntity rows is loaded by the pair of item and group codes and cached
 * until resetModifieritmEnties clears it. delete, update, refresh and both lazy lookups throw
 * DaoException unless a session has been set first. createId derives _id from the two codes.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/** 按照单品、修饰类型关联具体修饰类明细*/
public class ModifieritmGrp {

    private String _id;
    private String ItemCode;
    private String ModifierGrpCode;
    private Integer Maxvalue;
    private Integer Minvalue;

    /**
     * Code for which modifierGrp was last loaded or set; compared with ModifierGrpCode to decide
     * whether to load again.
     */
    private String modifierGrp__resolvedKey;

    /**
     * Transient, so it is left out of Java serialization; only __setDaoSession assigns it.
     */
    private transient DaoSession daoSession;

    private transient ModifieritmGrpDao myDao;

    private ModifierGrp modifierGrp;
    /**
     * Null means not loaded yet, or cleared by resetModifieritmEnties.
     */
    private List<ModifieritmEntity> modifieritmEnties;

    public ModifieritmGrp() {
    }

    public ModifieritmGrp(String _id) {
        this._id = _id;
    }

    public ModifieritmGrp(String _id, String ItemCode, String ModifierGrpCode, Integer Maxvalue, Integer Minvalue) {
        this._id = _id;
        this.ItemCode = ItemCode;
        this.ModifierGrpCode = ModifierGrpCode;
        this.Maxvalue = Maxvalue;
        this.Minvalue = Minvalue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, update and
        // refresh.
        myDao = daoSession != null ? daoSession.getModifieritmGrpDao() : null;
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

    public Integer getMaxvalue() {
        return Maxvalue;
    }

    public void setMaxvalue(Integer Maxvalue) {
        this.Maxvalue = Maxvalue;
    }

    public Integer getMinvalue() {
        return Minvalue;
    }

    public void setMinvalue(Integer Minvalue) {
        this.Minvalue = Minvalue;
    }

    /** To-one relationship, resolved on first access. */
    public ModifierGrp getModifierGrp() {
        String __key = this.ModifierGrpCode;
        // Loads again when nothing has been recorded yet or the recorded key is not the same
        // String object as the current ModifierGrpCode.
        if (modifierGrp__resolvedKey == null || modifierGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifierGrpDao targetDao = daoSession.getModifierGrpDao();
            // A missing row gives null, which is cached with the key so the next call does not
            // query again.
            ModifierGrp modifierGrpNew = targetDao.load(__key);
            // Only the two assignments are locked so object and key always change together; the
            // load itself runs outside the lock.
            synchronized (this) {
                modifierGrp = modifierGrpNew;
            	modifierGrp__resolvedKey = __key;
            }
        }
        return modifierGrp;
    }

    public void setModifierGrp(ModifierGrp modifierGrp) {
        if (modifierGrp == null) {
            throw new DaoException("To-one property 'ModifierGrpCode' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.modifierGrp = modifierGrp;
            // Copying the id into ModifierGrpCode and marking it resolved lets the getter return
            // this object without a query.
            ModifierGrpCode = modifierGrp.get_id();
            modifierGrp__resolvedKey = ModifierGrpCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ModifieritmEntity> getModifieritmEnties() {
        if (modifieritmEnties == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifieritmEntityDao targetDao = daoSession.getModifieritmEntityDao();
            // The query runs outside the lock, keyed by both ItemCode and ModifierGrpCode.
            List<ModifieritmEntity> modifieritmEntiesNew = targetDao._queryModifieritmGrp_ModifieritmEnties(ItemCode, ModifierGrpCode);
            synchronized (this) {
                // If another thread stored a list meanwhile, that list is kept and this result is
                // discarded.
                if(modifieritmEnties == null) {
                    modifieritmEnties = modifieritmEntiesNew;
                }
            }
        }
        return modifieritmEnties;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    synchronized public void resetModifieritmEnties() {
        // The next getModifieritmEnties call queries again with the current codes.
        modifieritmEnties = null;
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
        // Lists fields by reflection; commons-lang skips transient fields by default, so the
        // session and DAO do not appear.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId(){
        // Item "A1" and group "G2" give "A1_G2"; a null code shows up as the text "null", so both
        // codes should be set before this is called.
        String _id = getItemCode() + "_" + getModifierGrpCode();
        set_id(_id);
    };

}
