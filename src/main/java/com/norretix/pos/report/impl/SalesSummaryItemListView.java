/*
 * Row view for the per-item sales list, exposing four text columns that the report adapter fills
 * by position.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.sales_summary_item_listview)
public class SalesSummaryItemListView extends LinearLayout {
    private static final String TAG = "SalesSummaryItemListView";
    @ViewById(R.id.txt1)
    public TextView txt1;

    @ViewById(R.id.txt2)
    public TextView txt2;

    @ViewById(R.id.txt3)
    public TextView txt3;

    @ViewById(R.id.txt4)
    public TextView txt4;

    /**
     * Only a Context constructor exists; the adapter builds rows through
     * SalesSummaryItemListView_.build instead of calling it directly.
     */
    public SalesSummaryItemListView(Context context) {
        super(context);
    }
}
