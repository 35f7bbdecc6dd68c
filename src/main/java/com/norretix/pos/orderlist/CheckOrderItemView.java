/*
 * Displays one order line in the check list: a row number, quantity, name, unit and total price, a
 * hold icon, a seat label, and nested lines for set items, modifiers, a discount and kitchen
 * memos. init fills the row from an OrderItem and copies the main columns' current visibility onto
 * the nested lines so they stay aligned with the main row. The view fields are bound by
 * CheckOrderItemView_ before init is called.
 */
package com.norretix.pos.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.order.view.OrderKitchenmemoView;
import com.norretix.pos.order.view.OrderKitchenmemoView_;
import com.norretix.pos.order.view.OrderModifieritmView;
import com.norretix.pos.order.view.OrderModifieritmView_;
import com.norretix.pos.order.view.OrderSetitemView;
import com.norretix.pos.order.view.OrderSetitemView_;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CheckOrderItemView extends LinearLayout {

    final String TAG = "CheckOrderItemView";

    /**
     * Filled in by CheckOrderItemView_ from the row layout; they are null until that binding runs.
     */
    TextView noText;

    TextView orderQty;
    TextView orderItemname;
    TextView orderUnitPrice;
    TextView orderPrice;

    TextView seatQty;
    TextView seatName;
    TextView seatUnitPrice;
    TextView seatPrice;

    TextView discountQty;
    TextView discountName;
    TextView discountUnitPrice;
    TextView discountPrice;

    ImageView orderItemHold;
    LinearLayout seatLayout;
    LinearLayout setItemLayout;
    LinearLayout modifierItemLayout;
    LinearLayout discountLayout;
    LinearLayout kitchenmemoLayout;

    DefaultApp defaultApp;

    /**
     * The item last passed to init, exposed through getOrderItem.
     */
    private OrderItem orderItem;

    public CheckOrderItemView(Context context) {
        super(context);
    }

    public CheckOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Requires bound views and non-null set menu, modifier and kitchen memo lists, since each list
     * is iterated directly; any exception propagates to the caller.
     */
    public void init(OrderItem orderItem, int position) throws Exception {

        new LangItem(orderQty, -1);// Locale
        new LangItem(orderItemname, -1, 5);// Locale
        new LangItem(orderUnitPrice, -1);// Locale
        new LangItem(orderPrice, -1);// Locale

        setOrderItem(orderItem);

        // Numbering starts at one: position + 1 is added before the string concatenation, so
        // position 0 shows "1".
        noText.setText(position + 1 + "");

        // Only the int value of the quantity is shown, and both prices use the culture formatter
        // without a currency symbol.
        orderQty.setText(String.valueOf(orderItem.getQty().intValue()));
        orderItemname.setText(orderItem.getItemName());
        orderUnitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
        orderPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getSprice()));

        // Visibilities are read after the caller has adjusted the columns; for example the adapter
        // sets the unit price to GONE, so orderUnitPriceVisivility is GONE and every nested line
        // below hides its unit price too.
        int orderQtyVisivility = orderQty.getVisibility();
        int orderItemnameVisivility = orderItemname.getVisibility();
        int orderUnitPriceVisivility = orderUnitPrice.getVisibility();
        int orderPriceVisivility = orderPrice.getVisibility();

        // The hold icon shows whenever a hold time is recorded.
        if(orderItem.getHoldtime() != null){
            orderItemHold.setVisibility(VISIBLE);
        }else{
            orderItemHold.setVisibility(GONE);
        }

        if(orderItem.getSeatNo() != null){
            // concat runs before +, so for seat 3 the text is the localized string for id 2451
            // followed by ": #3"; without a seat the label is cleared so a recycled row shows
            // none.
            seatName.setText(LanguageUtil.getInstance().get(2451) + ": #".concat(orderItem.getSeatNo().toString()));
        }
        else{
            seatName.setText("");
        }
        List<SetmenuOrderItem> setmenuOrderItemList = orderItem.getSetmenuOrderItemList();
        // Children are removed first because a recycled view still holds the lines of its previous
        // item.
        setItemLayout.removeAllViews();
        for (SetmenuOrderItem soi : setmenuOrderItemList) {
            OrderSetitemView setitemView = OrderSetitemView_.build(getContext());
            setitemView.init(soi);
            setitemView.getOrderQty().setVisibility(orderQtyVisivility);
            setitemView.getOrderItemname().setVisibility(orderItemnameVisivility);
            setitemView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            setitemView.getOrderPrice().setVisibility(orderPriceVisivility);
            setItemLayout.addView(setitemView);
        }

        List<OrderModifier> orderModifierList = orderItem.getModifiermenuOrderItemList();
        modifierItemLayout.removeAllViews();
        for (OrderModifier om : orderModifierList) {
            OrderModifieritmView modifieritmView = OrderModifieritmView_.build(getContext());
            modifieritmView.init(om);
            modifieritmView.getOrderQty().setVisibility(orderQtyVisivility);
            modifieritmView.getOrderItemname().setVisibility(orderItemnameVisivility);
            modifieritmView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            modifieritmView.getOrderPrice().setVisibility(orderPriceVisivility);
            modifierItemLayout.addView(modifieritmView);
        }

        // StringUtils.isEmpty treats null and "" alike, so the discount line appears only for a
        // non-empty discount section; the amount is negated, so a discount of 500 is formatted as
        // -500.
        if(!StringUtils.isEmpty(orderItem.getDiscountSection())){
            discountLayout.setVisibility(VISIBLE);
            discountName.setText(orderItem.getDcName());
            discountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(-orderItem.getDiscountAmt()));
            discountQty.setVisibility(orderQtyVisivility);
            discountName.setVisibility(orderItemnameVisivility);
            discountUnitPrice.setVisibility(orderUnitPriceVisivility);
            discountPrice.setVisibility(orderPriceVisivility);
        }else{
            // Text is cleared as well as hidden so a recycled row carries no stale discount.
            discountLayout.setVisibility(GONE);
            discountName.setText("");
            discountPrice.setText("");
        }

        List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
        kitchenmemoLayout.removeAllViews();
        for (OrderKitchenmemo okm : orderKitchenmemoList) {
            OrderKitchenmemoView orderKitchenmemoView = OrderKitchenmemoView_.build(getContext());
            orderKitchenmemoView.init(okm);
            // Only quantity, name and unit-price visibility are copied to memo lines; no price
            // visibility is applied to them.
            orderKitchenmemoView.getOrderQty().setVisibility(orderQtyVisivility);
            orderKitchenmemoView.getOrderItemname().setVisibility(orderItemnameVisivility);
            orderKitchenmemoView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            kitchenmemoLayout.addView(orderKitchenmemoView);
        }
    }



    /**
     * These accessors expose the bound views so callers such as the adapter can adjust them before
     * init.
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
