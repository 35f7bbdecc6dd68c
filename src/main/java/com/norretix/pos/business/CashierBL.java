/*
 * Records cashier bank sessions on a POS: opening a bank with a counted float, logging cash
 * movements, and closing it with sales and cash totals for its time window. CashierInProcess
 * inserts an open CashierBank, its opening CashierBankUnit count and a CashdrawLog linked by hdate
 * plus hno, all in one transaction. CashieroutProcess finds the open bank for the configured POS
 * and employee, sums SaleH rows and CashdrawLog amounts between the bank's open time and now, then
 * marks the bank closed and stores the closing count and payment details. New records get an hno
 * of 1001 plus the number of rows already stored for the current business date from BasBL. The
 * doPmKeyPatch methods rewrite hno and _id across five tables through raw SQL, and the updateSd
 * methods set the sd flag read by the not-uploaded query.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashdrawLogDao;
import com.norretix.pos.dao.CashdrawOpenLog;
import com.norretix.pos.dao.CashdrawOpenLogDao;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankDao;
import com.norretix.pos.dao.CashierBankDetailPaymnt;
import com.norretix.pos.dao.CashierBankDetailPaymntDao;
import com.norretix.pos.dao.CashierBankUnit;
import com.norretix.pos.dao.CashierBankUnitDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class CashierBL extends BaseBL {

    /**
     * Values for CashdrawLog inputType. The pay-in and pay-out queries filter on PAYMENT and
     * WITHDRAW, and addCashDrawLogBySaleH writes COLLECTION for cash sale payments.
     */
    public static final String CASHDRAWLOG_INPUTTYPE_RESERVE = "0";
    /**
     * 현금 입금
     */
    public static final String CASHDRAWLOG_INPUTTYPE_PAYMENT = "1";
    /**
     * 현금 출금
     */
    public static final String CASHDRAWLOG_INPUTTYPE_WITHDRAW = "2";
    /**
     * 영수금
     */
    public static final String CASHDRAWLOG_INPUTTYPE_COLLECTION = "4";

    /**
     * Volatile so the double-checked locking in both getInstance forms sees a fully built instance
     * from another thread.
     */
    private static volatile CashierBL instance;

    /**
     * Whichever getInstance form runs first decides the constructor. If this form wins, the DAO
     * and BL fields stay unset and every query method here depends on them, so the two-argument
     * form has to run first.
     */
    public static CashierBL getInstance() {
        if (instance == null) {
            synchronized (CashierBL.class) {
                if (instance == null) {
                    instance = new CashierBL();
                }
            }
        }

        return instance;
    }

    /**
     * Once an instance exists, later context and session arguments are ignored and the existing
     * instance is returned.
     */
    public static CashierBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null) {
            synchronized (CashierBL.class) {
                if (instance == null) {
                    instance = new CashierBL(context, daoSession);
                }
            }
        }

        return instance;
    }

    static String TAG = "CashierBL";

    /**
     * CloseType values: CashierInProcess writes START ("0") on a new bank and CashieroutProcess
     * switches it to END ("1"). The open-bank queries search for START.
     */
    public static String CASHIER_CLOSE_TYPE_START = "0";
    public static String CASHIER_CLOSE_TYPE_END = "1";

    /**
     * CashierType codes. Only the cashier code "C" appears in this class's filters; the other two
     * are stored only when a caller passes them to CashierInProcess.
     */
    public static String CASHIER_TYPE_CASHIER = "C"; // Cashier
    public static String CASHIER_TYPE_STAFFBANK_STOREMONEY = "S";// 금고
    public static String CASHIER_TYPE_STAFFBANK = "P";// Petty Cash

    /**
     * Base for every hno generated here: the first record of a business date gets 1001, the next
     * 1002, and so on, counted separately per table.
     */
    protected final Integer CASHIER_START_HNO = 1001;

    private CashierBL() {
        super();
    }

    /**
     * Caches one DAO per table from the session, so all methods share the session passed on the
     * first successful call.
     */
    private CashierBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        this._cashierBankDao = daoSession.getCashierBankDao();

        this._cashierBankUnitDao = daoSession.getCashierBankUnitDao();

        this._cashierBankDetailPaymentDao = daoSession.getCashierBankDetailPaymntDao();

        this._cashdrawLogDao = daoSession.getCashdrawLogDao();

        this._cashdrawOpenLogDao = daoSession.getCashdrawOpenLogDao();

        // The other business singletons are fetched once at construction; _basBL supplies the
        // business date (HDATE) used by every numbering method.
        this._basBL = BasBL.getInstance();
        this._saleBL = SaleBL.getInstance();
        this._tableBL = TableBL.getInstance();

        this._daoSession = daoSession;
    }

    private CashierBankDao _cashierBankDao;

    private CashierBankUnitDao _cashierBankUnitDao;
    private CashierBankDetailPaymntDao _cashierBankDetailPaymentDao;
    private CashdrawLogDao _cashdrawLogDao;

    private CashdrawOpenLogDao _cashdrawOpenLogDao;

    private BasBL _basBL;
    private SaleBL _saleBL;
    private TableBL _tableBL;

    private DaoSession _daoSession;

    // query
    // -- 현재 현금시재 리스트
    public List<CashierBank> getCashierInList(String POS_CODE) {
        // Open cashier-type banks on the given POS, ordered by drawer section. An empty list, not
        // null, is returned when none match.
        List<CashierBank> list;
        list = _cashierBankDao.queryBuilder()
                .where(CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                        CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER),
                        CashierBankDao.Properties.PosCode.eq(POS_CODE))
                .orderAsc(CashierBankDao.Properties.CashdrawSection).list();

        if (list == null)
            list = new ArrayList<CashierBank>();

        return list;
    }

    // -- 현재 현금시재
    public CashierBank getCashierIn(String POS_CODE, String empCode) {
        CashierBank entity;
        // Open bank for one employee on one POS; null when none is open. greenDAO's unique()
        // throws if more than one row matches, so callers rely on at most one open bank per
        // employee and POS.
        entity = _cashierBankDao.queryBuilder().where(CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START), CashierBankDao.Properties.PosCode.eq(POS_CODE), CashierBankDao.Properties.EmpCode.eq(empCode)).unique();
        if (entity == null)
            entity = null;

        return entity;
    }

    /**
     * Any open bank on the POS matches. The newest one, by hdate and then hno, is returned.
     */
    public CashierBank getCashierIn(String POS_CODE) {
        CashierBank entity;
        // limit(1) keeps unique() from seeing more than one row. Unlike the employee form, this
        // also matches banks of any cashier type.
        entity = _cashierBankDao.queryBuilder().where(CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                CashierBankDao.Properties.PosCode.eq(POS_CODE)).orderDesc(CashierBankDao.Properties.Hdate, CashierBankDao.Properties.Hno).limit(1).unique();

        if (entity == null)
            entity = null;

        return entity;
    }

    public List<CashierBank> getCashierInListByHdate(String hdate, String POS_CODE) throws Exception {
        List<CashierBank> list;
        // Every cashier-type bank for the business date on the POS, whether open or closed,
        // ordered by drawer section.
        list = _cashierBankDao
                .queryBuilder()
                .where(CashierBankDao.Properties.Hdate.eq(hdate),

                        CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER),
                        CashierBankDao.Properties.PosCode.eq(POS_CODE)).orderAsc(CashierBankDao.Properties.CashdrawSection)

                .list();

        list = list == null ? new ArrayList<CashierBank>() : list;

        return list;
    }

    public CashierBank getCashierBankLast(String POS_CODE) throws Exception {
        CashierBank entity = new CashierBank();
        List<CashierBank> listId;
        // Rows are sorted newest first by hdate, then hno, and the first is taken. With no closed
        // bank, a fresh empty CashierBank comes back instead of null, so callers can't test for
        // absence with a null check.
        listId = _cashierBankDao.queryBuilder().where(CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_END),
                CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER), CashierBankDao.Properties.PosCode.eq(POS_CODE)).orderDesc(CashierBankDao.Properties.Hdate, CashierBankDao.Properties.Hno).list();
        if (listId != null && listId.size() > 0) {
            entity = listId.get(0);
        }

        return entity;
    }

    public List<CashierBank> getCashierInListForEOD(String POS_CODE) throws Exception {
        List<CashierBank> list;
        // notEq picks open cashier-type banks on every POS except the given one, ordered by drawer
        // section.
        list = _cashierBankDao
                .queryBuilder()
                .where(CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                        CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER), CashierBankDao.Properties.PosCode.notEq(POS_CODE)).orderAsc(CashierBankDao.Properties.CashdrawSection)

                .list();

        list = list == null ? new ArrayList<CashierBank>() : list;

        return list;
    }

    public CashierBank getNewCashierBank(String cashdrawSection) throws Exception {

        // Builds an unsaved bank numbered for today; the caller must insert it. Example: with
        // three CashierBank rows already stored for the current HDATE, temp is 3 + 1001 = 1004 and
        // hno becomes "1004".
        String hdate = this._basBL.getHDATE();
        String hno;

        List<CashierBank> entityList;
        entityList = _cashierBankDao.queryBuilder()
                .where(CashierBankDao.Properties.Hdate.eq(hdate))
                .list();

        // The count covers all rows of the date, so two calls made before either row is inserted
        // get the same hno.
        if (entityList != null) {
            int temp = entityList.size() + CASHIER_START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(CASHIER_START_HNO);
        }

        // createId runs after hdate, hno and drawer section are set on the new entity.
        CashierBank entity = new CashierBank();
        entity.setHdate(hdate);
        entity.setHno(hno);
        entity.setCashdrawSection(cashdrawSection);
        entity.createId();

        return entity;
    }

    public CashierBank getCashierBankById(String id) throws Exception {

        // Null when no row has this _id.
        CashierBank entity = _cashierBankDao.queryBuilder().where(CashierBankDao.Properties._id.eq(id)).unique();

        return entity;
    }

    public List<CashierBank> getCashierBankListByCloseType(String type) throws Exception {
        // Matches banks of every POS and cashier type with the given close type, ordered by drawer
        // section.
        List<CashierBank> entityList = _cashierBankDao.queryBuilder()
                .where(CashierBankDao.Properties.CloseType.eq(type))
                .orderAsc(CashierBankDao.Properties.CashdrawSection).list();

        return entityList;
    }

    public void insertCashierBank(CashierBank entity) throws Exception {
        _cashierBankDao.insert(entity);
    }

    public void updateCashierBank(CashierBank entity) throws Exception {
        _cashierBankDao.update(entity);
    }

    // 결제 정보를 삽입한다.
    public void insertCashierBankDetailPayment(CashierBankDetailPaymnt entity) throws Exception {
        _cashierBankDetailPaymentDao.insert(entity);
    }

    public CashierBank getCashierInStateCashierBank() {
        CashierBank entity;
        // Any open cashier-type bank on any POS; unique() expects at most one such row and returns
        // null when there is none.
        entity = _cashierBankDao.queryBuilder().where(CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START), CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER)).unique();

        return entity;
    }

    public CashierBankUnit getNewCashierBankUnit(String cashdrawSection, String closeType) throws Exception {
        // Units are counted in their own table, so this hno can differ from the bank's.
        // CashierInProcess and CashieroutProcess overwrite it with the bank's hdate and hno.
        String hdate = _basBL.getHDATE();
        String hno;
        List<CashierBankUnit> entityList;
        entityList = _cashierBankUnitDao.queryBuilder()
                .where(CashierBankUnitDao.Properties.Hdate.eq(hdate))
                .list();

        if (entityList != null) {
            int temp = entityList.size() + CASHIER_START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(CASHIER_START_HNO);
        }

        CashierBankUnit entity = new CashierBankUnit();
        entity.setHdate(hdate);
        entity.setHno(hno);
        entity.setCashdrawSection(cashdrawSection);
        entity.setCloseType(closeType);
        entity.createId();
        return entity;
    }

    public CashierBankUnit getCashierBankUnitById(String id) throws Exception {
        CashierBankUnit entity = _cashierBankUnitDao.queryBuilder().where(CashierBankUnitDao.Properties._id.eq(id)).unique();
        return entity;
    }

    public CashierBankUnit getCashierBankUnitList(CashierBank cashierBank) throws Exception {
        // Returns one unit, not a list: the closing (END) count whose hdate, hno and drawer
        // section equal the bank's, or null if the bank has not been closed.
        CashierBankUnit entity = _cashierBankUnitDao
                .queryBuilder()
                .where(CashierBankUnitDao.Properties.Hdate.eq(cashierBank.getHdate()),
                        CashierBankUnitDao.Properties.Hno.eq(cashierBank.getHno()),
                        CashierBankUnitDao.Properties.CashdrawSection.eq(cashierBank.getCashdrawSection()),
                        CashierBankUnitDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_END)).unique();
        return entity;
    }

    public void insertCashierBankUnit(CashierBankUnit entity) throws Exception {
        _cashierBankUnitDao.insert(entity);
    }

    public void updateCashierBankUnit(CashierBankUnit entity) throws Exception {
        _cashierBankUnitDao.update(entity);
    }

    public CashierBankDetailPaymnt getNewCashierBankDetailPaymnt(String cashdrawSection, String paymentSection) throws Exception {
        // Same numbering rule as the other builders, counted within the detail payment table for
        // today's HDATE.
        String hdate = this._basBL.getHDATE();
        String hno;

        List<CashierBankDetailPaymnt> entityList;
        entityList = _cashierBankDetailPaymentDao.queryBuilder()
                .where(CashierBankDetailPaymntDao.Properties.Hdate.eq(hdate))
                .list();

        if (entityList != null) {
            int temp = entityList.size() + CASHIER_START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(CASHIER_START_HNO);
        }

        CashierBankDetailPaymnt entity = new CashierBankDetailPaymnt();
        entity.setHdate(hdate);
        entity.setHno(hno);

        entity.setCashdrawSection(cashdrawSection);
        entity.setPaymentSection(paymentSection);
        entity.createId();

        return entity;
    }

    public CashdrawOpenLog getNewCashdrawOpenLog() throws Exception {
        // Open logs are numbered within their own table for the current HDATE; only hdate, hno and
        // the id are set here.
        String hdate = this._basBL.getHDATE();
        String hno;

        List<CashdrawOpenLog> entityList;
        entityList = this._cashdrawOpenLogDao.queryBuilder()
                .where(CashdrawOpenLogDao.Properties.Hdate.eq(hdate))
                .list();

        if (entityList != null) {
            int temp = entityList.size() + CASHIER_START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(CASHIER_START_HNO);
        }

        CashdrawOpenLog entity = new CashdrawOpenLog();
        entity.setHdate(hdate);
        entity.setHno(hno);
        entity.createId();

        return entity;

    }

    public void addCashdrawOpenLog(String posCode, String memo, String memoSection) throws Exception {

        // Stamps the current time and the configured employee, then inserts right away, so each
        // call adds one row.
        CashdrawOpenLog entity = this.getNewCashdrawOpenLog();
        entity.setPosCode(posCode);
        entity.setMemo(memo);
        entity.setMemoSection(memoSection);
        entity.setModDate(new Date());
        entity.setModEmp(Configs.getEmpCode());
        this.insertCashdrawOpenLog(entity);
    }

    public List<CashdrawLog> getCashdrawLogList() throws Exception {

        // Today's logs by business date only, with no filter on POS, section or input type.
        String hdate = this._basBL.getHDATE();
        List<CashdrawLog> entityList;
        entityList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.Hdate.eq(hdate)).list();

        return entityList;
    }

    public CashdrawLog getNewCashdrawLog(String cashdrawSection) throws Exception {

        // The new log's hno is today's log count plus 1001, e.g. five logs today give "1006"; the
        // entity is not yet inserted.
        String hdate = this._basBL.getHDATE();
        String hno;

        List<CashdrawLog> entityList;
        entityList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.Hdate.eq(hdate)).list();

        if (entityList != null) {
            int temp = entityList.size() + CASHIER_START_HNO;
            hno = Integer.toString(temp);
        } else {
            hno = Integer.toString(CASHIER_START_HNO);
        }

        CashdrawLog entity = new CashdrawLog();
        entity.setHdate(hdate);
        entity.setHno(hno);
        entity.setCashdrawSection(cashdrawSection);
        entity.createId();

        return entity;

    }

    public void insertCashdrawLog(CashdrawLog entity) throws Exception {
        _cashdrawLogDao.insert(entity);
    }

    public void updateCashdrawLog(CashdrawLog entity) throws Exception {
        _cashdrawLogDao.update(entity);
    }

    public void insertCashdrawOpenLog(CashdrawOpenLog entity) throws Exception {
        this._cashdrawOpenLogDao.insert(entity);
    }

    public void updateCashdrawOpenLog(CashdrawOpenLog entity) throws Exception {
        this._cashdrawOpenLogDao.update(entity);
    }

    public void addCashdrawLog(String inputType, double amt, String rema, String accountCode, String cashDrawSection, String posCode, String link) throws Exception {

        // Writes one cash movement right away. A non-null link lands in BankLink, and that
        // excludes the row from the pay-in and pay-out totals computed at close.
        CashdrawLog entity = this.getNewCashdrawLog(cashDrawSection);
        entity.setInputType(inputType);
        entity.setAmt(amt);
        entity.setRema(rema);
        entity.setAccountCode(accountCode);

        entity.setCashdrawSection(cashDrawSection);
        entity.setPosCode(posCode);
        // createId runs a second time after the drawer section and POS code are set on the new
        // log.
        entity.createId();
        entity.setModDate(new Date());
        entity.setModEmp(Configs.getEmpCode());
        if (link != null) {
            entity.setBankLink(link);
        }
        this.insertCashdrawLog(entity);
    }

    public void addCashDrawLogBySaleH(SaleH saleH) throws Exception {

        // Reloads the sale from the database before its payment rows are read.
        saleH.refresh();
        List<SaleAC> saleACList = saleH.getSaleACs();

        if (saleACList != null && saleACList.size() > 0) {

            // The sale link is the sale's hdate followed by its sale number, stored on each cash
            // log this sale creates.
            String link = saleH.getHdate().concat(saleH.getSalenum());

            for (SaleAC entity : saleACList) {

                // Only payment rows whose section equals "PY100", ignoring case, produce a log;
                // each matching row produces its own log, so two such rows add two logs.
                if (entity.getPaymentSection().equalsIgnoreCase("PY100")) {

                    // 현금- 수납

                    CashdrawLog cashdrawLog = this.getNewCashdrawLog(Configs.getCashDrawSection());

                    cashdrawLog.setAccountCode("1101");
                    cashdrawLog.setPosCode(Configs.getPosCode());

                    cashdrawLog.setInputType(CASHDRAWLOG_INPUTTYPE_COLLECTION);

                    cashdrawLog.setAmt(entity.getPayamt());
                    cashdrawLog.setModEmp(Configs.getEmpCode());
                    cashdrawLog.setModDate(new Date());
                    cashdrawLog.setSaleLink(link);

                    this.insertCashdrawLog(cashdrawLog);
                }
            }
        }
    }

    // 해당 기간에 Cashlog 들을 가지고 온다.
    public List<CashdrawLog> getCashdrawLogBetween(Date openData, Date closeDate) {
        // Every log whose ModDate lies between the two dates, both ends included by SQL BETWEEN,
        // with no filter on type, POS or section.
        List<CashdrawLog> logList = this._cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.ModDate.between(openData, closeDate)).list();
        return logList;
    }

    // 해당 기간에 Cashlog 들을 가지고 온다.
    public List<CashdrawLog> getPayInCashdrawLogBetween(Date openData, Date closeDate) {
        // Pay-in logs with no BankLink in the window. The opening log written by CashierInProcess
        // carries a BankLink, so it is left out of this total.
        List<CashdrawLog> logList = this._cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.InputType.eq(CASHDRAWLOG_INPUTTYPE_PAYMENT), CashdrawLogDao.Properties.BankLink.isNull(), CashdrawLogDao.Properties.ModDate.between(openData, closeDate)).list();
        return logList;
    }

    // 해당 기간에 Cashlog 들을 가지고 온다.
    public List<CashdrawLog> getPayOutCashdrawLogBetween(Date openData, Date closeDate) {
        // Withdraw logs without a BankLink in the window, summed as cashOutTamt at close.
        List<CashdrawLog> logList = this._cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.InputType.eq(CASHDRAWLOG_INPUTTYPE_WITHDRAW), CashdrawLogDao.Properties.BankLink.isNull(), CashdrawLogDao.Properties.ModDate.between(openData, closeDate)).list();
        return logList;
    }

    public void CashierInProcess(String cashdrawSection, List<String> unitList, String inputType, Double amt, String rema, String accountCode, String posCode, String cashierType) throws Exception {

        // Any missing argument or a unit list whose size is not 13 makes the call return without
        // writing anything or reporting it. Entry 0 is the user-entered amount and entries 1 to 12
        // are the twelve cash unit quantities.
        if (cashdrawSection == null || unitList == null || unitList.size() != 13 || inputType == null || amt == null || rema == null || accountCode == null || posCode == null) {
            return;
        }

        // callInTx runs the bank, unit and log inserts in one transaction, so an exception from
        // any step leaves none of them stored.
        this._daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The new bank is opened now by the configured employee, with amt as its opening
                // cash amount and START as its close type.
                CashierBank bankEntity = CashierBL.this.getNewCashierBank(cashdrawSection);

                bankEntity.setOpenDate(new Date());
                bankEntity.setCashierType(cashierType);
                bankEntity.setEmpCode(Configs.getEmpCode());
                bankEntity.setOpenCashTamt(amt);
                bankEntity.setCashdrawSection(cashdrawSection);
                bankEntity.setPosCode(posCode);
                bankEntity.setCloseType(CASHIER_CLOSE_TYPE_START);
                CashierBL.this.insertCashierBank(bankEntity);

                CashierBankUnit bankUnitEntity = CashierBL.this.getNewCashierBankUnit(
                        cashdrawSection,
                        CASHIER_CLOSE_TYPE_START);

                // The unit takes the bank's hdate and hno in place of its own counter values, and
                // createId is called again after that change, so the opening count is tied to this
                // bank.
                bankUnitEntity.setHdate(bankEntity.getHdate());
                bankUnitEntity.setHno(bankEntity.getHno());
                bankUnitEntity.createId();

                // Double.parseDouble throws on a non-numeric entry 0, which rolls back the bank
                // insert made just before.
                bankUnitEntity.setUserinput(Double.parseDouble(unitList.get(0)));
                bankUnitEntity.setCashunit0Qty(unitList.get(1));
                bankUnitEntity.setCashunit1Qty(unitList.get(2));
                bankUnitEntity.setCashunit2Qty(unitList.get(3));
                bankUnitEntity.setCashunit3Qty(unitList.get(4));
                bankUnitEntity.setCashunit4Qty(unitList.get(5));
                bankUnitEntity.setCashunit5Qty(unitList.get(6));
                bankUnitEntity.setCashunit6Qty(unitList.get(7));
                bankUnitEntity.setCashunit7Qty(unitList.get(8));
                bankUnitEntity.setCashunit8Qty(unitList.get(9));
                bankUnitEntity.setCashunit9Qty(unitList.get(10));
                bankUnitEntity.setCashunit10Qty(unitList.get(11));
                bankUnitEntity.setCashunit11Qty(unitList.get(12));

                CashierBL.this.insertCashierBankUnit(bankUnitEntity);

                // The link is hdate followed by hno, e.g. hno "1004" appended to the date. Passing
                // it makes the opening log's BankLink non-null, so the float is excluded from
                // pay-in totals.
                String link = bankEntity.getHdate() + bankEntity.getHno();
                CashierBL.this.addCashdrawLog(inputType, amt, rema, accountCode, cashdrawSection, posCode, link);

                return null;
            }
        });
    }

    public void CashieroutProcess(String cashdrawSection, List<String> unitList, String inputType, Double totalUnitamt, String rema, String accountCode, String posCode, boolean isSettlementProcess, boolean isEndOfDay, List<CashierBankDetailPaymnt> detailPaymentList) throws Exception {

        // Same silent guard as CashierInProcess: nothing is closed unless all arguments are
        // present and the unit list has 13 entries.
        if (cashdrawSection == null || unitList == null || unitList.size() != 13 || inputType == null || totalUnitamt == null || rema == null || accountCode == null || posCode == null) {
            return;
        }

        this._daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The bank to close is found with the POS and employee from Configs, not the
                // posCode argument. If none is open, the transaction ends without changes.
                CashierBank cashierInBankEntity = CashierBL.this.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());

                if (cashierInBankEntity == null) {
                    return null;
                }

                // Settlement runs before the totals are gathered and inside the same transaction,
                // so a failure there also cancels the close.
                if (isSettlementProcess) {
                    CashierBL.this._saleBL.updateSettleEnd(cashierInBankEntity);
                }

                // 현재 종료한 Bank 정보
                /**
                 * 매출 개수 :sale_cnt
                 */
                Integer saleCount = 0;

                /**
                 * 고객 수 : customercnt
                 */
                Integer customerCount = 0;

                /**
                 * 테이블 이용 비율:trate
                 */
                Double tableRate = 0.0;

                /**
                 * 시스템 현금 시재 : poscash
                 */
                Double posCash = 0.0;
                /**
                 * 입금
                 */
                Double cashInTamt = 0.0;

                /**
                 * 출금
                 */
                Double cashOutTamt = 0.0;

                /**
                 * 판매 금액 : salesTamt
                 */
                Double saleTamt = 0.0;

                /* 할인 금액 : discountTamt */
                Double saleDiscountTamt = 0.0;
                /**
                 * tip 금액 : tipTamp
                 */
                Double saleTipTamt = 0.0;

                /**
                 * 해당 bank 의 range : 시작시간과 현재 시간
                 */
                Date openDate = cashierInBankEntity.getOpenDate();
                // One closeDate bounds the sales query and all three log queries so their windows
                // agree; the CloseDate stored on the bank is taken a moment later.
                Date closeDate = new Date();

                /**
                 * 이용 건수를 가지고 있는 table count
                 */
                Double tempTableCount;

                // Sales are selected only by date window, taken from the bank's open time up to
                // closeDate.
                List<SaleH> saleHList = CashierBL.this._saleBL.getSaleHListBetweenDate(openDate, closeDate);

                if (saleHList != null && saleHList.size() > 0) {
                    saleCount = saleHList.size();
                    tableRate = 0.0;
                    tempTableCount = 0.0;
                    for (SaleH saleH : saleHList) {
                        // Null counts and amounts on a sale are added as zero.
                        customerCount += saleH.getCustomercnt() == null ? 0 : saleH.getCustomercnt();
                        saleTamt += saleH.getSprice() == null ? 0.0 : saleH.getSprice();
                        saleDiscountTamt += saleH.getDiscountTamt() == null ? 0.0 : saleH.getDiscountTamt();
                        saleTipTamt += saleH.getTipTamt() == null ? 0.0 : saleH.getTipTamt();
                        // This counts sales that have a table code, not distinct tables, so one
                        // table used by three sales adds 3.
                        if (saleH.getTabCode() != null)
                            tempTableCount++;

                        // At end of day each sale in the window is marked END with sd "0" and
                        // saved one by one inside the transaction.
                        if (isEndOfDay) {
                            // 현재 Sale 들 마감
                            saleH.setEndcloseType(CashierBL.CASHIER_CLOSE_TYPE_END); // 1

                            saleH.setSd("0");// 넘겨야 할 정보

                            saleH.update();
                        }
                    }

                    // Table Used Rate
                    if (CashierBL.this._tableBL.getAllTabList() == null || CashierBL.this._tableBL.getAllTabList().size() <= 0) {

                    } else {
                        // Rate is table-assigned sales divided by the number of tables, e.g. 3
                        // such sales and 10 tables give 0.3; it can exceed 1. With no tables, or
                        // no sales at all, the rate stays 0.0.
                        tableRate = tempTableCount / CashierBL.this._tableBL.getAllTabList().size();
                    }

                }

                // posCash sums every log in the window of any type, POS or section. Example: a 200
                // opening float, a 50 pay-in and a 30 cash sale give 280.
                List<CashdrawLog> cashdrawLogList = CashierBL.this.getCashdrawLogBetween(openDate, closeDate);
                if (cashdrawLogList != null && cashdrawLogList.size() > 0) {
                    for (CashdrawLog log : cashdrawLogList) {
                        // The opening log from CashierInProcess gets its ModDate after the bank's
                        // OpenDate was set, so the float is inside this window and counted.
                        posCash += log.getAmt();
                    }
                }

                // 현금 입금
                List<CashdrawLog> payInLogList = CashierBL.this.getPayInCashdrawLogBetween(openDate, closeDate);
                if (payInLogList != null && payInLogList.size() > 0) {
                    for (CashdrawLog log : payInLogList) {
                        cashInTamt += log.getAmt();
                    }
                }

                // 현금 중 출금
                List<CashdrawLog> payOutLogList = CashierBL.this.getPayOutCashdrawLogBetween(openDate, closeDate);
                if (payOutLogList != null && payOutLogList.size() > 0) {
                    for (CashdrawLog log : payOutLogList) {
                        cashOutTamt += log.getAmt();
                    }
                }

                // open -> close 로 변경
                cashierInBankEntity.setCloseType(CASHIER_CLOSE_TYPE_END);

                // The bank switches from open to closed and receives all the totals computed above
                // in one update.
                cashierInBankEntity.setCloseDate(new Date());
                cashierInBankEntity.setSaleCnt(saleCount);
                cashierInBankEntity.setCustomercnt(customerCount);
                cashierInBankEntity.setTrate(tableRate);
                cashierInBankEntity.setCloseCashTamt(totalUnitamt);
                cashierInBankEntity.setPoscash(posCash);
                // diffcash is counted cash minus system cash, e.g. 275 counted against 280 gives
                // -5.
                cashierInBankEntity.setDiffcash(totalUnitamt - posCash);
                cashierInBankEntity.setCashInTamt(cashInTamt);
                cashierInBankEntity.setCashOutTamt(cashOutTamt);
                cashierInBankEntity.setSalesTamt(saleTamt);
                cashierInBankEntity.setDiscountTamt(saleDiscountTamt);
                cashierInBankEntity.setTipTamp(saleTipTamt);
                // sd "0" marks the row as not uploaded, so getCashBankNotUploadList picks it up.
                cashierInBankEntity.setSd("0");
                CashierBL.this.updateCashierBank(cashierInBankEntity);

                // A second unit row, with END close type, stores the closing count under the same
                // hdate and hno as the bank.
                CashierBankUnit bankUnitEntity = CashierBL.this.getNewCashierBankUnit(
                        cashdrawSection,
                        CASHIER_CLOSE_TYPE_END);

                bankUnitEntity.setHdate(cashierInBankEntity.getHdate());
                bankUnitEntity.setHno(cashierInBankEntity.getHno());
                bankUnitEntity.createId();

                bankUnitEntity.setUserinput(Double.parseDouble(unitList.get(0)));
                bankUnitEntity.setCashunit0Qty(unitList.get(1));
                bankUnitEntity.setCashunit1Qty(unitList.get(2));
                bankUnitEntity.setCashunit2Qty(unitList.get(3));
                bankUnitEntity.setCashunit3Qty(unitList.get(4));
                bankUnitEntity.setCashunit4Qty(unitList.get(5));
                bankUnitEntity.setCashunit5Qty(unitList.get(6));
                bankUnitEntity.setCashunit6Qty(unitList.get(7));
                bankUnitEntity.setCashunit7Qty(unitList.get(8));
                bankUnitEntity.setCashunit8Qty(unitList.get(9));
                bankUnitEntity.setCashunit9Qty(unitList.get(10));
                bankUnitEntity.setCashunit10Qty(unitList.get(11));
                bankUnitEntity.setCashunit11Qty(unitList.get(12));

                CashierBL.this.insertCashierBankUnit(bankUnitEntity);

                // A null list skips this step. Each item becomes a new row under the bank's hdate
                // and hno, copying only its payment section, count and total, with sd "0".
                if (detailPaymentList != null) {
                    for (CashierBankDetailPaymnt item : detailPaymentList) {

                        CashierBankDetailPaymnt bankDetailPayment = CashierBL.this.getNewCashierBankDetailPaymnt(
                                cashdrawSection,
                                item.getPaymentSection());

                        bankDetailPayment.setHdate(cashierInBankEntity.getHdate());
                        bankDetailPayment.setHno(cashierInBankEntity.getHno());
                        bankDetailPayment.createId();
                        bankDetailPayment.setPaymentCnt(item.getPaymentCnt());
                        bankDetailPayment.setPaymentTamt(item.getPaymentTamt());
                        bankDetailPayment.setSd("0");
                        CashierBL.this.insertCashierBankDetailPayment(bankDetailPayment);
                    }
                }

                return null;
            }
        });
    }

    public List<CashdrawLog> getCashDrawLogAllList() throws Exception {
        // All cash logs in hdate then hno order; the patch below processes them in this order.
        return this._cashdrawLogDao.queryBuilder().orderAsc(CashdrawLogDao.Properties.Hdate, CashdrawLogDao.Properties.Hno).list();
    }

    public void doPmKeyPatchOfCashDrawLog() {
        // Subtracts 9000 from every cash log's hno, regenerates its _id and rewrites bank_link the
        // same way, using raw SQL inside one database transaction. Each call shifts every row by
        // another 9000.
        SQLiteDatabase dateabase = this.daoSession.getDatabase();
        if (dateabase == null)
            return;

        try {
            List<CashdrawLog> cashDrawList = this.getCashDrawLogAllList();
            if (cashDrawList == null) {
                return;
            }
            Log.d(TAG, "doPmKeyPatchOfCashDrawLog() Start !!! CashdrawLogList size = " + cashDrawList.size());
            // Every row update shares this transaction, so either all rows change or none do.
            dateabase.beginTransaction();
            for (CashdrawLog cashdraw : cashDrawList) {
                String sql = "update CASHDRAW_LOG SET _id = ?, hno = ? , bank_link = ? WHERE _id = ?";
                // hno 기존 값
                String oldId = cashdraw.get_id();
                String oldHno = cashdraw.getHno();

                // Example: hno "10003" parses to 10003 and becomes "1003". A non-numeric hno
                // throws and rolls back the whole batch.
                Integer hno = Integer.parseInt(oldHno);
                // 변경 된 hno 만들기
                hno = hno - 9000;
                String newHno = String.valueOf(hno);
                // cashdrawLog hno 셋팅
                cashdraw.setHno(newHno);
                // id 재생성
                cashdraw.createId();

                // bank_link 변경
                String bank_link = this.getNewBankLink(cashdraw.getBankLink());

                // The WHERE clause uses the old id, because the stored row still has it; the first
                // argument is the id createId just produced from the new hno.
                Object[] args = {
                        cashdraw.get_id(),
                        newHno,
                        bank_link,
                        oldId
                };

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPmKeyPatchOfCashDrawLog() CashdrawLog hdate = " + cashdraw.getHdate() + " / hno = " + cashdraw.getHno());
            }
            // Reached only after every row is updated; without this call, endTransaction rolls
            // everything back.
            dateabase.setTransactionSuccessful();
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so callers get no signal that the patch was
            // rolled back.
            LogHelper.exception(e);
        } finally {
            dateabase.endTransaction();
        }
    }

    public List<CashdrawOpenLog> getCashDrawOpenLogAllList() throws Exception {
        return this._cashdrawOpenLogDao.queryBuilder().orderAsc(CashdrawOpenLogDao.Properties.Hdate, CashdrawOpenLogDao.Properties.Hno).list();
    }

    public void doPmKeyPatchOfCashDrawOpenLog() {
        // Same shift as the cash log patch, applied to CASHDRAW_OPEN_LOG, which has no bank_link
        // column to rewrite.
        SQLiteDatabase dateabase = this.daoSession.getDatabase();
        if (dateabase == null)
            return;

        try {
            List<CashdrawOpenLog> cashDrawOpenList = this.getCashDrawOpenLogAllList();
            if (cashDrawOpenList == null) {
                return;
            }
            Log.d(TAG, "doPmKeyPatchOfCashDrawOpenLog() Start !!! CashdrawLogList size = " + cashDrawOpenList.size());
            dateabase.beginTransaction();
            for (CashdrawOpenLog cashdraw : cashDrawOpenList) {
                String sql = "update CASHDRAW_OPEN_LOG SET _id = ?, hno = ? WHERE _id = ?";
                // hno 기존 값
                String oldId = cashdraw.get_id();
                String oldHno = cashdraw.getHno();

                Integer hno = Integer.parseInt(oldHno);
                // 변경 된 hno 만들기
                hno = hno - 9000;
                String newHno = String.valueOf(hno);
                // hno 셋팅
                cashdraw.setHno(newHno);
                // id 재생성
                cashdraw.createId();

                Object[] args = {
                        cashdraw.get_id(),
                        newHno,
                        oldId
                };

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPmKeyPatchOfCashDrawOpenLog() CashdrawLog hdate = " + cashdraw.getHdate() + " / hno = " + cashdraw.getHno());
            }
            dateabase.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            dateabase.endTransaction();
        }
    }

    /**
     * A link is an eight-character hdate followed by hno; only the hno part is shifted. Example: a
     * date followed by "10004" becomes the same date followed by "1004". Null stays null.
     */
    private String getNewBankLink(String oriBankLink) {
        if (oriBankLink == null) {
            return null;
        }

        // A link shorter than eight characters makes substring throw, which rolls back the calling
        // patch.
        String hdate = oriBankLink.substring(0, 8);
        String oldHno = oriBankLink.substring(8, oriBankLink.length());

        Integer hno = Integer.parseInt(oldHno);
        String newHno = String.valueOf(hno - 9000);

        return hdate.concat(newHno);
    }

    public List<CashierBank> getCashierBankAllList() throws Exception {
        // All banks in hdate then hno order, with no filter on POS or close type.
        return this._cashierBankDao.queryBuilder().orderAsc(CashierBankDao.Properties.Hdate, CashierBankDao.Properties.Hno).list();
    }

    public void doPmKeyPatchOfCashierBank() {
        // Shifts every CashierBank hno by -9000 and regenerates its _id inside one transaction,
        // using the old id to find each row.
        SQLiteDatabase dateabase = this.daoSession.getDatabase();
        if (dateabase == null)
            return;

        try {
            List<CashierBank> cashierBankList = this.getCashierBankAllList();
            if (cashierBankList == null) {
                return;
            }
            Log.d(TAG, "doPmKeyPatchOfCashierBank() Start !!! CashierBankList size = " + cashierBankList.size());
            dateabase.beginTransaction();
            for (CashierBank cashierBank : cashierBankList) {
                String sql = "update CASHIER_BANK SET _id = ?, hno = ? WHERE _id = ?";
                // hno 기존 값
                String oldId = cashierBank.get_id();
                String oldHno = cashierBank.getHno();

                Integer hno = Integer.parseInt(oldHno);
                // 변경 된 hno 만들기
                hno = hno - 9000;
                String newHno = String.valueOf(hno);
                // hno 셋팅
                cashierBank.setHno(newHno);
                // id 재생성
                cashierBank.createId();

                Object[] args = {
                        cashierBank.get_id(),
                        newHno,
                        oldId
                };

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPmKeyPatchOfCashierBank() CashierBankList hdate = " + cashierBank.getHdate() + " / hno = " + cashierBank.getHno());
            }
            dateabase.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            dateabase.endTransaction();
        }
    }

    public List<CashierBankDetailPaymnt> getCashierBankDetailList() throws Exception {
        return this._cashierBankDetailPaymentDao.queryBuilder().orderAsc(CashierBankDetailPaymntDao.Properties.Hdate, CashierBankDetailPaymntDao.Properties.Hno).list();
    }

    public void doPmKeyPatchOfCashierBankDetail() {
        // Same shift for CASHIER_BANK_DETAIL_PAYMNT rows; any parse or SQL failure is logged and
        // rolls back all of them.
        SQLiteDatabase dateabase = this.daoSession.getDatabase();
        if (dateabase == null)
            return;

        try {
            List<CashierBankDetailPaymnt> cashierBankList = this.getCashierBankDetailList();
            if (cashierBankList == null) {
                return;
            }
            Log.d(TAG, "doPmKeyPatchOfCashierBankDetail() Start !!! CashierBankDetailList size = " + cashierBankList.size());
            dateabase.beginTransaction();
            for (CashierBankDetailPaymnt cashierBank : cashierBankList) {
                String sql = "update CASHIER_BANK_DETAIL_PAYMNT SET _id = ?, hno = ? WHERE _id = ?";
                // hno 기존 값
                String oldId = cashierBank.get_id();
                String oldHno = cashierBank.getHno();

                Integer hno = Integer.parseInt(oldHno);
                // 변경 된 hno 만들기
                hno = hno - 9000;
                String newHno = String.valueOf(hno);
                // hno 셋팅
                cashierBank.setHno(newHno);
                // id 재생성
                cashierBank.createId();

                Object[] args = {
                        cashierBank.get_id(),
                        newHno,
                        oldId
                };

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPmKeyPatchOfCashierBankDetail() CashierBankDetail hdate = " + cashierBank.getHdate() + " / hno = " + cashierBank.getHno());
            }
            dateabase.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            dateabase.endTransaction();
        }
    }

    public List<CashierBankUnit> getCashierBankUnitList() throws Exception {
        return this._cashierBankUnitDao.queryBuilder().orderAsc(CashierBankUnitDao.Properties.Hdate, CashierBankUnitDao.Properties.Hno).list();
    }

    public void doPmKeyPatchOfBankUnit() {
        // Same shift for CASHIER_BANK_UNIT rows, in hdate then hno order, all in one transaction.
        SQLiteDatabase dateabase = this.daoSession.getDatabase();
        if (dateabase == null)
            return;

        try {
            List<CashierBankUnit> cashierBankUnitList = this.getCashierBankUnitList();
            if (cashierBankUnitList == null) {
                return;
            }

            Log.d(TAG, "doPmKeyPatchOfBankUnit() Start !!! CashierBankDetailList size = " + cashierBankUnitList.size());
            dateabase.beginTransaction();
            for (CashierBankUnit cashierBank : cashierBankUnitList) {
                String sql = "update CASHIER_BANK_UNIT SET _id = ?, hno = ? WHERE _id = ?";
                // hno 기존 값
                String oldId = cashierBank.get_id();
                String oldHno = cashierBank.getHno();

                Integer hno = Integer.parseInt(oldHno);
                // 변경 된 hno 만들기
                hno = hno - 9000;
                String newHno = String.valueOf(hno);
                // hno 셋팅
                cashierBank.setHno(newHno);
                // id 재생성
                cashierBank.createId();

                Object[] args = {
                        cashierBank.get_id(),
                        newHno,
                        oldId
                };

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPmKeyPatchOfBankUnit() CashierBankDetail hdate = " + cashierBank.getHdate() + " / hno = " + cashierBank.getHno());
            }
            dateabase.setTransactionSuccessful();
        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            dateabase.endTransaction();
        }
    }

    /**
     * sd 가 null 이거나, 0 인값들 가져오기
     */
    public List<CashierBank> getCashBankNotUploadList() throws Exception {
        // whereOr matches rows whose sd is "0" or null; they are returned oldest first by
        // OpenDate.
        return this._cashierBankDao.queryBuilder()
                .whereOr(
                        CashierBankDao.Properties.Sd.eq("0"),
                        CashierBankDao.Properties.Sd.isNull())
                .orderAsc(CashierBankDao.Properties.OpenDate)
                .list();
    }

    /**
     * Sets sd on each bank and saves it; null entries are skipped. Each update is separate, so a
     * failure partway leaves earlier rows changed.
     */
    public void updateSdToCashierBankList(List<CashierBank> cashierBankList, String isUpLoad) throws Exception {
        if (cashierBankList == null) {
            return;
        }

        int size = cashierBankList.size();
        CashierBank item;
        for (int i = 0; i < size; i++) {
            item = cashierBankList.get(i);
            if (item == null)
                continue;
            item.setSd(isUpLoad);
            this._cashierBankDao.update(item);
        }

    }

    /**
     * Same sd update for detail payment rows, skipping null entries and saving each row on its
     * own.
     */
    public void updateSdToCashierBankDetailPaymnt(List<CashierBankDetailPaymnt> cashierDetailList, String isUpLoad) throws Exception {
        if (cashierDetailList == null) {
            return;
        }

        int size = cashierDetailList.size();
        CashierBankDetailPaymnt item;
        for (int i = 0; i < size; i++) {
            item = cashierDetailList.get(i);
            if (item == null)
                continue;
            item.setSd(isUpLoad);
            this._cashierBankDetailPaymentDao.update(item);
        }

    }

    /**
     * Same sd update for bank unit rows; a null list returns at once without changes.
     */
    public void updateSdToCashierBankUnit(List<CashierBankUnit> cashierDetailList, String isUpLoad) throws Exception {
        if (cashierDetailList == null) {
            return;
        }

        int size = cashierDetailList.size();
        CashierBankUnit item;
        for (int i = 0; i < size; i++) {
            item = cashierDetailList.get(i);
            if (item == null)
                continue;
            item.setSd(isUpLoad);
            this._cashierBankUnitDao.update(item);
        }

    }
}
