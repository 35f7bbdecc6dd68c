/*
 * Keeps cash-register sessions and the drawer movement logs tied to them, stored through greenDAO
 * DAOs taken from the session passed to the singleton. Opening a session with CashierInProcess
 * writes three rows in one transaction: a CashierBank header, a CashierBankUnit holding the
 * counted quantities, and a CashdrawLog whose BankLink is the header's Hdate+Hno. Closing it with
 * CashieroutProcess finds the open header for the configured POS and employee and adds up sales
 * and drawer logs since the session opened. It then marks the header settled and writes the
 * closing counts and per-payment detail rows, again in one transaction. Each new row takes the
 * business date from BasBL as Hdate and a per-table, per-date counter as Hno. The doPmKeyPatch
 * methods lower every stored Hno by 9000 with raw SQL, and the Sd helpers list and restamp rows by
 * their Sd value.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Business-logic singleton for register sessions; the BasBL, SaleBL and TableBL instances it works
 * with are fetched once, when the instance is built.
 */
public class CashierBL extends BaseBL {
    static String TAG = "CashierBL";


    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread an
     * instance that is only partly built.
     */
    private volatile static CashierBL singleton;

    /**
     * Own copy of the session; callInTx on it wraps the open and close flows so that all of their
     * inserts and updates commit together or not at all.
     */
    private DaoSession _daoSession;
    private CashierBankDao _cashierBankDao;
    private CashierBankUnitDao _cashierBankUnitDao;
    private CashierBankDetailPaymntDao _cashierBankDetailPaymentDao;
    private CashdrawLogDao _cashdrawLogDao;
    private CashdrawOpenLogDao _cashdrawOpenLogDao;

    private BasBL _basBL;
    private SaleBL _saleBL;
    private TableBL _tableBL;

    /**
     * Base of every Hno handed out here; a table with no rows yet for the current Hdate gets 1001,
     * and one with 3 rows gets 1004.
     */
    protected final Integer CASHIER_START_HNO = 1001;


    /**
     * CashdrawLog.InputType codes; the pay-in and pay-out totals at closing select only PAYMENT
     * and WITHDRAW rows, while sales-driven logs use COLLECTION.
     */
    public static final String CASHDRAWLOG_INPUTTYPE_PAYMENT = "1";		// 入金
    public static final String CASHDRAWLOG_INPUTTYPE_WITHDRAW = "2";	// 出金
    public static final String CASHDRAWLOG_INPUTTYPE_RESERVE = "0";		// 釣銭準備金
    public static final String CASHDRAWLOG_INPUTTYPE_COLLECTION = "4";		// 自動現金

    /**
     * CashierType values; the open-list, by-date and last-settled queries all filter on
     * CASHIER_TYPE_CASHIER only.
     */
    public static String CASHIER_TYPE_CASHIER = "C";		// 現金
    public static String CASHIER_TYPE_STAFFBANK = "P";		// 給料引当金
    public static String CASHIER_TYPE_STAFFBANK_STOREMONEY = "S";		// 店預金

    /**
     * CloseType values; a session row carries START from opening until CashieroutProcess sets END,
     * and unit rows are written with the same code for the opening and closing counts.
     */
    public static String CASHIER_CLOSE_TYPE_START = "0";	// 開設中
    public static String CASHIER_CLOSE_TYPE_END   = "1";	// 精算済

    private CashierBL() { }

    private CashierBL(Context paramContext, DaoSession paramDaoSession) {
        super(paramContext, paramDaoSession);

        _cashierBankDao = paramDaoSession.getCashierBankDao();
        _cashierBankUnitDao = paramDaoSession.getCashierBankUnitDao();
        _cashierBankDetailPaymentDao = paramDaoSession.getCashierBankDetailPaymntDao();
        _cashdrawLogDao = paramDaoSession.getCashdrawLogDao();
        _cashdrawOpenLogDao = paramDaoSession.getCashdrawOpenLogDao();

        _basBL = BasBL.getInstance();
        _saleBL = SaleBL.getInstance();
        _tableBL = TableBL.getInstance();

        _daoSession = paramDaoSession;
    }

    /**
     * Whichever getInstance overload runs first decides how the single instance is built; later
     * calls return that instance and ignore any arguments.
     */
    public static CashierBL getInstance() {

        if (singleton == null) {
            synchronized (CashierBL.class) {
                if (singleton == null) {
                    singleton = new CashierBL();
                }
            }
        }
        return singleton;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from building two instances.
     */
    public static CashierBL getInstance(Context paramContext,
                                        DaoSession paramDaoSession) {

        if (singleton == null) {
            synchronized (CashierBL.class) {
                if (singleton == null) {
                    singleton = new CashierBL(paramContext, paramDaoSession);
                }
            }
        }
        return singleton;
    }

    // レジ開設中リスト取得
    public List<CashierBank> getCashierInList(String posCode) {

        // Open cash sessions on the given POS, sorted by drawer section; an empty list is returned
        // instead of null.
        List<CashierBank> couponList = null;

        couponList = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER),
                CashierBankDao.Properties.PosCode.eq(posCode)
        ).orderAsc(CashierBankDao.Properties.CashdrawSection).list();

        if(couponList == null){
            couponList = new ArrayList<>();
        }

