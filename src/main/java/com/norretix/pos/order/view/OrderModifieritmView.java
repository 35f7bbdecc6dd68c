/*
 * Shows an order modifier as one line: init labels it with its section name and modifier name and
 * prints its added price, both in purple. The TextView fields come from the subclass after
 * inflation, so init needs them bound first.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.util.LanguageUtil;

public class OrderModifieritmView extends LinearLayout {

    final String TAG = "ModifieritmView";
    BasBL basBL = BasBL.getInstance();
    DefaultApp defaultApp;
    private OrderModifier orderModifier;

    TextView orderQty, orderItemname , orderUnitPrice, orderPrice;

    public OrderModifieritmView(Context context) {
        super(context);
    }

    public OrderModifieritmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderModifier getOrderModifier() {
        return orderModifier;
    }

    public void setOrderModifier(OrderModifier orderModifier) {
        this.orderModifier = orderModifier;
    }

    /**
     * The label joins the section name, fetched from basBL by the modifier's add section id, and
     * the modifier name: section "Size" and name "Large" give "Size - Large". A lookup that yields
     * null, or a null name, throws NullPointerException. Quantity and unit price keep their layout
     * text.
     */
    public void init(OrderModifier _orderModifier) throws Exception{
        this.orderModifier = _orderModifier;
        String itemName = basBL.getBasDByBasId(_orderModifier.getAddSection()).getName().concat(" - ").concat(_orderModifier.getName());
        orderItemname.setText(itemName);
        orderItemname.setTextColor(getResources().getColor(R.color.purple));

        orderPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_orderModifier.getAddPrice()));
        orderPrice.setTextColor(getResources().getColor(R.color.purple));
    }

    public TextView getOrderQty() {
        return orderQty;
    }

    public TextView getOrderItemname() {
        return orderItemname;
    }

    public TextView getOrderUnitPrice() {
        return orderUnitPrice;
    }

    public TextView getOrderPrice() {
        return orderPrice;
    }
}
