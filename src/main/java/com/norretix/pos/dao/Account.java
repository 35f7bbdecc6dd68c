/*
 * Holds one account row as a greenDAO entity that Gson can also fill from JSON keys such as
 * "ACCOUNT_CODE". Plain fields go through accessors. __setDaoSession attaches the entity to a
 * DaoSession; after that, getLang, getCashdrawLogs and getItems load related rows on demand, and
 * delete, update and refresh forward to AccountDao. Loaded relations are cached in fields and
 * reused until the key changes or a reset method clears them. A relation that has to be loaded, or
 * a persistence call, throws DaoException while no session is attached.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Account {

    /**
     * The primary key; createId fills it from AccountCode, so after that call both hold the same
     * string.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("ACCOUNT_CODE")
    private String AccountCode;

    @SerializedName("NAME")
    private String Name;

    @SerializedName("USE_TYPE")
    private String UseType;

    @SerializedName("MASTCODE_TYPE")
    private String MastcodeType;

    @SerializedName("LANG_CODE")
    private String LangCode;

    @SerializedName("EXPENSE")
    private Boolean Expense;

    @SerializedName("REMA")
    private String Rema;

    @SerializedName("REMB")
    private String Remb;

    @SerializedName("REMC")
    private String Remc;

    @SerializedName("REMD")
    private String Remd;

    @SerializedName("REME")
    private String Reme;

    /**
     * FIX_TYPE, USE_TYPE_LITE, EXT_CODE and HIDE appear in no constructor or accessor of this
     * class; Gson sets them by field from the matching JSON keys, and HIDE, being a primitive,
     * stays false when its key is absent.
     */
    @SerializedName("FIX_TYPE")
    private String FIX_TYPE;

    @SerializedName("USE_TYPE_LITE")
    private String USE_TYPE_LITE;

    @SerializedName("EXT_CODE")
    private String EXT_CODE;

    @SerializedName("HIDE")
    private boolean HIDE;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AccountDao myDao;

    /**
     * Cached result of getLang and the LangCode it was loaded for; the pair decides whether the
     * next getLang call must query again.
     */
    private Lang lang;
    private String lang__resolvedKey;

    /**
     * Filled lazily by getCashdrawLogs, and items by getItems; null means not loaded yet, and the
     * reset methods set them back to null.
     */
    private List<CashdrawLog> cashdrawLogs;

    private List<Item> items;

    public Account() {
    }

    public Account(String _id) {
        this._id = _id;
    }

    /**
     * Sets every annotated column except the four Gson-only fields, which stay null or false;
     * relation caches start empty.
     */
    public Account(String _id, String AccountCode, String Name, String UseType, String MastcodeType, String LangCode, Boolean Expense, String Rema, String Remb, String Remc, String Remd, String Reme) {
        this._id = _id;
        this.AccountCode = AccountCode;
        this.Name = Name;
        this.UseType = UseType;
        this.MastcodeType = MastcodeType;
        this.LangCode = LangCode;
        this.Expense = Expense;
        this.Rema = Rema;
        this.Remb = Remb;
        this.Remc = Remc;
        this.Remd = Remd;
        this.Reme = Reme;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw DaoException afterwards.
        myDao = daoSession != null ? daoSession.getAccountDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAccountCode() {
        return AccountCode;
    }

    public void setAccountCode(String AccountCode) {
        this.AccountCode = AccountCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUseType() {
        return UseType;
    }

    public void setUseType(String UseType) {
        this.UseType = UseType;
    }

    public String getMastcodeType() {
        return MastcodeType;
    }

    public void setMastcodeType(String MastcodeType) {
        this.MastcodeType = MastcodeType;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String LangCode) {
        this.LangCode = LangCode;
    }

    public Boolean getExpense() {
        return Expense;
    }

    public void setExpense(Boolean Expense) {
        this.Expense = Expense;
    }

    public String getRema() {
        return Rema;
    }

    public void setRema(String Rema) {
        this.Rema = Rema;
    }

    public String getRemb() {
        return Remb;
    }

    public void setRemb(String Remb) {
        this.Remb = Remb;
    }

    public String getRemc() {
        return Remc;
    }

    public void setRemc(String Remc) {
        this.Remc = Remc;
    }

    public String getRemd() {
        return Remd;
    }

    public void setRemd(String Remd) {
        this.Remd = Remd;
    }

    public String getReme() {
        return Reme;
    }

    public void setReme(String Reme) {
        this.Reme = Reme;
    }

    /** To-one relationship, resolved on first access. */
    public Lang getLang() {
        String __key = this.LangCode;
        // The key check compares references, not text; setLang stores the same String object in
        // both fields, so the Lang it set is reused without a query. A null LangCode leaves the
        // resolved key null, so every call goes back to LangDao.load.
        if (lang__resolvedKey == null || lang__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LangDao targetDao = daoSession.getLangDao();
            // The load runs outside the lock; only the paired assignment of value and key is
            // synchronized so both change together.
            Lang langNew = targetDao.load(__key);
            synchronized (this) {
                lang = langNew;
            	lang__resolvedKey = __key;
            }
        }
        return lang;
    }

    public void setLang(Lang lang) {
        synchronized (this) {
            this.lang = lang;
            // Setting a Lang rewrites LangCode to its _id, keeping the relation and the key column
            // in step; null clears both.
            LangCode = lang == null ? null : lang.get_id();
            lang__resolvedKey = LangCode;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CashdrawLog> getCashdrawLogs() {
        if (cashdrawLogs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CashdrawLogDao targetDao = daoSession.getCashdrawLogDao();
            // Child rows are matched by AccountCode, not by _id; changing AccountCode does not
            // clear this cache, so call resetCashdrawLogs to query again.
            List<CashdrawLog> cashdrawLogsNew = targetDao._queryAccount_CashdrawLogs(AccountCode);
            synchronized (this) {
                // Rechecked under the lock: if another thread stored a list while this one
                // queried, that first list is kept and this result is dropped.
                if(cashdrawLogs == null) {
                    cashdrawLogs = cashdrawLogsNew;
                }
            }
        }
        return cashdrawLogs;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCashdrawLogs() {
        cashdrawLogs = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Item> getItems() {
        if (items == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            // Same lazy steps as getCashdrawLogs, keyed on AccountCode; resetItems makes the next
            // call query again.
            List<Item> itemsNew = targetDao._queryAccount_Items(AccountCode);
            synchronized (this) {
                if(items == null) {
                    items = itemsNew;
                }
            }
        }
        return items;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItems() {
        items = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // delete, update and refresh need __setDaoSession to have been called with a non-null
        // session; otherwise they throw before any DAO call.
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
        // Lists fields by reflection in multi-line form; ToStringBuilder skips the transient
        // session fields by default, but cached relations are printed.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    public void createId() {
        // Copies AccountCode into _id, e.g. code "A100" gives _id "A100"; a null code gives a null
        // id.
        String _id  = this.getAccountCode();
        this.set_id(_id);
    }

}
