/*
 * Manages delivery data through DAOs taken from one DaoSession: daily slip numbers, customer
 * delivery addresses with their detail rows, open delivery orders and finished delivery sales.
 * Open orders live as OrderDelivery rows until saveOrderDelivery sees the complete state together
 * with a SaleH. At that point the row is cloned into a SaleDelivery and deleted, both in one
 * transaction. Multi-row writes go through daoSession.callInTx, so their steps commit or roll back
 * together. getInstance(Context, DaoSession) has to build the shared instance before the DAO
 * methods are used, and the two period reports need setAbatis first.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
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

//배달 관리
public class DeliveryBL extends BaseBL {
	/**
	 * Holds the one shared instance. It is volatile so that the double-checked locking in both
	 * getInstance methods hands other threads a fully built object.
	 */
	private static volatile DeliveryBL singleton;
	
	/**
	 * Used only by the no-argument getInstance. It leaves every DAO and BL field unset.
	 */
	private DeliveryBL() {
	}
	
	/**
	 * Log tag for this class's Log calls.
	 */
	private final String TAG = "DeliveryBL";
	//어드민
	private HdateMasterDao hdateMasterDao; 
	
	//배달 사용자 주소 
	private UserDeliveryAddressDao userDeliveryAddressDao;
	private UserDeliveryAddressDetailDao userDeliveryAddressDetailDao;

	//테이블 배달서비스
	private OrderDeliveryDao orderDeliveryDao;
	//테이블 배달주문
	private SaleDeliveryDao saleDeliveryDao;
	//테이블 고객  최근주문 
	private CustomerDao customerDao;

	/*------------------------------------------------------------------------------------*/
	//생성자 
	private OrderBL orderBL;
	private BasBL basBL;
	private CustomerBL customerBL;
	/**
	 * Takes every DAO from the given session and fetches the OrderBL, BasBL and CustomerBL
	 * singletons through their no-argument getInstance.
	 */
	private DeliveryBL(Context context, DaoSession daoSession ){
		super(context,daoSession);
		//어드민
		this.hdateMasterDao = daoSession.getHdateMasterDao(); 
		
		//배달 사용자 주소 
		this.userDeliveryAddressDao = daoSession.getUserDeliveryAddressDao();
		this.userDeliveryAddressDetailDao = daoSession.getUserDeliveryAddressDetailDao();
		
		//테이블 배달서비스
		this.orderDeliveryDao = daoSession.getOrderDeliveryDao();
		//테이블 배달주문
		this.saleDeliveryDao = daoSession.getSaleDeliveryDao();
		//테이블 고객  최근주문 정보 
		this.customerDao = daoSession.getCustomerDao();
		
		orderBL = OrderBL.getInstance();
		basBL = BasBL.getInstance();
		customerBL = CustomerBL.getInstance();
	}
	
	// Singleton
	public static DeliveryBL getInstance(){
	    // If no instance exists yet, this builds one through the private no-argument constructor.
	    // Calling it before getInstance(Context, DaoSession) therefore fixes an instance that has
	    // no DAOs.
	    if(singleton==null){ 
	      synchronized (DeliveryBL.class) {
	        if(singleton==null){
	        	singleton = new DeliveryBL();
	        }
	      }
	    }
	    return singleton;
	}
	
	
	/**
	 * Only the first call that finds no instance builds one. Later calls return that instance and
	 * ignore their context and session arguments.
	 */
	public static DeliveryBL getInstance(Context context, DaoSession daoSession ){
		if (singleton == null) {
			synchronized (DeliveryBL.class) {
				if (singleton == null) {
					singleton = new DeliveryBL(context,daoSession);
				}
			}
		}
		return singleton;
	}
	
	/*------------------------------------------------------------------------------------*/
	/* ABATIS */
	Abatis aBatis;
	
	/**
	 * Must be called before the two period reports, which log and return null while aBatis is
	 * unset.
	 */
	public void setAbatis(Abatis aBatis) {
		this.aBatis = aBatis;
	}
	
	/**
	 * Looks up the slip-number row by the key hdate + "_" + hno, so hno "12" gives a key ending in
	 * "_12". It deletes and detaches that row, then clears basBL's session cache so no stale copy
	 * is handed back later.
	 */
	public void deleteNewHdateMaster(OrderH orderh) throws  Exception{
		String hdate = orderh.getHdate();
		String hno = orderh.getHno();
		String hdate_hno_id = hdate + "_" + hno;
		HdateMaster hdateMaster = hdateMasterDao.load(hdate_hno_id);
		hdateMasterDao.delete(hdateMaster);
		hdateMasterDao.detach(hdateMaster);
		basBL.daoSession.clear();
		
		return;
	}
	

	
	
	//신규 수주전표번호 생성... 
	public HdateMaster getNewHdateMaster() throws Exception{
		// Issues the next slip number for basBL's business date. The row with the highest hno is
		// loaded, its hno is raised by one and it is inserted as a new row; for example, highest
		// "7" gives "8". With no row for that date, numbering starts at START_HNO.
		String hdate = basBL.getHDATE();
		HdateMaster hdateMaster = null;
		// The cast sorts hno as a number, so "10" ranks above "9" instead of below "2" as text
		// ordering would put it.
		List<HdateMaster> list = hdateMasterDao.queryRaw("where hdate = ? order by cast(hno as integer) desc", hdate);
		if(list.size() == 0)
			hdateMaster = null;
		else
			hdateMaster = list.get(0);
		
		if(hdateMaster == null){
			hdateMaster = new HdateMaster(hdate + START_HNO.toString());
			hdateMaster.setHdate(hdate);
			hdateMaster.setHno(START_HNO.toString());
			hdateMaster.createId();
		}else{
			// The loaded entity is reused for the new number, and createId is called after setHno
			// so it sees the new value before the insert.
			hdateMaster.setHno(String.valueOf(Integer.valueOf(Integer.parseInt(hdateMaster.getHno()) + 1)));
			hdateMaster.createId();
		}
		
		hdateMasterDao.insert(hdateMaster);
		return hdateMaster;
	}
	
	/*------------------------------------------------------------------------------------*/
	/** 
	 * 배달 주소 관련
	 * */
	//신규 주소그룹 번호 
	public String getNewAddressGroup() throws Exception{
		
		UserDeliveryAddress userDeliveryAddress = null;
		// Group "0000" is kept for the hotkey address and left out here, so it never becomes the
		// base for the next number. The result is the highest other group plus one, for example
		// "1005" gives "1006", or START_ADDRESS_GRP when there are none.
		List<UserDeliveryAddress> list = userDeliveryAddressDao.queryBuilder()
				.where(UserDeliveryAddressDao.Properties.AddressGrp.notEq("0000"))
				.orderDesc(UserDeliveryAddressDao.Properties.AddressGrp).list();
		if(list.size() == 0)
			userDeliveryAddress = null;
		else
			userDeliveryAddress = list.get(0);
		
		Integer nextnum = userDeliveryAddress == null ? START_ADDRESS_GRP : 
			Integer.parseInt(userDeliveryAddress.getAddressGrp()) + 1;
		
		return String.valueOf(nextnum);
	}
	
	//신규 주소 일련번호 
	public String getNewAddressSno(String addressgrp) throws Exception{
		
		UserDeliveryAddressDetail addressdetail = null;
				// Serial numbers count within one address group. The result is the highest Sno in
				// addressgrp plus one, for example 3 gives "4", or START_ADDRESS_SNO when the
				// group has no details.
				List<UserDeliveryAddressDetail> list = userDeliveryAddressDetailDao.queryBuilder()
						.where(UserDeliveryAddressDetailDao.Properties.AddressGrp.eq(addressgrp))
						.orderDesc(UserDeliveryAddressDetailDao.Properties.Sno).list();
		if(list.size() == 0)
			addressdetail = null;
		else
			addressdetail = list.get(0);
		
		Integer nextnum = addressdetail == null ? START_ADDRESS_SNO : 
			Integer.parseInt(addressdetail.getSno()) + 1;
		
		return String.valueOf(nextnum);
	}
	
	//모든 사용자주소 
	public List<UserDeliveryAddress> getUserDeliveryAddressAll() throws Exception{
		//단축키 여부 0000 을 제외한 모든  주소 목록 
		return userDeliveryAddressDao.queryBuilder().where(UserDeliveryAddressDao.Properties.AddressGrp.notEq("0000")).list();
	}
	
	
	//단축키사용자주소
	public UserDeliveryAddress getUserDeliveryAddressHotkey() throws Exception{
		//단축키 여부 0000  모든  주소 목록 
		return getUserDeliveryAddress("0000");
	}
	
	//사용자주소 
	public UserDeliveryAddress getUserDeliveryAddress(String addressgrp) throws Exception{
		// unique() expects at most one address row per group.
		return userDeliveryAddressDao.queryBuilder().where(UserDeliveryAddressDao.Properties.AddressGrp.eq(addressgrp)).unique();
	}
	
	//사용자 id  주소 리스트 저장
	public void saveDeliveryAddressList(List<UserDeliveryAddress> userdeliveryaddress) throws Exception{
		// Each address is saved in its own transaction, so a failure part-way through leaves the
		// earlier ones saved.
		Log.i(TAG,"saveDeliveryAddressList size : " + userdeliveryaddress.size());
		for(UserDeliveryAddress deliveryaddress:  userdeliveryaddress){
			saveDeliveryAddress(deliveryaddress);
		}
	}
	
	//사용자  주소 저장
	//@TODO 동기화와 함께  테스트  
	public void saveDeliveryAddress(final UserDeliveryAddress deliveryaddress) throws Exception{
		// An address flagged as deleted is removed together with its details instead of being
		// saved.
		if(deliveryaddress.isbDeleted()){
			removeDeliveryAddress(deliveryaddress);
			return;
		}
		
		// A blank group marks a new address. It gets the next free group number before its details
		// are numbered, because the details copy that group.
		if(deliveryaddress.getAddressGrp() == null || deliveryaddress.getAddressGrp().isEmpty()){
			deliveryaddress.setAddressGrp(getNewAddressGroup());
			deliveryaddress.createId();
		}
			
		final List<UserDeliveryAddressDetail> addressdetailList = deliveryaddress.getUserDeliveryAddressDetails();
		
		
		if(addressdetailList != null ){
			// The next serial is read once from the stored details and then raised locally for
			// each detail that has none. For example, a stored maximum of 3 gives 4 and 5 to two
			// unnumbered details, while details that already have a Sno keep it.
			String sno = getNewAddressSno(deliveryaddress.getAddressGrp());
			for(int i=0;i<addressdetailList.size();i++){
				UserDeliveryAddressDetail addressdetail = addressdetailList.get(i);
				// Details with no group inherit the parent's group.
				if(addressdetail.getAddressGrp() == null || addressdetail.getAddressGrp().isEmpty())
					addressdetail.setAddressGrp(deliveryaddress.getAddressGrp());
				
				if(addressdetail.getSno() == null || addressdetail.getSno().isEmpty()){
					addressdetail.setSno(sno);
					addressdetail.createId();
					sno = String.valueOf(Integer.valueOf(sno)+1);
				}
			}
				
		}
		
		// Header and details are written in one transaction, so a failure leaves neither
		// half-saved. Details flagged as deleted are removed inside the same transaction.
		daoSession.callInTx(new Callable<String>() {  
			@Override  
			public String call() throws Exception {  
				userDeliveryAddressDao.insertOrReplace(deliveryaddress);
				
				// The null check is in the loop condition because an address may carry no detail
				// list.
				for(int i =0;addressdetailList != null && i< addressdetailList.size(); i++){
					if(addressdetailList.get(i).isbDeleted())
						removeDeliveryAddressDetail(addressdetailList.get(i));
					else
						userDeliveryAddressDetailDao.insertOrReplace(addressdetailList.get(i));
				}
				
				return null;  
			}  
		});
	}
	
	// 주소 삭제 
	//@TODO 동기화와 함께  테스트  
	public void removeDeliveryAddress(final UserDeliveryAddress deliveryaddress) throws Exception{
		
		// Details are deleted before the header, all in one transaction, so no detail row keeps a
		// group whose header has been removed.
		daoSession.callInTx(new Callable<String>() {  
			@Override  
			public String call() throws Exception {  
				List<UserDeliveryAddressDetail> userDeliveryAddressDetails = deliveryaddress.getUserDeliveryAddressDetails();
				if(userDeliveryAddressDetails != null){
					for( int i =0;i<userDeliveryAddressDetails.size();i++){
						removeDeliveryAddressDetail(userDeliveryAddressDetails.get(i));
					}
				}
				
				userDeliveryAddressDao.delete(deliveryaddress);
				return null;  
			}  
		});
		return;
	}
	
	
	// 주소 상세 삭제 
	//@TODO 동기화와 함께  테스트
	public void removeDeliveryAddressDetail(UserDeliveryAddressDetail addressDetail) throws Exception {
		userDeliveryAddressDetailDao.delete(addressDetail);
		return;
	}
	/*------------------------------------------------------------------------------------*/
	/**
	 * 배달 조리  관련 
	 */
	
	//신규 배달 주소 생성 
	public UserDeliveryAddress getNewUserDeliveryAddress() throws Exception{
		// The blank group marks the address as new, so saveDeliveryAddress assigns a real group on
		// its first save.
		UserDeliveryAddress ua = new UserDeliveryAddress();
		ua.setAddressGrp("");
		ua.createId();
		return ua;
	}
	
	//모든 조리중인 배달정보 
	public List<OrderDelivery> getOrderDelivery() throws Exception{
		// Open orders are those not yet in the complete state, across all dates, with the oldest
		// acceptance first.
		return orderDeliveryDao.queryBuilder().where(OrderDeliveryDao.Properties.DeliveryState.notEq(DeliveryState.DELIVERY_COMPLETE.getCode()))
				.orderAsc(OrderDeliveryDao.Properties.AcceptDatetime).list();
	}
	
	//조리중인 배달정보 
	public List<OrderDelivery> getOrderDelivery(String hdate) throws Exception{
		// Same filter as above but limited to one business date, and left unordered.
		return orderDeliveryDao.queryBuilder()
				.where(OrderDeliveryDao.Properties.DeliveryState.notEq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,OrderDeliveryDao.Properties.Hdate.eq(hdate))
						.list();
	}
	
	/**
	 * Finished deliveries are SaleDelivery rows in the complete state; this returns those for one
	 * business date.
	 */
	public List<SaleDelivery> getSaleDelivery(String hdate) throws Exception {
		return saleDeliveryDao.queryBuilder()
				.where(SaleDeliveryDao.Properties.DeliveryState.eq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,SaleDeliveryDao.Properties.Hdate.eq(hdate))
						.list();
	}
	
	/**
	 * Returns completed sales whose dishes are still marked not collected, ordered by business
	 * date.
	 */
	public List<SaleDelivery> getSaleDeliveryPickup() throws Exception {
		return saleDeliveryDao.queryBuilder()
				.where(SaleDeliveryDao.Properties.DeliveryState.eq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,SaleDeliveryDao.Properties.PickupFlag.eq(DishCollectState.NOT_COLLECTED.getCode()))
						.orderAsc(SaleDeliveryDao.Properties.Hdate).list();
	}
	
	/**
	 * All four conditions must match, so the result is null when the order is already complete or
	 * absent.
	 */
	public OrderDelivery getOrderDelivery(String _id, String hdate, String hno) throws Exception{
		return orderDeliveryDao.queryBuilder()
				.where(OrderDeliveryDao.Properties.DeliveryState.notEq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,OrderDeliveryDao.Properties._id.eq(_id)
						,OrderDeliveryDao.Properties.Hdate.eq(hdate)
						,OrderDeliveryDao.Properties.Hno.eq(hno))
						.limit(1)
						.unique();
	}
	
	//주문리스트
	public List<SaleDelivery> getSaleDeliveryList(String callnumber) throws Exception {
		// Returns finished sales for one call number, newest finish time first.
		return saleDeliveryDao.queryBuilder()
				.where(SaleDeliveryDao.Properties.DeliveryState.eq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,SaleDeliveryDao.Properties.Callnumber.eq(callnumber))
						.orderDesc(SaleDeliveryDao.Properties.FinishDatetime).list();
	}
	
	/**
	 * All four conditions must match; a sale that is not in the complete state is not returned.
	 */
	public SaleDelivery getSaleDelivery(String _id, String hdate, String salenum) throws Exception{
		return saleDeliveryDao.queryBuilder()
				.where(SaleDeliveryDao.Properties.DeliveryState.eq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,SaleDeliveryDao.Properties._id.eq(_id)
						,SaleDeliveryDao.Properties.Hdate.eq(hdate)
						,SaleDeliveryDao.Properties.Salenum.eq(salenum))
						.limit(1)
						.unique();
	}
	
	/**
	 * Both bounds are exclusive, so rows dated exactly hdate_S or hdate_E are left out.
	 */
	public List<SaleDelivery> getSaleDelivery(String hdate_S, String hdate_E) throws Exception{
		
		return saleDeliveryDao.queryBuilder()
				.where(SaleDeliveryDao.Properties.DeliveryState.eq(DeliveryState.DELIVERY_COMPLETE.getCode())
						,SaleDeliveryDao.Properties.Hdate.gt(hdate_S)
						,SaleDeliveryDao.Properties.Hdate.lt(hdate_E))
						.list();
		
	}
	

	//@TODO 테스트 	
	//고객별 최근 주문시간 
	public Date  getDeliveryLastDate(String callnumber) throws Exception{
		
		// Returns the newest acceptance time among all of this call number's sales, whatever their
		// state, or null when there are none.
		SaleDelivery delivery = saleDeliveryDao.queryBuilder()
		.where(SaleDeliveryDao.Properties.Callnumber.eq(callnumber))
						.orderDesc(SaleDeliveryDao.Properties.AcceptDatetime).limit(1).unique();
		if(delivery == null)
			return null;
		
		return delivery.getAcceptDatetime();
	}
	
	public Double  getDeliveryTotalAmt(String callnumber) throws Exception{
		
		// Sums the total of each linked SaleH and skips sales without one. For example, totals
		// 12000 and 8000 give 20000; no sales gives 0.
		List<SaleDelivery> orderDelivery = saleDeliveryDao.queryBuilder()
		.where(SaleDeliveryDao.Properties.Callnumber.eq(callnumber)).list();
		Double totalAmt = 0.d;
		if(orderDelivery == null)
			return totalAmt;
		
		for(int i=0;i<orderDelivery.size();i++){
			SaleH saleH = orderDelivery.get(i).getSaleH();
			if(saleH != null)
				totalAmt += saleH.getTamt();
		}
		
		return totalAmt;
	}
	
	public int  getDeliveryTotalCnt(String callnumber) throws Exception{
		
		// Counts every SaleDelivery for the number, regardless of state.
		List<SaleDelivery> orderDelivery = saleDeliveryDao.queryBuilder()
		.where(SaleDeliveryDao.Properties.Callnumber.eq(callnumber)).list();
		return orderDelivery.size();
	}
	

	/**
	 * 신규 등록함수............. 
	 */
	//orderDelivery 만들어주기................
	public OrderDelivery createNewOrderDelivery(String callnumber,OrderH orderH) throws Exception {
		// Builds an unsaved open order that copies the keys of orderH and is stamped with the
		// current employee. One Date object serves as both acceptance and modification time.
		// Persist the result with saveOrderDelivery.
		Date cDate = new Date();
		OrderDelivery newOrderDelivery = new OrderDelivery();
		newOrderDelivery.setHdate(orderH.getHdate());
		newOrderDelivery.setHno(orderH.getHno());
		newOrderDelivery.setPosCode(orderH.getPosCode());
		newOrderDelivery.set_id(orderH.get_id());
		newOrderDelivery.setCallnumber(callnumber);
		newOrderDelivery.setDeliveryEmp(Configs.getEmpCode());
		newOrderDelivery.setDeliveryState(DeliveryState.ORDER_ACCEPT.getCode());
		newOrderDelivery.setAcceptDatetime(cDate);
		newOrderDelivery.setModDate(cDate);
		newOrderDelivery.setPickupFlag(DishCollectState.NOT_COLLECTED.getCode());
		
		return newOrderDelivery;
	}
	
	public void saveOrderDelivery(final OrderDelivery orderdelivery,final SaleH h) throws Exception {
		// Rejects a null order or a missing id before anything is written.
		if(orderdelivery == null || orderdelivery.get_id()==null){
			throw new IllegalArgumentException("orderdelivery and orderdelivery_id cannot be null");
		}
		final Customer customerfinal = customerBL.getDeliveryCustomer(orderdelivery.getCallnumber());
		// The customer's address takes the order's delivery address, which getDeliveryCallInfo
		// later shows as the last delivery address.
		customerfinal.setAddress0(orderdelivery.getDeliveryAddress());
		// Requires a non-null delivery state. In the complete state with h given, the order moves
		// from the open table to the sales table: the clone is inserted, the open row deleted and
		// the customer saved, all in one transaction. Without h, a complete order is upserted into
		// the open table like any other state.
		if(orderdelivery.getDeliveryState().equals(DeliveryState.DELIVERY_COMPLETE.getCode()) && h != null)
		{
			final SaleDelivery newsaledelivery = orderdelivery.getSaleDeliveryClone(h);
			daoSession.callInTx(new Callable<String>() {  
				@Override  
				public String call() throws Exception {  
					saleDeliveryDao.insertOrReplace(newsaledelivery);
					orderDeliveryDao.delete(orderdelivery);
					customerDao.insertOrReplace(customerfinal);
					return null;  
				}  
			});
			
		}
		else 
			daoSession.callInTx(new Callable<String>() {  
				@Override  
				public String call() throws Exception {  
					// Any other case updates the open row and the customer together.
					orderDeliveryDao.insertOrReplace(orderdelivery);
					customerDao.insertOrReplace(customerfinal);
					return null;  
				}  
			});
		
		return;
	}
	
	public void saveSaleDelivery(final SaleDelivery saleDelivery) throws Exception{
		// Rejects a null sale or a missing id before the transaction starts.
		if(saleDelivery == null || saleDelivery.get_id()== null){
			throw new IllegalArgumentException("saleDelivery and saleDelivery_id cannot be null");
		}
		daoSession.callInTx(new Callable<String>() {  
			@Override  
			public String call() throws Exception {  
				saleDeliveryDao.insertOrReplace(saleDelivery);
				return null;  
			}  
		});
		
		return;
	}
	
	// 배달 주문 삭제 
	//@TODO 동기화와 함께  테스트  
	public void removeDeliveryAddress(final OrderDelivery orderdelivery) throws Exception{
		
		// This overload takes an OrderDelivery and deletes that open order in its own transaction.
		daoSession.callInTx(new Callable<String>() {  
			@Override  
			public String call() throws Exception {  
				orderDeliveryDao.delete(orderdelivery);
				return null;  
			}  
		});
		return;
	}
	
	//--------------------------------------------- 코드테이블 리스트  ---------------------------------------------//
	public enum DeliveryState {
		/**
		 * Codes are stored as strings, and queries compare the column with getCode(). Only
		 * DELIVERY_COMPLETE moves an order into SaleDelivery; rows in every other state stay in
		 * the open table.
		 */
		ORDER_ACCEPT("0"),	//접수 
		DELIVERY_START("1"),//출발 
		DELIVERY_END("2"),//배달완료 
		DISH_COLLECT_COMPLETE("3"),//그릇회수 
		DELIVERY_COMPLETE("4")// 종료 
		;
		String code = "";
		private DeliveryState(String s) {
			code = s;
		}
		public String getCode(){
			return code;
		}
	}
	
	/**
	 * Pickup flag codes. New orders start as NOT_COLLECTED, and getSaleDeliveryPickup lists
	 * completed sales still at that code.
	 */
	public enum DishCollectState {
		NOT_COLLECTED("0"),
		COLLECTED("1");
		
		String code = "";
		private DishCollectState(String s) {
			code = s;
		}
		public String getCode(){
			return code;
		}
	}
	
	
	//-------------------------------------------------------------------------------------------
	//고객 배달 정보 
	public CustomerDeliveryInfo getDeliveryCallInfo(String callnumber) throws Exception{
		
		// Combines the customer's name and last address with the three sale queries above for one
		// call number.
		CustomerDeliveryInfo obj = new CustomerDeliveryInfo();
		Customer customer = customerBL.getDeliveryCustomer(callnumber);
		obj.setmCallNumber(callnumber);
		obj.setmCustomerName(customer.getName0());
		obj.setmLastDeliveryAddress(customer.getAddress0());
		obj.setmLastCallDate(getDeliveryLastDate(callnumber));
		obj.setmTotalAmt(getDeliveryTotalAmt(callnumber));
		obj.setmTotalCnt(getDeliveryTotalCnt(callnumber));
		return obj;
	}
	
	
	//고객 배달 리스트 
	public List<CustomerDeliveryInfo> getDeliveryCustomerInfoForPeriod(int iSearchPeriod,String callnumber) throws Exception{
		
		List<CustomerDeliveryInfo> listCustomerDeliveryInfo = new ArrayList<CustomerDeliveryInfo>();
		Map<String, Object> param = new HashMap<String, Object>();
		// SEARCHPERIOD becomes a negative month offset, for example 3 gives "-3 month". CALLNUMBER
		// is wrapped in % on both sides for a partial match.
		param.put("GRPCODE", "MB200");
		param.put("SEARCHPERIOD", String.format("-%d month", iSearchPeriod));
		param.put("CALLNUMBER", "%" + callnumber + "%");
		
		if (null == aBatis) {
			Log.d(TAG, "aBatis is null");
			return null;
		}
		
		List<Map<String, Object>> callNumberList = null;
			
		// A period of 0 selects the statement with no period limit.
		if (iSearchPeriod == 0)
			callNumberList = aBatis.executeForMapList("getCustomerDeliveryInfoNoPeriod", param);
		else 	
			callNumberList = aBatis.executeForMapList("getCustomerDeliveryInfo", param);
		
		// Every column arrives as a String and is parsed here, and LASTCALLDATE must be in
		// yyyyMMdd form. Name and address are fixed values, not read from the customer table.
		for (int i = 0; i < callNumberList.size(); i++) {
			
			Map<String, Object> map = callNumberList.get(i);
			CustomerDeliveryInfo obj = new CustomerDeliveryInfo();
			obj.setmCallNumber((String)map.get("CALLNUMBER"));
			obj.setmCustomerName("DELIVERY");
			obj.setmLastDeliveryAddress("");
			obj.setmLastCallDate(DateUtil.convertFromStringToDate((String)map.get("LASTCALLDATE"), "yyyyMMdd"));
			obj.setmTotalAmt(Double.parseDouble((String)map.get("TOTALAMT")));
			obj.setmTotalCnt(Integer.parseInt((String)map.get("TOTALCNT")));
			listCustomerDeliveryInfo.add(obj);
		}
		
		return listCustomerDeliveryInfo;
	}
	
	//기간내 데이터 리스트
	public List<DeliveryItemInfo> getDeliveryItemInfoForPeriod(int iSearchPeriod,String callnumber) throws Exception{
		
		List<DeliveryItemInfo> listDeliveryItemInfo = new ArrayList<DeliveryItemInfo>();
		Map<String, Object> param = new HashMap<String, Object>();
		// Unlike the customer list, the call number here is passed without % wrapping.
		param.put("CALLNUMBER", callnumber);
		param.put("SEARCHPERIOD", String.format("-%d month", iSearchPeriod));
		
		if (null == aBatis) {
			Log.d(TAG, "aBatis is null");
			return null;
		}
		
		List<Map<String, Object>> callNumberList = null;
			
		if (iSearchPeriod == 0)
			callNumberList = aBatis.executeForMapList("getDeliveryItemInfoNoPeriod", param);
		else 	
			callNumberList = aBatis.executeForMapList("getDeliveryItemInfo", param);
		
		for (int i = 0; i < callNumberList.size(); i++) {
			
			Map<String, Object> map = callNumberList.get(i);
			DeliveryItemInfo obj = new DeliveryItemInfo();
			obj.setmCallNumber((String)map.get("CALLNUMBER"));
			obj.setmItemCode((String)map.get("ITEMCODE"));
			obj.setmItemName((String)map.get("ITEMNAME"));
			// ORDERCNT arrives as a String and is parsed to an int.
			obj.setmOrderCnt(Integer.parseInt((String)map.get("ORDERCNT")));
			listDeliveryItemInfo.add(obj);
		}
		
		return listDeliveryItemInfo;
	}
	
	
	// Inner class 배달 고객 정보 
	public class CustomerDeliveryInfo {
		
		/**
		 * An inner non-static class, so each instance needs a DeliveryBL. Instances are built only
		 * by getDeliveryCallInfo and getDeliveryCustomerInfoForPeriod as result holders.
		 */
		public CustomerDeliveryInfo(){;};
		private String mCallNumber;
		private String mCustomerName;
		private Date mLastCallDate;
		private String mLastDeliveryAddress;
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
	
	//최신 주문 건별 상세 정보 
	public class DeliveryItemInfo {
		
		/**
		 * One result row of getDeliveryItemInfoForPeriod, filled from the CALLNUMBER, ITEMCODE,
		 * ITEMNAME and ORDERCNT columns.
		 */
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
	
	
	/*------------------------------------------------------------------------------------*/
}
