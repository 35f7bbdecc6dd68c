/*
 * Draws one sale line (quantity with unit, item name, unit price, amount and return quantity) and
 * acts as a checkable row whose background turns orange when checked. Its TextViews and
 * _defaultApp are assigned by the TenderSaleListItemView_ subclass, so instances must come from
 * that class before bind is called.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.weight.WeightInfo;

import org.apache.commons.lang3.StringUtils;

public class TenderSaleListItemView extends LinearLayout implements Checkable {

    final String TAG = "TenderSaleListItemView";

    TextView orderQty;

    TextView orderItemname;

    TextView orderReturnQty;

    TextView orderUnitPrice;

    TextView orderPrice;

    private boolean _checked = false;

    private SaleItem _saleItem;

    DefaultApp _defaultApp;

    public TenderSaleListItemView(Context context) {
        super(context);
    }

    public TenderSaleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleItem getSaleItem() {
        return _saleItem;
    }

    public void setSaleItem(final SaleItem saleItem) {
        this._saleItem = saleItem;
    }

    /**
     * Display information in each item
     */
    public void bind(SaleItem saleItem) {
        try{

            // Looks up the item by the sale line's code; its weight flag decides how the quantity
            // is shown.
            Item item = ItemBL.getInstance().getItemByCode(saleItem.getItemCode());
            int decimalPoint = CommonUtil_.getInstance_(getContext()).getDecimalPoint();

            if(item.getWeightFlag()) {

                // The unit stays Unknown when the scale option's data5 is empty, or when the name
                // of the BasD it refers to matches no WeightUnit constant, compared ignoring case.
                WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;


                BasD basDWeight = _defaultApp.basBL.getWeightScaleOption();
                if (!StringUtils.isEmpty(basDWeight.getData5())) {
                    String strWeightUnit = _defaultApp.basBL.getBasDByBasId(basDWeight.getData5()).getName();
                    for( WeightInfo.WeightUnit unit : WeightInfo.WeightUnit.values() ){
                        if( unit.toString().equalsIgnoreCase( strWeightUnit ) ){
                            weightUnit = unit;
                            break;
                        }
                    }
                }


                // Rounded to decimalPoint places with the calculator's default mode; for example,
                // qty 1.5 with decimalPoint 2 stays 1.5 and shows as "1.5 " followed by the unit
                // name.
                MonetaryCalculator calculator = new MonetaryCalculator(saleItem.getQty());
                Double roundQty = calculator.getValueWithScale(decimalPoint, calculator.DEFAULT_ROUNDING_MODE);
                orderQty.setText(roundQty + " " + weightUnit.toString());

            }else{

                if (!StringUtils.isEmpty(item.getIvunitSection())) {
                    String strUnit = _defaultApp.basBL.getBasDByBasId(item.getIvunitSection()).getName();
                    MonetaryCalculator calculator = new MonetaryCalculator(saleItem.getQty());
                    Double roundQty = calculator.getValueWithScale(2);
                    orderQty.setText(roundQty + " " + strUnit);
                }

                // This text is set last, so non-weight rows show only the integer part of the
                // rounded quantity; for example, 3.0 shows as "3".
                MonetaryCalculator calculator = new MonetaryCalculator(saleItem.getQty());
                Double roundQty = calculator.getValueWithScale(decimalPoint, calculator.DEFAULT_ROUNDING_MODE);
                orderQty.setText(String.valueOf(roundQty.intValue()));

            }

            orderItemname.setText(saleItem.getItemName());

            orderUnitPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(saleItem.getPrice()));
            orderPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(saleItem.getAmt()));
            // A null return quantity shows as 0.0; otherwise the double form is shown, so 1
            // appears as 1.0.
            orderReturnQty.setText(String.valueOf(saleItem.getReturnQty()==null?0.0:saleItem.getReturnQty().doubleValue()));



            // Stored only after every field is drawn, so if any step throws, getSaleItem still
            // returns the previous line.
            setSaleItem(saleItem);
        }catch (Exception e){
            // Any failure is only printed, and the row keeps whatever text it held before.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isChecked() {
        return _checked;
    }

    @Override
    public void setChecked(boolean checked) {
        _checked = checked;
        // Repaints the background right away to match the new state.
        toggleLayout();
    }

    @Override
    public void toggle() {
        _checked = !_checked;
    }

    public void toggleLayout() {
        // Checked rows get orange rgb(255, 159, 81); unchecked rows are transparent.
        int color = (_checked) ? Color.rgb(255, 159, 81) : Color.TRANSPARENT;
        setBackgroundColor(color);
    }

}
