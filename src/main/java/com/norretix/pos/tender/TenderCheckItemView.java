/*
 * Shows one OrderH as a selectable list row with its number, remaining balance, registration time
 * and a table or take-out label followed by the serving employee. Checkable state is kept in
 * _checked, and toggleLayout repaints the background and all four texts from it. The view and
 * commonUtil fields are assigned by TenderCheckItemView_, so these methods need that wiring done
 * first. The two fill methods differ only in the balance: one passes total amount and pretip to
 * getBalacne, the other also passes the sum of the order's recorded payments.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.TableBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class TenderCheckItemView extends LinearLayout implements Checkable{
	final  String TAG = "TenderCheckItemView";
 	TextView check_no;		//체크 번호 
	TextView check_table_name;			//테이블 명
	TextView check_balance;			//금액
	TextView check_date;			//등록 일시
	/**
	 * Container whose background toggleLayout changes with the checked state.
	 */
	RelativeLayout check_item_bg;
	DefaultApp _defaultApp;
	/**
	 * Order shown in this row; toggle() does nothing while it is null.
	 */
	private OrderH _orderH	= null;
	/**
	 * Fill methods reset this to false without repainting, so the colors change only through
	 * setChecked, toggle or toggleLayout.
	 */
	private boolean _checked = false;
	CommonUtil commonUtil;
		
	/**
	 * Constructors only call the superclass; the view fields stay null until the wiring subclass
	 * assigns them.
	 */
	public TenderCheckItemView(Context context) {
		super(context);
	}
	public TenderCheckItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean isChecked() {
		return _checked;
	}

	@Override
	public void setChecked(boolean checked) {
		// Repaints every time, even when the state is unchanged or no order is set.
		_checked = checked;
		toggleLayout();
	}
	
	@Override
	public void toggle() {
		// Without an order, toggling is ignored, but setChecked can still mark the row.
		if(_orderH == null)return;
		
		_checked = !_checked;
		toggleLayout();
	}
	
	public void setOrderH(OrderH orderH)
	{
		_orderH = orderH;
	}
    
	public OrderH getOrderH()
	{
		return _orderH;
	}
	
    /**
     * Picks one of two background and text color pairs from _checked; every view field must
     * already be assigned, or this throws.
     */
    public void toggleLayout () {
    	 int bg	, txtColor ;
    	if (_checked) {
    		bg = 	Color.rgb(0, 150, 136);//(3)색상
    		txtColor = Color.rgb(255, 255, 255);
    	}else {
    		bg  =Color.rgb(229, 229, 229);//(3)색상
    		txtColor = Color.rgb(52, 52, 52);//(5)색상
    	}
    	
        check_item_bg.setBackgroundColor(bg);
        check_no.setTextColor(txtColor);
		check_balance.setTextColor(txtColor);
		check_date.setTextColor(txtColor);
		check_table_name.setTextColor(txtColor);
    }
    
	   //OrderH로 정보 셋팅
	 public void setCheckInfoByOrderH(final OrderH orderH)
	 {
		 // The whole fill sits in one try, so an exception at any step is printed and the row
		 // keeps whatever was set before it.
		 try {
			 _orderH = orderH;
			 _checked = false;
			 
		 		new LangItem(check_no,			 -1);
		 		new LangItem(check_balance,	 -1, 4);
		 		new LangItem(check_date,			 -1);
		 		new LangItem(check_table_name,-1);
		 		
		 		if(orderH != null)
				 {
					 // Refreshed before any getter is read, so the texts reflect the order after
					 // refresh.
					 orderH.refresh();
		 			 // The number is hdate, an underscore and hno; hdate 5 and hno 12 give 5_12.
		 			 check_no.setText(orderH.getHdate()+"_" +orderH.getHno());	 
		 			// Balance here uses only total amount and pretip; the two-argument overload
		 			// also passes payments received.
		 			Double balance = commonUtil.getBalacne(orderH.getTamt(),orderH.getPretip());
		 			 check_balance.setText( LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(balance));
		 			 
		 			// A new formatter per call gives a fixed 24-hour pattern; a null registration
		 			// date throws and is caught below.
		 			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 			String date  = dateFormat.format(orderH.getRegDate());
		 			check_date.setText(date);
		 			
		 			// Stays Take Out unless the business section equals BS101 ignoring case and
		 			// the table code resolves to a table.
		 			String tableName = "Take Out";
		 			
		 			if(orderH.getBusiSection().equalsIgnoreCase("BS101")){
		 				String tabCode = orderH.getTabCode();
		 				Tab	tab = TableBL.getInstance().getTabByTabCode(tabCode);
		 				if(tab != null){
		 					tableName = tab.getName();
		 				}
		 			}
		 			
		 			// A found employee's name is appended in parentheses: table T3 and employee A
		 			// give T3(A), and take-out gives Take Out(A).
		 			Emp servingEmp = EmployeeBL.getInstance().getEmpByEmpCode(orderH.getServingEmp());
		 			if(servingEmp != null){
		 				tableName = tableName.concat("(").concat(servingEmp.getName0()).concat(")");
		 			}
		 				
		 			check_table_name.setText(tableName);
				 }else{
					 // A null order blanks all four texts.
					 check_no.setText("");
					 check_balance.setText("");
					 check_date.setText("");
					 check_table_name.setText("");
				 }
		 }catch(Exception e)
		 {
			e.printStackTrace();		 
		 }
	 }
	 
	/**
	 * Same fill as the one-argument version, except the balance also passes the payments recorded
	 * for the order to getBalacne.
	 */
	public void setCheckInfoByOrderH(final OrderH orderH, OrderBL orderBl) {
		try{
			_orderH = orderH;
			_checked = false;

			new LangItem(check_no, -1);
			new LangItem(check_balance, -1, 4);
			new LangItem(check_date, -1);
			new LangItem(check_table_name, -1);

			if(orderH != null){
				orderH.refresh();
				check_no.setText(orderH.getHdate()+"_" +orderH.getHno());

				List<OrderAC> orderAC = null;

				// A failure loading the payment list is only printed, leaving the list null so the
				// total received stays 0.0.
				try {
					orderAC = orderBl.getOrderACList(
							orderH.getHdate()
							, orderH.getHno());
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Sum of payamt over all payment rows; payments of 10.0 and 5.5 give 15.5, and an
				// empty or null list gives 0.0.
				Double totalReceived = 0.0;

				if (orderAC != null && orderAC.size() > 0) {
					for (OrderAC ac : orderAC)
						totalReceived += ac.getPayamt();
				}

				Double balance = commonUtil.getBalacne(orderH.getTamt(),orderH.getPretip(), totalReceived);
				check_balance.setText( LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(balance));

				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String date  = dateFormat.format(orderH.getRegDate());
				check_date.setText(date);

				String tableName = "Take Out";

				if(orderH.getBusiSection().equalsIgnoreCase("BS101")){
					String tabCode = orderH.getTabCode();
					Tab	tab = TableBL.getInstance().getTabByTabCode(tabCode);
					if(tab != null){
						tableName = tab.getName();
					}
				}

				Emp servingEmp = EmployeeBL.getInstance().getEmpByEmpCode(orderH.getServingEmp());
				if(servingEmp != null){
					tableName = tableName.concat("(").concat(servingEmp.getName0()).concat(")");
				}

				check_table_name.setText(tableName);
			}else{
				check_no.setText("");
				check_balance.setText("");
				check_date.setText("");
				check_table_name.setText("");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
