/*
 * Keeps the payment records of orders (OrderAC), with their detail, sign and add-point rows, in
 * the greenDAO session. Rows are linked by the shared hdate, hno, posCode and sno key, and sno
 * numbers successive payments of one order. The get-new methods build unsaved entities with that
 * key filled in, and the insert methods persist them, some inside one transaction. Cancelling a
 * payment never edits the original: it writes a new row that carries the negated amount and points
 * back through cancelSno. One shared instance serves the app.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.Configs;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDao;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderACDetailDao;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderAddpointDao;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderSign;
import com.norretix.pos.dao.OrderSignDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

public class OrderACBL extends BaseBL {
	/**
	 * Shared singleton; whichever getInstance call runs first decides how it is built, and the
	 * arguments of later calls are ignored.
	 */
	private static volatile OrderACBL instance = null;

	public OrderACDao _orderACDao;
	public OrderACDetailDao _orderACDetailDao;
	public OrderAddpointDao _orderAddpointDao;
	public OrderSignDao _orderSignDao;
	public SaleACDetailDao _saleACDetailDao;
	
	private BasBL _basBL;
	private CustomerBL _customerBL;
	
	private OrderACBL() {
		
	}
	
	public OrderACBL(final Context context, final DaoSession daoSession)
	{
		super(context, daoSession);
		
		_orderACDao = daoSession.getOrderACDao();
		_orderACDetailDao = daoSession.getOrderACDetailDao();
		_orderAddpointDao = daoSession.getOrderAddpointDao();
		_orderSignDao = daoSession.getOrderSignDao();
		_saleACDetailDao = daoSession.getSaleACDetailDao();
		_basBL = BasBL.getInstance(context, daoSession);
		_customerBL = CustomerBL.getInstance(context, daoSession);
	}
	
	/**
	 * Builds the object without DAOs if nothing exists yet, so callers depend on the two-argument
	 * overload having run first.
	 */
	public static OrderACBL getInstance() {
		if (instance == null) {
			synchronized (OrderACBL.class) {
				if (instance == null) {
					instance = new OrderACBL();
				}
			}
		}
		return instance;
	}
	
	public static OrderACBL getInstance(final Context context, final DaoSession daoSession) {
		if (instance == null) {
			synchronized (OrderACBL.class) {
				if (instance == null) {
					instance = new OrderACBL(context, daoSession);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Counts rows whose Hno equals the given argument and offsets that count by START_HNO, e.g. 3
	 * rows give START_HNO + 3 and none give START_HNO itself.
	 */
	private String getNewHno(final String hdate) throws Exception {
		String hno = null;
		
		List<OrderAC> orderACList = _orderACDao.queryBuilder()
				.where(OrderACDao.Properties.Hno.eq(hdate))
				.orderAsc(OrderACDao.Properties.Hno)
				.list();
		

		if (orderACList != null) 
		{
			int count = orderACList.size();
			if (count > 0)
			{
				int temp = orderACList.size() + START_HNO;
				hno = Integer.toString(temp);
			}
			else
			{
				hno = START_HNO.toString();
			}
		}
		else
		{
			hno = START_HNO.toString();
		}
		
		return hno;
	}
		
	/**
	 * The next sno is the last listed row's sno plus one, e.g. stored sno 0 and 1 give 2; it is 0
	 * when the order has no payment rows yet.
	 */
	private int getNewSno(String hdate, String hno, String posCode)
	{
		List<OrderAC> orderACList = 
				_orderACDao.queryBuilder()
					.where(
							OrderACDao.Properties.Hdate.eq(hdate),
							OrderACDao.Properties.Hno.eq(hno),
							OrderACDao.Properties.PosCode.eq(posCode)
							)
					.list();
			int sno = 0;
			
			if (orderACList != null) 
			{
				int count = orderACList.size();
				if (count > 0) {
					sno = orderACList.get(count - 1).getSno() + 1;
				}
				else
				{
					sno = 0;
				}
			}
			
			return sno;
	}
	
	/**
	 * The full key should match at most one row; unique() returns null when none matches.
	 */
	public OrderAC getOrderAC(String hdate, String hno, String posCode, int sno)
	{
		return _orderACDao.queryBuilder()
				.where(
						OrderACDao.Properties.Hdate.eq(hdate),
						OrderACDao.Properties.Hno.eq(hno),
						OrderACDao.Properties.PosCode.eq(posCode),
						OrderACDao.Properties.Sno.eq(sno)
						)
				.unique();
	}
	
	/**
	 * Sno is computed from rows already stored, so two entities built before either is inserted
	 * receive the same sno. The key fields are set before createId() so the id can be built from
	 * them.
	 */
	public OrderAC getNewOrderAC(final String orderHdate, final String orderHno, final String orderPosCode) {
		String hdate = orderHdate;
		String hno = orderHno;
		String posCode = orderPosCode;
		
		OrderAC entity = new OrderAC();
		entity.setHdate(hdate);
		entity.setHno(hno);
		entity.setPosCode(posCode);
		entity.setSno(getNewSno(hdate,hno,posCode));
		entity.setCashdrawSection(Configs.getCashDrawSection());
		
		entity.setModDate(new Date());
		entity.setModEmp(Configs.getEmpCode());
		entity.createId();
		
		return entity;
	}
	
	
	/**
	 * Finds the reversal row that doPaymentCancel wrote for this payment: its cancelSno holds the
	 * original sno. PosCode is not part of the filter.
	 */
	public OrderAC getCancelAC(OrderAC orderAc) throws Exception {
		OrderAC entity = null;
		
		String hno = orderAc.getHno();
		String hdate = orderAc.getHdate();
		int sno = orderAc.getSno();
		
		entity = _orderACDao.queryBuilder()
				.where(
						OrderACDao.Properties.Hdate.eq(hdate), 			
						OrderACDao.Properties.Hno.eq(hno),			
						OrderACDao.Properties.CancelSno.eq(sno))				
				.unique();
		
		return entity;
	}
	
	
	public List<OrderAC> getOrderACbyOrderH(final OrderH orderH) throws Exception {
		return _orderACDao.queryBuilder()
			.where(OrderACDao.Properties.Hdate.eq(orderH.getHdate()), 			
				   OrderACDao.Properties.Hno.eq(orderH.getHno()),			
				   OrderACDao.Properties.PosCode.eq(orderH.getPosCode()))				
			.list();
	}
	
	
	/**
	 * Copies the parent payment's key so the detail row joins to it; the sign and add-point
	 * builders below follow the same pattern.
	 */
	public OrderACDetail getNewOrderACDetail(final String orderACHdate, final String orderACHno, final String orderACPosCode, final int orderACSno ) throws Exception {
		String hdate = orderACHdate;
		String hno = orderACHno;
		String posCode = orderACPosCode;
		int sno = orderACSno;

		OrderACDetail orderACDetail = new OrderACDetail();
		orderACDetail.setHdate(hdate);
		orderACDetail.setHno(hno);
		orderACDetail.setPosCode(posCode);
		orderACDetail.setSno(sno);
		orderACDetail.createId();
		
		return orderACDetail;
	}
	
	public OrderSign getNewOrderSign(final String orderACHdate, final String orderACHno, final String orderACPosCode, final int orderACSno) throws Exception {
		String hdate = orderACHdate;
		String hno = orderACHno;
		String posCode = orderACPosCode;
		int sno = orderACSno;
		
		OrderSign entity = new OrderSign();
		entity.setHdate(hdate);
		entity.setHno(hno);
		entity.setPosCode(posCode);
		entity.setSno(sno);
		entity.createId();
		
		return entity;
	}
	
	public void insertOrderAC(final OrderAC orderAC) throws Exception {
		_orderACDao.insert(orderAC);
	}
	
	
	public void insertOrderACDetail(final OrderACDetail orderACDetail) throws Exception {
		if (orderACDetail != null) {
			_orderACDetailDao.insert(orderACDetail);
		}
	}
	
	/**
	 * Both rows go in one transaction; if either argument is null, nothing is written.
	 */
	public void insertOrderACWithOrderDetail(final OrderAC orderAC, final OrderACDetail orderACDetail) throws Exception {
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				if (orderAC != null && orderACDetail != null) {
					_orderACDao.insert(orderAC);
					_orderACDetailDao.insert(orderACDetail);
				}
				return null;
			}
		});
	}
	
	/**
	 * Each non-null entity is inserted on its own, but all of them share one transaction, so a
	 * failure rolls back the earlier inserts.
	 */
	public void insertOrderACWithOrderDetailAndOrderSign(final OrderAC orderAC, final OrderACDetail orderACDetail, final OrderSign orderSign) throws Exception {
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				if (orderAC != null) {
					_orderACDao.insert(orderAC);
				}
				
				if (orderACDetail != null) {
					_orderACDetailDao.insert(orderACDetail);
				}
				
				if (orderSign != null) {
					_orderSignDao.insert(orderSign);
				}
				
				return null;
			}
		});
	}
	
	
	public void update(final OrderAC orderAC) throws Exception {
		_orderACDao.update(orderAC);
	}

	/**
	 * Reverses a payment by inserting a new row under the same order with a fresh sno. The whole
	 * step, including the copied detail, runs in one transaction.
	 */
	public void doPaymentCancel(final OrderAC oldOrderAC) throws Exception {
		daoSession.callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				
				
				// A null payment ends the transaction without writing anything.
				if (oldOrderAC == null) {
					return null;
				}
				
				OrderAC newOrderAC = getNewOrderAC(oldOrderAC.getHdate(),oldOrderAC.getHno(),oldOrderAC.getPosCode());
				
				// Null text fields become "" so the equalsIgnoreCase checks on paymentSection and
				// appType below cannot throw.
				newOrderAC.setAppDate(oldOrderAC.getAppDate() != null ? oldOrderAC.getAppDate() : "");
				newOrderAC.setAppNum(oldOrderAC.getAppNum() != null ? oldOrderAC.getAppNum() : "");
				newOrderAC.setAppType(oldOrderAC.getAppType() != null ? oldOrderAC.getAppType() : "");
	            newOrderAC.setCancelEmp(Configs.getEmpCode());
	            newOrderAC.setCancelSno(oldOrderAC.getSno());
	            newOrderAC.setCardCompanyName(oldOrderAC.getCardCompanyName() != null ? oldOrderAC.getCardCompanyName() : "");
	            newOrderAC.setCardCompanyNo(oldOrderAC.getCardCompanyNo() != null ? oldOrderAC.getCardCompanyNo() : "");
	            newOrderAC.setCardCompanySection(oldOrderAC.getCardCompanySection() != null ? oldOrderAC.getCardCompanySection() : "");
	            newOrderAC.setCardname (oldOrderAC.getCardname() != null ? oldOrderAC.getCardname() : "");
	            newOrderAC.setCashdrawSection(oldOrderAC.getCashdrawSection() != null ? oldOrderAC.getCashdrawSection() : "");
				newOrderAC.setExpdate(oldOrderAC.getExpdate() != null ? oldOrderAC.getExpdate() : "");
				newOrderAC.setIdstr(oldOrderAC.getIdstr() != null ? oldOrderAC.getIdstr() : "");
				newOrderAC.setIdtype(oldOrderAC.getIdtype() != null ? oldOrderAC.getIdtype() : "");
				newOrderAC.setInmm(oldOrderAC.getInmm() != null ? oldOrderAC.getInmm() : 0);
				
				newOrderAC.setModDate(new Date());
				newOrderAC.setModEmp(Configs.getEmpCode());
				// The amount is negated so the reversal offsets the original, e.g. 15000 becomes
				// -15000; a null amount becomes 0.
				newOrderAC.setPayamt(oldOrderAC.getPayamt() != null ? oldOrderAC.getPayamt() * -1 : 0);
				newOrderAC.setPaymentSection(oldOrderAC.getPaymentSection() != null ? oldOrderAC.getPaymentSection() : "");
				newOrderAC.setPosCode(oldOrderAC.getPosCode() != null ? oldOrderAC.getPosCode() : "");
				newOrderAC.setCardswip(oldOrderAC.getCardswip());
				
	            // For the listed payment sections, app type "1" becomes "2" on the reversal. PY105
	            // always gets "4". Any other section keeps the copied type.
	            if ((newOrderAC.getPaymentSection().equalsIgnoreCase("PY101") || newOrderAC.getPaymentSection().equalsIgnoreCase("PY100")
	            			|| newOrderAC.getPaymentSection().equalsIgnoreCase("PY115") || newOrderAC.getPaymentSection().equalsIgnoreCase("PY122")
	            			|| newOrderAC.getPaymentSection().equalsIgnoreCase("PY123") || newOrderAC.getPaymentSection().equalsIgnoreCase("PY136")
	            			|| newOrderAC.getPaymentSection().equalsIgnoreCase("PY150") || newOrderAC.getPaymentSection().equalsIgnoreCase("PY200")
	            			|| newOrderAC.getPaymentSection().equalsIgnoreCase("PY114")) && newOrderAC.getAppType().equalsIgnoreCase("1")) {
					newOrderAC.setAppType("2");
				} else if (newOrderAC.getPaymentSection().equalsIgnoreCase("PY105")) {
					newOrderAC.setAppType("4");
				}
	            
	            
	            // The original's detail, if any, is copied onto a new detail row keyed to the
	            // reversal's new sno.
	            OrderACDetail oldOrderACDetail = oldOrderAC.getOrderACDetailInfo();
	            if (oldOrderACDetail != null) {
	                OrderACDetail newOrderACDetail = getNewOrderACDetail(newOrderAC.getHdate(),newOrderAC.getHno(),newOrderAC.getPosCode(),newOrderAC.getSno());
	                newOrderACDetail.setDataAll(oldOrderACDetail);
	                
	                insertOrderACWithOrderDetail(newOrderAC, newOrderACDetail);
	            } else {
	            	insertOrderAC(newOrderAC);
	            }
	            
				return null;
			}
		});
	}
	
	
	public void deleteOrderAC(OrderAC orderAC) throws Exception {
		_orderACDao.delete(orderAC);
	}
	
	public void insertOrderAddpoint(final OrderAddpoint orderAddpoint) throws Exception {
		_orderAddpointDao.insert(orderAddpoint);
	}
	
	public OrderAddpoint getNewOrderAddpoint(final String orderACHdate, final String orderACHno, final String orderACPosCode, final int orderACSno) throws Exception {
		String hdate = orderACHdate;
		String hno = orderACHno;
		String posCode = orderACPosCode;
		int sno = orderACSno;

		OrderAddpoint entity = new OrderAddpoint();
		entity.setHdate(hdate);
		entity.setHno(hno);
		entity.setPosCode(posCode);
		entity.setSno(sno);
		entity.createId();
		
		return entity;
	}

	// check trasaction number is exsist on received credit company
	public boolean isDuplicatedUChargeTransaction(String itemNo,String batchNo) throws Exception {
		boolean isDuplicated =false;

		if (StringUtils.isEmpty(itemNo) || StringUtils.isEmpty(batchNo)) {
			throw new Exception("Not recevied credit tracsaction data in duplicate");
		}
		OrderACDetail tmpOrderACDetail = _orderACDetailDao.queryBuilder()
				.where(
						OrderACDetailDao.Properties.Data0.eq(itemNo),
						OrderACDetailDao.Properties.Data1.eq(batchNo)
						)
				.unique();
		if(tmpOrderACDetail !=null){
			isDuplicated =true;
		}

		if(!isDuplicated){
			SaleACDetail tmpSaleACDetail = _saleACDetailDao.queryBuilder()
					.where(
							SaleACDetailDao.Properties.Data0.eq(itemNo),
							SaleACDetailDao.Properties.Data1.eq(batchNo)
					)
					.unique();
			if(tmpSaleACDetail!=null){
				isDuplicated =true;
			}
		}
		
		
		
		return isDuplicated;
	}
	
}
