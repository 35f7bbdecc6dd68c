/*
 * Handles table data: it reads table groups, tables, table info and order headers through
 * greenDAO, moves or merges orders between tables while keeping each table's TabProc state row in
 * step, bulk-loads table master data, and manages reservation and waiting-list rows. One shared
 * instance holds the DAOs taken from the DaoSession at construction, so the two-argument
 * getInstance must run before any other use. The move, combine and link-update methods run their
 * steps inside daoSession.callInTx, so their writes commit or roll back together, but a failure is
 * only logged and the method still returns true. Reservation and wait entries are numbered per
 * business date, which comes from BasBL. createTableImage copies bundled table images to external
 * storage and hands the decoded bitmaps to the application object.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.Reservation;
import com.norretix.pos.dao.ReservationDao;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabDao;
import com.norretix.pos.dao.TabGrp;
import com.norretix.pos.dao.TabGrpDao;
import com.norretix.pos.dao.TabInfo;
import com.norretix.pos.dao.TabInfoDao;
import com.norretix.pos.dao.TabLink;
import com.norretix.pos.dao.TabLinkDao;
import com.norretix.pos.dao.TabLock;
import com.norretix.pos.dao.TabLockDao;
import com.norretix.pos.dao.TabProc;
import com.norretix.pos.dao.TabProcDao;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.table.TableImage;
import com.norretix.pos.table.TableItemView;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Singleton business layer; every query method depends on the DAO fields set by the two-argument
 * constructor.
 */
public class TableBL extends BaseBL {

    /**
     * Used for the debug logs; the error logs pass the literal "TableBL" instead.
     */
    private final String TAG = "TableBL";

    private TabGrpDao tabGrpDao;
    private TabDao tabDao;
    private TabInfoDao tabInfoDao;
    private TabLinkDao tabLinkDao;
    private TabLockDao tabLockDao;
    private TabProcDao tabProcDao;
    private OrderHDao orderHDao;
    private ReservationDao reservationDao;

    /**
     * Shared BasBL instance, used only to read the current business date in getHDate.
     */
    private BasBL _basBL;

    /**
     * volatile so that the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile TableBL instance = null;

    /**
     * Leaves every DAO field null, so an instance built this way fails on the first query with a
     * NullPointerException.
     */
    private TableBL() {}

    /**
     * Takes all DAOs from the one DaoSession, so every transaction started through
     * daoSession.callInTx covers writes made through these DAOs.
     */
    private TableBL(Context context, DaoSession daoSession) {
        super(context, daoSession);

        tabGrpDao = daoSession.getTabGrpDao();
        tabDao = daoSession.getTabDao();
        tabInfoDao = daoSession.getTabInfoDao();
        tabLinkDao = daoSession.getTabLinkDao();
        tabLockDao = daoSession.getTabLockDao();
        tabProcDao = daoSession.getTabProcDao();
        orderHDao = daoSession.getOrderHDao();
        reservationDao = daoSession.getReservationDao();
        orderHDao.queryBuilder();
        _basBL = BasBL.getInstance();
    }

