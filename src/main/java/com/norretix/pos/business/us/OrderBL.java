/*
 * Business logic for point-of-sale orders, built on greenDAO DAOs taken from one DaoSession. It
 * reserves per-day receipt numbers in HdateMaster and reads order headers, items and payments.
 * saveOrder stores a whole OrderCheck in one transaction: the header, its renumbered items, and
 * each item's set items, modifiers, kitchen memos, commissions, packages and flex gifts, then
 * discounts, tab state and cancel records. voidOrderAll and deleteOrder remove an order with its
 * child rows; only voidOrderAll writes cancel records. The bulk insert methods replace a whole
 * table from a list. The DAO fields are set only when the first getInstance call is the
 * two-argument one.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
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
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

/**
 * Process-wide singleton holding one DAO per order table plus the other business singletons it
 * delegates to; all persistence here goes through the inherited daoSession.
 */
public class OrderBL extends BaseBL {
    private final String TAG = "OrderBL";

    /**
     * Marked volatile so the double-checked locking in getInstance sees a fully built instance
     * from any thread.
     */
    private static volatile OrderBL singleton = null;

    /**
     * Only the two-argument constructor fills these DAO fields; an instance made by the
     * no-argument constructor leaves every one of them null.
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
     * Collaborators fetched once at construction: basBL supplies the business date and a session
     * that is cleared after an HdateMaster delete, and itemBL and employeeBL supply the commission
     * policies used by saveOrder.
     */
    private BasBL basBL;
    private ItemBL itemBL;
    private EmployeeBL employeeBL;
    private OrderFinalizerBL orderFilnizerBL;
    private CustomerBL customerBL;

    /**
     * Leaves every DAO and collaborator field null; only reached through the no-argument
     * getInstance.
     */
    private OrderBL() {
        super();
    }

    /**
     * Caches one DAO per table from the given session, so every later query and write of this
     * singleton uses that session.
     */
    private OrderBL(Context context, DaoSession daoSession) {
        super(context, daoSession);

        hdateMasterDao = daoSession.getHdateMasterDao();
        orderHDao = daoSession.getOrderHDao();
        orderItemDao = daoSession.getOrderItemDao();
        orderModifierDao = daoSession.getOrderModifierDao();
        orderKitchenmemoDao = daoSession.getOrderKitchenmemoDao();
        orderItemCommissionDao = daoSession.getOrderItemCommissionDao();
        orderChargeDao = daoSession.getOrderChargeDao();
        orderLockDao = daoSession.getOrderLockDao();
        tabLockDao = daoSession.getTabLockDao();
        orderACDao = daoSession.getOrderACDao();
        orderACDetailDao = daoSession.getOrderACDetailDao();
        orderDiscountDao = daoSession.getOrderDiscountDao();
        ordercancelItemDao = daoSession.getOrdercancelItemDao();
        tabProcDao = daoSession.getTabProcDao();
        orderItemPackageDao = daoSession.getOrderItemPackageDao();
        orderFlexgiftDao = daoSession.getOrderFlexgiftDao();
        orderAddpointDao = daoSession.getOrderAddpointDao();

        // The other business singletons are resolved here, so their getInstance calls must already
        // work when this constructor runs.
        basBL = BasBL.getInstance();
        itemBL = ItemBL.getInstance();
        employeeBL = EmployeeBL.getInstance();
        orderFilnizerBL = OrderFinalizerBL.getInstance();
        customerBL = CustomerBL.getInstance();
    }

    /**
     * Double-checked locking: whichever getInstance overload runs first creates the singleton, and
     * every later call returns that same object.
     */
    public static OrderBL getInstance() {
        if(singleton == null) {
            synchronized (OrderBL.class) {
                if(singleton == null)
                    singleton = new OrderBL();
            }
        }
        return singleton;
    }

    /**
     * When the singleton already exists, both arguments are ignored, so a session passed here has
     * no effect after the first creation.
     */
    public static OrderBL getInstance(Context context, DaoSession daoSession) {
        if(singleton == null) {
            synchronized (OrderBL.class){
                if (singleton == null)
                    singleton = new OrderBL(context, daoSession);
            }
        }
        return singleton;
    }

    /**
     * Releases a reserved receipt number: the key is built as hdate, underscore, hno (hdate "D"
     * and hno "7" give "D_7"). The row is deleted and detached, and basBL's session is cleared so
     * no cached copy survives for later loads.
     */
    public void deleteNewHdateMaster(OrderH orderH) throws Exception{
        String hdate = orderH.getHdate();
        String hno = orderH.getHno();
        String id = hdate+"_"+hno;
        HdateMaster hdateMaster = hdateMasterDao.load(id);
        hdateMasterDao.delete(hdateMaster);
        hdateMasterDao.detach(hdateMaster);
        basBL.daoSession.clear();
    }

    /**
     * Reserves the next receipt number for the current business date. It takes the highest hno
     * stored for that date, or START_HNO when the date has none, inserts the new row and returns
     * it. saveOrder calls this before it opens its transaction, so the reserved row is already
     * written when the order is saved.
     */
    public HdateMaster getNewHdateMaster() throws Exception {
        String today = basBL.getHDATE();

        List<HdateMaster> list;
        // hno is cast to an integer for sorting, because a text sort would rank "9" above "10" and
        // pick the wrong maximum.
        list = hdateMasterDao.queryRaw("where hdate = ? order by cast(hno as integer) desc", today);

        HdateMaster hdateO;
        if(list.size()==0)
            hdateO = null;
        else
            hdateO = list.get(0);

        if( hdateO == null ){// 해당 일자의 첫 번호
            hdateO = new HdateMaster(today + START_HNO.toString());
            hdateO.setHdate(today);
            hdateO.setHno(START_HNO.toString() );
            hdateO.createId();
        }else{
            // The next number is the current maximum plus one, e.g. "41" becomes "42"; a
            // non-numeric hno makes parseInt throw.
            hdateO.setHno( (Integer.valueOf(Integer.parseInt(hdateO.getHno()))+1) + "" );
            hdateO.createId();
        }

        // A plain insert, not insertOrReplace, so an id that already exists makes the call throw
        // instead of silently reusing the number.
        hdateMasterDao.insert(hdateO);

        return hdateO;
    }

    /**
     * Computes the id the next receipt number would get, the same way getNewHdateMaster does, but
     * inserts nothing. Repeated calls therefore return the same value until a number is actually
     * reserved. The result is that id followed by an underscore and the POS code from Configs.
     */
    public String getNewHdateMasterIdForCoupon() throws Exception {
        String _id="";
        String today = basBL.getHDATE();

        List<HdateMaster> list;
        list = hdateMasterDao.queryRaw("where hdate = ? order by cast(hno as integer) desc", today);

        HdateMaster hdateO;
        if(list.size()==0)
            hdateO = null;
        else
            hdateO = list.get(0);

        if( hdateO == null ){// 해당 일자의 첫 번호

            hdateO = new HdateMaster(today + START_HNO.toString());
            hdateO.setHdate(today);
            hdateO.setHno(START_HNO.toString() );
            hdateO.createId();

            _id =hdateO.get_id();

        }else{

            // A fresh entity is built instead of changing the loaded one, so the cached row for
            // the current maximum keeps its own hno and key.
            HdateMaster t_hdateO = new HdateMaster();
            t_hdateO.setHdate(today);
            t_hdateO.setHno( (Integer.parseInt(hdateO.getHno().toString())+1) + "" );
            t_hdateO.createId();

            _id =t_hdateO.get_id();

        }

        return _id+"_"+Configs.getPosCode();
    }

