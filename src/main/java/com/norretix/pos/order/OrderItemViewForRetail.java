/*
 * Fills one row of the retail order list from an OrderItem, following the same steps as the basic
 * order row. The differences are in the quantity column and a barcode column. The quantity format
 * depends on the catalogue Item found by item code: a weighed item shows the configured weight
 * unit, an item with an inventory unit shows that unit's name, and any other item shows a whole
 * number. The view fields are bound only after OrderItemViewForRetail_ inflates
 * R.layout.order_item_for_retail, so init needs an instance built through that subclass.
 */
package com.norretix.pos.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.weight.WeightInfo;

import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.order_item_for_retail)
public class OrderItemViewForRetail extends LinearLayout {

    final String TAG = "OrderItemViewForRetail";

    @App
    DefaultApp defaultApp;

    @ViewById
    TextView orderQty;

    @ViewById
    TextView orderItemBarcode;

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
    TextView transdiscountQty;

    @ViewById
    TextView transdiscountName;

    @ViewById
    TextView transdiscountUnitPrice;

    @ViewById
    TextView transdiscountPrice;

    // Hold Flag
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
    LinearLayout transdiscountLayout;

    @ViewById
    LinearLayout kitchenmemoLayout;

    /**
     * The item last passed to init or setOrderItem; storing it does not redraw the row.
     */
    private OrderItem orderItem;

    public OrderItemViewForRetail(Context context) {
        super(context);
    }

