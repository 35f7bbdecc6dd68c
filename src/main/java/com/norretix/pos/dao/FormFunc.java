package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/** 
* FormFunc
* FormFunc table
*/
public class FormFunc {

    @SerializedName("_id") private String _id;
    @SerializedName("FORM_TYPE") private String FormType;
    @SerializedName("FUNC_CODE") private String FuncCode;
    @SerializedName("BUSI_SECTION") private String BusiSection;
    /**
     * Transient keeps the session and DAO out of Gson serialization; they are set only when the
     * entity is attached.
     */
    private transient DaoSession daoSession;
    private transient FormFuncDao myDao;
    private FormGrp formGrp;
    /**
     * Holds the FormType value formGrp was loaded for, so a changed FormType triggers a reload.
     */
    private String formGrp__resolvedKey;
    private List<BtnLoc> btnLocs;

    public FormFunc() {
    }

    public FormFunc(String _id) {
        this._id = _id;
    }

    public FormFunc(String _id, String FormType, String FuncCode, String BusiSection) {
        this._id = _id;
        this.FormType = FormType;
        this.FuncCode = FuncCode;
        this.BusiSection = BusiSection;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Detaching with a null session also clears myDao, so delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getFormFuncDao() : null;
    }

    public String getFormType() {
        return FormType;
    }

    public void setFormType(String FormType) {
        this.FormType = FormType;
    }

    public String getFuncCode() {
        return FuncCode;
    }

    public void setFuncCode(String FuncCode) {
        this.FuncCode = FuncCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
    }

    /** To-one relationship, resolved on first access. */
    public FormGrp getFormGrp() {
        String __key = this.FormType;
        // The != compares references rather than string contents, so an equal FormType held in a
        // different String instance still triggers a reload.
        if (formGrp__resolvedKey == null || formGrp__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FormGrpDao targetDao = daoSession.getFormGrpDao();
            // load may return null when no FormGrp has this id; that null is then cached for the
            // key.
            FormGrp formGrpNew = targetDao.load(__key);
            synchronized (this) {
                formGrp = formGrpNew;
            	formGrp__resolvedKey = __key;
            }
        }
        return formGrp;
    }

    public void setFormGrp(FormGrp formGrp) {
        // A null group is rejected because FormType is a NOT NULL column.
        if (formGrp == null) {
            throw new DaoException("To-one property 'FormType' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.formGrp = formGrp;
            // Setting the group also rewrites FormType, keeping the foreign key and cached object
            // in step.
            FormType = formGrp.get_id();
            formGrp__resolvedKey = FormType;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BtnLoc> getBtnLocs() {
        if (btnLocs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BtnLocDao targetDao = daoSession.getBtnLocDao();
            // BtnLocs are matched on FuncCode, not on this entity's _id.
            List<BtnLoc> btnLocsNew = targetDao._queryFormFunc_BtnLocs(FuncCode);
            synchronized (this) {
                // Checked again under the lock so a list set by another thread is kept, not
                // replaced.
                if(btnLocs == null) {
                    btnLocs = btnLocsNew;
                }
            }
        }
        return btnLocs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBtnLocs() {
        btnLocs = null;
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
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // The id joins three fields with underscores, e.g. FormType "A", FuncCode "B", BusiSection
        // "C" gives "A_B_C"; a null field appears as "null".
        String formFuncId = getFormType() + "_" + getFuncCode() + "_" + getBusiSection();
        set_id(formFuncId);
    }
    // KEEP METHODS END

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
