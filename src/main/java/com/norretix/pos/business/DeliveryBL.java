/*
 * Manages delivery data: customer delivery addresses with their numbered detail lines, open
 * delivery orders, completed delivery sales, and per-caller statistics. One shared instance holds
 * greenDAO DAOs taken from a DaoSession, plus an Abatis handle set later for the two
 * mapped-statement reports. An order starts as an unsaved OrderDelivery from
 * createNewOrderDelivery. saveOrderDelivery stores it, and once its state is DELIVERY_COMPLETE and
 * a sale header is given, it moves the order into SaleDelivery. Address groups, detail sequence
 * numbers and daily hno values are each numbered by reading the highest stored value and adding
 * one, and writes that touch several rows go through daoSession.callInTx so they commit or roll
 * back together.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.dao.Customer;
import com.norretix.pos.dao.CustomerDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.HdateMaster;
import com.norretix.pos.dao.HdateMasterDao;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderDeliveryDao;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleDeliveryDao;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.UserDeliveryAddress;
import com.norretix.pos.dao.UserDeliveryAddressDao;
import com.norretix.pos.dao.UserDeliveryAddressDetail;
import com.norretix.pos.dao.UserDeliveryAddressDetailDao;
import com.norretix.pos.util.DateUtil;
import com.norretix.pos.util.database.Abatis;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The daoSession field and the START_ numbering constants used below are not declared here, so
 * they come from BaseBL.
 */
public class DeliveryBL extends BaseBL{

    /** 싱글톤 인스턴스 */
    private static volatile DeliveryBL instance;
    /**
     * Handle for named SQL statements; it stays null until setAbatis is called, and until then the
     * two period report methods return null.
     */
    Abatis aBatis;

    private final String TAG = "DeliveryBL";

    /** 싱글톤 생성자 */
    private DeliveryBL(){}

    /**
     * Resolves every DAO from the session once, so the query methods below depend on this
     * constructor having run; it is reached only through getInstance(Context, DaoSession).
     */
    private DeliveryBL(Context context,DaoSession daoSession){
        super(context,daoSession);
        hdateMasterDao = daoSession.getHdateMasterDao();

        userDeliveryAddressDao = daoSession.getUserDeliveryAddressDao();
        userDeliveryAddressDetailDao = daoSession.getUserDeliveryAddressDetailDao();
        orderDeliveryDao = daoSession.getOrderDeliveryDao();
        saleDeliveryDao = daoSession.getSaleDeliveryDao();
        customerDao = daoSession.getCustomerDao();

        orderBL = OrderBL.getInstance();
        basBL = BasBL.getInstance();
        customerBL = CustomerBL.getInstance();
    }

    /**
     * Returns whatever instance exists; the DAO fields are set only when the instance was built by
     * getInstance(Context, DaoSession), so that overload has to run first for queries to work.
     */
    public static DeliveryBL getInstance() {
        if (instance == null) {
            synchronized(DeliveryBL.class){
                if (instance == null) {
                    instance = new DeliveryBL();
                }
            }
        }
        return instance;
    }

