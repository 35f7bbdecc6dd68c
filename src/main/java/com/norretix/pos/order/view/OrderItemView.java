/*
 * Fills one row of the order list from an OrderItem: quantity, name, unit price and sale price, a
 * hold icon when the item has a hold time, a seat label, and nested rows for set-menu members,
 * modifiers, a discount line and kitchen memos. The @ViewById fields stay null until
 * AndroidAnnotations binds the layout, so init only works on bound rows. The four main columns'
 * visibilities are read once and copied onto the nested rows. Nested layouts are cleared before
 * rebuilding, and memos that pair group KG999 with code KM998 are left out.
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

@EViewGroup(R.layout.row_order_item)
public class OrderItemView extends LinearLayout {
    final String TAG = "OrderItemView";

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

    DefaultApp defaultApp;

    public OrderItemView(Context context) {
        super(context);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private OrderItem orderItem;

    public OrderItem getOrderItem() {
        return orderItem;
    }

    /**
     * The setter is private, so the stored item changes only through init.
     */
    private void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Requires bound views and non-null set-menu, modifier and kitchen-memo lists, since each is
     * walked with for-each.
     */
    public void init(OrderItem orderItem) throws Exception {
        new LangItem(orderQty, -1);
        new LangItem(orderItemname, -1, 5);
        new LangItem(orderUnitPrice, -1);
        new LangItem(orderPrice, -1);
        setOrderItem(orderItem);

        // intValue() drops any fraction, so a quantity of 1.5 shows "1".
        orderQty.setText(String.valueOf(orderItem.getQty().intValue()));
        orderItemname.setText(orderItem.getItemName());
        orderUnitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
        orderPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getSprice()));
        // Captured here and applied to every nested row, so hiding a column through the getters
        // before init also hides it in the sub-rows.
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
        // Clearing first keeps a repeated init from stacking duplicate set-member rows.
        setItemLayout.removeAllViews();
        for (SetmenuOrderItem _setitemMember : setmenuOrderItemList) {
            OrderSetitemView setitemView = OrderSetitemView_.build(getContext());
            setitemView.init(_setitemMember);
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
            // StringUtils.isEmpty is true for null and "", so the discount line needs a non-empty
            // discount section.
            discountLayout.setVisibility(View.VISIBLE);
            discountName.setText(orderItem.getDcName());
            // Negated before formatting, so a discount amount of 300 is shown as the formatted
            // value of -300.
            discountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(-orderItem.getDiscountAmt()));
            discountQty.setVisibility(orderQtyVisivility);
            discountName.setVisibility(orderItemnameVisivility);
            discountUnitPrice.setVisibility(orderUnitPriceVisivility);
            discountPrice.setVisibility(orderPriceVisivility);
        } else {
            // Hiding and blanking here keeps a reused row from showing a previous item's discount.
            discountLayout.setVisibility(View.GONE);
            discountName.setText("");
            discountPrice.setText("");
        }
        //Kitchenmemo 표시
        List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
        // Memo rows are rebuilt from scratch on each init, like the set and modifier rows.
        kitchenmemoLayout.removeAllViews();
        for (OrderKitchenmemo _orderKitchenmemo : orderKitchenmemoList) {
            // equals is called on the group code, which therefore must not be null; the memo code
            // is checked only when the group matches, because && short-circuits.
            if (_orderKitchenmemo.getKitchenmemoGrpCode().equals("KG999") &&
                    _orderKitchenmemo.getKitchenmemoCode().equals("KM998")) {
                continue;
            }
            OrderKitchenmemoView orderKitchenmemoView = OrderKitchenmemoView_.build(getContext());
            orderKitchenmemoView.init(_orderKitchenmemo);
            // Only three column visibilities are copied; the sale-price column's visibility is not
            // applied to memo rows.
            orderKitchenmemoView.getOrderQty().setVisibility(orderQtyVisivility);
            orderKitchenmemoView.getOrderItemname().setVisibility(orderItemnameVisivility);
            orderKitchenmemoView.getOrderUnitPrice().setVisibility(orderUnitPriceVisivility);
            kitchenmemoLayout.addView(orderKitchenmemoView);
        }
    }

    /**
     * These getters expose the bound views so a containing list can align or hide columns before
     * init runs.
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
