/*
 * Shows one row of a time card report: it holds a RowItem and a view mode, and setView copies the
 * item's fields into five TextViews, choosing which fields by mode.
 */
package com.norretix.pos.timecard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;

import org.androidannotations.annotations.AfterViews;

public class TimeCardReportItemView extends LinearLayout {
	final static String TAG = "TimeCardReportItemView";
	private DefaultActivity _defaultActivity;
	DefaultApp _defaultApp;	
	
	private RowItem rowItem;
	
	TextView tv_sub_list_day;
	TextView tv_sub_list_type	;
	TextView tv_sub_list_in;
	TextView tv_sub_list_out;	
	TextView tv_sub_list_hour;
	private int viewMode;
	

	
	
	
	/**
	 * The context must be a DefaultActivity, or the cast throws ClassCastException; this
	 * constructor leaves rowItem null and viewMode 0.
	 */
	public TimeCardReportItemView(Context context, AttributeSet attrs) {
		super(context,attrs);
		_defaultActivity = (DefaultActivity)context;
		
		
	}
	public TimeCardReportItemView(Context context, RowItem r, int viewMode) {
		super(context);	
		rowItem = r;
		this.viewMode =viewMode;	
		_defaultActivity = (DefaultActivity)context;
		
	}
	
	/**
	 * Only stores the item; the TextViews change on the next setView call.
	 */
	public void setData(RowItem r) {
		rowItem = r;
		
		
		
	}
	
	public void setView(){
		if (rowItem != null) {
			// Working-hours and schedule modes fill day, type, in, out and hour, while appointment
			// mode reuses the same five columns for customer and service data. Any other viewMode
			// leaves the texts untouched.
			switch(viewMode){
			case TimeCardDlgFragment.MODE_VIEW_WORKING_HOURS:
			case TimeCardDlgFragment.MODE_VIEW_EMP_SCHEDULE:
			tv_sub_list_day.setText(rowItem.getDay());
			tv_sub_list_type.setText(rowItem.getType());
			tv_sub_list_in.setText(rowItem.getIn());
			tv_sub_list_out.setText(rowItem.getOut());
			tv_sub_list_hour.setText(rowItem.getHour());			
			break;
			
			case TimeCardDlgFragment.MODE_VIEW_APPOINTMENT:
			tv_sub_list_day.setText(rowItem.getDay());
			tv_sub_list_type.setText(rowItem.getCustormer());
			tv_sub_list_in.setText(rowItem.getService());
			tv_sub_list_out.setText(rowItem.getTotalservice());
			tv_sub_list_out.setGravity(Gravity.CENTER_HORIZONTAL);
			tv_sub_list_hour.setText(rowItem.getServiceTime());
			break;
			}
			Log.d(TAG,"rowItem setting " );
		}
	}
	/**
	 * Must run only after the five TextViews are bound, since setView writes to all of them
	 * whenever rowItem is set.
	 */
	@AfterViews
	public void init() {
		
		setView();
		
	}
	
}
