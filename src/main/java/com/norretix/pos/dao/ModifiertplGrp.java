/*
 * Holds one row of MODIFIERTPL_GRP: a template code, a modifier group code and a Maxvalue/Minvalue
 * pair. Gson fills it through its SerializedName keys, and ModifiertplGrpDao fills it from a
 * cursor. After the DAO attaches it with __setDaoSession, it lazily resolves its ModifierGrp
 * through ModifierGrpCode and the list of ModifiertplEntity rows that share both TplCode and
 * ModifierGrpCode, and it can delete, update or refresh itself. A detached instance throws
 * DaoException for all of these. createId derives _id from the two codes, so it must run after
 * they are set and before the entity is stored.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "MODIFIERTPL_GRP".
 */
public class ModifiertplGrp {

    /**
     * The Gson keys match the table's column names, so JSON and rows share field names.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("TPL_CODE")
    private String TplCode;
    @SerializedName("MODIFIER_GRP_CODE")
    private String ModifierGrpCode;
    /**
     * Maxvalue and Minvalue are boxed Integers, so a missing bound stays null instead of turning
     * into 0.
     */
    @SerializedName("MAXVALUE")
    private Integer Maxvalue;
    @SerializedName("MINVALUE")
    private Integer Minvalue;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ModifiertplGrpDao myDao;

    /**
     * The cached ModifierGrp, together with the group code it was loaded for; a different code
     * forces a fresh load.
     */
    private transient ModifierGrp modifierGrp;
    private transient String modifierGrp__resolvedKey;

    /**
     * Cached to-many list, where null means "not loaded yet" and also marks a reset.
     */
    private transient List<ModifiertplEntity> modifiertplEnties;

    public ModifiertplGrp() {
    }

    public ModifiertplGrp(String _id) {
        this._id = _id;
    }

    public ModifiertplGrp(String _id, String TplCode, String ModifierGrpCode, Integer Maxvalue, Integer Minvalue) {
        this._id = _id;
        this.TplCode = TplCode;
        this.ModifierGrpCode = ModifierGrpCode;
        this.Maxvalue = Maxvalue;
        this.Minvalue = Minvalue;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so every relation and active-entity call then throws.
        myDao = daoSession != null ? daoSession.getModifiertplGrpDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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
        // With nothing resolved yet, or a different code, it reloads; a null ModifierGrpCode
        // leaves the resolved key null, so every call then reloads.
        if (modifierGrp__resolvedKey == null || modifierGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifierGrpDao targetDao = daoSession.getModifierGrpDao();
            // The load runs outside the lock, and only the paired update of the object and its key
            // is synchronized.
            ModifierGrp modifierGrpNew = targetDao.load(__key);
            synchronized (this) {
                modifierGrp = modifierGrpNew;
            	modifierGrp__resolvedKey = __key;
            }
        }
        return modifierGrp;
    }

    public void setModifierGrp(ModifierGrp modifierGrp) {
        synchronized (this) {
            this.modifierGrp = modifierGrp;
            // The group code follows the given object's _id and is marked resolved; null clears
            // the code and the cache together.
            ModifierGrpCode = modifierGrp == null ? null : modifierGrp.get_id();
            modifierGrp__resolvedKey = ModifierGrpCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ModifiertplEntity> getModifiertplEnties() {
        if (modifiertplEnties == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ModifiertplEntityDao targetDao = daoSession.getModifiertplEntityDao();
            // Matches ModifiertplEntity rows whose TplCode and ModifierGrpCode equal this group's;
            // later changes to either code do not affect a list already loaded.
            List<ModifiertplEntity> modifiertplEntiesNew = targetDao._queryModifiertplGrp_ModifiertplEnties(TplCode, ModifierGrpCode);
            synchronized (this) {
                // Rechecked under the lock so that concurrent first calls keep a single list and
                // return the same instance.
                if(modifiertplEnties == null) {
                    modifiertplEnties = modifiertplEntiesNew;
                }
            }
        }
        return modifiertplEnties;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetModifiertplEnties() {
        // Only clears the cache; the next getModifiertplEnties call queries again.
        modifiertplEnties = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // myDao is non-null only after __setDaoSession has attached the entity.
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
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Example: TplCode "T1" and ModifierGrpCode "G2" give "T1_G2", which is also the prefix
        // that ModifiertplEntity.createId builds for entities carrying those same two codes.
        String _id = getTplCode() + "_" + getModifierGrpCode();
        set_id(_id);
    }
    // KEEP METHODS END

}
