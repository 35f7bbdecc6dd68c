/*
 * Shows one row of the price-change list. Its layout shows the item name and unit price, while the
 * quantity, total price, discount and seat parts stay hidden. The adapter fills the row through
 * setOrderItemname, setOrderUnitPrice and toggleOrderItemType each time it binds it.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.order_right_contents_price_change_view)
public class PriceChangeView extends LinearLayout {
    final String TAG = "PriceChangeView";
    boolean checked = false;

    public PriceChangeView(Context context) {
        super(context);
    }

    public PriceChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById
    LinearLayout discountLayout;

    @ViewById
    LinearLayout seatLayout;

    @ViewById
    TextView orderQty;

    @ViewById
    TextView orderUnitPrice;

    @ViewById
    TextView orderItemname;

    @ViewById
    TextView orderPrice;



    DefaultApp defaultApp;

    /**
     * Runs after the child views are bound. The selector background gives the row its state-based
     * look until the adapter replaces the background in getView.
     */
    @AfterViews
    public void init() {
        new LangItem(orderQty, -1);
        new LangItem(orderItemname, -1);
        new LangItem(orderUnitPrice, -1);
        new LangItem(orderPrice, -1);

        discountLayout.setVisibility(GONE);
        orderQty.setVisibility(GONE);
        orderPrice.setVisibility(GONE);
        seatLayout.setVisibility(GONE);
        this.setBackgroundResource(R.drawable.selector_price_change_bg);
    }


    public void setOrderItemname(String orderItemname) {
        this.orderItemname.setText(orderItemname);
    }

    /**
     * Formats the price with the current culture's currency format, without the symbol.
     */
    public void setOrderUnitPrice(Double orderUnitPrice) {
        this.orderUnitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderUnitPrice));
    }

    /**
     * Type codes other than "X" and "S" leave the text colors as they were, which on a recycled
     * row are the previous entry's colors.
     */
    public void toggleOrderItemType(String ItemType) {
        if (ItemType.equals("X")) {
            this.orderItemname.setTextColor(getResources().getColor(R.color.grey));
            this.orderUnitPrice.setTextColor(getResources().getColor(R.color.grey));
        } else if(ItemType.equals("S")) {
            this.orderItemname.setTextColor(getResources().getColor(R.color.orange));
            this.orderUnitPrice.setTextColor(getResources().getColor(R.color.orange));
        }
    }

}
