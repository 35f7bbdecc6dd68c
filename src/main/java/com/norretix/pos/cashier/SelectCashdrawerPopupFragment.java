/*
 * A dialog that lists up to eight cash drawers not yet in use and reports the one the cashier
 * picks. init sets the title and fills eight toggle buttons with drawers from BasBL, minus those
 * whose id matches the drawer section of a cashier bank of the start close type from CashierBL.
 * Tapping an enabled button passes its drawer id to the registered DoCallback, as the only element
 * of a list, and dismisses the dialog. A single instance is shared through getInstance.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 選擇開櫃 popup
 */

public class SelectCashdrawerPopupFragment extends CommonDialogFragment implements View.OnClickListener {
	private static final String TAG = "SelectCashdrawerPopupFragment";
	private static volatile SelectCashdrawerPopupFragment instance;
	
	/**
	 * Number of toggle buttons the layout is expected to hold, and also the cap on how many
	 * drawers are shown.
	 */
	private static int CASHDRAWCOUNT = 8;
	
	TextView select_cashdrawer_title;

	/**
	 * The toggle currently checked, or null; changes go through setCurrentSelectedToggleBtn so
	 * that at most one is checked.
	 */
	private ToggleButton _currentSelectedCashdrawer;
	private List<ToggleButton> _cashdraweToggleBtnList;
	private List<BasD> _cashdrawList;

	public interface DoCallback {
		public void callback(List<Object> params);
	}

	private DoCallback selectCashdrawerCallback;

	public SelectCashdrawerPopupFragment() {
		_currentSelectedCashdrawer = null;
	}

	public void setCallback(DoCallback callback) {
		selectCashdrawerCallback = callback;
	}

