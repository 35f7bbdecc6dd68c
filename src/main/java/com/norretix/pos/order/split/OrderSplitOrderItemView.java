/*
 * Shows one order line inside a check card. setCheckInfoByOrderItem fills the name, the quantity
 * as a whole number and the price formatted without a currency symbol, or blanks all three for
 * null, and resets the row to unselected each time. toggle flips the selection only while an item
 * is attached, and toggleLayout recolours the text to match.
 */
package com.norretix.pos.order.split;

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

    private static final String TAG= "OrderSplitOrderItemView" ;
    @ViewById
    LinearLayout order_item_bg;
    @ViewById
    TextView order_item_name;
    @ViewById
    TextView order_item_qty;
    @ViewById
    TextView order_item_price;

    /**
     * Selection flag; set back to false whenever setCheckInfoByOrderItem attaches an item.
     */
    private boolean isChecked = false;
    private OrderItem mOrderItem = null;

    @App
    DefaultApp _defaultApp;


    public OrderSplitOrderItemView(Context context) {
        super(context);

    }

    public OrderSplitOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        if (null != mOrderItem) {
            isChecked = !isChecked;
            toggleLayout();
        }
    }

    public void toggleLayout() {
        int layoutColor;
        int txtColor;
        if(isChecked){
            layoutColor = Color.rgb(25, 90, 114);
            txtColor = Color.rgb(255, 255, 255);
        }else{
            layoutColor = Color.rgb(229, 229, 229);
            txtColor = Color.rgb(52, 52, 52);
        }
        // Only the name and price colours change; the quantity keeps the colour from its layout.
        order_item_name.setTextColor(txtColor);
        order_item_price.setTextColor(txtColor);
    }

    public void setCheckInfoByOrderItem(OrderItem orderItem) {
        mOrderItem = orderItem;
        isChecked = false;
        toggleLayout();

        if (null != mOrderItem) {
            order_item_name.setText(mOrderItem.getItemName());
            // The quantity is shown through intValue(), as a whole number.
            order_item_qty.setText(String.valueOf(mOrderItem.getQty().intValue()));

            order_item_price.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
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
