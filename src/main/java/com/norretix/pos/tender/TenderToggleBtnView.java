/*
 * Wraps one ToggleButton that stands for a single payment type on the tender screen, keyed by a
 * string code kept as the button's tag. setBtnTag picks the button's background from the map built
 * in initBackground and stores the code as the tag. setBtnText labels the button, reading the
 * language code from the BasD given to setFuncBtnData when the code begins with "FL". A click runs
 * onClickPayType, which reads the tag back and sends "FL" codes to the complex base fragment and
 * "refund_" codes to the fragment with sale data. Both fragments are fetched from FragmentHelper
 * when the view is constructed.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.complex.ComplexBaseFragment;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;

/**
 * <pre>
 * 결제 변경을 위한 View
 * </pre>
 */

public class TenderToggleBtnView extends LinearLayout{

	/**
	 * Assigned by the subclass once its layout is inflated, so every method here that touches the
	 * button needs the view bound first.
	 */
	ToggleButton tender_payment_togglebtn;
	
	DefaultApp _defaultApp;
	
	
	/**
	 * Maps each payment code to its selector background; codes not put here, such as FL187 to
	 * FL189, make setBtnTag set a null background.
	 */
	private HashMap<String, Drawable> _buttonBgMap;
	
	/**
	 * Fetched once in the constructor and used for every "FL" code; a fragment that FragmentHelper
	 * returns later is not seen by this view.
	 */
	private ComplexBaseFragment _tenderBaseFragment;
	/**
	 * Used only for the "refund_" codes, which also hand it the pressed button.
	 */
	private TenderBaseFragmentWithSaleData _tenderBaseFragmentWithSaleData;
	
	/**
	 * Matches the tag ignoring case, so "fl151" acts like "FL151"; a code that matches no branch
	 * does nothing. Any exception, such as from a button with no tag or a null fragment, is logged
	 * and not rethrown.
	 */
	public void onClickPayType(View view){	
		
		try{
			
			ToggleButton payTypeBtn = (ToggleButton) view;
			String payFunccode = payTypeBtn.getTag().toString();
			// Undoes the checked state the click itself just toggled on, so the button does not
			// stay checked on its own; only the refund branches then pass the button to their
			// fragment.
			payTypeBtn.setChecked(false);
			if("FL150".equalsIgnoreCase(payFunccode)){ // 현금
				
				_tenderBaseFragment.showCashPaymentView();
				
			}
			else if("FL151".equalsIgnoreCase(payFunccode)){ // 카드
				
				_tenderBaseFragment.showCreditCardPaymentView();
			}
			else if("FL152".equalsIgnoreCase(payFunccode)){ // 수표
				
				_tenderBaseFragment.showCheckPaymentView();
			}
			else if("FL153".equalsIgnoreCase(payFunccode)){ // 상품권
				
				_tenderBaseFragment.showGiftcardPaymentView();
			}
			else if("FL154".equalsIgnoreCase(payFunccode)){ // 외상
				
				_tenderBaseFragment.showHouseaccountPaymentView();
			}
			else if("FL155".equalsIgnoreCase(payFunccode)){ // 포인트
				
				_tenderBaseFragment.showPointPaymentView();
			}
			else if("FL160".equalsIgnoreCase(payFunccode)){ // 오프라인 카드
				
				_tenderBaseFragment.showOfflineCCPaymentView();
			}
			else if("FL170".equalsIgnoreCase(payFunccode)){ // 패키지 쿠폰
				
				_tenderBaseFragment.showPackageCouponPaymentView();
			}
			else if("FL192".equalsIgnoreCase(payFunccode)){ // 직불카드
				
				_tenderBaseFragment.showDebitPaymentView();
			}
			else if("FL187".equalsIgnoreCase(payFunccode)){ // USER 결제1
				
				_tenderBaseFragment.showUserPayment1PaymentView();
			}
			else if("FL188".equalsIgnoreCase(payFunccode)){ // USER 결제2

				_tenderBaseFragment.showUserPayment2PaymentView();
			}
			else if("FL189".equalsIgnoreCase(payFunccode)){ // USER 결제3

				_tenderBaseFragment.showUserPayment3PaymentView();
			}
			else if("refund_cash".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 현금(직불카드)
				
				_tenderBaseFragmentWithSaleData.showCashPaymentView();
				// Gives the sale-data fragment the button that was pressed, which the "FL"
				// branches never do.
				_tenderBaseFragmentWithSaleData.setSelectedPaymentBtn(payTypeBtn);
				
			}
			else if("refund_card".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 카드

				_tenderBaseFragmentWithSaleData.showCreditCardPaymentView();
				_tenderBaseFragmentWithSaleData.setSelectedPaymentBtn(payTypeBtn);
			}
			else if("refund_f_gift".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 상품권

				_tenderBaseFragmentWithSaleData.showGiftCardPaymentView();
				_tenderBaseFragmentWithSaleData.setSelectedPaymentBtn(payTypeBtn);
			}
			else if("refund_f_point".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 포인트

				_tenderBaseFragmentWithSaleData.showPointCardPaymentView();
				_tenderBaseFragmentWithSaleData.setSelectedPaymentBtn(payTypeBtn);
			}
			
		}
		catch(Exception ex){
			LogHelper.exception(ex);
		}
		
	}
	
	
	/**
	 * Supplies the language code that labels buttons whose code begins with "FL".
	 */
	private BasD funcBtnData;
	
