/*
 * Business layer for restaurant tables, table groups, table processing state and reservations,
 * reached through one shared instance whose DAOs all come from the DaoSession handed to the first
 * builder call. Reads return greenDAO query results filtered on the hide flag, the table code or
 * the business date. Order moves and merges change OrderH rows and the matching TabProc rows
 * inside one DaoSession transaction each, and report failure as false instead of throwing.
 * Sync-style bulk loaders replace the link, lock, proc and info tables, while reservation and wait
 * entries take their Hno from the highest Hno for the business date that BasBL reports. Sample
 * setup copies table image assets to external storage, registers them on the application, and
 * seeds three groups of sixteen tables.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItemDao;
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
import com.norretix.pos.table.TableImage;
import com.norretix.pos.table.TableItemView;
import com.norretix.pos.util.OrderCheck;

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

public class TableBL extends BaseBL {

    /**
     * Shared instance. It is volatile so that the double-checked locking in both getInstance
     * overloads never publishes a half-built object to another thread.
     */
    private static volatile TableBL singleton = null;

    /**
     * Log tag used by every Log call in this class.
     */
    private final String TAG = "TableBL";
    /**
     * Source of the business date, read only by getHDate. It is set once in the DaoSession
     * constructor from BasBL.getInstance().
     */
    private BasBL _basBL;

    private TabGrpDao tabGrpDao;
    private TabDao tabDao;
    private TabInfoDao tabInfoDao;
    private TabLinkDao tabLinkDao;
    private TabLockDao tabLockDao;
    private TabProcDao tabProcDao;
    private OrderHDao orderHDao;
    private OrderItemDao orderItemDao;
    private ReservationDao reservationDao;

    /**
     * Builds an instance without a DaoSession, so every DAO field and _basBL stay null. This
     * constructor is reached only through the no-argument getInstance.
     */
    private TableBL() {
    }

    /**
     * Takes each DAO once from the given session and keeps it, so every later query and
     * transaction here runs against that one session.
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
        orderItemDao = daoSession.getOrderItemDao();
        reservationDao = daoSession.getReservationDao();

        QueryBuilder<OrderH> orderHQueryBuilder = orderHDao.queryBuilder();

        // Captured now so getHDate can delegate without looking BasBL up again. BasBL's own
        // instance must be obtainable by the time this constructor runs.
        _basBL = BasBL.getInstance();
    }

    /**
     * Returns the shared instance. If it does not exist yet, this overload builds it with the
     * no-argument constructor. Whichever overload runs first fixes the instance for the rest of
     * the process.
     */
    public static TableBL getInstance() {
        if (singleton == null) {
            synchronized (TableBL.class) {
                if (singleton == null) {
                    singleton = new TableBL();
                }
            }
        }
        return singleton;
    }

    /**
     * Returns the shared instance, building it from context and daoSession only when none exists
     * yet. Once an instance exists, later calls ignore both arguments and return it unchanged.
     */
    public static TableBL getInstance(Context context, DaoSession daoSession) {
        if (singleton == null) {
            synchronized (TableBL.class) {
                if (singleton == null) {
                    singleton = new TableBL(context, daoSession);
                }
            }
        }
        return singleton;
    }

    /**
     * Every OrderH row, with no filter and no explicit order.
     */
    public List<OrderH> getOrderHListAll() throws Exception {

        return orderHDao.queryBuilder().list();
    }

    /**
     * OrderH rows that match both the business date and the table code, since greenDAO ANDs
     * conditions passed together to where. A null argument produces an equality test that matches
     * no rows.
     */
    public List<OrderH> getOrderHListByCondition(String tabCode, String hdate) throws Exception{
        return orderHDao.queryBuilder()
                .where(OrderHDao.Properties.Hdate.eq(hdate),
                        OrderHDao.Properties.TabCode.eq(tabCode))
                .list();
    }

    /**
     * OrderH rows for one table across all business dates.
     */
    public List<OrderH> getOrderHListByCondition(String tabCode) throws Exception{
        return orderHDao.queryBuilder()
                .where(OrderHDao.Properties.TabCode.eq(tabCode))
                .list();
    }

    /**
     * Looks up one visible table by code. A null code returns null without running a query. A
     * hidden or missing table also gives null, and unique() throws if more than one visible row
     * shares the code.
     */
    public Tab getTabByTabCode(String tabCode) throws Exception {

        if (tabCode != null) {
            return tabDao.queryBuilder()
                    .where(TabDao.Properties.TabCode.eq(tabCode),
                            TabDao.Properties.Hide.eq(false))
                    .unique();
        }

        return null;
    }

    /**
     * Loads TabInfo by primary key. The table code is used as that key, and a missing row gives
     * null.
     */
    public TabInfo getTabInfoByTabCode(String tabCode) throws Exception {
        return tabInfoDao.load(tabCode);
    }


    /**
     * Visible table groups sorted by group code, the order a caller can use for group tabs.
     */
    public List<TabGrp> getTabGrpListAll() throws Exception {
        return tabGrpDao.queryBuilder().where(TabGrpDao.Properties.Hide.eq(false)).orderAsc(TabGrpDao.Properties.TabGrpCode).list();
    }

    /**
     * Visible tables of one group, in whatever order the database returns them.
     */
    public List<Tab> getTabListByCode(String tabGrpCode) throws Exception {
        return tabDao.queryBuilder().where(TabDao.Properties.TabGrpCode.eq(tabGrpCode), TabDao.Properties.Hide.eq(false)).list();
    }

    /**
     * Every visible table across all groups.
     */
    public List<Tab> getAllTabList() throws Exception {
        return tabDao.queryBuilder().where(TabDao.Properties.Hide.eq(false)).list();
    }
    /**
     * Visible tables with the code "1000" left out.
     */
    public List<Tab> getAllTabListWithoutTakeout() throws Exception {
        return tabDao.queryBuilder() .where(TabDao.Properties.TabCode.notEq("1000"), TabDao.Properties.Hide.eq(false)).list();
    }


    /**
     * 이동 및 합석 처리시 Concurrent 처리
     */
    public boolean executeMoveAndJoin(final OrderH _orderH, final TabProc _sourceTabProc, final TabProc _targetTabProc) throws Exception {
        // The order update, the source proc delete and the target proc insert share one
        // transaction, so they commit or roll back together. insert fails if the target already
        // has a proc row with the same key, which rolls back all three. Any failure is
        // logged, and the method then returns false.
        try {
            // callInTx runs call() in one transaction. An exception thrown inside rolls everything
            // back and reaches the catch below.
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    orderHDao.update(_orderH);
                    tabProcDao.delete(_sourceTabProc);
                    tabProcDao.insert(_targetTabProc);

                    return null;
                }
            });
        }
        catch(Exception e){
            Log.e(TAG, e.toString());
            return false;
        }
        // Reached only when the transaction committed.
        return true;
    }


    /**
     * 빈테이블로 이동 처리
     */
    public boolean moveEmptyTable(final List<OrderH> orderHList, final Tab targetTab) throws Exception {
        // Failures inside the transaction are caught here and turned into false, so callers check
        // the result instead of catching.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    // The source tab's proc and order count are read before the loop. Once tabCode
                    // changes, getTab() resolves to the target tab, so reading them later would
                    // see the target instead. An empty list throws here inside the transaction,
                    // the error is logged, and false is returned.
                    TabProc _targetTabProc = orderHList.get(0).getTab().getTabProc();
                    int _sourceOrderHSize = orderHList.get(0).getTab().getOrderHs().size();
                    OrderH _targetOrderH = null;
                    // Each order is pointed at the target table and written at once through its
                    // own entity update, still inside the transaction.
                    for (OrderH _orderH : orderHList) {
                        _orderH.setTabCode(targetTab.getTabCode());
                        _orderH.update();

                        // Only the last order is kept. It is used solely to reach the target Tab
                        // after the loop.
                        _targetOrderH = _orderH;
                    }

                    // Clears the target tab's cached order list so its next getOrderHs reloads
                    // from the database and includes the moved orders.
                    _targetOrderH.getTab().resetOrderHs();

                    Log.d(TAG, "===============>sourceOrderHSize:" + _sourceOrderHSize +"/" + orderHList.size());

                    // The source proc row is deleted only when every order of the source tab is
                    // moving. For example, with 3 orders on the source and 3 passed, it is
                    // deleted; with 2 of 3 passed, the source keeps its row.
                    if(_sourceOrderHSize == orderHList.size()){
                        _targetTabProc.delete();
                    }

                    // The same in-memory proc object is rekeyed to the target table and inserted
                    // as a new row. In both cases the target gets a proc copied from the source's
                    // state. The insert throws, rolling back every order update, if the target
                    // already has a proc row with that key.
                    _targetTabProc.set_id(targetTab.getTabCode());
                    _targetTabProc.setTabCode(targetTab.getTabCode());
                    tabProcDao.insert(_targetTabProc);

                    return null;
                }
            });
        }
        catch(Exception e){
            Log.e(TAG, e.toString());
            return false;
        }
        return true;
    }


    /**
     * 주문있는 테이블로 이동 처리
     */
    public boolean moveExistTable(final List<OrderH> orderHList, final Tab targetTab) throws Exception {
        // Moves the given orders onto a table that already has orders and a TabProc. Both tabs'
        // procs are read at the start, because targetTab.getTabProc() must be non-null for the
        // state merge below.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    TabProc _sourceTabProc = orderHList.get(0).getTab().getTabProc();
                    TabProc _targetTabProc = targetTab.getTabProc();

                    // The source order count is taken before any tabCode changes, because
                    // afterwards getTab() on these orders leads to the target tab.
                    int _sourceOrderHSize = orderHList.get(0).getTab().getOrderHs().size();

                    Log.d(TAG, "===============>sourceOrderHSize:" + _sourceOrderHSize +"/" + orderHList.size());

                    // When all of the source's orders move, its proc row is deleted. The in-memory
                    // object is still read below for its procType, which works because delete does
                    // not clear that field.
                    if(_sourceOrderHSize == orderHList.size()){
                        _sourceTabProc.delete();
                    }

                    OrderH _targetOrderH = null;
                    // Each order is repointed to the target table and saved. An empty list throws
                    // at get(0) above, inside the transaction, so nothing is written and false is
                    // returned.
                    for (OrderH _orderH : orderHList) {
                        _orderH.setTabCode(targetTab.getTabCode());
                        _orderH.update();

                        _targetOrderH = _orderH;
                    }

                    // Drops the target tab's cached order list so it reloads with both its own and
                    // the moved orders.
                    _targetOrderH.getTab().resetOrderHs();

                    // The merged table keeps SERVING_COMPLETE_STATE only if both tables were at
                    // that state. Any other pairing, such as serving complete on one side and
                    // order complete on the other, gives ORDER_COMPLETE_STATE.
                    if(_sourceTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE &&
                            _targetTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE){
                        _targetTabProc.setProcType(TabProc.SERVING_COMPLETE_STATE);
                    }
                    else{
                        _targetTabProc.setProcType(TabProc.ORDER_COMPLETE_STATE);
                    }

                    // The merged state is saved on the target's existing proc row, as
                    // combineExistTable does.
                    _targetTabProc.update();

                    return null;
                }
            });
        }
        catch(Exception e){
            Log.e(TAG, e.toString());
            return false;
        }
        return true;
    }


    /**
     * 주문 있는 테이블로 합석 처리
     */
    public boolean combineExistTable(final List<OrderH> sourceOrderHList, final OrderH targetOrderH) throws Exception {
        // Merges the orders of one table into an existing order on another table. All item
        // changes, the proc state and the source proc removal share one transaction.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    // Both procs are resolved through the orders' tabs. The target's proc must
                    // exist, or the state read below throws and the transaction rolls back.
                    TabProc _sourceTabProc = sourceOrderHList.get(0).getTab().getTabProc();
                    TabProc _targetTabProc = targetOrderH.getTab().getTabProc();

                    // OrderCheck wrappers carry each order with its current item list loaded,
                    // which is the form that OrderBL.joinOrderCheck takes.
                    OrderCheck _targetOrderCheck = new OrderCheck(targetOrderH);
                    _targetOrderCheck.setCurrentOrderItemList();

                    List<OrderCheck> _sourceOrderCheckList = new ArrayList<>();

                    // One OrderCheck is built for each source order, in list order, each with its
                    // items loaded before the join.
                    for (OrderH _orderH : sourceOrderHList) {

                        OrderCheck _sourceOrderCheck = new OrderCheck(_orderH);
                        _sourceOrderCheck.setCurrentOrderItemList();

                        _sourceOrderCheckList.add(_sourceOrderCheck);
                    }

                    // Hands the target check and every source check to OrderBL in one call, inside
                    // this transaction, so an exception there also undoes everything here.
                    OrderBL.getInstance().joinOrderCheck(_targetOrderCheck, _sourceOrderCheckList);

                    // Same rule as moveExistTable: the result is SERVING_COMPLETE_STATE only when
                    // both sides already had it, otherwise ORDER_COMPLETE_STATE.
                    if(_sourceTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE &&
                            _targetTabProc.getProcType() == TabProc.SERVING_COMPLETE_STATE){
                        _targetTabProc.setProcType(TabProc.SERVING_COMPLETE_STATE);
                    }
                    else{
                        _targetTabProc.setProcType(TabProc.ORDER_COMPLETE_STATE);
                    }

                    // Saves the merged state on the target's existing proc row.
                    _targetTabProc.update();

                    // Unlike the move methods, the source tab's order count is read after the
                    // join. The source proc is removed only when that count equals the number of
                    // orders passed in.
                    int _sourceOrderHSize = sourceOrderHList.get(0).getTab().getOrderHs().size();
                    Log.d(TAG, "===============>이동:" + _sourceOrderHSize +"/전체:" + sourceOrderHList.size());

                    if(_sourceOrderHSize == sourceOrderHList.size()){
                        // Fetches the source proc again through the tab and deletes it, leaving
                        // the source table without a proc row.
                        sourceOrderHList.get(0).getTab().getTabProc().delete();
                    }

                    return null;
                }
            });
        }
        catch(Exception e){
            Log.e(TAG, e.toString());
            return false;
        }
        return true;
    }


    /**
     * Maps null to 0.0 and returns any other value as is, so callers can do arithmetic on optional
     * amounts.
     */
    public Double getSafeNull(Double d) throws Exception {
        if(d == null){
            return 0.0;
        }
        else{
            return d;
        }
    }

    /**
     * TabLink Insert
     */
    public boolean insertTableLink(List<TabLink> tabLinkList) throws Exception {
        // The table is cleared before the null check, so a null list still empties TabLink and
        // then returns false. The clear runs outside the later batch transaction.
        tabLinkDao.deleteAll();

        if(tabLinkList == null){
            return false;
        }

        int _size = tabLinkList.size();
        // createId runs on each link before the batch write so every row carries its id when it is
        // stored.
        for(int i = 0; i < _size; i++){
            TabLink _tabLink = tabLinkList.get(i);
            _tabLink.createId();
        }

        // Writes the whole list in one greenDAO transaction. A later entry with the same key as an
        // earlier one replaces it instead of failing.
        tabLinkDao.insertOrReplaceInTx(tabLinkList);

        return true;
    }


    /**
     * TabLock Insert
     */
    public boolean insertTableLock(List<TabLock> tabLockList) throws Exception {
        // Same pattern as insertTableLink. All TabLock rows are removed first, even when the list
        // is null, in which case the method returns false.
        tabLockDao.deleteAll();

        if(tabLockList == null){
            return false;
        }

        int _size = tabLockList.size();
        // Every lock gets its id from createId before the batch write.
        for(int i = 0; i < _size; i++){
            TabLock _tabLock = tabLockList.get(i);
            _tabLock.createId();
        }

        // One transaction for the batch. Duplicate keys inside the list end with the last entry
        // stored.
        tabLockDao.insertOrReplaceInTx(tabLockList);

        return true;
    }


    /**
     * TableLink Update
     */
    public boolean updateTableLink(final List<TabLink> deleteTabLinks, final List<TabLink> insertTabLinks) throws Exception {

        // Deletes run before inserts in one transaction, so a link can be removed and re-added
        // under the same key. A null list throws inside the transaction, which is logged, and false
        // is returned.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    // Each delete goes by entity key. Deleting a link that no longer exists does
                    // not stop the loop.
                    for (TabLink _deleteLink : deleteTabLinks) {
                        tabLinkDao.delete(_deleteLink);
                    }

                    // Plain insert, so a key already present and not deleted above throws and
                    // rolls back the deletes too.
                    for (TabLink _insertLink : insertTabLinks) {
                        tabLinkDao.insert(_insertLink);
                    }

                    return null;
                }
            });
        }
        catch(Exception e){
            Log.e(TAG, e.toString());
            return false;
        }
        return true;
    }


    /**
     * TableLink Delete
     */
    public boolean deleteTableLink(final List<TabLink> deleteTabLinks) throws Exception {

        // Deletes the given links in one transaction. On failure the error is logged and every
        // delete is rolled back, but the method still returns true, so the result does not show
        // whether anything was removed.
        try {
            daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {

                    for (TabLink _deleteLink : deleteTabLinks) {
                        tabLinkDao.delete(_deleteLink);
                    }

                    return null;
                }
            });
        }
        catch(Exception e){
            Log.e(TAG, e.toString());
        }

        return true;
    }


    /**
     * TabProc Insert
     */
    public boolean insertOrReplaceTabProc(TabProc tabProc) throws Exception {

        // Inserts the proc or replaces the row with the same key. It runs in its own statement,
        // not in a transaction shared with other calls.
        tabProcDao.insertOrReplace(tabProc);

        return true;
    }



    /**
     * TabProc Insert
     */
    public boolean insertTabProc(List<TabProc> tabProcList) throws Exception {
        // Clears every TabProc row before the null check, so a null list leaves the table empty
        // and returns false.
        tabProcDao.deleteAll();

        if(tabProcList == null){
            return false;
        }

        int _size = tabProcList.size();
        // Each proc gets its id from createId before the batch write.
        for(int i = 0; i < _size; i++){
            TabProc _tabProc = tabProcList.get(i);
            _tabProc.createId();
        }

        // Batch write in one transaction. Duplicate keys end with the last entry in the list.
        tabProcDao.insertOrReplaceInTx(tabProcList);

        return true;
    }

    /**
     * getHDATE
     */
    public String getHDate() throws Exception {
        // Delegates to BasBL. The reservation methods below use this value as the business date
        // that scopes Hno numbering.
        return _basBL.getHDATE();
    }



    /**
     * Returns every reservation of type "0", highest Hno first, with no date or state filter.
     */
    public List<Reservation> getReservations(int num){
        return reservationDao.queryBuilder()
                .where(ReservationDao.Properties.ReservationType.eq("0"))
                .orderDesc(ReservationDao.Properties.Hno)
                .list();
    }


    /**
     * Builds one AND condition from the parts given. ReservationType "0" and the exact state are
     * always required, and each of startDate, endDate and callnum adds a condition only when
     * non-null.
     */
    public List<Reservation> getReservationList(String startDate, String endDate, String state,  String callnum){
        QueryBuilder<Reservation> qb = reservationDao.queryBuilder();
        WhereCondition whereCondition = qb.and(ReservationDao.Properties.ReservationType.eq("0"),
                ReservationDao.Properties.State.eq(state));

        if(startDate != null){
            Log.d(TAG, "sDate:" + startDate);
            // reservation_date is stored in milliseconds. Dividing by 1000 gives Unix seconds,
            // which SQLite turns into a local-time date formatted as eight digits, year, month and
            // day. The comparison is a string comparison, so startDate must be in the same
            // eight-digit form, and the bound is inclusive.
            WhereCondition whereConditionStartTime =
                    new WhereCondition.StringCondition("strftime('%Y%m%d', datetime(reservation_date / 1000, 'unixepoch', 'localtime')) >= ?", startDate);

            whereCondition = qb.and(whereCondition, whereConditionStartTime);
        }

        if(endDate != null){
            Log.d(TAG, "eDate:" + endDate);
            // Inclusive upper bound in the same eight-digit form. Equal start and end values
            // select one local calendar day.
            WhereCondition whereConditionEndTime =
                    new WhereCondition.StringCondition("strftime('%Y%m%d', datetime(reservation_date / 1000, 'unixepoch', 'localtime')) <= ?", endDate);
            whereCondition = qb.and(whereCondition, whereConditionEndTime);
        }

        if(callnum != null) {
            // The pattern wraps the digits in %, so any stored callnum that contains them as a
            // substring matches. A % or _ in the input acts as a LIKE wildcard.
            WhereCondition whereConditionCallnum =
                    ReservationDao.Properties.Callnum.like("%" + callnum +"%");

            whereCondition = qb.and(whereCondition, whereConditionCallnum);
        }

        // Every condition collected above is applied, and results are sorted by Hno descending.
        return qb.where(whereCondition).orderDesc(ReservationDao.Properties.Hno).list();
    }


    public List<Reservation> getWaitList(String callnum){
        QueryBuilder<Reservation> qb = reservationDao.queryBuilder();
        // Wait entries are type "1". Unlike getReservationList, there is no date or state filter.
        WhereCondition whereCondition = ReservationDao.Properties.ReservationType.eq("1");

        if(callnum != null) {
            WhereCondition whereConditionCallnum =
                    ReservationDao.Properties.Callnum.like("%" + callnum +"%");

            whereCondition = qb.and(whereCondition, whereConditionCallnum);
        }

        return qb.where(whereCondition).orderDesc(ReservationDao.Properties.Hno).list();
    }


    /**
     * Substring match on customer name within the given type. A null name is concatenated as the
     * text "null", so it only matches names containing that word.
     */
    public List<Reservation> getReservationsByName(String type, String customerName){
        return reservationDao.queryBuilder()
                .where(ReservationDao.Properties.ReservationType.eq(type), ReservationDao.Properties.CustomerName.like("%" + customerName + "%"))
                .orderDesc(ReservationDao.Properties.Hno)
                .list();
    }

    /**
     * Loads by reservation number and stores the new state. A number with no row makes load return
     * null, and setState then throws NullPointerException.
     */
    public void checkin(String rsvnNo){
        Reservation reservation = reservationDao.load(rsvnNo);
        reservation.setState("8"); // Checked In
        reservation.update();
        // refresh reloads the entity from the database after the update, and resetReservationTabs
        // clears its cached tab list so the next read fetches it again.
        reservation.refresh();
        reservation.resetReservationTabs();
    }


    /**
     * Same flow as checkin with a different state value. The reservation row is kept and only its
     * state changes.
     */
    public void cancel(String rsvnNo){
        Reservation reservation = reservationDao.load(rsvnNo);
        reservation.setState("9"); // Cancelled
        reservation.update();
        reservation.refresh();
        reservation.resetReservationTabs();
    }

    /**
     * Despite the name, no row is removed. The reservation is kept with state "1", so queries that
     * filter on state can leave it out.
     */
    public void delete(String rsvnNo){
        Reservation reservation = reservationDao.load(rsvnNo);
        reservation.setState("1"); // Deleted
        reservation.update();
        reservation.refresh();
        reservation.resetReservationTabs();
    }

    /**
     * Loads by primary key and returns null when there is no row.
     */
    public Reservation getReservation(String rsvnNo){
      return  reservationDao.load(rsvnNo);
    }

    /**
     * Creates a reservation or wait entry numbered within the current business date. Reservations
     * and waits share one Hno sequence for that date, because the lookup below does not filter by
     * type.
     */
    public boolean makeReservation(String type, String customerName, String callNum, int adults, int children, int highchairs, int wheelchairs, Date resvDate, String memo) throws Exception {

        String hdate = getHDate();

        // Finds the entry with the highest Hno for this business date, the entry the new Hno
        // follows.
        Reservation reservation = reservationDao.queryBuilder()
                .where(ReservationDao.Properties.Hdate.eq(hdate))
                .orderDesc(ReservationDao.Properties.Hno)
                .limit(1)
                .unique();

        Reservation newReservation = null;
        // The first entry of a business date starts at START_HNO. Later entries use the previous
        // Hno plus one, for example "57" followed by "58". NumberUtils.toInt returns 0 for a value
        // that cannot be parsed, which gives "1".
        if (reservation == null) {
            newReservation = new Reservation();
            newReservation.setHdate(hdate);
            newReservation.setHno(START_HNO.toString());
            newReservation.createId();

        } else {
            newReservation = new Reservation();
            newReservation.setHdate(hdate);
            newReservation.setHno(String.valueOf((NumberUtils.toInt(reservation.getHno()) + 1)));
            newReservation.createId();
        }

        // New entries start in state "0".
        newReservation.setState("0");
        newReservation.setReservationType(type); // 0:Reservation, 1:Wait
        newReservation.setCustomerName(customerName);
        newReservation.setCallnum(callNum);
        newReservation.setAdults(adults);
        newReservation.setChildren(children);
        newReservation.setHighchairs(highchairs);
        newReservation.setWheelchairs(wheelchairs);
        newReservation.setReservationDate(resvDate);
        newReservation.setMemo(memo);
        newReservation.setModDate(new Date());
        // createId is called again here, after every field is set and just before the insert.
        newReservation.createId();

        Log.d(TAG, newReservation.toString());

        // Plain insert. An existing row with the same key makes this throw out of the method
        // instead of returning false.
        reservationDao.insert(newReservation);

        return true;
    }

    /**
     * Adds a wait entry and returns it. It takes the next Hno like makeReservation and also a
     * per-date wait number counted only among type "1" entries.
     */
    public Reservation makeWait(String type, String customerName, String callNum) throws Exception {
        String hdate = getHDate();

        // Highest Hno of any type for the business date, the base for the new Hno.
        Reservation reservation = reservationDao.queryBuilder()
                .where(ReservationDao.Properties.Hdate.eq(hdate))
                .orderDesc(ReservationDao.Properties.Hno)
                .limit(1)
                .unique();

        // Latest wait entry for the business date, chosen by highest Hno, whose WaitNo the new
        // number follows.
        Reservation lastWaitingNo = reservationDao.queryBuilder()
                .where(ReservationDao.Properties.Hdate.eq(hdate), ReservationDao.Properties.ReservationType.eq("1"))
                .orderDesc(ReservationDao.Properties.Hno)
                .limit(1)
                .unique();

        // The first wait of a business date gets number "1". After that it is the previous WaitNo
        // plus one, for example "3" followed by "4". An unparsable WaitNo counts as 0, giving "1".
        String currentWaitingNo = "1";

        if(lastWaitingNo != null)
            currentWaitingNo = String.valueOf(NumberUtils.toInt(lastWaitingNo.getWaitNo()) +1);

        Reservation newWait = null;
        // Same Hno rule as makeReservation: START_HNO for the first entry of the date, otherwise
        // the highest Hno plus one.
        if (reservation == null) {
            newWait = new Reservation();
            newWait.setHdate(hdate);
            newWait.setHno(START_HNO.toString());
            newWait.createId();
        } else {
            newWait = new Reservation();
            newWait.setHdate(hdate);
            newWait.setHno(String.valueOf((NumberUtils.toInt(reservation.getHno()) + 1)));
            newWait.createId();
        }


        newWait.setWaitNo(currentWaitingNo);
        newWait.setReservationType(type); // 0:Reservation, 1:Wait
        newWait.setCustomerName(customerName);
        newWait.setCallnum(callNum);
        newWait.setModDate(new Date());
        // createId runs again once every field is filled, right before the insert.
        newWait.createId();

        Log.d(TAG, newWait.toString());

        reservationDao.insert(newWait);

        // Returned so the caller can read the assigned wait number and Hno.
        return newWait;
    }

    /**
     * Create Sample Table, Tab Group Data
     * TabGrp, Tab
     */
    public void createSampleData() throws Exception {

        // Create TableImage Files.
        createTableImage();

        // The group, table and info tables are wiped and reseeded in one transaction, so a failure
        // while inserting leaves the previous rows in place. The image copy above runs outside the
        // transaction and is not undone.
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {

                tabGrpDao.deleteAll();
                tabDao.deleteAll();
                tabInfoDao.deleteAll();
                TabGrp _tabGrp = null;
                // Three groups, codes 1001 to 1003, named "1F", "2F" and "3F". Tables below link
                // to these through their third constructor argument.
                _tabGrp = new TabGrp("1001", "1001", "1F", new Integer(1), new Integer(0), new Integer(1), null, new Boolean(false), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabGrpDao.insert(_tabGrp);
                _tabGrp = new TabGrp("1002", "1002", "2F", new Integer(1), new Integer(0), new Integer(1), null, new Boolean(false), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabGrpDao.insert(_tabGrp);
                _tabGrp = new TabGrp("1003", "1003", "3F", new Integer(2), new Integer(0), new Integer(1), null, new Boolean(false), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabGrpDao.insert(_tabGrp);

                // Tables sit on a 4 by 4 grid. x takes 20, 237, 454 and 681, a step of 217, and y
                // takes 20, 175, 330 and 485, a step of 155. _gapPos supplies the first column and
                // the first row.
                int _gapPos = 20;
                Tab _tab = null;
                // Floor one holds tables 1001 to 1016 in group 1001, at TABLE_WIDTH by
                // TABLE_HEIGHT, each with one of the image file names copied by createTableImage.
                _tab = new Tab("1001", "1001", "1001", "T1-1", new Integer(_gapPos), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1002", "1002", "1001", "T1-2", new Integer(237), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1003", "1003", "1001", "T1-3", new Integer(454), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_orange.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1004", "1004", "1001", "T1-4", new Integer(681), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_orange.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1005", "1005", "1001", "T1-5", new Integer(_gapPos), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_purple.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1006", "1006", "1001", "T1-6", new Integer(237), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_purple.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1007", "1007", "1001", "T1-7", new Integer(454), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_round_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1008", "1008", "1001", "T1-8", new Integer(681), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_round_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1009", "1009", "1001", "T1-9", new Integer(_gapPos), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_round_orange.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1010", "1010", "1001", "T1-10", new Integer(237), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_round_orange.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1011", "1011", "1001", "T1-11", new Integer(454), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_round_purple.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1012", "1012", "1001", "T1-12", new Integer(681), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_round_purple.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1013", "1013", "1001", "T1-13", new Integer(_gapPos), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1014", "1014", "1001", "T1-14", new Integer(237), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_purple.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1015", "1015", "1001", "T1-15", new Integer(454), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_orange.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("1016", "1016", "1001", "T1-16", new Integer(681), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH, TableItemView.TABLE_HEIGHT, "tableimg_purple.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);

                // 2nd floor
                _gapPos = 20;
                // Floor two repeats the same grid for tables 2001 to 2016 in group 1002, sized
                // with TABLE_WIDTH2 and TABLE_HEIGHT2, all with the gray image.
                _tab = new Tab("2001", "2001", "1002", "T2-1", new Integer(_gapPos), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2002", "2002", "1002", "T2-2", new Integer(237), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2003", "2003", "1002", "T2-3", new Integer(454), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2004", "2004", "1002", "T2-4", new Integer(681), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2005", "2005", "1002", "T2-5", new Integer(_gapPos), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2006", "2006", "1002", "T2-6", new Integer(237), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2007", "2007", "1002", "T2-7", new Integer(454), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2008", "2008", "1002", "T2-8", new Integer(681), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2009", "2009", "1002", "T2-9", new Integer(_gapPos), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2010", "2010", "1002", "T2-10", new Integer(237), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2011", "2011", "1002", "T2-11", new Integer(454), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2012", "2012", "1002", "T2-12", new Integer(681), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2013", "2013", "1002", "T2-13", new Integer(_gapPos), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2014", "2014", "1002", "T2-14", new Integer(237), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2015", "2015", "1002", "T2-15", new Integer(454), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("2016", "2016", "1002", "T2-16", new Integer(681), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH2, TableItemView.TABLE_HEIGHT2, "tableimg_gray.png", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);

                // 3rd floor
                _gapPos = 20;
                // Floor three uses the same grid for tables 3001 to 3016 in group 1003, sized with
                // the third set of constants, and stores an empty image file name for every table.
                _tab = new Tab("3001", "3001", "1003", "T3-1", new Integer(_gapPos), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3002", "3002", "1003", "T3-2", new Integer(237), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3003", "3003", "1003", "T3-3", new Integer(454), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3004", "3004", "1003", "T3-4", new Integer(681), new Integer(_gapPos), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3005", "3005", "1003", "T3-5", new Integer(_gapPos), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3006", "3006", "1003", "T3-6", new Integer(237), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3007", "3007", "1003", "T3-7", new Integer(454), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3008", "3008", "1003", "T3-8", new Integer(681), new Integer(175), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3009", "3009", "1003", "T3-9", new Integer(_gapPos), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3010", "3010", "1003", "T3-10", new Integer(237), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3011", "3011", "1003", "T3-11", new Integer(454), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3012", "3012", "1003", "T3-12", new Integer(681), new Integer(330), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3013", "3013", "1003", "T3-13", new Integer(_gapPos), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3014", "3014", "1003", "T3-14", new Integer(237), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3015", "3015", "1003", "T3-15", new Integer(454), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);
                _tab = new Tab("3016", "3016", "1003", "T3-16", new Integer(681), new Integer(485), new Boolean(false), TableItemView.TABLE_WIDTH3, TableItemView.TABLE_HEIGHT3, "", DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabDao.insert(_tab);

                //1st floor
                TabInfo _tabInfo = null;
                // One TabInfo per seeded table, keyed by the same table code, so
                // getTabInfoByTabCode finds an entry for each of the 48 tables.
                _tabInfo = new TabInfo("1001", "1001", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1002", "1002", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1003", "1003", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1004", "1004", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1005", "1005", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1006", "1006", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1007", "1007", new Integer(8), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1008", "1008", new Integer(8), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1009", "1009", new Integer(8), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1010", "1010", new Integer(8), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1011", "1011", new Integer(8), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1012", "1012", new Integer(8), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1013", "1013", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1014", "1014", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1015", "1015", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("1016", "1016", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);

                //2nd floor
                _tabInfo = new TabInfo("2001", "2001", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2002", "2002", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2003", "2003", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2004", "2004", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2005", "2005", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2006", "2006", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2007", "2007", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2008", "2008", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2009", "2009", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2010", "2010", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2011", "2011", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2012", "2012", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2013", "2013", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2014", "2014", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2015", "2015", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("2016", "2016", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);

                //3rd floor
                _tabInfo = new TabInfo("3001", "3001", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3002", "3002", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3003", "3003", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3004", "3004", new Integer(4), new Boolean(true), new Boolean(false), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3005", "3005", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3006", "3006", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3007", "3007", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3008", "3008", new Integer(4), new Boolean(true), new Boolean(true), new Boolean(false), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3009", "3009", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3010", "3010", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3011", "3011", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3012", "3012", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(true), new Boolean(false), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3013", "3013", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3014", "3014", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3015", "3015", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);
                _tabInfo = new TabInfo("3016", "3016", new Integer(4), new Boolean(false), new Boolean(false), new Boolean(false), new Boolean(true), Configs.getEmpCode(), DefaultActivity.MOD_DATE, Configs.getEmpCode());
                tabInfoDao.insert(_tabInfo);

                return null;
            }
        });
    }


    /**
     * Copies every file under the table_img asset folder into the app's external files directory,
     * then decodes each copied file into a drawable for the application's image map.
     */
    public void createTableImage() throws Exception {
        InputStream in = null;
        FileOutputStream out = null;
        try {

            // forceMkdir creates the folder, and any missing parents, when absent, and does
            // nothing when it already exists.
            FileUtils.forceMkdir(new File(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/")));

            AssetManager assetManager = mContext.getAssets();

            // Asset names are listed relative to table_img, so the same name serves as both the
            // asset path suffix and the target file name.
            String tables[] = assetManager.list("table_img");
            for (String fileName : tables) {
                in = assetManager.open("table_img/".concat(fileName));
                out = new FileOutputStream(new File(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/").concat(fileName)));

                // Copies in 1024-byte chunks until read returns -1. Each pass overwrites any
                // existing file of the same name.
                byte[] buffer = new byte[1024];

                int read;
                while ((read = in.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, read);
                }

                // Closing inside the loop releases each pair before the next file opens. The
                // finally block only handles the pair left open when an exception stops the loop.
                in.close();
                out.close();
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }

        // Loads from the directory listing, not the asset list, so files that were already in the
        // folder are included too.
        String fileNameList[] = new File(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/")).list();

        Map<String, TableImage> tableImageMap = new HashMap<String, TableImage>();

        for (String s : fileNameList) {
            Resources res = mContext.getResources();
            Bitmap bitmap = BitmapFactory.decodeFile(mContext.getExternalFilesDir(null).getAbsolutePath().concat("/table_img/").concat(s));

            // The text color comes from TableImage.TABLE_TEXT_COLOR_MAP keyed by file name. Files
            // absent from that map use TableItemView.COLOR_DEFAULT_MODE.
            if(TableImage.TABLE_TEXT_COLOR_MAP.containsKey(s)) {
                tableImageMap.put(s, new TableImage(new BitmapDrawable(res, bitmap), TableImage.TABLE_TEXT_COLOR_MAP.get(s).intValue()));
            }
            else {
                tableImageMap.put(s, new TableImage(new BitmapDrawable(res, bitmap), TableItemView.COLOR_DEFAULT_MODE));
            }
        }

        ((DefaultApp)mContext).setTableImageResourceMap(tableImageMap);
    }


    /**
     * Tab Group Insert
     */
    public void insertTabGrpList(List<TabGrp> tabGrpList) throws Exception {
        // A null list is ignored and nothing is written. Existing groups are kept, and only rows
        // with matching keys are replaced.
        if(tabGrpList == null) return;

        // Each group is written separately, not in a shared transaction, so a failure part way
        // leaves the earlier groups stored.
        for (TabGrp _group : tabGrpList) {
            _group.createId();
            tabGrpDao.insertOrReplace(_group);
        }
    }

    /**
     * Table Insert
     */
    public void insertTabList(List<Tab> tabList) throws Exception {
        // Same as insertTabGrpList: null does nothing, and each table is upserted on its own
        // without clearing the table first.
        if(tabList == null) return;

        for (Tab _tab : tabList) {
            _tab.createId();
            tabDao.insertOrReplace(_tab);
        }
    }

    /**
     * Table Info Insert (replaces all existing entries)
     */
    public void insertTabInfoList(List<TabInfo> tabInfoList) throws Exception {
        // Unlike the link, lock and proc loaders, the null check comes before deleteAll, so a null
        // list leaves existing TabInfo rows untouched.
        if(tabInfoList == null) return;

        tabInfoDao.deleteAll();
        // Every entry gets its id and is upserted one by one after the clear. A failure midway
        // leaves the table holding only the entries written so far.
        for (TabInfo _tabInfo : tabInfoList) {
            _tabInfo.createId();
            tabInfoDao.insertOrReplace(_tabInfo);
        }
    }

}
