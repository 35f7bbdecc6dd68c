/*
 * Shows one cash-unit line of the cashier-out report: the unit name, the count, and an amount read
 * from a string, parsed to a double and formatted as currency without a symbol. The three
 * TextViews are not looked up here. The CashUnitRowView_ subclass binds them, so init only works
 * on an instance made by its build methods.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumberConvertUtil;

public class CashUnitRowView extends LinearLayout {

	private final String TAG = "CashUnitRowView";
	TextView unitName;
	TextView unitCount;
	TextView unitAmount;
	
	DefaultApp _defaultApp;
	
	private CashUnitRow cashUnitRow;
	
	public CashUnitRowView(Context context) {
		super(context);
	}

	public CashUnitRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(CashUnitRow unitInfo) {
		cashUnitRow = unitInfo;
		
		unitName.setText(unitInfo.getUnitName());

		unitCount.setText(unitInfo.getCount());
		unitAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(NumberConvertUtil.convertStringToDouble(unitInfo.getAmount())));

	}

}