    /**
     * Finds one header by its three key fields; greenDAO's unique() returns null when nothing
     * matches and throws when more than one row does.
     */
    public OrderH getOrderH(String hdate, String hno, String posCode) throws Exception{
        return orderHDao.queryBuilder()
                .where(
                        OrderHDao.Properties.Hdate.eq(hdate),
                        OrderHDao.Properties.Hno.eq(hno),
                        OrderHDao.Properties.PosCode.eq(posCode))
                .unique();
    }

    /**
     * All headers of one business date, oldest registration first.
     */
    public List<OrderH> salonGetOrderH(String hdate) throws Exception {
        return orderHDao.queryBuilder().where(OrderHDao.Properties.Hdate.eq(hdate))
                .orderAsc(OrderHDao.Properties.RegDate)
                .list();
    }

    /**
     * The keyword matches anywhere in the concatenated date and number, e.g. "12" becomes "%12%".
     * It is bound as a parameter, and headers in business section BS105 are left out.
     */
    public List<OrderH> getOrderHListByLikeReceiptNum(String keyword) throws Exception {
        keyword = "%"+ keyword +"%";
        String WHERE_CLAUSE = "where HDATE||HNO like ? and BUSI_SECTION NOT IN ('BS105')";
        return orderHDao.queryRaw(WHERE_CLAUSE, keyword);
    }

    /**
     * Primary-key load; greenDAO returns null when no row has this id.
     */
    public OrderH getOrderHById(String id) throws Exception{
        return orderHDao.load(id);
    }

    /**
     * Every header on the tab. voidOrderAll and deleteOrder use the count of this list to tell
     * whether an order is the tab's last one.
     */
    public List<OrderH> getOrderHByTabCode(String tabCode) throws Exception{
        List<OrderH> list = orderHDao.queryBuilder().where(OrderHDao.Properties.TabCode.eq(tabCode)).list();

        return list;
    }

    public List<OrderH> getOrderHList() throws Exception{
        List<OrderH> list = orderHDao.queryBuilder().list();

        return list;
    }

    /**
     * conditionStr is appended as raw SQL after the non-hold filter, so it must start with a
     * connective such as "and" or with an "order by". A null HOLD_FLAG counts as not held.
     */
    public List<OrderH> getOrderListByConditions(String conditionStr) throws Exception{
        String WHERE_CLAUSE = "where ( HOLD_FLAG IS NULL OR HOLD_FLAG = 0 ) "+conditionStr;

        return orderHDao.queryRaw(WHERE_CLAUSE);
    }

    /**
     * Besides the non-hold filter, this drops the given header id and every order that already has
     * a row in Order_AC, matched on hdate||hno. The id is placed inside quotes in the SQL text.
     */
    public List<OrderH> getOrderListByConditions(String orderId, String conditionStr) throws Exception{
        String WHERE_CLAUSE = "where ( HOLD_FLAG IS NULL OR HOLD_FLAG = 0 ) and _id != '"+orderId+"' " +
                "and hdate || hno not in (select hdate || hno from Order_AC ) "+conditionStr;
        return orderHDao.queryRaw(WHERE_CLAUSE);
    }

    /**
     * Held orders only, oldest first. A null condition is replaced by "_id is not null", which
     * every row meets, so only the hold filter applies.
     */
    public List<OrderH> getHoldOrderListByConditions(WhereCondition condition) throws Exception{
        WhereCondition wc = condition==null? OrderHDao.Properties._id.isNotNull() : condition;
        return orderHDao.queryBuilder()
                .where(
                        OrderHDao.Properties.HoldFlag.isNotNull(),
                        OrderHDao.Properties.HoldFlag.eq(true),
                        wc)
                .orderAsc(OrderHDao.Properties.RegDate)
                .list();
    }

    /**
     * Collects items whose hold time has passed, i.e. holdtime at or before now, and groups them
     * by header id. It then loads the matching headers in one IN query and wraps each in an
     * OrderCheck that holds only those due items. Headers that are not found are skipped, and an
     * empty result gives an empty list.
     */
    public List<OrderCheck> getHoldOrderItemList() throws Exception{

        List<OrderCheck> orderCheckList = new ArrayList<>();
        List<OrderItem> orderItemList = orderItemDao.queryBuilder()
                                .where(OrderItemDao.Properties.Holdtime.isNotNull(),
                                        OrderItemDao.Properties.Holdtime.le(new Date()) )
                                .list();

        List<String> orderHIdList = new ArrayList<>();
        Map<String,List<OrderItem>> orderItemMap = new HashMap<>();

        for(OrderItem orderItem : orderItemList){
            // A throwaway header is used only to run createId on the item's date, number and POS
            // code, so the grouping keys match the real header ids in orderHDao.
            OrderH orderH = new OrderH();
            orderH.setHdate(orderItem.getHdate());
            orderH.setHno(orderItem.getHno());
            orderH.setPosCode(orderItem.getPosCode());
            orderH.createId();

            orderHIdList.add(orderH.get_id());

            // The first due item of a header starts its list; later ones are appended to it.
            if(orderItemMap.get(orderH.get_id())!=null){
                List<OrderItem> list = orderItemMap.get(orderH.get_id());
                list.add(orderItem);

                orderItemMap.put(orderH.get_id(),list);
            }else{
                List<OrderItem> list = new ArrayList<>();
                list.add(orderItem);
                orderItemMap.put(orderH.get_id(),list);
            }
        }

        // orderHIdList can hold the same id more than once, which the IN clause tolerates.
        List<OrderH> orderHList = orderHDao.queryBuilder()
                .where(OrderHDao.Properties._id.in(orderHIdList))
                .list();

        for(OrderH orderH : orderHList){
            OrderCheck orderCheck = new OrderCheck(orderH);
            List<OrderItem> items = orderItemMap.get(orderH.get_id());
            orderCheck.arrangeOrderItemList(items);
            orderCheckList.add(orderCheck);
        }

        return orderCheckList;
    }

    /**
     * Builds an unsaved check for one customer, with the current employee as both ordering and
     * serving employee. The header has no id, so the first saveOrder reserves a receipt number for
     * it.
     */
    public OrderCheck createNewOrderCheck(String tabCode, String busiSection) throws Exception{
        OrderCheck of = new OrderCheck();
        OrderH orderH = new OrderH();
        orderH.setTabCode(tabCode);
        orderH.setCustomercnt(1);
        orderH.setOrderEmp(Configs.getEmpCode());
        orderH.setServingEmp(Configs.getEmpCode());

        of.setOrderH(orderH);
        of.setBusiSection(busiSection);

        return of;
    }

