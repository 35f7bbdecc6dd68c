/*
 * Shows the payment summary of a sale in the tender screen's left pane: server name, order amount,
 * discount, surcharge, subtotal, tax, total, tip and total due, plus a customer name and points
 * when a caller sets them. Once the subclass has bound the widgets it calls init(), which fetches
 * the parent fragment and business helpers, applies the label texts and fills the amounts.
 * refresh(SaleH) later supplies the sale to show and repeats that fill. onClickChangeView hands a
 * pane toggle to the parent fragment. getInstance shares one panel for as long as callers pass the
 * same context.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class TenderLeftcontentsSalePaymentInfo extends LinearLayout {
	private static final String TAG = "TenderLeftcontentsSalePaymentInfo";
	private DefaultActivity _defaultActivity;

	LinearLayout tipLayout;

	LinearLayout surchargeLayout;
	
	Button tender_orderpayment_totladue_value;

	Button tender_orderpayment_totladue_title;
	
	TextView tender_orderpayment_info_customer_point;

	TextView tender_orderpayment_info_customer_name;

	TextView tender_servername;

	TextView tender_orderamount;

	TextView tender_discount;
	
	TextView tender_surcharge;

	TextView tender_subtotal;

	TextView tender_tax;
	
	TextView tender_totalamount;

	TextView tender_Tip;

	View tender_orderpayment_title_discription; 
	
	View tender_orderpayment_title_amount; 

	View tender_orderpayment_titlefrm;	

	TextView tender_servername_label;

	TextView tender_orderamount_label;

	TextView tender_discount_label;
	
	TextView tender_surcharge_label;

	TextView tender_subtotal_label;

	TextView tender_tax_label;

	TextView tender_totalamount_label;

	TextView tender_Tip_label;
	

	public void onClickChangeView()
	{
		// _parentView is set only in init(), so this relies on init having run first.
		_parentView.ToggleLeftcontentsView(this); //切換畫面
	}
	
	
	/**
	 * Volatile so a panel built inside the lock in getInstance is seen by threads that read the
	 * field without locking.
	 */
	private static volatile TenderLeftcontentsSalePaymentInfo instance = null;
	
	DefaultApp _defaultApp;	
	MyPrefs_ myPrefs;
	CommonUtil _commonUtil;		
	
	private SaleBL _saleBL;
	private SaleCheck _saleCheck;
	private EmployeeBL _empBL;
	private TenderBaseFragmentWithSaleData _parentView;
	private SaleH _oldSaleH;
	/**
	 * Total due from the last fill that loaded a check; null until refresh supplies a sale.
	 */
	private Double _totalDue; 
	
	public TenderLeftcontentsSalePaymentInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be a DefaultActivity; any other context makes this constructor throw
		// ClassCastException.
		_defaultActivity =(DefaultActivity) context;
	}	

	public TenderLeftcontentsSalePaymentInfo(Context context) {
		super(context);
		_defaultActivity =(DefaultActivity) context;
	}
	
	//初始化
	public void init(){
	    // Runs from the subclass after the views are bound. _oldSaleH is usually still null here,
	    // so no amounts are filled until refresh gives a sale.
	    _parentView= FragmentHelper.getInstance().getTenderBaseFragmentWithSaleData();
		if (_saleBL == null)
			_saleBL = SaleBL.getInstance();
		if (_empBL == null)
			_empBL = EmployeeBL.getInstance();
		initLang();
		updateOrderPaymentInfo();
	}	
	
	public void refresh(SaleH oldSaleH){
		// The sale is stored before the fill so updateOrderPaymentInfo reads the new one.
		_oldSaleH = oldSaleH;
		initLang();
		updateOrderPaymentInfo();
	}		
	
	/**
	 * With no sale set this does nothing. Any exception is logged and swallowed, so widgets
	 * written before the failure keep the new text and the rest keep the old.
	 */
	private void updateOrderPaymentInfo(){
		try {
			if (_oldSaleH != null) {
				_saleCheck = null;
				_saleCheck =_saleBL.getSaleCheckBySaleH(_oldSaleH);
				SaleH saleH = _saleCheck.getSaleH();
				Emp emp = _empBL.getEmpByEmpCode(saleH.getServingEmp());
				if (emp != null) {
					// A name part gets a trailing space only when present: parts Ann, null and Lee
					// give "Ann Lee". If no employee matches, the server name keeps its previous
					// text.
					String name0 = emp.getName0() == null ? "" : emp.getName0()
							+ " ";
					String name1 = emp.getName1() == null ? "" : emp.getName1()
							+ " ";
					String name2 = emp.getName2() == null ? "" : emp.getName2()
							+ "";
					String fullName = name0 + name1 + name2;
					tender_servername.setText(fullName);
				}
				if (_saleCheck !=  null)
				{
					// Kept so getTotalDue can answer without reloading the check.
					_totalDue = _saleCheck.getTotalDue();
					tender_orderpayment_totladue_value.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getTotalDue())));
					tender_orderamount.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getSaleAmount())));
					tender_discount.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getTotalDiscount())));
					tender_surcharge.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getTotalSurcharge())));
					tender_subtotal.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getSubTotal())));
					tender_tax.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getTotalTax())));
					tender_totalamount.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getTotalAmount())));
					tender_Tip.setText(CultureManager.getInstance().currencyFormat((_saleCheck.getPretip())));
				}
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}	
	
	public Double getTotalDue()
	{
		return _totalDue;
	}
	
	public void setCustomerPoint(Double point)
	{
		// Unlike the amounts, points are formatted without a currency symbol.
		tender_orderpayment_info_customer_point.setText( LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(point) );
	}
	
	public void setCustomerName(String name)
	{
		tender_orderpayment_info_customer_name.setText(name);
	}

	private void initLang() {
		// Hands each label and its text id to LanguageUtil; this runs on init and on every
		// refresh.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(tender_orderpayment_title_amount, 1523),
				new LangItem(tender_servername_label, 5255),
				new LangItem(tender_orderamount_label, 1867),
				new LangItem(tender_discount_label, 1526),
				new LangItem(tender_surcharge_label, 1376),
				new LangItem(tender_subtotal_label, 2171),
				new LangItem(tender_tax_label, 1360),
				new LangItem(tender_totalamount_label, 1868),
				new LangItem(tender_Tip_label, 1835),
				new LangItem(tender_orderpayment_totladue_title, 5251)
				);
	}	
	
	/**
	 * One shared panel per process; a new one is built when a call passes another context.
	 */
	static public TenderLeftcontentsSalePaymentInfo getInstance(Context context) {
		// Contexts are compared by reference, so a different context object always gets a new
		// panel.
		if (instance == null || instance.getContext() != context) {//减少synchronized锁，提高效率
			synchronized (TenderLeftcontentsSalePaymentInfo.class) {
				// Rechecked under the lock so two threads that both missed the first test build
				// only one panel.
				if (instance == null || instance.getContext() != context) {
					Log.d(TAG,"create new instance");
					// build inflates and binds the panel, so its init() has already run when it is
					// returned; the earlier panel is dropped from the shared field.
					instance = TenderLeftcontentsSalePaymentInfo_.build(context);
				}
			}
		}
		return instance;
	}	
	
}
