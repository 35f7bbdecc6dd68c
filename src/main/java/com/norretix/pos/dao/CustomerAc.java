/*
 * A persistent record of one payment line with card approval, card company and settlement fields,
 * keyed by a string _id and linked to a Customer through CustomerCode. Data reaches it through the
 * constructors or setters, and createId derives _id from Hdate, Hno and CustomerCode. A DaoSession
 * must be attached with __setDaoSession before getCustomer, delete, update or refresh, or those
 * calls throw DaoException. The Customer is loaded lazily and cached together with the key it was
 * loaded for.
 */
package com.norretix.pos.dao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity.   원장처리
 * 
 */
public class CustomerAc {

	public CustomerAc() {
	}

	/**
	 * Only the key is set; every other field keeps its default, so Sno is 0 and all object fields
	 * are null.
	 */
	public CustomerAc(String _id) {
		this._id = _id;
	}

	/**
	 * Copies every column value but attaches no session, so the entity stays detached until
	 * __setDaoSession is called.
	 */
	public CustomerAc(String _id, String Hdate, String Hno, int Sno, String CustomerCode, String PosCode,
			String CashdrawSection, String PaymenuSection, String Idtype, String Idstr, String AppType,
			String AppNum, String AppDate, Double Payamt, String Expdate, Integer Inmm, String Cardname,
			String CardCompanySection, String CardCompanyName, String CardCompanyNo, String InCode,
			String InName, String SettleEnd, Integer CancelSno, Date ModDate, String ModEmp, String Sd) {
		this._id = _id;
		this.Hdate = Hdate;
		this.Hno = Hno;
		this.Sno = Sno;
		this.CustomerCode = CustomerCode;
		this.PosCode = PosCode;
		this.CashdrawSection = CashdrawSection;
		this.PaymenuSection = PaymenuSection;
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
		this.SettleEnd = SettleEnd;
		this.CancelSno = CancelSno;
		this.ModDate = ModDate;
		this.ModEmp = ModEmp;
		this.Sd = Sd;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Caches this entity's own DAO; passing null detaches the entity, after which delete,
		// update and refresh throw.
		myDao = daoSession != null ? daoSession.getCustomerAcDao() : null;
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

	public int getSno() {
		return Sno;
	}

	public void setSno(int Sno) {
		this.Sno = Sno;
	}

	public String getCustomerCode() {
		return CustomerCode;
	}

	public void setCustomerCode(String CustomerCode) {
		this.CustomerCode = CustomerCode;
	}

	public String getPosCode() {
		return PosCode;
	}

	public void setPosCode(String PosCode) {
		this.PosCode = PosCode;
	}

	public String getCashdrawSection() {
		return CashdrawSection;
	}

	public void setCashdrawSection(String CashdrawSection) {
		this.CashdrawSection = CashdrawSection;
	}

	public String getPaymenuSection() {
		return PaymenuSection;
	}

	public void setPaymenuSection(String PaymenuSection) {
		this.PaymenuSection = PaymenuSection;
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

	public String getSettleEnd() {
		return SettleEnd;
	}

	public void setSettleEnd(String SettleEnd) {
		this.SettleEnd = SettleEnd;
	}

	public Integer getCancelSno() {
		return CancelSno;
	}

	public void setCancelSno(Integer CancelSno) {
		this.CancelSno = CancelSno;
	}

	/**
	 * 입력일시
	 * */
	public Date getModDate() {
		return ModDate;
	}

	public void setModDate(Date ModDate) {
		this.ModDate = ModDate;
	}

	/** 직원코드 */
	public String getModEmp() {
		return ModEmp;
	}

	public void setModEmp(String ModEmp) {
		this.ModEmp = ModEmp;
	}

	/** Settle Date */
	public String getSd() {
		return Sd;
	}

	public void setSd(String Sd) {
		this.Sd = Sd;
	}

	/**
	 * To-one relationship, resolved on first access.
	 */
	public Customer getCustomer() {
		// The key is read from CustomerCode on every call, so a later setCustomerCode can cause a
		// reload on the next call.
		String __key = this.CustomerCode;
		// Loads when nothing has been resolved yet, or when the cached key is not the same String
		// reference as CustomerCode; setCustomer stores one reference in both fields, so a
		// following call skips the load.
		if (customer__resolvedKey == null || customer__resolvedKey != __key) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			CustomerDao targetDao = daoSession.getCustomerDao();
			// The load runs outside the lock; only the assignment of the customer and its key is
			// synchronized, so both are swapped together.
			Customer customerNew = targetDao.load(__key);
			synchronized (this) {
				customer = customerNew;
				customer__resolvedKey = __key;
			}
		}
		return customer;
	}

	public void setCustomer(Customer customer) {
		// Null is refused because CustomerCode must not be null, so the link cannot be cleared
		// through this method.
		if (customer == null) {
			throw new DaoException(
					"To-one property 'CustomerCode' has not-null constraint; cannot set to-one to null");
		}

		synchronized (this) {
			this.customer = customer;
			// The link is stored by copying the customer's _id into CustomerCode, which also
			// changes the key that createId builds afterwards.
			CustomerCode = customer.get_id();
			customer__resolvedKey = CustomerCode;
		}
	}

	/** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
	public void delete() {
		// delete, update and refresh all go through myDao, which exists only after __setDaoSession
		// received a non-null session.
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
		// Lists this object's fields by reflection, one per line; the cached customer appears as
		// last resolved, and no load is triggered.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

	private String _id; // KeyID
	private String Hdate;
	private String Hno;
	/**
	 * Sno is a primitive, so it is never null and reads 0 when unset, unlike the boxed CancelSno
	 * and Inmm.
	 */
	private int Sno;
	private String CustomerCode;
	private String PosCode;
	private String CashdrawSection;
	private String PaymenuSection;
	private String Idtype;
	private String Idstr;
	private String AppType;
	private String AppNum;
	private String AppDate;
	/**
	 * Boxed Double, so an unset amount is null rather than 0.0.
	 */
	private Double Payamt;
	private String Expdate;
	private Integer Inmm;
	private String Cardname;
	private String CardCompanySection;
	private String CardCompanyName;
	private String CardCompanyNo;
	private String InCode;
	private String InName;
	private String SettleEnd;
	private Integer CancelSno;
	/** 입력일시 */
	private Date ModDate;
	/** 직원코드 */
	private String ModEmp;
	/** Settle Date */
	private String Sd;
	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient CustomerAcDao myDao;

	private Customer customer;
	/**
	 * Holds the key under which customer was loaded; getCustomer compares it with CustomerCode to
	 * decide whether the cache is still current.
	 */
	private String customer__resolvedKey;

	public void createId() {
		// Joins the three parts with underscores, for example Hdate "A", Hno "7" and CustomerCode
		// "C1" give "A_7_C1"; a null part is written as the text "null", so these fields should be
		// set first.
		String _id = this.getHdate()+"_"+this.getHno()+"_"+this.getCustomerCode();
		this.set_id(_id);
	}
}