    public OrderItemViewForRetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Fills the whole row from orderItem. The quantity text is chosen first, because it needs the
     * catalogue lookup; the rest follows the basic row's order. The set-menu, modifier and
     * kitchen-memo lists must be non-null because they are iterated directly. Exceptions from
     * lookups or child views propagate to the caller.
     */
    @SuppressLint("SetTextI18n")
    public void init(OrderItem orderItem) throws Exception {
        setOrderItem(orderItem);

        // The item is looked up by code; it is null when the code matches no item, and the
        // quantity then shows as for a plain item.
        Item item = ItemBL.getInstance().getItemByCode(orderItem.getItemCode());
        // The app's configured number of decimal places. It is used for weighed quantities and for
        // rounding plain quantities, but not for items with an inventory unit.
        int defaultScale = CommonUtil_.getInstance_(getContext()).getDecimalPoint();

        // Weighed items take this branch only when the lookup found an item and its weight flag is
        // set.
        if(item != null && item.getWeightFlag()) {
            // Stays Unknown when no weight unit is configured or when the configured name matches
            // no WeightUnit constant, so the text then ends in "Unknown".
            WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;
            BasD weightScaleOption = defaultApp.basBL.getWeightScaleOption();
            // data5 of the weight-scale option holds the BasD id of the weight unit; an empty
            // value skips the lookup.
            if( !StringUtils.isEmpty(weightScaleOption.getData5())) {
                String weightName = defaultApp.basBL.getBasDByBasId(weightScaleOption.getData5()).getName();

                // The configured unit's name is compared without regard to case against each
                // constant's toString, and the first match wins.
                for(WeightInfo.WeightUnit unitType : WeightInfo.WeightUnit.values()) {
                    if(unitType.toString().equalsIgnoreCase(weightName)) {
                        weightUnit = unitType;
                        break;
                    }
                }
            }

            // Rounded to defaultScale decimals with the default rounding mode, then joined to the
            // unit through Double's string form. For example, a quantity of 1.5 gives "1.5 "
            // followed by the unit text.
            MonetaryCalculator monetaryCalcQty = new MonetaryCalculator(orderItem.getQty());
            Double qtyByScale = monetaryCalcQty.getValueWithScale(defaultScale, MonetaryCalculator.DEFAULT_ROUNDING_MODE);

            orderQty.setText(qtyByScale + " " + weightUnit.toString());
        } else {
            // A non-empty inventory unit section is a BasD id whose name labels the quantity.
            if(item != null && !StringUtils.isEmpty(item.getIvunitSection())) {
                String ivunitName = defaultApp.basBL.getBasDByBasId(item.getIvunitSection()).getName();

                MonetaryCalculator monetaryCalcQty = new MonetaryCalculator(orderItem.getQty());
                // This branch always uses two decimals instead of defaultScale. A quantity of 2.5
                // with a unit named "box" shows as "2.5 box".
                Double qtyByScale = monetaryCalcQty.getValueWithScale(2);
                orderQty.setText(qtyByScale + " " + ivunitName);
            } else{
                MonetaryCalculator monetaryCalcQty = new MonetaryCalculator(orderItem.getQty());
                // The value is rounded to defaultScale, and intValue then drops the fraction. With
                // two decimals, 2.75 stays 2.75 after rounding and shows as "2"; 3.0 shows as "3".
                Double qtyByScale = monetaryCalcQty.getValueWithScale(defaultScale, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                int qtyInt = qtyByScale.intValue();

                orderQty.setText(String.valueOf(qtyInt));
            }
        }

        // Stays empty when no item was found. Otherwise it wraps the barcode in parentheses, e.g.
        // "(880123)".
        String barcodeSpace = "";
        if(item != null) {
            barcodeSpace = "(" + item.getBarcode() + ")";
        }
        orderItemBarcode.setText(orderItem.getItemName());
        orderItemname.setText(barcodeSpace);

        // 단가
        orderUnitPrice.setText(LanguageUtil
                .getInstance().cultureMng
                .currencyFormatWithoutSymbol(orderItem.getPrice()));

        // 판매금액
        orderPrice.setText(LanguageUtil
                .getInstance().cultureMng
                .currencyFormatWithoutSymbol(orderItem.getSprice()));

        // Captured after the texts are set and before any child row exists; every child and the
        // discount row copy these four values.
        int v1, v2, v3, v4;
        v1 = orderQty.getVisibility();
        v2 = orderItemname.getVisibility();
        v3 = orderUnitPrice.getVisibility();
        v4 = orderPrice.getVisibility();

        // ITEM HOLD
        if (orderItem.getHoldtime() != null) {
            // 아이템 홀드 아이콘이 나오게끔한다.
            orderItemHold.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the hold icon's space when the item has no hold time.
            orderItemHold.setVisibility(View.GONE);
        }

        // SEAT
        if (orderItem.getSeatNo() != null) {
            // The LanguageUtil label followed by ": #" and the seat number, e.g. "<label>: #4" for
            // seat 4.
            seatName.setText(LanguageUtil
                    .getInstance().get(2451)
                    + ": #".concat(orderItem.getSeatNo().toString()));
        } else {
            // Reset so a reused row does not show an earlier seat.
            seatName.setText("");
        }

        // SET ITEM
        List<SetmenuOrderItem> setmenuOrderItemList = orderItem
                .getSetmenuOrderItemList();
        // Cleared first so repeated init calls do not pile up set rows.
        setItemLayout.removeAllViews();
        for (SetmenuOrderItem setmenuOrderItem : setmenuOrderItemList) {
            OrderSetitemView orderSetitemView = OrderSetitemView_.build(
                    getContext());
            orderSetitemView.init(setmenuOrderItem);
            orderSetitemView.getOrderQty().setVisibility(v1);
            orderSetitemView.getOrderItemname().setVisibility(v2);
            orderSetitemView.getOrderUnitPrice().setVisibility(v3);
            orderSetitemView.getOrderPrice().setVisibility(v4);

            setItemLayout.addView(orderSetitemView);
        }

        // Modifier
        List<OrderModifier> orderModifierList = orderItem
                .getModifiermenuOrderItemList();
        // Cleared first for the same reason as the set-item container.
        modifierItemLayout.removeAllViews();

        for (OrderModifier orderModifier : orderModifierList) {
            OrderModifieritmView orderModifieritmView = OrderModifieritmView_
                    .build(getContext());
            orderModifieritmView.init(orderModifier);
            orderModifieritmView.getOrderQty().setVisibility(v1);
            orderModifieritmView.getOrderItemname().setVisibility(v2);
            orderModifieritmView.getOrderUnitPrice().setVisibility(v3);
            orderModifieritmView.getOrderPrice().setVisibility(v4);

            modifierItemLayout.addView(orderModifieritmView);

        }

        // Discount
        if (!StringUtils.isEmpty(orderItem.getDiscountSection())) {
            // Shown only for a non-empty discount section. The amount is negated before
            // formatting, so 2.0 is formatted from -2.0.
            discountLayout.setVisibility(View.VISIBLE);

            // 할인이름
            discountName.setText(orderItem.getDcName());

            // 할인금액
            discountPrice.setText(LanguageUtil.getInstance().cultureMng
                    .currencyFormatWithoutSymbol(orderItem.getDiscountAmt()*-1));
            // Aligns the discount columns with the item row's columns.
            discountQty.setVisibility(v1);
            discountName.setVisibility(v2);
            discountUnitPrice.setVisibility(v3);
            discountPrice.setVisibility(v4);
        } else {
            // Hiding the row and clearing both texts keeps a reused view from showing stale
            // discount data.
            discountLayout.setVisibility(View.GONE);
            discountName.setText("");
            discountPrice.setText("");
        }

        // kitchen memo 내용 모두 display
        List<OrderKitchenmemo> orderList = orderItem.getOrderKitchenmemoList();
        kitchenmemoLayout.removeAllViews();

        for (OrderKitchenmemo om : orderList) {
            OrderKitchenmemoView orderKitchenmemoView = OrderKitchenmemoView_
                    .build(getContext());
            orderKitchenmemoView.init(om);
            // v4 is left out because the memo view hides its own price column in its init.
            orderKitchenmemoView.getOrderQty().setVisibility(v1);
            orderKitchenmemoView.getOrderItemname().setVisibility(v2);
            orderKitchenmemoView.getOrderUnitPrice().setVisibility(v3);
            kitchenmemoLayout.addView(orderKitchenmemoView);
        }
    }

    /**
     * These accessors return the bound views so a container can adjust columns after init.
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
