/*
 * Shows one member of a set menu as an order line: init stores the item and writes its name and
 * formatted price into views bound by the subclass after inflation.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.LanguageUtil;

public class OrderSetitemView extends LinearLayout {

    final String TAG = "OrderSetitemView";
    DefaultApp defaultApp;
    private SetmenuOrderItem setmenuOrderItem;

    TextView orderQty, orderItemname , orderUnitPrice, orderPrice;

    public OrderSetitemView(Context context) {
        super(context);
    }

    public OrderSetitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetmenuOrderItem getOrderItem() {
        return setmenuOrderItem;
    }

    /**
     * Only replaces the stored item; unlike init it leaves the displayed text as it was.
     */
    public void setSetitemMember(SetmenuOrderItem setmenuOrderItem) {
        this.setmenuOrderItem = setmenuOrderItem;
    }

    /**
     * No colour is set, so both texts keep the layout's styling, and quantity and unit price are
     * left unchanged. A null item or unbound views throw NullPointerException.
     */
    public void init(SetmenuOrderItem _SetmenuOrderItem) {
        this.setmenuOrderItem = _SetmenuOrderItem;

        orderItemname.setText(_SetmenuOrderItem.getItemName());

        orderPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_SetmenuOrderItem.getPrice()));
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
