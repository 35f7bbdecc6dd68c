/*
 * Shows one sale line, with quantity and unit, item name, unit price, amount and return quantity,
 * and tracks a checked state shown as the background colour. bind looks up the Item by code to
 * choose how the quantity is formatted, then fills the text views. The text views and _defaultApp
 * are assigned by SaleListItemView_, so instances must come from that subclass before bind is
 * called.
 */
package com.norretix.pos.order.complex;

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
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.weight.WeightInfo;

import org.apache.commons.lang3.StringUtils;

public class SaleListItemView extends LinearLayout implements Checkable {
	
	final String TAG = "SaleListItemView";
	
	/**
	 * Set by SaleListItemView_.onViewChanged after the layout is inflated.
	 */
	TextView orderQty;
	TextView orderItemname;
	TextView orderReturnQty;
	TextView orderUnitPrice;
	TextView orderPrice;
	
	DefaultApp _defaultApp;
	
	private boolean _checked = false;
	private SaleItem _saleItem;
	
	public SaleListItemView(Context context) {
		super(context);
	}
	
	public SaleListItemView(Context context,  AttributeSet attrs) {
		super(context, attrs);
	}
	
    public SaleItem getSaleItem() {
        return _saleItem;
    }

    public void setSaleItem(SaleItem saleItem) {
        this._saleItem = saleItem;
    }
    
	public void bind(SaleItem saleItem) {
		
	    try {
	        Item item = ItemBL.getInstance().getItemByCode(saleItem.getItemCode());
	        int decimalPoint = CommonUtil_.getInstance_(getContext()).getDecimalPoint();

	        // Weighed items take their unit from the weight scale option. Its data5 names a BasD
	        // whose name is matched case-insensitively against the WeightUnit constants, and the
	        // unit stays Unknown when data5 is empty or nothing matches.
	        if(item.getWeightFlag()){
	        	WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;
		    	BasD weightUnitOptionDc = _defaultApp.basBL.getWeightScaleOption();
		    	
		    	if(!StringUtils.isEmpty(weightUnitOptionDc.getData5())){
		    		BasD weightUnitDc = _defaultApp.basBL.getBasDByBasId(weightUnitOptionDc.getData5());		        	
		    		String strWeightUnit = weightUnitDc.getName();
		    		
		    		// 무게단위 이름에 따른 enum 매칭
		    		for(WeightInfo.WeightUnit tmp : WeightInfo.WeightUnit.values()){
		    			if(tmp.toString().equalsIgnoreCase(strWeightUnit)){
		    				weightUnit = tmp;
		    				break;
		    			}
		    		}		    		
		    	}

	        	// Rounded to the configured decimal places; as a Double, trailing zeros drop, so
	        	// 1.50 shows as 1.5 followed by a space and the unit.
	        	Double qty = new MonetaryCalculator(saleItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
	    		orderQty.setText(qty + " " + weightUnit.toString());	        	
	        }else{
	        	// The configured unit, when present, is shown after the quantity.
	        	if(!StringUtils.isEmpty(item.getIvunitSection())){
		    		BasD weightUnitDc = _defaultApp.basBL.getBasDByBasId(item.getIvunitSection());		        	
		    		String strWeightUnit = weightUnitDc.getName();
		    		
		    		// Items with a stock unit are rounded to two places here rather than to the
		    		// configured decimal point.
		    		Double qty = new MonetaryCalculator(saleItem.getQty()).getValueWithScale(2);
		    		orderQty.setText(qty + " " + strWeightUnit);
	        	}else{
	        		Double qty = new MonetaryCalculator(saleItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
	        		orderQty.setText(String.valueOf(qty));
	        	}
	        }

	        orderItemname.setText(saleItem.getItemName());
	        orderUnitPrice.setText(CultureManager.getInstance().currencyFormat(saleItem.getPrice()));
	        orderPrice.setText(CultureManager.getInstance().currencyFormat(saleItem.getAmt()));
	        // A null return quantity is shown as 0.0.
	        orderReturnQty.setText(String.valueOf(saleItem.getReturnQty() == null ? 0.0 : saleItem.getReturnQty().doubleValue()));
	        
	        setSaleItem(saleItem);
	    } catch (Exception e) {
	    	// Any exception from lookup or formatting is logged and not rethrown.
	    	LogHelper.exception(e);
	    }
	}
	
	@Override
	public boolean isChecked() {
		
		return _checked;
	}
	@Override
	public void setChecked(boolean checked) {
		
		_checked = checked;
		toggleLayout();
	}
	@Override
	public void toggle() {
		
		// Only flips the flag; the background is repainted by setChecked through toggleLayout.
		_checked = _checked == true ? false : true;
		
	}
	public void toggleLayout(){
		// Colour 0 is fully transparent, so unchecked rows show no background, while checked rows
		// get rgb(255,159,81).
		int backColor = 0 ;
		if(_checked){
			backColor = Color.rgb(255, 159, 81);
		}
		this.setBackgroundColor(backColor);
	}
}
