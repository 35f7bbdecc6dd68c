package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity for table TAB_GRP. The SerializedName values give the JSON field names Gson uses for each
 * field.
 */
public class TabGrp {
	@SerializedName("_id")
    private String _id;
	
	@SerializedName("TAB_GRP_CODE")
    private String TabGrpCode;
	
	@SerializedName("NAME")
    private String Name;
	
	@SerializedName("LOCX")
    private Integer Locx;
	
	@SerializedName("LOCY")
    private Integer Locy;
	
	@SerializedName("LOCZ")
    private Integer Locz;
	
	@SerializedName("IMAGE")
    private String Image;
	
	@SerializedName("HIDE")
    private Boolean Hide;
	
	@SerializedName("MOD_DATE")
    private Date ModDate;
	
	@SerializedName("MOD_EMP")
    private String ModEmp;

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    
    /** Used for active entity operations. */
    private transient TabGrpDao myDao;

    /**
     * Lazily loaded caches. Null means not yet loaded, or cleared by a reset method.
     */
    private List<Tab> tabs;
    private List<Pos> poss;

    public TabGrp() {
    }

    public TabGrp(String _id) {
        this._id = _id;
    }

    public TabGrp(String _id, String TabGrpCode, String Name, Integer Locx, Integer Locy, Integer Locz, String Image, Boolean Hide, Date ModDate, String ModEmp) {
        this._id = _id;
        this.TabGrpCode = TabGrpCode;
        this.Name = Name;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Locz = Locz;
        this.Image = Image;
        this.Hide = Hide;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. myDao becomes null, so delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getTabGrpDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTabGrpCode() {
        return TabGrpCode;
    }

    public void setTabGrpCode(String TabGrpCode) {
        this.TabGrpCode = TabGrpCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Integer getLocx() {
        return Locx;
    }

    public void setLocx(Integer Locx) {
        this.Locx = Locx;
    }

    public Integer getLocy() {
        return Locy;
    }

    public void setLocy(Integer Locy) {
        this.Locy = Locy;
    }

    public Integer getLocz() {
        return Locz;
    }

    public void setLocz(Integer Locz) {
        this.Locz = Locz;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Tab> getTabs() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored, and both callers return the stored list.
        if (tabs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TabDao targetDao = daoSession.getTabDao();
            // Tabs are matched on TabGrpCode, not on _id. Changing TabGrpCode after the first load
            // has no effect until resetTabs is called.
            List<Tab> tabsNew = targetDao._queryTabGrp_Tabs(TabGrpCode);
            synchronized (this) {
                if(tabs == null) {
                    tabs = tabsNew;
                }
            }
        }
        return tabs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTabs() {
        tabs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Pos> getPoss() {
        if (poss == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PosDao targetDao = daoSession.getPosDao();
            // Pos rows are matched on TabGrpCode, like tabs. The cached list persists until
            // resetPoss is called.
            List<Pos> possNew = targetDao._queryTabGrp_Poss(TabGrpCode);
            synchronized (this) {
                if(poss == null) {
                    poss = possNew;
                }
            }
        }
        return poss;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPoss() {
        poss = null;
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

    /**
     * Makes the primary key equal to TabGrpCode. This must run before insert, because _id is bound
     * as NOT NULL and updateKeyAfterInsert keeps _id as it is.
     */
    public void createId() {
    	String _id = getTabGrpCode();
		set_id(_id);
	}

}
