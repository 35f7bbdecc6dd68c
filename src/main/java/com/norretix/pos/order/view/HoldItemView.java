/*
 * Fills one row of a held-order list from an OrderItem: a one-based row number, quantity, name,
 * unit price and sale price, a hold icon when the item has a hold time, a seat label, and nested
 * rows for set-menu members, modifiers, a discount line and kitchen memos. The views are bound by
 * the HoldItemView_ subclass, so rows must come from its build methods before init is called. init
 * reads the visibility of the four main columns once and copies it onto the nested rows. Each call
 * clears the nested layouts first, so calling init again on a reused row replaces its contents.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.row_hold_item)
public class HoldItemView extends LinearLayout {
    final String TAG = "OrderItemView";

    @ViewById
    TextView noText;
    @ViewById
    TextView orderQty;
    @ViewById
    TextView orderItemname;
    @ViewById
    TextView orderUnitPrice;
    @ViewById
    TextView orderPrice;
    @ViewById
    TextView seatQty;
    @ViewById
    TextView seatName;
    @ViewById
    TextView seatUnitPrice;
    @ViewById
    TextView seatPrice;
    @ViewById
    TextView discountQty;
    @ViewById
    TextView discountName;
    @ViewById
    TextView discountUnitPrice;
    @ViewById
    TextView discountPrice;

    @ViewById
    ImageView orderItemHold;

    @ViewById
    LinearLayout seatLayout;
    @ViewById
    LinearLayout setItemLayout;
    @ViewById
    LinearLayout modifierItemLayout;
    @ViewById
    LinearLayout discountLayout;
    @ViewById
    LinearLayout kitchenmemoLayout;

    /**
     * Set by HoldItemView_ at construction from DefaultApp_.getInstance().
     */
    DefaultApp defaultApp;

    public HoldItemView(Context context) {
        super(context);
    }

    public HoldItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Item last passed to init; calling setOrderItem on its own changes only this reference, not
     * the text already shown.
     */
    private OrderItem orderItem;

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Needs bound views and an item whose set-menu, modifier and kitchen-memo getters return
     * non-null lists, since each is walked with for-each; position is the zero-based index in the
     * list.
     */
    public void init(OrderItem orderItem, int position) throws Exception {
        new LangItem(orderQty, -1);
        new LangItem(orderItemname, -1, 5);
        new LangItem(orderUnitPrice, -1);
        new LangItem(orderPrice, -1);
        setOrderItem(orderItem);

        // The int addition runs before the string concatenation, so position 0 shows "1" and
        // position 4 shows "5".
        noText.setText(position + 1 + "");
        // intValue() drops any fraction, so a quantity of 2.5 displays as "2".
        orderQty.setText(String.valueOf(orderItem.getQty().intValue()));
        orderItemname.setText(orderItem.getItemName());
        orderUnitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
        orderPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getSprice()));
        // Visibilities are captured here and later applied to the nested rows, so a column hidden
        // through the getters before init is also hidden in the sub-rows, while a change made
        // after init affects only this row's own views.
        int orderQtyVisivility = orderQty.getVisibility();
        int orderItemnameVisivility = orderItemname.getVisibility();
        int orderUnitPriceVisivility = orderUnitPrice.getVisibility();
        int orderPriceVisivility = orderPrice.getVisibility();
        //보류표시
        if (orderItem.getHoldtime() != null)
            orderItemHold.setVisibility(View.VISIBLE);
        else
            orderItemHold.setVisibility(View.GONE);
        //seatName set
        if (orderItem.getSeatNo() != null)
            seatName.setText(LanguageUtil.getInstance().get(2451) + ": #".concat(orderItem.getSeatNo().toString()));
        else
            seatName.setText("");

        //setItem 표시
        List<SetmenuOrderItem> setmenuOrderItemList = orderItem.getSetmenuOrderItemList();
        // Clearing first keeps a second init on the same view from stacking duplicate member rows;
        // an empty list leaves the layout empty.
        setItemLayout.removeAllViews();
        for (SetmenuOrderItem _setitemMember : setmenuOrderItemList) {
            OrderSetitemView setitemView = OrderSetitemView_.build(getContext());
            setitemView.init(_setitemMember);
            // Each member row takes the parent's column visibilities, so a hidden price column on
            // the item is also hidden on its set-menu lines.
            setitemView.getOrderQty().setVisibility(orderQtyVisivility);
            setitemView.getOrderItemname().setVisibility(orderItemnameVisivility);
            setitemView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            setitemView.getOrderPrice().setVisibility(orderPriceVisivility);
            setItemLayout.addView(setitemView);
        }

        //modifieritem 표시
        List<OrderModifier> orderModifierList = orderItem.getModifiermenuOrderItemList();
        modifierItemLayout.removeAllViews();
        for (OrderModifier _orderModifier : orderModifierList) {
            OrderModifieritmView modifieritmView = OrderModifieritmView_.build(getContext());
            modifieritmView.init(_orderModifier);
            modifieritmView.getOrderQty().setVisibility(orderQtyVisivility);
            modifieritmView.getOrderItemname().setVisibility(orderItemnameVisivility);
            modifieritmView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            modifieritmView.getOrderPrice().setVisibility(orderPriceVisivility);
            modifierItemLayout.addView(modifieritmView);
        }
        //할인항목 표시
        if (!StringUtils.isEmpty(orderItem.getDiscountSection())) {
            // StringUtils.isEmpty is true for both null and "", so the discount line appears only
            // when a discount section string is present.
            discountLayout.setVisibility(View.VISIBLE);
            discountName.setText(orderItem.getDcName());
            // The amount is negated before formatting, so a discount amount of 500 is shown as the
            // formatted value of -500, without a currency symbol.
            discountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(-orderItem.getDiscountAmt()));
            discountQty.setVisibility(orderQtyVisivility);
            discountName.setVisibility(orderItemnameVisivility);
            discountUnitPrice.setVisibility(orderUnitPriceVisivility);
            discountPrice.setVisibility(orderPriceVisivility);
        } else {
            // Without a discount the line is hidden and its name and price are blanked, so a
            // reused view shows no stale discount.
            discountLayout.setVisibility(View.GONE);
            discountName.setText("");
            discountPrice.setText("");
        }
        //Kitchenmemo 표시
        List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
        kitchenmemoLayout.removeAllViews();
        for (OrderKitchenmemo _orderKitchenmemo : orderKitchenmemoList) {
            OrderKitchenmemoView orderKitchenmemoView = OrderKitchenmemoView_.build(getContext());
            orderKitchenmemoView.init(_orderKitchenmemo);
            // Only the quantity, name and unit-price visibilities are applied to memo rows; the
            // sale-price column's visibility is not copied.
            orderKitchenmemoView.getOrderQty().setVisibility(orderQtyVisivility);
            orderKitchenmemoView.getOrderItemname().setVisibility(orderItemnameVisivility);
            orderKitchenmemoView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            kitchenmemoLayout.addView(orderKitchenmemoView);
        }
    }

    /**
     * These getters hand out the bound views so a containing list can align or hide columns; they
     * are null until the layout has been bound.
     */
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

    public TextView getSeatName() {
        return seatName;
    }


    public LinearLayout getSeatLayout() {
        return seatLayout;
    }

    public LinearLayout getSetItemLayout() {
        return setItemLayout;
    }

    public LinearLayout getModifierItemLayout() {
        return modifierItemLayout;
    }

    public LinearLayout getDiscountLayout() {
        return discountLayout;
    }

    public LinearLayout getKitchenmemoLayout() {
        return kitchenmemoLayout;
    }
}
