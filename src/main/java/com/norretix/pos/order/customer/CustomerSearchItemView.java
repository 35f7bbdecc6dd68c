/*
 * List row showing one customer's name, card number, email and mobile number; the four TextView
 * fields must be bound before init is called.
 */
package com.norretix.pos.order.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.api.CustomerSimple;

import org.apache.commons.lang.StringUtils;

public class CustomerSearchItemView extends LinearLayout {
	
	public TextView customerName;
	public TextView cardNum;
	public TextView email;
	public TextView mobileNum;
	DefaultApp defaultApp;
	
	private CustomerSimple customer;

	final String TAG = "CustomerSearchItemView";
		
	public CustomerSearchItemView(Context context) {
		super(context);
	}
	
	public CustomerSearchItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Null values from the customer are shown as empty strings through defaultString; a null
	 * customer, or a TextView that is not yet bound, throws NullPointerException to the caller.
	 */
	public void init(CustomerSimple customer) throws Exception {
		this.customer = customer;
		
		customerName.setText(StringUtils.defaultString(customer.getCustomerName()));
		cardNum.setText(StringUtils.defaultString(customer.getCardNo()));
		
		email.setText(StringUtils.defaultString(customer.getEMail()));
		mobileNum.setText(StringUtils.defaultString(customer.getMobile()));
		
	}
}