	/**
	 * The "FL" prefix check is case-sensitive, while the refund codes are compared ignoring case.
	 * For example, "refund_card" picks 5198, and any code that matches nothing leaves langCode at
	 * 0, which is still passed on. For an "FL" code, funcBtnData must already be set and its
	 * language code must parse as an int, or this throws.
	 */
	public void setBtnText(String payFunccode){
		
		int langCode = 0;
		if(payFunccode.startsWith("FL")){
			langCode = Integer.parseInt(funcBtnData.getLangCode());
		}
		else if("refund_cash".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 현금(직불카드)
			
			langCode = 1584;
		}
		else if("refund_card".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 카드

			langCode = 5198;
		}
		else if("refund_f_gift".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 상품권

			langCode = 1735;
		}
		else if("refund_f_point".equalsIgnoreCase(payFunccode)){ // 교환 결제 - 포인트

			langCode = 5308;
		}
		
		
		// Applies the chosen language entry as the text of the button.
		LanguageUtil.getInstance().initViewLang(new LangItem(tender_payment_togglebtn, langCode));
	}
	
	/**
	 * Sets the background and then the tag, so a later click in onClickPayType finds the same code
	 * that chose the background.
	 */
	public void setBtnTag(String payFunccode){
		
		
		Drawable btnBackgroundDrawable = _buttonBgMap.get(payFunccode);
		
		tender_payment_togglebtn.setBackgroundDrawable(btnBackgroundDrawable);
		tender_payment_togglebtn.setTag(payFunccode);
		
		
		/**
         * selector 배경에 맞게 상단 패딩을 없애고 하단 패딩을 늘립니다.
         */
        int oriBottom = tender_payment_togglebtn.getPaddingBottom();
        // Adds 20 to whatever bottom padding the button has now, so a bottom of 10 becomes 30, and
        // calling this twice on one view adds 40 in total.
        tender_payment_togglebtn.setPadding(tender_payment_togglebtn.getPaddingLeft(), 
        		0, 
        		tender_payment_togglebtn.getPaddingRight(), 
        		oriBottom + 20);
		
	}
	
	public void setChecked(boolean checked){
		tender_payment_togglebtn.setChecked(checked);
	}

	public boolean isChecked(){
		return tender_payment_togglebtn.isChecked();
	}
	
	
	/**
	 * The refund codes reuse the same selector resources as the cash, card, gift and point "FL"
	 * codes, so each pair looks alike.
	 */
	private void initBackground(){
		
		_buttonBgMap = new HashMap<String, Drawable>();
		Drawable drawable = null;
				
		
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_cash);
		_buttonBgMap.put("FL150", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_card);
		_buttonBgMap.put("FL151", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_check);
		_buttonBgMap.put("FL152", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_gift);
		_buttonBgMap.put("FL153", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_houseaccount);
		_buttonBgMap.put("FL154", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_point);
		_buttonBgMap.put("FL155", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_offlinecc);
		_buttonBgMap.put("FL160", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_package);
		_buttonBgMap.put("FL170", drawable);
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_debit);
		_buttonBgMap.put("FL192", drawable);

		// refund.
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_cash); // 교환 결제 - 현금/직불카드
		_buttonBgMap.put("refund_cash", drawable);

		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_card); // 교환 결제 - 카드
		_buttonBgMap.put("refund_card", drawable);

		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_gift); // 교환 결제 - 상품권
		_buttonBgMap.put("refund_f_gift", drawable);
		
		drawable = getResources().getDrawable(R.drawable.selector_tender_menubtn_point); // 교환 결제 - 포인트
		_buttonBgMap.put("refund_f_point", drawable);
	}
	
	/**
	 * The context must be a DefaultActivity, or the cast throws ClassCastException before the
	 * fragments are looked up.
	 */
	public TenderToggleBtnView(Context context){
		super(context);
		
		DefaultActivity defaultOrderActivity  = (DefaultActivity) context;
		
		
		_tenderBaseFragment = FragmentHelper.getInstance().getComplexBaseFragment();
		_tenderBaseFragmentWithSaleData = FragmentHelper.getInstance().getTenderBaseFragmentWithSaleData();
		
		initBackground();
		
	}
	
	public TenderToggleBtnView(Context context, AttributeSet attrs){
		super(context, attrs);
		
		DefaultActivity defaultOrderActivity  = (DefaultActivity) context;
		
		
		_tenderBaseFragment = FragmentHelper.getInstance().getComplexBaseFragment();
		_tenderBaseFragmentWithSaleData = FragmentHelper.getInstance().getTenderBaseFragmentWithSaleData();
		
		initBackground();
	}

	public BasD getFuncBtnData() {
		return funcBtnData;
	}

	/**
	 * Must be called before setBtnText for any "FL" code.
	 */
	public void setFuncBtnData(BasD funcBtnData) {
		this.funcBtnData = funcBtnData;
	}
	
	
	
}
