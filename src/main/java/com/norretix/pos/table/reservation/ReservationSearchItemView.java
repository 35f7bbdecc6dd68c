/*
 * Row view for the reservation search list: a LinearLayout holding text fields for number, status,
 * date, time, name and phone. Its constructors only call LinearLayout's;
 * ReservationSearchItemView_ assigns the fields and defaultApp.
 */
package com.norretix.pos.table.reservation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Reservation;

public class ReservationSearchItemView extends LinearLayout 
{
	final String TAG = "ReserviationSearchItemView";
	
	private Reservation item;
	
	DefaultApp defaultApp;
	
	public TextView noTxt;
	public TextView statusTxt;
	public TextView dateTxt;
	public TextView timeTxt;
	public TextView nameTxt;
	public TextView phoneTxt;
	
	public ReservationSearchItemView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	
    	
    }
	public ReservationSearchItemView(Context context) {
    	super(context);
    	
    	
    }
	
	
}