	/**
	 * Does nothing when no callback is set; otherwise the list holds exactly one String, the
	 * drawer id.
	 */
	private void doCallback(String cashdrawerId) {
		if (selectCashdrawerCallback != null) {
			List<Object> params = new ArrayList<Object>();
			params.add(cashdrawerId);
			selectCashdrawerCallback.callback(params);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		return null;
	}


	public void init() {
		initLang();
		initWidget();

	}

	public void onExitBtnClick() {
		this.dismiss();
	}

	public void onOkBtnClick() {

		if (_currentSelectedCashdrawer != null) {
			// The tag holds the drawer id set in initWidget.
			doCallback(_currentSelectedCashdrawer.getTag().toString());
			_currentSelectedCashdrawer.setChecked(false);
			this.dismiss();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Log.d(TAG, "onDismiss");
		//  還原選擇的 chkbox
		this.setCurrentSelectedToggleBtn(null);
	}

	@Override
	public void onClick(View view) {

		ToggleButton toggleBtn = (ToggleButton) view;
		setCurrentSelectedToggleBtn(toggleBtn);
	}

	/**
	 * Unchecks the old toggle before checking the new one. With a non-null toggle, the choice is
	 * reported and the dialog closes at once; null only clears the selection.
	 */
	private void setCurrentSelectedToggleBtn(ToggleButton toggleBtn) {
		if (this._currentSelectedCashdrawer != null) {
			this._currentSelectedCashdrawer.setChecked(false);
		}
		this._currentSelectedCashdrawer = toggleBtn;

		if (this._currentSelectedCashdrawer != null) {
			this._currentSelectedCashdrawer.setChecked(true);
		}

		if (_currentSelectedCashdrawer != null) {
			doCallback(_currentSelectedCashdrawer.getTag().toString());
			_currentSelectedCashdrawer.setChecked(false);
			this.dismiss();
		}

	}
	
	private void initFragment(Context context){
	}


	private void initWidget() {
		// clear select
		setCurrentSelectedToggleBtn(null);
	
		//設定元件
		this._cashdraweToggleBtnList = new ArrayList<ToggleButton>();
	
		
		//設定元件
		for (int i = 1; i <= CASHDRAWCOUNT; i++) {
			// The IDs are resolved by name, so the layout must name the buttons cashdrawer_item1
			// to cashdrawer_item8 under the package com.norretix.pos.
			String llID = "cashdrawer_item" + i;

			// A name with no match gives 0, so findViewById finds nothing and that slot is
			// skipped.
			int resourceID = getResources().getIdentifier(llID, "id", "com.norretix.pos");

			View view = getView();
			ToggleButton toggleBtn = (ToggleButton) view.findViewById(resourceID);
			// init
			if (toggleBtn != null) {
				// Every button found starts blank and disabled; only those given a drawer below
				// are filled in.
				toggleBtn.setText("");
				toggleBtn.setTextOn("");
				toggleBtn.setTextOff("");
				toggleBtn.setEnabled(false);

				this._cashdraweToggleBtnList.add(toggleBtn);
			}

		}
		
		
		//產生清單
		makeCashdrawList();
		
		if (this._cashdrawList != null && this._cashdrawList.size() > 0 ){
			
			// Takes the smaller of the list size and 8: with 3 free drawers, buttons 1 to 3 become
			// usable and 5 stay blank; with 10, only the first 8 appear.
			int count = (this._cashdrawList.size() < CASHDRAWCOUNT )  ? this._cashdrawList.size() : CASHDRAWCOUNT;
			
			for (int i = 0 ; i < count ; i++){
				BasD item = this._cashdrawList.get(i);
				ToggleButton btn = this._cashdraweToggleBtnList.get(i);
				btn.setText(item.getName());
				btn.setTextOn(item.getName());
				btn.setTextOff(item.getName());
				// The tag holds the drawer id that is later passed to the callback.
				btn.setTag(item.get_id());
				btn.setEnabled(true);
				
				btn.setOnClickListener(this);

			}
			
			
		}
	}
	

	// 建立尚未開櫃的錢箱清單
	private void makeCashdrawList(){
		
		try{
			BasBL basBL = BasBL.getInstance();
			List<BasD> tempList = basBL.getCashDrawerList();
			
			CashierBL cashierBL = CashierBL.getInstance();
			// Banks of the start close type mark the drawers that are already open.
			List<CashierBank> cashierBankList = cashierBL.getCashierBankListByCloseType(CashierBL.CASHIER_CLOSE_TYPE_START);
			
			
			// Reset before the null check, so a null drawer list leaves an empty list rather than
			// the previous one.
			_cashdrawList = new ArrayList<BasD>();
			
			if (tempList == null) return;
			
			if (cashierBankList != null && cashierBankList.size() > 0){
				
				for (BasD basD : tempList){
					Boolean isFindCashdraw = false;
					for (CashierBank cashierBank : cashierBankList){
						// Compares the bank's drawer section with the drawer id, ignoring case; a
						// single match is enough to exclude the drawer.
						if (cashierBank.getCashdrawSection().equalsIgnoreCase(basD.get_id())){
							isFindCashdraw = true;
							break;
						}
					}
					
					if (!isFindCashdraw)
						_cashdrawList.add(basD);
					
				}
				
			} else {
				// With no open banks, every drawer is offered.
				for (BasD basD : tempList){
					_cashdrawList.add(basD);
				}
			}
				
		}
		catch (Exception ex){
			// Any failure is only logged; the list keeps whatever was added before it.
			LogHelper.exception(ex);
		}
		
		
	}
	
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(select_cashdrawer_title, 6796)
				);
		
	}
	
	/**
	 * Created once with the no-title style; later calls return the same instance.
	 */
	public static SelectCashdrawerPopupFragment getInstance(Context context) {
		if (instance == null) {
			synchronized (SelectCashdrawerPopupFragment.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					instance = SelectCashdrawerPopupFragment_.builder().build();
					instance.setStyle(android.app.DialogFragment.STYLE_NO_TITLE, 0);
					instance.initFragment(context);
				}
			}
		}
		return instance;
	}

}
