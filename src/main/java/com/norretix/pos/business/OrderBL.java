/*
 * Reads and writes order records through greenDAO DAOs taken from one shared DaoSession: an OrderH
 * header plus item, set-item, modifier, kitchen memo, commission, package, flex gift, discount,
 * AC, charge, lock and cancel rows tied to it by hdate, hno and pos code. createNewOrderCheck
 * builds an unsaved OrderCheck. saveOrder numbers it through getNewHdateMaster when its header has
 * no id, then in one transaction rewrites the header and items and the items' child rows, then the
 * discounts, tab state and cancel records. voidOrderAll, deleteOrder and joinOrderCheck remove or
 * merge orders inside transactions. The bulk insert* list methods empty their whole table before
 * inserting. One shared instance is used, and getInstance(context, daoSession) must run before the
 * no-arg getInstance, because an instance built without a session has no DAOs.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.EmpPolicy;
import com.norretix.pos.dao.HdateMaster;
import com.norretix.pos.dao.HdateMasterDao;
import com.norretix.pos.dao.ItemPolicy;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDao;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderACDetailDao;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderAddpointDao;
import com.norretix.pos.dao.OrderCharge;
import com.norretix.pos.dao.OrderChargeDao;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderDiscountDao;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderFlexgiftDao;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderItemCommissionDao;
import com.norretix.pos.dao.OrderItemDao;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.OrderItemPackageDao;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderKitchenmemoDao;
import com.norretix.pos.dao.OrderLock;
import com.norretix.pos.dao.OrderLockDao;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.OrderModifierDao;
import com.norretix.pos.dao.OrdercancelItem;
import com.norretix.pos.dao.OrdercancelItemDao;
import com.norretix.pos.dao.TabLock;
import com.norretix.pos.dao.TabLockDao;
import com.norretix.pos.dao.TabProc;
import com.norretix.pos.dao.TabProcDao;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

public class OrderBL extends BaseBL {
    private final String TAG = "OrderBL";
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile OrderBL instance;

    /**
     * Each DAO field is filled only by the two-argument constructor. On an instance made by the
     * no-arg constructor they stay null and every query method fails.
     */
    private HdateMasterDao hdateMasterDao;
    private OrderHDao orderHDao;
    private OrderItemDao orderItemDao;
    private OrderModifierDao orderModifierDao;
    private OrderKitchenmemoDao orderKitchenmemoDao;
    private OrderItemCommissionDao orderItemCommissionDao;
    private OrderChargeDao orderChargeDao;
    private OrderLockDao orderLockDao;
    private TabLockDao tabLockDao;
    private OrderACDao orderACDao;
    private OrderACDetailDao orderACDetailDao;
    private OrderDiscountDao orderDiscountDao;
    private OrdercancelItemDao ordercancelItemDao;
    private TabProcDao tabProcDao;
    private OrderItemPackageDao orderItemPackageDao;
    private OrderFlexgiftDao orderFlexgiftDao;
    private OrderAddpointDao orderAddpointDao;

    /**
     * Collaborator singletons are fetched once at construction. basBL supplies the current hdate,
     * itemBL and employeeBL supply commission policies, customerBL stores linked customers, and
     * orderFilnizerBL is used only by finalizeOrderH.
     */
    private BasBL basBL;
    private ItemBL itemBL;
    private EmployeeBL employeeBL;
    private OrderFinalizerBL orderFilnizerBL;
    private CustomerBL customerBL;
    

    /**
     * Leaves every field declared in this class null.
     */
    private OrderBL() {
    }

    /**
     * Wires all DAO fields from the given session and looks up the collaborator singletons. It is
     * reached only through getInstance(context, daoSession) while no instance exists.
     */
    private OrderBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        this.hdateMasterDao = daoSession.getHdateMasterDao();
        this.orderHDao = daoSession.getOrderHDao();
        this.orderItemDao = daoSession.getOrderItemDao();
        this.orderModifierDao = daoSession.getOrderModifierDao();
        this.orderKitchenmemoDao = daoSession.getOrderKitchenmemoDao();
        this.orderItemCommissionDao = daoSession.getOrderItemCommissionDao();
        this.orderChargeDao = daoSession.getOrderChargeDao();
        this.orderLockDao = daoSession.getOrderLockDao();
        this.tabLockDao = daoSession.getTabLockDao();
        this.orderACDao = daoSession.getOrderACDao();
        this.orderACDetailDao = daoSession.getOrderACDetailDao();
        this.orderDiscountDao = daoSession.getOrderDiscountDao();
        this.ordercancelItemDao = daoSession.getOrdercancelItemDao();
        this.tabProcDao = daoSession.getTabProcDao();
        this.orderItemPackageDao = daoSession.getOrderItemPackageDao();
        this.orderFlexgiftDao = daoSession.getOrderFlexgiftDao();
        this.orderAddpointDao = daoSession.getOrderAddpointDao();
        this.basBL = BasBL.getInstance();
        this.itemBL = ItemBL.getInstance();
        this.employeeBL = EmployeeBL.getInstance();
        this.orderFilnizerBL =OrderFinalizerBL.getInstance();
        this.customerBL = CustomerBL.getInstance();

    }

    /**
     * Whichever getInstance overload runs first fixes the shared instance for the life of the
     * process. If this overload wins, the instance has no DAOs, and a later call with a session
     * still returns that same instance.
     */
    public static OrderBL getInstance() {
        if (instance == null) {
            synchronized (OrderBL.class) {
                if (instance == null) {
                    instance = new OrderBL();
                }
            }
        }
        return instance;
    }

    /**
     * The context and session are used only when no instance exists yet. Once one is built, later
     * arguments are ignored.
     */
    public static OrderBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null) {
            synchronized (OrderBL.class) {
                if (instance == null) {
                    instance = new OrderBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    /*
    주문 Master를 생성 합니다.

    @return HdateMaster
    @throws Exception
     */
    public HdateMaster getNewHdateMaster() throws Exception {
        // The query casts hno to an integer so the highest number comes first numerically: "10"
        // sorts above "9", which a text sort would not do. Only the top row is used.
        String currentHdate = basBL.getHDATE();
        List<HdateMaster> list = this.hdateMasterDao.queryRaw("where hdate = ? order by cast(hno as integer) desc",currentHdate);
        HdateMaster hdateMaster = list.size() == 0 ? null : list.get(0);
        // With no master row for today's hdate, numbering starts at START_HNO. Otherwise the
        // loaded top row is reused: for example a highest hno of "41" becomes "42". In both
        // branches createId runs only after hdate and hno are set.
        if (hdateMaster == null) {
            hdateMaster = new HdateMaster(currentHdate + START_HNO.toString());
            hdateMaster.setHdate(currentHdate);
            hdateMaster.setHno(START_HNO.toString());
            hdateMaster.createId();
        } else {
            Integer hno = Integer.parseInt(hdateMaster.getHno());
            hno = hno + 1;
            hdateMaster.setHno(hno.toString());
            hdateMaster.createId();
        }
        // A plain insert, not insertOrReplace, so a row that already has the new key makes it
        // throw rather than overwrite an earlier order number.
        hdateMasterDao.insert(hdateMaster);
        return hdateMaster;
    }

    /**
     * Works out the same next id that getNewHdateMaster would produce, but inserts nothing. Two
     * calls with no order saved in between therefore return the same id. The pos code is appended
     * after an underscore, giving "<id>_<posCode>".
     */
    public String getNewHdateMasterIdForCoupon() throws Exception {
        String currentHdate = basBL.getHDATE();
        List<HdateMaster> list = this.hdateMasterDao.queryRaw("where hdate = ? order by cast(hno as integer) desc",currentHdate);
        HdateMaster hdateMaster = list.size() == 0 ? null : list.get(0);
        String id;
        if (hdateMaster == null) {
            hdateMaster = new HdateMaster(currentHdate + START_HNO.toString());
            hdateMaster.setHdate(currentHdate);
            hdateMaster.setHno(START_HNO.toString());
            hdateMaster.createId();
            id = hdateMaster.get_id();
        } else {
            // This fresh object gets the hdate and the next hno before createId, as in the branch
            // above.
            HdateMaster _hdateMaster = new HdateMaster();
            _hdateMaster.setHdate(currentHdate);
            int hno = Integer.parseInt(hdateMaster.getHno().toString());
            _hdateMaster.setHno(String.valueOf(hno + 1));
            _hdateMaster.createId();
            id = _hdateMaster.get_id();
        }
        return id + "_" + Configs.getPosCode();
    }

    /*
   주문의 Master 테이블인 OrderH를 가져 옵니다.

   @param hDate 주문 일자
   @param hNo 주문 번호
   @param posCode 포스코드.
   @return OrderH
   @throws Exception
    */
    public OrderH getOrderH(String hDate, String hNo, String posCode) throws Exception {
        // unique() returns null when no header matches and throws when more than one does.
        OrderH orderH = this.orderHDao.queryBuilder().where(
                OrderHDao.Properties.Hdate.eq(hDate),
                OrderHDao.Properties.Hno.eq(hNo),
                OrderHDao.Properties.PosCode.eq(posCode)).unique();
        return orderH;
    }

    /**
     * Returns every header of the given hdate, held or not and for any pos code, oldest RegDate
     * first.
     */
    public List<OrderH> salonGetOrderH(String hDate) throws Exception {
        List<OrderH> orderHList = this.orderHDao.queryBuilder().where(
                OrderHDao.Properties.Hdate.eq(hDate)).orderAsc(OrderHDao.Properties.RegDate).list();
        return orderHList;
    }

    /*
    Like 검색으로 영수증을 가져 온다

    @param receiptNum 영수증 번호(일부)
    @return List<OrderH>
    @throws Exception
     */
    public List<OrderH> getOrderHListByLikeReceiptNum(String receiptNum) throws Exception {
        // The text is wrapped in % so it matches anywhere inside hdate followed by hno. For
        // example "0012" matches any header whose concatenated hdate and hno contain those four
        // characters.
        String likeString = "%" + receiptNum + "%";
        // Headers whose BUSI_SECTION is 'BS105' are excluded. Under SQL NOT IN, a header whose
        // BUSI_SECTION is NULL also fails the test and is left out.
        String where = "where HDATE||HNO like ? and BUSI_SECTION NOT IN ('BS105')";

        List<OrderH> orderHList = this.orderHDao.queryRaw(where, likeString);

        return orderHList;
    }

    /*
    주문의 Master 테이블인 OrderH를 가져 옵니다.

    @param orderHId OrderHId
    @return OrderH
    @throws Exception
     */
    public OrderH getOrderHById(String orderHId) throws Exception {
        // Returns null when no header has this id.
        OrderH orderH = this.orderHDao.load(orderHId);
        return orderH;
    }

    /*
    해당 테이블에 주문이 있는지 여부를 확인 합니다.

    @param tabCode 테이블 코드
    @return List<OrderH>
    @exception Exception
    */

    public List<OrderH> getOrderHByTabCode(String tabCode) throws Exception {
        // Returns all headers on the tab regardless of hold state. deleteOrder and voidOrderAll
        // check whether the list size is 1 to decide if the order being removed is the tab's last.
        List<OrderH> orderHList = this.orderHDao.queryBuilder().where(OrderHDao.Properties.TabCode.eq(tabCode)).list();
        return orderHList;
    }

    /*
    주문의 Master 테이블인 OrderH를 모두 가져 옵니다.

    @return List<OrderH>
    @throws Exception
     */
    public List<OrderH> getOrderHList() throws Exception {
        // Returns every header with no filter and no ordering.
        List<OrderH> orderHList = this.orderHDao.queryBuilder().list();
        return orderHList;
    }

    /*
    영수증 리스트를 가져 옵니다 (Hold 제외)

    @param queryDetail 검색 조건
    @return List<OrderH>
    @throws Exception
     */
    public List<OrderH> getOrderListByConditions(String queryDetail) throws Exception {
        // queryDetail is appended as raw SQL text, not a bound parameter. It must therefore start
        // with its own connector such as "and ...", and it may carry an order by clause. The hold
        // filter accepts HOLD_FLAG NULL or 0, which matches both unHoldOrderCheck (null) and
        // saveOrder with isHold false.
        String queryString = "where ( HOLD_FLAG IS NULL OR HOLD_FLAG = 0 ) ".concat(queryDetail);
        List<OrderH> orderHList = this.orderHDao.queryRaw(queryString);
        return orderHList;
    }

    public List<OrderH> getOrderListByConditions(String orderHid, String queryDetail) throws Exception {
        // Besides the hold filter, this excludes the given header and any header whose hdate||hno
        // already appears in Order_AC.
        String queryString = "where ( HOLD_FLAG IS NULL OR HOLD_FLAG = 0 ) and _id != ? " + "and hdate || hno not in (select hdate || hno from Order_AC ) ".concat(queryDetail);
        // String.valueOf turns a null id into the text "null", so a null argument excludes only a
        // header whose id is literally that text.
        List<OrderH> orderHList = this.orderHDao.queryRaw(queryString, String.valueOf(orderHid));
        return orderHList;
    }

    /*
    HoldFlag가 True인 OrderH를 가져 옵니다.
    @param whereCondition
    @return List<OrderH>
    @throws Exception
     */
    public List<OrderH> getHoldOrderListByConditions(WhereCondition whereCondition) throws Exception {
        // A null condition is replaced by "_id is not null", which every stored header meets, so
        // where() always receives three conditions.
        whereCondition = whereCondition == null ? OrderHDao.Properties._id.isNotNull() : whereCondition;
        // Both isNotNull and eq(true) are required, so headers whose HoldFlag is null or false are
        // not returned. Results are ordered by RegDate, oldest first.
        List<OrderH> orderHList = this.orderHDao.queryBuilder().where(
                OrderHDao.Properties.HoldFlag.isNotNull(),
                OrderHDao.Properties.HoldFlag.eq(true),
                whereCondition).orderAsc(OrderHDao.Properties.RegDate).list();
        return orderHList;
    }

    /*
    HoldTime이 셋팅 되어 있고 현재시간이 HoldTime보다 큰 Hold 되어 있는 OrderItem를 가져 옵니다.
    @return List<OrderCheck>
    @throws Exception
     */
    public List<OrderCheck> getHoldOrderItemList() throws Exception {
        // Collects items whose Holdtime is set and not later than now, and groups them by the
        // header they belong to. Each group becomes an OrderCheck that holds only those due items,
        // not the header's other items.
        List<OrderCheck> orderCheckList = new ArrayList<>();

        List<OrderItem> orderItemList = this.orderItemDao.queryBuilder().where(
                OrderItemDao.Properties.Holdtime.isNotNull(),
                OrderItemDao.Properties.Holdtime.le(new Date())).list();
        List<String> orderHIdList = new ArrayList<>();
        Map<String, List<OrderItem>> holdOrderItemListMap = new HashMap<>();
        for (OrderItem orderItem : orderItemList) {
            // This throwaway header exists only to derive, through createId, the header id
            // matching the item's hdate, hno and pos code. It is never saved.
            OrderH tmpOrderH = new OrderH();
            tmpOrderH.setHdate(orderItem.getHdate());
            tmpOrderH.setHno(orderItem.getHno());
            tmpOrderH.setPosCode(orderItem.getPosCode());
            tmpOrderH.createId();
            orderHIdList.add(tmpOrderH.get_id());
            // The first due item of a header starts a new list in the map. Later items of the same
            // header are appended to it.
            if(holdOrderItemListMap.get(tmpOrderH.get_id()) != null){
                List<OrderItem> tmpOrderItemList = holdOrderItemListMap.get(tmpOrderH.get_id());
                tmpOrderItemList.add(orderItem);
                holdOrderItemListMap.put(tmpOrderH.get_id(), tmpOrderItemList);
            }else {
                List<OrderItem> tmpOrderItemList = new ArrayList<>();
                tmpOrderItemList.add(orderItem);
                holdOrderItemListMap.put(tmpOrderH.get_id(), tmpOrderItemList);
            }
        }

        // All headers are fetched with one IN query. The id list may hold duplicates when a header
        // has several due items, which IN tolerates. A computed id with no stored header yields no
        // OrderCheck.
        List<OrderH> tmpOrderHList = this.orderHDao.queryBuilder().where(OrderHDao.Properties._id.in(orderHIdList)).list();
        for (OrderH orderH : tmpOrderHList) {
            OrderCheck orderCheck = new OrderCheck(orderH);
            orderCheck.arrangeOrderItemList(holdOrderItemListMap.get(orderH.get_id()));
            orderCheckList.add(orderCheck);
        }
        return orderCheckList;
    }

    /*
        Hold 해제된 OrderCheck의 Hold 를 해제 합니다.
        @param orderH
        @throws Exception
         */
    public void unHoldOrderCheck(OrderH orderH) throws Exception {
        // A null header is ignored. HoldFlag is cleared to null rather than false, which moves the
        // header out of getHoldOrderListByConditions and into getOrderListByConditions.
        if (orderH != null) {
            orderH.setHoldFlag(null);
            this.orderHDao.update(orderH);
            Log.d(TAG, "OrderH Update Done . get id = " + orderH.get_id());
        }
    }

    /*
    새 주문 데이터에 대한 OrderCheck 객체를 만듭니다.
    @tabCode 테이블 코드
    @busiSection 판매방식
    @return OrderCheck
    @throws Exception
     */
    public OrderCheck createNewOrderCheck(String tabCode, String busiSection) throws Exception {
        // Builds an OrderCheck whose header has no id, so the first saveOrder call assigns it a
        // new hdate and hno. The customer count starts at 1, and both the order and serving
        // employee are the current Configs employee. Nothing is written to the database.
        OrderCheck orderCheck = new OrderCheck();

        OrderH orderH = new OrderH();
        orderH.setTabCode(tabCode);
        orderH.setCustomercnt(1);
        orderH.setOrderEmp(Configs.getEmpCode());
        orderH.setServingEmp(Configs.getEmpCode());

        orderCheck.setOrderH(orderH);
        orderCheck.setBusiSection(busiSection);

        return orderCheck;
    }

    /*
    OrderHId를 이용해서 OrderCheck 객체를 가져 옵니다.
    @OrderHId
    @return OrderCheck
    @throws Exception
     */
    public OrderCheck getOrderByOrderHId(String orderHId) throws Exception {
        // refresh re-reads the header's columns from the table, so a copy held in the session does
        // not show stale values. The null guard is needed because refresh cannot run on a missing
        // row. A missing header returns null.
        OrderH orderH = this.orderHDao.load(orderHId);
        if(orderH != null)
        this.orderHDao.refresh(orderH);
        if (orderH == null) {
            return null;
        } else {
            OrderCheck orderCheck = new OrderCheck(orderH);
            orderCheck.setCurrentOrderItemList();
            return orderCheck;
        }
    }

    /*
    OrderCheck List를 주문 테이블에 저장을 합니다.
    @throws Exception
     */
    public void saveOrderByOrderCheckList(final List<OrderCheck> orderCheckList) throws Exception {
        // Saves every check in one transaction. saveOrder opens its own callInTx, which runs
        // nested inside this one, so an exception on any check rolls back all of them.
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                for (OrderCheck orderCheck : orderCheckList) {
                    // Each header is copied and its id cleared so that saveOrder treats it as a
                    // brand-new order and draws a fresh hdate and hno. The current item list is
                    // emptied, which leaves only the check's new items to be written under that
                    // number, and calcOrder runs before the save.
                    OrderH orderH = orderCheck.getOrderH().copy();
                    orderH.set_id(null);
                    orderH.resetOrderItems(); // the copy shares the source's cached rows, which saveOrder would delete
                    orderCheck.setOrderH(orderH);
                    orderCheck.setCurrentOrderItem(new ArrayList<OrderItem>());
                    orderCheck.calcOrder();
                    saveOrder(orderCheck, false);
                }
                return null;
            }
        });

    }

    /*
    OrderCheck 객체를 주문으로 입력 합니다.
    @param orderCheck
    @param isHold
    @return OrderCheck
    @throws Exception
     */
    public OrderCheck saveOrder(OrderCheck orderCheck, boolean isHold) throws Exception {
        // modDate is taken once, before the transaction. The header, and every item that has no
        // ModDate yet, therefore share one timestamp.
        final OrderCheck finalOrderCheck = orderCheck;
        final Date modDate = new Date();

        // Only a header without an id gets a new number from getNewHdateMaster. An order saved
        // before keeps its hdate and hno.
        if (orderCheck.getOrderH().get_id() == null) {
            HdateMaster hdateMaster = getNewHdateMaster();
            orderCheck.addHdateToOrder(hdateMaster);
        }

        OrderH orderH = orderCheck.getOrderH();
        orderH.setBusiSection(orderCheck.getBusiSection());
        // RegDate is set only on the first save, while ModDate is overwritten on every save inside
        // the transaction.
        if(orderH.getRegDate() == null){
            orderH.setRegDate(modDate);
        }
        orderCheck.setOrderH(orderH);

        // Current items come first, then new items. Each item's position in this combined list
        // becomes its Sno below: 0, 1, 2 and so on.
        final List<OrderItem> orderItemList = new ArrayList<OrderItem>() ;
        orderItemList.addAll(orderCheck.getCurrentOrderItemList());
        orderItemList.addAll(orderCheck.getNewOrderItemList());



        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {

                // The header id is built inside the transaction, after addHdateToOrder has
                // supplied the number. insertOrReplace then writes the header, with HoldFlag set
                // to isHold (true for held, false otherwise).
                finalOrderCheck.getOrderH().createId();
                OrderH _orderH = finalOrderCheck.getOrderH();
                _orderH.setModDate(modDate);
                _orderH.setHoldFlag(isHold);
                orderHDao.insertOrReplace(_orderH);
                // A selected customer is linked to the order by hdate + hno + pos code joined as
                // text, with link type "0". For example hdate "H", hno "12" and pos code "03" give
                // "H1203".
                CloudCustomerTemp cloudCustomerTemp = finalOrderCheck.getOrderH().getSelectedOrderCustomer();
                if(cloudCustomerTemp != null){
                    String linkCode = _orderH.getHdate().concat(_orderH.getHno()).concat(_orderH.getPosCode());
                    Log.d(TAG, "linkCode : orderHId ---- " + linkCode + " : " + _orderH.get_id());
                    cloudCustomerTemp.setLinkCode(linkCode);
                    cloudCustomerTemp.setLinkType("0");
                    customerBL.insertCloudCustomerTemp(cloudCustomerTemp);
                }

                // When the check now holds fewer current items than are stored for the header,
                // every stored item row is deleted before the reinsert, so an item removed from
                // the check does not stay behind. A failed refresh is only logged, and deletion
                // goes ahead. Otherwise no item row is deleted here, and the inserts below rely on
                // insertOrReplace.
                List<OrderItem> dbOrderItemList = _orderH.getOrderItems();
                List<OrderItem> currOrderItemList = finalOrderCheck.getCurrentOrderItemList();
                int currListSize = currOrderItemList.size();
                int dbListSize = dbOrderItemList.size();
                if(currListSize < dbListSize){
                    for(OrderItem _orderItem : dbOrderItemList){
                        if(_orderItem.get_id()!=null){
                            try {
                                _orderItem.refresh();
                            }catch (Exception e){
                                LogHelper.exception(e);
                            }
                            orderItemDao.deleteByKey(_orderItem.get_id());
                        }
                    }
                }

                Integer orderItemIdx = 0;
                Map<Integer, Integer> oldSnoMap = new HashMap<>();
                for(OrderItem orderItem : orderItemList){
                    if(orderItem.getCancelSno() == null && orderItem.getSno() !=-1){
                        oldSnoMap.put(orderItem.getSno(), orderItemIdx);
                    }
                    orderItemIdx++;
                }

                // Before rewriting, stored kitchen memos matching each memo's current hdate, hno,
                // pos code, Sno and SetitemSno are deleted, using the keys the memos carry before
                // items are renumbered. A failed lookup or delete is only logged, and the save
                // continues.
                for(OrderKitchenmemo orderKitchenmemo : finalOrderCheck.getOrderKitchenMemoList()){
                    if (orderKitchenmemo != null) {
                        List<OrderKitchenmemo> OrderKitchenmemoTempList = null;
                        try {
                            OrderKitchenmemoTempList = orderKitchenmemoDao._queryOrderItem_OrderKitchenmemos(
                                    orderKitchenmemo.getHdate(),
                                    orderKitchenmemo.getHno(),
                                    orderKitchenmemo.getPosCode(),
                                    orderKitchenmemo.getSno(),
                                    orderKitchenmemo.getSetitemSno()
                            );
                        } catch (Exception e) {
                            LogHelper.exception(e);
                        }
                        if(OrderKitchenmemoTempList != null){
                            for (OrderKitchenmemo orderKitchenmemoTemp : OrderKitchenmemoTempList){
                                if (orderKitchenmemoTemp != null && orderKitchenmemoTemp.get_id() != null && !orderKitchenmemoTemp.get_id().isEmpty()) {
                                    try {
                                        orderKitchenmemoDao.deleteByKey(orderKitchenmemoTemp.get_id());
                                    } catch (Exception e) {
                                        LogHelper.exception(e);
                                    }
                                }
                            }
                        }
                     }
                }

                Integer orderItemSno = 0;
                
                List<OrderItem> cancelOrderItemList =new ArrayList<OrderItem>();
                // OrderItem insert

                for (OrderItem orderItem : orderItemList) {
                    
                    // The item takes the header's key fields and its new Sno before createId, so
                    // its id is built from the final values.
                    orderItem.setHdate(_orderH.getHdate());
                    orderItem.setHno(_orderH.getHno());
                    orderItem.setPosCode(_orderH.getPosCode());
                    orderItem.setSno(orderItemSno);
                    orderItem.createId();

                    ++orderItemSno;
                    // A cancel row's CancelSno is translated through oldSnoMap. Continuing the
                    // example, CancelSno 3 becomes 1. A CancelSno missing from the map becomes
                    // null, because Map.get returns null.
                    if(orderItem.getCancelSno() != null){
                        orderItem.setCancelSno(oldSnoMap.get(orderItem.getCancelSno()));
                    }

                    orderItem.setModEmp(Configs.getEmpCode());
                    // On a top-level item row, Setitemcode is always set to the item's own code.
                    // Set-menu rows below take theirs from the set-menu entry.
                    orderItem.setSetitemcode(orderItem.getItemCode());
                    if(orderItem.getModDate() == null){
                        orderItem.setModDate(modDate);
                    }


                    orderItemDao.insertOrReplace(orderItem);

                    // A negative-quantity row with a CancelSno queues a copy renumbered to the
                    // cancelled item's new Sno. insertOrdercancelItem later records it with its
                    // signs flipped: qty -2 and amt -10 become 2 and 10 under that Sno.
                    if(orderItem.getQty() < 0 && orderItem.getCancelSno() != null){
                        OrderItem parentOrderItem = orderItem.copy();
                        parentOrderItem.setSno(orderItem.getCancelSno());
                        parentOrderItem.createId();
                        cancelOrderItemList.add(parentOrderItem);
                    }

                    // OrderItem(setitem) insert
                    List<SetmenuOrderItem> setmenuOrderItemList = orderItem.getSetmenuOrderItemList();
                    // Each set-menu entry becomes its own row in the item table. It shares the
                    // parent's hdate, hno, pos code and Sno and is told apart by SetitemSno.
                    for (SetmenuOrderItem _setmenuOrderItem : setmenuOrderItemList) {
                        OrderItem _orderSetitem = new OrderItem();
                        _orderSetitem.setHdate(orderItem.getHdate());
                        _orderSetitem.setHno(orderItem.getHno());
                        _orderSetitem.setPosCode(orderItem.getPosCode());
                        _orderSetitem.setSno(orderItem.getSno());
                        _orderSetitem.setSetitemSno(_setmenuOrderItem.getSetitemSno());
                        _orderSetitem.setItemCode(_setmenuOrderItem.getItemCode());
                        _orderSetitem.setSetitemcode(_setmenuOrderItem.getSetitemcode());
                        _orderSetitem.setQty(_setmenuOrderItem.getQty());
                        _orderSetitem.setPrice(_setmenuOrderItem.getPrice());
                        _orderSetitem.setModDate(_setmenuOrderItem.getModDate());
                        _orderSetitem.setModEmp(_setmenuOrderItem.getModEmp());

                        _orderSetitem.createId();
                        orderItemDao.insertOrReplace(_orderSetitem);
                    }

                    // OrderItem(Modifier) insert
                    List<OrderModifier> orderModifierItemList = orderItem.getModifiermenuOrderItemList();
                    // Modifiers are numbered by Tno from 0 within each item and carry the item's
                    // Sno and SetitemSno.
                    int tno = 0;
                    for (OrderModifier orderModifier : orderModifierItemList) {
                        orderModifier.setHdate(orderItem.getHdate());
                        orderModifier.setHno(orderItem.getHno());
                        orderModifier.setPosCode(orderItem.getPosCode());
                        orderModifier.setSno(orderItem.getSno());
                        orderModifier.setSetitemSno(orderItem.getSetitemSno());
                        orderModifier.setTno(tno++);
                        orderModifier.createId();
                        orderModifierDao.insertOrReplace(orderModifier);
                    }



                    // OrderItem(OrderKitchenmemo) insert
                    List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
                    Log.d(TAG, "orderKitchenmemoList ::: " + orderKitchenmemoList.size());
                    // Kitchen memos are numbered by their own Tno counter from 0 within each item.
                    // Their stored copies were cleared in the loop before the item inserts.
                    int kitchenTno = 0;
                    for (OrderKitchenmemo orderKitchenmemo : orderKitchenmemoList) {
                        orderKitchenmemo.setHdate(orderItem.getHdate());
                        orderKitchenmemo.setHno(orderItem.getHno());
                        orderKitchenmemo.setPosCode(orderItem.getPosCode());
                        orderKitchenmemo.setSno(orderItem.getSno());
                        orderKitchenmemo.setSetitemSno(orderItem.getSetitemSno());
                        orderKitchenmemo.setTno(kitchenTno++);
                        orderKitchenmemo.createId();
                        orderKitchenmemoDao.insertOrReplace(orderKitchenmemo);
                    }

                    // OrderItem(OrderItemCommission) insert
                    List<OrderItemCommission> orderItemCommissions = orderItem.getOrderItemCommissionList();
                    // Commission rows that already have an id are deleted first, because the
                    // item's Sno may have changed and each commission gets a new id built from the
                    // new Sno below.
                    if(orderItemCommissions != null && orderItemCommissions.size() > 0){
                        for(OrderItemCommission commission : orderItemCommissions){
                            if(commission.get_id() != null){
                                orderItemCommissionDao.deleteByKey(commission.get_id());
                            }
                        }
                    }
                    List<OrderItemCommission> orderItemCommissionList = orderItem.getOrderItemCommissionList();
                    int seq = 0;
                    for (OrderItemCommission orderItemCommission : orderItemCommissionList) {

                        orderItemCommission.setHdate(orderItem.getHdate());
                        orderItemCommission.setHno(orderItem.getHno());
                        orderItemCommission.setPosCode(orderItem.getPosCode());
                        orderItemCommission.setSno(orderItem.getSno());
                        orderItemCommission.setSetitemSno(orderItem.getSetitemSno());
                        orderItemCommission.setSeq(seq++);
                        orderItemCommission.createId();
                        // The commission type comes from the item's policy. For type "2" the
                        // charge starts as the policy's fixed amount; a rate above 0 replaces it
                        // with price × rate × 0.01 from orderItem.getPrice() alone; and a max
                        // above 0 caps it. Example: price 40 at rate 15 gives 6.0, cut to 5 when
                        // max is 5. Without a policy the row is saved with no type or amounts.
                        ItemPolicy itemPolicy = itemBL.getItemPolicyByItemCode(orderItem.getItemCode());
                        if(itemPolicy != null){
                            orderItemCommission.setCommissionType(itemPolicy.getCommissionType());
                            if(itemPolicy.getCommissionType().equals("2")){
                                Double commissionChargeAmount = itemPolicy.getCommissionAmount();
                                if(itemPolicy.getCommissionRate() != null && itemPolicy.getCommissionRate() > 0){
                                    commissionChargeAmount = new MonetaryCalculator(orderItem.getPrice()).multiply(itemPolicy.getCommissionRate()).multiply(0.01).getValue();
                                }
                                commissionChargeAmount = itemPolicy.getCommissionMaxAmount() != null && itemPolicy.getCommissionMaxAmount() > 0 && commissionChargeAmount > itemPolicy.getCommissionMaxAmount() ? itemPolicy.getCommissionMaxAmount() : commissionChargeAmount;
                                orderItemCommission.setCommissionRate(itemPolicy.getCommissionRate());
                                orderItemCommission.setCommissionAmount(itemPolicy.getCommissionAmount());
                                orderItemCommission.setCommissionChargeAmount(commissionChargeAmount);
                            }else if(itemPolicy.getCommissionType().equals("1")){
                                // For type "1" the same formula uses the commission employee's
                                // policy, but only when that policy's CommissionFlag is true.
                                // Otherwise the row keeps type "1" with no computed amounts.
                                EmpPolicy empPolicy = employeeBL.getEmpPolicyByEmpCode(orderItemCommission.getEmpCode());
                                if(empPolicy != null){
                                    if(empPolicy.getCommissionFlag() != null && empPolicy.getCommissionFlag()){
                                        Double commissionChargeAmount = empPolicy.getCommissionAmount();
                                        if(empPolicy.getCommissionRate() != null && empPolicy.getCommissionRate() > 0){
                                            commissionChargeAmount = new MonetaryCalculator(orderItem.getPrice()).multiply(empPolicy.getCommissionRate()).multiply(0.01).getValue();
                                        }
                                        commissionChargeAmount = empPolicy.getCommissionMaxAmount() != null && empPolicy.getCommissionMaxAmount() > 0 && commissionChargeAmount > empPolicy.getCommissionMaxAmount() ? empPolicy.getCommissionMaxAmount() : commissionChargeAmount;
                                        orderItemCommission.setCommissionRate(empPolicy.getCommissionRate());
                                        orderItemCommission.setCommissionAmount(empPolicy.getCommissionAmount());
                                        orderItemCommission.setCommissionChargeAmount(commissionChargeAmount);
                                    }
                                }
                            }
                        }
                        orderItemCommissionDao.insertOrReplace(orderItemCommission);
                    }

                    //OrderItem(OrderItemPackage) insert
                    OrderItemPackage orderItemPackage = orderItem.getUsedOrderItemPackage();
                    // A package not flagged IsDelete is stamped with the item's key and upserted.
                    // A flagged one is deleted instead.
                    if(orderItemPackage != null){
                        if(!orderItemPackage.getIsDelete()) {
                            orderItemPackage.setHdate(orderItem.getHdate());
                            orderItemPackage.setHno(orderItem.getHno());
                            orderItemPackage.setPosCode(orderItem.getPosCode());
                            orderItemPackage.setSno(orderItem.getSno());
                            orderItemPackage.setSetitemSno(orderItem.getSetitemSno());
                            orderItemPackage.createId();
                            orderItemPackageDao.insertOrReplace(orderItemPackage);
                        }else{
                            orderItemPackageDao.delete(orderItemPackage);
                        }
                    }

                    //order item add in free
                    OrderFlexgift orderFlexgift = orderItem.getOrderFlexgift();
                    // A flex gift is stamped with the item's key and upserted. This method never
                    // deletes one.
                    if(orderFlexgift != null){
                        orderFlexgift.setHdate(orderItem.getHdate());
                        orderFlexgift.setHno(orderItem.getHno());
                        orderFlexgift.setPosCode(orderItem.getPosCode());
                        orderFlexgift.setSno(orderItem.getSno());
                        orderFlexgift.setSetitemSno(orderItem.getSetitemSno());
                        orderFlexgift.createId();
                        orderFlexgiftDao.insertOrReplace(orderFlexgift);
                    }
                }
                    
                // A discount with an amount above 0 is stamped with the header key and Sno 0, then
                // upserted. One with a null, zero or negative amount has its id rebuilt from the
                // key fields it already carries, and that row is deleted.
                List<OrderDiscount> orderDiscounts = finalOrderCheck.getOrderDiscounts();
                for(OrderDiscount orderDiscount: orderDiscounts){
                    Log.d(TAG, orderDiscount.toString());
                    if(orderDiscount.getAmt()!=null && orderDiscount.getAmt()>0){
                        orderDiscount.setHdate(_orderH.getHdate());
                        orderDiscount.setHno(_orderH.getHno());
                        orderDiscount.setPosCode(_orderH.getPosCode());
                        orderDiscount.setSno(0);
                        orderDiscount.createId();
                        orderDiscountDao.insertOrReplace(orderDiscount);
                    }else{
                        orderDiscount.createId();
                        Log.d(TAG, "orderDiscount :: " + orderDiscount);
                        orderDiscountDao.deleteByKey(orderDiscount.get_id());
                    }
                }

                // An order on a tab writes a TabProc row in ORDER_COMPLETE_STATE, with the tab
                // code passed as both of the first two constructor arguments.
                String tabCode = finalOrderCheck.getOrderH().getTabCode();
                if(tabCode != null)
                {
                    TabProc tabProc = new TabProc(tabCode, tabCode,  Integer.valueOf(TabProc.ORDER_COMPLETE_STATE), null);
                    tabProcDao.insertOrReplace(tabProc);
                }

                insertOrdercancelItem(cancelOrderItemList, false);

                return null;
            }
        });
        // Returns the same OrderCheck, whose header now has an id and whose items carry their new
        // Snos.
        return orderCheck;
    }


    /*
    주문 전체를 취소(Void) 합니다.
    @param checkNo OrderHId
    @throws Exception
     */
    public void voidOrderAll(final String checkNo) throws Exception {
        // In one transaction, deletes the items with their commission rows, the discounts, and the
        // AC rows with their details, writes cancel records for the items, removes the tab state
        // if this is the tab's last order, and deletes the header. A missing header makes the call
        // fail.
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                OrderH _orderH = orderHDao.load(checkNo);
                // This list is captured before any row is deleted. insertOrdercancelItem later
                // reads these in-memory items after their rows are gone.
                List<OrderItem> orderItems = _orderH.getOrderItems();
                for(OrderItem _orderItem : orderItems){

                    List<OrderItemCommission> orderItemCommissions = _orderItem.getOrderItemCommissions();
                    if(orderItemCommissions != null && orderItemCommissions.size() > 0){
                        for(OrderItemCommission commission : orderItemCommissions){
                            orderItemCommissionDao.deleteByKey(commission.get_id());
                        }
                    }

                    orderItemDao.deleteByKey(_orderItem.get_id());
                }

                List<OrderDiscount> orderDiscounts = _orderH.getOrderDiscounts();
                for(OrderDiscount orderDiscount: orderDiscounts){
                    orderDiscountDao.deleteByKey(orderDiscount.get_id());
                }
                _orderH.getOrderACs();
                _orderH.getOrderCharges();
                _orderH.getOrderLocks();

                // With isVoidAll true, every item with a quantity of 0 or more is recorded as is,
                // and negative-quantity cancel rows are skipped.
                insertOrdercancelItem(orderItems, true);

                String tabCode = _orderH.getTabCode();

                // This check runs while the header still exists, so a size of 1 means this is the
                // only order on the tab and its TabProc can be deleted.
                if (!StringUtils.isEmpty(tabCode) && getOrderHByTabCode(tabCode).size() == 1) {
                    _orderH.getTab().getTabProc().delete();
                }


                // resetOrderACs drops the cached relation list, so getOrderACs reads the AC rows
                // from the table again before they are deleted.
                _orderH.resetOrderACs();
                List<OrderAC> orderACsAfterReset = _orderH.getOrderACs();
                for(OrderAC orderAC : orderACsAfterReset){
                    OrderACDetail orderDetail = orderAC.getOrderACDetailInfo();
                    if(orderDetail != null){
                        orderACDetailDao.deleteByKey(orderDetail.get_id());
                    }
                    orderACDao.deleteByKey(orderAC.get_id());
                }


                orderHDao.deleteByKey(_orderH.get_id());

                return null;
            }
        });
    }




    /**
     * Returns null, not an empty list, when hdate or hno is null. Pos code is not part of the
     * filter.
     */
    public List<OrderAC> getOrderACList(String hdate,String hno) throws Exception {

        if (hdate == null || hno == null)
        {
            return null;
        }

        // Non-cancel AC rows are loaded first. Each cancel row then removes every non-cancel row
        // whose Sno equals its CancelSno. Example: rows with Sno 0, 1 and 2 plus a cancel row with
        // CancelSno 1 return Sno 0 and 2.
        final List<OrderAC> orderACList = orderACDao.queryBuilder().where(OrderACDao.Properties.Hdate.eq(hdate),OrderACDao.Properties.Hno.eq(hno),OrderACDao.Properties.CancelSno.isNull()).list();
        final List<OrderAC> CanceledList = orderACDao.queryBuilder().where(OrderACDao.Properties.Hdate.eq(hdate),OrderACDao.Properties.Hno.eq(hno),OrderACDao.Properties.CancelSno.isNotNull()).list();

        if(CanceledList !=null)
        {
            if(CanceledList.size() > 0)
            {
                for(int i=0;i< CanceledList.size();i++)
                {
                    Integer sno = CanceledList.get(i).getCancelSno();
                    for(int j =0;j<orderACList.size();j++)
                    {
                        if(orderACList.get(j).getSno() == sno.intValue())
                        {
                            orderACList.remove(j);
                            // Stepping j back keeps the element that shifted into slot j after
                            // remove(j) from being skipped.
                            j -=1;
                        }

                    }
                }
            }
        }

        return orderACList;
    }


    /**
     * In one transaction, deletes each item's modifiers and the item, the AC rows with their
     * details, charges, discounts and locks, the tab state if this is the tab's last order, and
     * then the header. joinOrderCheck calls it from inside its own transaction.
     */
    public void deleteOrder(final String orderHId) throws Exception {
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                OrderH _orderH = orderHDao.load(orderHId);
                List<OrderItem> orderItems = _orderH.getOrderItems();
                for (OrderItem _orderItem : orderItems) {
                    List<OrderModifier> orderModifiers = _orderItem.getOrderModifiers();
                    for(OrderModifier _orderModifier : orderModifiers){
                        orderModifierDao.deleteByKey(_orderModifier.get_id());
                    }

                    // createId runs before the delete, so the key deleted is the one derived from
                    // the item's current key fields.
                    _orderItem.createId();
                    orderItemDao.deleteByKey(_orderItem.get_id());
                }

                List<OrderAC> orderACs = _orderH.getOrderACs();
                for(OrderAC _orderAC : orderACs){
                    OrderACDetail orderACDetail = _orderAC.getOrderACDetailInfo();
                    if(orderACDetail != null){
                        orderACDetailDao.deleteByKey(orderACDetail.get_id());
                    }
                    orderACDao.deleteByKey(_orderAC.get_id());
                }

                List<OrderCharge> ordercharges = _orderH.getOrderCharges();
                for (OrderCharge _orderCharge : ordercharges) {
                    orderChargeDao.deleteByKey(_orderCharge.get_id());
                }

                List<OrderDiscount> orderDiscounts = _orderH.getOrderDiscounts();
                for(OrderDiscount orderDiscount: orderDiscounts){
                    orderDiscountDao.deleteByKey(orderDiscount.get_id());
                }
                List<OrderLock> orderLocks = _orderH.getOrderLocks();
                for(OrderLock _orderLock :orderLocks){
                    orderLockDao.deleteByKey(_orderLock.get_id());
                }
                String tabCode = _orderH.getTabCode();
                if(tabCode !=null) {
                    List<OrderH> orderHList = getOrderHByTabCode(tabCode);
                    if(orderHList.size() ==1){
                        _orderH.getTab().getTabProc().delete();
                    }
                }
                orderHDao.deleteByKey(_orderH.get_id());
                return null;
            }
        });
    }

    /**
     * Writes cancel records from items in one of two modes. A null qty, amt or sprice counts as 0.
     */
    private void insertOrdercancelItem(List<OrderItem> cancelOrderItemList, boolean isVoidAll) throws Exception {
        for(OrderItem canceledOrderItem : cancelOrderItemList){
            OrdercancelItem ordercancelItem = new OrdercancelItem();
            Double qty = canceledOrderItem.getQty();
            Double amt = canceledOrderItem.getAmt();
            Double sprice = canceledOrderItem.getSprice();

            qty = qty == null ? 0 : qty;
            amt = amt == null ? 0 : amt;
            sprice = sprice == null ? 0 : sprice;

            // When voiding everything, negative-quantity rows are skipped and the others are
            // copied unchanged. Otherwise only negative-quantity rows are kept, with qty, amt and
            // sprice negated and qty scaled to 2 decimals. For example -3, -15 and -5 become 3, 15
            // and 5. A zero quantity is skipped in that mode.
            if(isVoidAll && qty < 0){
                continue;
            }else if(!isVoidAll){
                if(qty >= 0){
                    continue;
                }
                MonetaryCalculator moentaryCalc = new MonetaryCalculator();
                qty = moentaryCalc.setValue(qty).multiply(-1.0).getValueWithScale(2);
                amt = moentaryCalc.setValue(amt).multiply(-1.0).getValue();
                sprice = moentaryCalc.setValue(sprice).multiply(-1.0).getValue();
            }
            ordercancelItem.setHdate(canceledOrderItem.getHdate());
            ordercancelItem.setHno(canceledOrderItem.getHno());
            ordercancelItem.setPosCode(canceledOrderItem.getPosCode());
            ordercancelItem.setSno(canceledOrderItem.getSno());
            ordercancelItem.setSetitemSno(canceledOrderItem.getSetitemSno());
            ordercancelItem.setItemCode(canceledOrderItem.getItemCode());
            ordercancelItem.setSetitemcode(canceledOrderItem.getSetitemcode());
            ordercancelItem.setQty(qty);
            ordercancelItem.setPrice(canceledOrderItem.getPrice());
            ordercancelItem.setSetitemAddPrice(canceledOrderItem.getSetitemAddPrice());
            ordercancelItem.setModifierAddPrice(canceledOrderItem.getModifierAddPrice());
            ordercancelItem.setAmt(amt);
            ordercancelItem.setDiscountSection(canceledOrderItem.getDiscountSection());
            ordercancelItem.setDiscountAmt(canceledOrderItem.getDiscountAmt());
            ordercancelItem.setSprice(sprice);
            ordercancelItem.setCancelReason(canceledOrderItem.getCancelReason());
            ordercancelItem.setCancelEmp(canceledOrderItem.getCancelEmp());
            // CancelDate is the time of this call. OrderDate is the item's ModDate.
            ordercancelItem.setCancelDate(new Date());
            ordercancelItem.setOrderDate(canceledOrderItem.getModDate());
            ordercancelItem.createId();

            OrdercancelItem checkInserted = ordercancelItemDao.load(ordercancelItem.get_id());
            Log.d(TAG, "ordercancelItemDao.getKey(ordercancelItem); ::: " + checkInserted);
            // In cancel mode a record is inserted only when none with its id exists, so saving the
            // same cancelled line again adds no duplicate. When voiding everything, an existing
            // record is deleted and inserted again with the new values.
            if (!isVoidAll && checkInserted == null) {
                ordercancelItemDao.insert(ordercancelItem);
            } else if (isVoidAll) {
                if(checkInserted!= null){
                    ordercancelItemDao.delete(ordercancelItem);
                }
                ordercancelItemDao.insert(ordercancelItem);
            }
        }
    }

    /**
     * Copies the API customer into a CloudCustomerTemp without saving it. An empty customer name
     * is rebuilt from first and last names and trimmed: first "A" with no last name gives "A", and
     * both missing give an empty name.
     */
    public CloudCustomerTemp customerInfoToOrderCustomer(CustomerInfo customerInfo) throws Exception{
        CloudCustomerTemp orderCustomer = new CloudCustomerTemp();
        orderCustomer.setCustomerCode(customerInfo.getCustomerCode());
        orderCustomer.setFirstName(customerInfo.getFirstName());
        orderCustomer.setLastName(customerInfo.getLastName());
        orderCustomer.setCustomerName(customerInfo.getCustomerName());
        if(StringUtils.isEmpty(orderCustomer.getCustomerName())) {
            orderCustomer.setCustomerName(((!StringUtils.isEmpty(orderCustomer.getFirstName()) ? orderCustomer.getFirstName() : "") + " " + (!StringUtils.isEmpty(orderCustomer.getLastName()) ? orderCustomer.getLastName() : "")).trim());
        }
        orderCustomer.setPhoneNum(customerInfo.getPhone());
        orderCustomer.setMobileNum(customerInfo.getMobile());
        orderCustomer.setEmail(customerInfo.getEmail());
        orderCustomer.setZipCode(customerInfo.getZipCode());
        orderCustomer.setState(customerInfo.getState());
        orderCustomer.setCity(customerInfo.getCity());
        orderCustomer.setAddress(customerInfo.getAddress());
        orderCustomer.setCardNo(customerInfo.getCardNo());
        orderCustomer.setBirthday(customerInfo.getBirthday());
        orderCustomer.setEmployeeName(customerInfo.getEmployeeName());
        orderCustomer.setEmployeeCode(customerInfo.getEmployeeCode());
        orderCustomer.setPoint(customerInfo.getPoint());
        orderCustomer.setLastVisit(customerInfo.getLastVisit());
        orderCustomer.setVisitCount(customerInfo.getVisitCount());
        orderCustomer.setLastServiceName(customerInfo.getLastServiceName());
        orderCustomer.setSex(customerInfo.getSex());
        orderCustomer.setSalesAmount(customerInfo.getSalesAmount());
        orderCustomer.setMemo(customerInfo.getMemo());
        orderCustomer.setRegEmpCode(customerInfo.getRegEmpCode());
        orderCustomer.setHide(customerInfo.getIsHide());
        return orderCustomer;
    }

    /**
     * A plain insert, so an AC row whose key already exists makes it throw.
     */
    public void insertOrderAC(final OrderAC orderAC) throws Exception{
            orderACDao.insert(orderAC);
    }

    /**
     * A null header is ignored. The id is built before the upsert, and other rows in the table are
     * kept.
     */
    public void insertOrderH(final OrderH orderH) throws Exception{
        if(orderH == null){
            return;
        }
        orderH.createId();
        orderHDao.insertOrReplace(orderH);
    }

    /**
     * Builds every id first, then upserts the whole list in one transaction. Existing headers not
     * in the list stay.
     */
    public void insertOrderH(List<OrderH> orderH) throws Exception{
        if(orderH == null){
            return;
        }
        for (int i=0, size = orderH.size();i<size;i++) {
            OrderH dto = orderH.get(i);
            dto.createId();
        }

        orderHDao.insertOrReplaceInTx(orderH);
    }

    /**
     * Empties the whole item table before the null check, so passing null leaves the table empty.
     * Ids are then built and the list upserted in one transaction. The methods below follow the
     * same clear-then-insert pattern.
     */
    public void insertOrderItems(List<OrderItem> orderItem) throws Exception{
        orderItemDao.deleteAll();
        if(orderItem == null){
            return;
        }
        for (int i = 0, size = orderItem.size();i<size;i++) {
            OrderItem dto = orderItem.get(i);
            dto.createId();
        }
        orderItemDao.insertOrReplaceInTx(orderItem);
    }

    /**
     * Clears all commission rows, even when given null, then stores the list with freshly built
     * ids.
     */
    public void insertOrderItemCommission(List<OrderItemCommission> orderItemCommission){
        orderItemCommissionDao.deleteAll();
        if(orderItemCommission == null){
            return;
        }
        for (int i = 0, size= orderItemCommission.size(); i<size;i++) {
            OrderItemCommission dto = orderItemCommission.get(i);
            dto.createId();
        }
        orderItemCommissionDao.insertOrReplaceInTx(orderItemCommission);
    }

    /**
     * Clears all package rows before inserting, so packages not in the list are lost.
     */
    public void insertOrderItemPackages(List<OrderItemPackage> orderItemPackage){
        orderItemPackageDao.deleteAll();
        if(orderItemPackage == null){
            return;
        }
        for (int i = 0, size= orderItemPackage.size();i<size;i++) {
            OrderItemPackage dto = orderItemPackage.get(i);
            dto.createId();
        }
        orderItemPackageDao.insertOrReplaceInTx(orderItemPackage);
    }

    /**
     * Clears all modifier rows, then inserts the list with built ids.
     */
    public void insertOrderMordifier(List<OrderModifier> orderModifierList){
        orderModifierDao.deleteAll();
        if(orderModifierList == null){
            return;
        }
        for(int i=0,size = orderModifierList.size();i<size; i++ ){
            OrderModifier dto = orderModifierList.get(i);
            dto.createId();
        }
        orderModifierDao.insertOrReplaceInTx(orderModifierList);
    }

    /**
     * Clears all discount rows, then inserts the list with built ids.
     */
    public void insertOrderDiscount(List<OrderDiscount> orderDiscountList){
        orderDiscountDao.deleteAll();
        if(orderDiscountList == null){
            return;
        }
        for(int i=0, size=orderDiscountList.size();i<size;i++){
            OrderDiscount dto = orderDiscountList.get(i);
            dto.createId();
        }
        orderDiscountDao.insertOrReplaceInTx(orderDiscountList);
    }

    /**
     * Clears all AC rows, then inserts the list with built ids.
     */
    public void insertOrdeACs(List<OrderAC> orderACList){
        orderACDao.deleteAll();
        if(orderACList == null){
            return;
        }
        for(int i=0, size = orderACList.size();i< size;i++){
            OrderAC dto = orderACList.get(i);
            dto.createId();
        }
        orderACDao.insertOrReplaceInTx(orderACList);
    }

    /**
     * Clears all AC detail rows, then inserts the list with built ids.
     */
    public void insertOrdeACDetail(List<OrderACDetail> orderACDetailList){
        orderACDetailDao.deleteAll();
        if(orderACDetailList == null){
            return;
        }
        for(int i=0, size = orderACDetailList.size();i<size;i++){
            OrderACDetail dto = orderACDetailList.get(i);
            dto.createId();
        }
        orderACDetailDao.insertOrReplaceInTx(orderACDetailList);
    }

    /**
     * Clears all add-point rows, then inserts the list with built ids.
     */
    public void insertOrdeAddPoint(List<OrderAddpoint> orderAddPoint){
        orderAddpointDao.deleteAll();
        if(orderAddPoint == null){
            return;
        }
        for(int i=0,size = orderAddPoint.size();i<size; i++){
            OrderAddpoint dto = orderAddPoint.get(i);
            dto.createId();
        }
        orderAddpointDao.insertOrReplaceInTx(orderAddPoint);
    }

    /**
     * Clears all kitchen memo rows, then inserts the list with built ids.
     */
    public void insertOrdeKitchenMemo(List<OrderKitchenmemo> orderKitchenmemo){
        orderKitchenmemoDao.deleteAll();
        if(orderKitchenmemo == null){
            return;
        }
        for(int i=0,size=orderKitchenmemo.size();i<size;i++){
            OrderKitchenmemo dto = orderKitchenmemo.get(i);
            dto.createId();
        }
        orderKitchenmemoDao.insertOrReplaceInTx(orderKitchenmemo);
    }

    /**
     * Clears all flex gift rows, then inserts the list with built ids.
     */
    public void insertOrdeFlexGift(List<OrderFlexgift> orderFlexGift){
        orderFlexgiftDao.deleteAll();
        if(orderFlexGift ==null){
            return;
        }
        for(int i =0, size = orderFlexGift.size();i <size;i++){
            OrderFlexgift dto = orderFlexGift.get(i);
            dto.createId();
        }
        orderFlexgiftDao.insertOrReplaceInTx(orderFlexGift);
    }

    /**
     * Clears all charge rows, then inserts the list with built ids.
     */
    public void insertOrderCharge(List<OrderCharge> orderCharge){
        orderChargeDao.deleteAll();
        if(orderCharge== null){
            return;
        }
        for(int i=0,size=orderCharge.size();i<size;i++){
            OrderCharge dto = orderCharge.get(i);
            dto.createId();
        }
        orderChargeDao.insertOrReplaceInTx(orderCharge);
    }

    /**
     * Clears all cancel records, then inserts the list with built ids.
     */
    public void insertOrderCancelItem(List<OrdercancelItem> ordercancelItem){
        ordercancelItemDao.deleteAll();
        if(ordercancelItem == null){
            return;
        }
        for(int i=0, size= ordercancelItem.size();i<size;i++){
            OrdercancelItem dto = ordercancelItem.get(i);
            dto.createId();
        }
        ordercancelItemDao.insertOrReplaceInTx(ordercancelItem);
    }

    /**
     * Clears the whole lock table and keeps at most this one lock. Null leaves the table empty.
     */
    public void insertOrderLock(OrderLock orderLock){
        orderLockDao.deleteAll();
        if(orderLock == null){
            return;
        }
        orderLock.createId();
        orderLockDao.insertOrReplace(orderLock);
    }

    /**
     * Clears the whole tab lock table and keeps at most this one row. Null leaves the table empty.
     */
    public void insertTabLock(TabLock tabLock){
        tabLockDao.deleteAll();
        if(tabLock == null){
            return;
        }
        tabLock.createId();
        tabLockDao.insertOrReplace(tabLock);
    }

    public void insertOrderACList(final List<OrderAC> orderACList,final String hdate,final String hno) throws Exception{
        // The existing AC row count for this hdate and hno, across any pos code, is taken before
        // the transaction and used as the first new Sno.
        final Integer lastSno = orderACDao.queryBuilder().where(OrderACDao.Properties.Hdate.eq(hdate),
                OrderACDao.Properties.Hno.eq(hno)).list().size();
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Integer sno = lastSno;
                // Each row's id is set directly as hdate + hno + Sno as text, without createId.
                // Example: with 2 existing rows, hdate "H" and hno "5", two new rows get Sno 2 and
                // 3 and ids "H52" and "H53". A key clash makes insert throw and rolls back the
                // whole batch.
                for(OrderAC orderAC : orderACList){
                    String id = hdate + hno + sno.toString();
                    orderAC.set_id(id);
                    Integer nextSno = sno + 1;
                    orderAC.setSno(sno);
                    orderACDao.insert(orderAC);
                    sno = nextSno;
                }
                return null;
            }

        });
    }

    public void finalizeOrderH(String orderHdate, String orderHno, String orderPosCode,boolean isAutoClearTabProc) throws Exception {
        // Passes false as the last argument of OrderFinalize.
        orderFilnizerBL.OrderFinalize(orderHdate,orderHno,orderPosCode,isAutoClearTabProc,false);
    }

    public List<OrderItem> getOrderItemList(String hdate, String hno) throws Exception{
        // Matches on hdate and hno for any pos code. The result includes set-menu rows, because
        // saveOrder stores them in the same table.
        return orderItemDao.queryBuilder().where(OrderItemDao.Properties.Hdate.eq(hdate), OrderItemDao.Properties.Hno.eq(hno)).list();
    }

    public List<OrderModifier> getOrderModifierList(String hdate, String hno, int sno, int setitemSno) throws Exception{
        // Returns the modifiers of one item row, identified by its full hdate, hno, Sno and
        // SetitemSno key.
        return orderModifierDao.queryBuilder().where(OrderModifierDao.Properties.Hdate.eq(hdate),
                OrderModifierDao.Properties.Hno.eq(hno),
                OrderModifierDao.Properties.Sno.eq(sno),
                OrderModifierDao.Properties.SetitemSno.eq(setitemSno)).list();
    }

    public List<OrderItemPackage> getOrderItemPackageList(String hdate, String hno) throws Exception{
        return orderItemPackageDao.queryBuilder().where(OrderItemPackageDao.Properties.Hdate.eq(hdate),
                OrderItemPackageDao.Properties.Hno.eq(hno)).list();
    }

    /**
     * In one transaction, gathers the current items of each source check, deletes each source
     * order, then saves the gathered items into the target as new items. saveOrder overwrites each
     * moved item's hdate, hno, pos code and Sno, so the items take the target's number.
     */
    public OrderCheck joinOrderCheck(final OrderCheck tarOrderCheck, final List<OrderCheck> orgOrderCheckList) throws Exception {
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {

                List<OrderItem> newOrderItemList = new ArrayList<>();
                for(OrderCheck _orgOrderCHeck : orgOrderCheckList){
                    List<OrderItem> _orderItemList = _orgOrderCHeck.getCurrentOrderItemList();
                    newOrderItemList.addAll(_orderItemList);

                    deleteOrder(_orgOrderCHeck.getOrderH().get_id());
                }

                tarOrderCheck.setNewOrderItem(newOrderItemList);

                saveOrder(tarOrderCheck, false);

                return null;
            }
        });

        return tarOrderCheck;
    }


    /**
     * Builds the id, upserts, and returns the same object it was given.
     */
    public OrderItemPackage insertOrderItemPackage(final OrderItemPackage orderItemPackage){
        orderItemPackage.createId();
        orderItemPackageDao.insertOrReplace(orderItemPackage);

        return orderItemPackage;
    }

    public void deleteOrderItemPackage(OrderItemPackage orderItemPackage){
        orderItemPackageDao.deleteByKey(orderItemPackage.get_id());
    }

    /**
     * Finds the one package linked to this AC row by hdate, hno, pos code and OrderAcSno, clears
     * that link and writes it back. The package row itself stays. unique() throws if more than one
     * package matches.
     */
    public void cancelOrderItemPackageByOrderAC(OrderAC orderAC){
        OrderItemPackage orderItemPackage = orderItemPackageDao.queryBuilder().where(OrderItemPackageDao.Properties.Hdate.eq(orderAC.getHdate()),
                OrderItemPackageDao.Properties.Hno.eq(orderAC.getHno()),
                OrderItemPackageDao.Properties.PosCode.eq(orderAC.getPosCode()),
                OrderItemPackageDao.Properties.OrderAcSno.eq(orderAC.getSno())).unique();
            orderItemPackage.setOrderAcSno(null);
            orderItemPackageDao.insertOrReplace(orderItemPackage);

    }

    /**
     * True when any stored commission row, in any order, names this employee. False when there are
     * none.
     */
    public boolean isWorking(String empCode){
        List<OrderItemCommission> commissionList = orderItemCommissionDao.queryBuilder().where(
                OrderItemCommissionDao.Properties.EmpCode.eq(empCode)
        ).list();

        if(commissionList == null || commissionList.size() == 0){
            return false;
        }else{
            return true;
        }
    }

}
