/*
 * Customer-side data operations of a point-of-sale app, built on greenDAO: customers, customer
 * groups, CRM point balances, account and house-account entries, point logs and temporary cloud
 * customer rows. One shared instance is built by whichever getInstance call runs first. It holds
 * the DAOs taken from the DaoSession and a BasBL, which supplies the getHDATE value and the
 * point-saving settings. Sale-driven methods chain the pieces: savingPointBySaleH and
 * deductPointBySaleH read a sale, adjust the CustomerCrm point balance, then write a
 * CustomerPointLog built by getNewCustomerPointLog. The getNew... methods only build an entity
 * with a number and id, and the caller must insert it; getNewCustomerCrm is the one exception and
 * inserts its row itself.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.CloudCustomerTempDao;
import com.norretix.pos.dao.Customer;
import com.norretix.pos.dao.CustomerAc;
import com.norretix.pos.dao.CustomerAcDao;
import com.norretix.pos.dao.CustomerCrm;
import com.norretix.pos.dao.CustomerCrmDao;
import com.norretix.pos.dao.CustomerDao;
import com.norretix.pos.dao.CustomerGrp;
import com.norretix.pos.dao.CustomerGrpDao;
import com.norretix.pos.dao.CustomerHouseaccountLog;
import com.norretix.pos.dao.CustomerHouseaccountLogDao;
import com.norretix.pos.dao.CustomerPointLog;
import com.norretix.pos.dao.CustomerPointLogDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.math.NumberUtils;

public class CustomerBL extends BaseBL {
	private final String TAG = "CustomerBL";

	/**
	 * Entry numbers start here and grow by one for each existing entry; used for account,
	 * house-account and point-log numbers.
	 */
	protected final Integer START_HNO = 1000;
	/**
	 * Used both as the first id and as the step added to the highest id in
	 * insertCloudCustomerTemp.
	 */
	protected final Integer START_ID = 1;

	/**
	 * Group code shared by every customer created in getDeliveryCustomer; lookups there match on
	 * it together with Callnum1.
	 */
	public final String DELIVERY_CUSTOMER_GRP = "MB200";
	protected final String DELIVERY_CUSTOMER_GRP_NAME = "DELIVERY";

	private CustomerDao _customerDao;
	private CustomerAcDao _customerAcDao;
	private CustomerCrmDao _customerCrmDao;
	private CustomerGrpDao _customerGrpDao;
	private CloudCustomerTempDao cloudCustomerTempDao;
	private CustomerHouseaccountLogDao _customerHouseAccountLogDao;
	private CustomerPointLogDao _customerPointLogDao;

	/**
	 * Supplies getHDATE for entry numbering, plus the point-saving option and the cash and card
	 * percentages.
	 */
	private BasBL _basBL;

	// Singleton____________________________________________________________________________________
	private static volatile CustomerBL singleton = null;

	/**
	 * Leaves every DAO field and _basBL null.
	 */
	private CustomerBL() {
	}

	/**
	 * Each DAO is fetched from the session once and reused by every later call; the daoSession
	 * field used for the transaction in insertNewCustomer comes from the superclass.
	 */
	private CustomerBL(Context context, DaoSession daoSession) {
		super(context, daoSession);
		_customerDao = daoSession.getCustomerDao();
		_customerAcDao = daoSession.getCustomerAcDao();
		_customerCrmDao = daoSession.getCustomerCrmDao();
		_customerGrpDao = daoSession.getCustomerGrpDao();
		_customerHouseAccountLogDao = daoSession.getCustomerHouseaccountLogDao();
		_customerPointLogDao = daoSession.getCustomerPointLogDao();
		cloudCustomerTempDao = daoSession.getCloudCustomerTempDao();
		_basBL = BasBL.getInstance();
	}

	/**
	 * Double-checked locking on the volatile field: whichever getInstance overload runs first
	 * builds the single instance, and every later call, with or without arguments, returns that
	 * same one.
	 */
	public static CustomerBL getInstance() {
		if (singleton == null) {
			synchronized (CustomerBL.class) {
				if (singleton == null) {
					singleton = new CustomerBL();
				}
			}
		}
		return singleton;
	}

	/**
	 * The arguments matter only for the very first creation; after that, context and daoSession
	 * are ignored.
	 */
	public static CustomerBL getInstance(Context context, DaoSession daoSession) {
		if (singleton == null) {
			synchronized (CustomerBL.class) {
				if (singleton == null) {
					singleton = new CustomerBL(context, daoSession);
				}
			}
		}
		return singleton;
	}

	// CloudCustomerTemp
	// ____________________________________________________________________________________
	public CloudCustomerTemp getCloudCustomerTempByLinkCode(String callNum, String hashMap) throws Exception {
		// Matches on both LinkCode and LinkType; unique() returns null when nothing matches and
		// throws if more than one row does.
		return cloudCustomerTempDao.queryBuilder().where(CloudCustomerTempDao.Properties.LinkCode.eq(callNum), CloudCustomerTempDao.Properties.LinkType.eq(hashMap)).unique();
	}

	public void insertCloudCustomerTemp(CloudCustomerTemp cloudCustomerTemp) throws Exception {
		// A new id is the highest stored id + 1. Example: ids 1, 2 and 5 give id 6.
		long id = START_ID;
		// Acts as an upsert keyed on link code and type: an existing row keeps its id and is
		// overwritten in place.
		CloudCustomerTemp tmpCustTemp = getCloudCustomerTempByLinkCode(cloudCustomerTemp.getLinkCode(), cloudCustomerTemp.getLinkType());
		if (tmpCustTemp != null) {
			cloudCustomerTemp.setId(tmpCustTemp.getId());
			cloudCustomerTempDao.update(cloudCustomerTemp);
		} else {
			// Only the row with the highest id is fetched; an empty table leaves id at START_ID,
			// so the first row gets id 1.
			List<CloudCustomerTemp> lstTemp = cloudCustomerTempDao.queryBuilder().orderDesc(CloudCustomerTempDao.Properties.Id).limit(1).list();
			if (lstTemp.size() > 0) {
				id = lstTemp.get(0).getId() + START_ID;
			}
			cloudCustomerTemp.setId(id);
			cloudCustomerTempDao.insert(cloudCustomerTemp);
		}
	}

	public void updateCloudCustomerTemp(CloudCustomerTemp cloudCustomerTemp) throws Exception {
		// A null argument is ignored here, while deleteCloudCustomerTemp passes its argument
		// straight to the DAO.
		if (cloudCustomerTemp != null)
			cloudCustomerTempDao.update(cloudCustomerTemp);
	}

	public void deleteCloudCustomerTemp(CloudCustomerTemp cloudCustomerTemp) throws Exception {
		cloudCustomerTempDao.delete(cloudCustomerTemp);
	}

	// Customer
	// ____________________________________________________________________________________
	public Customer getCustomerByCustomerCode(String customerCode) throws Exception {
		// Exact match on the code; null when no customer has it.
		return _customerDao.queryBuilder().where(CustomerDao.Properties.CustomerCode.eq(customerCode)).unique();
	}

	public List<Customer> getCustomersByCustomerGrpCode(String customerGrpCode) throws Exception {
		return _customerDao.queryBuilder().where(CustomerDao.Properties.CustomerGrpCode.eq(customerGrpCode)).list();
	}

	/**
	 * SQL BETWEEN includes both ends, so rows modified exactly at fromDate or toDate are returned.
	 */
	public List<CustomerAc> getCustomerAcBetween(Date fromDate, Date toDate) {
		return _customerAcDao.queryBuilder().where(CustomerAcDao.Properties.ModDate.between(fromDate, toDate)).list();
	}

	public void insertCustomer(Customer customer) throws Exception {
		_customerDao.insert(customer);
	}

	public void updateCustomer(Customer customer) throws Exception {
		_customerDao.update(customer);
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * CustomerGrp
	 *
	 * @throws Exception
	 */
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public List<CustomerGrp> getCustomerGrpAll() throws Exception {
		return _customerGrpDao.loadAll();
	}

	public List<Customer> getCustomersAll() throws Exception {
		return _customerDao.loadAll();
	}

	public List<Customer> getCustomersByName(String name) throws Exception {
		// Substring search: the term is wrapped in % and matched against any of the three name
		// fields, so a % or _ in the term also acts as a wildcard.
		List<Customer> customers = _customerDao.queryBuilder().whereOr(CustomerDao.Properties.Name0.like("%" + name + "%"), CustomerDao.Properties.Name1.like("%" + name + "%"), CustomerDao.Properties.Name2.like("%" + name + "%")).list();
		return customers;
	}

	public List<Customer> getCustomersByHpTel(String number) throws Exception {
		// Matches the number anywhere in either Callnum0 or Callnum1; getCustomersByHp and
		// getCustomersByTel each search only one of the two.
		List<Customer> customers = _customerDao.queryBuilder().whereOr(CustomerDao.Properties.Callnum0.like("%" + number + "%"), CustomerDao.Properties.Callnum1.like("%" + number + "%")).list();
		return customers;
	}

	public List<Customer> getCustomersByHp(String number) throws Exception {
		List<Customer> customers = _customerDao.queryBuilder().where(CustomerDao.Properties.Callnum1.like("%" + number + "%")).list();
		return customers;
	}

	public List<Customer> getCustomersByTel(String number) throws Exception {
		List<Customer> customers = _customerDao.queryBuilder().where(CustomerDao.Properties.Callnum0.like("%" + number + "%")).list();
		return customers;
	}

	public List<Customer> getCustomersByCardNum(String number) throws Exception {
		List<Customer> customers = _customerDao.queryBuilder().where(CustomerDao.Properties.Cardnum.like("%" + number + "%")).list();
		return customers;
	}

	public List<Customer> getCustomersByAddress(String address) throws Exception {
		// A customer matches when any of its six address fields contains the text.
		List<Customer> customers = _customerDao.queryBuilder().whereOr(CustomerDao.Properties.Address0.like("%" + address + "%"), CustomerDao.Properties.Address1.like("%" + address + "%"), CustomerDao.Properties.Address2.like("%" + address + "%"), CustomerDao.Properties.Address3.like("%" + address + "%"), CustomerDao.Properties.Address4.like("%" + address + "%"), CustomerDao.Properties.Address5.like("%" + address + "%")).list();
		return customers;
	}

	public void insertCustomerGrpList(List<CustomerGrp> customerGrps) throws Exception {
		for (CustomerGrp customerGrp : customerGrps) {
			// insertOrReplace overwrites a row with the same key instead of failing on it.
			customerGrp.createId();
			_customerGrpDao.insertOrReplace(customerGrp);
		}
	}

	public void insertCustomerList(List<Customer> customers) throws Exception {
		for (Customer customer : customers) {
			// Same pattern as insertCustomerGrpList: a row with the same key is overwritten.
			customer.createId();
			_customerDao.insertOrReplace(customer);
		}
	}

	public void insertNewCustomer(final Customer customer, final CustomerCrm customerCrm) throws Exception {
		// The new customer code is the highest numeric customer code plus one
		int id = (int) _customerDao.count();
		Customer lastC = null;
		// An empty table skips the ordering query, and the first customer gets code 0.
		if (id == 0) {
			lastC = null;
		} else {
			// Casting to integer sorts numerically: with codes 7, 12 and 3, 12 comes first (a text
			// sort would put 7 first), and the next code becomes 13.
			List<Customer> customers = _customerDao.queryRaw("order by cast(customer_code as integer) desc");
			lastC = customers.get(0);
		}
		int customerCode = 0;
		if (lastC != null) {
			Log.d(TAG, "customerCode:" + lastC.getCustomerCode());
			// NumberUtils.toInt gives 0 for a code that is not a number, and then the new code is
			// 1.
			customerCode = NumberUtils.toInt(lastC.getCustomerCode()) + 1;
			Log.d(TAG, "customerCode++" + customerCode);
		}

		customer.setCustomerCode(String.valueOf(customerCode));
		customer.createId();

		// The CRM row takes the same code, which is what links it to the customer.
		customerCrm.setCustomerCode(String.valueOf(customerCode));
		customerCrm.createId();

		// Both inserts run in one transaction, so a failure in either leaves neither row stored;
		// the code itself is chosen before the transaction starts.
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				_customerDao.insert(customer);
				_customerCrmDao.insert(customerCrm);

				return null;
			}
		});
	}

	// CustomerAc
	// ____________________________________________________________________________________
	public CustomerAc getNewCustomerAc(String customerCode) throws Exception {
		// Counts this customer's entries for the current getHDATE value to derive the next number.
		List<CustomerAc> lstData = _customerAcDao.queryBuilder().where(CustomerAcDao.Properties.Hdate.eq(_basBL.getHDATE()), CustomerAcDao.Properties.CustomerCode.eq(customerCode)).list();
		String hno;
		if (lstData != null) {
			// Number = today's existing entries + START_HNO: none gives "1000", three give "1003".
			// The entity is only built here; the caller inserts it.
			int nSize = lstData.size() + START_HNO;
			hno = Integer.toString(nSize);
		} else {
			hno = Integer.toString(START_HNO);
		}

		CustomerAc obj = new CustomerAc();
		obj.setHdate(_basBL.getHDATE());
		obj.setHno(hno);
		obj.setCustomerCode(customerCode);
		obj.createId();
		return obj;
	}

	public CustomerAc getCustomerAcById(String _id) throws Exception {
		// unique() returns null when no row has this _id.
		return _customerAcDao.queryBuilder().where(CustomerAcDao.Properties._id.eq(_id)).unique();
	}

	public List<CustomerAc> getCustomerAcs(String customerCode) throws Exception {
		// All of the customer's entries across every date, oldest date first.
		return _customerAcDao.queryBuilder().where(CustomerAcDao.Properties.CustomerCode.eq(customerCode)).orderAsc(CustomerAcDao.Properties.Hdate).list();
	}

	public List<CustomerAc> getCustomerAcs(String customerCode, String hDate) throws Exception {
		// One date's entries in number order.
		return _customerAcDao.queryBuilder().where(CustomerAcDao.Properties.CustomerCode.eq(customerCode), CustomerAcDao.Properties.Hdate.eq(hDate)).orderAsc(CustomerAcDao.Properties.Hno).list();
	}

	public void insertCustomerAc(CustomerAc insCustAc) throws Exception {
		_customerAcDao.insert(insCustAc);
	}

	public void updateCustomerAc(CustomerAc updCustAc) throws Exception {
		_customerAcDao.update(updCustAc);
	}

	// CustomerCrm
	// ____________________________________________________________________________________
	public CustomerCrm getNewCustomerCrm(String customerCode) throws Exception {
		// Unlike the other getNew methods, this one inserts its row at once, starting at zero
		// points and zero visits.
		CustomerCrm customerCrm = new CustomerCrm();
		customerCrm.setCustomerCode(customerCode);
		customerCrm.createId();
		customerCrm.setPoint(0.0);
		customerCrm.setVisitcnt(0);
		_customerCrmDao.insert(customerCrm);
		return customerCrm;
	}

	public CustomerCrm getCustomerCrmByCustomerCode(String customerCode) throws Exception {
		CustomerCrm customerCrm = _customerCrmDao.queryBuilder().where(CustomerCrmDao.Properties.CustomerCode.eq(customerCode)).unique();
		if (customerCrm == null) { // Create one if none exists yet
			customerCrm = getNewCustomerCrm(customerCode);
		}
		return customerCrm;
	}

	public void insertCustomerCrm(CustomerCrm customerCrm) throws Exception {
		_customerCrmDao.insert(customerCrm);
	}

	public void updateCustomerCrm(CustomerCrm customerCrm) throws Exception {
		_customerCrmDao.update(customerCrm);
	}

	public void addCustomerCrmPoint(String customerCode, Double point) throws Exception {
		// Only an existing CRM row is updated; with none, nothing is written, unlike
		// getRemainingPoint, which creates a row. A negative point value lowers the balance.
		CustomerCrm customerCrm = _customerCrmDao.queryBuilder().where(CustomerCrmDao.Properties.CustomerCode.eq(customerCode)).unique();
		if (customerCrm != null) {
			Double prevPoint = customerCrm.getPoint();
			customerCrm.setPoint(prevPoint + point);
			_customerCrmDao.update(customerCrm);
		}
	}

	public Double getRemainingPoint(String customerCode) throws Exception {
		// Reading the balance creates a zero-point CRM row for a customer that has none, so this
		// call can write to the database.
		CustomerCrm customerCrm = getCustomerCrmByCustomerCode(customerCode);
		return customerCrm.getPoint();
	}

	// customerGrp
	// ____________________________________________________________________________________
	public CustomerGrp getNewCustomerGrp(String customerGrpCode) throws Exception {
		// Built only; insertCustomerGrp must be called to store it.
		CustomerGrp customerGrp = new CustomerGrp();
		customerGrp.setCustomerGrpCode(customerGrpCode);
		customerGrp.createId();
		return customerGrp;
	}

	public CustomerGrp getCustomerGrpByCustomerCode(String customerGrpCode) throws Exception {
		// Matches the passed code against CustomerGrpCode; null when absent.
		return _customerGrpDao.queryBuilder().where(CustomerGrpDao.Properties.CustomerGrpCode.eq(customerGrpCode)).unique();
	}

	public void insertCustomerGrp(CustomerGrp customerGrp) throws Exception {
		_customerGrpDao.insert(customerGrp);
	}

	public void updateCustomerGrp(CustomerGrp customerGrp) throws Exception {
		_customerGrpDao.update(customerGrp);
	}

	// CustomerHouseaccountLog
	// ____________________________________________________________________________________
	public CustomerHouseaccountLog getNewHouseaccountEntity(String customerCode) throws Exception {
		// Same numbering as getNewCustomerAc: today's entries for this customer plus START_HNO, so
		// the second entry of the day gets "1001".
		List<CustomerHouseaccountLog> lstData = _customerHouseAccountLogDao.queryBuilder().where(CustomerHouseaccountLogDao.Properties.Hdate.eq(_basBL.getHDATE()), CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode)).list();
		String hno;
		if (lstData != null) {
			int nSize = lstData.size() + START_HNO;
			hno = Integer.toString(nSize);
		} else {
			hno = Integer.toString(START_HNO);
		}
		CustomerHouseaccountLog entity = new CustomerHouseaccountLog();
		entity.setCustomerCode(customerCode);
		entity.setHdate(_basBL.getHDATE());
		entity.setHno(hno);
		entity.createId();
		return entity;
	}

	public CustomerHouseaccountLog getCustomerHouseaccountLogById(String _id) throws Exception {
		return _customerHouseAccountLogDao.queryBuilder().where(CustomerHouseaccountLogDao.Properties._id.eq(_id)).unique();
	}

	public CustomerHouseaccountLog getCustomerHouseaccountLogBySaleLink(String saleLink) throws Exception {
		// Returns the entry tied to a sale, or null; unique() throws if two entries share the
		// link.
		return _customerHouseAccountLogDao.queryBuilder().where(CustomerHouseaccountLogDao.Properties.SaleLink.eq(saleLink)).unique();
	}

	public List<CustomerHouseaccountLog> getCustomerHouseaccountLogs(String customerCode) throws Exception {
		return _customerHouseAccountLogDao.queryBuilder().where(CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode)).orderAsc(CustomerHouseaccountLogDao.Properties.Hdate).list();
	}

	public List<CustomerHouseaccountLog> getCustomerHouseaccountLogs(String customerCode, String hDate) throws Exception {
		return _customerHouseAccountLogDao.queryBuilder().where(CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode), CustomerHouseaccountLogDao.Properties.Hdate.eq(hDate)).orderAsc(CustomerHouseaccountLogDao.Properties.Hno).list();
	}

	public void insertCustomerHouseaccountLog(CustomerHouseaccountLog entity) throws Exception {
		// Unlike insertCustomerAc, this insert calls createId itself before storing the entry.
		entity.createId();
		_customerHouseAccountLogDao.insert(entity);
	}

	public void updateCustomerHouseaccountLog(CustomerHouseaccountLog entity) throws Exception {
		_customerHouseAccountLogDao.update(entity);
	}

	public Double getTotalHouseamtByCustomerCode(String customerCode) throws Exception {
		// Sums houseamt over all the customer's entries; entries of 50 and -20 give 30, and none
		// gives 0.0.
		Double totalAmt = 0D;
		List<CustomerHouseaccountLog> lstH = getCustomerHouseaccountLogs(customerCode);
		if (lstH != null) {
			for (CustomerHouseaccountLog customerHouseaccountLog : lstH) {
				totalAmt += customerHouseaccountLog.getHouseamt();
			}
		}
		return totalAmt;
	}

	public Double getLastHouseamtByCustomerCode(String customerCode) throws Exception {
		// Sorting by date, then by number, both descending, puts the latest entry first. A
		// customer with no entries gets zero.
		List<CustomerHouseaccountLog> lstH = _customerHouseAccountLogDao.queryBuilder().where(CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode)).orderDesc(CustomerHouseaccountLogDao.Properties.Hdate).orderDesc(CustomerHouseaccountLogDao.Properties.Hno).list();
		return lstH.isEmpty() ? 0.0 : lstH.get(0).getHouseamt();
	}

	// CustomerPoint
	// ____________________________________________________________________________________
	public CustomerPointLog getNewCustomerPointLog(String customerCode, String peno) throws Exception {
		// Returns null unless the customer code exists in the customer table; the callers below
		// check for that null before writing a log.
		long lCount = _customerDao.queryBuilder().where(CustomerDao.Properties.CustomerCode.eq(customerCode)).count();
		if (lCount <= 0) return null;
		String pegu = "1";
		// When a peno is given (callers pass a sale id), the log is tagged "0" and keyed by that
		// id, so getCustomerPointLogBySaleLink can find it later.
		if (peno != null) {
			pegu = "0";
		} else {
			// Without a peno, the log is tagged "1" and numbered from the count of this customer's
			// "1" logs over all dates, prefixed by the current getHDATE value: two earlier logs
			// give getHDATE followed by "1002".
			List<CustomerPointLog> lstData = _customerPointLogDao.queryBuilder().where(CustomerPointLogDao.Properties.CustomerCode.eq(customerCode), CustomerPointLogDao.Properties.Pegu.eq("1")).orderDesc(CustomerPointLogDao.Properties.Peno).list();
			if (lstData != null && lstData.size() > 0) {
				int nSize = lstData.size() + START_HNO;
				peno = _basBL.getHDATE().concat(Integer.toString(nSize));
			} else {
				peno = _basBL.getHDATE().concat(Integer.toString(START_HNO));
			}
		}

		CustomerPointLog entity = new CustomerPointLog();
		entity.setCustomerCode(customerCode);
		entity.setPegu(pegu);
		entity.setPeno(peno);
		entity.createId();
		return entity;
	}

	public CustomerPointLog getCustomerPointLogById(String _id) throws Exception {
		return _customerPointLogDao.queryBuilder().where(CustomerPointLogDao.Properties._id.eq(_id)).unique();
	}

	public CustomerPointLog getCustomerPointLogBySaleLink(String saleLink) throws Exception {
		// Only "0" logs carry a sale id in Peno, so the tag filter keeps generated numbers from
		// matching.
		return _customerPointLogDao.queryBuilder().where(CustomerPointLogDao.Properties.Pegu.eq("0"), CustomerPointLogDao.Properties.Peno.eq(saleLink)).unique();
	}

	public List<CustomerPointLog> getCustomerPointLogs(String customerCode) throws Exception {
		// Ordered by modification time, oldest first.
		return _customerPointLogDao.queryBuilder().where(CustomerPointLogDao.Properties.CustomerCode.eq(customerCode)).orderAsc(CustomerPointLogDao.Properties.ModDate).list();
	}

	public void insertCustomerPointLog(CustomerPointLog entity) throws Exception {
		_customerPointLogDao.insert(entity);
	}

	/**
	 * Records the sale amount as points used, linked to the sale by its id. A null sale or an
	 * unknown customer is only logged, and nothing is written. The CRM balance is not changed
	 * here.
	 */
	public void insertCustomerPointLog(SaleH saleH) throws Exception {
		if (saleH != null) {
			String saleLink = saleH.get_id();
			Double usePoint = saleH.getAmt();
			CustomerPointLog customerPointLog = getNewCustomerPointLog(saleH.getCustomerCode(), saleLink);

			if (customerPointLog != null) {
				customerPointLog.setAddPoint(0D);
				customerPointLog.setUsePoint(usePoint);
				customerPointLog.setMemo(null);
				customerPointLog.setModEmp(Configs.getEmpCode());
				customerPointLog.setModDate(new Date());

				_customerPointLogDao.insert(customerPointLog);

				Log.i(TAG, "================= Add CustomerPointLog : SUCCESS");
			} else {
				Log.e(TAG, "================= Add CustomerPointLog : FAILED , CustomerCode = " + saleH.getCustomerCode());
			}
		} else {
			Log.e(TAG, "================= Add CustomerPointLog : FAILED, SaleH is NULL");
		}
	}

	public void updateCustomerPointLog(CustomerPointLog entity) throws Exception {
		_customerPointLogDao.update(entity);
	}

	public void savingPointBySaleH(SaleH saleH) throws Exception {
		// Every chain below starts with setValue, so the one calculator is reused for each step.
		MonetaryCalculator monetaryCalculator = new MonetaryCalculator();
		if (saleH != null) {
			String option = _basBL.getPointSavingOption();	// 포인트 적립 옵션
			// Reloads the sale from the database before its amounts and payments are read.
			saleH.refresh();

			List<SaleAC> lstSaleAC = saleH.getSaleACs();
			if (lstSaleAC != null) {
				Double totalSavingPoint = 0D;
				Double base = 0D;
				// Option "0" earns on amt less any discount; option "1" earns on tamt; any other
				// option leaves base at 0.
				if (option.equalsIgnoreCase("0")) {
					if (saleH.getDiscountTamt() == null) {
						base = saleH.getAmt();
					} else {
						base = saleH.getAmt() - saleH.getDiscountTamt();
					}
				} else if (option.equalsIgnoreCase("1")) {
					base = saleH.getTamt();
				}
				// Points are split by payment: each cash or card line earns base × its percent ×
				// its share of base, and other payment sections earn nothing. Example: with base
				// 100, cash 60 at 5% gives 100 × 0.05 × 0.60 = 3, card 40 at 2% gives 100 × 0.02 ×
				// 0.40 = 0.8, and the total is 3.8.
				for (SaleAC saleAC : lstSaleAC) {
					Double calcedPointRatio = 0D;
					Double savingPoint = 0D;
					String pgcCode = saleAC.getPaymentSection();
					if (pgcCode.equalsIgnoreCase("PY100")) { //현금
						calcedPointRatio = _basBL.getPointSavingRatioByCash() / 100D;

					} else if (pgcCode.equalsIgnoreCase("PY101")) { //카드
						calcedPointRatio = _basBL.getPointSavingRatioByCard() / 100D;
					} else {
						continue;
					}
					// The share is rounded to two decimals first, so a payment of 1 out of 3
					// counts as 0.33 of base.
					Double ratio = monetaryCalculator.setValue(saleAC.getPayamt()).divide(base).getValueWithScale(2);

					// The inner chain (base × percent) is evaluated as an argument before the
					// outer setValue runs, so reusing one calculator does not mix the two steps.
					savingPoint = monetaryCalculator.setValue(
							monetaryCalculator.setValue(base).multiply(calcedPointRatio).getValue()
					).multiply(ratio).getValue();

					totalSavingPoint = monetaryCalculator.setValue(totalSavingPoint).add(savingPoint).getValue();
				}

				// Update CustomerCrm
				CustomerCrm customerCrm = getCustomerCrmByCustomerCode(saleH.getCustomerCode());
				if (customerCrm != null) {
					Double newPoint = monetaryCalculator.setValue(customerCrm.getPoint()).add(totalSavingPoint).getValue();
					customerCrm.setPoint(newPoint);

					updateCustomerCrm(customerCrm);

					Log.d(TAG, "================= Add CustomerCRM Point : SUCCESS, " + Double.toString(totalSavingPoint));
				}

				// The log is keyed by the sale id and tagged "0"; deductPointBySaleH later uses it
				// to find how much this sale earned. A total of zero is still logged.
				CustomerPointLog customerPointLog = getNewCustomerPointLog(saleH.getCustomerCode(), saleH.get_id());

				if (customerPointLog != null) {
					customerPointLog.setAddPoint(totalSavingPoint);
					customerPointLog.setUsePoint(0D);
					customerPointLog.setMemo(null);
					customerPointLog.setModEmp(Configs.getEmpCode());
					customerPointLog.setModDate(new Date());

					insertCustomerPointLog(customerPointLog);
				}
			}
		}
	}

	public void deductPointBySaleH(SaleH prevSaleH, SaleH newSaleH) throws Exception {
		MonetaryCalculator monetaryCalculator = new MonetaryCalculator();
		if (prevSaleH != null && newSaleH != null) {
			// The earned amount is found through the previous sale's "0" log; without that log,
			// nothing changes.
			CustomerPointLog prevCustomerPointLog = getCustomerPointLogBySaleLink(prevSaleH.get_id());
			if (prevCustomerPointLog != null) {
				Double point = prevCustomerPointLog.getAddPoint();
				// 기존 포인트를 빼고, 사용한 포인트를 추가

				// Update CustomerCrm
				CustomerCrm customerCrm = getCustomerCrmByCustomerCode(prevSaleH.getCustomerCode());
				if (customerCrm != null) {
					// The amount earned by the previous sale is taken back: a balance of 10 with
					// 3.8 earned becomes 6.2.
					Double newPoint = monetaryCalculator.setValue(customerCrm.getPoint()).subtract(point).getValue();
					customerCrm.setPoint(newPoint);

					updateCustomerCrm(customerCrm);
				}

				// insert CustomerPointLog
				CustomerPointLog newCustomerPointLog = getNewCustomerPointLog(newSaleH.getCustomerCode(), newSaleH.get_id());
				if (newCustomerPointLog != null) {
					newCustomerPointLog.setAddPoint(0D);
					newCustomerPointLog.setUsePoint(point);
					newCustomerPointLog.setMemo(null);
					newCustomerPointLog.setModEmp(Configs.getEmpCode());
					newCustomerPointLog.setModDate(new Date());

					insertCustomerPointLog(newCustomerPointLog);
				}
			}
		}
	}

	/**
	 * 배달 주문의 고객 코드를 가져옴
	 * 없다면 새로 등록하고 그 값을 리턴함
	 */
	public Customer getDeliveryCustomer(String phoneNumber) {

		// A delivery customer is identified by the delivery group plus an exact Callnum1 match.
		// This lookup sits outside the try, so its exceptions reach the caller.
		Customer customer = _customerDao.queryBuilder().where(
				CustomerDao.Properties.CustomerGrpCode.eq(this.DELIVERY_CUSTOMER_GRP),
				CustomerDao.Properties.Callnum1.eq(phoneNumber))
				.unique();

		if (customer == null) {
			// 배달용 고객 정보가 없는 경우

			try {

				// The delivery group is created on first need and reused afterwards.
				CustomerGrp customerGrp = _customerGrpDao.queryBuilder().where(CustomerGrpDao.Properties.CustomerGrpCode.eq(DELIVERY_CUSTOMER_GRP)).unique();
				if (customerGrp == null) {
					// 배달용 grp 정보가 없는 경우

					customerGrp = this.getNewCustomerGrp(DELIVERY_CUSTOMER_GRP);
					customerGrp.setName(DELIVERY_CUSTOMER_GRP_NAME);
					customerGrp.setCustomerType("0");
					customerGrp.setModDate(new Date());
					customerGrp.setModEmp(Configs.getEmpCode());
					customerGrp.setHide(false);

					this.insertCustomerGrp(customerGrp);
				}

				// 배달용 신규 고객 정보 등록
				customer = new Customer();
				customer.setCustomerGrpCode(DELIVERY_CUSTOMER_GRP);
				customer.setCallnum1(phoneNumber);
				customer.setModDate(new Date());
				customer.setModEmp(Configs.getEmpCode());
				customer.setHide(false);

				// insertNewCustomer assigns the next customer code and stores the customer with an
				// empty CRM row in one transaction.
				this.insertNewCustomer(customer, new CustomerCrm());
			} catch (Exception e) {
				// A failure here is only logged, and the customer object built above is still
				// returned, so the result does not show whether it was stored.
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
		}

		return customer;
	}

}
