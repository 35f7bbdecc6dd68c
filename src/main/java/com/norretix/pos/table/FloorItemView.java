/*
 * A TextView that stores a TabGrp reference alongside its text. The getter and setter only hold
 * that value and never change what is displayed.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norretix.pos.dao.TabGrp;

/**
 * One floor (table group) tab above the table map; it carries the TabGrp it shows.
 */
public class FloorItemView extends TextView {

	private TabGrp tabGrp;

	public FloorItemView(Context context) {
		super(context);
	}

	public FloorItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TabGrp getTabGrp() {
		return tabGrp;
	}

	public void setTabGrp(TabGrp tabGrp) {
		this.tabGrp = tabGrp;
	}
}
