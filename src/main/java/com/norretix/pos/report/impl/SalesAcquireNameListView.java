/*
 * Row view for the ACQUIRE_NAME report; ReportAdapter.getView writes DATE, ACQUIRE_NAME, CNT and
 * AMT into txt1 to txt4.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SalesAcquireNameListView extends LinearLayout {
	private static final String TAG = "SalesAcquireNameListView";
	
	public TextView txt1, txt2, txt3, txt4;

	public SalesAcquireNameListView(Context context) {
		super(context);
	}
}
