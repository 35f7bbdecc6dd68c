/*
 * Process-wide singleton that serves the sale recall screens. Most methods pass straight through
 * to SaleBL, SaleCheck or TableBL, and cancelSale routes a void or refund command. getInstance
 * builds the controller once and calls initController with the first context, so later calls with
 * other contexts get the same instance still holding the first activity.
 */
package com.norretix.pos.recall;

import android.app.Fragment;
import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.CustomerBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.business.us.TableBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.SaleCheck;

import java.util.List;

public class RecallBaseFragmentController extends Fragment{
	
	/**
	 * Create singleton
	 */
	private volatile static RecallBaseFragmentController singleton;
	private DefaultActivity _defaultActivity;
	DefaultApp _defaultApp;
	
	private SaleBL _saleBL;
	private TableBL _tableBL;
	private CustomerBL _customerBL;
	
	private final static String TAG = "RecallBaseFragmentController";
	
	/**
	 * Command codes for cancelSale, compared without regard to case.
	 */
	public static final String VOID = "V";
	public static final String REFUND = "R";
	
	/**
	 * The context must be a DefaultActivity, because the cast throws otherwise; the application
	 * object is taken from that activity.
	 */
	protected void initController(Context context){
		Log.d(TAG, "initialize");
		_defaultActivity = (DefaultActivity)context;
		_defaultApp = (DefaultApp) _defaultActivity.getApplication();
		_saleBL = SaleBL.getInstance();
		_tableBL = TableBL.getInstance();
		_customerBL = CustomerBL.getInstance();
	}
	public List<SaleItem> getSaleItemList(SaleH saleH) throws Exception {
		SaleCheck sc = new SaleCheck(saleH);
		// The item list has to be loaded by this call before the getter returns it.
		sc.setCurrentSaleItemList();

		return sc.getCurrentSaleItemList();
	}
	public List<SaleAC> getSaleACList(SaleH saleH) throws Exception {
		return _saleBL.getSaleACList(saleH);
	}
	public List<SaleAcRefund> getSaleACRefundList(SaleH saleH) throws Exception {
		// Refund rows are looked up by the sale's date and sale number.
		return _saleBL.getSaleAcRefundList(saleH.getHdate(), saleH.getSalenum());
	}
	/**
	 * The date string is passed unchanged; the variants below differ only in the sort order SaleBL
	 * applies.
	 */
	public List<SaleH> getSaleHListWithDate(String hdate) throws Exception{
		return _saleBL.getSaleHList(hdate);
	}
	public List<SaleH> getSaleHListWithDateAsc(String hdate) throws Exception{
		return _saleBL.getSaleHListAsc(hdate);
	}
	public List<SaleH> getSaleHListWithDateDesc(String hdate) throws Exception{
		return _saleBL.getSaleHListDesc(hdate);
	}
	public List<SaleH> getSaleHListWithReceiptAsc(String hdate) throws Exception{
		return _saleBL.getSaleHListReceiptAsc(hdate);
	}
	public List<SaleH> getSaleHListWithReceiptDesc(String hdate) throws Exception{
		return _saleBL.getSaleHListReceiptDesc(hdate);
	}
	public RecallSaleHListItemInfo getSaleHListItemInfo(SaleH saleH, Integer rowPosition) throws Exception{
		RecallSaleHListItemInfo rsis = new RecallSaleHListItemInfo();
		// Both table lookups use the sale's table code, and the row position is stored with the
		// item info.
		rsis.setSaleItemInfo(saleH, _tableBL.getTabByTabCode(saleH.getTabCode()), _tableBL.getTabInfoByTabCode(saleH.getTabCode()), rowPosition);

		return rsis;
	}
	
	/**
	 * A void goes straight to SaleBL, and a refund opens the tender screen with the sale loaded. A
	 * null argument or any other command does nothing. Exceptions are printed and never reach the
	 * caller.
	 */
	public void cancelSale(String command, SaleH sh){
		try{
			if (command != null && sh != null){
				if (command.equalsIgnoreCase(VOID)){
					_saleBL.doVoid(sh);
				}else if (command.equalsIgnoreCase(REFUND)){
					FragmentHelper.getInstance().showTenderBaseFragmentWithSaleData(sh);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike the calendar dialog, this never rebuilds for a different context; the first context
	 * is kept for the life of the process.
	 */
	public static RecallBaseFragmentController getInstance(Context context){
		if( singleton == null ){
			synchronized(RecallBaseFragmentController.class){
				if( singleton == null ){
					Log.d(TAG, "create new instance");
					// Made with plain new rather than the generated subclass, so initController
					// alone sets _defaultApp.
					singleton = new RecallBaseFragmentController();
					singleton.initController(context);

				}
			}
		}
		
		return singleton;	
	}
}
