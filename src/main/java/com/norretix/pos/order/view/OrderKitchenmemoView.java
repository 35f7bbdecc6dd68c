/*
 * Shows a kitchen memo as one order line: init writes the memo's note into the name column in grey
 * and hides the price column. The TextView fields are set by the subclass after inflation, so init
 * must run only once they are bound.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.OrderKitchenmemo;

public class OrderKitchenmemoView extends LinearLayout {

    final String TAG = "OrderKitchenmemoView";
    BasBL basBL = BasBL.getInstance();
    DefaultApp defaultApp;
    private OrderKitchenmemo orderKitchenmemo;

    TextView orderQty, orderItemname , orderUnitPrice, orderPrice;

    public OrderKitchenmemoView(Context context) {
        super(context);
    }

    public OrderKitchenmemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderKitchenmemo getOrderKitchenmemo() {
        return orderKitchenmemo;
    }

    public void setOrderKitchenmemo(OrderKitchenmemo orderKitchenmemo) {
        this.orderKitchenmemo = orderKitchenmemo;
    }

    /**
     * Throws NullPointerException if the memo or the bound views are null; quantity and unit price
     * keep their layout text. INVISIBLE rather than GONE keeps the price column's space.
     */
    public void init(OrderKitchenmemo _orderKitchenmemo) throws Exception{
        setOrderKitchenmemo(_orderKitchenmemo);
        String itemName = _orderKitchenmemo.getNote();

        orderItemname.setText(itemName);
        orderItemname.setTextColor(getResources().getColor(R.color.grey5));

        orderPrice.setVisibility(View.INVISIBLE);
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
