/*
 * Shows one payment as a list row: the amount, a background colour set by the voided flag, and a
 * localized label and icon chosen from the payment section and app type. init takes a SaleAC
 * record, keeps it for getSaleAC and writes the bound child views. Those view fields are filled
 * only after the layout has been inflated into the row, so init must be called on an instance that
 * has finished inflation. The list adapter in this package does this by creating rows through
 * TenderPaymentCancelItemView_.build.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.tender_void_payment_item)
public class TenderPaymentCancelItemView extends LinearLayout {

	final String TAG = TenderPaymentCancelItemView.class.getSimpleName();

	@ViewById
	TextView payment_type;

	@ViewById
	TextView payamt;

	@ViewById
	ImageView payment_icon;

	@ViewById
	LinearLayout payment_type_frm;

	@App
	DefaultApp defaultApp;

	/**
	 * Record most recently passed to init, kept so callers holding the row can read back which
	 * payment it shows.
	 */
	private SaleAC saleAC;
	public TenderPaymentCancelItemView(Context context) {
		super(context);
	}

	public TenderPaymentCancelItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SaleAC getSaleAC() {
		return saleAC;
	}

	public void setSaleAC(SaleAC saleAC) {
		this.saleAC = saleAC;
	}

	/**
	 * Any child view that is still unbound makes this throw. So does a null payment section. The
	 * app type is read only when the section already matches a branch that tests it: a null app
	 * type throws for section PY101, but not for PY100.
	 */
	public void init(SaleAC saleAC) throws Exception {

		this.setSaleAC(saleAC);

		String paymentSection = saleAC.getPaymentSection();
		String appType = saleAC.getAppType();
		// The amount is formatted by the shared culture manager, so currency symbol and separators
		// follow the current language settings rather than the record.
		payamt.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(saleAC.getPayamt()));
		// Both branches set a background, so a recycled row always takes the colour of its current
		// record rather than keeping the previous one.
		if(saleAC.getIsVoided()){
			payment_type_frm.setBackgroundResource(R.color.blueExtDark3);
		}else{
			payment_type_frm.setBackgroundResource(R.color.grey5);
		}

		// Branches are tested in order and the first match wins. If a record matches no branch,
		// the label and icon are left as they were. For example, section PY101 with app type "2"
		// matches nothing.
		if (paymentSection.equals("PY100")) { // CASH
			payment_type.setText(LanguageUtil.getInstance().get(1584));
			payment_icon.setImageResource(R.drawable.icon_right_menu_cash);
		} else if (paymentSection.equals("PY101") && appType.equals("1")) { // CREDIT CARD
			payment_type.setText(LanguageUtil.getInstance().get(5198));
			payment_icon.setImageResource(R.drawable.icon_right_menu_card);
		} else if (paymentSection.equals("PY111") && appType.equals("1")) { // DEBIT CARD
			payment_type.setText(LanguageUtil.getInstance().get(6370));
			payment_icon.setImageResource(R.drawable.icon_right_menu_debit);
		} else if (paymentSection.equals("PY101") && appType.equals("3")) {//OfflineCC
			payment_type.setText(LanguageUtil.getInstance().get(1642));
			payment_icon.setImageResource(R.drawable.icon_right_menu_offlinecc);
		} else if (paymentSection.equals("PY102") && appType.equals("3")) { //CHECK
			payment_type.setText(LanguageUtil.getInstance().get(1586));
			payment_icon.setImageResource(R.drawable.tender_btn_menuicon_check);
		} else if (paymentSection.equals("PY103")) { //GIFT
			payment_type.setText(LanguageUtil.getInstance().get(1735));
			payment_icon.setImageResource(R.drawable.icon_right_menu_gift);
		} else if (paymentSection.equals("PY104") && appType.equals("3")) { //HOUSE ACCOUNT
			payment_type.setText(LanguageUtil.getInstance().get(1644));
			payment_icon.setImageResource(R.drawable.icon_right_menu_houseaccount);
		} else if (paymentSection.equals("PY105")) { //POINT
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
