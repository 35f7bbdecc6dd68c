/*
 * Gives one shared object for reading and writing customer records and their related rows: cloud
 * customer temp rows, customer accounts, CRM point balances, groups, house-account logs and point
 * logs. The DAO handles come from the DaoSession passed to the two-argument getInstance, and that
 * call must come first: an instance built by the no-argument getInstance keeps null DAOs, and
 * every later call returns that same instance. Most methods are single queries or inserts, and the
 * getNew methods build entities that the caller stores, except getNewCustomerCrm, which inserts at
 * once. savingPointBySaleH earns points from a sale's cash and card payments, adds them to the CRM
 * balance and writes a point log keyed by the sale id. deductPointBySaleH finds that log again by
 * sale id and takes its points back, and getDeliveryCustomer finds or creates a phone-keyed
 * customer through insertNewCustomer.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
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
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.math.NumberUtils;

public class CustomerBL extends BaseBL {

    /**
     * Tag passed to every android Log call in this class.
     */
    private final String TAG = "CustomerBL";
    /**
     * Base of the per-customer sequence numbers: a new number is 1000 plus the count of matching
     * existing rows, so the first is "1000" and the third is "1002".
     */
    protected final Integer START_HNO = 1000;
    /**
     * First id for an empty cloud temp table, and also the step added to the highest existing id.
     */
    protected final Integer START_ID = 1;
    /**
     * getDeliveryCustomer uses this code both to look up delivery customers and, when the group is
     * missing, to create it.
     */
    public final String DELIVERY_CUSTOMER_GRP = "MB200";    //外送客戶群組代碼
    /**
     * Name given to the delivery group row when getDeliveryCustomer has to create it.
     */
    protected final String DELIVERY_CUSTOMER_GRP_NAME = "DELIVERY";
    /**
     * Volatile so that, under the double-checked locking in getInstance, other threads see a fully
     * constructed instance.
     */
    private static volatile CustomerBL instance = null;

    /**
     * DAO handles are taken once from the session in the two-argument constructor; in an instance
     * made by the no-argument constructor they stay null.
     */
    private CustomerDao _customerDao;
    private CustomerAcDao _customerAcDao;
    private CustomerCrmDao _customerCrmDao;
    private CustomerGrpDao _customerGrpDao;
    private CustomerHouseaccountLogDao _customerHouseAccountLogDao;
    private CustomerPointLogDao _customerPointLogDao;

    private CloudCustomerTempDao cloudCustomerTempDao;

    /**
     * Supplies the business date (getHDATE) used in sequence numbers and the point-saving option
     * and ratios.
     */
    private BasBL _basBL;

    /*******************************  For Class Methods Start  *********************************************/
    private CustomerBL() {
    }

    /**
     * Fetches each DAO once from the session so later methods share the same handles.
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
     * Creates the instance without a session if none exists yet, so its DAO fields stay null; call
     * the two-argument overload first.
     */
    public static CustomerBL getInstance() {
        if (instance == null) {
            synchronized (CustomerBL.class) {
                if (instance == null)
                    instance = new CustomerBL();
            }
        }
        return instance;
    }

    /**
     * Arguments are used only on the first call; once an instance exists they are ignored and the
     * existing one is returned.
     */
    public static CustomerBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null) {
            synchronized (CustomerBL.class) {
                if (instance == null)
                    instance = new CustomerBL(context, daoSession);
            }
        }
        return instance;
    }
    /*******************************  For Class Methods End  *********************************************/

    public CloudCustomerTemp getCloudCustomerTempByLinkCode(String linkCode, String linkType) throws Exception {
        // Matches on link code and link type together; insertCloudCustomerTemp uses this pair as
        // the key it upserts by.
        CloudCustomerTemp customer = cloudCustomerTempDao.queryBuilder()
                .where(CloudCustomerTempDao.Properties.LinkCode.eq(linkCode),
                        CloudCustomerTempDao.Properties.LinkType.eq(linkType))
                .unique();
        return customer;
    }

    public CloudCustomerTemp getCloudCustomerTempByCardNo(String cardNo) throws Exception {
        // Several rows may share a card number; ordering by id descending with limit 1 returns the
        // one with the highest id.
        CloudCustomerTemp customer = cloudCustomerTempDao.queryBuilder()
                .where(CloudCustomerTempDao.Properties.CardNo.eq(cardNo))
                .orderDesc(CloudCustomerTempDao.Properties.Id)
                .limit(1)
                .unique();
        return customer;
    }

    /**
     * Upserts by link code and link type: an existing match keeps its id and is overwritten with
     * the new values, otherwise a new id is assigned.
     */
    public void insertCloudCustomerTemp(CloudCustomerTemp cloudCustomerTemp) throws Exception {
        CloudCustomerTemp oldCloudCustomerTemp = getCloudCustomerTempByLinkCode(cloudCustomerTemp.getLinkCode(),
                cloudCustomerTemp.getLinkType());
        // Copying the old id onto the incoming object makes update target the existing row.
        if (oldCloudCustomerTemp != null) {
            cloudCustomerTemp.setId(oldCloudCustomerTemp.getId());
            cloudCustomerTempDao.update(cloudCustomerTemp);
        } else {
            // Only the row with the highest id is fetched, to derive the next id.
            List<CloudCustomerTemp> entityList = cloudCustomerTempDao.queryBuilder()
                    .orderDesc(CloudCustomerTempDao.Properties.Id)
                    .limit(1)
                    .list();
            // A new id is the highest existing id plus START_ID: with a highest id of 4 the id is 5.
            long id = START_ID;
            // On an empty table the id stays START_ID, so the first row gets id 1.
            if (entityList.size() > 0) {
                id = entityList.get(0).getId() + START_ID;
            }
            cloudCustomerTemp.setId(id);
            cloudCustomerTempDao.insert(cloudCustomerTemp);
        }
    }

    /**
     * A null argument is ignored instead of being passed to the DAO.
     */
    public void updateCloudCustomerTemp(CloudCustomerTemp cloudCustomerTemp) throws Exception {
        if (cloudCustomerTemp != null) {
            cloudCustomerTempDao.update(cloudCustomerTemp);
        }
    }

    public void deleteCloudCustomerTemp(CloudCustomerTemp cloudCustomerTemp) throws Exception {
        cloudCustomerTempDao.delete(cloudCustomerTemp);
    }

    /**
     * Exact match on the customer code that insertNewCustomer assigns.
     */
    public Customer getCustomerByCustomerCode(String customerCode) throws Exception {
        Customer tmpCustomer = _customerDao.queryBuilder()
                .where(CustomerDao.Properties.CustomerCode.eq(customerCode))
                .unique();
        return tmpCustomer;
    }

    public List<Customer> getCustomersByCustomerGrpCode(String customerGrpCode) throws Exception {
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .where(CustomerDao.Properties.CustomerGrpCode.eq(customerGrpCode))
                .list();
        return tmpCustomerList;
    }

    /**
     * Uses SQL BETWEEN on ModDate, so rows at exactly the open or close date are included.
     */
    public List<CustomerAc> getCustomerAcBetween(Date openData, Date closeDate) {
        List<CustomerAc> tmpCustomerAcList = _customerAcDao.queryBuilder()
                .where(CustomerAcDao.Properties.ModDate.between(openData, closeDate))
                .list();
        return tmpCustomerAcList;
    }

    public void insertCustomer(Customer entity) throws Exception {
        _customerDao.insert(entity);
    }

    public void updateCustomer(Customer entity) throws Exception {
        _customerDao.update(entity);
    }

    public List<CustomerGrp> getCustomerGrpAll() throws Exception {
        List<CustomerGrp> tmpCustomerGrpList = _customerGrpDao.loadAll();
        return tmpCustomerGrpList;
    }

    public List<Customer> getCustomersAll() throws Exception {
        List<Customer> tmpCustomerList = _customerDao.loadAll();
        return tmpCustomerList;
    }

    /**
     * Substring match in any of the three name columns; the text is inserted into the LIKE pattern
     * unchanged, so % and _ in it act as wildcards.
     */
    public List<Customer> getCustomersByName(String name) throws Exception {
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .whereOr(CustomerDao.Properties.Name0.like("%" + name + "%"),
                        CustomerDao.Properties.Name1.like("%" + name + "%"),
                        CustomerDao.Properties.Name2.like("%" + name + "%"))
                .list();
        return tmpCustomerList;
    }

    /**
     * Matches the number in either phone column; the next two methods each search one column
     * alone.
     */
    public List<Customer> getCustomersByHpTel(String num) throws Exception {
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .whereOr(CustomerDao.Properties.Callnum0.like("%" + num + "%"),
                        CustomerDao.Properties.Callnum1.like("%" + num + "%"))
                .list();
        return tmpCustomerList;
    }

    /**
     * Callnum1 is also the column getDeliveryCustomer keys delivery customers on.
     */
    public List<Customer> getCustomersByHp(String num) throws Exception {
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .where(CustomerDao.Properties.Callnum1.like("%" + num + "%"))
                .list();
        return tmpCustomerList;
    }

    public List<Customer> getCustomersByTel(String num) throws Exception {
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .where(CustomerDao.Properties.Callnum0.like("%" + num + "%"))
                .list();
        return tmpCustomerList;
    }

    /**
     * Substring match, so a partial card number can return several customers.
     */
    public List<Customer> getCustomersByCardNum(String num) throws Exception {
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .where(CustomerDao.Properties.Cardnum.like("%" + num + "%"))
                .list();
        return tmpCustomerList;
    }

    public List<Customer> getCustomersByAddress(String address) throws Exception {
        // The pattern is built once and reused for all six address columns, any of which may
        // match.
        address = "%" + address + "%";
        List<Customer> tmpCustomerList = _customerDao.queryBuilder()
                .whereOr(CustomerDao.Properties.Address0.like(address),
                        CustomerDao.Properties.Address1.like(address),
                        CustomerDao.Properties.Address2.like(address),
                        CustomerDao.Properties.Address3.like(address),
                        CustomerDao.Properties.Address4.like(address),
                        CustomerDao.Properties.Address5.like(address))
                .list();
        return tmpCustomerList;
    }

    /**
     * Each group gets an id from createId before insertOrReplace, which overwrites a stored row
     * with the same key instead of failing.
     */
    public void insertCustomerGrpList(List<CustomerGrp> CustomerGrpList) throws Exception {
        for (CustomerGrp customerGrp : CustomerGrpList) {
            customerGrp.createId();
            _customerGrpDao.insertOrReplace(customerGrp);
        }
    }

    /**
     * Same as the group list: createId then insertOrReplace for each customer.
     */
    public void insertCustomerList(List<Customer> CustomerList) throws Exception {
        for (Customer customer : CustomerList) {
            customer.createId();
            _customerDao.insertOrReplace(customer);
        }
    }

    //儲存資料使用 "Transaction" 功能
    public void insertNewCustomer(final Customer customer, final CustomerCrm customerCrm) throws Exception {
        // Stays 0 when the table is empty, so the first customer gets code "0".
        int customerCode = 0;
        int count = (int) _customerDao.count();
        Customer lastCustomer;
        // Checking the count first avoids calling get(0) on an empty result.
        if (count == 0) {
            lastCustomer = null;
        } else {
            //CAST(customerCode AS INTEGER) => 字串轉整數
            List<Customer> tmpCustomerList = _customerDao.queryRaw("order by cast(customer_code as integer) desc");
            lastCustomer = tmpCustomerList.get(0);
        }
        //取得最後新增的客戶資料，若無資料則給予預設值
        if (lastCustomer != null) {
            Log.d(TAG, "customerCode:" + lastCustomer.getCustomerCode());
            //取得最大Key值，並將最大Key值+1(為新的Key值)
            customerCode = NumberUtils.toInt(lastCustomer.getCustomerCode()) + 1;
            Log.d(TAG, "customerCode++" + customerCode);
        }
        // The customer and its CRM row get the same code, which is how the CRM lookups find this
        // customer.
        customer.setCustomerCode(String.valueOf(customerCode));
        customer.createId();
        customerCrm.setCustomerCode(String.valueOf(customerCode));
        customerCrm.createId();

        // Both inserts run in one transaction, so a failing CRM insert also undoes the customer
        // insert. The code is computed before the transaction starts.
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                _customerDao.insert(customer);
                _customerCrmDao.insert(customerCrm);
                return null;
            }
        });
    }

    /*******************************  CustomerAc Methods Start  *********************************************/
    public CustomerAc getNewCustomerAc(String customerCode) throws Exception {
        // Counts this customer's account rows on the current business date; only that count is
        // used to build the number.
        List<CustomerAc> entityList = _customerAcDao.queryBuilder()
                .where(CustomerAcDao.Properties.Hdate.eq(_basBL.getHDATE()),
                        CustomerAcDao.Properties.CustomerCode.eq(customerCode))
                .list();
        String hno;
        if (entityList != null) {
            // With two rows already on the current business date, hno becomes "1002"; with none it
            // is "1000".
            int temp = entityList.size() + START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(START_HNO);
        }
        // Built but not stored; the caller saves it with insertCustomerAc.
        CustomerAc entity = new CustomerAc();
        entity.setHdate(_basBL.getHDATE());
        entity.setHno(hno);
        entity.setCustomerCode(customerCode);
        entity.createId();

        return entity;
    }

    public CustomerAc getCustomerAcById(String customerAcId) throws Exception {
        CustomerAc entity = _customerAcDao.queryBuilder()
                .where(CustomerAcDao.Properties._id.eq(customerAcId))
                .unique();

        return entity;
    }

    /**
     * All of a customer's account rows, oldest business date first.
     */
    public List<CustomerAc> getCustomerAcs(String customerCode) throws Exception {
        List<CustomerAc> entityList = _customerAcDao.queryBuilder()
                .where(CustomerAcDao.Properties.CustomerCode.eq(customerCode))
                .orderAsc(CustomerAcDao.Properties.Hdate)
                .list();

        return entityList;
    }

    /**
     * Rows for one business date in hno order; hno is text, but numbers built from START_HNO keep
     * four digits up to 9999, so text and numeric order agree.
     */
    public List<CustomerAc> getCustomerAcs(String customerCode, String Hdate) throws Exception {
        List<CustomerAc> entityList = _customerAcDao.queryBuilder()
                .where(CustomerAcDao.Properties.CustomerCode.eq(customerCode),
                        CustomerAcDao.Properties.Hdate.eq(Hdate))
                .orderAsc(CustomerAcDao.Properties.Hno)
                .list();

        return entityList;
    }

    public void insertCustomerAc(CustomerAc entity) throws Exception {
        _customerAcDao.insert(entity);
    }

    public void updateCustomerAc(CustomerAc entity) throws Exception {
        _customerAcDao.update(entity);
    }
    /*******************************  CustomerAc Methods End  *********************************************/


    /*******************************  CustomerCRM Methods Start  *********************************************/
    public CustomerCrm getNewCustomerCrm(String customerCode) throws Exception {
        // Unlike the other getNew methods, this one stores the row at once, starting with zero
        // points and zero visits.
        CustomerCrm entity = new CustomerCrm();
        entity.setCustomerCode(customerCode);
        entity.createId();
        entity.setPoint(0.0);
        entity.setVisitcnt(0);

        _customerCrmDao.insert(entity);
        return entity;
    }

    public CustomerCrm getCustomerCrmByCustomerCode(String customerCode) throws Exception {
        // A missing CRM row is created by getNewCustomerCrm, so this lookup also inserts on a
        // miss.
        CustomerCrm customerCrm = _customerCrmDao.queryBuilder()
                .where(CustomerCrmDao.Properties.CustomerCode.eq(customerCode))
                .unique();

        if (customerCrm == null) {
            customerCrm = getNewCustomerCrm(customerCode);
        }

        return customerCrm;
    }

    public void insertCustomerCrm(CustomerCrm entity) throws Exception {
        _customerCrmDao.insert(entity);
    }

    public void updateCustomerCrm(CustomerCrm entity) throws Exception {
        _customerCrmDao.update(entity);
    }

    /**
     * Adds the amount straight onto the stored points; unlike getCustomerCrmByCustomerCode,
     * nothing is created when the customer has no CRM row.
     */
    public void addCustomerCrmPoint(String customerCode, Double payAmt) throws Exception {
        CustomerCrm customerCrm = _customerCrmDao.queryBuilder()
                .where(CustomerCrmDao.Properties.CustomerCode.eq(customerCode))
                .unique();
        if (customerCrm != null) {
            Double customerPoint = customerCrm.getPoint();
            customerPoint += payAmt;
            customerCrm.setPoint(customerPoint);

            _customerCrmDao.update(customerCrm);
        }
    }

    /**
     * 取得會員能使用點數
     */
    public Double getRemainingPoint(String customerCode) throws Exception {
        // Goes through the creating lookup, so a customer without a CRM row gets one and the
        // result is 0.0.
        CustomerCrm entity = getCustomerCrmByCustomerCode(customerCode);
        return entity.getPoint();
    }
    /*******************************  CustomerCRM Methods End   *********************************************/


    /*******************************  CustomerGRP(群組) Methods Start  *********************************************/
    public CustomerGrp getNewCustomerGrp(String customerGrpCode) throws Exception {
        // Built but not stored; getDeliveryCustomer fills it in and then calls insertCustomerGrp.
        CustomerGrp entity = new CustomerGrp();
        entity.setCustomerGrpCode(customerGrpCode);
        entity.createId();
        return entity;
    }

    public CustomerGrp getCustomerGrpByCustomerCode(String customerGrpCode) throws Exception {
        // Matches on the group code, which is what the parameter holds.
        CustomerGrp entity = _customerGrpDao.queryBuilder()
                .where(CustomerGrpDao.Properties.CustomerGrpCode.eq(customerGrpCode))
                .unique();

        return entity;
    }

    public void insertCustomerGrp(CustomerGrp entity) throws Exception {
        _customerGrpDao.insert(entity);
    }

    public void updateCustomerGrp(CustomerGrp entity) throws Exception {
        _customerGrpDao.update(entity);
    }

    /*******************************  CustomerGRP(群組) Methods End   *********************************************/


    /*******************************  CustomerHouseaccountLog 儲值帳戶 Methods Start  *********************************************/
    public CustomerHouseaccountLog getNewHouseaccountEntity(String customerCode) throws Exception {
        // Same numbering as getNewCustomerAc: 1000 plus this customer's log count for the current
        // business date.
        List<CustomerHouseaccountLog> entityList = _customerHouseAccountLogDao.queryBuilder()
                .where(CustomerHouseaccountLogDao.Properties.Hdate.eq(_basBL.getHDATE()),
                        CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode))
                .list();
        String hno;
        if (entityList != null) {
            int temp = entityList.size() + START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(START_HNO);
        }

        // Not stored here; insertCustomerHouseaccountLog calls createId again before inserting.
        CustomerHouseaccountLog entity = new CustomerHouseaccountLog();
        entity.setCustomerCode(customerCode);
        entity.setHdate(_basBL.getHDATE());
        entity.setHno(hno);
        entity.createId();
        return entity;
    }

    public CustomerHouseaccountLog getCustomerHouseaccountLogById(String customerHouseAccountLogId) throws Exception {
        CustomerHouseaccountLog entity = _customerHouseAccountLogDao.queryBuilder()
                .where(CustomerHouseaccountLogDao.Properties._id.eq(customerHouseAccountLogId))
                .unique();
        return entity;
    }

    /**
     * Finds the house-account log tied to a given sale.
     */
    public CustomerHouseaccountLog getCustomerHouseaccountLogBySaleLink(String saleLink) throws Exception {
        CustomerHouseaccountLog entity = _customerHouseAccountLogDao.queryBuilder()
                .where(CustomerHouseaccountLogDao.Properties.SaleLink.eq(saleLink))
                .unique();
        return entity;
    }

    public List<CustomerHouseaccountLog> getCustomerHouseaccountLogs(String customerCode) throws Exception {
        List<CustomerHouseaccountLog> entityList = _customerHouseAccountLogDao.queryBuilder()
                .where(CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode))
                .orderAsc(CustomerHouseaccountLogDao.Properties.Hdate)
                .list();
        return entityList;
    }

    /**
     * One business date's logs for a customer, ordered by hno.
     */
    public List<CustomerHouseaccountLog> getCustomerHouseaccountLogs(String customerCode, String hdate) throws Exception {
        List<CustomerHouseaccountLog> entityList = _customerHouseAccountLogDao.queryBuilder()
                .where(CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode),
                        CustomerHouseaccountLogDao.Properties.Hdate.eq(hdate))
                .orderAsc(CustomerHouseaccountLogDao.Properties.Hno)
                .list();
        return entityList;
    }

    public void insertCustomerHouseaccountLog(CustomerHouseaccountLog entity) throws Exception {
        // A new id is set on every insert, replacing any id the entity already had.
        entity.createId();
        _customerHouseAccountLogDao.insert(entity);
    }

    public void updateCustomerHouseaccountLog(CustomerHouseaccountLog entity) throws Exception {
        _customerHouseAccountLogDao.update(entity);
    }

    /**
     * Sums every log amount for the customer: logs of 100 and -30 give 70, and a customer with no
     * logs gives 0.0.
     */
    public Double getTotalHouseamtByCustomerCode(String customerCode) throws Exception {
        Double totalBalance = 0.0;
        List<CustomerHouseaccountLog> entityList = getCustomerHouseaccountLogs(customerCode);
        if (entityList != null) {
            for (CustomerHouseaccountLog entity : entityList) {
                totalBalance += entity.getHouseamt();
            }
        }
        return totalBalance;
    }

    public Double getLastHouseamtByCustomerCode(String customerCode) throws Exception {
        List<CustomerHouseaccountLog> entity = _customerHouseAccountLogDao.queryBuilder()
                .where(CustomerHouseaccountLogDao.Properties.CustomerCode.eq(customerCode))
                .orderDesc(CustomerHouseaccountLogDao.Properties.Hdate)
                .orderDesc(CustomerHouseaccountLogDao.Properties.Hno)
                .list();
        // Returns the latest log's amount, ordered by date then hno; zero when the customer has
        // no logs.
        if (entity.isEmpty()) {
            return 0.0;
        }
        return entity.get(0).getHouseamt();
    }
    /*******************************  CustomerHouseaccountLog 儲值帳戶 Methods End *********************************************/


    /*******************************  CustomerPointLog(增減點) Methods Start  *********************************************/
    public CustomerPointLog getNewCustomerPointLog(String customerCode, String saleLink) throws Exception {
        // Returns null when the customer code is unknown, and callers skip logging in that case.
        long customerCount = _customerDao.queryBuilder().where(CustomerDao.Properties.CustomerCode.eq(customerCode)).count();
        if (customerCount <= 0) {
            return null;
        }
        String pegu, peno;
        // A sale-linked log gets pegu "0" with the sale id as peno, which is how
        // getCustomerPointLogBySaleLink finds it again.
        if (saleLink != null) {
            pegu = "0";
            peno = saleLink;
        } else {
            pegu = "1";
            // Other logs get pegu "1". The count covers all of the customer's pegu "1" logs,
            // whatever date their peno holds.
            List<CustomerPointLog> entityList = _customerPointLogDao.queryBuilder()
                    .where(CustomerPointLogDao.Properties.CustomerCode.eq(customerCode),
                            CustomerPointLogDao.Properties.Pegu.eq("1"))
                    .orderDesc(CustomerPointLogDao.Properties.Peno)
                    .list();

            if (entityList == null || entityList.size() <= 0) {
                peno = _basBL.getHDATE().concat(Integer.toString(START_HNO));
            } else {
                // With three earlier pegu "1" logs and business date D, peno becomes D followed by
                // "1003"; with none it is D followed by "1000".
                int temp = entityList.size() + START_HNO;
                peno = _basBL.getHDATE().concat(Integer.toString(temp));
            }
        }
        // Built but not stored; the caller sets points and inserts it.
        CustomerPointLog entity = new CustomerPointLog();
        entity.setCustomerCode(customerCode);
        entity.setPegu(pegu);
        entity.setPeno(peno);
        entity.createId();
        return entity;
    }

    public CustomerPointLog getCustomerPointLogById(String customerPointLogId) throws Exception {
        CustomerPointLog entity = _customerPointLogDao.queryBuilder()
                .where(CustomerPointLogDao.Properties._id.eq(customerPointLogId))
                .unique();

        return entity;
    }

    public CustomerPointLog getCustomerPointLogBySaleLink(String saleLink) throws Exception {
        // Looks up the sale-linked log by pegu "0" and the sale id; when a sale has more than one
        // such log, the one with the most added points is returned.
        CustomerPointLog entity = _customerPointLogDao.queryBuilder()
                .where(CustomerPointLogDao.Properties.Pegu.eq("0"),
                        CustomerPointLogDao.Properties.Peno.eq(saleLink))
                .orderDesc(CustomerPointLogDao.Properties.AddPoint)
                .limit(1)
                .unique();

        return entity;
    }

    /**
     * Every point log for the customer, oldest modification first.
     */
    public List<CustomerPointLog> getCustomerPointLogs(String CustomerCode) throws Exception {
        List<CustomerPointLog> entityList = _customerPointLogDao.queryBuilder()
                .where(CustomerPointLogDao.Properties.CustomerCode.eq(CustomerCode))
                .orderAsc(CustomerPointLogDao.Properties.ModDate)
                .list();

        return entityList;
    }

    public void insertCustomerPointLog(CustomerPointLog entity) throws Exception {
        _customerPointLogDao.insert(entity);
    }

    /**
     * Writes the sale amount as used points, linked to the sale id, and leaves the CRM balance
     * unchanged.
     */
    public void insertCustomerPointLog(SaleH saleH) throws Exception {
        if (saleH != null) {
            String saleLink = saleH.get_id();
            Double usedPoint = saleH.getAmt();

            // Null here means the sale's customer code matched no customer, so only an error is
            // logged.
            CustomerPointLog entity = getNewCustomerPointLog(saleH.getCustomerCode(), saleLink);
            if (entity != null) {
                entity.setAddPoint(0.0);
                entity.setUsePoint(usedPoint);
                entity.setMemo(null);
                entity.setModEmp(Configs.getEmpCode());
                entity.setModDate(new Date());

                _customerPointLogDao.insert(entity);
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
    /*******************************  CustomerPointLog(增減點) Methods End   *********************************************/

    /*******************************  Other Methods Start  *********************************************/
    /**
     * 消費積點
     */
    public void savingPointBySaleH(SaleH saleH) throws Exception {
        // One calculator is reused for each step: setValue resets it, then one operation runs and
        // the result is read.
        MonetaryCalculator monetaryCalc = new MonetaryCalculator();

        if (saleH != null) {
            // Any option other than "0" or "1" leaves payAmt at 0.0.
            String savingOption = _basBL.getPointSavingOption();    //積點規則 : 0:依消費金額(不含找零)  1:依消費金額(含找零)
            saleH.refresh();    //重新載入發票資料
            List<SaleAC> saleACList = saleH.getSaleACs();
            // Points come only from the sale's payment lines; with no list, neither the balance
            // nor a log is touched.
            if (saleACList != null) {
                Double savingRatio;
                Double savingPoint = 0.0, paymentPoint, tmpSavingPoint;
                Double payAmt = 0.0, balance, balanceRatio;
                //統計消費金額
                if (savingOption.equalsIgnoreCase("0")) {
                    // A null discount is treated as none, so the base is the full amount.
                    if (saleH.getDiscountTamt() == null) {
                        payAmt = saleH.getAmt();
                    } else {
                        payAmt = saleH.getAmt() - saleH.getDiscountTamt();
                    }
                } else if (savingOption.equalsIgnoreCase("1")) {
                    payAmt = saleH.getTamt();
                }
                // Each cash or card line earns points on its share of the base; other payment
                // sections are skipped and earn nothing.
                for (SaleAC entity : saleACList) {
                    String paymentSection = entity.getPaymentSection();
                    if (paymentSection.equalsIgnoreCase("PY100")) {     //現金
                        // The settings are percentages, divided by 100 to give a rate: a setting
                        // of 2 gives 0.02.
                        savingRatio = _basBL.getPointSavingRatioByCash() / 100.0;

                    } else if (paymentSection.equalsIgnoreCase("PY101")) {     //信用卡
                        savingRatio = _basBL.getPointSavingRatioByCard() / 100.0;

                    } else {
                        continue;   //其他付款方式不積點
                    }

                    //統計當前付款方式,在當前發票所佔比例
                    balance = entity.getPayamt();
                    // This line's share of the base, rounded to two decimals: 150 paid out of 200
                    // gives 0.75.
                    balanceRatio = monetaryCalc.setValue(balance).divide(payAmt).getValueWithScale(2);

                    //統計依據付款比例積點
                    paymentPoint = monetaryCalc.setValue(payAmt).multiply(savingRatio).getValue();
                    tmpSavingPoint = monetaryCalc.setValue(paymentPoint).multiply(balanceRatio).getValue();
                    savingPoint = monetaryCalc.setValue(savingPoint).add(tmpSavingPoint).getValue();
                }

                //統計積點後加入CustomerCRM
                CustomerCrm customerCRM = getCustomerCrmByCustomerCode(saleH.getCustomerCode());
                if (customerCRM != null) {
                    Double currentPoint = customerCRM.getPoint();
                    customerCRM.setPoint(monetaryCalc.setValue(currentPoint).add(savingPoint).getValue());
                    updateCustomerCrm(customerCRM);
                    Log.d(TAG, "================= Add CustomerCRM Point : SUCCESS, " + Double.toString(savingPoint));
                }

                //新增消費積點紀錄
                CustomerPointLog customerPointLog = getNewCustomerPointLog(saleH.getCustomerCode(), saleH.get_id());
                if (customerPointLog != null) {
                    customerPointLog.setAddPoint(savingPoint);
                    customerPointLog.setUsePoint(0.0);
                    customerPointLog.setMemo(null);
                    customerPointLog.setModEmp(Configs.getEmpCode());
                    customerPointLog.setModDate(new Date());
                    insertCustomerPointLog(customerPointLog);
                }
            }
        }
    }

    /**
     * 扣除點至發票上(扣除由消費產生的過往積點)
     */
    public void deductPointBySaleH(SaleH oldSaleH, SaleH newSaleH) throws Exception {
        // Does nothing unless both sales are non-null and the old sale has a point log.
        MonetaryCalculator monetaryCalc = new MonetaryCalculator();

        if (oldSaleH != null && newSaleH != null) {
            // If the old sale has several sale-linked logs, the one with the most added points is
            // used.
            CustomerPointLog oldCustomerPointLog = getCustomerPointLogBySaleLink(oldSaleH.get_id());
            if (oldCustomerPointLog != null) {
                //從CustomerCRM扣除積點
                Double deductPoint = oldCustomerPointLog.getAddPoint();
                // Points come off the old sale's customer, and the log below goes to the new
                // sale's customer and sale id.
                CustomerCrm customerCRM = getCustomerCrmByCustomerCode(oldSaleH.getCustomerCode());
                if (customerCRM != null) {
                    Double currentPoint = customerCRM.getPoint();
                    // Subtracts the exact amount that was added for the old sale: a log with 2.5
                    // added turns a balance of 10 into 7.5.
                    customerCRM.setPoint(monetaryCalc.setValue(currentPoint).subtract(deductPoint).getValue());
                    updateCustomerCrm(customerCRM);
                }

                //新增消費積點紀錄
                CustomerPointLog customerPointLog = getNewCustomerPointLog(newSaleH.getCustomerCode(), newSaleH.get_id());
                if (customerPointLog != null) {
                    customerPointLog.setAddPoint(0.0);
                    customerPointLog.setUsePoint(deductPoint);
                    customerPointLog.setMemo(null);
                    customerPointLog.setModEmp(Configs.getEmpCode());
                    customerPointLog.setModDate(new Date());
                    insertCustomerPointLog(customerPointLog);
                }

            }
        }
    }

    /**
     * 新增/取得外送的客戶資料
     */
    public Customer getDeliveryCustomer(String callnumber) {
        // Delivery customers are keyed by group code plus Callnum1, and the match must be exact,
        // unlike the LIKE searches above.
        Customer customer = _customerDao.queryBuilder()
                .where(
                        CustomerDao.Properties.CustomerGrpCode.eq(DELIVERY_CUSTOMER_GRP),
                        CustomerDao.Properties.Callnum1.eq(callnumber))
                .unique();

        if (customer == null) {
            //判斷外送用客戶群組存在與否，不存在則新增一筆
            try {
                // The same not-hidden flag is used for the new group and the new customer.
                Boolean hide = false;
                CustomerGrp deliveryGrp = _customerGrpDao.queryBuilder()
                        .where(CustomerGrpDao.Properties.CustomerGrpCode.eq(DELIVERY_CUSTOMER_GRP)).unique();
                // The delivery group is created only the first time it is needed, with customer
                // type "0".
                if (deliveryGrp == null) {
                    deliveryGrp = getNewCustomerGrp(DELIVERY_CUSTOMER_GRP);
                    deliveryGrp.setName(DELIVERY_CUSTOMER_GRP_NAME);
                    deliveryGrp.setCustomerType("0");
                    deliveryGrp.setModDate(new Date());
                    deliveryGrp.setModEmp(Configs.getEmpCode());
                    deliveryGrp.setHide(hide);
                    insertCustomerGrp(deliveryGrp);
                }

                // Only the group, phone and modification fields are set here; insertNewCustomer
                // sets the customer code and id.
                customer = new Customer();
                customer.setCustomerGrpCode(DELIVERY_CUSTOMER_GRP);
                customer.setCallnum1(callnumber);
                customer.setModDate(new Date());
                customer.setModEmp(Configs.getEmpCode());
                customer.setHide(hide);

                // An empty CRM row; insertNewCustomer gives it the customer's code and an id and
                // inserts it in the same transaction.
                CustomerCrm customerCrm = new CustomerCrm();

                insertNewCustomer(customer, customerCrm);
            } catch (Exception e) {
                // Any failure is only logged, so the method still returns the built customer,
                // which may not have been stored.
                LogHelper.exception(e);
            }
        }

        return customer;
    }
    /*******************************  Other Methods End   *********************************************/
}
