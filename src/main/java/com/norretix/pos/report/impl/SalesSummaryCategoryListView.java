/*
 * Row view for the category summary list; it inflates its own layout and exposes four text columns
 * that ReportAdapter.getView fills with sequence, category name, quantity and formatted amount.
 */
package com.norretix.pos.report.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("NewApi")
@EViewGroup(R.layout.sales_summary_category_list_view)
public class SalesSummaryCategoryListView extends LinearLayout {
	private static final String TAG = "SalesSummaryCategoryListView";	
	@ViewById(R.id.txt1) public TextView txt1;
	@ViewById(R.id.txt2) public TextView txt2;
	@ViewById(R.id.txt3) public TextView txt3;
	@ViewById(R.id.txt4) public TextView txt4;
	
	/**
	 * Only a context constructor exists; getView creates rows through
	 * SalesSummaryCategoryListView_.build.
	 */
	public SalesSummaryCategoryListView(Context context) {
		super(context);
	}
}
