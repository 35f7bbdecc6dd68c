package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity with a lazy to-one Security relation and a lazy to-many list of Emps matched on
 * EmpGrpCode.
 */
public class EmpGrp {
	/** Used to resolve relations */
    @SerializedName("daoSession")
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
    @SerializedName("myDao")
	private transient EmpGrpDao myDao;

    @SerializedName("security")
	private Security security;

    @SerializedName("security__resolvedKey")
	private String security__resolvedKey;

    @SerializedName("emps")
	private List<Emp> emps;

    @SerializedName("_id")
	private String _id;

    /**
     * SerializedName values set the Gson JSON keys for these fields. The transient session and DAO
     * fields above are not serialized.
     */
    @SerializedName("EMP_GRP_CODE")
	private String EmpGrpCode;

    @SerializedName("NAME")
	private String Name;

    @SerializedName("HIDE")
	private Boolean Hide;

    @SerializedName("MOD_DATE")
	private java.util.Date ModDate;

    @SerializedName("MOD_EMP")
	private String ModEmp;

    @SerializedName("SECURITY_GRP_CODE")
	private String SecuirtyGrpCode;

	public EmpGrp() {
	}

	public EmpGrp(String _id) {
		this._id = _id;
	}

	public EmpGrp(String _id, String EmpGrpCode, String Name, Boolean Hide, java.util.Date ModDate, String ModEmp, String SecuirtyGrpCode) {
		this._id = _id;
		this.EmpGrpCode = EmpGrpCode;
		this.Name = Name;
		this.Hide = Hide;
		this.ModDate = ModDate;
		this.ModEmp = ModEmp;
		this.SecuirtyGrpCode = SecuirtyGrpCode;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Passing null detaches the entity, after which delete, update and refresh throw.
		myDao = daoSession != null ? daoSession.getEmpGrpDao() : null;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getEmpGrpCode() {
		return EmpGrpCode;
	}

	public void setEmpGrpCode(String EmpGrpCode) {
		this.EmpGrpCode = EmpGrpCode;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public Boolean getHide() {
		return Hide;
	}

	public void setHide(Boolean Hide) {
		this.Hide = Hide;
	}

	public java.util.Date getModDate() {
		return ModDate;
	}

	public void setModDate(java.util.Date ModDate) {
		this.ModDate = ModDate;
	}

	public String getModEmp() {
		return ModEmp;
	}

	public void setModEmp(String ModEmp) {
		this.ModEmp = ModEmp;
	}

	public String getSecuirtyGrpCode() {
		return SecuirtyGrpCode;
	}

	public void setSecuirtyGrpCode(String SecuirtyGrpCode) {
		this.SecuirtyGrpCode = SecuirtyGrpCode;
	}

	/** To-one relationship, resolved on first access. */
	public Security getSecurity() {
		String __key = this.SecuirtyGrpCode;
		// Uses reference comparison (!=), not equals, so a key that is equal but a different
		// String instance triggers another load.
		if (security__resolvedKey == null || security__resolvedKey != __key) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			SecurityDao targetDao = daoSession.getSecurityDao();
			// The load runs outside the lock. Only the assignment of the result and its key is
			// synchronized.
			Security securityNew = targetDao.load(__key);
			synchronized (this) {
				security = securityNew;
            	security__resolvedKey = __key;
			}
		}
		return security;
	}

	public void setSecurity(Security security) {
		synchronized (this) {
            this.security = security;
            // Keeps the foreign-key field and the resolved key in step with the assigned object,
            // so the next getSecurity does not reload.
            SecuirtyGrpCode = security == null ? null : security.get_id();
            security__resolvedKey = SecuirtyGrpCode;
        }
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<Emp> getEmps() {
		if (emps == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			EmpDao targetDao = daoSession.getEmpDao();
			// Queries by EmpGrpCode, not by _id. Changes to the returned list are not persisted.
			List<Emp> empsNew = targetDao._queryEmpGrp_Emps(EmpGrpCode);
			synchronized (this) {
				// Checks again under the lock so that a list already stored by another thread is
				// kept rather than replaced.
				if(emps == null) {
					emps = empsNew;
				}
			}
		}
		return emps;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetEmps() {
		emps = null;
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

	/**
	 * Sets the primary key to the group code. Call this before insert, because the DAO does not
	 * derive keys from the rowId.
	 */
	public void createId(){ 
		String _id = getEmpGrpCode();
		set_id(_id); 
	}

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }

}