        return couponList;

    }


    // 開設中レジ取得
    public CashierBank getCashierIn(String posCode , String empCode) {
        // Looks up the open session of one employee on one POS; unique() expects at most one
        // match, so an employee must not hold two open sessions on the same POS.
        CashierBank cashierBank = null;

        cashierBank = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                CashierBankDao.Properties.PosCode.eq(posCode),
                CashierBankDao.Properties.EmpCode.eq(empCode)
        ).unique();

        if(cashierBank == null){
            return null;
        }else{
            return cashierBank;
        }
    }

    // 開設中レジ取得
    public CashierBank getCashierIn(String posCode) {
        // Returns the newest open session on the POS. Ordering by Hdate then Hno descending with
        // limit(1) lets unique() cope with several open sessions, and the result is null when
        // there are none.
        CashierBank cashierBank = null;

        cashierBank = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                CashierBankDao.Properties.PosCode.eq(posCode)
        ).orderDesc(CashierBankDao.Properties.Hdate, CashierBankDao.Properties.Hno).limit(1).unique();

        if(cashierBank == null){
            return null;
        }else{
            return cashierBank;
        }
    }

    /**
     * Every cash session for the given business date and POS, whether open or settled, sorted by
     * drawer section.
     */
    public List<CashierBank> getCashierInListByHdate(String hDate ,
                                                     String posCode) throws Exception {

        List<CashierBank> couponList = null;

        couponList = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.Hdate.eq(hDate),
                CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER),
                CashierBankDao.Properties.PosCode.eq(posCode)
        ).orderAsc(CashierBankDao.Properties.CashdrawSection).list();

        if(couponList == null){
            couponList = new ArrayList<>();
        }

        return couponList;

    }

    /**
     * 前回現金レジ取得
     * @param posCode POSコード
     * */
    public CashierBank getCashierBankLast(String posCode) throws Exception{

        // Starts from an empty CashierBank, so callers get a blank object rather than null when
        // this POS has no settled cash session yet.
        CashierBank resultCashierBank = new CashierBank();

        List<CashierBank> list = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_END),
                CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER),
                CashierBankDao.Properties.PosCode.eq(posCode)).orderDesc(CashierBankDao.Properties.Hdate, CashierBankDao.Properties.Hno).list();

        if (list != null && list.size() > 0) {
            // With the list sorted by Hdate then Hno, both descending, index 0 is the most
            // recently settled session.
            resultCashierBank = list.get(0);
        }

        return resultCashierBank;
    }

    /**
     * Open cash sessions on every POS except the given one, for checks that other terminals are
     * still open; the result is never null.
     */
    public List<CashierBank> getCashierInListForEOD(String posCode) throws Exception {

        List<CashierBank> couponList = null;

        couponList = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER),
                CashierBankDao.Properties.PosCode.notEq(posCode)
        ).orderAsc(CashierBankDao.Properties.CashdrawSection).list();

        if(couponList == null){
            couponList = new ArrayList<>();
        }

        return couponList;

    }


    // 現金レジ　開設処理
    public CashierBank getNewCashierBank(String cashDrawSection) throws Exception {
        // Builds an unsaved header with the next Hno for today's Hdate. The count covers every
        // CashierBank row of that date, whatever its drawer, so two drawers opened on one day get
        // 1001 and 1002.
        String hDate = _basBL.getHDATE();
        List<CashierBank> cashierBankList = _cashierBankDao.queryBuilder().where(CashierBankDao.Properties.Hdate.eq(hDate)).list();
        String hNo;
        if (cashierBankList != null) {
            hNo = Integer.toString(cashierBankList.size() + CASHIER_START_HNO);
        } else {
            hNo = Integer.toString(CASHIER_START_HNO);
        }

        CashierBank newCashierBank = new CashierBank();
        newCashierBank.setHdate(hDate);
        newCashierBank.setHno(hNo);
        newCashierBank.setCashdrawSection(cashDrawSection);
        // createId runs after Hdate and Hno are set, because the renumber methods show the id
        // being rebuilt whenever Hno changes.
        newCashierBank.createId();

        return newCashierBank;
    }

    public CashierBank getCashierBankById(String _id) throws Exception {
        return _cashierBankDao.queryBuilder().where(CashierBankDao.Properties._id.eq(_id)).unique();
    }

    /**
     * Session headers of one CloseType across all POS codes and cashier types, sorted by drawer
     * section.
     */
    public List<CashierBank> getCashierBankListByCloseType(String closeType) throws Exception {
        List<CashierBank> cashierBankList = _cashierBankDao.queryBuilder()
                .where(CashierBankDao.Properties.CloseType.eq(closeType))
                .orderAsc(CashierBankDao.Properties.CashdrawSection)
                .build().list();
        return cashierBankList;
    }

    public void insertCashierBank(CashierBank paramCashierBank) throws Exception{
        _cashierBankDao.insert(paramCashierBank);
    }

    public void updateCashierBank(CashierBank paramCashierBank) throws Exception{
        _cashierBankDao.update(paramCashierBank);
    }

    public void insertCashierBankDetailPayment(CashierBankDetailPaymnt paramCashierBankDetailPayment) throws Exception {
        _cashierBankDetailPaymentDao.insert(paramCashierBankDetailPayment);
    }



    // 現金レジ 開設状態を取得
    public CashierBank getCashierInStateCashierBank() {
        // Any open cash session, whatever the POS; unique() expects at most one such row across
        // the whole table.
        CashierBank cashierBank = _cashierBankDao.queryBuilder().where(
                CashierBankDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_START),
                CashierBankDao.Properties.CashierType.eq(CASHIER_TYPE_CASHIER)
        ).unique();

        return cashierBank;
    }

    //---------------------------------------------------------- CASHIER_BANK_UNIT-------------------
    /*
     * CASHIER_BANK_UNIT
     * —————————————————————————————————————————————
     * cashdrawSecion レジ番号
     * closeType 精算タイプ (0: 開設中, 1: 精算済)
     * */
    public CashierBankUnit getNewCashierBankUnit(String cashdrawSection, String closeType) throws Exception {
        // Same numbering as getNewCashierBank but counted over CashierBankUnit rows.
        // CashierInProcess and CashieroutProcess overwrite Hdate and Hno with the header's values
        // afterwards, so there this counter only serves the first id.
        String hDate = _basBL.getHDATE();
        List<CashierBankUnit> cashierBankUnitList = _cashierBankUnitDao.queryBuilder().where(CashierBankUnitDao.Properties.Hdate.eq(hDate)).list();
        String hNo;
        if (cashierBankUnitList != null) {
            hNo = Integer.toString(cashierBankUnitList.size() + CASHIER_START_HNO);
        } else {
            hNo = Integer.toString(CASHIER_START_HNO);
        }

        CashierBankUnit newCashierBankUnit = new CashierBankUnit();
        newCashierBankUnit.setHdate(hDate);
        newCashierBankUnit.setHno(hNo);
        newCashierBankUnit.setCashdrawSection(cashdrawSection);
        newCashierBankUnit.setCloseType(closeType);
        newCashierBankUnit.createId();

        return newCashierBankUnit;
    }

    public CashierBankUnit getCashierBankUnitById(String _id) throws Exception {
        return _cashierBankUnitDao.queryBuilder().where(CashierBankUnitDao.Properties._id.eq(_id)).unique();
    }

    /**
     * Returns the one closing-count row (CloseType END) of the given session, matched on its
     * Hdate, Hno and drawer section, or null if the session has not been closed.
     */
    public CashierBankUnit getCashierBankUnitList(CashierBank paramCashierBank) throws Exception {

        CashierBankUnit lastCashierBankUnit = _cashierBankUnitDao.queryBuilder().where(
                CashierBankUnitDao.Properties.Hdate.eq(paramCashierBank.getHdate()),
                CashierBankUnitDao.Properties.Hno.eq(paramCashierBank.getHno()),
                CashierBankUnitDao.Properties.CashdrawSection.eq(paramCashierBank.getCashdrawSection()),
                CashierBankUnitDao.Properties.CloseType.eq(CASHIER_CLOSE_TYPE_END)
        ).unique();

        return lastCashierBankUnit;
    }

    public void insertCashierBankUnit(CashierBankUnit paramCashierBankUnit) throws Exception{
        _cashierBankUnitDao.insert(paramCashierBankUnit);
    }

    public void updateCashierBankUnit(CashierBankUnit paramCashierBankUnit) throws Exception{
        _cashierBankUnitDao.update(paramCashierBankUnit);
    }


    //--------------------------------------------- CASHIER_BANK_DETAIL----------------------------
    public CashierBankDetailPaymnt getNewCashierBankDetailPaymnt(String cashdrawSection, String paymentSection) throws Exception {
        // Builds an unsaved per-payment detail row; its Hno counts the detail rows already stored
        // for today's Hdate, before the caller replaces it with the session's key.
        String hDate = _basBL.getHDATE();
        List<CashierBankDetailPaymnt> cashierBankDetailPaymentList = _cashierBankDetailPaymentDao.queryBuilder().where(CashierBankDetailPaymntDao.Properties.Hdate.eq(hDate)).list();
        String hNo;
        if (cashierBankDetailPaymentList != null) {
            hNo = Integer.toString(cashierBankDetailPaymentList.size() + CASHIER_START_HNO);
        } else {
            hNo = Integer.toString(CASHIER_START_HNO);
        }

        CashierBankDetailPaymnt newCashierBankDetailPaymnt = new CashierBankDetailPaymnt();
        newCashierBankDetailPaymnt.setHdate(hDate);
        newCashierBankDetailPaymnt.setHno(hNo);
        newCashierBankDetailPaymnt.setCashdrawSection(cashdrawSection);
        newCashierBankDetailPaymnt.setPaymentSection(paymentSection);
        newCashierBankDetailPaymnt.createId();

        return newCashierBankDetailPaymnt;
    }

    //---------------------------------------------------------- CASHDRAW_OPEN_LOG ----------------------------------------------------------
    /*
     * CASHDRAW_OPEN_LOG
     * — ドロアーオープンのログ履歴
     * — Hdate + Hno で保存
     * */
    public CashdrawOpenLog getNewCashdrawOpenLog() throws Exception {
        // Next drawer-open log row for today's Hdate; its Hno is the number of open logs already
        // stored for that date plus 1001.
        String hDate = _basBL.getHDATE();
        List<CashdrawOpenLog> cashdrawOpenLogList = _cashdrawOpenLogDao.queryBuilder().where(CashdrawOpenLogDao.Properties.Hdate.eq(hDate)).list();
        String hNo;
        if (cashdrawOpenLogList != null) {
            hNo = Integer.toString(cashdrawOpenLogList.size() + CASHIER_START_HNO);
        } else {
            hNo = Integer.toString(CASHIER_START_HNO);
        }

        CashdrawOpenLog newCashdrawOpenLog = new CashdrawOpenLog();
        newCashdrawOpenLog.setHdate(hDate);
        newCashdrawOpenLog.setHno(hNo);
        newCashdrawOpenLog.createId();

        return newCashdrawOpenLog;
    }

    /**
     * Records one drawer opening with the memo, POS code, current time and the employee code from
     * Configs. The row is inserted at once, so the next call counts it and gets the next Hno.
     */
    public void addCashdrawOpenLog(String inputPosCode, String inputMemo, String inputMemoSection) throws Exception {
        CashdrawOpenLog newCashdrawOpenLog = getNewCashdrawOpenLog();
        newCashdrawOpenLog.setPosCode(inputPosCode);
        newCashdrawOpenLog.setMemo(inputMemo);
        newCashdrawOpenLog.setMemoSection(inputMemoSection);
        newCashdrawOpenLog.setModDate(new Date());
        newCashdrawOpenLog.setModEmp(Configs.getEmpCode());
        insertCashdrawOpenLog(newCashdrawOpenLog);
    }
    //-----------------------------------------------------------------------------------------------

    //---------------------------------------------------------- CASHDRAW_LOG-------------------
    /*
     * CASHDRAW_LOG
     * 	— 現金入出金の履歴
     * */
    public CashdrawLog getNewCashdrawLog(String cashdrawSection) throws Exception {
        // Builds an unsaved drawer log row with today's Hdate and the next Hno from the count of
        // that date's logs, with the drawer section set. Because the count is read from the table,
        // a row must be inserted before the next one is built, or both get the same Hno.
        String hDate = _basBL.getHDATE();
        List<CashdrawLog> cashdrawLogList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.Hdate.eq(hDate)).list();
        String hNo;
        if (cashdrawLogList != null) {
            hNo = Integer.toString(cashdrawLogList.size() + CASHIER_START_HNO);
        } else {
            hNo = Integer.toString(CASHIER_START_HNO);
        }

        CashdrawLog newCashdrawLog = new CashdrawLog();
        newCashdrawLog.setHdate(hDate);
        newCashdrawLog.setHno(hNo);
        newCashdrawLog.setCashdrawSection(cashdrawSection);
        newCashdrawLog.createId();
        return newCashdrawLog;
    }

    public void insertCashdrawLog(CashdrawLog paramCashdrawLog) throws Exception{
        _cashdrawLogDao.insert(paramCashdrawLog);
    }

    public void updateCashdrawLog(CashdrawLog paramCashdrawLog) throws Exception{
        _cashdrawLogDao.update(paramCashdrawLog);
    }
    //--------------------------------------------------------------------------------------------


    public void insertCashdrawOpenLog(CashdrawOpenLog paramCashdrawOpenLog) throws Exception{
        _cashdrawOpenLogDao.insert(paramCashdrawOpenLog);
    }

    public void updateCashdrawOpenLog(CashdrawOpenLog paramCashdrawOpenLog) throws Exception{
        _cashdrawOpenLogDao.update(paramCashdrawOpenLog);
    }

    /**
     * レジログ更新
     *
     * @param inputType レジログ種類
     * @param amt   金額
     * @throws Exception
     */
    public void addCashdrawLog(String inputType, double amt, String userInputRema, String accountCode,
                               String userInputCashdrawSection, String userInputPosCode, String userInputBankLink) throws Exception{
        // Fills in the remaining fields and inserts at once. The opening flow passes the header's
        // Hdate+Hno as BankLink, and the pay-in and pay-out queries skip rows that have a
        // BankLink.
        CashdrawLog newCashdrawLog = getNewCashdrawLog(userInputCashdrawSection);
        newCashdrawLog.setInputType(inputType);
        newCashdrawLog.setAmt(amt);
        newCashdrawLog.setRema(userInputRema);
        newCashdrawLog.setAccountCode(accountCode);
        newCashdrawLog.setCashdrawSection(userInputCashdrawSection);
        newCashdrawLog.setPosCode(userInputPosCode);
        // The id is built a second time after the fields above are filled in.
        newCashdrawLog.createId();
        newCashdrawLog.setModDate(new Date());
        newCashdrawLog.setModEmp(Configs.getEmpCode());
        if (userInputBankLink != null) {
            // 現金レジ登録時はnull、CASHIER_BANKへ登録時に指定
            newCashdrawLog.setBankLink(userInputBankLink);
        }
        insertCashdrawLog(newCashdrawLog);
    }

    /**
     * 売上経由レジログ更新
     *
     * @throws Exception
     */
    public void addCashDrawLogBySaleH(SaleH sh) throws Exception{
        // Reloads the sale from the database so that getSaleACs reflects the stored payment rows
        // before any logs are written.
        sh.refresh();

        List<SaleAC> acList = sh.getSaleACs();

        if(acList != null && acList.size() > 0) {
            // Hdate＋売上番号をSaleLinkとしてレジログに保持
            String saleLinkStr = sh.getHdate().concat(sh.getSalenum());

            for (SaleAC ac : acList) {
                // Only payment rows whose section equals PY100, ignoring case, make a drawer log;
                // other payment rows are skipped. The payment section must not be null.
                if(ac.getPaymentSection().equalsIgnoreCase("PY100")) {

                    // Each log is inserted before the loop goes on, so a sale with two matching
                    // payments gets consecutive Hnos, such as 1001 and 1002.
                    CashdrawLog newCashdrawLog = getNewCashdrawLog(Configs.getCashDrawSection());
                    // The account code, POS code and drawer section come from fixed or configured
                    // values, not from the sale.
                    newCashdrawLog.setAccountCode("1101");
                    newCashdrawLog.setPosCode(Configs.getPosCode());

                    // 売上（入金区分：4）
                    newCashdrawLog.setInputType(CASHDRAWLOG_INPUTTYPE_COLLECTION);
                    newCashdrawLog.setAmt(ac.getPayamt());
                    newCashdrawLog.setModEmp(Configs.getEmpCode());
                    newCashdrawLog.setModDate(new Date());
                    newCashdrawLog.setSaleLink(saleLinkStr);
                    insertCashdrawLog(newCashdrawLog);
                }
            }
        }

    }



    //---------------------------------------------------------- CASHDRAW_LOG-------------------
    public List<CashdrawLog> getCashdrawLogList() throws Exception {
        // Drawer logs of the current business date from BasBL, whatever their section or type, in
        // no set order.
        String hDate = _basBL.getHDATE();
        List<CashdrawLog> cashdrawLogList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.Hdate.eq(hDate)).list();

        return cashdrawLogList;
    }

    /**
     * Logs whose ModDate lies between the two dates, both ends included, as SQL BETWEEN does.
     * Closing uses this to total every drawer movement of the session.
     */
    public List<CashdrawLog> getCashdrawLogBetween(Date sDate, Date eDate){
        List<CashdrawLog> cashdrawLogList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.ModDate.between(sDate, eDate)).list();

        return cashdrawLogList;
    }

    public List<CashdrawLog> getPayInCashdrawLogBetween(Date sDate, Date eDate){
        // Pay-in logs (type 1) in the window that have no BankLink; this leaves out the log
        // written when a session is opened, which carries the header's Hdate+Hno.
        List<CashdrawLog> cashdrawLogList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.InputType.eq(CASHDRAWLOG_INPUTTYPE_PAYMENT), CashdrawLogDao.Properties.BankLink.isNull(), CashdrawLogDao.Properties.ModDate.between(sDate, eDate)).list();

        return cashdrawLogList;
    }

    public List<CashdrawLog> getPayOutCashdrawLogBetween(Date sDate, Date eDate){
        // Pay-out logs (type 2) in the window, with the same BankLink-null filter as the pay-in
        // query.
        List<CashdrawLog> cashdrawLogList = _cashdrawLogDao.queryBuilder().where(CashdrawLogDao.Properties.InputType.eq(CASHDRAWLOG_INPUTTYPE_WITHDRAW), CashdrawLogDao.Properties.BankLink.isNull(), CashdrawLogDao.Properties.ModDate.between(sDate, eDate)).list();

        return cashdrawLogList;
    }

    public void CashierInProcess(final String cashdrawSection,
                                 final List<String> unitList ,
                                 final String inputType ,
                                 final Double amt,
                                 final String rema,
                                 final String accountCode,
                                 final String posCode,
                                 final String cashierType) throws Exception{
        // Returns quietly, with nothing written, unless every argument except cashierType is
        // non-null and unitList holds exactly 13 strings. Entry 0 is parsed as a double for
        // Userinput, and entries 1 to 12 go to cash units 0 to 11.
        if (cashdrawSection == null || unitList == null || unitList.size() != 13 || inputType == null || amt == null || rema == null || accountCode == null || posCode == null) {
            return;
        }

        // callInTx commits the header, count and log inserts together; an exception from any step,
        // such as a non-numeric unitList entry, rolls all three back and reaches the caller.
        _daoSession.callInTx(new Callable<String>() {
            public String call() throws Exception {
                //レジ開設登録
                CashierBank newCashierBank = getNewCashierBank(cashdrawSection);
                newCashierBank.setOpenDate(new Date());
                newCashierBank.setCashierType(cashierType);
                newCashierBank.setEmpCode(Configs.getEmpCode());
                newCashierBank.setOpenCashTamt(amt);
                newCashierBank.setCashdrawSection(cashdrawSection);
                newCashierBank.setPosCode(posCode);
                newCashierBank.setCloseType(CASHIER_CLOSE_TYPE_START);
                insertCashierBank(newCashierBank);

                //レジ入力現金枚数
                CashierBankUnit unit = getNewCashierBankUnit(cashdrawSection, CASHIER_CLOSE_TYPE_START);
                // The count row takes the header's Hdate and Hno so it can later be matched to the
                // session, and createId is called again so the id follows the new key.
                unit.setHdate(newCashierBank.getHdate());
                unit.setHno(newCashierBank.getHno());
                unit.createId();
                unit.setUserinput(Double.parseDouble(unitList.get(0)));
                unit.setCashunit0Qty(unitList.get(1));
                unit.setCashunit1Qty(unitList.get(2));
                unit.setCashunit2Qty(unitList.get(3));
                unit.setCashunit3Qty(unitList.get(4));
                unit.setCashunit4Qty(unitList.get(5));
                unit.setCashunit5Qty(unitList.get(6));
                unit.setCashunit6Qty(unitList.get(7));
                unit.setCashunit7Qty(unitList.get(8));
                unit.setCashunit8Qty(unitList.get(9));
                unit.setCashunit9Qty(unitList.get(10));
                unit.setCashunit10Qty(unitList.get(11));
                unit.setCashunit11Qty(unitList.get(12));

                insertCashierBankUnit(unit);

                // レジログ更新（開設時に入力した金額を登録）
                String bankLinkStr = newCashierBank.getHdate() + newCashierBank.getHno();
                addCashdrawLog(inputType ,amt ,rema ,accountCode ,cashdrawSection ,posCode
                        ,bankLinkStr);

                return null;
            }
        });
    }

    public void CashieroutProcess(final String cashdrawSection,
                                  final List<String> unitList ,
                                  final String inputType ,
                                  final Double totalUnitamt,
                                  final String rema,
                                  final String accountCode,
                                  final String posCode,
                                  final boolean isSettlementProcess,
                                  final boolean isEndOfDay,
                                  final List<CashierBankDetailPaymnt> detailPaymnts) throws Exception{
        // Same guard as the opening flow: nothing is written unless the required arguments are
        // non-null and unitList has exactly 13 entries. detailPaymnts may be null.
        if (cashdrawSection == null || unitList == null || unitList.size() != 13 || inputType == null || totalUnitamt == null || rema == null || accountCode == null || posCode == null) {
            return;
        }

        _daoSession.callInTx(new Callable<String>() {
            public String call() throws Exception {
                // The open session is looked up with the POS and employee codes from Configs; if
                // there is none, the transaction returns without writing anything.
                CashierBank cashierin = getCashierIn(Configs.getPosCode() , Configs.getEmpCode());
                if (cashierin == null){
                    // TODO 開設されていない時のエラーハンドリングが必要
                    return null;
                }

                // IsSettlementProcessフラグが立っている場合は、売上を精算済みに変更
                if(isSettlementProcess){
                    // Sales are marked settled before the totals below are gathered, so the sale
                    // rows read below include that change.
                    _saleBL.updateSettleEnd(cashierin);
                }

                Integer saleCnt = 0;
                Integer customercnt = 0;
                Double trate = 0.0;	// Trate
                Double poscash = 0.0;	// POS計金額
                Double cashinamt = 0.0;	// 入金額
                Double cashoutamt = 0.0;	// 出金額
                Double salesTamt = 0.0;	// 売上合計金額
                Double discountTamt = 0.0;
                Double tipTamt = 0.0;

                // The window for the totals runs from the session's OpenDate to the current time.
                Date tmp_sDate = cashierin.getOpenDate();
                Date tmp_eDate = new Date();

                // レジ開設から現在までの売上集計
                List<SaleH> saleHList = _saleBL.getSaleHListBetweenDate(tmp_sDate, tmp_eDate);
                if(saleHList != null && saleHList.size() > 0){
                    saleCnt = saleHList.size();
                    double tabCnt = 0;
                    for (SaleH sh : saleHList) {
                        // Customer counts, prices, discounts and tips that are null count as 0, so
                        // a sale missing a field does not stop the totals.
                        customercnt = customercnt + (sh.getCustomercnt() == null ? 0 : sh.getCustomercnt());

                        salesTamt += (sh.getSprice() == null ? 0 : sh.getSprice());
                        discountTamt += (sh.getDiscountTamt() == null ? 0 : sh.getDiscountTamt());
                        tipTamt += (sh.getTipTamt() == null ? 0 : sh.getTipTamt());

                        // tabCnt counts sales that have a tab code, so a table used for three
                        // sales adds 3.
                        if(sh.getTabCode() != null){
                            tabCnt = tabCnt + 1;
                        }

                        // At end of day each sale in the window is also stamped with EndcloseType
                        // END and Sd "0" and saved one by one, inside the same transaction.
                        if(isEndOfDay){
                            sh.setEndcloseType(CashierBL.CASHIER_CLOSE_TYPE_END);
                            sh.setSd("0");
                            sh.update();
                        }
                    }

                    // Trate算出
                    if(_tableBL.getAllTabList() != null && _tableBL.getAllTabList().size() > 0) {
                        trate = tabCnt / _tableBL.getAllTabList().size();
                    }
                }

                // レジ開設期間中のレジログ合計額算出
                List<CashdrawLog> cashdrawLogList = getCashdrawLogBetween(tmp_sDate, tmp_eDate);
                if(cashdrawLogList != null && cashdrawLogList.size() > 0){
                    for(CashdrawLog cl :cashdrawLogList){
                        poscash = poscash + cl.getAmt();
                    }
                }

                // 入金額算出
                List<CashdrawLog> payInCashdrawLogList = getPayInCashdrawLogBetween(tmp_sDate, tmp_eDate);
                if(payInCashdrawLogList != null && payInCashdrawLogList.size() > 0){
                    for(CashdrawLog cl :payInCashdrawLogList){
                        cashinamt = cashinamt + cl.getAmt();
                    }
                }

                // 出金額算出
                List<CashdrawLog> payOutCashdrawLogList = getPayOutCashdrawLogBetween(tmp_sDate, tmp_eDate);
                if(payOutCashdrawLogList != null && payOutCashdrawLogList.size() > 0){
                    for(CashdrawLog cl :payOutCashdrawLogList){
                        cashoutamt = cashoutamt + cl.getAmt();
                    }
                }

                //レジ精算情報更新
                cashierin.setCloseType(CashierBL.CASHIER_CLOSE_TYPE_END);
                cashierin.setCloseDate(new Date());
                cashierin.setSaleCnt(saleCnt);
                cashierin.setCustomercnt(customercnt);
                cashierin.setTrate(trate);
                cashierin.setCloseCashTamt(totalUnitamt);
                cashierin.setPoscash(poscash);
                // Diffcash is the counted total minus the log total; a counted 50000 against logs
                // summing to 49500 gives 500.
                cashierin.setDiffcash(totalUnitamt - poscash);
                cashierin.setCashInTamt(cashinamt);
                cashierin.setCashOutTamt(cashoutamt);
                cashierin.setSalesTamt(salesTamt);
                cashierin.setDiscountTamt(discountTamt);
                cashierin.setTipTamp(tipTamt);

                // Sd "0" puts the settled header back in the set that getCashBankNotUploadList
                // returns.
                cashierin.setSd("0");

                updateCashierBank(cashierin);

                //レジ入力現金枚数
                CashierBankUnit unit = getNewCashierBankUnit(cashdrawSection, CASHIER_CLOSE_TYPE_END);
                unit.setHdate(cashierin.getHdate());
                unit.setHno(cashierin.getHno());
                unit.createId();
                unit.setUserinput(Double.parseDouble(unitList.get(0)));
                unit.setCashunit0Qty(unitList.get(1));
                unit.setCashunit1Qty(unitList.get(2));
                unit.setCashunit2Qty(unitList.get(3));
                unit.setCashunit3Qty(unitList.get(4));
                unit.setCashunit4Qty(unitList.get(5));
                unit.setCashunit5Qty(unitList.get(6));
                unit.setCashunit6Qty(unitList.get(7));
                unit.setCashunit7Qty(unitList.get(8));
                unit.setCashunit8Qty(unitList.get(9));
                unit.setCashunit9Qty(unitList.get(10));
                unit.setCashunit10Qty(unitList.get(11));
                unit.setCashunit11Qty(unitList.get(12));
                insertCashierBankUnit(unit);

                // レジ支払いログ登録
                if(detailPaymnts != null){
                    for(CashierBankDetailPaymnt paymnt : detailPaymnts){
                        // Each detail row is inserted before the next is built, so the Hno from
                        // getNewCashierBankDetailPaymnt goes up for each one, although it is
                        // replaced by the session's Hno below.
                        CashierBankDetailPaymnt newCashierBankDetailPaymnt = getNewCashierBankDetailPaymnt(cashdrawSection, paymnt.getPaymentSection());
                        newCashierBankDetailPaymnt.setHdate(cashierin.getHdate());
                        newCashierBankDetailPaymnt.setHno(cashierin.getHno());
                        newCashierBankDetailPaymnt.createId();

                        newCashierBankDetailPaymnt.setPaymentCnt(paymnt.getPaymentCnt());
                        newCashierBankDetailPaymnt.setPaymentTamt(paymnt.getPaymentTamt());

                        newCashierBankDetailPaymnt.setSd("0");

                        insertCashierBankDetailPayment(newCashierBankDetailPaymnt);
                    }
                }

                return null;
            }
        });
    }


    public List<CashdrawLog> getCashDrawLogAllList() throws Exception {
        // All drawer logs, ascending by Hdate then Hno, for the renumber pass.
        List<CashdrawLog> list = _cashdrawLogDao.queryBuilder().orderAsc(CashdrawLogDao.Properties.Hdate, CashdrawLogDao.Properties.Hno).list();
        return list;
    }

    // Pmキーパッチ：PM -9000
    public void doPmKeyPatchOfCashDrawLog() {
        // Lowers every drawer log's Hno by 9000 and rewrites _id, hno and bank_link with bound SQL
        // arguments, matching each row on its old _id.
        SQLiteDatabase db = daoSession.getDatabase();
        if (db == null) {
            return;
        }

        // Any exception while parsing or updating, for example a non-numeric Hno, is only printed.
        // The finally block then ends the transaction without setTransactionSuccessful, so SQLite
        // rolls back every row changed in this pass.
        try {
            List<CashdrawLog> listCashdrawLog = getCashDrawLogAllList();
            if (listCashdrawLog != null) {
                Log.d(TAG, "doPmKeyPatchOfCashDrawLog() Start !!! CashdrawLogList size = " + listCashdrawLog.size());
                db.beginTransaction();
                for (CashdrawLog cashdrawLog : listCashdrawLog) {
                    String oldId = cashdrawLog.get_id();
                    // Worked case: Hno "10001" becomes "1001"; the new id is then built from the
                    // entity with its Hno changed.
                    String newHno = String.valueOf(Integer.valueOf(Integer.parseInt(cashdrawLog.getHno())) - 9000);
                    cashdrawLog.setHno(newHno);
                    cashdrawLog.createId();

                    // BankLink is renumbered in the same way. A null BankLink is written back as
                    // null.
                    String newBankLinkStr =  getNewBankLink(cashdrawLog.getBankLink());

                    // The WHERE clause uses the id saved before createId, because the stored row
                    // still has its old id when this statement runs.
                    db.execSQL("update CASHDRAW_LOG SET _id = ?, hno = ? , bank_link = ? WHERE _id = ?", new String[]{cashdrawLog.get_id(), newHno, newBankLinkStr, oldId});
                    Log.d(TAG, "doPmKeyPatchOfCashDrawLog() CashdrawLog hdate = " + cashdrawLog.getHdate() + " / hno = " + cashdrawLog.getHno());
                }
                // The transaction is marked successful only after every row has been updated.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All drawer-open logs, ascending by Hdate then Hno, for the renumber pass below.
     */
    public List<CashdrawOpenLog> getCashDrawOpenLogAllList() throws Exception {
        List<CashdrawOpenLog> list = _cashdrawOpenLogDao.queryBuilder().orderAsc(CashdrawOpenLogDao.Properties.Hdate, CashdrawOpenLogDao.Properties.Hno).list();
        return list;
    }

    /**
     * Same renumbering as the drawer logs, but this table has no bank link, so only _id and hno
     * are rewritten; any exception rolls back the whole pass.
     */
    public void doPmKeyPatchOfCashDrawOpenLog() {
        SQLiteDatabase db = daoSession.getDatabase();
        if (db == null) {
            return;
        }

        try {
            List<CashdrawOpenLog> listCashdrawOpenLog = getCashDrawOpenLogAllList();
            if (listCashdrawOpenLog != null) {
                Log.d(TAG, "doPmKeyPatchOfCashDrawOpenLog() Start !!! CashdrawLogList size = " + listCashdrawOpenLog.size());
                db.beginTransaction();
                for (CashdrawOpenLog cashdrawOpenLog : listCashdrawOpenLog) {
                    String oldId = cashdrawOpenLog.get_id();
                    String newHno = String.valueOf(Integer.valueOf(Integer.parseInt(cashdrawOpenLog.getHno())) - 9000);
                    cashdrawOpenLog.setHno(newHno);
                    cashdrawOpenLog.createId();

                    db.execSQL("update CASHDRAW_OPEN_LOG SET _id = ?, hno = ? WHERE _id = ?", new String[]{cashdrawOpenLog.get_id(), newHno, oldId});
                    Log.d(TAG, "doPmKeyPatchOfCashDrawOpenLog() CashdrawLog hdate = " + cashdrawOpenLog.getHdate() + " / hno = " + cashdrawOpenLog.getHno());
                }
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Splits a bank link into its first eight characters and the rest, lowers the rest by 9000 and
     * joins them again. A link of eight characters plus "10003" becomes those eight characters
     * plus "1003". A link shorter than eight characters throws, which rolls back the caller's
     * transaction.
     */
    private String getNewBankLink(String bankLinkStr){
        if(bankLinkStr == null){
            return null;
        }

        String dateStr = bankLinkStr.substring(0,8);
        String noStr = bankLinkStr.substring(8, bankLinkStr.length());

        String newHno = String.valueOf(Integer.valueOf(Integer.parseInt(noStr)) - 9000);
        return dateStr.concat(newHno);
    }


    /**
     * All session headers, ascending by Hdate then Hno, for the header renumber pass.
     */
    public List<CashierBank> getCashierBankAllList() throws Exception {
        List<CashierBank> list = _cashierBankDao.queryBuilder().orderAsc(CashierBankDao.Properties.Hdate, CashierBankDao.Properties.Hno).list();
        return list;
    }

    /**
     * Renumbers session headers by subtracting 9000 from Hno and rebuilding _id. Drawer logs
     * renumber their bank_link by the same 9000, so links built from header keys stay in step.
     */
    public void doPmKeyPatchOfCashierBank() {
        SQLiteDatabase db = daoSession.getDatabase();
        if (db == null) {
            return;
        }

        try {
            List<CashierBank> listCashierBank = getCashierBankAllList();
            if (listCashierBank != null) {
                Log.d(TAG, "doPmKeyPatchOfCashierBank() Start !!! CashierBankList size = " + listCashierBank.size());
                db.beginTransaction();
                for (CashierBank cashierBank : listCashierBank) {
                    String oldId = cashierBank.get_id();
                    String newHno = String.valueOf(Integer.valueOf(Integer.parseInt(cashierBank.getHno())) - 9000);
                    cashierBank.setHno(newHno);
                    cashierBank.createId();

                    db.execSQL("update CASHIER_BANK SET _id = ?, hno = ? WHERE _id = ?", new String[]{cashierBank.get_id(), newHno, oldId});
                    Log.d(TAG, "doPmKeyPatchOfCashierBank() CashierBankList hdate = " + cashierBank.getHdate() + " / hno = " + cashierBank.getHno());
                }
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All per-payment detail rows, ascending by Hdate then Hno.
     */
    public List<CashierBankDetailPaymnt> getCashierBankDetailList() throws Exception {
        List<CashierBankDetailPaymnt> list = _cashierBankDetailPaymentDao.queryBuilder().orderAsc(CashierBankDetailPaymntDao.Properties.Hdate, CashierBankDetailPaymntDao.Properties.Hno).list();
        return list;
    }

    /**
     * Detail rows share their session's Hdate and Hno, so subtracting 9000 here keeps them in step
     * with the renumbered headers. A failure on any row rolls back the whole pass.
     */
    public void doPmKeyPatchOfCashierBankDetail() {
        SQLiteDatabase db = daoSession.getDatabase();
        if (db == null) {
            return;
        }

        try {
            List<CashierBankDetailPaymnt> listCashierBankDetail = getCashierBankDetailList();
            if (listCashierBankDetail != null) {
                Log.d(TAG, "doPmKeyPatchOfCashierBankDetail() Start !!! CashierBankDetailList size = " + listCashierBankDetail.size());
                db.beginTransaction();
                for (CashierBankDetailPaymnt cashierBankDetailPaymnt : listCashierBankDetail) {
                    String oldId = cashierBankDetailPaymnt.get_id();
                    String newHno = String.valueOf(Integer.valueOf(Integer.parseInt(cashierBankDetailPaymnt.getHno())) - 9000);
                    cashierBankDetailPaymnt.setHno(newHno);
                    cashierBankDetailPaymnt.createId();

                    db.execSQL("update CASHIER_BANK_DETAIL_PAYMNT SET _id = ?, hno = ? WHERE _id = ?", new String[]{cashierBankDetailPaymnt.get_id(), newHno, oldId});
                    Log.d(TAG, "doPmKeyPatchOfCashierBankDetail() CashierBankDetail hdate = " + cashierBankDetailPaymnt.getHdate() + " / hno = " + cashierBankDetailPaymnt.getHno());
                }
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All count rows, ascending by Hdate then Hno; unlike getCashierBankUnitList(CashierBank),
     * this overload takes no arguments and returns a list.
     */
    public List<CashierBankUnit> getCashierBankUnitList() throws Exception {
        List<CashierBankUnit> list = _cashierBankUnitDao.queryBuilder().orderAsc(CashierBankUnitDao.Properties.Hdate, CashierBankUnitDao.Properties.Hno).list();
        return list;
    }

    /**
     * Count rows carry their session's Hno, so the same 9000 shift keeps the key that
     * getCashierBankUnitList(CashierBank) matches on.
     */
    public void doPmKeyPatchOfBankUnit() {
        SQLiteDatabase db = daoSession.getDatabase();
        if (db == null) {
            return;
        }

        try {
            List<CashierBankUnit> listCashierBankUnit = getCashierBankUnitList();
            if (listCashierBankUnit != null) {
                Log.d(TAG, "doPmKeyPatchOfBankUnit() Start !!! CashierBankDetailList size = " + listCashierBankUnit.size());
                db.beginTransaction();
                for (CashierBankUnit cashierBankUnit : listCashierBankUnit) {
                    String oldId = cashierBankUnit.get_id();
                    String newHno = String.valueOf(Integer.valueOf(Integer.parseInt(cashierBankUnit.getHno())) - 9000);
                    cashierBankUnit.setHno(newHno);
                    cashierBankUnit.createId();

                    db.execSQL("update CASHIER_BANK_UNIT SET _id = ?, hno = ? WHERE _id = ?", new String[]{cashierBankUnit.get_id(), newHno, oldId});
                    Log.d(TAG, "doPmKeyPatchOfBankUnit() CashierBankDetail hdate = " + cashierBankUnit.getHdate() + " / hno = " + cashierBankUnit.getHno());
                }
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Session headers whose Sd is "0" or null, oldest OpenDate first; a session settled by
     * CashieroutProcess is back in this set because closing resets Sd to "0".
     */
    public List<CashierBank> getCashBankNotUploadList() throws Exception {
        List<CashierBank> list = _cashierBankDao.queryBuilder()
                .whereOr(CashierBankDao.Properties.Sd.eq("0"), CashierBankDao.Properties.Sd.isNull())
                .orderAsc(CashierBankDao.Properties.OpenDate)
                .list();

        return list;
    }

    /**
     * Stamps each header in the list with the new Sd and saves it; a null list does nothing and
     * null elements are skipped. Each update is separate, so a failure partway leaves the earlier
     * rows changed.
     */
    public void updateSdToCashierBankList(List<CashierBank> list, String newSd) throws Exception {
        if(list != null) {
            for (int i = 0, n = list.size(); i < n; i++) {
                CashierBank cbank = list.get(i);
                if (cbank != null) {
                    cbank.setSd(newSd);
                    _cashierBankDao.update(cbank);
                }
            }
        }
    }


    /**
     * Same restamping for per-payment detail rows: a null list is ignored, null entries are
     * skipped, and each row is saved on its own.
     */
    public void updateSdToCashierBankDetailPaymnt(List<CashierBankDetailPaymnt> list, String newSd) throws Exception {
        if(list != null) {
            for (int i = 0, n = list.size(); i < n; i++) {
                CashierBankDetailPaymnt detailPaymnt = list.get(i);
                if (detailPaymnt != null) {
                    detailPaymnt.setSd(newSd);
                    _cashierBankDetailPaymentDao.update(detailPaymnt);
                }
            }
        }
    }

    /**
     * Same restamping for count rows; there is no surrounding transaction, so rows saved before an
     * exception keep their new Sd.
     */
    public void updateSdToCashierBankUnit(List<CashierBankUnit> list, String newSd) throws Exception {
        if(list != null) {
            for (int i = 0, n = list.size(); i < n; i++) {
                CashierBankUnit bankUnit = list.get(i);
                if (bankUnit != null) {
                    bankUnit.setSd(newSd);
                    _cashierBankUnitDao.update(bankUnit);
                }
            }
        }
    }




}
