/*
 * Row view for the wait list: a LinearLayout holding number, name and phone text fields. Its
 * constructors only call LinearLayout's, so nothing here assigns those fields or defaultApp.
 */
package com.norretix.pos.table.reservation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Reservation;

public class WaitSearchItemView extends LinearLayout 
{
	final String TAG = "WaitSearchItemView";
	
	private Reservation item;
	
	DefaultApp defaultApp;
	
	public TextView noTxt;
	public TextView nameTxt;
	public TextView phoneTxt;
	
	public WaitSearchItemView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	
    	
    }
	public WaitSearchItemView(Context context) {
    	super(context);
    	
    	
    }
	
}
