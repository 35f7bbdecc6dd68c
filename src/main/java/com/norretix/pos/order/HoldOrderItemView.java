/*
 * A held-order row that shows a check number, balance, registration time and serving employee, and
 * implements Checkable so a list can mark it as selected. setCheckInfoByOrderH fills the text from
 * an OrderH, or blanks every field when it is null, and resets the checked flag. setChecked and
 * toggle change the flag and repaint the background and text colors through toggleLayout. toggle
 * only acts on rows that hold an order, while setChecked always applies. Every method that writes
 * to the widgets needs the layout to be bound first.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.util.LanguageUtil;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.tender_checklist_item_view)
public class HoldOrderItemView extends LinearLayout implements Checkable{

	@ViewById(R.id.check_item_bg)
	RelativeLayout check_item_bg;
	
	@ViewById(R.id.check_no)
	TextView check_no;
	
	@ViewById(R.id.check_table_name)
	TextView check_table_name;
	
	@ViewById(R.id.check_balance)
	TextView check_balance;
	
	@ViewById(R.id.check_date)
	TextView check_date;
	
	@App
	DefaultApp _defaultApp;
	
	final String TAG = HoldOrderItemView.class.getSimpleName(); 
	
	public HoldOrderItemView(Context context) {
		super(context);
	}
	
	public HoldOrderItemView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	/**
	 * A null order marks an empty row, which toggle leaves unchanged.
	 */
	private OrderH _orderH = null;
	
	private boolean _checked = false;
	
	@Override
	public boolean isChecked() {
		return _checked;
	}

	/**
	 * Unlike toggle, this repaints even when no order is attached.
	 */
	@Override
	public void setChecked(boolean checked) {
		_checked = checked;
		toggleLayout();
	}

	@Override
	public void toggle() {
		if(_orderH != null){
			_checked = !_checked;
			toggleLayout();
		}
	}
	
	public void setOrderH(OrderH orderH){
		_orderH = orderH;
	}
	
	public OrderH getOrderH(){
		return _orderH;
	}
	
	/**
	 * Checked rows get a dark teal background with white text; unchecked rows get light grey with
	 * dark grey text.
	 */
	public void toggleLayout(){
		int resId = 0;
		int resTextId = 0;
		if(_checked){
			resId = (Color.rgb(25, 90, 114));
			resTextId = (Color.rgb(255, 255, 255));
		}else{
			resId = (Color.rgb(229, 229, 229));
			resTextId = (Color.rgb(52, 52, 52));
		}
		check_item_bg.setBackgroundColor(resId);
		check_no.setTextColor(resTextId);
		check_balance.setTextColor(resTextId);
		check_date.setTextColor(resTextId);
		check_table_name.setTextColor(resTextId);
	}
	
	public void setCheckInfoByOrderH(OrderH orderH){
		try {
			this._orderH = orderH;
			// The flag is reset without calling toggleLayout, so the colors from the earlier state
			// stay until setChecked or toggle runs.
			_checked = false;
			if(orderH != null){
				orderH.refresh();
				// The check number is the order's hdate and hno joined by an underscore.
				String checkNo = orderH.getHdate() + "_" + orderH.getHno();
				check_no.setText(checkNo);
				String checkBalance = LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderH.getTamt());
				check_balance.setText(checkBalance);
				String checkDate = "";
				// "hh" is the 12-hour field and the pattern has no AM/PM marker; SimpleDateFormat
				// uses the default locale and time zone.
				checkDate = new SimpleDateFormat("MM/dd hh:mm").format(orderH.getRegDate());
				check_date.setText(checkDate);
				orderH.getBusiSection();
				
				String tableNoName = "";				
				// The table-name column shows only the serving employee's name in parentheses, and
				// stays empty when no employee matches the code.
				Emp emp = EmployeeBL.getInstance().getEmpByEmpCode(orderH.getServingEmp());
				if(emp != null){
					tableNoName = tableNoName.concat("(").concat(emp.getName0()).concat(")");
				}
				check_table_name.setText(tableNoName);
			}else{
				check_no.setText("");
				check_balance.setText("");
				check_date.setText("");
				check_table_name.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