    /**
     * Returns whatever instance exists. If this runs first, it stores the DAO-less instance, and
     * later calls to getInstance(context, daoSession) return that same instance without building
     * the DAOs.
     */
    public static TableBL getInstance() {
        if (instance == null) {
            synchronized (TableBL.class) {
                if (instance == null) {
                    instance = new TableBL();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the instance with DAOs only when none exists yet; once an instance exists, the
     * arguments are ignored.
     */
    public static TableBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null) {
            synchronized (TableBL.class) {
                if (instance == null) {
                    instance = new TableBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    public List<OrderH> getOrderHListAll() throws Exception {
        return orderHDao
                .queryBuilder()
                .list();
    }

    /**
     * Both conditions must match (greenDAO joins where arguments with AND): orders of one table on
     * one business date.
     */
    public List<OrderH> getOrderHListByCondition(String tabCode, String hDate) throws Exception{
        return orderHDao
                .queryBuilder()
                .where(
                        OrderHDao.Properties.Hdate.eq(hDate),
                        OrderHDao.Properties.TabCode.eq(tabCode)
                )
                .list();
    }

    public List<OrderH> getOrderHListByCondition(String tabCode) throws Exception{
        return orderHDao
                .queryBuilder()
                .where(
                        OrderHDao.Properties.TabCode.eq(tabCode)
                )
                .list();
    }

    /**
     * A null code returns null without a query. Hidden tables never match, and unique() throws if
     * more than one visible row has the code.
     */
    public Tab getTabByTabCode(String tabCode) throws Exception {
        if (tabCode != null) {
            return tabDao
                    .queryBuilder()
                    .where(TabDao.Properties.TabCode.eq(tabCode)
                            ,TabDao.Properties.Hide.eq(false))
                    .unique();
        }
        return null;
    }

    /**
     * Loads by primary key, so the table code is TabInfo's key; an unknown code gives null.
     */
    public TabInfo getTabInfoByTabCode(String tabCode) throws Exception{
        return tabInfoDao.load(tabCode);
    }

    /**
     * Only visible groups, sorted by group code ascending.
     */
    public List<TabGrp> getTabGrpListAll() throws Exception {
        return tabGrpDao.queryBuilder()
                .where(TabGrpDao.Properties.Hide.eq(false))
                .orderAsc(TabGrpDao.Properties.TabGrpCode)
                .list();
    }

    public List<Tab> getTabListByCode(String code) throws Exception {
        return tabDao.queryBuilder()
                .where(TabDao.Properties.TabGrpCode.eq(code)
                        ,TabDao.Properties.Hide.eq(false))
                .list();
    }

    public List<Tab> getAllTabList() throws Exception {
        return tabDao.queryBuilder()
                .where(TabDao.Properties.Hide.eq(false))
                .list();
    }

    /**
     * Same as getAllTabList except that the table with code "1000" is left out.
     */
    public List<Tab> getAllTabListWithoutTakeout() throws Exception {
        return tabDao.queryBuilder()
                .where(TabDao.Properties.TabCode.notEq("1000")
                        , TabDao.Properties.Hide.eq(false))
                .list();
    }

    /**
     * Runs the order update, the source TabProc delete and the target TabProc insert as one
     * transaction. If any step throws, all three roll back, the error is logged, and true is still
     * returned.
     */
    public boolean executeMoveAndJoin(final OrderH orderH, final TabProc sourceTabProc, final TabProc targetTabProc) throws Exception{
        try {
            // callInTx commits only if call() returns normally; any exception rolls the
            // transaction back and is rethrown to the catch below.
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    orderHDao.update(orderH);
                    tabProcDao.delete(sourceTabProc);
                    tabProcDao.insert(targetTabProc);
                    return null;
                }
            });
        } catch (Exception e) {
            // Failures stop here, so callers cannot tell success from a rollback by the return
            // value.
            Log.e("TableBL", e.toString());
        }

        return true;
    }

    /**
     * Moves the given orders to a table that has no TabProc yet, and moves the source table's
     * state row with them. An empty list makes get(0) throw inside the transaction, so the error
     * is logged and nothing changes.
     */
    public boolean moveEmptyTable(final List<OrderH> orderHList, final Tab tab) throws Exception {
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    OrderH cashOrderH = null;
                    // All orders are taken to belong to the same source table; only the first
                    // one's table is consulted.
                    TabProc sourceTabProc = orderHList.get(0).getTab().getTabProc();
                    // Counted before any order is moved, so the number is the source table's order
                    // count before the move.
                    int sourceOrderHSize = orderHList.get(0).getTab().getOrderHs().size();

                    // 빈테이블의 경우 선택한 목적테이블로 테이블이동한다.
                    for (OrderH orderH : orderHList) {
                        // Changing the foreign key and updating each row moves the order; the last
                        // moved order is kept for the cache reset below.
                        orderH.setTabCode(tab.getTabCode());
                        orderH.update();
                        cashOrderH = orderH;
                    }

                    // 테이블 전체값 갱신
                    cashOrderH.getTab().resetOrderHs();

                    // 만약에 출발테이블의 주문서 갯수가 매개변수로 넘어온 주문서 갯수와 같으면
                    if (sourceOrderHSize == orderHList.size()) {
                        // Example: the source has 3 orders and all 3 are passed, so its state row
                        // is deleted; with 2 of 3 passed, the source keeps its row.
                        sourceTabProc.delete();
                    }

                    // The same TabProc object is re-keyed to the target code and inserted as a new
                    // row, so the target inherits the source's procType. When not every order
                    // moved, the source's own row stays in the database.
                    sourceTabProc.set_id(tab.getTabCode());
                    sourceTabProc.setTabCode(tab.getTabCode());
                    // insert, not insertOrReplace, so an existing TabProc for the target makes
                    // this throw and the whole move roll back; moveExistTable is the path for
                    // occupied tables.
                    tabProcDao.insert(sourceTabProc);

                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("TableBL", e.toString());
        }

        return true;
    }

    /**
     * 사용중인 테이블로 테이블이동하는 경우
     * TabProc, OrderH의 키가 변경되기 때문에
     * OrderH의 키를 업데이트하고, TabProc의 키를 업데이트한다.
     * @param orderHList
     * @param tab
     * @return
     * @throws Exception
     */
    public boolean moveExistTable(final List<OrderH> orderHList, final Tab tab) throws Exception {
        // The target table must already have a TabProc, because its procType is read and the row
        // is updated rather than inserted.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    OrderH cashOrderH = null;
                    TabProc sourceTabProc = orderHList.get(0).getTab().getTabProc();
                    TabProc targetTabProc = tab.getTabProc();
                    // Read before the loop changes any tabCode, so it reflects the source table's
                    // full order count.
                    int sourceOrderHSize = orderHList.get(0).getTab().getOrderHs().size();

                    // 출발테이블의 주문서가 모두 이동하는 경우 출발테이블의 TabProc를 삭제한다.
                    if (sourceOrderHSize == orderHList.size()) {
                        // Deleted before the orders move; sourceTabProc keeps its procType in
                        // memory for the state merge below.
                        sourceTabProc.delete();
                    }

                    // 선택한 OrderH의 Tab에 대한 키 이동
                    for (OrderH orderH : orderHList) {
                        orderH.setTabCode(tab.getTabCode());
                        orderH.update();
                        cashOrderH = orderH;
                    }

                    // 테이블 전체값 갱신
                    cashOrderH.getTab().resetOrderHs();

                    // Merged state: SERVING_COMPLETE_STATE only when both tables were already in
                    // that state. Any other pair, for example source SERVING_COMPLETE and target
                    // ORDER_COMPLETE, gives ORDER_COMPLETE_STATE.
                    if (sourceTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE
                            && targetTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE) {
                        targetTabProc.setProcType(TabProc.SERVING_COMPLETE_STATE);
                    } else {
                        targetTabProc.setProcType(TabProc.ORDER_COMPLETE_STATE);
                    }
                    // A row keyed by the target table code already exists here, so the merged
                    // state is saved on that row, as combineExistTable does.
                    targetTabProc.update();
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("TableBL", e.toString());
        }

        return true;
    }

    /**
     * 테이블합석 로직처리
     * 기존 OrderH통합 -> OrderHItem 아이템 합석 -> OrderProc 삭제로 이어지는 로직
     * @param sourceOrderHList
     * @param targetOrderH
     * @return
     * @throws Exception
     */
    public boolean combineExistTable(final List<OrderH> sourceOrderHList, final OrderH targetOrderH) throws Exception {
        // Both the source and the target table must have a TabProc. The source list must be
        // non-empty and come from a single table, since only the first order's table is consulted.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    TabProc sourceTabProc = sourceOrderHList.get(0).getTab().getTabProc();
                    TabProc targetTabProc = targetOrderH.getTab().getTabProc();

                    // Each order is wrapped in an OrderCheck, and its current item list is loaded
                    // before the join, because joinOrderCheck works on these wrappers rather than
                    // on the raw OrderH rows.
                    OrderCheck tarOrderCheck = new OrderCheck(targetOrderH);
                    tarOrderCheck.setCurrentOrderItemList();
                    List<OrderCheck> sourceOrderCheckList = new ArrayList<>();

                    for (OrderH orderH : sourceOrderHList) {
                        OrderCheck orderCheck = new OrderCheck(orderH);
                        orderCheck.setCurrentOrderItemList();
                        sourceOrderCheckList.add(orderCheck);
                    }

                    // The item merge is done by OrderBL but runs inside this transaction, so a
                    // failure there also rolls back the state changes below.
                    OrderBL _orderBL = OrderBL.getInstance();
                    _orderBL.joinOrderCheck(tarOrderCheck, sourceOrderCheckList);

                    // Same merge rule as in moveExistTable: the target stays SERVING_COMPLETE only
                    // if both sides were.
                    if (sourceTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE
                            && targetTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE) {
                        targetTabProc.setProcType(TabProc.SERVING_COMPLETE_STATE);
                    } else {
                        targetTabProc.setProcType(TabProc.ORDER_COMPLETE_STATE);
                    }
                    targetTabProc.update();

                    // Read after the join, from the source table's order list; equal to the number
                    // of combined orders means none of the source table's orders remain outside
                    // the combine.
                    int sourceOrderHSize = sourceOrderHList.get(0).getTab().getOrderHs().size();
                    // 테이블합석 후 해당 테이블에 더 이상 주문서가 없다면 테이블프로세스 삭제
                    if(sourceOrderHSize == sourceOrderHList.size()){
                        // Goes through the tab again instead of reusing sourceTabProc, but it
                        // reaches the same source table's state row.
                        sourceOrderHList.get(0).getTab().getTabProc().delete();
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("TableBL", e.toString());
        }

        return true;
    }

    /**
     * Maps null to 0.0 so that sums and comparisons don't unbox a null Double.
     */
    public Double getSafeNull(Double value) throws Exception {
        if (value == null) {
            return 0.0;
        }

        return value;
    }

    /**
     * Full replace of the link table. deleteAll runs before the null check, so a null list leaves
     * the table empty and returns false. The delete and the bulk insert are not in one shared
     * transaction.
     */
    public boolean insertTableLink(List<TabLink> tabLinks) throws Exception{
        tabLinkDao.deleteAll();
        if (tabLinks == null) {
            return false;
        }

        int size = tabLinks.size();
        for(int i = 0 ; i < size ; i++){
            TabLink dto = tabLinks.get(i);
            // createId is called on each row before insertOrReplaceInTx, so every row carries its
            // key when it is written.
            dto.createId();
        }
        // One transaction for the whole batch; rows with the same key replace one another instead
        // of failing.
        tabLinkDao.insertOrReplaceInTx(tabLinks);
        return true;
    }

    /**
     * Same full-replace pattern as insertTableLink: cleared first, then null returns false.
     */
    public boolean insertTableLock(List<TabLock> tabLock) throws Exception{
        tabLockDao.deleteAll();
        if (tabLock == null) {
            return false;
        }
        int size = tabLock.size();
        for(int i = 0 ; i < size ; i++){
            TabLock dto = tabLock.get(i);
            dto.createId();
        }
        tabLockDao.insertOrReplaceInTx(tabLock);
        return true;
    }

    /**
     * Deletes, then inserts, all in one transaction. Plain insert throws on a key that already
     * exists, which rolls back the deletes too; the error is only logged.
     */
    public boolean updateTableLink(final List<TabLink> deleteTabLinks, final List<TabLink> insertTabLinks) throws Exception{
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    for (TabLink tabLink : deleteTabLinks) {
                        tabLinkDao.delete(tabLink);
                    }

                    for (TabLink tabLink : insertTabLinks) {
                        // Rows are inserted as given, with no createId call, so each TabLink must
                        // already carry its key.
                        tabLinkDao.insert(tabLink);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("TableBL", e.toString());
        }

        return true;
    }

    /**
     * All rows are removed in one transaction, or none are; a failure is logged and true is still
     * returned.
     */
    public boolean deleteTableLink(final List<TabLink> deleteTabLinks) throws Exception{
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    for (TabLink tabLink : deleteTabLinks) {
                        tabLinkDao.delete(tabLink);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("TableBL", e.toString());
        }

        return true;
    }

    /**
     * Writes one state row, creating it or overwriting the row with the same key.
     */
    public boolean insertOrReplaceTabProc(TabProc tabProc) throws Exception{
        tabProcDao.insertOrReplace(tabProc);
        return true;
    }


    /**
     * Full replace of every table's state row; a null list leaves none and returns false.
     */
    public boolean insertTabProc(List<TabProc> tabProc) throws Exception {
        tabProcDao.deleteAll();
        if (tabProc == null) {
            return false;
        }
        int size = tabProc.size();
        for (int i = 0; i < size; i++) {
            TabProc dto = tabProc.get(i);
            dto.createId();
        }
        tabProcDao.insertOrReplaceInTx(tabProc);
        return true;
    }

    /**
     * Business date string used to number reservations and waits; it is delegated entirely to
     * BasBL.
     */
    public String getHDate() throws Exception {
        return _basBL.getHDATE();
    }

    /**
     * 예약 리스트 조회
     *
     * @param mode : 사용되지 않음
     * @return
     */
    public List<Reservation> getReservations(int mode) {
        // Reservation type "0" rows only, newest number first (Hno descending). Hno is compared as
        // stored, with no integer cast.
        List<Reservation> retList = reservationDao
                .queryBuilder()
                .where(ReservationDao.Properties.ReservationType.eq("0"))
                .orderDesc(ReservationDao.Properties.Hno)
                .list();

        return retList;
    }

    /**
     * @param sDate       :시작 날짜
     * @param eDate       :마지막 날짜
     * @param state       :상태
     * @param phoneNum    :핸드폰번호
     * @return
     */
    public List<Reservation> getReservationList(String sDate, String eDate, String state, String phoneNum) {
        // Builds one AND chain: type "0" and the given state, plus each optional filter whose
        // argument is not null.
        QueryBuilder<Reservation> qb = reservationDao.queryBuilder();
        WhereCondition where = ReservationDao.Properties.ReservationType.eq("0");

        where = qb.and(where, ReservationDao.Properties.State.eq(state));

        // reservation_date is stored in milliseconds: it is divided by 1000 to get Unix seconds,
        // converted to local time and formatted as an eight-digit year-month-day string. sDate
        // must use the same format, because the comparison is between strings; fixed width keeps
        // string order equal to date order, and both bounds include their end date.
        if (sDate != null) {
            Log.d(TAG, "sDate:" + sDate);
            where = qb.and(where, new WhereCondition.StringCondition("strftime('%Y%m%d', datetime(reservation_date / 1000, 'unixepoch', 'localtime')) >= ?", sDate));
        }

        if (eDate != null) {
            Log.d(TAG, "eDate:" + eDate);
            where = qb.and(where, new WhereCondition.StringCondition("strftime('%Y%m%d', datetime(reservation_date / 1000, 'unixepoch', 'localtime')) <= ?", eDate));
        }

        // Substring match anywhere in the stored phone number.
        if (phoneNum != null) {
            where = qb.and(where, ReservationDao.Properties.Callnum.like("%" + phoneNum + "%"));
        }

        // The combined condition is applied once here, since qb.and only builds a condition and
        // adds nothing to the query.
        List<Reservation> retList = qb.where(where).orderDesc(ReservationDao.Properties.Hno).list();

        return retList;
    }

    /**
     * 대기 리스트 조회
     *
     * @param phoneNum
     * @return
     */
    public List<Reservation> getWaitList(String phoneNum) {
        // Waiting-list entries are the type "1" rows; the phone filter is optional, as in
        // getReservationList.
        QueryBuilder<Reservation> qb = reservationDao.queryBuilder();
        WhereCondition where = ReservationDao.Properties.ReservationType.eq("1");

        if (phoneNum != null) {
            where = qb.and(where, ReservationDao.Properties.Callnum.like("%" + phoneNum + "%"));
        }

        List<Reservation> retList = qb.where(where).orderDesc(ReservationDao.Properties.Hno).list();

        return retList;
    }

    /**
     * 고객 이름으로 예약 조회
     *
     * @param type    : Reservation Class type
     * @param name    : 고객이름
     * @return
     */
    public List<Reservation> getReservationsByName(String type, String name) {
        // Type is matched exactly; the name is matched as a substring. Both conditions must hold.
        List<Reservation> retList = reservationDao
                .queryBuilder()
                .where(ReservationDao.Properties.ReservationType.eq(type)
                        , ReservationDao.Properties.CustomerName.like("%" + name + "%"))
                .orderDesc(ReservationDao.Properties.Hno)
                .list();

        return retList;
    }

    /**
     * 예약 혹은 대기 체크인 처리
     *
     * @param _id
     */
    public void checkin(String _id) {
        // load returns null for an unknown id, and setState then throws. refresh reloads the row,
        // and resetReservationTabs clears the cached related tables so they are read again.
        Reservation r = reservationDao.load(_id);
        r.setState("8");
        r.update();
        r.refresh();
        r.resetReservationTabs();
    }

    /**
     * 예약 혹은 대기 취소 처리
     *
     * @param _id 취소에 대한 실제 삭제가 아닌 , 취소상태로 변경
     */
    public void cancel(String _id) {
        // Marks the row with state "9" instead of removing it; the same load, update, refresh and
        // reset steps as checkin apply.
        Reservation r = reservationDao.load(_id);
        r.setState("9");
        r.update();
        r.refresh();
        r.resetReservationTabs();
    }

    /**
     * 예약 혹은 대기 삭제
     *
     * @param _id
     */
    public void delete(String _id) {
        // Soft delete: the row stays and only its state becomes "1".
        Reservation r = reservationDao.load(_id);
        r.setState("1");
        r.update();
        r.refresh();
        r.resetReservationTabs();
    }

    /**
     * _id로 단일 예약 or 대기 조회
     *
     * @param _id
     * @return
     */
    public Reservation getReservation(String _id) {
        return reservationDao.load(_id);
    }

    /**
     * 예약번호 채번 및 예약저장
     *
     * @param reservationType
     * @param cName
     * @param cPhone
     * @param adultCnt
     * @param childrenCnt
     * @param highChairCnt
     * @param wheelChairCnt
     * @param reservationDate
     * @param memo
     * @return
     * @throws Exception
     */
    public boolean makeReservation(String reservationType, String cName, String cPhone,
                                   int adultCnt, int childrenCnt, int highChairCnt, int wheelChairCnt,
                                   java.util.Date reservationDate, String memo) throws Exception {
        // Numbers are per business date, so the sequence starts over when BasBL's date changes.
        String currentHdate = getHDate();
        // Highest Hno of the day across both reservations and waits. The integer cast matters: as
        // strings, "9" sorts above "10", so without the cast the next number could repeat.
        Reservation r = reservationDao
                .queryBuilder()
                .where(ReservationDao.Properties.Hdate.eq(currentHdate))
                .orderRaw("CAST(" + ReservationDao.Properties.Hno.columnName + " AS INTEGER) DESC")
                .limit(1)
                .unique();

        Reservation reservation;

        // 당일 첫 번호일때
        if (r == null) {
            // First entry of the business date starts at START_HNO.
            reservation = new Reservation();
            reservation.setHdate(currentHdate);
            reservation.setHno(START_HNO.toString());
            reservation.createId();
        } else {
            reservation = new Reservation();
            reservation.setHdate(currentHdate);
            // Example: the largest Hno is "12", so the new one is "13". An Hno that cannot be
            // parsed counts as 0 in NumberUtils.toInt, which gives "1".
            reservation.setHno(String.valueOf(NumberUtils.toInt(r.getHno()) + 1));
            reservation.createId();
        }


        reservation.setState("0");
        reservation.setReservationType(reservationType);
        reservation.setCustomerName(cName);
        reservation.setCallnum(cPhone);
        reservation.setAdults(adultCnt);
        reservation.setChildren(childrenCnt);
        reservation.setHighchairs(highChairCnt);
        reservation.setWheelchairs(wheelChairCnt);
        reservation.setReservationDate(reservationDate);
        reservation.setMemo(memo);
        reservation.setModDate(new java.util.Date());
        // createId runs again after all fields are set, so any key derived from the entity's
        // fields reflects their final values.
        reservation.createId();

        Log.d(TAG, reservation.toString());

        reservationDao.insert(reservation);

        return true;
    }

    /**
     * 대기번호 채번 및 대기저장
     *
     * @param reservationType
     * @param cName
     * @param cPhone
     * @return
     * @throws Exception
     */
    public Reservation makeWait(String reservationType, String cName, String cPhone) throws Exception {
        // Uses the same shared Hno sequence as makeReservation, so waits and reservations of one
        // day never get the same Hno from this step.
        String currentHdate = getHDate();
        Reservation r = reservationDao
                .queryBuilder()
                .where(ReservationDao.Properties.Hdate.eq(currentHdate))
                .orderRaw("CAST(" + ReservationDao.Properties.Hno.columnName + " AS INTEGER) DESC")
                .limit(1)
                .unique();


        // Picks the type "1" row with the highest Hno today; its WaitNo, not the largest WaitNo,
        // seeds the next one.
        Reservation wait = reservationDao
                .queryBuilder()
                .where(ReservationDao.Properties.Hdate.eq(currentHdate), ReservationDao.Properties.ReservationType.eq("1"))
                .orderRaw("CAST(" + ReservationDao.Properties.Hno.columnName + " AS INTEGER) DESC")
                .limit(1)
                .unique();

        // Example: the latest wait has WaitNo "4", so this one gets "5". With no wait yet today,
        // it gets "1".
        String waitNo = wait != null ? String.valueOf(NumberUtils.toInt(wait.getWaitNo()) + 1) : "1";

        Reservation reservation;

        // 당일 첫 번호일때
        if (r == null) {
            reservation = new Reservation();
            reservation.setHdate(currentHdate);
            reservation.setHno(START_HNO.toString());
            reservation.createId();
        } else {
            reservation = new Reservation();
            reservation.setHdate(currentHdate);
            reservation.setHno(String.valueOf(NumberUtils.toInt(r.getHno()) + 1));
            reservation.createId();
        }

        reservation.setWaitNo(waitNo);
        reservation.setReservationType(reservationType);
        reservation.setCustomerName(cName);
        reservation.setCallnum(cPhone);
        reservation.setModDate(new java.util.Date());
        reservation.createId();

        Log.d(TAG, reservation.toString());

        reservationDao.insert(reservation);

        // Returns the inserted entity so the caller can show the assigned wait number.
        return reservation;
    }


    /**
     * mContext must be the DefaultApp instance, because the final step casts it to DefaultApp to
     * store the map. Copy errors are only logged, and the decode step still runs on whatever files
     * are in the folder.
     */
    public void createTableImage() {
        // 테이블그룹 리스트 화면 이미지들을 디바이스 컨텍스트 경로로 이동시킨다
        AssetManager am = mContext.getAssets();
        String[] list;
        InputStream in = null;
        FileOutputStream fout = null;
        try {
            // 테이블그룹 이미지 파일을 저장하기 위한 for directory
            FileUtils.forceMkdir(new File(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/")));

            // Lists the bundled asset folder; each file is copied under the same name, so existing
            // copies are overwritten.
            list = am.list("table_img");
            for (String fileName : list) {
                in = am.open("table_img/" + fileName);
                fout = new FileOutputStream(new File(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/").concat(fileName)));
                // Copies in 1024-byte chunks; read returns -1 at end of stream, and only the i
                // bytes actually read are written.
                byte[] data = new byte[1024];
                int i = 0;
                while ((i = in.read(data, 0, 1024)) != -1) {
                    fout.write(data, 0, i);
                }
            }
        } catch (Exception e) {

            Log.e("TableBL", e.toString());

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                Log.e("TableBL", e.toString());
            }
        }

        // Decodes every file now in the folder, not just the ones copied on this call.
        File f = new File(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/"));
        String[] fNameList = f.list();

        Map<String, TableImage> tableImageMap = new HashMap<>();
        for (String fName : fNameList) {
            Bitmap bitmap = BitmapFactory.decodeFile(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/").concat(fName));

            // A file name found in TABLE_TEXT_COLOR_MAP takes its own text color; any other image
            // uses TableItemView.COLOR_DEFAULT_MODE.
            if (TableImage.TABLE_TEXT_COLOR_MAP.containsKey(fName)) {
                tableImageMap.put(fName, new TableImage(new BitmapDrawable(mContext.getResources(), bitmap), TableImage.TABLE_TEXT_COLOR_MAP.get(fName)));
            } else {
                tableImageMap.put(fName, new TableImage(new BitmapDrawable(mContext.getResources(), bitmap), TableItemView.COLOR_DEFAULT_MODE));
            }

        }

        ((DefaultApp)mContext).setTableImageResourceMap(tableImageMap);
    }

    /**
     * Upsert only: groups not in the list stay in the database; null does nothing. Each row is
     * written in its own statement, with no shared transaction.
     */
    public void insertTabGrpList(List<TabGrp> tabGrpList) throws Exception {
        if(tabGrpList == null){
            return;
        }

        for(TabGrp tabGrp : tabGrpList){
            tabGrp.createId();
            tabGrpDao.insertOrReplace(tabGrp);
        }
    }

    /**
     * Same upsert pattern as insertTabGrpList; existing tables missing from the list are kept.
     */
    public void insertTabList(List<Tab> tabList) throws Exception {
        if(tabList == null){
            return;
        }

        for(Tab tab : tabList){
            tab.createId();
            tabDao.insertOrReplace(tab);
        }
    }

    /**
     * Unlike insertTableLink, the null check comes first, so a null list leaves existing TabInfo
     * rows in place.
     */
    public void insertTabInfoList(List<TabInfo> tabInfoList) throws Exception {
        if(tabInfoList == null){
            return;
        }

        // Only a non-null list clears the table, so the rows written below become the full TabInfo
        // contents.
        tabInfoDao.deleteAll();
        for(TabInfo tabInfo : tabInfoList){
            tabInfo.createId();
            tabInfoDao.insertOrReplace(tabInfo);
        }
    }
}
