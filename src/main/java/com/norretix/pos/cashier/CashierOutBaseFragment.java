/*
 * Runs a cashier-out screen. It loads the cashier's open drawer session and lists the card, check
 * and house-account payments made since that session opened, with their totals. It lets the user
 * count cash either as counts on up to twelve denomination toggles or as one typed amount. Clicks
 * from the number pad, denomination labels and toggles all pass through onClick into one shared
 * "current toggle", and each change recomputes the cash total. On OK the counts are gathered into
 * a unit list and handed to a report popup that finishes the cash-out; refresh also opens the
 * drawer and fills a cash-settlement summary from database queries.
 */
package com.norretix.pos.cashier;

import android.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.cashier.model.CashSetElement;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.report.dialog.CashierOutReportPopupFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.database.Abatis;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

@EFragment
public class CashierOutBaseFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * One shared fragment, created lazily by getInstance. It is volatile so that the instance
	 * built inside the synchronized block is seen by threads that skip the lock.
	 */
	private static volatile CashierOutBaseFragment instance = null; 
	private static final String TAG = CashierOutBaseFragment.class.getSimpleName();
	
	@ViewById	ToggleButton cashierout_settlement_btn;
	@ViewById	ToggleButton cashierout_endofday_btn;
	@ViewById	ToggleButton cashierout_userinput;
	@ViewById	Button cashierout_ok_btn;
	@ViewById	ListView cashierout_checklist;
	@ViewById	ListView cashierout_cardlist;
	@ViewById	ListView cashierout_houseaccountlist;
	@ViewById	View cashierout_userinput_underline;
	
	@ViewById	TextView open_cash_drawer_title;
	@ViewById	TextView cashierout_checklist_title;
	@ViewById	TextView cashierout_card_total;
	@ViewById	TextView cashierout_card_total_value;
	@ViewById	TextView cashierout_check_total;
	@ViewById	TextView cashierout_check_total_value;
	@ViewById	TextView cashierout_cardlist_title;
	@ViewById	TextView cashierout_houseaccountlist_title;
	@ViewById	TextView cashierout_houseaccount_total_value;
	@ViewById	TextView cashierout_cashlist_title;
	@ViewById	TextView cashierout_cash_qty;
	@ViewById	TextView cashierout_cash_total_value;
	@ViewById	TextView cashierout_cash_total;
	@ViewById   View cashierout_title_frm;
	@ViewById   View cashierout_action_label;
	@ViewById   TextView cash_other_text;
	@ViewById   TextView cash_text;
	@ViewById   TextView cash_title_text;
	@ViewById   TextView cash_other_title_text;
	@ViewById   TextView cash_out_text;
	@ViewById   TextView cash_out_title_text;
	@ViewById   TextView cash_in_text;
	@ViewById   TextView cash_in_title_text;
	@ViewById   TextView cash_ready_text;
	@ViewById   TextView cash_ready_title_text;
	@ViewById   TextView cash_receipt_text;
	@ViewById   TextView cash_receipt_title_text;
	@ViewById   TextView cash_total_text;
	
	@ViewById   TextView cash_account_title_text;
	
	/**
	 * These fields hold the arguments for the report popup. doCashierOut fills them just before
	 * showing it.
	 */
	String cashdrawSection;
	String inputType;
	Double totalUnitamt;
	String rema;
	String accountCode;

	String posCode;
	
	/**
	 * Denomination rows come from BasBL and are loaded once in init. initWidget shows them in
	 * reverse order, capped at CASHITEMCOUNT.
	 */
	private List<BasD> _monetaryUnitList = null;
	/**
	 * Holds only the label buttons that were given a denomination. Its size sets how many slots
	 * setCashTotalValue sums.
	 */
	private List<Button> _itemLabelBtnList = null;
	/**
	 * Toggles in the same slot order as the labels; the Enter key cycles through this list.
	 */
	private List<ToggleButton> _itemToggleBtnList = null;
	/**
	 * The toggle that number-pad input goes to. While it is null, numpadClickProcess ignores every
	 * key.
	 */
	private ToggleButton _currentSelectedToggleBtn = null;
	/**
	 * Set true right after a selection, so the next digit replaces the count instead of being
	 * appended to it.
	 */
	private Boolean selectNewToggleBtn = false;
	/**
	 * A one-level stack of denomination counts. It is saved when the typed-amount toggle is
	 * selected, then restored and cleared when that toggle is left.
	 */
	private List<String> _tempItemToggleBtnListValue = null;
	private String _tempUserInputValue = "0.00";
	/**
	 * Index 0 holds the typed amount and indexes 1 to 12 hold the slot texts. initWidget builds it
	 * with 13 entries so that makeUnitList's set calls stay in range.
	 */
	private List<String> _unitList = null;
	
	private boolean isSettlement=false;
	private boolean isEndOfDay=false;
	
	private CashierOutCheckListAdapter _checkListAdapter;
	private CashierOutHouseAccountListAdapter _houseaccountListAdapter;
	private CashierOutCreditCardListAdapter cardListAdapter;
	
	private SaleBL _saleBL;
	private CashierBL _cashierBL;
	
	/**
	 * Mode flags for resetUnitItemList: PUSH saves and zeroes the counts, POP restores them.
	 */
	private static int PUSH_VALUE = 0;
	private static int POP_VALUE = 1;
	
	/**
	 * Number of denomination slots in the layout. Their ids run from cashierout_item1 and
	 * cashierout_label_btn1 up to 12.
	 */
	private static int CASHITEMCOUNT = 12;
	
	CommonUtil _commonUtil;
	DefaultApp _defaultApp;
	
	private DefaultActivity _defaultActivity;
	
	CultureManager cultureManager = LanguageUtil.getInstance().cultureManager;

	/**
	 * Dispatches on the tag that initWidget assigns. Any tag containing "numpad" goes to the
	 * number pad, which includes "numpadclear" and "numpadenter". Item and user-input toggles
	 * become the selection. Every other button is treated as a denomination label whose tag holds
	 * its unit value.
	 */
	@Override
	public void onClick(View v) {
		// Only Buttons and ToggleButtons are registered with this listener, and ToggleButton
		// extends Button, so the cast holds.
		Button btn = (Button) v;
		
		String tag = btn.getTag().toString();  
		if(tag.contains("numpad"))
		{
			numpadClickProcess(btn);
		}
		else if(tag.equalsIgnoreCase("cashieroutitem"))
		{
			setCurrentSelectedToggleBtn((ToggleButton) v);
		}
		else if(tag.equalsIgnoreCase("userinput"))
		{
			setCurrentSelectedToggleBtn((ToggleButton) v);
		}
		else
		{
			cashierinLableBtnClickProcess(btn);
		}
		
	}

	@Click(R.id.cashierout_settlement_btn)
	public void onClickSettlement() {  
		// Only records the flag. doCashierOut reads the checked state again before using it.
		isSettlement = cashierout_settlement_btn.isChecked();
	}

	@Click(R.id.cashierout_endofday_btn)
	public void onClickEndOfDay() { 
		isEndOfDay = cashierout_endofday_btn.isChecked();
	}
	
	private void openCashDrawer()
	{
		// A failure to open the drawer is only logged, so refresh still goes on to bind the
		// settlement summary.
		try {
			DeviceController.getInstance().openCashBox();	
		}
		catch(Exception ex) {
			LogHelper.exception(ex);
		}
	}
	
	@Click(R.id.cashierout_ok_btn)
	public void onClickOk() {
		try {
			List<OrderH> list = OrderBL.getInstance().getOrderHList();
			if(list != null && list.size() > 0){
				final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
				msgDlg.setTitleName(LanguageUtil.getInstance().get(5218));
				
				// makeContentsView sets a default text, which is replaced straight away with the
				// order warning.
				TextView textview = makeContentsView();
				textview.setText(LanguageUtil.getInstance().get(5321));
				msgDlg.setContnetsView(textview);
				msgDlg.setCancelBtnVisibility(View.VISIBLE); 
				msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
				msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));

				msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
				
				// The callbacks are attached after show. They run only when a dialog button is
				// pressed, which can only happen after show returns.
				msgDlg.setCallbackOk(new ICallback<Void>() {
					@Override
					public void call(Void result) throws Exception {
						msgDlg.dismiss();
						doCashierOut();
					}
				});
				
				msgDlg.setCallbackCancel(new ICallback<Void>() {
					@Override
					public void call(Void result) throws Exception {
						msgDlg.dismiss();
					}
				});
			}else {
				doCashierOut();
			}
			
		}catch(Exception ex)
		{
			LogHelper.exception(ex);
		}
	}
	
	private void doCashierOut() {
		try {
			// Gets the open session for this POS and employee. If there is none, the
			// getCashdrawSection call throws and the catch ends the cash-out.
			CashierBank _cashierBank = _cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
			cashdrawSection = _cashierBank.getCashdrawSection();
			inputType = "1";
			// Parses the total after removing commas, so "1,234.50" becomes 1234.5. Any other
			// character left in the formatted text makes Double.valueOf throw, and the cash-out
			// stops in the catch.
			totalUnitamt = Double.valueOf(cashierout_cash_total_value.getText().toString().replace(",", ""));
			
			rema = "";
			accountCode = "";
			posCode = Configs.getPosCode();
			isSettlement = cashierout_settlement_btn.isChecked();
			isEndOfDay = cashierout_endofday_btn.isChecked();

			// Must run before the popup is shown, because the popup receives the _unitList object
			// itself.
			makeUnitList();
			
			/* If end of day has checked, check if all cash ins are cashed out */
			if(isEndOfDay) {
				List<CashierBank> cashierBankList=_cashierBL.getCashierInListForEOD(Configs.getPosCode());
				if (cashierBankList.size()>0){
					String title = LanguageUtil.getInstance().get(5218);
					String msg = LanguageUtil.getInstance().get(2443).concat("\n").concat(LanguageUtil.getInstance().get(5375)).concat(": ");
					for (CashierBank cashierBank:cashierBankList){
						msg = msg.concat(cashierBank.getPos().getName()).concat(" ").concat(cashierBank.getEmp().getName0()).concat("\n");
					}
					CommonDialog.showErrorDialog(getFragmentManager(), title, msg);
					return;
				}
			}
			Log.d("TAG", "============================================================================");
			Log.d("TAG", "cashdrawSection:" + cashdrawSection);
			Log.d("TAG", "inputType:" + inputType);
			Log.d("TAG", "totalUnitamt:" + totalUnitamt);
			Log.d("TAG", "rema:" + rema);
			Log.d("TAG", "accountCode:" + accountCode);
			Log.d("TAG", "posCode:" + posCode);
			Log.d("TAG", "============================================================================");
			
			showCashierOutReportPopupFragmentKR(
					cashdrawSection, 
					inputType, 
					totalUnitamt, 
					rema, 
					accountCode, 
					posCode);
			
		}catch(Exception ex)
		{
			LogHelper.exception(ex);
		}
	}
	
	private TextView makeContentsView() {
		// Builds a centered, black, full-size text view for the dialog body, using the application
		// context.
		TextView textView = new TextView(_defaultApp.getApplicationContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); 		
		textView.setLayoutParams(params);		
		textView.setGravity(Gravity.CENTER); 	
		textView.setTextColor(getResources().getColor(R.color.black)); 		
		textView.setText(LanguageUtil.getInstance().get(5746)); 	
		return textView;
	}
	
	@Click(R.id.cashierout_exit_btn)
	public void onClickExit() {
		// Returns to the dashboard without cashing out.
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
	
	public void init() {
		// The business singletons and the denomination list are set here, before initLang and
		// initWidget, because initWidget reads all of them.
		try {
			_saleBL = SaleBL.getInstance();
			_cashierBL = CashierBL.getInstance();
			_monetaryUnitList = getMonetaryUnitList();
			_defaultActivity = (DefaultActivity) getActivity();
			
			initLang();
			initWidget();
		}catch(Exception ex) {
			LogHelper.exception(ex);
		}
	}
	
	public void refresh() {
		
		initLang();
		initWidget();
		openCashDrawer();
		bindCashSettlement();
	}
	
	private List<BasD> getMonetaryUnitList()throws Exception
	{
		BasBL basBL = BasBL.getInstance();
		return basBL.getCashUnitList();
	}
	
	/**
	 * Copies what the user entered into _unitList. Index 0 gets the typed-amount text and each
	 * slot gets its toggle text. Unused slots still hold "" from initWidget, so their entries are
	 * empty strings.
	 */
	private void makeUnitList() {
		View view = getView();
		
		//unit_userinput
		_unitList.set(0, cashierout_userinput.getText().toString());

		for(int i=1;i<=CASHITEMCOUNT;i++) {
			String itemBtnID = "cashierout_item"+i;
			int resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
			ToggleButton toggleBtn = (ToggleButton) view.findViewById(resourceID);
			String unitCountValue = toggleBtn.getText().toString();
			_unitList.set(i,unitCountValue);
		}
	}
	
	/**
	 * Routes a number-pad key to the current toggle. Clear writes "0", Enter moves the selection,
	 * and a digit either extends the typed amount or extends or replaces a denomination count. The
	 * total is recomputed after each edit.
	 */
	private void numpadClickProcess(Button numpadBtn) {
		String tag = numpadBtn.getTag().toString();  
		String itemString = "0";
		
		if(_currentSelectedToggleBtn == null)
		{
			return;
		}
		
		if(tag.equalsIgnoreCase("numpadenter"))
		{
			setNextItemBtnSelect();
			return;
		}
				
		if(!tag.equalsIgnoreCase("numpadenter"))
		{
			if(tag.equalsIgnoreCase("numpadclear"))
			{
				itemString = "0";
			}
			else
			{
				if (_currentSelectedToggleBtn == cashierout_userinput) {
					
					String userInputString = cashierout_userinput.getText().toString();
					// Typing stops once the amount text reaches ten characters.
					if(userInputString.length() >= 10) { return; }

					String totalReceiveString = userInputString;
					if(Double.valueOf(userInputString) <= 0)
					{
						totalReceiveString = "0.00";
					}
					// Builds the amount in the currency's smallest unit, as the number pad does:
					// drop the point, append the digit, shift by the currency's fraction digits.
					// Example with two digits: "12.34" plus "5" gives 12345, then 123.45; with none
					// (won): "5250" plus "0" gives 52500. A non-positive current value restarts
					// from "0.00", so "0.00" plus "7" gives 0.07 (7 in won).
					Double value = Double.valueOf((totalReceiveString+numpadBtn.getText().toString()).replace(".", ""));
					
					Double item = value / Math.pow(10, cultureManager.getCurrencyFractionDigits());
					itemString = userInputText(item);
				}else {
					// A count shown as "-" or "0" starts from empty, so the first digit replaces
					// it. For example, "3" followed by 5 gives "35", but right after a new
					// selection it gives "5".
					itemString =  _currentSelectedToggleBtn.getText().toString();
					if(itemString.equalsIgnoreCase("-") || itemString.equalsIgnoreCase("0"))
					{
						itemString = "";
					}
					
					if(selectNewToggleBtn==false)
					{
						itemString = itemString + numpadBtn.getText().toString();
					}
					else
					{
						itemString = numpadBtn.getText().toString();
						selectNewToggleBtn = false;
					}
				}
			}

			setCurrentSelectedToggleBtnText(itemString);	
			
			setCashTotalValue();
		}
	}
	
	/**
	 * Maps a label button to its toggle by swapping the name part of the full resource name. For
	 * example, cashierout_label_btn3 maps to cashierout_item3; getIdentifier accepts the resulting
	 * full name. The toggle is selected and its count raised by one, so "2" becomes "3" and "-"
	 * becomes "1".
	 */
	private void cashierinLableBtnClickProcess(Button labelBtn) {
		String itemBtnId = getResources().getResourceName(labelBtn.getId()).replace("cashierout_label_btn", "cashierout_item");
		
		View view = getView();
		int resourceID = getResources().getIdentifier(itemBtnId, "id", "com.norretix.pos");
		ToggleButton toggleBtn = (ToggleButton) view.findViewById(resourceID);
		
		if(toggleBtn != null)
		{
			setCurrentSelectedToggleBtn(toggleBtn);
			
			String itemString = _currentSelectedToggleBtn.getText().toString();
			
			if(itemString.equalsIgnoreCase("-"))
			{
				itemString = "0";
			}
			
			int count = Integer.parseInt(itemString);
			count = count+1;
			itemString = Integer.toString(count);
			setCurrentSelectedToggleBtnText(itemString);
			
			setCashTotalValue();
		}
	}

	/**
	 * In typed-amount mode the total is the parsed typed text. Otherwise it is the sum over the
	 * used slots of label tag times count, with "-" counted as zero. For example, tags 10 and 5
	 * with counts "3" and "-" give 30. The result is rounded through MonetaryCalculator and
	 * formatted without a symbol.
	 */
	private void setCashTotalValue() {
		View view = getView();
		Double totalValue = (double) 0;
		
		if (_currentSelectedToggleBtn == cashierout_userinput) {
			totalValue = Double.parseDouble(cashierout_userinput.getText().toString());
		}
		else {
			for(int index=1; index <= _itemLabelBtnList.size();index++) {
				String labelBtnID = "cashierout_label_btn" + index;
				int resourceID1 = getResources().getIdentifier(labelBtnID, "id", "com.norretix.pos");
				Button btn = (Button)view.findViewById(resourceID1); 
				Double value = Double.parseDouble(btn.getTag().toString());
				
				String itemBtnID = "cashierout_item"+index;
				int resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
				ToggleButton toggleBtn = (ToggleButton) view.findViewById(resourceID);
				
				Double count = (double) 0;
				if(toggleBtn.getText().toString().equalsIgnoreCase("-"))
				{
					count = (double) 0;
				}
				else
				{
					count = Double.parseDouble(toggleBtn.getText().toString());
				}
				
				totalValue = totalValue + (value*count);
			}
		}
		
		cashierout_cash_total_value.setText(cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(totalValue).getValue()));
	}
	
	private void setCurrentSelectedToggleBtn(ToggleButton toggleBtn) {
		
		// Leaving user-input mode first restores the saved denomination counts (POP) and stores
		// the typed amount. The field is then blanked to zero, so the counts and the typed
		// amount are never shown together.
		if(_currentSelectedToggleBtn != null)
		{
			_currentSelectedToggleBtn.setChecked(false);
			if (_currentSelectedToggleBtn == cashierout_userinput) {
				setLabelUnderLineColor(cashierout_userinput_underline,false);
				/**item set pop and input mode set */
				resetUnitItemList(POP_VALUE);
				// Kept as typed (no grouping), since the field's text is parsed as a number again.
				_tempUserInputValue = cashierout_userinput.getText().toString();
				cashierout_userinput.setText(userInputText(0));
				cashierout_userinput.setTextOn(userInputText(0));
				cashierout_userinput.setTextOff(userInputText(0));
			}
		}
		
		// The POP above always runs before the PUSH below, so the stack never holds more than one
		// set of counts. Reselecting the typed-amount toggle while it is current pops and then
		// pushes again.
		_currentSelectedToggleBtn = toggleBtn;
		_currentSelectedToggleBtn.setChecked(true);
		
		// Entering typed-amount mode saves and zeroes the counts, then puts the last typed amount
		// back into the field.
		if (_currentSelectedToggleBtn == cashierout_userinput) {
			setLabelUnderLineColor(cashierout_userinput_underline,true);
			/**item set 0 and user input mode set */
			resetUnitItemList(PUSH_VALUE);
			cashierout_userinput.setText(_tempUserInputValue);
			cashierout_userinput.setTextOn(_tempUserInputValue);
			cashierout_userinput.setTextOff(_tempUserInputValue);
		}
		
		// Every new selection makes the next digit replace the count rather than append to it.
		selectNewToggleBtn = true;
		setCashTotalValue();
	}
	
	/** The typed amount as its field shows it: the currency's fraction digits, no grouping ("0.00"; "0" in won). */
	private String userInputText(double amount) {
		DecimalFormat formatter = new DecimalFormat("0");
		formatter.setMinimumFractionDigits(cultureManager.getCurrencyFractionDigits());
		return formatter.format(amount);
	}

	/**
	 * Writes the plain, on and off texts together, so the label stays the same when the checked
	 * state flips.
	 */
	private void setCurrentSelectedToggleBtnText(String text) {
		if(_currentSelectedToggleBtn != null)
		{
			_currentSelectedToggleBtn.setText(text);
			_currentSelectedToggleBtn.setTextOff(text);
			_currentSelectedToggleBtn.setTextOn(text);
		}
	}
	
	

	/**
	 * Moves to the next used slot and wraps around with the modulo; with 7 slots, Enter on the 7th
	 * selects the 1st. The typed-amount toggle is not in the list, so Enter does nothing while it
	 * is selected.
	 */
	private void setNextItemBtnSelect() {
		if(_currentSelectedToggleBtn != null)
		{
			for(int i=0;i<_itemToggleBtnList.size();i++) {
				ToggleButton btn = _itemToggleBtnList.get(i);
				if(btn.equals(_currentSelectedToggleBtn)) {
					int nextcount = (i+1)%_itemToggleBtnList.size();
					btn = _itemToggleBtnList.get(nextcount);
					setCurrentSelectedToggleBtn(btn);
					return;
				}
			}
		}
	}
	
	/**
	 * Rebuilds all per-slot state from scratch on every call. It blanks and disables all twelve
	 * slots, fills the used ones from the denomination list, wires the number pad, and binds the
	 * payment lists and cash input for the open session.
	 */
	private void initWidget() {
		try {
			
			_itemLabelBtnList = new ArrayList<Button>();
			_itemToggleBtnList = new ArrayList<ToggleButton>();
			_tempItemToggleBtnListValue = new ArrayList<String>();
			_unitList = new ArrayList<String>();
			// Placeholder for index 0, the typed amount. The loop below adds one entry per slot,
			// giving 13 entries.
			_unitList.add("0.00");
			
			// Drops the previous selection directly, without the mode switch in
			// setCurrentSelectedToggleBtn. The stack list was just replaced with a new empty one
			// anyway.
			if(_currentSelectedToggleBtn != null)
			{
				_currentSelectedToggleBtn.setText(""); 
				_currentSelectedToggleBtn.setChecked(false); 
				_currentSelectedToggleBtn=null;
			}
			
			List<Button> tempLableBtnList = new ArrayList<Button>();
			List<ToggleButton> tempItemToggleBtnList = new ArrayList<ToggleButton>();
			cashierout_settlement_btn.setChecked(false);
			cashierout_endofday_btn.setChecked(false);

			for(int i=1;i<=CASHITEMCOUNT;i++) {
				
				//라벨 버튼
				String labelBtnID = "cashierout_label_btn"+i;
				int resourceID1 = getResources().getIdentifier(labelBtnID, "id", "com.norretix.pos");
				Button btn = (Button) getActivity().findViewById(resourceID1);

				// Slots missing from the layout are skipped. The later get(i) calls expect at
				// least as many slots as denominations in use.
				if(btn != null)
				{	
					btn.setText("");
					btn.setEnabled(false);
					tempLableBtnList.add(btn);
				}
				
				String itemBtnID = "cashierout_item"+i;
				int resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
				ToggleButton toggleBtn = (ToggleButton) getActivity().findViewById(resourceID);
				
				if(toggleBtn != null)
				{
					toggleBtn.setTag("cashieroutitem"); 
					toggleBtn.setText("");
					toggleBtn.setTextOn("");
					toggleBtn.setTextOff("");
					toggleBtn.setEnabled(false);
					tempItemToggleBtnList.add(toggleBtn); 
				}
				
				//UnitCount 를 초기화 한다.
				_unitList.add("0");
			}
			
			
			if(_monetaryUnitList != null && _monetaryUnitList.size() > 0)
			{
				int monetaryUnitSize = 0;
				
				// Uses at most CASHITEMCOUNT denominations; any extra rows are not shown.
				if(_monetaryUnitList.size() < CASHITEMCOUNT)
				{
					monetaryUnitSize = _monetaryUnitList.size();
				}
				else
				{
					monetaryUnitSize = CASHITEMCOUNT;
				}
				
				for(int i=0;i<monetaryUnitSize;i++) {
					// Fills the slots in reverse list order. With 3 denominations, slot 1 gets the
					// last row and slot 3 gets the first. The label's tag holds data1, which
					// setCashTotalValue parses as the unit value.
					BasD data = _monetaryUnitList.get((monetaryUnitSize-i)-1);
					
					Button btn = tempLableBtnList.get(i); 
					btn.setTag(data.getData1());
					btn.setText(data.getName());
					btn.setEnabled(true);
					btn.setOnClickListener(this);
					_itemLabelBtnList.add(btn); //for total value calculate
					
					ToggleButton toggleBtn = tempItemToggleBtnList.get(i);
					toggleBtn.setText("0");
					toggleBtn.setTextOn("0");
					toggleBtn.setTextOff("0");
					toggleBtn.setEnabled(true);
					toggleBtn.setOnClickListener(this);
					_itemToggleBtnList.add(toggleBtn); //for selected
					//사용한 ToggleButton 에 대한 OnClickListener를 등록한다.
				}
			}
			
			// Digit keys 0 to 9 are all tagged "numpad", and their button text is the digit that
			// gets appended.
			for(int i=0;i<10;i++) {
				String numpadBtn = "cashierout_numpad_"+i+"_btn";
				int resourceID = getResources().getIdentifier(numpadBtn, "id", "com.norretix.pos");
				Button btn = (Button) getActivity().findViewById(resourceID);
				btn.setTag("numpad");
				btn.setOnClickListener(this);
			}
			
			Button buttonClear = (Button)getActivity().findViewById(R.id.cashierout_numpad_clear_btn);
			buttonClear.setTag("numpadclear");
			buttonClear.setOnClickListener(this);
			
			Button buttonDel = (Button)getActivity().findViewById(R.id.cashierout_numpad_enter_btn);
			buttonDel.setTag("numpadenter");
			buttonDel.setOnClickListener(this);
			
			List<SaleAC> cardSaleACList = new ArrayList<SaleAC>();
			List<SaleAC> checkSaleACList = new ArrayList<SaleAC>();
			List<SaleAC> houseaccountSaleACList = new ArrayList<SaleAC>();
			CashierBank _cashierBank = null;
			
			// A session is looked up only when an employee code is set and the POS code is
			// non-empty. Without a session, the lists, cash input and employee label are left
			// unbound and no slot is selected, so the number pad stays inert.
			if(Configs.getEmpCode() != null && !Configs.getPosCode().isEmpty())
			{
				_cashierBank = _cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
			}
			if(_cashierBank != null)
			{
				Date openDate = _cashierBank.getOpenDate();
				Date closeDate = new Date();
				
				// Collects this employee's payments from the session's open time until now.
				List<SaleAC> saleACList = _saleBL.getEmpSaleACListBetweenDate(openDate, closeDate, Configs.getEmpCode());
				for(SaleAC saleAC:saleACList) {
					// PY101 rows go to the card list, PY102 to the check list and PY104 to the
					// house-account list; all other sections are ignored.
					if(saleAC.getPaymentSection().equals("PY101")) {
						cardSaleACList.add(saleAC);
					}else if(saleAC.getPaymentSection().equals("PY102")) {
						checkSaleACList.add(saleAC);
					}else if(saleAC.getPaymentSection().equals("PY104")) {
						houseaccountSaleACList.add(saleAC);
					}
				}
				
				//card list에 데이터 적재
				cardListAdapter = new CashierOutCreditCardListAdapter(getActivity(), cardSaleACList);
				cashierout_cardlist_title.setText(LanguageUtil.getInstance().get(1460) + "("+cardSaleACList.size()+")");
				cashierout_card_total_value.setText(getTotalValue(cardSaleACList));
				
				_checkListAdapter = new CashierOutCheckListAdapter(getActivity(), checkSaleACList);
				cashierout_checklist_title.setText(LanguageUtil.getInstance().get(1586) + "("+checkSaleACList.size()+")");
				cashierout_check_total_value.setText(getTotalValue(checkSaleACList));

				_houseaccountListAdapter = new CashierOutHouseAccountListAdapter(getActivity(), houseaccountSaleACList);
				cashierout_houseaccountlist_title.setText(LanguageUtil.getInstance().get(1644) + "("+houseaccountSaleACList.size()+")");
				cashierout_houseaccount_total_value.setText(getTotalValue(houseaccountSaleACList));
				
				cashierout_cardlist.setAdapter(cardListAdapter);
				cashierout_checklist.setAdapter(_checkListAdapter);
				cashierout_houseaccountlist.setAdapter(_houseaccountListAdapter);
				
				/**************************cash************************/
				cashierout_cash_total_value.setText(cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator((double) 0).getValue()));
				
				_tempUserInputValue = userInputText(0);
				cashierout_userinput.setText(_tempUserInputValue);
				setLabelUnderLineColor(cashierout_userinput_underline,false);
				cashierout_userinput.setEnabled(true);
				cashierout_userinput.setOnClickListener(this);
				
				//앞서 저장된 ToggleButton 에 대하여 1번 ToggleButton을 선택 상태로 만들어 준다.
				String itemBtnID = "cashierout_item1";
				int resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
				ToggleButton toggleBtn = (ToggleButton) getActivity().findViewById(resourceID);
				if(toggleBtn != null) {
					setCurrentSelectedToggleBtn(toggleBtn);
				}
				
				// Joins up to three name parts with single spaces and skips empty parts. For
				// example, parts "A", "" and "C" give "A C".
				String empName="";
				if (_cashierBank.getEmp() != null) {
					if (!StringUtils.isEmpty(_cashierBank.getEmp().getName0()))
						empName += _cashierBank.getEmp().getName0();
					if (!StringUtils.isEmpty(_cashierBank.getEmp().getName1())) {
						if (!empName.equals(""))
							empName+=" ";
						empName += _cashierBank.getEmp().getName1();
					}
					if (!StringUtils.isEmpty(_cashierBank.getEmp().getName2())) {
						if (!empName.equals(""))
							empName+=" ";
						empName += _cashierBank.getEmp().getName2();
					}
				}
				((TextView)cashierout_action_label).setText(empName);
				
			}
			
		}catch(Exception ex)
		{
			LogHelper.exception(ex);
		}
	}
	
	
	private void setLabelUnderLineColor(View view, boolean isChecked) {
		if(isChecked) {
			view.setBackgroundResource(R.drawable.popup_textview_underline_selected);    			
		}else {
			view.setBackgroundResource(R.drawable.popup_textview_underline_normal);
		}
	}
	
	/**
	 * Sums payment amounts, subtracting those whose app type is "2". For example, 50 plus a
	 * type-"2" row of 30 gives 20. Each step is rounded through MonetaryCalculator and the result
	 * is formatted without a symbol.
	 */
	private String getTotalValue(List<SaleAC> saleACList) {
		
		Double totalValue = (double) 0;
		
		for(SaleAC entity:saleACList)
		{
			double payAmt=0;
			
			if(NumberConvertUtil.convertNullValue(entity.getAppType()).equals("2"))
			{
				payAmt = entity.getPayamt() * -1.0;
			}
			else
			{
				payAmt = entity.getPayamt();
			}
			
			totalValue = new MonetaryCalculator(totalValue).add(payAmt).getValue();
		}
		
		return cultureManager.currencyFormatWithoutSymbol(totalValue);
	}
	
	/** 화폐 단위 버튼의 값을 Push 하거나 Pop 한다.*/
	private void resetUnitItemList(int type) {
		
		// PUSH appends each used slot's text and sets it to "0". POP reads the values back by
		// position and then clears the list, so each POP pairs with exactly one earlier PUSH over
		// the same slots.
		View view = getView();
		
		if(type == PUSH_VALUE)
		{
			if(_monetaryUnitList != null && _monetaryUnitList.size() > 0)
			{
				int monetaryUnitSize = 0;
				
				if(_monetaryUnitList.size() < CASHITEMCOUNT)
				{
					monetaryUnitSize = _monetaryUnitList.size();
				}
				else
				{
					monetaryUnitSize = CASHITEMCOUNT;
				}
				
				for(int i=1;i<=monetaryUnitSize;i++)
				{
					String itemBtnID = "cashierout_item"+i;
					int resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
					ToggleButton toggleBtn = (ToggleButton) view.findViewById(resourceID);
					
					if(toggleBtn != null)
					{
						//현재값을 저장하고 버튼의 값을 0으로 초기화 한다.
						String value = toggleBtn.getText().toString();
						_tempItemToggleBtnListValue.add(value);
						toggleBtn.setText("0");
						toggleBtn.setTextOn("0");
						toggleBtn.setTextOff("0");
					}
				}
			}
		}
		else if(type == POP_VALUE)
		{
			if(_monetaryUnitList != null && _monetaryUnitList.size() > 0)
			{
				int monetaryUnitSize = 0;
				
				if(_monetaryUnitList.size() < CASHITEMCOUNT)
				{
					monetaryUnitSize = _monetaryUnitList.size();
				}
				else
				{
					monetaryUnitSize = CASHITEMCOUNT;
				}
				
				for(int i=1;i<=monetaryUnitSize;i++)
				{
					String itemBtnID = "cashierout_item"+i;
					int resourceID = getResources().getIdentifier(itemBtnID, "id", "com.norretix.pos");
					ToggleButton toggleBtn = (ToggleButton) view.findViewById(resourceID);

					if(toggleBtn != null)
					{
						//이전값으로 복원한다.
						String value = _tempItemToggleBtnListValue.get(i-1);
						toggleBtn.setText(value);
						toggleBtn.setTextOn(value);
						toggleBtn.setTextOff(value);
					}
				}
			}
			
			_tempItemToggleBtnListValue.clear();
		}
	}
	
	private void initLang() {
		// Binds each label to its language key in a single call.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(open_cash_drawer_title, 1348),
				new LangItem(cashierout_cashlist_title, 1584),
				new LangItem(cashierout_cash_qty, 1344),
				new LangItem(cashierout_settlement_btn, 1063),
				new LangItem(cashierout_endofday_btn, 5319),
				new LangItem(cashierout_ok_btn, 5110),
				new LangItem(cashierout_cash_total, 1585),
				new LangItem(cashierout_check_total, 1585),
	            new LangItem(cash_account_title_text, 7196),
	            new LangItem(cash_title_text, 1584),
	            new LangItem(cash_receipt_title_text, 7079),
	            new LangItem(cash_ready_title_text, 30395),
	            new LangItem(cash_in_title_text, 1510),
	            new LangItem(cash_out_title_text, 1511),
	            new LangItem(cash_other_title_text, 5199));
				
	}

	/**
	 * Shows the report popup that finishes the cash-out. When it completes, its callback returns
	 * to the dashboard. The settlement and end-of-day flags come from the fields set in
	 * doCashierOut.
	 */
	private void showCashierOutReportPopupFragmentKR(
			String cashdrawSection, 
			String inputType, 
			Double totalUnitamt, 
			String rema, 
			String accountCode, 
			String posCode) {
		try {
			CashierOutReportPopupFragment.DoCallback callback = new CashierOutReportPopupFragment.DoCallback() {
				
				@Override
				public void callback() {
					FragmentHelper.getInstance().showDashboardFragment(true);
				}
			};
			
			CashierOutReportPopupFragment dlg = CashierOutReportPopupFragment.getInstance(_defaultActivity);
			dlg.setCallback(callback);
			
			dlg.setCashierOutParam(
					cashdrawSection,			//Cashdraw 구분코드
					_unitList,			//화폐단위 수량을 포함한 List
					inputType,
					totalUnitamt,
					rema,
					accountCode,
					posCode,					//포스코드
					isSettlement,				//시재등록
					isEndOfDay);				//일마감
			
			dlg.show(getFragmentManager(), "CASHIER_OUT_REPORT1");
			 
		}catch(Exception ex) {
			LogHelper.exception(ex);
		}
	}
	
	/** Cash settlement 정보 가져오기 */
	public void bindCashSettlement(){
		try{
			CashierBank cashierBank = _cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
			
			Date openDate = cashierBank.getOpenDate();
			Date closeDate = new Date();
			
			// The query parameters take both dates as yyyyMMddHHmmss strings.
			String openDateStr = DateFormatUtils.format(openDate, "yyyyMMddHHmmss");
			String closeDateStr = DateFormatUtils.format(closeDate, "yyyyMMddHHmmss");

			Log.d(TAG,"DB PARAMS============================================================");
			Log.d(TAG,"STARTDATE:" + openDateStr);
			Log.d(TAG,"ENDDATE:" + closeDateStr);
			Log.d(TAG,"CASHDRAWER_SECTION:" + cashierBank.getCashdrawSection());
			Log.d(TAG,"CASHIER_POS_CODE:" + Configs.getPosCode());
			Log.d(TAG,"============================================================");
			
			Map<String, Object> reqMap = new HashMap<String, Object>();
			reqMap.put("STARTDATE", openDateStr);
			reqMap.put("ENDDATE", closeDateStr);
			reqMap.put("CASHDRAWER_SECTION", cashierBank.getCashdrawSection());
			reqMap.put("CASHIER_POS_CODE", Configs.getPosCode());
			
			Abatis aBatis = ((DefaultActivity)getActivity()).aBatis;
			CashSetElement cashSettlement = new CashSetElement();

			List<Map<String, Object>> cashierInDataList = aBatis.executeForMapList("getCashierInData", reqMap);
			Map<String, Object> cashHouseAccountMap = aBatis.executeForMap("getHouseAccountData", reqMap);
			Map<String, Object> cashInOutMap = aBatis.executeForMap("getCashInOutData", reqMap);
			Map<String, Object> cashVoidMap = aBatis.executeForMap("getCashVoidData", reqMap);
			
			CommonUtil2.printMap(cashInOutMap);
			
			if(cashierInDataList != null && cashierInDataList.size() == 1){
				Map<String, Object> map = cashierInDataList.get(0);

				cashSettlement.setCashierIn(NumberUtils.toDouble((String)map.get("OPEN_CASH_TAMT"), 0.0));
			}
			
			List<Map<String, Object>> salesDataByTypeList = aBatis.executeForMapList("getSalesDataByType", reqMap);

			double cashSales = 0.0;
			double cashReceipt = 0.0;
			// PY100 rows with app type "1" or "2" add to cashReceipt, and PY100 rows with app type
			// "3" add to cashSales. Amounts that will not parse count as 0.0.
			for (Map<String, Object> map : salesDataByTypeList) {
				String paymentSection = MapUtils.getString(map, "PAYMENT_SECTION", "");
				String appType= MapUtils.getString(map, "APP_TYPE","");
				String amt= MapUtils.getString(map, "AMT","0");
				
				if (paymentSection.equals("PY100") && (appType.equals("1")||appType.equals("2")))
					cashReceipt +=NumberUtils.toDouble(amt);
				if (paymentSection.equals("PY100") && appType.equals("3"))
					cashSales +=NumberUtils.toDouble(amt);
				
			}
			
			cashSettlement.setCashhouseaccount(NumberUtils.toDouble(MapUtils.getString(cashHouseAccountMap,"PAYAMT","0"), 0.0));
			cashSettlement.setPayin(NumberUtils.toDouble(MapUtils.getString(cashInOutMap,"CASHIN","0"), 0.0));
			cashSettlement.setPayout(NumberUtils.toDouble(MapUtils.getString(cashInOutMap,"CASHOUT","0"), 0.0));
			cashSettlement.setVoidcash(NumberUtils.toDouble(MapUtils.getString(cashVoidMap,"AMT","0"), 0.0));
			// The stored cash-sales value adds the absolute void amount, while the panel below
			// shows the raw cashSales.
			cashSettlement.setCashsales(Math.abs(cashSettlement.getVoidcash()) + cashSales);
			
			// The total adds sales, receipt, opening cash, pay-in and pay-out; void and
			// house-account amounts are left out. For example, 100, 20, 50, 10 and 0 give 180.
			double cashTotal = (cashSales + cashReceipt + cashSettlement.getCashierIn() + cashSettlement.getPayin() + cashSettlement.getPayout());
			
			cash_text.setText(cultureManager.currencyFormatWithoutSymbol(cashSales)); 
			cash_receipt_text.setText(cultureManager.currencyFormatWithoutSymbol(cashReceipt));
			cash_ready_text.setText(cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashierIn()));
			cash_in_text.setText(cultureManager.currencyFormatWithoutSymbol(cashSettlement.getPayin()));
			cash_out_text.setText(cultureManager.currencyFormatWithoutSymbol(cashSettlement.getPayout()));   
			// The "other" line always shows zero.
			cash_other_text.setText(cultureManager.currencyFormatWithoutSymbol(0.0)); 
			cash_total_text.setText(cultureManager.currencyFormatWithoutSymbol(cashTotal));
			
		}catch(Exception ex) {
			LogHelper.exception(ex);
		}
	}
	
	public static CashierOutBaseFragment getInstance() {
		// Double-checked locking: the second null test inside the lock stops two threads that both
		// passed the first test from each building an instance.
		if (instance == null) {
			synchronized(CashierOutBaseFragment.class) {
				if(instance == null) {
					Log.d(TAG, "create new instance");
					
					instance = CashierOutBaseFragment_.builder().build();
				}
			}
		}
		return instance;
	}
}
