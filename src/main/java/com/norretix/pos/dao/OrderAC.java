/*
 * Holds one row of payment fields, such as amounts, card data and approval values, as a greenDAO
 * entity that Gson can also map to and from JSON through the @SerializedName keys. Constructors or
 * setters fill the column fields, nullCheck replaces nulls with empty strings or zeros, and
 * createId builds the string key _id from Hdate, Hno, PosCode and Sno. Once __setDaoSession
 * attaches a session, the to-one getters lazily load Emp rows by CancelEmp or ModEmp, and detail,
 * sign and addpoint rows by _id, caching each one with the key it was loaded for. delete, update
 * and refresh go through the entity's own DAO, and all of these throw DaoException while the
 * entity is detached.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderAC {
    /**
     * Single-letter codes declared static but not final, so an assignment anywhere in the program
     * changes them for every instance and every later comparison.
     */
    public static String IDTYPE_NONE = "";
    public static String IDTYPE_JUMIN= "J";
    public static String IDTYPE_COMPANYID = "C";
    public static String IDTYPE_PHONE = "H";
    public static String IDTYPE_CARD = "C";

    /**
     * Customer type codes "0" and "1". Like the codes above, these are mutable statics shared by
     * all instances.
     */
    public static String CASH_RECEIPT_CUSTOMER_TYPE_PERSON = "0";
    public static String CASH_RECEIPT_CUSTOMER_TYPE_COMPANY = "1";

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient OrderACDao myDao;
    /**
     * Each cached related object is paired with the key it was resolved for. The matching getter
     * reloads when that key is null or differs from the current foreign-key field.
     */
    private Emp cancelEmpInfo;
    private String cancelEmpInfo__resolvedKey;

    /**
     * Resolved from ModEmp, the same way cancelEmpInfo is resolved from CancelEmp.
     */
    private Emp modEmpInfo;
    private String modEmpInfo__resolvedKey;

    /**
     * The detail, sign and addpoint relations all use this entity's own _id as their key, so
     * changing _id makes all three reload on their next access.
     */
    private OrderACDetail orderACDetailInfo;
    private String orderACDetailInfo__resolvedKey;

    private OrderSign orderSignInfo;
    private String orderSignInfo__resolvedKey;

    private OrderAddpoint orderAddpointInfo;
    private String orderAddpointInfo__resolvedKey;

    /**
     * Starts as false. The full constructor does not set it, nullCheck does not touch it, and
     * clone does not copy it.
     */
    private Boolean isVoided = false;
    /**
     * 영수일자 + "_" + 영수번호 + "_" + POS코드 + "_" + 영수순번(5자리)
     */
    @SerializedName("_id")
    private String _id;

    /**
     * Gson reads and writes each annotated field under the quoted JSON name, which keeps the
     * capitalised keys independent of the getter names.
     */
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;

    @SerializedName("PosCode")
    private String PosCode;
    /**
     * A primitive, so it defaults to 0 and can never be null. createId pads it to at least five
     * digits inside _id.
     */
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("CashdrawSection")
    private String CashdrawSection;
    @SerializedName("PaymentSection")
    private String PaymentSection;
    @SerializedName("Idtype")
    private String Idtype;
    @SerializedName("Idstr")
    private String Idstr;

    @SerializedName("AppType")
    private String AppType;

    @SerializedName("AppNum")
    private String AppNum;

    @SerializedName("AppDate")
    private String AppDate;
    /**
     * The boxed Doubles and Integers may be null until nullCheck turns them into zero.
     */
    @SerializedName("Payamt")
    private Double Payamt;
    @SerializedName("Expdate")
    private String Expdate;
    @SerializedName("Inmm")
    private Integer Inmm;
    @SerializedName("Cardname")
    private String Cardname;
    @SerializedName("CardCompanySection")
    private String CardCompanySection;
    @SerializedName("CardCompanyName")
    private String CardCompanyName;
    @SerializedName("CardCompanyNo")
    private String CardCompanyNo;

    @SerializedName("InCode")
    private String InCode;

    @SerializedName("InName")
    private String InName;
    @SerializedName("Cardswip")
    private String Cardswip;
    @SerializedName("Pretip")
    private Double Pretip;
    @SerializedName("CancelSno")
    private Integer CancelSno;
    @SerializedName("CancelEmp")
    private String CancelEmp;
    /**
     * ModDate, like CancelSno, is left as is by nullCheck and can stay null.
     */
    @SerializedName("ModDate")
    private Date ModDate;
    @SerializedName("ModEmp")
    private String ModEmp;
    @SerializedName("PaymentPosCode")
    private String PaymentPosCode;

    /**
     * Creates an empty, detached entity. Relation getters and delete, update and refresh throw
     * until __setDaoSession is called.
     */
    public OrderAC() {
    }

    /**
     * Sets only the key, which is enough for lookups. Every other field stays null or at its
     * default.
     */
    public OrderAC(String _id) {
        this._id = _id;
    }

    /**
     * Assigns every column field in table order but leaves isVoided false and the session unset.
     * The entity stays detached until a session is attached.
     */
    public OrderAC(String _id, String Hdate, String Hno, String PosCode, int Sno, String CashdrawSection, String PaymentSection, String Idtype, String Idstr, String AppType, String AppNum, String AppDate, Double Payamt, String Expdate, Integer Inmm, String Cardname, String CardCompanySection, String CardCompanyName, String CardCompanyNo, String InCode, String InName, String Cardswip, Double Pretip, Integer CancelSno, String CancelEmp, Date ModDate, String ModEmp, String PaymentPosCode) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.CashdrawSection = CashdrawSection;
        this.PaymentSection = PaymentSection;
        this.Idtype = Idtype;
        this.Idstr = Idstr;
        this.AppType = AppType;
        this.AppNum = AppNum;
        this.AppDate = AppDate;
        this.Payamt = Payamt;
        this.Expdate = Expdate;
        this.Inmm = Inmm;
        this.Cardname = Cardname;
        this.CardCompanySection = CardCompanySection;
        this.CardCompanyName = CardCompanyName;
        this.CardCompanyNo = CardCompanyNo;
        this.InCode = InCode;
        this.InName = InName;
        this.Cardswip = Cardswip;
        this.Pretip = Pretip;
        this.CancelSno = CancelSno;
        this.CancelEmp = CancelEmp;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.PaymentPosCode = PaymentPosCode;
    }

    /**
     * Call this before building text from the fields, for example createId. Java string
     * concatenation turns a null into the text "null", so normalising first keeps that text out of
     * the key.
     */
    public void nullCheck() {

        if (_id == null) {
            _id = "";
        }

        if (Hdate == null) {
            Hdate = "";
        }

        if (Hno == null) {
            Hno = "";
        }

        if (PosCode == null) {
            PosCode = "";
        }


        if (CashdrawSection == null) {
            CashdrawSection = "";
        }

        if (PaymentSection == null) {
            PaymentSection = "";
        }

        if (Idtype == null) {
            Idtype = "";
        }

        if (Idstr == null) {
            Idstr = "";
        }

        if (AppType == null) {
            AppType = "";
        }

        if (AppNum == null) {
            AppNum = "";
        }

        if (AppDate == null) {
            AppDate = "";
        }

        // The numeric fields get zero rather than an empty string. CancelSno is not normalised
        // here and may stay null.
        if (Payamt == null) {
            Payamt = 0d;
        }

        if (Expdate == null) {
            Expdate = "";
        }

        if (Inmm == null) {
            Inmm = 0;
        }

        if (Cardname == null) {
            Cardname = "";
        }

        if (CardCompanySection == null) {
            CardCompanySection = "";
        }

        if (CardCompanyName == null) {
            CardCompanyName = "";
        }

        if (CardCompanyNo == null) {
            CardCompanyNo = "";
        }

        if (InCode == null) {
            InCode = "";
        }

        if (InName == null) {
            InName = "";
        }

        if (Cardswip == null) {
            Cardswip = "";
        }

        if (Pretip == null) {
            Pretip = 0d;
        }

        if (CancelEmp == null) {
            CancelEmp = "";
        }

        if (ModEmp == null) {
            ModEmp = "";
        }

        if (ModEmp == null) {
            ModEmp = "";
        }

        if (PaymentPosCode == null) {
            PaymentPosCode = "";
        }

    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears both the session and myDao. After that, relation getters and delete,
        // update and refresh throw DaoException again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderACDao() : null;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }


    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }


    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }


    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }


    public String getCashdrawSection() {
        return CashdrawSection;
    }

    public void setCashdrawSection(String CashdrawSection) {
        this.CashdrawSection = CashdrawSection;
    }


    public String getPaymentSection() {
        return PaymentSection;
    }

    public void setPaymentSection(String PaymentSection) {
        this.PaymentSection = PaymentSection;
    }


    public String getIdtype() {
        return Idtype;
    }

    public void setIdtype(String Idtype) {
        this.Idtype = Idtype;
    }


    public String getIdstr() {
        return Idstr;
    }

    public void setIdstr(String Idstr) {
        this.Idstr = Idstr;
    }


    public String getAppType() {
        return AppType;
    }

    public void setAppType(String AppType) {
        this.AppType = AppType;
    }


    public String getAppNum() {
        return AppNum;
    }

    public void setAppNum(String AppNum) {
        this.AppNum = AppNum;
    }


    public String getAppDate() {
        return AppDate;
    }

    public void setAppDate(String AppDate) {
        this.AppDate = AppDate;
    }


    public Double getPayamt() {
        return Payamt;
    }

    public void setPayamt(Double Payamt) {
        this.Payamt = Payamt;
    }


    public String getExpdate() {
        return Expdate;
    }

    public void setExpdate(String Expdate) {
        this.Expdate = Expdate;
    }


    public Integer getInmm() {
        return Inmm;
    }

    public void setInmm(Integer Inmm) {
        this.Inmm = Inmm;
    }


    public String getCardname() {
        return Cardname;
    }

    public void setCardname(String Cardname) {
        this.Cardname = Cardname;
    }


    public String getCardCompanySection() {
        return CardCompanySection;
    }

    public void setCardCompanySection(String CardCompanySection) {
        this.CardCompanySection = CardCompanySection;
    }


    public String getCardCompanyName() {
        return CardCompanyName;
    }

    public void setCardCompanyName(String CardCompanyName) {
        this.CardCompanyName = CardCompanyName;
    }


    public String getCardCompanyNo() {
        return CardCompanyNo;
    }

    public void setCardCompanyNo(String CardCompanyNo) {
        this.CardCompanyNo = CardCompanyNo;
    }


    public String getInCode() {
        return InCode;
    }

    public void setInCode(String InCode) {
        this.InCode = InCode;
    }


    public String getInName() {
        return InName;
    }

    public void setInName(String InName) {
        this.InName = InName;
    }


    public String getCardswip() {
        return Cardswip;
    }

    public void setCardswip(String Cardswip) {
        this.Cardswip = Cardswip;
    }


    public Double getPretip() {
        return Pretip;
    }

    public void setPretip(Double Pretip) {
        this.Pretip = Pretip;
    }


    public Integer getCancelSno() {
        return CancelSno;
    }

    public void setCancelSno(Integer CancelSno) {
        this.CancelSno = CancelSno;
    }


    public String getCancelEmp() {
        return CancelEmp;
    }

    public void setCancelEmp(String CancelEmp) {
        this.CancelEmp = CancelEmp;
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


    public String getPaymentPosCode() {
        return PaymentPosCode;
    }

    public void setPaymentPosCode(String PaymentPosCode) {
        this.PaymentPosCode = PaymentPosCode;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getCancelEmpInfo() {
        // The key is read once, so the load and the cache entry use the same value even if
        // CancelEmp changes during the call.
        String __key = this.CancelEmp;
        // When CancelEmp is null, the stored resolved key also becomes null, so the condition
        // holds again on the next call and every call repeats the load.
        if (cancelEmpInfo__resolvedKey == null || cancelEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            // The load runs outside the lock. Only the pair of cached object and key is written
            // under synchronized, so readers never see a new object paired with an old key.
            Emp cancelEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                cancelEmpInfo = cancelEmpInfoNew;
            	cancelEmpInfo__resolvedKey = __key;
            }
        }
        return cancelEmpInfo;
    }

    /**
     * Sets the foreign key from the given Emp and marks it resolved, so the next getCancelEmpInfo
     * returns this object without a load. Passing null clears CancelEmp as well.
     */
    public void setCancelEmpInfo(Emp cancelEmpInfo) {
        synchronized (this) {
            this.cancelEmpInfo = cancelEmpInfo;
            CancelEmp = cancelEmpInfo == null ? null : cancelEmpInfo.get_id();
            cancelEmpInfo__resolvedKey = CancelEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Emp getModEmpInfo() {
        // Same lazy scheme as getCancelEmpInfo, keyed by ModEmp. The result may be null when no
        // Emp row matches.
        String __key = this.ModEmp;
        if (modEmpInfo__resolvedKey == null || modEmpInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp modEmpInfoNew = targetDao.load(__key);
            synchronized (this) {
                modEmpInfo = modEmpInfoNew;
            	modEmpInfo__resolvedKey = __key;
            }
        }
        return modEmpInfo;
    }

    /**
     * Keeps ModEmp and the cached Emp in step. Passing null sets ModEmp to null.
     */
    public void setModEmpInfo(Emp modEmpInfo) {
        synchronized (this) {
            this.modEmpInfo = modEmpInfo;
            ModEmp = modEmpInfo == null ? null : modEmpInfo.get_id();
            modEmpInfo__resolvedKey = ModEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderACDetail getOrderACDetailInfo() {
        // Loads by this entity's own _id, so call createId or set _id before the first access.
        String __key = this._id;
        if (orderACDetailInfo__resolvedKey == null || orderACDetailInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderACDetailDao targetDao = daoSession.getOrderACDetailDao();
            OrderACDetail orderACDetailInfoNew = targetDao.load(__key);
            synchronized (this) {
                orderACDetailInfo = orderACDetailInfoNew;
            	orderACDetailInfo__resolvedKey = __key;
            }
        }
        return orderACDetailInfo;
    }

    /**
     * Rejects null, unlike the Emp setters, because _id cannot be cleared. Taking the detail's _id
     * rewrites this entity's key, which also changes the key used for the sign and addpoint
     * relations.
     */
    public void setOrderACDetailInfo(OrderACDetail orderACDetailInfo) {
        if (orderACDetailInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.orderACDetailInfo = orderACDetailInfo;
            _id = orderACDetailInfo.get_id();
            orderACDetailInfo__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderSign getOrderSignInfo() {
        // Lazy load keyed by _id, following the same cache rule as getOrderACDetailInfo.
        String __key = this._id;
        if (orderSignInfo__resolvedKey == null || orderSignInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderSignDao targetDao = daoSession.getOrderSignDao();
            OrderSign orderSignInfoNew = targetDao.load(__key);
            synchronized (this) {
                orderSignInfo = orderSignInfoNew;
            	orderSignInfo__resolvedKey = __key;
            }
        }
        return orderSignInfo;
    }

    /**
     * Overwrites _id with the sign's id, so the detail and addpoint caches reload on their next
     * access if the id differs.
     */
    public void setOrderSignInfo(OrderSign orderSignInfo) {
        if (orderSignInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.orderSignInfo = orderSignInfo;
            _id = orderSignInfo.get_id();
            orderSignInfo__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public OrderAddpoint getOrderAddpointInfo() {
        // Lazy load keyed by _id. It returns null when no addpoint row exists for that key.
        String __key = this._id;
        if (orderAddpointInfo__resolvedKey == null || orderAddpointInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderAddpointDao targetDao = daoSession.getOrderAddpointDao();
            OrderAddpoint orderAddpointInfoNew = targetDao.load(__key);
            synchronized (this) {
                orderAddpointInfo = orderAddpointInfoNew;
            	orderAddpointInfo__resolvedKey = __key;
            }
        }
        return orderAddpointInfo;
    }

    /**
     * Like the other _id-keyed setters, this rewrites _id from the given object and throws
     * DaoException on null.
     */
    public void setOrderAddpointInfo(OrderAddpoint orderAddpointInfo) {
        if (orderAddpointInfo == null) {
            throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.orderAddpointInfo = orderAddpointInfo;
            _id = orderAddpointInfo.get_id();
            orderAddpointInfo__resolvedKey = _id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is only set by __setDaoSession, so an entity built by a constructor or by clone
        // must be attached first.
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
     * Copies the column fields through the setters. The copy has a null _id, isVoided false, no
     * session and no cached relations, so it is detached and needs createId before it can serve as
     * a key. ModDate is copied as a reference, so both objects share the same Date.
     */
    @Override
    public OrderAC clone() {
        OrderAC orderAC = new OrderAC();

        orderAC.setHdate(Hdate);
        orderAC.setHno(Hno);
        orderAC.setPosCode(PosCode);
        orderAC.setSno(Sno);
        orderAC.setCashdrawSection(CashdrawSection);
        orderAC.setPaymentSection(PaymentSection);
        orderAC.setIdtype(Idtype);
        orderAC.setIdstr(Idstr);
        orderAC.setAppType(AppType);
        orderAC.setAppNum(AppNum);
        orderAC.setAppDate(AppDate);
        orderAC.setPayamt(Payamt);
        orderAC.setExpdate(Expdate);
        orderAC.setInmm(Inmm);
        orderAC.setCardname(Cardname);
        orderAC.setCardCompanySection(CardCompanySection);
        orderAC.setCardCompanyName(CardCompanyName);
        orderAC.setCardCompanyNo(CardCompanyNo);
        orderAC.setInCode(InCode);
        orderAC.setInName(InName);
        orderAC.setCardswip(Cardswip);
        orderAC.setPretip(Pretip);
        orderAC.setCancelSno(CancelSno);
        orderAC.setCancelEmp(CancelEmp);
        orderAC.setModDate(ModDate);
        orderAC.setModEmp(ModEmp);
        orderAC.setPaymentPosCode(PaymentPosCode);

        return orderAC;

    }

    /**
     * 이미 가지고 있는 상세 정보가 있으면 그것을 돌려주고, 없으면 디비에서 불러온다.
     */
    public OrderACDetail getOrderACDetailINonDB() {
        // Returns any cached detail even if _id has changed since it was loaded. Only when nothing
        // is cached does it fall back to the lazy getter, which needs an attached session.
        if (orderACDetailInfo == null) {
            return getOrderACDetailInfo();
        } else {
            return orderACDetailInfo;
        }
    }

    public Boolean getIsVoided() {
        return isVoided;
    }

    public void setIsVoided(Boolean isVoided) {
        this.isVoided = isVoided;
    }

    @Override
    public String toString() {
        // Prints every field, one per line, by reflection. Cached relation objects are rendered
        // with their own toString.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Example: Hdate "A", Hno "12", PosCode "P1" and Sno 7 give "A_12_P1_00007". The pattern pads
     * but never truncates, so Sno 123456 gives "123456" and -5 gives "-00005".
     */
    public void createId() {
        DecimalFormat dFormat = new DecimalFormat("00000");
        String _id = this.getHdate() + "_" +
                this.getHno() + "_" +
                this.getPosCode() + "_" +
                dFormat.format(this.getSno());
        // Setting _id changes the key used for the detail, sign and addpoint relations, so their
        // next access loads again.
        this.set_id(_id);
    }
}
