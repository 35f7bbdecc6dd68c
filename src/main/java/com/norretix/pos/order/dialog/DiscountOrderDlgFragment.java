/*
 * Shows a dialog for setting an order-level discount, either typed on the number pad as a cash
 * amount or a percent, or chosen from a paged grid of preset discount units. setDCInfo supplies
 * the base price and any existing OrderDiscount before the views are bound, and init then restores
 * that state or starts a blank cash discount. Every calculation path reads and writes the shared
 * dblBeforePrice, dblDCPrice and dblAfterPrice fields, records amount, rate and section in
 * discountInfo, and refreshes the three price labels. The pad's OK hands discountInfo to the
 * callback only when the discount does not exceed the base price, while the exit button hands back
 * null.
 */
package com.norretix.pos.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.ToggleButtonGroupToggler;
import com.norretix.pos.view.NumPadLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment(R.layout.discount_order_dlg_fragment)
public class DiscountOrderDlgFragment extends CommonDialogFragment {
	private final static String TAG = DiscountOrderDlgFragment.class.getSimpleName();
	/**
	 * Only strips the title bar; returning null makes the subclass inflate the layout itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		return null;
	}

	@ViewById(R.id.userInputCheck)
	ImageView userInputCheck;

	@ViewById(R.id.discount_title)
	TextView discount_title;
	@ViewById(R.id.discountTxt)
	TextView discountTxt;
	@ViewById(R.id.userInputTxt)
	TextView userInputTxt;

	@ViewById(R.id.beforeDiscountLbl)
	TextView beforeDiscountLbl;
	@ViewById(R.id.beforeDiscountPrice)
	TextView beforeDiscountPrice;

	@ViewById(R.id.discountPrice)
	TextView discountPrice;

	@ViewById(R.id.afterDiscountPrice)
	TextView afterDiscountPrice;
	@ViewById(R.id.afterDiscountLbl)
	TextView afterDiscountLbl;

	@ViewById(R.id.discountUnitTitle)
	TextView discountUnitTitle;

	@ViewById(R.id.discountUnitMvLeftbg)
	LinearLayout discountUnitMvLeftbg;
	@ViewById(R.id.discountUnitMvRightBg)
	LinearLayout discountUnitMvRightBg;

	@ViewById(R.id.discountUnitMvLeft)
	Button discountUnitMvLeft;
	@ViewById(R.id.discountUnitMvRight)
	Button discountUnitMvRight;

	@ViewById(R.id.numPadLayout)
	NumPadLayout numPadLayout;

	@ViewById(R.id.discountUnitFrm)
	LinearLayout discountUnitFrm;
	@ViewById(R.id.discountTitleForm)
	LinearLayout discountTitleForm;

	@ViewById(R.id.discountUnit1)
	ToggleButton discountUnit1;
	@ViewById(R.id.discountUnit2)
	ToggleButton discountUnit2;
	@ViewById(R.id.discountUnit3)
	ToggleButton discountUnit3;
	@ViewById(R.id.discountUnit4)
	ToggleButton discountUnit4;
	@ViewById(R.id.discountUnit5)
	ToggleButton discountUnit5;
	@ViewById(R.id.discountUnit6)
	ToggleButton discountUnit6;
	@ViewById(R.id.discountUnit7)
	ToggleButton discountUnit7;
	@ViewById(R.id.discountUnit8)
	ToggleButton discountUnit8;
	@ViewById(R.id.discountUnit9)
	ToggleButton discountUnit9;
	@ViewById(R.id.discountUnit10)
	ToggleButton discountUnit10;
	@ViewById(R.id.discountUnit11)
	ToggleButton discountUnit11;

	/**
	 * Holds the eleven unit slots in layout order so getDiscountUnitListWithPage can fill them by
	 * index for each page.
	 */
	ToggleButton[] dcUnitBtnList;

	@ViewById(R.id.discountCashBtn)
	ToggleButton discountCashBtn;
	@ViewById(R.id.discountPercentBtn)
	ToggleButton discountPercentBtn;

