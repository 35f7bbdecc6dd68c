/*
 * Holds one card row of three TextViews for unit, count and amount, which are assigned from
 * outside; init logs the call and wraps each view in a LangItem with -1 as the second argument.
 */
package com.norretix.pos.cashier.kr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.util.LangItem;

public class CardUnitRowView extends LinearLayout {

    final static String TAG="CardUnitRow";
    public TextView cardUnit;
    public TextView cardCnt;
    public TextView cardAmount;

    public CardUnitRowView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public CardUnitRowView(Context context){
        super(context);
    }

    /**
     * Must run after the three fields are set, as CardUnitRowView_.onViewChanged does.
     */
    public void init() {

        Log.d(TAG, "init() ::: ");

        initLang();
    }

    private void initLang() {

        new LangItem(cardUnit, -1);
        new LangItem(cardCnt, -1);
        new LangItem(cardAmount, -1);

    }
}
