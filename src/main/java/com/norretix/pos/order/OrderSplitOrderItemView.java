/*
 * One order item cell of a check panel, showing the item's name, quantity and price with a checked
 * or unchecked text colouring. setCheckInfoByOrderItem binds or clears an item and returns the
 * cell to unchecked. toggle flips the colouring only while an item is bound.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.split_order_item_view)
public class OrderSplitOrderItemView extends LinearLayout {
    private static final String TAG = "OrderSplitOrderItemView";

    private OrderItem mOrderItem = null;
    private boolean isChecked = false;

    @App
    DefaultApp _defaultApp;

    @ViewById
    TextView order_item_name;
    @ViewById
    TextView order_item_qty;
    @ViewById
    TextView order_item_price;
    @ViewById
    LinearLayout order_item_bg;

    public OrderSplitOrderItemView(Context context) {
        super(context);
    }

    public OrderSplitOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Has no effect on an empty cell.
     */
    public void toggle() {
        if (mOrderItem != null) {
            isChecked = !isChecked;
            toggleLayout();
        }
    }

    /**
     * Only the name and price text colours change; the quantity text keeps its colour.
     */
    public void toggleLayout() {

        int border_color;
        int background_color;
        if (isChecked) {
            border_color = Color.rgb(25, 90, 114);
            background_color = Color.rgb(255,255,255);
        } else {
            border_color = Color.rgb(229, 229, 229);
            background_color = Color.rgb(52,52,52);
        }

        order_item_name.setTextColor(background_color);
        order_item_price.setTextColor(background_color);
    }

    /**
     * Passing null blanks all three texts. Otherwise the quantity is shown as its integer value
     * and the price goes through the shared currency formatter without a symbol.
     */
    public void setCheckInfoByOrderItem(OrderItem orderItem) {
        mOrderItem = orderItem;//保存订单的这个数据就是了

        isChecked = false;
        toggleLayout();
        if (mOrderItem != null) {
            order_item_name.setText(mOrderItem.getItemName());
            order_item_qty.setText("" + orderItem.getQty().intValue());
            order_item_price.setText(LanguageUtil.getInstance().cultureMng.
                    currencyFormatWithoutSymbol(orderItem.getPrice()));
        } else {
            order_item_name.setText("");
            order_item_qty.setText("");
            order_item_price.setText("");
        }
    }

    public OrderItem getmOrderItem() {
        return mOrderItem;
    }

    public void setmOrderItem(OrderItem mOrderItem) {
        this.mOrderItem = mOrderItem;
    }

}