    /**
     * refresh re-reads the header from the database, so values cached in the session from earlier
     * edits are replaced before the items are loaded into the check.
     */
    public OrderCheck getOrderByOrderHId(String orderId) throws Exception{
        OrderH orderH = orderHDao.load(orderId);

        orderHDao.refresh(orderH);

        OrderCheck fOrderCheck = new OrderCheck(orderH);
        fOrderCheck.setCurrentOrderItemList();

        return fOrderCheck;
    }

    /**
     * The flag is set to null, not false; the non-hold queries test HOLD_FLAG IS NULL OR = 0, so
     * either value counts as released.
     */
    public void unHoldOrderCheck(OrderH orderH) throws Exception{
        if(orderH != null){
            orderH.setHoldFlag(null);
            orderHDao.update(orderH);
            Log.d(TAG, "OrderH Update Done . get id = "+orderH.get_id());
        }

    }

    /**
     * Saves each check as a new order inside one outer transaction. The header copy gets a null
     * id, so saveOrder reserves a fresh receipt number for it. The current items are cleared, so
     * only the check's new items are written, and totals are recalculated before saving.
     * saveOrder's own callInTx runs nested here, so an exception from any check aborts the whole
     * batch.
     */
    public void saveOrderByOrderCheckList(final List<OrderCheck> orderCheckList) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                for(OrderCheck orderCheck : orderCheckList){
                    OrderH orderH = orderCheck.getOrderH();
                    OrderH compyOrderH = orderH.copy();
                    compyOrderH.set_id(null);
                    orderCheck.setOrderH(compyOrderH);
                    orderCheck.setCurrentOrderItem(new ArrayList<OrderItem>());
                    orderCheck.recalcOrder();
                    saveOrder(orderCheck,false);
                }

