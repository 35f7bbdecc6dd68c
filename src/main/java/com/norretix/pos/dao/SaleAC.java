/*
 * Defines a greenDAO entity for one payment row of a sale, holding code constants, column fields
 * and lazily loaded to-one links to related rows. Column values come in through the constructors
 * or setters. nullCheck can then replace missing strings and numbers with empty or zero defaults,
 * and createId builds the primary key from Hdate, Salenum, PosCode and Sno. Relation getters need
 * a DaoSession injected through __setDaoSession. They load the target by key on first use and
 * cache it together with the key they used. delete, update and refresh also go through the DAO
 * taken from that session, while clone, the NonDB getters and the non-column fields work without
 * one.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
public class SaleAC {

    /** 카드 결제 */
    public static final String CREDIT_CARD = "PY101";
    /** 체크카드 결제 */
    public static final String DEBIT = "PY111";
    /** EBT/CB 결제 */
    public static final String EBT_CB = "PY112";
    /** 패키지권 결제 */
    public static final String PACKAGE_COUPON = "PY113";
    /** 간편앱카드 결제 */
    public static final String APP_CARD = "PY114";
    /** 이지페이 결제 */
    public static final String EASYPAY = "PY115";
    /** 선수금(충전) 결제 */
    public static final String ADVANCE = "PY116";
    /** L.POINT 결제 */
    public static final String LPOINT_PAY = "PY118";
    /** PAYCO 결제 */
    public static final String PAYCO_PAY = "PY123";
    /** LG U+ Pay 결제 */
    public static final String LG_U_PLUS_PAY = "PY124";
    /** WeChat Pay 결제 */
    public static final String WECHAT_PAY = "PY122";
    /** Alipay 결제 */
    public static final String ALI_PAY = "PY200";
    /** KAKAO PAY 결제 */
    public static final String KAKAO_PAY = "PY136";


    /** 현금 결제 */
    public static final String CASH = "PY100";
    /** 수표 결제 */
    public static final String CHECK = "PY102";
    /** 상품권 결제 */
    public static final String GIFT = "PY103";
    /** 외상 결제 */
    public static final String HOUSE_ACCOUNT = "PY104";
    /** 포인트 결제 */
    public static final String POINT = "PY105";
    /** 사용자 결제 1*/
    public static final String USER_PAYMENT1 = "PY108";
    /** 사용자 결제 2*/
    public static final String USER_PAYMENT2 = "PY109";
    /** 사용자 결제 3*/
    public static final String USER_PAYMENT3 = "PY110";
    /** 0원 결제 */
    public static final String ZERO_PAY = "PY150";

    /** 1: 승인 */
    public static final String APP_TYPE_APPROVAL = "1";
    /** 2: 취소 */
    public static final String APP_TYPE_VOID = "2";
    /** 3: 내부 */
    public static final String APP_TYPE_INNER = "3";

    /**
     * Primary key string that createId fills in a fixed pattern. The detail, sign, addpoint, tip
     * and refund relations all look up their rows by this same value, so their setters overwrite
     * it.
     */
    private String _id;
    private String Hdate;
    private String Salenum;
    private String PosCode;
    private String CashdrawSection;
    /**
     * Primitive int, so it starts at 0, cannot be null and is not touched by nullCheck; createId
     * pads it to five digits.
     */
    private int Sno;
    /**
     * Foreign key read by getPaymentSectionInfo; setPaymentSectionInfo rewrites it from the BasD
     * id.
     */
    private String PaymentSection;
    private String Idtype;
    private String Idstr;
    private String AppType;
    private String AppNum;
    private String AppDate;
    /**
     * Nullable amount; nullCheck turns null into 0.0, and Pretip is handled the same way.
     */
    private Double Payamt;
    private String Expdate;
    /**
     * Nullable; nullCheck replaces null with 0.
     */
    private Integer Inmm;
    private String Cardname;
    private String CardCompanySection;
    private String CardCompanyName;
    private String CardCompanyNo;
    private String InCode;
    private String InName;
    private String Cardswip;
    private Double Pretip;
    /**
     * CancelSno, SettleEnd and ModDate are the only nullable columns that nullCheck leaves null,
     * so readers must still handle null for these three.
     */
    private Integer CancelSno;
    /**
     * Foreign key for getCancelEmpInfo; setCancelEmpInfo writes the Emp id here, or null when
     * given null.
     */
    private String CancelEmp;
    private Boolean SettleEnd;
    private java.util.Date ModDate;
    private String ModEmp;
    private String PaymentPosCode;
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleACDao myDao;

    /**
     * Key that the cached SaleACDetail was loaded with. The cached object itself is declared
     * beside the NonDB getters near the end, and saleSignInfo__resolvedKey works the same way.
     */
    private String saleACDetailInfo__resolvedKey;

    private String saleSignInfo__resolvedKey;

    /**
     * Each relation keeps its cached target next to the key it was resolved with. A null key field
     * means the relation has not been resolved or set, so the next getter call loads it.
     */
    private SaleAddpoint saleAddpointInfo;
    private String saleAddpointInfo__resolvedKey;

    private SaleTip saleTip;
    private String saleTip__resolvedKey;

    private SaleAcRefund saleAcRefundInfo;
    private String saleAcRefundInfo__resolvedKey;

    private BasD paymentSectionInfo;
    private String paymentSectionInfo__resolvedKey;

    // KEEP FIELDS - put your custom fields here
    private SaleH saleH;
    /**
     * Cache for getCancelEmpInfo, paired with the CancelEmp value it was loaded for.
     */
    private Emp cancelEmpInfo;
    private String cancelEmpInfo__resolvedKey;

    // KEEP FIELDS END

    public SaleAC() {
    }

    /**
     * Sets only the key; every other column stays at its default, null for objects and 0 for Sno.
     */
    public SaleAC(String _id) {
        this._id = _id;
    }

    /**
     * Argument order differs from field order: Sno comes right after PosCode and before
     * CashdrawSection, so positional callers must follow this signature, not the declarations.
     */
    public SaleAC(String _id, String Hdate, String Salenum, String PosCode, int Sno, String CashdrawSection, String PaymentSection, String Idtype, String Idstr, String AppType, String AppNum, String AppDate, Double Payamt, String Expdate, Integer Inmm, String Cardname, String CardCompanySection, String CardCompanyName, String CardCompanyNo, String InCode, String InName, String Cardswip, Double Pretip, Integer CancelSno, String CancelEmp, Boolean SettleEnd, java.util.Date ModDate, String ModEmp, String PaymentPosCode, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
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
        this.SettleEnd = SettleEnd;
        this.ModDate = ModDate;
        this.ModEmp = ModEmp;
        this.PaymentPosCode = PaymentPosCode;
        this.Sd = Sd;
    }

    /**
     * Replaces each null String column with an empty string and null Payamt, Pretip and Inmm with
     * zero, so later concatenation or unboxing of those fields never meets null. Non-null values
     * are left as they are, so a second call changes nothing.
     */
    public void nullCheck() {
        if (this._id == null) {
            this._id = "";
        }

        if (this.Hdate == null) {
            this.Hdate = "";
        }

        if (this.Salenum == null) {
            this.Salenum = "";
        }

        if (this.PosCode == null) {
            this.PosCode = "";
        }

        if (this.CashdrawSection == null) {
            this.CashdrawSection = "";
        }

        if (this.PaymentSection == null) {
            this.PaymentSection = "";
        }

        if (this.Idtype == null) {
            this.Idtype = "";
        }

        if (this.Idstr == null) {
            this.Idstr = "";
        }

        if (this.AppType == null) {
            this.AppType = "";
        }

        if (this.AppNum == null) {
            this.AppNum = "";
        }

        if (this.AppDate == null) {
            this.AppDate = "";
        }

        if (this.Payamt == null) {
            this.Payamt = 0.0;
        }

        if (this.Expdate == null) {
            this.Expdate = "";
        }

        if (this.Inmm == null) {
            this.Inmm = 0;
        }

        if (this.Cardname == null) {
            this.Cardname = "";
        }

        if (this.CardCompanySection == null) {
            this.CardCompanySection = "";
        }

        if (this.CardCompanyName == null) {
            this.CardCompanyName = "";
        }

        if (this.CardCompanyNo == null) {
            this.CardCompanyNo = "";
        }

        if (this.InCode == null) {
            this.InCode = "";
        }

        if (this.InName == null) {
            this.InName = "";
        }

        if (this.Cardswip == null) {
            this.Cardswip = "";
        }

        if (this.Pretip == null) {
            this.Pretip = 0.0;
        }

        if (this.CancelEmp == null) {
            this.CancelEmp = "";
        }

        if (this.ModEmp == null) {
            this.ModEmp = "";
        }

        if (this.ModEmp == null) {
            this.ModEmp = "";
        }

        if (this.PaymentPosCode == null) {
            this.PaymentPosCode = "";
        }

        if (this.Sd == null) {
            this.Sd = "";
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both references, after which the relation getters and delete,
        // update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getSaleACDao() : null;
    }

    /**
     * The plain accessors below store and return the given reference as is, with no checks and no
     * DAO calls.
     */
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

    public String getSalenum() {
        return Salenum;
    }

    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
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

    public Boolean getSettleEnd() {
        return SettleEnd;
    }

    public void setSettleEnd(Boolean SettleEnd) {
        this.SettleEnd = SettleEnd;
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

    public String getPaymentPosCode() {
        return PaymentPosCode;
    }

    public void setPaymentPosCode(String PaymentPosCode) {
        this.PaymentPosCode = PaymentPosCode;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getCancelEmpInfo() {
        // The cache is reused only while the resolved key is the very same String object as
        // CancelEmp, because != compares references. A first call, or any other instance even with
        // equal text, triggers a load through EmpDao.
        String __key = this.CancelEmp;
        if (cancelEmpInfo__resolvedKey == null || cancelEmpInfo__resolvedKey != __key) {
            // A cached value is only served after a load, so a detached entity with no matching
            // resolved key throws here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmpDao targetDao = daoSession.getEmpDao();
            Emp cancelEmpInfoNew = targetDao.load(__key);
            // Only the assignment of target and key is synchronized; the load runs outside the
            // lock, so concurrent callers may each load and the last to enter sets the cache.
            synchronized (this) {
                cancelEmpInfo = cancelEmpInfoNew;
            	cancelEmpInfo__resolvedKey = __key;
            }
        }
        return cancelEmpInfo;
    }

    /**
     * Accepts null: the target, CancelEmp and the resolved key all become null, so the next
     * getCancelEmpInfo call loads again instead of using the cache.
     */
    public void setCancelEmpInfo(Emp cancelEmpInfo) {
        synchronized (this) {
            this.cancelEmpInfo = cancelEmpInfo;
            CancelEmp = cancelEmpInfo == null ? null : cancelEmpInfo.get_id();
            cancelEmpInfo__resolvedKey = CancelEmp;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleACDetail getSaleACDetailInfo() {
        // Looked up by this entity's own _id, so the detail row shares the primary key; the same
        // reference-based cache check as getCancelEmpInfo applies.
        String __key = this._id;
        if (saleACDetailInfo__resolvedKey == null || saleACDetailInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleACDetailDao targetDao = daoSession.getSaleACDetailDao();
            SaleACDetail saleACDetailInfoNew = targetDao.load(__key);
            synchronized (this) {
                saleACDetailInfo = saleACDetailInfoNew;
            	saleACDetailInfo__resolvedKey = __key;
            }
        }
        return saleACDetailInfo;
    }

    /**
     * Null is rejected because _id has a not-null constraint. A non-null argument replaces this
     * entity's _id with the detail's id, which changes the key used by update and delete. The
     * other _id-keyed caches then reload on next access unless the same String object was already
     * held.
     */
    public void setSaleACDetailInfo(SaleACDetail saleACDetailInfo) {
    	if (saleACDetailInfo == null) {
    		throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
    	}
        synchronized (this) {
            this.saleACDetailInfo = saleACDetailInfo;
            _id = saleACDetailInfo.get_id();
            saleACDetailInfo__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleSign getSaleSignInfo() {
        // Same _id-keyed lazy load as getSaleACDetailInfo, through SaleSignDao.
        String __key = this._id;
        if (saleSignInfo__resolvedKey == null || saleSignInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleSignDao targetDao = daoSession.getSaleSignDao();
            SaleSign saleSignInfoNew = targetDao.load(__key);
            synchronized (this) {
                saleSignInfo = saleSignInfoNew;
            	saleSignInfo__resolvedKey = __key;
            }
        }
        return saleSignInfo;
    }

    /**
     * Like setSaleACDetailInfo: rejects null and copies the sign's id into _id.
     */
    public void setSaleSignInfo(SaleSign saleSignInfo) {
    	if (saleSignInfo == null) {
    		throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
    	}
        synchronized (this) {
            this.saleSignInfo = saleSignInfo;
            _id = saleSignInfo.get_id();
            saleSignInfo__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleAddpoint getSaleAddpointInfo() {
        // Same _id-keyed lazy load, through SaleAddpointDao.
        String __key = this._id;
        if (saleAddpointInfo__resolvedKey == null || saleAddpointInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleAddpointDao targetDao = daoSession.getSaleAddpointDao();
            SaleAddpoint saleAddpointInfoNew = targetDao.load(__key);
            synchronized (this) {
                saleAddpointInfo = saleAddpointInfoNew;
            	saleAddpointInfo__resolvedKey = __key;
            }
        }
        return saleAddpointInfo;
    }

    /**
     * Rejects null and copies the addpoint's id into _id, changing this entity's primary key.
     */
    public void setSaleAddpointInfo(SaleAddpoint saleAddpointInfo) {
    	if (saleAddpointInfo == null) {
    		throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
    	}
        synchronized (this) {
            this.saleAddpointInfo = saleAddpointInfo;
            _id = saleAddpointInfo.get_id();
            saleAddpointInfo__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BasD getPaymentSectionInfo() {
        // Keyed by PaymentSection rather than _id, so assigning a new PaymentSection object with
        // setPaymentSection makes the next call reload.
        String __key = this.PaymentSection;
        if (paymentSectionInfo__resolvedKey == null || paymentSectionInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDDao targetDao = daoSession.getBasDDao();
            BasD paymentSectionInfoNew = targetDao.load(__key);
            synchronized (this) {
                paymentSectionInfo = paymentSectionInfoNew;
            	paymentSectionInfo__resolvedKey = __key;
            }
        }
        return paymentSectionInfo;
    }

    /**
     * Accepts null, which clears PaymentSection; unlike the _id-keyed setters it never touches the
     * primary key.
     */
    public void setPaymentSectionInfo(BasD paymentSectionInfo) {
        synchronized (this) {
            this.paymentSectionInfo = paymentSectionInfo;
            PaymentSection = paymentSectionInfo == null ? null : paymentSectionInfo.get_id();
            paymentSectionInfo__resolvedKey = PaymentSection;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleTip getSaleTip() {
        // Same _id-keyed lazy load, through SaleTipDao.
        String __key = this._id;
        if (saleTip__resolvedKey == null || saleTip__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleTipDao targetDao = daoSession.getSaleTipDao();
            SaleTip saleTipNew = targetDao.load(__key);
            synchronized (this) {
                saleTip = saleTipNew;
            	saleTip__resolvedKey = __key;
            }
        }
        return saleTip;
    }

    /**
     * Rejects null and copies the tip's id into _id.
     */
    public void setSaleTip(SaleTip saleTip) {
    	if (saleTip == null) {
    		throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
    	}
        synchronized (this) {
            this.saleTip = saleTip;
            _id = saleTip.get_id();
            saleTip__resolvedKey = _id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SaleAcRefund getSaleAcRefundInfo() {
        // Same _id-keyed lazy load, through SaleAcRefundDao.
        String __key = this._id;
        if (saleAcRefundInfo__resolvedKey == null || saleAcRefundInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SaleAcRefundDao targetDao = daoSession.getSaleAcRefundDao();
            SaleAcRefund saleAcRefundInfoNew = targetDao.load(__key);
            synchronized (this) {
                saleAcRefundInfo = saleAcRefundInfoNew;
            	saleAcRefundInfo__resolvedKey = __key;
            }
        }
        return saleAcRefundInfo;
    }

    /**
     * Rejects null and copies the refund's id into _id.
     */
    public void setSaleAcRefundInfo(SaleAcRefund saleAcRefundInfo) {
    	if (saleAcRefundInfo == null) {
    		throw new DaoException("To-one property '_id' has not-null constraint; cannot set to-one to null");
    	}
        synchronized (this) {
            this.saleAcRefundInfo = saleAcRefundInfo;
            _id = saleAcRefundInfo.get_id();
            saleAcRefundInfo__resolvedKey = _id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is only set by __setDaoSession, so an entity built with new must be attached first
        // or this throws.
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
        // The row is matched by the current _id, so any relation setter or createId call made
        // since loading changes which row is written.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Reloads the column values from the store into this object through the session's SaleAC
        // DAO.
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    public SaleH getSaleH() {
        // Returns whatever setSaleH stored; no lookup runs, so it is null unless a caller set it.
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }

    /**
     * saleTipPaymentSection, saleTipAppType and isVoided are in-memory fields that no constructor,
     * nullCheck or clone touches here.
     */
    private String saleTipPaymentSection;
    private String saleTipAppType;
    /**
     * Starts as Boolean false, not null, but the setter accepts null.
     */
    private Boolean isVoided = false;

    public String getSaleTipPaymentSection() {
        return saleTipPaymentSection;
    }

    public void setSaleTipPaymentSection(String saleTipPaymentSection) {
        this.saleTipPaymentSection = saleTipPaymentSection;
    }

    public String getSaleTipAppType() {
        return saleTipAppType;
    }

    public void setSaleTipAppType(String saleTipAppType) {
        this.saleTipAppType = saleTipAppType;
    }

    public Boolean getIsVoided() {
        return isVoided;
    }

    public void setIsVoided(Boolean isVoided) {
        this.isVoided = isVoided;
    }

    // ...NonDB 메서드는 DB 조회 없이 현재 담긴 값을 돌려준다
    private SaleACDetail saleACDetailInfo;
    /**
     * saleACDetailInfo and saleSignInfo are the relation caches that their getters and setters
     * above fill.
     */
    private SaleSign saleSignInfo;

    /**
     * Returns the cached detail without using the session, so it is null until getSaleACDetailInfo
     * or setSaleACDetailInfo has run, and may belong to an earlier _id.
     */
    public SaleACDetail getSaleACDetailNonDB() {
        return this.saleACDetailInfo;
    }

    /**
     * Same as getSaleACDetailNonDB, for the sign cache.
     */
    public SaleSign getSaleSignNonDB() {
        return this.saleSignInfo;
    }

    @Override
    public SaleAC clone() {
        // Copies every column except _id into a new, detached entity. The copy has no session, no
        // cached relations, no saleH, null tip fields and isVoided false, so it needs an id, for
        // example from createId, before it is stored. ModDate and the strings are shared
        // references, and super.clone is never called.
        SaleAC newSaleAcDao = new SaleAC();

        newSaleAcDao.setHdate(Hdate);
        newSaleAcDao.setSalenum(Salenum);
        newSaleAcDao.setPosCode(PosCode);
        newSaleAcDao.setSno(Sno);
        newSaleAcDao.setCashdrawSection(CashdrawSection);
        newSaleAcDao.setPaymentSection(PaymentSection);
        newSaleAcDao.setIdtype(Idtype);
        newSaleAcDao.setIdstr(Idstr);
        newSaleAcDao.setAppType(AppType);
        newSaleAcDao.setAppNum(AppNum);
        newSaleAcDao.setAppDate(AppDate);
        newSaleAcDao.setPayamt(Payamt);
        newSaleAcDao.setExpdate(Expdate);
        newSaleAcDao.setInmm(Inmm);
        newSaleAcDao.setCardname(Cardname);
        newSaleAcDao.setCardCompanySection(CardCompanySection);
        newSaleAcDao.setCardCompanyName(CardCompanyName);
        newSaleAcDao.setCardCompanyNo(CardCompanyNo);
        newSaleAcDao.setInCode(InCode);
        newSaleAcDao.setInName(InName);
        newSaleAcDao.setCardswip(Cardswip);
        newSaleAcDao.setPretip(Pretip);
        newSaleAcDao.setCancelSno(CancelSno);
        newSaleAcDao.setCancelEmp(CancelEmp);
        newSaleAcDao.setSettleEnd(SettleEnd);
        newSaleAcDao.setModDate(ModDate);
        newSaleAcDao.setModEmp(ModEmp);
        newSaleAcDao.setPaymentPosCode(PaymentPosCode);
        newSaleAcDao.setSd(Sd);

        return newSaleAcDao;
    }

    @Override
    public String toString() {
        // Reflection lists each instance field on its own line; Commons Lang skips static and
        // transient fields by default, so the constants, daoSession and myDao are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    // KEEP METHODS END


    public void createId() {
        // Builds the key as Hdate_Salenum_PosCode_Sno, with Salenum padded to four digits and Sno
        // to five; for example Salenum "12", PosCode "01" and Sno 3 give Hdate followed by
        // "_0012_01_00003".
        DecimalFormat dFormat4 = new DecimalFormat("0000");
        DecimalFormat dFormat5 = new DecimalFormat("00000");
        // Salenum must parse as an int, otherwise Integer.parseInt throws NumberFormatException,
        // and null does too. Longer numbers are not cut, so "12345" stays "12345", and a null
        // Hdate or PosCode is written as the text null.
        String _id = getHdate() + "_" + dFormat4.format(Integer.parseInt(getSalenum())) + "_" + getPosCode() + "_" + dFormat5.format(getSno());

        // Overwrites any existing _id, so relation caches tied to the old key reload on their next
        // access.
        set_id(_id);
    }
}
