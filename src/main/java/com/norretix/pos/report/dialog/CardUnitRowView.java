/*
 * A row view with three public TextView fields, cardUnit, cardCnt and cardAmount; init() wraps
 * each field in a LangItem with -1, so the fields must be set before init() runs.
 */
package com.norretix.pos.report.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.util.LangItem;

public class CardUnitRowView extends LinearLayout {

    static final String TAG = "CardUnitRow";

    public TextView cardUnit, cardCnt, cardAmount;

    public CardUnitRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardUnitRowView(Context context) {
        super(context);
    }

    public void init() {
        initLang();
    }

    /**
     * This reads the fields as they are at call time, so a null field is passed to LangItem as
     * null.
     */
    private void initLang() {
        new LangItem(cardUnit, -1);
        new LangItem(cardCnt, -1);
        new LangItem(cardAmount, -1);
    }

}
