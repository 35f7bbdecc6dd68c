/*
 * Holds one button layout record: form, function, terminal and section codes, on-screen position
 * and size, colors, font settings and three free data strings. Gson annotations map the stored
 * fields to upper-case JSON keys. Once a DAO has attached a DaoSession, the record loads its
 * related Pos, FormFunc and BasD on demand, caching each one together with the key it was loaded
 * for. Through its own BtnLocDao it can also delete, update or refresh itself. createId derives
 * _id from the four code fields, so it reflects their values only when called after they are set.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class BtnLoc {

    @SerializedName("_id")
    private String _id;
    @SerializedName("FORM_TYPE")
    private String FormType;
    @SerializedName("FUNC_CODE")
    private String FuncCode;
    @SerializedName("POS_CODE")
    private String PosCode;
    @SerializedName("BUSI_SECTION")
    private String BusiSection;
    @SerializedName("LOCX")
    private Integer Locx;
    @SerializedName("LOCY")
    private Integer Locy;
    @SerializedName("LOCZ")
    private Integer Locz;
    @SerializedName("WIDTH")
    private Integer Width;
    @SerializedName("HEIGHT")
    private Integer Height;
    @SerializedName("BACKGROUND_COLOR")
    private String BackgroundColor;
    @SerializedName("FONT_NAME")
    private String FontName;
    @SerializedName("FONT_TYPE")
    private String FontType;
    @SerializedName("FONT_SIZE")
    private Double FontSize;
    @SerializedName("FONT_COLOR")
    private String FontColor;
    @SerializedName("DATA0")
    private String Data0;
    @SerializedName("DATA1")
    private String Data1;
    @SerializedName("DATA2")
    private String Data2;
    /**
     * UI selection state: no constructor sets it, it starts false, and it changes only through
     * setChecked.
     */
    private boolean isChecked = false;
    /**
     * Cached Pos, plus the PosCode string it was loaded for; getPos reloads whenever the two
     * differ.
     */
    private Pos pos;
    private String pos__resolvedKey;

    private FormFunc formFunc;
    private String formFunc__resolvedKey;

    /**
     * BasD is resolved from FuncCode, the same key FormFunc uses, so setBasD and setFormFunc both
     * overwrite FuncCode.
     */
    private BasD basD;
    private String basD__resolvedKey;

    /** Used for active entity operations. */
    private transient DaoSession daoSession;
    /**
     * Being transient keeps the session and DAO out of Gson output.
     */
    private transient BtnLocDao myDao;

    public BtnLoc() {
    }

    public BtnLoc(String _id) {
        this._id = _id;
    }

    /**
     * Takes every stored field; isChecked and the relation caches keep their defaults.
     */
    public BtnLoc(String _id, String FormType, String FuncCode, String PosCode, String BusiSection, Integer Locx, Integer Locy, Integer Locz, Integer Width, Integer Height, String BackgroundColor, String FontName, String FontType, Double FontSize, String FontColor, String Data0, String Data1, String Data2) {
        this._id = _id;
        this.FormType = FormType;
        this.FuncCode = FuncCode;
        this.PosCode = PosCode;
        this.BusiSection = BusiSection;
        this.Locx = Locx;
        this.Locy = Locy;
        this.Locz = Locz;
        this.Width = Width;
        this.Height = Height;
        this.BackgroundColor = BackgroundColor;
        this.FontName = FontName;
        this.FontType = FontType;
        this.FontSize = FontSize;
        this.FontColor = FontColor;
        this.Data0 = Data0;
        this.Data1 = Data1;
        this.Data2 = Data2;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBtnLocDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String BusiSection) {
        this.BusiSection = BusiSection;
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

    public Integer getWidth() {
        return Width;
    }

    public void setWidth(Integer Width) {
        this.Width = Width;
    }

    public Integer getHeight() {
        return Height;
    }

    public void setHeight(Integer Height) {
        this.Height = Height;
    }

    public String getBackgroundColor() {
        return BackgroundColor;
    }

    public void setBackgroundColor(String BackgroundColor) {
        this.BackgroundColor = BackgroundColor;
    }

    public String getFontName() {
        return FontName;
    }

    public void setFontName(String FontName) {
        this.FontName = FontName;
    }

    public String getFontType() {
        return FontType;
    }

    public void setFontType(String FontType) {
        this.FontType = FontType;
    }

    public Double getFontSize() {
        return FontSize;
    }

    public void setFontSize(Double FontSize) {
        this.FontSize = FontSize;
    }

    public String getFontColor() {
        return FontColor;
    }

    public void setFontColor(String FontColor) {
        this.FontColor = FontColor;
    }

    public String getData0() {
        return Data0;
    }

    public void setData0(String Data0) {
        this.Data0 = Data0;
    }

    public String getData1() {
        return Data1;
    }

    public void setData1(String Data1) {
        this.Data1 = Data1;
    }

    public String getData2() {
        return Data2;
    }

    public void setData2(String Data2) {
        this.Data2 = Data2;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    /** To-one relationship, resolved on first access. */
    public Pos getPos() {
        String __key = this.PosCode;
        // A reload happens when nothing is cached yet or the cached key is not the same String
        // object as PosCode, so calling setPosCode forces a fresh load on the next call.
        if (pos__resolvedKey == null || pos__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PosDao targetDao = daoSession.getPosDao();
            Pos posNew = targetDao.load(__key);
            // The lookup runs outside the lock; only the paired assignment is synchronized, so pos
            // and its key always change together.
            synchronized (this) {
                pos = posNew;
            	pos__resolvedKey = __key;
            }
        }
        return pos;
    }

    public void setPos(Pos pos) {
        // Null is rejected with a DaoException before any field changes.
        if (pos == null) {
            throw new DaoException("To-one property 'PosCode' has not-null constraint; cannot set to-one to null");
        }    
        synchronized (this) {
            this.pos = pos;
            // PosCode and the cache key are set together, so the next getPos returns this object
            // without querying.
            PosCode = pos.get_id();
            pos__resolvedKey = PosCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FormFunc getFormFunc() {
        String __key = this.FuncCode;
        if (formFunc__resolvedKey == null || formFunc__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FormFuncDao targetDao = daoSession.getFormFuncDao();
            FormFunc formFuncNew = targetDao.load(__key);
            synchronized (this) {
                formFunc = formFuncNew;
            	formFunc__resolvedKey = __key;
            }
        }
        return formFunc;
    }

    public void setFormFunc(FormFunc formFunc) {
        if (formFunc == null) {
            throw new DaoException("To-one property 'FuncCode' has not-null constraint; cannot set to-one to null");
        }    
        synchronized (this) {
            this.formFunc = formFunc;
            FuncCode = formFunc.get_id();
            formFunc__resolvedKey = FuncCode;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getBasD() {
        // Looks up BasDDao by FuncCode, the same key getFormFunc passes to FormFuncDao.
        String __key = this.FuncCode;
        if (basD__resolvedKey == null || basD__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            BasD basDNew = targetDao.load(__key);
            synchronized (this) {
                basD = basDNew;
            	basD__resolvedKey = __key;
            }
        }
        return basD;
    }

    public void setBasD(BasD basD) {
        if (basD == null) {
            throw new DaoException("To-one property 'FuncCode' has not-null constraint; cannot set to-one to null");
        }    
        synchronized (this) {
            this.basD = basD;
            // Changing FuncCode here also makes the next getFormFunc reload, unless FuncCode still
            // holds the same String object.
            FuncCode = basD.get_id();
            basD__resolvedKey = FuncCode;
        }
    }

    /**
    * Convenient call for {@link AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // All three persistence calls require an attached DAO; on a detached entity they throw
        // before touching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }
    
    /**
    * Convenient call for {@link AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

// KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
    	// Reflection lists the non-transient fields, including the cached relation objects, one
    	// per line.
    	return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
    	// For example, FormType "A", FuncCode "F1", PosCode "01" and BusiSection "S" give
    	// "A_F1_01_S"; a null code appears as the text "null".
    	String _id = this.getFormType() + "_" + this.getFuncCode() + "_"
    			+ this.getPosCode() + "_" + this.getBusiSection();
    	this.set_id(_id);
    }
// KEEP METHODS END

}