    /**
     * Whichever getInstance call runs first builds the instance; later calls ignore their
     * arguments and return it unchanged.
     */
    public static DeliveryBL getInstance(Context context, DaoSession daoSession) {
        if(instance == null){
            synchronized(DeliveryBL.class){
                if(instance == null){
                    instance = new DeliveryBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before getDeliveryCustomerInfoForPeriod or getDeliveryItemInfoForPeriod
     * produce results.
     */
    public void setAbatis(Abatis abatis){
        aBatis = abatis;
    }
    private HdateMasterDao hdateMasterDao;
    /**
     * Issues the next hno for the current business date and inserts it at once, so a returned
     * number is already stored. The query casts hno to integer so "10" ranks above "9", and the
     * top row is incremented: a highest "7" gives "8". With no row for the date, numbering starts
     * at START_HNO, with the key built from the date followed by that number.
     */
    public HdateMaster getNewHdateMaster() throws Exception {
        HdateMaster hdateMaster=null;

        String currentHdate = basBL.getHDATE();
        List<HdateMaster> list = hdateMasterDao.queryRaw("where hdate = ? order by cast(hno as integer) desc", currentHdate);
        if(list.size()!=0)
            hdateMaster = list.get(0);

        if(hdateMaster==null){
            hdateMaster = new HdateMaster(currentHdate + START_HNO.toString());
            hdateMaster.setHdate(currentHdate);
            hdateMaster.setHno(START_HNO.toString());
            hdateMaster.createId();
        }
        else{
            // parseInt throws NumberFormatException if a stored hno is not numeric text.
            Integer hno = Integer.parseInt(hdateMaster.getHno());
            hno++;
            hdateMaster.setHno(hno.toString());
            hdateMaster.createId();
        }

        hdateMasterDao.insert(hdateMaster);
        return hdateMaster;
    }

    private UserDeliveryAddressDao userDeliveryAddressDao;
    private UserDeliveryAddressDetailDao userDeliveryAddressDetailDao;
    private OrderDeliveryDao orderDeliveryDao;
    private SaleDeliveryDao saleDeliveryDao;
    private CustomerDao customerDao;

    private OrderBL orderBL;
    private BasBL basBL;
    private CustomerBL customerBL;

    /**
     * Next address group is the highest stored group, leaving out the reserved hotkey group
     * "0000", plus one, or START_ADDRESS_GRP when no group exists yet.
     */
    public String getNewAddressGroup() throws Exception {
        //그룹번호 채번
        List<UserDeliveryAddress> addressList = userDeliveryAddressDao.queryBuilder().where(UserDeliveryAddressDao.Properties.AddressGrp.notEq("0000")).orderDesc(UserDeliveryAddressDao.Properties.AddressGrp).list();
        UserDeliveryAddress deliveryAddress = (addressList.size()==0)?null:addressList.get(0);

        Integer addressgroup = START_ADDRESS_GRP;
        if(deliveryAddress!=null){
            addressgroup = Integer.parseInt(deliveryAddress.getAddressGrp());
            addressgroup++;
        }
        return String.valueOf(addressgroup);
    }

    /**
     * Next sequence number within one group, read from the database only: the highest stored Sno
     * plus one, or START_ADDRESS_SNO for an empty group. Details not yet saved are not counted,
     * which is why saveDeliveryAddress calls this once and then advances the number itself.
     */
    public String getNewAddressSno(String addressgrp) throws Exception {
        //순번 채번
        List<UserDeliveryAddressDetail> addressdetailList = userDeliveryAddressDetailDao.queryBuilder().where(UserDeliveryAddressDetailDao.Properties.AddressGrp.eq(addressgrp)).orderDesc(UserDeliveryAddressDetailDao.Properties.Sno).list();
        UserDeliveryAddressDetail addressDetail=(addressdetailList.size()==0)?null:addressdetailList.get(0);

        Integer addresssno = START_ADDRESS_SNO;
        if(addressDetail!=null) {
            addresssno = Integer.parseInt(addressDetail.getSno());
            addresssno++;
        }
        return String.valueOf(addresssno);
    }

    // get UserDeliveryAddress List
    public List<UserDeliveryAddress> getUserDeliveryAddressAll() throws Exception {
        // Leaves out group "0000", which getUserDeliveryAddressHotkey returns on its own.
        return userDeliveryAddressDao.queryBuilder().where(UserDeliveryAddressDao.Properties.AddressGrp.notEq("0000")).list();
    }

    // get UserDeliveryAddress Item

    public UserDeliveryAddress getUserDeliveryAddressHotkey() throws Exception {
        return getUserDeliveryAddress("0000");
    }

    /**
     * greenDAO's unique() returns null when nothing matches and throws when more than one row
     * matches.
     */
    public UserDeliveryAddress getUserDeliveryAddress(String addressGrp) throws Exception {
        return userDeliveryAddressDao.queryBuilder().where(UserDeliveryAddressDao.Properties.AddressGrp.eq(addressGrp)).unique();
    }

    /**
     * Each address is saved in its own transaction, so an exception part-way through leaves the
     * earlier entries saved and stops the rest.
     */
    public void saveDeliveryAddressList(List<UserDeliveryAddress> list)throws Exception{

        Log.i(TAG,"saveDeliveryAddressList size : "+list.size());

        for(UserDeliveryAddress deliveryAddress: list){
            saveDeliveryAddress(deliveryAddress);
        }

    }

    /**
     * A header flagged deleted is removed with its details instead of saved. A blank group marks a
     * new address, which receives the next group number and a fresh id; getNewUserDeliveryAddress
     * produces such a header. Details without an Sno are then numbered, and the header and details
     * are written in one transaction.
     */
    public void saveDeliveryAddress(final UserDeliveryAddress deliveryaddress)throws Exception{

        if(deliveryaddress.isbDeleted()){
            removeDeliveryAddress(deliveryaddress);
            return;
        }
        else if(deliveryaddress.getAddressGrp()==null || deliveryaddress.getAddressGrp().isEmpty()){
            deliveryaddress.setAddressGrp(getNewAddressGroup());
            deliveryaddress.createId();
        }

        final List<UserDeliveryAddressDetail> addressdetailList = deliveryaddress.getUserDeliveryAddressDetails();

        if(addressdetailList!=null){
            String newSno = getNewAddressSno(deliveryaddress.getAddressGrp());
            for(int i =0;i<addressdetailList.size();i++){
                UserDeliveryAddressDetail adressdetail = addressdetailList.get(i);
                // Details added under a new header inherit the group number assigned above.
                if(adressdetail.getAddressGrp()==null || adressdetail.getAddressGrp().isEmpty())
                    adressdetail.setAddressGrp(deliveryaddress.getAddressGrp());
                // Only blank Sno values are numbered: with a stored maximum of 3 and two new
                // details, they receive 4 and 5, while details that already have a number keep it.
                if(adressdetail.getSno()==null || adressdetail.getSno().isEmpty()){
                    adressdetail.setSno(newSno);
                    adressdetail.createId();
                    Integer count = Integer.valueOf(newSno);
                    count++;
                    newSno = String.valueOf(count);
                }
            }
        }

        // Numbering above happens outside the transaction. Inside it, the header is upserted
        // first, then each detail is deleted when flagged or upserted otherwise, and all of it
        // commits or rolls back together.
        daoSession.callInTx(new Callable<String>() {
            public String call() throws Exception {
                userDeliveryAddressDao.insertOrReplace(deliveryaddress);
                if(addressdetailList!=null){
                    for(int k = 0;k<addressdetailList.size();k++){
                        if(addressdetailList.get(k).isbDeleted()){
                            removeDeliveryAddressDetail(addressdetailList.get(k));
                        }
                        else{
                            userDeliveryAddressDetailDao.insertOrReplace(addressdetailList.get(k));
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Deletes the details before their header in a single transaction, so a failure part-way
     * leaves both in place rather than orphaned details.
     */
    public void removeDeliveryAddress(final UserDeliveryAddress deliveryaddress) throws Exception{

        daoSession.callInTx(new Callable<String>() {
            public String call() throws Exception {
                List<UserDeliveryAddressDetail> addressdetailList = deliveryaddress.getUserDeliveryAddressDetails();
                if(addressdetailList!=null){
                    for(int k = 0;k<addressdetailList.size();k++){
                        removeDeliveryAddressDetail(addressdetailList.get(k));
                    }
                }
                userDeliveryAddressDao.delete(deliveryaddress);
                return null;
            }
        });
    }

    public void removeDeliveryAddressDetail(UserDeliveryAddressDetail deliveryaddressdetail) throws Exception{
        userDeliveryAddressDetailDao.delete(deliveryaddressdetail);
    }

    /**
     * The empty group string marks the header as new, so saveDeliveryAddress assigns it a group
     * number on its first save.
     */
    public UserDeliveryAddress getNewUserDeliveryAddress() throws Exception{

        UserDeliveryAddress entity = new UserDeliveryAddress();

        entity.setAddressGrp("");
        entity.createId();

        return entity;
    }

    /**
     * Codes are stored as strings in the DeliveryState columns. The queries below compare against
     * the literal "4", DELIVERY_COMPLETE's code, so changing a code means changing those literals
     * too.
     */
    public enum DeliveryState{
        ORDER_ACCEPT("0"),
        DELIVERY_START("1"),
        DELIVERY_END("2"),
        DISH_COLLECT_COMPLETE("3"),
        DELIVERY_COMPLETE("4"),
        ;
        String code = "";
        DeliveryState(String _code){
            code = _code;
        }
        public String getCode(){ return code; }
    }

    /**
     * Stored in PickupFlag; getSaleDeliveryPickup filters on "0", the NOT_COLLECTED code.
     */
    public enum DishCollectState{
        NOT_COLLECTED("0"),
        COLLECTED("1");
        ;
        String code = "";
        DishCollectState(String _code){
            code = _code;
        }
        public String getCode(){ return code; }
    }

    /**
     * Open deliveries, meaning any state other than DELIVERY_COMPLETE, with the oldest accepted
     * first.
     */
    public List<OrderDelivery> getOrderDelivery() throws Exception {
        return orderDeliveryDao.queryBuilder().where(OrderDeliveryDao.Properties.DeliveryState.notEq("4")).orderAsc(OrderDeliveryDao.Properties.AcceptDatetime).list();
    }

    /**
     * The same open filter limited to one business date, with no ordering applied.
     */
    public List<OrderDelivery> getOrderDelivery(String hdate) throws Exception {
        return orderDeliveryDao.queryBuilder().where(OrderDeliveryDao.Properties.DeliveryState.notEq("4"),OrderDeliveryDao.Properties.Hdate.eq(hdate)).list();
    }

    /**
     * Completed deliveries of one business date.
     */
    public List<SaleDelivery> getSaleDelivery(String hdate) throws Exception {
        return saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.DeliveryState.eq("4"),SaleDeliveryDao.Properties.Hdate.eq(hdate)).list();
    }

    public List<SaleDelivery> getSaleDeliveryPickup() throws Exception {
        // Completed deliveries whose dishes are not yet collected, in business-date order so the
        // oldest come first.
        return saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.DeliveryState.eq("4"),SaleDeliveryDao.Properties.PickupFlag.eq("0")).orderAsc(SaleDeliveryDao.Properties.Hdate).list();
    }

    public OrderDelivery getOrderDelivery(String id, String hdate, String hno) throws Exception {
        // Finds an open order by id, date and hno; it returns null once the order has been
        // completed and deleted by saveOrderDelivery.
        return orderDeliveryDao.queryBuilder().where(OrderDeliveryDao.Properties.DeliveryState.notEq("4"),OrderDeliveryDao.Properties._id.eq(id),OrderDeliveryDao.Properties.Hdate.eq(hdate),OrderDeliveryDao.Properties.Hno.eq(hno)).limit(1).unique();
    }

    // get Historical SaleDelivery
    public List<SaleDelivery> getSaleDeliveryList(String number) throws Exception {
        // Completed deliveries for one caller, newest finish time first.
        return saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.DeliveryState.eq("4"),SaleDeliveryDao.Properties.Callnumber.eq(number)).orderDesc(SaleDeliveryDao.Properties.FinishDatetime).list();
    }

    public SaleDelivery getSaleDelivery(String id, String hdate, String hno) throws Exception {
        // The hno argument is matched against the Salenum column, and only completed rows qualify.
        return saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.DeliveryState.eq("4"),SaleDeliveryDao.Properties._id.eq(id),SaleDeliveryDao.Properties.Hdate.eq(hdate),SaleDeliveryDao.Properties.Salenum.eq(hno)).limit(1).unique();
    }

    // get Historical SaleDelivery
    public List<SaleDelivery> getSaleDelivery(String startdate, String enddate) throws Exception {
        // Both bounds are exclusive, so rows dated exactly startdate or enddate are left out.
        return saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.DeliveryState.eq("4"),SaleDeliveryDao.Properties.Hdate.gt(startdate),SaleDeliveryDao.Properties.Hdate.lt(enddate)).list();
    }


    /**
     * Looks at every stored sale delivery for the number, whatever its state, and returns the
     * newest acceptance time, or null for an unknown caller.
     */
    public Date getDeliveryLastDate(String callnumber) throws Exception {
        SaleDelivery sale = saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.Callnumber.eq(callnumber)).orderDesc(SaleDeliveryDao.Properties.AcceptDatetime).limit(1).unique();

        if(sale==null){
            return null;
        }

        return sale.getAcceptDatetime();
    }

    /**
     * Sums the total of each sale header linked to the caller's deliveries; rows with no linked
     * header add nothing, so totals of 10 and 20 plus one unlinked row give 30.0.
     */
    public Double getDeliveryTotalAmt(String callnumber) throws Exception {
        List<SaleDelivery> salelist = saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.Callnumber.eq(callnumber)).list();

        if(salelist==null){
            return 0.0;
        }
        Double tamt = 0.0;
        for(int i = 0;i<salelist.size();i++){
            SaleH temp = salelist.get(i).getSaleH();
            if(temp!=null){
                tamt += temp.getTamt();
            }
        }
        return tamt;
    }

    /**
     * Counts every stored sale delivery row for the number by loading them all and taking the list
     * size.
     */
    public int getDeliveryTotalCnt(String callnumber) throws Exception {
        return saleDeliveryDao.queryBuilder().where(SaleDeliveryDao.Properties.Callnumber.eq(callnumber)).list().size();
    }

    /**
     * Builds an unsaved order tied to the order header by id, date, hno and POS code, starting in
     * ORDER_ACCEPT with dishes not collected. Accept and modification times share one timestamp,
     * and the current employee code is recorded; persist the result with saveOrderDelivery.
     */
    public OrderDelivery createNewOrderDelivery(String callNumber,OrderH orderH) throws Exception {

        Date now = new Date();

        OrderDelivery orderdelivery = new OrderDelivery();
        orderdelivery.setHdate(orderH.getHdate());
        orderdelivery.setHno(orderH.getHno());
        orderdelivery.setPosCode(orderH.getPosCode());
        orderdelivery.set_id(orderH.get_id());
        orderdelivery.setCallnumber(callNumber);
        orderdelivery.setDeliveryEmp(Configs.getEmpCode());
        orderdelivery.setDeliveryState(DeliveryState.ORDER_ACCEPT.getCode());
        orderdelivery.setAcceptDatetime(now);
        orderdelivery.setModDate(now);
        orderdelivery.setPickupFlag(DishCollectState.NOT_COLLECTED.getCode());

        return orderdelivery;
    }

    // Update Customer Address
    public void saveOrderDelivery(final OrderDelivery orderdelivery,final SaleH saleH) throws Exception {
        // A missing order or id throws before anything is read or written.
        if(orderdelivery == null || orderdelivery.get_id() == null){
            throw new IllegalArgumentException("orderdelivery and orderdelivery_id cannot be null");
        }
        // The customer record for the call number takes the order's delivery address, so
        // getDeliveryCallInfo later reports it as the last address.
        Customer customer = customerBL.getDeliveryCustomer(orderdelivery.getCallnumber());

        customer.setAddress0(orderdelivery.getDeliveryAddress());

        final Customer customerfinal = customer;

        // Completion needs both the complete state and a sale header; without a header the order
        // is only upserted, whatever its state.
        if(orderdelivery.getDeliveryState().equals(DeliveryState.DELIVERY_COMPLETE.getCode()) && saleH!=null){
            final SaleDelivery newsaledelivery = orderdelivery.getSaleDeliveryClone(saleH);

            // The sale copy is inserted, the open order deleted and the customer saved in one
            // transaction, so a failure cannot leave the delivery in both tables or in neither.
            daoSession.callInTx(new Callable<String>() {
                public String call() throws Exception {
                    saleDeliveryDao.insertOrReplace(newsaledelivery);
                    orderDeliveryDao.delete(orderdelivery);
                    customerDao.insertOrReplace(customerfinal);
                    return null;
                }
            });
        }

        else{
            daoSession.callInTx(new Callable<String>() {
                public String call() throws Exception {
                    orderDeliveryDao.insertOrReplace(orderdelivery);
                    customerDao.insertOrReplace(customerfinal);
                    return null;
                }
            });
        }
    }

    public void saveSaleDelivery(final SaleDelivery saleDelivery) throws Exception {
        // A missing delivery or id throws before the transaction starts.
        if(saleDelivery == null || saleDelivery.get_id() == null){
            throw new IllegalArgumentException("saleDelivery and saleDelivery_id cannot be null");
        }

        daoSession.callInTx(new Callable<String>() {
            public String call() throws Exception {
                saleDeliveryDao.insertOrReplace(saleDelivery);
                return null;
            }
        });
    }

    /**
     * Deletes the given open delivery order in its own transaction; this overload is chosen by the
     * OrderDelivery parameter type.
     */
    public void removeDeliveryAddress(final OrderDelivery orderdelivery) throws Exception{

        daoSession.callInTx(new Callable<String>() {
            public String call() throws Exception {
                orderDeliveryDao.delete(orderdelivery);
                return null;
            }
        });
    }

    /**
     * Combines the customer record's name and address with count, total and last date computed
     * from SaleDelivery rows for the same number.
     */
    public CustomerDeliveryInfo getDeliveryCallInfo(String callnumber) throws Exception{

        CustomerDeliveryInfo customerInfo = new CustomerDeliveryInfo();
        Customer customer = customerBL.getDeliveryCustomer(callnumber);
        customerInfo.setmCallNumber(callnumber);
        customerInfo.setmCustomerName(customer.getName0());
        customerInfo.setmLastDeliveryAddress(customer.getAddress0());
        customerInfo.setmLastCallDate(getDeliveryLastDate(callnumber));
        customerInfo.setmTotalAmt(getDeliveryTotalAmt(callnumber));
        customerInfo.setmTotalCnt(getDeliveryTotalCnt(callnumber));

        return customerInfo;

    }

    // recentmonth 0 means no period limit
    public List<DeliveryBL.CustomerDeliveryInfo> getDeliveryCustomerInfoForPeriod(int recentmonth, String callnumber) throws Exception{

        List<DeliveryBL.CustomerDeliveryInfo> customerdeliveryList = new ArrayList<DeliveryBL.CustomerDeliveryInfo>();

        // SEARCHPERIOD becomes "-3 month" for recentmonth 3; for 0 the NoPeriod statement runs
        // instead. The call number gets a % on both sides, unlike in getDeliveryItemInfoForPeriod.
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("GRPCODE","MB200");
        reqMap.put("SEARCHPERIOD", String.format("-%d month", recentmonth));
        reqMap.put("CALLNUMBER","%" + callnumber + "%");

        // Callers get null here, not an empty list, when setAbatis has not been called.
        if(aBatis ==null) {
            Log.d(TAG, "aBatis is null");
            return null;
        }

        List<Map<String,Object>> customerInfolist =  recentmonth==0 ? aBatis.executeForMapList("getCustomerDeliveryInfoNoPeriod", reqMap) : aBatis.executeForMapList("getCustomerDeliveryInfo", reqMap);

        for (int i=0; i < customerInfolist.size(); i ++) {
            Map<String,Object> customerInfo = customerInfolist.get(i);
            DeliveryBL.CustomerDeliveryInfo deliveryInfo = new DeliveryBL.CustomerDeliveryInfo();
            // Every column is cast to String before parsing, so the statements have to return
            // text; a non-numeric TOTALAMT or TOTALCNT throws NumberFormatException, and
            // LASTCALLDATE is read with the yyyyMMdd pattern.
            deliveryInfo.setmCallNumber((String)customerInfo.get("CALLNUMBER"));
            // Name and address are fixed values here, whereas getDeliveryCallInfo fills them from
            // the customer record.
            deliveryInfo.setmCustomerName("DELIVERY");
            deliveryInfo.setmLastDeliveryAddress("");
            deliveryInfo.setmLastCallDate(DateUtil.convertFromStringToDate((String)customerInfo.get("LASTCALLDATE"),"yyyyMMdd"));
            deliveryInfo.setmTotalAmt(Double.parseDouble((String)customerInfo.get("TOTALAMT")));
            deliveryInfo.setmTotalCnt(Integer.parseInt((String)customerInfo.get("TOTALCNT")));
            customerdeliveryList.add(deliveryInfo);
        }

        return customerdeliveryList;
    }

    // item code : String, item Name : String , int
    public List<DeliveryBL.DeliveryItemInfo> getDeliveryItemInfoForPeriod(int recentmonth, String callnumber) throws Exception{

        List<DeliveryBL.DeliveryItemInfo> deliveryitemList = new ArrayList<DeliveryBL.DeliveryItemInfo>();

        Map<String, Object> reqMap = new HashMap<>();
        // The call number is passed exactly as given, with no % added.
        reqMap.put("CALLNUMBER",callnumber);
        reqMap.put("SEARCHPERIOD",String.format("-%d month", recentmonth));

        if(aBatis ==null) {
            Log.d(TAG, "aBatis is null");
            return null;
        }

        List<Map<String,Object>> itemInfolist = recentmonth==0 ? aBatis.executeForMapList("getDeliveryItemInfoNoPeriod", reqMap) : aBatis.executeForMapList("getDeliveryItemInfo", reqMap);

        for (int i=0; i < itemInfolist.size(); i ++) {
            Map<String,Object> itemInfo = itemInfolist.get(i);
            DeliveryBL.DeliveryItemInfo deliveryItemInfo = new DeliveryBL.DeliveryItemInfo();

            deliveryItemInfo.setmCallNumber((String)itemInfo.get("CALLNUMBER"));
            deliveryItemInfo.setmItemCode((String)itemInfo.get("ITEMCODE"));
            deliveryItemInfo.setmItemName((String)itemInfo.get("ITEMNAME"));
            // ORDERCNT arrives as text and is parsed; text that is not an integer throws
            // NumberFormatException.
            deliveryItemInfo.setmOrderCnt(Integer.parseInt((String)itemInfo.get("ORDERCNT")));
            deliveryitemList.add(deliveryItemInfo);
        }

        return deliveryitemList;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing DeliveryBL instance, which the
     * report methods supply implicitly. It holds one caller's summary.
     */
    public class CustomerDeliveryInfo {
        private String mCallNumber;
        private String mCustomerName;
        private String mLastDeliveryAddress;
        private Date mLastCallDate;
        private Double mTotalAmt;
        private int mTotalCnt;

        public String getmCallNumber() {
            return mCallNumber;
        }

        public void setmCallNumber(String mCallNumber) {
            this.mCallNumber = mCallNumber;
        }

        public String getmCustomerName() {
            return mCustomerName;
        }

        public void setmCustomerName(String mCustomerName) {
            this.mCustomerName = mCustomerName;
        }

        public Date getmLastCallDate() {
            return mLastCallDate;
        }

        public void setmLastCallDate(Date mLastCallDate) {
            this.mLastCallDate = mLastCallDate;
        }

        public String getmLastDeliveryAddress() {
            return mLastDeliveryAddress;
        }

        public void setmLastDeliveryAddress(String mLastDeliveryAddress) {
            this.mLastDeliveryAddress = mLastDeliveryAddress;
        }

        public Double getmTotalAmt() {
            return mTotalAmt;
        }

        public void setmTotalAmt(Double mTotalAmt) {
            this.mTotalAmt = mTotalAmt;
        }

        public int getmTotalCnt() {
            return mTotalCnt;
        }

        public void setmTotalCnt(int mTotalCnt) {
            this.mTotalCnt = mTotalCnt;
        }
    }

    /**
     * Also a non-static inner class; each instance holds one item a caller ordered, with its order
     * count.
     */
    public class DeliveryItemInfo {
        private String mCallNumber;
        private String mItemCode;
        private String mItemName;
        private int mOrderCnt;

        public String getmCallNumber() {
            return mCallNumber;
        }

        public void setmCallNumber(String mCallNumber) {
            this.mCallNumber = mCallNumber;
        }

        public String getmItemCode() {
            return mItemCode;
        }

        public void setmItemCode(String mItemCode) {
            this.mItemCode = mItemCode;
        }

        public String getmItemName() {
            return mItemName;
        }

        public void setmItemName(String mItemName) {
            this.mItemName = mItemName;
        }

        public int getmOrderCnt() {
            return mOrderCnt;
        }

        public void setmOrderCnt(int mOrderCnt) {
            this.mOrderCnt = mOrderCnt;
        }
    }


}
