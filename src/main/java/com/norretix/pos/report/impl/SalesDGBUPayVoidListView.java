/*
 * Plain row view with four public text fields that start out null; nothing in this class creates
 * or assigns them.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SalesDGBUPayVoidListView  extends LinearLayout {
	private static final String TAG = "SalesDGBUPayVoidListView";
	public TextView txt1;
	public TextView txt2;
	public TextView txt3;
	public TextView txt4;

	public SalesDGBUPayVoidListView(Context context) {
		super(context);
	}
}