                return null;
            }
        });
    }

    /**
     * Persists the check and returns it with its header keyed and its items renumbered from zero.
     * The current items come first, then the new ones, and that order decides each item's new sno.
     * Within one transaction it clears stale rows, writes the header, items and child rows, then
     * discounts, the tab state and cancel records. Commission amounts are computed from item or
     * employee policies.
     */
    public OrderCheck saveOrder(final OrderCheck fOrderCheck, final boolean isHold) throws Exception{
        final Date modDate = new Date();

        // A header without an id is new, so a receipt number is reserved and attached to it before
        // the transaction opens.
        if( fOrderCheck.getOrderH().get_id() == null )
            fOrderCheck.addHdateToOrder(getNewHdateMaster());


        OrderH oh = fOrderCheck.getOrderH();
        oh.setBusiSection(fOrderCheck.getBusiSection());

        // The registration date is set only once, on the first save; later saves only change
        // modDate.
        if(oh.getRegDate() == null)
            oh.setRegDate(modDate);

        fOrderCheck.setOrderH(oh);

        final List<OrderItem> orderItems = new ArrayList<>();
        orderItems.addAll(fOrderCheck.getCurrentOrderItemList());
        orderItems.addAll(fOrderCheck.getNewOrderItemList());

        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {

                List<OrderItemCommission> list;
                int i;

                // createId must run after the header fields are final, since the id is derived
                // from them and both insertOrReplace and the child keys rely on it.
                fOrderCheck.getOrderH().createId();
                OrderH updatedOh = fOrderCheck.getOrderH();
                updatedOh.setModDate(modDate);
                updatedOh.setHoldFlag(isHold);
                orderHDao.insertOrReplace(updatedOh);

                CloudCustomerTemp cloudCustomerTemp = fOrderCheck.getOrderH().getSelectedOrderCustomer();
                if(cloudCustomerTemp != null){
                    // The customer link code is date, number and POS code joined, e.g. hdate "D",
                    // hno "5", POS "P" give "D5P"; it is logged beside the header _id because the
                    // two are built separately.
                    String orderHId = updatedOh.getHdate().concat(updatedOh.getHno()).concat(updatedOh.getPosCode());

                    Log.d(TAG, "linkCode : orderHId ---- "+orderHId +" : "+updatedOh.get_id());

                    cloudCustomerTemp.setLinkCode(orderHId);
                    cloudCustomerTemp.setLinkType("0");

                    customerBL.insertCloudCustomerTemp(cloudCustomerTemp);
                }

                // When the stored item list is longer than the current one, items were removed, so
                // every stored item row is deleted and the remaining items are written again
                // below. Example: 3 stored and 2 current delete all 3. When the counts are equal
                // or the current list is longer, stored rows are simply overwritten by
                // insertOrReplace under their new keys.
                List<OrderItem> existingOrderItems = updatedOh.getOrderItems();
                if(fOrderCheck.getCurrentOrderItemList().size()<existingOrderItems.size()){
                    // DB에 저장된 항목이 현재 목록보다 많으면 저장된 항목을 모두 삭제
                    for(OrderItem existingOrderItem : existingOrderItems){
                        if(existingOrderItem.get_id()!=null){
                            try {
                                // A failed refresh is only printed; the delete by key still goes
                                // ahead.
                                existingOrderItem.refresh();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            orderItemDao.deleteByKey(existingOrderItem.get_id());
                        }
                    }
                }

                // Maps each live item's old sno to its index in orderItems, which becomes its new
                // sno. Cancel lines and items with sno -1 get no entry, but they still take up an
                // index. Example: A sno 0, B sno 3 and C cancelling 3 give {0→0, 3→1}; C becomes
                // sno 2 with cancelSno 1.
                Integer i2 = 0;
                Map<Integer,Integer> changeSnoMap = new HashMap<>();
                for (OrderItem oi : orderItems) {
                    if (oi.getCancelSno() == null && oi.getSno() != -1) {
                        changeSnoMap.put(oi.getSno(), i2);
                    }
                    i2++;
                }

                // Kitchen memos of items removed from the check are deleted by the removed item's
                // date, number, POS code, sno and set-item sno. Any query or delete error is
                // discarded, so it does not abort the save transaction.
                for (OrderKitchenmemo removeItem : fOrderCheck.getRemoveOrderItems()) {
                    if(removeItem==null) continue;

                    List<OrderKitchenmemo> ks = null;
                    try {
                        ks = orderKitchenmemoDao._queryOrderItem_OrderKitchenmemos(removeItem.getHdate(),
                                removeItem.getHno(),
                                removeItem.getPosCode(),
                                removeItem.getSno(),
                                removeItem.getSetitemSno());
                    } catch (Exception ex) {
                        ex.getMessage().toString();
                    }
                    if (ks != null) {
                        for (OrderKitchenmemo k : ks) {
                            try {
                                if(k == null || k.get_id() == null || k.get_id().isEmpty()) continue;

                                orderKitchenmemoDao.deleteByKey(k.get_id());
                            } catch (Exception ex) {
                                ex.getMessage().toString();
                            }
                        }
                    }
                }

                // Stored commission rows of each saved item are deleted under its old key before
                // the items are renumbered.
                for (OrderItem oi : orderItems) {
                    // The match leaves out setitemSno, so commission rows under every set-item sno
                    // of that old item sno are removed.
                    if (oi.get_id() != null) {
                        orderItemCommissionDao.deleteInTx(orderItemCommissionDao.queryBuilder()
                                .where(OrderItemCommissionDao.Properties.Hdate.eq(oi.getHdate()),
                                        OrderItemCommissionDao.Properties.Hno.eq(oi.getHno()),
                                        OrderItemCommissionDao.Properties.PosCode.eq(oi.getPosCode()),
                                        OrderItemCommissionDao.Properties.Sno.eq(oi.getSno()))
                                .list());
                    }
                }

                Integer sno = 0;
                List<OrderItem> cancelItems = new ArrayList<>();
                for (OrderItem orderItem : orderItems) {
                    // The item takes the header's key and the next running sno before createId,
                    // because the id is built from these fields.
                    orderItem.setHdate(updatedOh.getHdate());
                    orderItem.setHno(updatedOh.getHno());
                    orderItem.setPosCode(updatedOh.getPosCode());
                    orderItem.setSno(sno);
                    orderItem.createId();
                    sno++;
                    if (orderItem.getCancelSno() != null) {
                        // Points the cancel line at its target's new sno; a cancelSno with no
                        // entry in changeSnoMap becomes null.
                        orderItem.setCancelSno(changeSnoMap.get(orderItem.getCancelSno()));
                    }
                    orderItem.setModEmp(Configs.getEmpCode());
                    // 세트 아이템 코드는 아이템 코드와 동일하게 저장
                    orderItem.setSetitemcode(orderItem.getItemCode());

                    orderItemDao.insertOrReplace(orderItem);

                    // A negative-quantity line that cancels another item is copied under the
                    // cancelled item's sno. The copies go to insertOrdercancelItem at the end of
                    // the transaction, which flips the signs, so cancelling sno 1 with qty -1
                    // records sno 1 with qty 1.
                    if ((orderItem.getQty() < 0 && orderItem.getCancelSno() != null)) {
                        OrderItem cancelItem = orderItem.copy();
                        cancelItem.setSno(orderItem.getCancelSno());
                        cancelItem.createId();
                        cancelItems.add(cancelItem);
                    }

                    // Set-menu components are stored as extra OrderItem rows that share the
                    // parent's sno and differ by setitemSno. Unlike the parent, their set item
                    // code is copied from the component rather than set from the item code.
                    List<SetmenuOrderItem> subOrders = orderItem.getSetmenuOrderItemList();
                    for (SetmenuOrderItem subOrder : subOrders) {
                        OrderItem subOrderItem = new OrderItem();
                        subOrderItem.setHdate(orderItem.getHdate());
                        subOrderItem.setHno(orderItem.getHno());
                        subOrderItem.setPosCode(orderItem.getPosCode());
                        subOrderItem.setSno(orderItem.getSno());
                        subOrderItem.setSetitemSno( subOrder.getSetitemSno() );
                        subOrderItem.setItemCode( subOrder.getItemCode() );
                        subOrderItem.setSetitemcode( subOrder.getSetitemcode() );
                        subOrderItem.setQty( subOrder.getQty() );
                        subOrderItem.setPrice( subOrder.getPrice() );
                        subOrderItem.setModDate( subOrder.getModDate() );
                        subOrderItem.setModEmp( subOrder.getModEmp() );

                        subOrderItem.createId();

                        orderItemDao.insertOrReplace(subOrderItem);
                    }

                    // Modifiers take the parent item's key and are numbered by tno from 0 in list
                    // order, so reordering the list changes their keys.
                    int t2 = 0;
                    List<OrderModifier> ms = orderItem.getModifiermenuOrderItemList();
                    for (OrderModifier m : ms) {
                        m.setHdate(orderItem.getHdate());
                        m.setHno(orderItem.getHno());
                        m.setPosCode(orderItem.getPosCode());
                        m.setSno(orderItem.getSno());
                        m.setSetitemSno(orderItem.getSetitemSno());
                        m.setTno(t2);
                        m.createId();
                        orderModifierDao.insertOrReplace(m);
                        t2++;
                    }

                    // Kitchen memos are rekeyed the same way as modifiers, with their own tno
                    // counter starting at 0 for each item.
                    List<OrderKitchenmemo> ks = orderItem.getOrderKitchenmemoList();
                    Log.d(TAG, "orderKitchenmemoList ::: " + ks.size());
                    int t = 0;

                    for (OrderKitchenmemo k : ks) {
                        k.setHdate(orderItem.getHdate());
                        k.setHno(orderItem.getHno());
                        k.setPosCode(orderItem.getPosCode());
                        k.setSno(orderItem.getSno());
                        k.setSetitemSno(orderItem.getSetitemSno());
                        k.setTno(t);
                        k.createId();
                        orderKitchenmemoDao.insertOrReplace(k);
                        t++;
                    }

                    // Each commission that already has an id is also deleted by that id before its
                    // key is rebuilt below, so no row stays under its former key.
                    list = orderItem.getOrderItemCommissionList();
                    if(list != null && list.size() > 0) {
                        for (OrderItemCommission orderItemCommission : list) {
                            if (orderItemCommission.get_id() != null) {
                                orderItemCommissionDao.deleteByKey(orderItemCommission.get_id());
                            }
                        }
                    }

                    // seq restarts at 0 for each item and follows list order.
                    i=0;
                    for(OrderItemCommission orderItemCommission : orderItem.getOrderItemCommissionList()) {
                        orderItemCommission.setHdate(orderItem.getHdate());
                        orderItemCommission.setHno(orderItem.getHno());
                        orderItemCommission.setPosCode(orderItem.getPosCode());
                        orderItemCommission.setSno(orderItem.getSno());
                        orderItemCommission.setSetitemSno(orderItem.getSetitemSno());
                        orderItemCommission.setSeq(i++);
                        orderItemCommission.createId();

                        // The policy is looked up by the item's code for each commission. Type "2"
                        // uses the item policy: the fixed amount, replaced by price × rate × 0.01
                        // when the rate is above 0, then capped by a positive maximum. Example:
                        // price 50 and rate 10 give 5.0, and a maximum of 4 makes it 4. The unit
                        // price is used, not quantity or line amount.
                        ItemPolicy ip = itemBL.getItemPolicyByItemCode(orderItem.getItemCode());

                        if (ip != null) {
                            Double commissionChargeAmount;

                            orderItemCommission.setCommissionType(ip.getCommissionType());
                            // 아이템 수수료
                            if (ip.getCommissionType().equals("2")) {
                                commissionChargeAmount = ip.getCommissionAmount();

                                if (ip.getCommissionRate() != null && ip.getCommissionRate() > 0)
                                    commissionChargeAmount = new MonetaryCalculator(orderItem.getPrice())
                                            .multiply(ip.getCommissionRate())
                                            .multiply(0.01).getValue();

                                if (ip.getCommissionMaxAmount() != null && ip.getCommissionMaxAmount() > 0) {

                                    if (commissionChargeAmount > ip.getCommissionMaxAmount())
                                        commissionChargeAmount = ip.getCommissionMaxAmount();
                                }

                                // The stored rate and fixed amount are the policy's own values;
                                // only the charge amount is the computed one.
                                orderItemCommission.setCommissionRate(  ip.getCommissionRate() );
                                orderItemCommission.setCommissionAmount(ip.getCommissionAmount());
                                orderItemCommission.setCommissionChargeAmount( commissionChargeAmount );
                            } else if (ip.getCommissionType().equals("1")){
                                // Type "1" applies the same formula with the commission employee's
                                // policy, and only when that policy's commission flag is true.
                                // Otherwise rate, amount and charge keep whatever the commission
                                // object already held.
                                EmpPolicy ep = employeeBL.getEmpPolicyByEmpCode(orderItemCommission.getEmpCode());

                                if (ep != null && ep.getCommissionFlag() != null && ep.getCommissionFlag()) {

                                    commissionChargeAmount = ep.getCommissionAmount();

                                    if (ep.getCommissionRate() != null && ep.getCommissionRate() > 0)
                                        commissionChargeAmount = new MonetaryCalculator(orderItem.getPrice())
                                                                    .multiply(ep.getCommissionRate())
                                                                    .multiply( 0.01 ).getValue();

                                    if (ep.getCommissionMaxAmount() != null && ep.getCommissionMaxAmount() > 0){

                                        if (commissionChargeAmount > ep.getCommissionMaxAmount())
                                            commissionChargeAmount = ep.getCommissionMaxAmount();
                                    }

                                    orderItemCommission.setCommissionRate(ep.getCommissionRate());
                                    orderItemCommission.setCommissionAmount(ep.getCommissionAmount());
                                    orderItemCommission.setCommissionChargeAmount( commissionChargeAmount );
                                }
                            }
                        }
                        // The commission is saved even when no item policy exists or its type is
                        // neither "1" nor "2", with only the key fields rebuilt.
                        orderItemCommissionDao.insertOrReplace(orderItemCommission);
                    }

                    // A package used by the item is rekeyed to it and saved unless it is flagged
                    // deleted; a flagged package row is deleted instead.
                    OrderItemPackage orderItemPackage = orderItem.getUsedOrderItemPackage();
                    if (orderItemPackage != null) {
                        if (orderItemPackage.getIsDelete() != true) {
                            orderItemPackage.setHdate(orderItem.getHdate());
                            orderItemPackage.setHno(orderItem.getHno());
                            orderItemPackage.setPosCode(orderItem.getPosCode());
                            orderItemPackage.setSno(orderItem.getSno());
                            orderItemPackage.setSetitemSno(orderItem.getSetitemSno());

                            orderItemPackage.createId();

                            orderItemPackageDao.insertOrReplace(orderItemPackage);
                        } else {
                            orderItemPackageDao.delete(orderItemPackage);
                        }
                    }

                    // A flex gift attached to the item is rekeyed to the item's new sno and
                    // set-item sno and saved.
                    OrderFlexgift orderFlexgift = orderItem.getOrderFlexgift();
                    if (orderFlexgift != null) {
                        orderFlexgift.setHdate(orderItem.getHdate());
                        orderFlexgift.setHno(orderItem.getHno());
                        orderFlexgift.setPosCode(orderItem.getPosCode());
                        orderFlexgift.setSno(orderItem.getSno());
                        orderFlexgift.setSetitemSno(orderItem.getSetitemSno());

                        orderFlexgift.createId();

                        orderFlexgiftDao.insertOrReplace(orderFlexgift);
                    }
                }

                // A discount with no amount or a non-positive one is deleted under the key built
                // from its own current fields. Any other discount is rekeyed to the header with
                // sno 0 and saved.
                List<OrderDiscount> orderDiscounts = fOrderCheck.getOrderDiscounts();
                for (OrderDiscount od : orderDiscounts) {
                    Log.d(TAG, od.toString());
                    if (od.getAmt() == null || od.getAmt() <= 0) {
                        od.createId();
                        Log.d(TAG,"orderDiscount :: "+od);
                        orderDiscountDao.deleteByKey(od.get_id());
                    } else {
                        od.setHdate(updatedOh.getHdate());
                        od.setHno(updatedOh.getHno());
                        od.setPosCode(updatedOh.getPosCode());
                        od.setSno(0);
                        od.createId();
                        orderDiscountDao.insertOrReplace(od);
                    }
                }

                // Marks the tab as order-complete in TabProc; the tab code fills both of the first
                // two constructor arguments.
                String tabCode = fOrderCheck.getOrderH().getTabCode();
                if (tabCode != null) {
                    TabProc tp = new TabProc(tabCode, tabCode, TabProc.ORDER_COMPLETE_STATE, null);
                    tabProcDao.insertOrReplace(tp);
                }

                // Cancel records are written last, after every renumbered item row is in place, in
                // partial mode so only negative lines are recorded.
                insertOrdercancelItem(cancelItems, false);
                return null;
            }
        });

        return fOrderCheck;
    }

    /**
     * Voids a whole order by header id in one transaction. It deletes item commissions, items and
     * discounts, and writes a cancel record for every item that is not itself a cancel line. It
     * removes the tab's process row when this is the tab's only order, then deletes payments with
     * their details and finally the header.
     */
    public void voidOrderAll(final String checkNo) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {

                OrderH orderH = orderHDao.load(checkNo);

                List<OrderItem> orderItems = orderH.getOrderItems();
                for(OrderItem item : orderItems){
                    List<OrderItemCommission> list = item.getOrderItemCommissions();
                    if(list != null && list.size() > 0) {
                        for (OrderItemCommission commission : list) {
                            orderItemCommissionDao.deleteByKey(commission.get_id());
                        }
                    }

                    orderItemDao.deleteByKey(item.get_id());
                }
                for(OrderDiscount discount : orderH.getOrderDiscounts()){
                    orderDiscountDao.deleteByKey(discount.get_id());
                }

                // 연관 목록을 미리 로드
                orderH.getOrderACs();
                // The header row still exists at this point, so these lazy lists are resolved
                // before the deletes below.
                orderH.getOrderCharges();
                orderH.getOrderLocks();

                // Void mode skips negative lines, keeps positive values as they are, and replaces
                // any cancel record that already has the same id.
                insertOrdercancelItem(orderItems, true);

                String tabCode = orderH.getTabCode();

                // The count still includes this header, since it is deleted last, so a size of 1
                // means this is the tab's last order.
                if (!StringUtils.isEmpty(tabCode) && getOrderHByTabCode(tabCode).size() == 1) {
                    orderH.getTab().getTabProc().delete();
                }

                // Drops the cached payment list so the loop below reads the payments from the
                // database again.
                orderH.resetOrderACs();

                for(OrderAC orderAC : orderH.getOrderACs()){
                    OrderACDetail orderACDetail = orderAC.getOrderACDetailInfo();

                    if(orderACDetail != null){
                        orderACDetailDao.deleteByKey(orderACDetail.get_id());
                    }
                    orderACDao.deleteByKey(orderAC.get_id());
                }

                orderHDao.deleteByKey(orderH.get_id());

                return null;
            }
        });
    }

    /**
     * Active payments of one receipt: rows without a cancelSno, minus any row that a cancel row
     * points at. Example: active sno 0, 1 and 2 with one cancel row whose cancelSno is 1 return 0
     * and 2. Rows are not filtered by POS code.
     */
    public List<OrderAC> getOrderACList(String hDate, String hNo) throws Exception {

        List<OrderAC> orderACS = orderACDao.queryBuilder()
                    .where(OrderACDao.Properties.Hdate.eq(hDate),
                            OrderACDao.Properties.Hno.eq(hNo),
                            OrderACDao.Properties.CancelSno.isNull())
                    .list();

        // cancel 된 항목 제거
        List<OrderAC> cancelOrderACS = orderACDao.queryBuilder()
                .where(OrderACDao.Properties.Hdate.eq(hDate),
                        OrderACDao.Properties.Hno.eq(hNo),
                        OrderACDao.Properties.CancelSno.isNotNull())
                .list();

        if(cancelOrderACS != null && cancelOrderACS.size() > 0){
            for (int j = 0; j < cancelOrderACS.size(); j++) {

                Integer cancelSno = cancelOrderACS.get(j).getCancelSno();

                for (int i = 0; i < orderACS.size(); i++) {
                    if (orderACS.get(i).getSno() == cancelSno.intValue()) {
                        // Stepping the index back after a removal keeps the element that shifted
                        // into this slot from being skipped.
                        orderACS.remove(i);
                        i--;
                    }
                }
            }
        }

        return orderACS;
    }

    /**
     * Deletes an order by header id in one transaction: item modifiers and items, payments with
     * their details, charges, discounts, locks, the tab's process row when this is its last order,
     * and then the header. Unlike voidOrderAll it writes no cancel records, and joinOrderCheck
     * uses it to remove source orders.
     */
    public void deleteOrder(final String orderHId) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                OrderH orderH = orderHDao.load(orderHId);


                for(OrderItem orderItem : orderH.getOrderItems()){

                    for(OrderModifier modifier : orderItem.getOrderModifiers()){
                        orderModifierDao.deleteByKey(modifier.get_id());
                    }

                    // The id is rebuilt from the item's current fields before the delete, so the
                    // row removed is the one under those fields.
                    orderItem.createId();
                    orderItemDao.deleteByKey(orderItem.get_id());
                }

                for(OrderAC orderAC : orderH.getOrderACs()){
                    OrderACDetail orderACDetail = orderAC.getOrderACDetailInfo();

                    if(orderACDetail != null){
                        orderACDetailDao.deleteByKey(orderACDetail.get_id());
                    }
                    orderACDao.deleteByKey(orderAC.get_id());
                }

                for(OrderCharge charge : orderH.getOrderCharges()){
                    orderChargeDao.deleteByKey(charge.get_id());
                }

                for(OrderDiscount discount : orderH.getOrderDiscounts()){
                    orderDiscountDao.deleteByKey(discount.get_id());
                }

                for(OrderLock lock : orderH.getOrderLocks()){
                    orderLockDao.deleteByKey(lock.get_id());
                }

                String tabCode = orderH.getTabCode();

                if(tabCode!= null && getOrderHByTabCode(tabCode).size() == 1){
                    orderH.getTab().getTabProc().delete();
                }


                orderHDao.deleteByKey(orderH.get_id());

                return null;
            }
        });
    }

    /**
     * Writes OrdercancelItem rows in one of two modes. In partial mode (isAllVoid false, from
     * saveOrder) only negative-quantity lines count: signs are flipped and a row is inserted only
     * when none exists under that id, so re-saving an order adds no duplicates. In void mode
     * negative lines are skipped, values are kept, and an existing row is deleted and inserted
     * again.
     */
    private void insertOrdercancelItem(List<OrderItem> orderItems, boolean isAllVoid) throws Exception{

        for (OrderItem orderItem : orderItems) {

            OrdercancelItem ordercancelItem = new OrdercancelItem();

            Double qty = orderItem.getQty();
            Double amt = orderItem.getAmt();
            Double sPrice = orderItem.getSprice();

            // Missing quantity, amount or sale price count as 0. A zero quantity is skipped in
            // partial mode but recorded in void mode.
            qty = qty != null ? qty : 0.0;
            amt = amt != null ? amt : 0.0;
            sPrice = sPrice != null ? sPrice : 0.0;

            // 전체 취소의 경우 취소된 아이템은 취소 처리대기 항목에 넣지 않음
            if(isAllVoid && qty < 0)
                continue;

            // 취소항목만 취소 처리 대기 항목에 넣음
            if( !isAllVoid ) {
                if( qty < 0 ) {
                    MonetaryCalculator c= new MonetaryCalculator();
                    // Example: qty -2 and amt -19.98 become qty 2.00, rounded to two places, and
                    // amt 19.98. One calculator is reused by resetting its value for each field.
                    qty = c.setValue(qty).multiply(-1.0).getValueWithScale(2);
                    amt = c.setValue(amt).multiply(-1.0).getValue();
                    sPrice = c.setValue(sPrice).multiply(-1.0).getValue();
                }else {
                    continue;
                }

            }

            ordercancelItem.setHdate(orderItem.getHdate());
            ordercancelItem.setHno(orderItem.getHno());
            ordercancelItem.setPosCode(orderItem.getPosCode());
            ordercancelItem.setSno(orderItem.getSno());
            ordercancelItem.setSetitemSno(orderItem.getSetitemSno());
            ordercancelItem.setItemCode(orderItem.getItemCode());
            ordercancelItem.setSetitemcode(orderItem.getSetitemcode());
            ordercancelItem.setQty(qty);
            ordercancelItem.setPrice(orderItem.getPrice());
            ordercancelItem.setSetitemAddPrice(orderItem.getSetitemAddPrice());
            ordercancelItem.setModifierAddPrice(orderItem.getModifierAddPrice());
            ordercancelItem.setAmt(amt);
            ordercancelItem.setDiscountSection(orderItem.getDiscountSection());
            ordercancelItem.setDiscountAmt(orderItem.getDiscountAmt());
            ordercancelItem.setSprice(sPrice);
            ordercancelItem.setCancelReason(orderItem.getCancelReason());
            ordercancelItem.setCancelEmp(orderItem.getCancelEmp());
            // The cancel date is now; the order date is the item's last modification time.
            ordercancelItem.setCancelDate(new Date());
            ordercancelItem.setOrderDate(orderItem.getModDate());
            // The id is built from the fields set above, and the existence check and insert both
            // rely on it.
            ordercancelItem.createId();

            OrdercancelItem key = ordercancelItemDao.load(ordercancelItem.get_id());

            Log.d(TAG, "ordercancelItemDao.getKey(ordercancelItem); ::: "+key);
            if(!isAllVoid && key == null ) {
                ordercancelItemDao.insert(ordercancelItem);
            }else if(isAllVoid){
                if(key != null)
                    ordercancelItemDao.delete(ordercancelItem);

                ordercancelItemDao.insert(ordercancelItem);
            }
        }
    }

    /**
     * Copies cloud customer data into an unsaved CloudCustomerTemp, which saveOrder later links to
     * the order. When no full name is given it is built as first plus last name and trimmed: first
     * "Ana" with no last name gives "Ana", and both empty give "".
     */
    public CloudCustomerTemp customerInfoToOrderCustomer(CustomerInfo customerInfo) throws Exception {

        CloudCustomerTemp customerTemp = new CloudCustomerTemp();
        customerTemp.setCustomerCode(customerInfo.getCustomerCode());
        customerTemp.setFirstName(customerInfo.getFirstName());
        customerTemp.setLastName(customerInfo.getLastName());
        customerTemp.setCustomerName(customerInfo.getCustomerName());

        if(StringUtils.isEmpty(customerTemp.getCustomerName())){
            String customerName = "";
            customerName = StringUtils.isEmpty(customerTemp.getFirstName()) ? "" : customerTemp.getFirstName();
            customerName = customerName + " ";
            customerName = customerName + (StringUtils.isEmpty(customerTemp.getLastName()) ? "" : customerTemp.getLastName());
            customerTemp.setCustomerName(customerName.trim());
        }

        customerTemp.setPhoneNum(customerInfo.getPhone());
        customerTemp.setMobileNum(customerInfo.getMobile());
        customerTemp.setEmail(customerInfo.getEmail());
        customerTemp.setZipCode(customerInfo.getZipCode());
        customerTemp.setState(customerInfo.getState());
        customerTemp.setCity(customerInfo.getCity());
        customerTemp.setAddress(customerInfo.getAddress());
        customerTemp.setCardNo(customerInfo.getCardNo());
        customerTemp.setBirthday(customerInfo.getBirthday());
        customerTemp.setEmployeeName(customerInfo.getEmployeeName());
        customerTemp.setEmployeeCode(customerInfo.getEmployeeCode());
        customerTemp.setPoint(customerInfo.getPoint());
        customerTemp.setLastVisit(customerInfo.getLastVisit());
        customerTemp.setVisitCount(customerInfo.getVisitCount());
        customerTemp.setLastServiceName(customerInfo.getLastServiceName());
        customerTemp.setSex(customerInfo.getSex());
        customerTemp.setSalesAmount(customerInfo.getSalesAmount());
        customerTemp.setMemo(customerInfo.getMemo());
        customerTemp.setRegEmpCode(customerInfo.getRegEmpCode());
        customerTemp.setHide(customerInfo.getIsHide());

        return customerTemp;
    }

    /**
     * A plain insert, so an OrderAC whose key already exists makes the call throw.
     */
    public void insertOrderAC(OrderAC orderAC) throws Exception {
        orderACDao.insert(orderAC);
    }

    /**
     * Computes each header's id and upserts the whole list in one transaction. Unlike the table
     * loaders below, it does not clear the table first, and a null list changes nothing.
     */
    public void insertOrderH(List<OrderH> orderHs) throws Exception {
        if (orderHs == null)
            return;

        int size = orderHs.size();
        for (int i = 0; i < size; i++)
            orderHs.get(i).createId();

        orderHDao.insertOrReplaceInTx(orderHs);
    }

    public void insertOrderH(OrderH orderH) throws Exception {
        if (orderH == null)
            return;

        orderH.createId();
        orderHDao.insertOrReplace(orderH);
    }

    /**
     * Replaces the entire order item table. The table is emptied before the null check, so a null
     * list leaves it empty; ids are computed and the rows upserted in one transaction.
     */
    public void insertOrderItems(List<OrderItem> orderItems) throws Exception {
        orderItemDao.deleteAll();

        if (orderItems == null)
            return;

        int size = orderItems.size();
        for (int i = 0; i < size; i++)
            orderItems.get(i).createId();

        orderItemDao.insertOrReplaceInTx(orderItems);
    }

    /**
     * Same full-table replacement for item commissions: cleared first, left empty on null,
     * otherwise rekeyed and upserted in one transaction.
     */
    public void insertOrderItemCommission(List<OrderItemCommission> orderItemCommissions) {
        orderItemCommissionDao.deleteAll();

        if (orderItemCommissions == null)
            return;

        int size = orderItemCommissions.size();
        for (int i = 0; i < size; i++)
            orderItemCommissions.get(i).createId();

        orderItemCommissionDao.insertOrReplaceInTx(orderItemCommissions);
    }

    /**
     * Full-table replacement for item packages; a null list leaves the table empty.
     */
    public void insertOrderItemPackages(List<OrderItemPackage> orderItemPackages) {
        orderItemPackageDao.deleteAll();

        if (orderItemPackages == null)
            return;

        int size = orderItemPackages.size();
        for (int i = 0; i < size; i++)
            orderItemPackages.get(i).createId();

        orderItemPackageDao.insertOrReplaceInTx(orderItemPackages);
    }

    /**
     * Full-table replacement for modifiers; a null list leaves the table empty.
     */
    public void insertOrderMordifier(List<OrderModifier> orderModifiers) {
        orderModifierDao.deleteAll();

        if (orderModifiers == null)
            return;

        int size = orderModifiers.size();
        for (int i = 0; i < size; i++)
            orderModifiers.get(i).createId();

        orderModifierDao.insertOrReplaceInTx(orderModifiers);
    }

    /**
     * Full-table replacement for discounts; a null list leaves the table empty.
     */
    public void insertOrderDiscount(List<OrderDiscount> orderDiscounts) {
        orderDiscountDao.deleteAll();

        if (orderDiscounts == null)
            return;

        int size = orderDiscounts.size();
        for (int i = 0; i < size; i++)
            orderDiscounts.get(i).createId();

        orderDiscountDao.insertOrReplaceInTx(orderDiscounts);
    }

    /**
     * Full-table replacement for payments; a null list leaves the table empty.
     */
    public void insertOrdeACs(List<OrderAC> orderACs) {
        orderACDao.deleteAll();

        if (orderACs == null)
            return;

        int size = orderACs.size();
        for (int i = 0; i < size; i++)
            orderACs.get(i).createId();

        orderACDao.insertOrReplaceInTx(orderACs);

    }

    /**
     * Full-table replacement for payment details; a null list leaves the table empty.
     */
    public void insertOrdeACDetail(List<OrderACDetail> orderACDetails) {
        orderACDetailDao.deleteAll();

        if (orderACDetails == null)
            return;

        int size = orderACDetails.size();
        for (int i = 0; i < size; i++)
            orderACDetails.get(i).createId();

        orderACDetailDao.insertOrReplaceInTx(orderACDetails);
    }

    /**
     * Full-table replacement for added points; a null list leaves the table empty.
     */
    public void insertOrdeAddPoint(List<OrderAddpoint> orderAddpoints) {
        orderAddpointDao.deleteAll();

        if (orderAddpoints == null)
            return;

        int size = orderAddpoints.size();
        for (int i = 0; i < size; i++)
            orderAddpoints.get(i).createId();

        orderAddpointDao.insertOrReplaceInTx(orderAddpoints);
    }

    /**
     * Full-table replacement for kitchen memos; a null list leaves the table empty.
     */
    public void insertOrdeKitchenMemo(List<OrderKitchenmemo> orderKitchenmemos) {
        orderKitchenmemoDao.deleteAll();

        if (orderKitchenmemos == null)
            return;

        int size = orderKitchenmemos.size();
        for (int i = 0; i < size; i++)
            orderKitchenmemos.get(i).createId();

        orderKitchenmemoDao.insertOrReplaceInTx(orderKitchenmemos);
    }

    /**
     * Full-table replacement for flex gifts; a null list leaves the table empty.
     */
    public void insertOrdeFlexGift(List<OrderFlexgift> orderFlexgifts) {
        orderFlexgiftDao.deleteAll();

        if (orderFlexgifts == null)
            return;

        int size = orderFlexgifts.size();
        for (int i = 0; i < size; i++)
            orderFlexgifts.get(i).createId();

        orderFlexgiftDao.insertOrReplaceInTx(orderFlexgifts);
    }

    /**
     * Full-table replacement for charges; a null list leaves the table empty.
     */
    public void insertOrderCharge(List<OrderCharge> orderCharges) {
        orderChargeDao.deleteAll();

        if (orderCharges == null)
            return;

        int size = orderCharges.size();
        for (int i = 0; i < size; i++)
            orderCharges.get(i).createId();

        orderChargeDao.insertOrReplaceInTx(orderCharges);

    }

    /**
     * Full-table replacement for cancel records; a null list leaves the table empty.
     */
    public void insertOrderCancelItem(List<OrdercancelItem> ordercancelItems) {
        ordercancelItemDao.deleteAll();

        if (ordercancelItems == null)
            return;

        int size = ordercancelItems.size();
        for (int i = 0; i < size; i++)
            ordercancelItems.get(i).createId();

        ordercancelItemDao.insertOrReplaceInTx(ordercancelItems);
    }

    /**
     * Clears every order lock and then stores at most the one given; null leaves no lock rows.
     */
    public void insertOrderLock(OrderLock orderLock) {
        orderLockDao.deleteAll();

        if (orderLock == null)
            return;

        orderLock.createId();

        orderLockDao.insertOrReplace(orderLock);
    }

    /**
     * Clears every tab lock and then stores at most the one given; null leaves no tab lock rows.
     */
    public void insertTabLock(TabLock tabLock) {
        tabLockDao.deleteAll();

        if (tabLock == null)
            return;

        tabLock.createId();

        tabLockDao.insertOrReplace(tabLock);
    }

    /**
     * Appends payments to a receipt. Numbering starts at the count of payment rows already stored
     * for that date and number, across all POS codes, and that count is taken before the
     * transaction. Each id is date, number and sno joined, e.g. hdate "D", hno "5" and two
     * existing rows give "D52" with sno 2, and a plain insert throws on an id that already exists.
     */
    public void insertOrderACList(final List<OrderAC> orderACList, final String hdate, final String hno) throws Exception{

        final Integer lastSno = orderACDao.queryBuilder()
                .where(OrderACDao.Properties.Hdate.eq(hdate),
                        OrderACDao.Properties.Hno.eq(hno))
                .list().size();

        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Integer sno = lastSno;

                for (OrderAC orderAC : orderACList) {
                    orderAC.set_id(hdate + hno + sno.toString() );
                    orderAC.setSno(sno++);

                    orderACDao.insert(orderAC);
                }

                return null;
            }
        });
    }

    /**
     * Passes the receipt to OrderFinalizerBL.OrderFinalize with the given print choice and the
     * last flag fixed to false.
     */
    public void finalizeOrderH(String hdate,
                               String hno,
                               String posCode,
                               boolean isPrint) throws Exception{

        orderFilnizerBL.OrderFinalize(hdate, hno, posCode, isPrint, false);
    }

    /**
     * Items of one receipt across all POS codes, including set-item rows and cancel lines.
     */
    public List<OrderItem> getOrderItemList(String hdate, String hno) throws Exception {
        return orderItemDao.queryBuilder()
                .where(OrderItemDao.Properties.Hdate.eq(hdate),
                        OrderItemDao.Properties.Hno.eq(hno))
                .list();
    }

    /**
     * Modifiers of one item row, matched by its sno and set-item sno.
     */
    public List<OrderModifier> getOrderModifierList(String hdate, String hno, int sno, int setitemSno) throws Exception {

        return orderModifierDao.queryBuilder()
                .where(OrderModifierDao.Properties.Hdate.eq(hdate),
                        OrderModifierDao.Properties.Hno.eq(hno),
                        OrderModifierDao.Properties.Sno.eq(sno),
                        OrderModifierDao.Properties.SetitemSno.eq(setitemSno))
                .list();
    }

    public List<OrderItemPackage> getOrderItemPackageList(String hdate, String hno) throws Exception{
        return orderItemPackageDao.queryBuilder()
                .where(OrderItemPackageDao.Properties.Hdate.eq(hdate),
                        OrderItemPackageDao.Properties.Hno.eq(hno))
                .list();
    }

    /**
     * Merges orders into the target in one transaction. It collects each source's current items,
     * deletes each source with deleteOrder, hands the collected items to the target as its new
     * items and saves it. saveOrder places them after the target's current items and rekeys them
     * to the target header, so the merged lines follow the target's own numbering.
     */
    public OrderCheck joinOrderCheck(final OrderCheck targetOrderCheck, final List<OrderCheck> sourceOrderCheckList) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                List<OrderItem> joinOrderItemList = new ArrayList<>();
                for(OrderCheck sourceOrderCheck : sourceOrderCheckList){
                    joinOrderItemList.addAll(sourceOrderCheck.getCurrentOrderItemList());

                    deleteOrder(sourceOrderCheck.getOrderH().get_id());
                }
                targetOrderCheck.setNewOrderItem(joinOrderItemList);
                saveOrder(targetOrderCheck,false);
                return null;
            }
        });

        return targetOrderCheck;
    }

    /**
     * Computes the package id from its fields, upserts it and returns the same object.
     */
    public OrderItemPackage insertOrderItemPackage(OrderItemPackage orderItemPackage) {
        orderItemPackage.createId();
        orderItemPackageDao.insertOrReplace(orderItemPackage);

        return orderItemPackage;
    }

    /**
     * Deletes by the package's existing id, so its key fields must match a stored row.
     */
    public void deleteOrderItemPackage(OrderItemPackage orderItemPackage) {
        orderItemPackageDao.deleteByKey(orderItemPackage.get_id());
    }

    /**
     * Detaches a package from the payment that used it: it finds the single package on the same
     * receipt and POS code whose orderAcSno equals the payment's sno, clears that link and saves
     * it again. unique() throws when more than one package matches.
     */
    public void cancelOrderItemPackageByOrderAC(OrderAC orderAC) {

        OrderItemPackage orderItemPackage = orderItemPackageDao.queryBuilder()
                .where(OrderItemPackageDao.Properties.Hdate.eq(orderAC.getHdate()),
                        OrderItemPackageDao.Properties.Hno.eq(orderAC.getHno()),
                        OrderItemPackageDao.Properties.PosCode.eq(orderAC.getPosCode()),
                        OrderItemPackageDao.Properties.OrderAcSno.eq(orderAC.getSno()))
                .unique();
        orderItemPackage.setOrderAcSno(null);

        orderItemPackageDao.insertOrReplace(orderItemPackage);
    }

    /**
     * True when any commission row in the table names this employee, across every stored order.
     */
    public boolean isWorking(String empCode) {

        List<OrderItemCommission> list = orderItemCommissionDao.queryBuilder()
                .where(OrderItemCommissionDao.Properties.EmpCode.eq(empCode))
                .list();

        return (list != null && list.size() != 0);
    }
}