	Double dblBeforePrice; // 할인적용전 금액
	/**
	 * In percent mode this briefly holds the typed rate, and calcDiscountRate then overwrites it
	 * with the computed amount.
	 */
	Double dblDCPrice; // 할인액
	Double dblAfterPrice; // 할인적용후 금액

	/**
	 * Decides whether calcDiscount(String) reads dblDCPrice as a percent or as cash; set by the
	 * type buttons and by init.
	 */
	private boolean isRate = false;
	/**
	 * Keeps init from running twice while the dialog is up; onDismiss resets it so a reused
	 * instance initialises again.
	 */
	private int initCounter = 0;
	private BasBL basBL;
	/**
	 * One-based page of discount units; the left button never moves below 1.
	 */
	private int page = 1;
	private MonetaryCalculator monetaryCalc;
	private ICallback<OrderDiscount> callback;
	private OrderDiscount discountInfo;
	private ToggleButtonGroupToggler dcTypeTglBtnGrpToggler;
	private ToggleButtonGroupToggler dcUnitTglBtnGrpToggler;

	@Bean
	DefaultApp defaultApp;
	@Bean
	CommonUtil commonUtil;

	/**
	 * Assigned to every unused unit slot; those slots are never added to the unit toggle group.
	 */
	private int DEFAULT_BTN_ID = 999999999;

	/**
	 * Id of the unit button last picked, or -1 when none is selected.
	 */
	private int currentSelectedId = -1;

	@Override
	public void onDismiss(DialogInterface dialog) {
		Log.d(TAG, "onDismiss() ::::::::: ");
		initCounter = 0;
		super.onDismiss(dialog);
	}

