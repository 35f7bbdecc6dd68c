/*
 * One row of the void payment list, showing a sale payment line's formatted amount and a label and
 * icon picked from its payment section and app type. Its background shows whether a refund record
 * already exists for that line. The view fields are bound by the
 * TenderPaymentPartialCancelItemView_ subclass after inflation, so init must be called on an
 * instance built that way.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;

public class TenderPaymentPartialCancelItemView extends LinearLayout{
	final String TAG = "TenderPaymentPartialCancelItemView";
	
	DefaultApp defaultApp;

	public TenderPaymentPartialCancelItemView(Context context)
	{
		super(context);
	}

	public TenderPaymentPartialCancelItemView(Context context, AttributeSet attrs)
	{     
		super(context, attrs);
	}

	public SaleAC getSaleAC() {
		return saleAC;
	}

	public void setSaleAC(SaleAC saleAC) {
		this.saleAC = saleAC;
	}

	private SaleAC saleAC;

	/**
	 * These four fields are filled in the subclass's onViewChanged. They stay null until the
	 * layout is inflated, and init dereferences them.
	 */
	TextView payment_type;
	TextView payamt;
	ImageView payment_icon;
	LinearLayout payment_type_frm;
	
	/**
	 * Looks up a SaleAcRefund by the line's date, sale number, POS code and sequence number. A
	 * found record gives the dark blue background; none gives the grey one.
	 */
	public void init(SaleAC saleAC) throws Exception {
		this.saleAC = saleAC;
		
		String paymentSection = saleAC.getPaymentSection();
		String appType = saleAC.getAppType();
		
		payamt.setText(CultureManager.getInstance().currencyFormat(saleAC.getPayamt()));
		

		SaleAcRefund saleAcRefund = SaleBL.getInstance().getSaleAcRefund(saleAC.getHdate(), saleAC.getSalenum(), saleAC.getPosCode(), saleAC.getSno() );
		if(saleAcRefund != null) {
			payment_type_frm.setBackgroundResource(R.color.blueExtDark3);
		}
		else {
			payment_type_frm.setBackgroundResource(R.color.grey5);
		}
		
		// Branches are tested in order. PY100, PY103, PY105, PY114 and PY115 match any app type. A
		// pair matching no branch, such as PY101 with app type 2, keeps whatever label and icon
		// the layout already had.
		if (paymentSection.equals("PY100")) {
			payment_type.setText(LanguageUtil.getInstance().get(1584));
			payment_icon.setImageResource(R.drawable.icon_right_menu_cash);
		} else if (paymentSection.equals("PY101") && appType.equals("1")) {
			payment_type.setText(LanguageUtil.getInstance().get(5198));
			payment_icon.setImageResource(R.drawable.icon_right_menu_card);
		} else if (paymentSection.equals("PY111") && appType.equals("1")) {
			payment_type.setText(LanguageUtil.getInstance().get(6370));
			payment_icon.setImageResource(R.drawable.icon_right_menu_debit);
		} else if (paymentSection.equals("PY101") && appType.equals("3")) {
			payment_type.setText(LanguageUtil.getInstance().get(1642));
			payment_icon.setImageResource(R.drawable.icon_right_menu_offlinecc);
		} else if (paymentSection.equals("PY102") && appType.equals("3")) {
			payment_type.setText(LanguageUtil.getInstance().get(1586));
			payment_icon.setImageResource(R.drawable.tender_btn_menuicon_check);
		} else if (paymentSection.equals("PY103")) {
			payment_type.setText(LanguageUtil.getInstance().get(1735));
			payment_icon.setImageResource(R.drawable.icon_right_menu_gift);
		} else if (paymentSection.equals("PY104") && appType.equals("3")) {
			payment_type.setText(LanguageUtil.getInstance().get(1644));
			payment_icon.setImageResource(R.drawable.icon_right_menu_houseaccount);
		} else if (paymentSection.equals("PY105")) {
			payment_type.setText(LanguageUtil.getInstance().get(5308));
			payment_icon.setImageResource(R.drawable.icon_right_menu_point);		
		} else if (paymentSection.equals("PY114")) {
			payment_type.setText(LanguageUtil.getInstance().get(7323));
			payment_icon.setImageResource(R.drawable.icon_right_menu_card);			
		} else if (paymentSection.equals("PY115")) {
			payment_type.setText(LanguageUtil.getInstance().get(7324));
			payment_icon.setImageResource(R.drawable.icon_right_menu_card);			
		}
	}
}
