/*
 * Holds the seven text views of one sales_cash_receipt_listview row as public fields txt1 to txt7,
 * which report code fills after the row is built.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One report row; the fields are set only after the generated subclass inflates the layout, so
 * build it through SalesCashReceiptListView_.build.
 */
@EViewGroup(R.layout.sales_cash_receipt_listview)
public class SalesCashReceiptListView extends LinearLayout {
    /**
     * Public and non-final, so the binding subclass can assign it and callers can set its text
     * directly.
     */
    @ViewById(R.id.txt1)
    public TextView txt1;

    @ViewById(R.id.txt2)
    public TextView txt2;

    @ViewById(R.id.txt3)
    public TextView txt3;

    @ViewById(R.id.txt4)
    public TextView txt4;

    @ViewById(R.id.txt5)
    public TextView txt5;

    @ViewById(R.id.txt6)
    public TextView txt6;

    @ViewById(R.id.txt7)
    public TextView txt7;

    public SalesCashReceiptListView(Context context) {
        super(context);
    }
}