	/**
	 * Runs after the views are bound. The pad, the type group and the unit page must be set up
	 * before the stored discount is restored, because restoring toggles those groups. Any
	 * exception is logged, skips initLang and leaves initCounter at 0, so a later call tries
	 * again.
	 */
	@AfterViews
	public void init() {
		if (initCounter > 0) {
			return;
		}
		try {
			basBL = BasBL.getInstance();
			monetaryCalc = new MonetaryCalculator();
			numPadLayout.setTargetView(discountPrice);
			numPadLayout.setMsgText("Please input the amount.");
			// Each pad entry is taken as user input under section "DT100" and recalculated at
			// once, so the after-price label follows the typing.
			numPadLayout.setInputCallback(new ICallback<Double>() {
				@Override
				public void call(Double result) throws Exception {
					dblDCPrice = result;
					calcDiscount("DT100");
				}
			});
			// Compares the discount with the base price: a cash entry of 12000 on a 10000 base
			// shows the error dialog and keeps this dialog open, while 3000 passes discountInfo to
			// the callback and dismisses.
			numPadLayout.setOkCallback(new ICallback<Double>() {
				@Override
				public void call(Double result) throws Exception {
					if(dblBeforePrice >= dblDCPrice){
						if (callback != null) {
							callback.call(discountInfo);
						}
						dismiss();
					} else {
						final String msg = LanguageUtil.getInstance().get(1627);
						final String title = LanguageUtil.getInstance().get(6463);
						CommonDialog.showErrorDialog(getFragmentManager(),title, msg);
					}
				}
			});
			// RATE / CASH 버튼설정
			dcTypeTglBtnGrpToggler = new ToggleButtonGroupToggler();
			dcTypeTglBtnGrpToggler.addGroup(discountCashBtn.getId(), discountCashBtn);
			dcTypeTglBtnGrpToggler.addGroup(discountPercentBtn.getId(), discountPercentBtn);
			currentSelectedId = -1;
			// UNIT 버튼설정
			dcUnitTglBtnGrpToggler = new ToggleButtonGroupToggler();
			dcUnitBtnList = new ToggleButton[]{
					discountUnit1, discountUnit2, discountUnit3, discountUnit4,
					discountUnit5, discountUnit6, discountUnit7, discountUnit8,
					discountUnit9, discountUnit10, discountUnit11};
			// Needs both dcUnitTglBtnGrpToggler and dcUnitBtnList created just above.
			getDiscountUnitListWithPage(page);

			// 각 버튼체크해제
			dcTypeTglBtnGrpToggler.uncheckedAll();
			dcUnitTglBtnGrpToggler.uncheckedAll();
			// 할인정보 초기화
			if (discountInfo != null) {
				// Only a stored rate of exactly 0.0 selects cash mode; a null or nonzero rate
				// selects percent, and a rate of 10.0 puts 10.0 into dblDCPrice.
				isRate = discountInfo.getDiscountRate() == null || !discountInfo.getDiscountRate().equals(0.0);
				if (isRate) {
					dblDCPrice = discountInfo.getDiscountRate();
					numPadLayout.setTargetView(discountPrice);
					dcTypeTglBtnGrpToggler.changeToggle(discountPercentBtn.getId());
				} else {
					dblDCPrice = discountInfo.getAmt();
					numPadLayout.setTargetView(discountPrice);
					dcTypeTglBtnGrpToggler.changeToggle(discountCashBtn.getId());
				}
				discountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dblDCPrice));
				boolean isUserInput = false;
				// "DT100" reruns the typed-input calculation; any other section is treated as a
				// preset unit.
				if (discountInfo.getDiscountSection().equals("DT100")) {
					isUserInput = true;
					calcDiscount(discountInfo.getDiscountSection());
				} else {
					String discountSection = discountInfo.getDiscountSection();
					// Strips "DT" and parses the rest as the unit button id, so "DT105" gives 105;
					// a non-numeric remainder throws into the catch below.
					currentSelectedId = Integer.parseInt(discountSection.replace("DT",""));
					Log.d(TAG,"dcUnitBtnId ::: "+currentSelectedId);
					dcUnitTglBtnGrpToggler.changeToggle(currentSelectedId);
					// Reloads the unit so its own type and value recompute the amount, instead of
					// reusing the stored amount.
					BasD dcUnit = basBL.getBasDByBasId(discountSection);
					calcDiscount(dcUnit);
				}
				updateDiscountUI(isUserInput);
			} else {
				// A new discount starts in cash mode at zero under section "DT100".
				dblDCPrice = 0.0;
				dblAfterPrice = 0.0;
				discountInfo = new OrderDiscount();
				discountInfo.setDiscountSection("DT100");
				dcTypeTglBtnGrpToggler.changeToggle(discountCashBtn.getId());
				updateDiscountUI(false);
			}
			initCounter++;
		} catch (Exception e) {
			LogHelper.exception(e);
			return;
		}
		initLang();
	}

	// 언어설정
	private void initLang(){
		new LangItem(beforeDiscountPrice,-1);
		new LangItem(discountPrice,-1);
		new LangItem(afterDiscountPrice,-1);
		LanguageUtil.getInstance().initViewLang(
				new LangItem(discount_title,1612),
				new LangItem(beforeDiscountLbl,6476),
				new LangItem(discountTxt,1612),
				new LangItem(userInputTxt,6478),
				new LangItem(discountCashBtn,1584),
				new LangItem(afterDiscountLbl,6477),
				new LangItem(discountUnitTitle,6484)
				);
	}

	/**
	 * Fills the slots in order from the page's units, giving each button its unit's BasSno as an
	 * integer id so toggling and currentSelectedId can find it. The remaining slots are blanked,
	 * disabled and left out of the group. A page may hold at most eleven units, since the index
	 * runs straight into dcUnitBtnList.
	 */
	public void getDiscountUnitListWithPage(int page) throws Exception {
		// 버튼 초기화
		dcUnitTglBtnGrpToggler.clearGroup();
		List<BasD> dcUnitList = basBL.getDiscountUnitList(page, false);
		int idx = 0;
		for (final BasD dcUnit : dcUnitList) {
			ToggleButton _tglBtn = dcUnitBtnList[idx];
			_tglBtn.setId(Integer.parseInt(dcUnit.getBasSno()));
			_tglBtn.setText(dcUnit.getName());
			_tglBtn.setTextOff(dcUnit.getName());
			_tglBtn.setTextOn(dcUnit.getName());
			_tglBtn.setEnabled(true);
			_tglBtn.setChecked(false);
			_tglBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Recalculates before checking the button; calcDiscount(BasD) does not clear
					// the unit group, so this check stays.
					calcDiscount(dcUnit);
					dcUnitTglBtnGrpToggler.changeToggle(v.getId());
					currentSelectedId = v.getId();
				}
			});
			Log.d(TAG,"_tglBtn id ::: "+_tglBtn.getId());
			dcUnitTglBtnGrpToggler.addGroup(_tglBtn.getId(), _tglBtn);
			idx++;
		}
		int btnLength = dcUnitBtnList.length;
		for (int i = idx; i < btnLength; i++) {
			ToggleButton _tglBtn = dcUnitBtnList[i];
			_tglBtn.setId(DEFAULT_BTN_ID);
			_tglBtn.setText("");
			_tglBtn.setTextOff("");
			_tglBtn.setTextOn("");
			_tglBtn.setEnabled(false);
			_tglBtn.setChecked(false);
			_tglBtn.setOnClickListener(null);
		}
	}

	/**
	 * Computes the amount as base × rate × 0.01, so a 25000 base at rate 10 gives 2500 and an
	 * after-price of 22500. It also moves the type toggle to percent.
	 */
	public Double calcDiscountRate(Double dcRate) {
		dcTypeTglBtnGrpToggler.uncheckedAll();
		dcTypeTglBtnGrpToggler.changeToggle(discountPercentBtn.getId());
		dblDCPrice = monetaryCalc.setValue(dblBeforePrice).multiply(dcRate).multiply(0.01).getValue();

		Log.d(TAG, "dcRate /// dblDCPrice ::: " + dcRate + " /// " + dblDCPrice);

		dblAfterPrice = monetaryCalc.setValue(dblBeforePrice).subtract(dblDCPrice).getValue();
		// A discount larger than the base cannot push the after-price below zero.
		dblAfterPrice = dblAfterPrice < 0 ? 0 : dblAfterPrice;
		return dblAfterPrice < 0 ? dblBeforePrice : dblDCPrice;
	}

	/**
	 * Takes the cash value as the amount: a 10000 base with 3000 gives 7000 after and returns
	 * 3000. With 12000 the after-price clamps to 0 and the return is the 10000 base, so the stored
	 * amount never exceeds the base, though dblDCPrice keeps 12000.
	 */
	public Double calcDiscountCash(Double dcCash) {
		dcTypeTglBtnGrpToggler.uncheckedAll();
		dcTypeTglBtnGrpToggler.changeToggle(discountCashBtn.getId());
		dblDCPrice = dcCash;

		Log.d(TAG, "dcRate /// dblDCPrice ::: " + dcCash + " /// " + dblDCPrice);

		dblAfterPrice = monetaryCalc.setValue(dblBeforePrice).subtract(dblDCPrice).getValue();
		dblAfterPrice = dblAfterPrice < 0 ? 0 : dblAfterPrice;
		return dblAfterPrice.equals(0.0) ? dblBeforePrice : dblDCPrice;
	}

	/**
	 * Handles typed input. Percent mode stores both the rate and the computed amount, and cash
	 * mode stores the amount with rate 0.0. Unit buttons are unchecked because a typed value
	 * replaces any preset, and the discount label is left as typed.
	 */
	public void calcDiscount(String discountSection) {
		discountInfo.setDiscountSection(discountSection);
		if (isRate) {
			Double dcRate = dblDCPrice;
			discountInfo.setAmt(calcDiscountRate(dcRate));
			discountInfo.setDiscountRate(dcRate);
		} else {
			discountInfo.setAmt(calcDiscountCash(dblDCPrice));
			discountInfo.setDiscountRate(0.0);
		}
		// 각 버튼들 Unclicked
		dcUnitTglBtnGrpToggler.uncheckedAll();
		updateDiscountUI(true);
	}

	/**
	 * Handles a preset unit: data3 "0" takes a percent from data1, and "1" takes cash from data2.
	 * The rate field is cleared even for percent units, so only the amount carries the result. An
	 * empty data3 sets the section but recalculates and redraws nothing.
	 */
	public void calcDiscount(BasD dcUnit) {
		discountInfo.setDiscountSection(dcUnit.get_id());
		discountInfo.setDiscountRate(0.0);
		String dcType = dcUnit.getData3();
		if (!StringUtils.isEmpty(dcType)) {
			// 1. 할인율로 할때
			if (dcType.equals("0")) {
				Double dcRate = Double.parseDouble(dcUnit.getData1());
				discountInfo.setAmt(calcDiscountRate(dcRate));
			}
			// 2. 할인금액으로 할때
			else if (dcType.equals("1")) {
				Double dcCash = Double.parseDouble(dcUnit.getData2());
				discountInfo.setAmt(calcDiscountCash(dcCash));
			}
			updateDiscountUI(false);
		}
	}

	/**
	 * Pass true while the pad is the source so the typed text in discountPrice is not replaced by
	 * a formatted value.
	 */
	public void updateDiscountUI(boolean isUserInput) {
		// 텍스트뷰 수정
		if (!discountInfo.getDiscountSection().equals("DT100")) {
			// This method only ever hides the check icon, and only for preset sections.
			userInputCheck.setVisibility(View.INVISIBLE);
		}
		beforeDiscountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dblBeforePrice));
		if (!isUserInput) discountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dblDCPrice));
		afterDiscountPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dblAfterPrice));
	}

	/**
	 * Must be called before the views are bound, since init reads both values. A null base becomes
	 * 0.0, and a null discount makes init build a new one.
	 */
	public void setDCInfo(Double basePrice, OrderDiscount orderDiscount) {
		dblBeforePrice = (basePrice == null) ? 0.0 : basePrice;
		discountInfo = orderDiscount;
	}

	/**
	 * Re-reads the number shown in the discount label and applies it under the newly chosen type,
	 * so a label of "10" becomes 10% of the base after pressing percent. An empty stripped string
	 * makes parseDouble throw here, outside any catch.
	 */
	@Click({R.id.discountCashBtn, R.id.discountPercentBtn})
	public void onClickDCType(View view) {
		dcTypeTglBtnGrpToggler.changeToggle(view.getId());
		String inputString = commonUtil.stripStringForNumberString(discountPrice.getText().toString());
		dblDCPrice = Double.parseDouble(inputString);
		switch (view.getId()) {
			case R.id.discountCashBtn:
				isRate = false;
				calcDiscount("DT100");
				break;
			case R.id.discountPercentBtn:
				isRate = true;
				calcDiscount("DT100");
				break;
		}
	}

	@Click(R.id.discountUnitMvLeft)
	public void onClickDCUnitMvLeft() {
		try {
			if (page - 1 > 0) {
				page--;
				getDiscountUnitListWithPage(page);
			}
		}catch (Exception e){
			LogHelper.exception(e);
		}
	}

	@Click(R.id.discountUnitMvRight)
	public void onClickDCUnitMvRight() {
		try {
			// Fetches the next page only to test that it is non-empty, so page never moves past
			// the last page that has units.
			if (basBL.getDiscountUnitList(page + 1, false).size() > 0) {
				page++;
				getDiscountUnitListWithPage(page);
			}
		}catch (Exception e){
			LogHelper.exception(e);
		}
	}

	@Click(R.id.discountExitBtn)
	public void onClickExitBtn() {
		try {
			if (callback != null) {
				// Passes null to the callback, where OK passes discountInfo.
				callback.call(null);
			}
			dismiss();
		}catch (Exception e){
			LogHelper.exception(e);
		}
	}

	public ICallback<OrderDiscount> getCallback() {
		return this.callback;
	}

	public void setCallback(ICallback<OrderDiscount> callback) {
		this.callback = callback;
	}

}
