/*
 * Runs a dialog that records a cash-drawer entry against an account and then opens the drawer. The
 * account groups of the current pay mode fill eight paged group buttons. Clicking a group fills
 * seventeen paged account buttons, and clicking an account sets selectedAccountCode. The numpad
 * edits the amount, which is kept only as the formatted text of txtAmount. OK writes the log and
 * opens the drawer, but only once an account is selected. One shared instance comes from
 * getInstance, and init must run before paging or dismissing, because the button arrays are
 * assigned only in setAccountGroupInfo.
 */
package com.norretix.pos.pay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.CashierBL;
import com.norretix.pos.business.PayBL;
import com.norretix.pos.dao.Account;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumberConvertUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EFragment(R.layout.fragment_pay)
public class PayDlgFragment extends CommonDialogFragment{

    /**
     * Shared instance handed out by both getInstance methods; volatile so the double-checked
     * creation there publishes a fully built object.
     */
    private static volatile PayDlgFragment singleton;
	private static final String TAG = "PayDlgFragment";

	@ViewById(R.id.payDlgTitle)   TextView payDlgTitle;
	@ViewById(R.id.txtAccountName)     TextView txtAccountName;
	@ViewById(R.id.paydlg_numpad_1_btn)Button paydlg_numpad_1_btn;
	@ViewById(R.id.paydlg_numpad_2_btn)Button paydlg_numpad_2_btn;
	@ViewById(R.id.paydlg_numpad_3_btn)Button paydlg_numpad_3_btn;
	@ViewById(R.id.paydlg_numpad_4_btn)Button paydlg_numpad_4_btn;
	@ViewById(R.id.paydlg_numpad_5_btn)Button paydlg_numpad_5_btn;
	@ViewById(R.id.paydlg_numpad_6_btn)Button paydlg_numpad_6_btn;
	@ViewById(R.id.paydlg_numpad_7_btn)Button paydlg_numpad_7_btn;
	@ViewById(R.id.paydlg_numpad_8_btn)Button paydlg_numpad_8_btn;
	@ViewById(R.id.paydlg_numpad_9_btn)Button paydlg_numpad_9_btn;
	@ViewById(R.id.paydlg_numpad_0_btn)Button paydlg_numpad_0_btn;
	@ViewById(R.id.txtMemo)       EditText txtMemo;
	@ViewById(R.id.tvMemoTxt)     TextView tvMemoTxt;
	@ViewById(R.id.paydlg_numpad_00_btn)	  Button paydlg_numpad_00_btn;
	@ViewById(R.id.paydlg_numpad_clear_btn)   Button paydlg_numpad_clear_btn;
	@ViewById(R.id.paydlg_numpad_ok_btn)   	  Button paydlg_numpad_ok_btn;
	@ViewById(R.id.paydlgDelBtn) 			  Button paydlgDelBtn;
	@ViewById(R.id.payDlgTitleFrm) 			 LinearLayout payDlgTitleFrm;
	@ViewById(R.id.txtAccountNameTitle) 	 TextView txtAccountNameTitle;
	@ViewById(R.id.txtAmount) 	 			 TextView txtAmount;
	@ViewById(R.id.tvAmountTxt) 	 	 	 TextView tvAmountTxt;
	
	/**
	 * "1" picks title text 1510 and "2" makes addCashdrawLog store a negative amount; any other
	 * value gets title 1511 and a positive amount.
	 */
	@FragmentArg
	String payMode;
	/**
	 * Only written to the log in init and getInstance.
	 */
	@FragmentArg
	String empCode;

	DefaultApp defaultApp;
	CommonUtil commonutil;
	
	@ViewById(R.id.payitemGrpLayout)	LinearLayout payitemGrpLayout;
	@ViewById(R.id.payitemGrpMvLeft)        Button payitemGrpMvLeft;
	@ViewById(R.id.payitemGrpMvLeftBg)      LinearLayout menuGrpMvLeftBg;
	
	@ViewById(R.id.payitemGrp_01)        AccountGrpView payitemGrp_01;
	@ViewById(R.id.payitemGrp_02)        AccountGrpView payitemGrp_02;
	@ViewById(R.id.payitemGrp_03)        AccountGrpView payitemGrp_03;
	@ViewById(R.id.payitemGrp_04)        AccountGrpView payitemGrp_04;
	@ViewById(R.id.payitemGrp_05)        AccountGrpView payitemGrp_05;
	@ViewById(R.id.payitemGrp_06)        AccountGrpView payitemGrp_06;
	@ViewById(R.id.payitemGrp_07)        AccountGrpView payitemGrp_07;
	@ViewById(R.id.payitemGrp_08)        AccountGrpView payitemGrp_08;
	
	
	@ViewById(R.id.payitemGrpMvRight)       Button payitemGrpMvRight;
	@ViewById(R.id.payitemGrpMvRightBg)     LinearLayout menuGrpMvRightBg;
	
	@ViewById(R.id.payitemMvLeftBg)        LinearLayout payitemMvLeftBg;
	@ViewById(R.id.payitemMvLeft)          Button payitemMvLeft;

	@ViewById(R.id.payitem_01)          AccountView payitem_01;
	@ViewById(R.id.payitem_02)          AccountView payitem_02;
	@ViewById(R.id.payitem_03)          AccountView payitem_03;
	@ViewById(R.id.payitem_04)          AccountView payitem_04;
	@ViewById(R.id.payitem_05)          AccountView payitem_05;
	@ViewById(R.id.payitem_06)          AccountView payitem_06;
	@ViewById(R.id.payitem_07)          AccountView payitem_07;
	@ViewById(R.id.payitem_08)          AccountView payitem_08;
	@ViewById(R.id.payitem_09)          AccountView payitem_09;
	@ViewById(R.id.payitem_10)          AccountView payitem_10;
	@ViewById(R.id.payitem_11)          AccountView payitem_11;
	@ViewById(R.id.payitem_12)          AccountView payitem_12;
	@ViewById(R.id.payitem_13)          AccountView payitem_13;
	@ViewById(R.id.payitem_14)          AccountView payitem_14;
	@ViewById(R.id.payitem_15)          AccountView payitem_15;
	@ViewById(R.id.payitem_16)          AccountView payitem_16;
	@ViewById(R.id.payitem_17)          AccountView payitem_17;

	@ViewById(R.id.payitemMvRight)     Button payitemMvRight;
	@ViewById(R.id.payitemMvRightBg)   LinearLayout payitemMvRightBg;
	/**
	 * Array order maps list index i to button i; both arrays are rebuilt on every
	 * setAccountGroupInfo call.
	 */
	private AccountGrpView[] accountGrpBtns;
	private AccountView[] accountBtns;


	private List<Account> accountSubGroupList = null;
	private List<Account> accountList = null;

	private PayBL payBL;
	private CashierBL _cashierBL;
	private DeviceController _deviceCtrl;

	/**
	 * Group button currently checked; compared by group id so a repeated click keeps it checked
	 * without reloading accounts.
	 */
	private AccountGrpView lastSelGrpView = null;
	/**
	 * Code of the group whose accounts are shown; stays "" until a group is clicked, and account
	 * paging queries with it.
	 */
	private String currnAccountGrpCode = "";
	/**
	 * Null means no account chosen, and OK then does nothing; onDismiss clears it, but paging does
	 * not.
	 */
	private String selectedAccountCode = null;
	/**
	 * One-based page numbers; the left handlers never go below 1.
	 */
	private int currAccountGrpPage = 1;
	private int currAccountPage = 1;
	
	
	public PayDlgFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Runs before the view exists, since a window feature must be requested before content is
		// set.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		ActivityUtil.getInstance().printActivityName(TAG);
        // Returns null so the generated subclass inflates the layout given in @EFragment.
        return null;
    }
	
	
	@Override
	public void onResume() {
		super.onResume();


		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((DefaultActivity) getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		Window window = getDialog().getWindow();
		// Sizes the dialog to 90% of the screen each time it resumes; a 1920x1080 display gives
		// 1728x972.
		window.setLayout((int)(width * 0.9), (int)(height * 0.9));
		window.setGravity(Gravity.CENTER);
		// The memo is cleared on every resume, while the amount text is left as it was.
		if(null != txtMemo) this.txtMemo.setText("");
		setTheme();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		
		// Clears the selection on close because the single shared instance is shown again; the
		// selected account code is cleared, the group and page fields are left as they are.
		selectedAccountCode = null;
		resetAllAcountGrpBtnStatus();
		resetAllAcountBtnStatus();
	}
	
	public void init() {
		Log.d(TAG, "init payMode = " + payMode + " empCode = " + empCode);

		
		LanguageUtil.getInstance().initViewLang(
				new LangItem(txtAccountName, -1),
				new LangItem(tvMemoTxt, 1146),
				new LangItem(txtAccountNameTitle, -1),
				new LangItem(txtAmount, -1),
				new LangItem(tvAmountTxt, -1, "금액")
				);

		payBL = PayBL.getInstance();
		_cashierBL = CashierBL.getInstance();
		_deviceCtrl = DeviceController.getInstance();
		this.lastSelGrpView = null;
		
		// Only "1" selects text 1510; every other pay mode shows 1511.
		String tv = "1".equals(payMode)?LanguageUtil.getInstance().get(1510):LanguageUtil.getInstance().get(1511); 
		payDlgTitle.setText(tv);
		txtAccountNameTitle.setText(tv);
		// Starts the amount at a formatted zero, which cashboardBtnOnClick later parses back.
		txtAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(0.0));
		try {
			// The argument is not read; the group page comes from currAccountGrpPage, which keeps
			// its last value between shows.
			setAccountGroupInfo(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Click({R.id.paydlg_numpad_0_btn, R.id.paydlg_numpad_1_btn, R.id.paydlg_numpad_2_btn, R.id.paydlg_numpad_3_btn,
			R.id.paydlg_numpad_4_btn, R.id.paydlg_numpad_5_btn, R.id.paydlg_numpad_6_btn, R.id.paydlg_numpad_7_btn,
			R.id.paydlg_numpad_8_btn, R.id.paydlg_numpad_9_btn, R.id.paydlg_numpad_00_btn,
			R.id.paydlg_numpad_clear_btn, R.id.paydlg_numpad_ok_btn, R.id.paydlgDelBtn
	})
	public void cashboardBtnOnClick(View obj) {
		// Each bound button's tag selects the action: numpad, ok, clear, close or del, compared
		// ignoring case.
		Button v = (Button)obj;
		String tagVal = (String)v.getTag();
		String btnVal = v.getText().toString();
		// Reads the amount back from the display, so the shown text is the only store of the
		// value.
		String amount = currentyFormatToNormalString(txtAmount.getText().toString());
		double dAmount = Double.parseDouble(amount); 
		if(tagVal.equalsIgnoreCase("numpad")) {
			// Once the stripped text reaches 14 characters, further digits are ignored.
			if(amount.length() >= 14){
				return;
			}
			// Appends the key text, so "12" then 5 gives 125 and "12" then 00 gives 1200.
			amount += btnVal;
			dAmount = btnVal.equals("00")?Double.parseDouble(amount):Double.parseDouble(amount);
		} else if(tagVal.equalsIgnoreCase("ok")) {
			// Without a selected account the press does nothing and the dialog stays open.
			if(selectedAccountCode != null) {
				// The log is written before the drawer opens; a failure in either is printed and
				// the dialog still closes.
				this.addCashdrawLog();
				try{
					Map<String, Object> accounts = new HashMap<String, Object>();
					String memo = txtMemo.getText().toString().trim();
					
					
					//현금서랍 로그 저장 후 돈통오픈
					_deviceCtrl.getXmlPrintService().openCashDrawer();
				}catch(Exception e){
					e.printStackTrace();
				}
				((DefaultActivity)getActivity()).hideSoftKeyboard(txtMemo);;
				dismiss();
			} 
			// Returns early so the amount text is not reformatted after dismissal.
			return;
		}	else if(tagVal.equalsIgnoreCase("clear")) {
			dAmount = 0.0;
		}	else if(tagVal.equalsIgnoreCase("close")) {
			// Falls through to reformat the unchanged amount after dismissing.
			dismiss();
		} 	else if(tagVal.equalsIgnoreCase("del")) {
			dAmount = Double.parseDouble(amount);
			// Backspace divides by ten and drops the fraction; for example 1234 becomes 123.
			dAmount = Math.floor(dAmount / 10);
		}
		// Every path except ok ends here and reformats the value; an unknown tag just redisplays
		// the same amount.
		txtAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(dAmount));
	}
	@Click(R.id.paydlg_close_btn)
	public void onClickExitBtn(){
		dismiss();
	}

	
	/**
	 * Drops the first character and every comma, so a one-character prefix followed by 1,234
	 * yields "1234".
	 */
	private String currentyFormatToNormalString(String formatMoney) {
		formatMoney = formatMoney.substring(1);
		formatMoney = formatMoney.replace(",", "");
		return formatMoney;
	}
	private void addCashdrawLog() {
		try {
			String pay_division = this.payMode;
			String memo = txtMemo.getText().toString().trim();
			// Any parse failure is caught below, so no log entry is written for that press.
			double amount = Double.parseDouble(currentyFormatToNormalString(txtAmount.getText().toString()));                //돈액
			// A withdrawal of 5000 is therefore passed on as -5000.
			if("2".equals(this.payMode)) amount *= -1; //입금 출금 모두 +로 하고 IN/OUT 구분 목적으로 출금은 -값을 부여
			String drawSection = Configs.getCashDrawSection();
			String posCode = Configs.getPosCode();
			// The last argument is always null here.
			this._cashierBL.addCashdrawLog(pay_division, amount, memo, selectedAccountCode, drawSection, posCode, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the button arrays from the bound views, then fills groups for currAccountGrpPage;
	 * the account buttons and the current group code are left unchanged.
	 */
	private void setAccountGroupInfo(int page) throws Exception {
		this.accountGrpBtns = new AccountGrpView[]{payitemGrp_01, payitemGrp_02, payitemGrp_03, payitemGrp_04, payitemGrp_05, payitemGrp_06, payitemGrp_07, payitemGrp_08};
		this.accountBtns = new AccountView[]{payitem_01,payitem_02,payitem_03,payitem_04,payitem_05,payitem_06,payitem_07,payitem_08,payitem_09,payitem_10,payitem_11,payitem_12,payitem_13,payitem_14,payitem_15,payitem_16,payitem_17};
		
		resetAllAcountGrpBtnStatus();
		this.lastSelGrpView = null;
		this.accountSubGroupList = payBL.getAccountSubGroupList(payMode, this.currAccountGrpPage);
		
		for (int i = 0; i < this.accountGrpBtns.length; i++) {
			// Buttons past the end of the list are disabled but keep the blank text from the
			// reset.
			if(this.accountSubGroupList.size() <= i){
				this.accountGrpBtns[i].setEnabled(false);
			}	else {
				final Account a = accountSubGroupList.get(i);
				String btnTxt = LanguageUtil.getInstance().get(NumberConvertUtil.convertStringToInt(a.getLangCode()));;
				// A group with no language text keeps the reset state (blank, no group), so a
				// click on it only unchecks it.
				if(btnTxt != null){
					final AccountGrpView accountView = accountGrpBtns[i];
					new LangItem(accountView, -1);
					accountView.setTextOn(btnTxt);
					accountView.setTextOff(btnTxt);
					accountView.setAccountGrp(a);
					accountView.setChecked(false);
					accountView.setEnabled(true);
					accountView.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							try {
								AccountGrpView view = (AccountGrpView)v;
								if(view.getAccountGrp() == null) {
									view.setChecked(false);
									return;
								} 
								
								if(lastSelGrpView != null) {
									// Clicking the already selected group re-checks it, because a
									// toggle button flips its own state on click.
									if(view.getAccountGrp().get_id() == lastSelGrpView.getAccountGrp().get_id()){
										lastSelGrpView.setChecked(true);
										return;
									} else {
										lastSelGrpView.setChecked(false);
									}									
								}
								lastSelGrpView = (AccountGrpView)view;
								// Uses the captured group, so each listener is bound to the group
								// of the page it was built for.
								currnAccountGrpCode = a.getAccountCode();
								// A new group always starts at its first account page.
								currAccountPage = 1;
								setAccountInfo(currnAccountGrpCode, currAccountPage);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
					});
				}
			}
		}
	

	}

	
	/**
	 * Loads one page of accounts for the given group code and binds them to the account buttons in
	 * order.
	 */
	private void setAccountInfo(String accountCode, int page) throws Exception {
		this.resetAllAcountBtnStatus();
		this.accountList = payBL.getAccountListsWithSubGroup(payMode, accountCode, page);
		
		for (int i = 0; i < this.accountBtns.length; i++) {
			// Unused buttons are disabled; the reset left their text empty and their account null.
			if(accountList.size() <= i) {
				accountBtns[i].setEnabled(false);
				continue;
			}
			
			Account a = accountList.get(i);
			String accountName = LanguageUtil.getInstance().get(NumberConvertUtil.convertStringToInt(a.getLangCode()));
			// Overwrites the account's name with the translated text, which the click listener
			// tests before showing it.
			a.setName(accountName);

			AccountView accountView = this.accountBtns[i];
			new LangItem(accountView, -1);
			accountView.setText(accountName);
			accountView.setAccount(a);
			accountView.setEnabled(true);
			accountView.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					AccountView view = (AccountView)v;
					String en_Name = view.getAccount().getName();
					// The selection is kept even if the name is empty; only the displayed account
					// name is skipped in that case.
					selectedAccountCode = view.getAccount().getAccountCode();
					Log.d(TAG, "accountView click "+en_Name+" accountCode = "+selectedAccountCode);
					if(en_Name != null && en_Name.length() > 0) txtAccountName.setText(view.getText().toString());
				}
			});
		}
		
	}
	
	/**
	 * Blanks all group buttons and unchecks them; needs the arrays built by setAccountGroupInfo.
	 */
	private void resetAllAcountGrpBtnStatus() {
		AccountGrpView[] btns = this.accountGrpBtns;
		for (int i = 0; i < btns.length; i++) {
			btns[i].setTextOn("");
			btns[i].setTextOff("");
			btns[i].setAccountGrp(null);
			btns[i].setChecked(false);
		}
	}

	/**
	 * Clears text and account on every account button but leaves each button's enabled state as it
	 * was.
	 */
	private void resetAllAcountBtnStatus() {
		AccountView[] btns = this.accountBtns;
		for (int i = 0; i < btns.length; i++) {
			btns[i].setText("");
			btns[i].setAccount(null);
		}
	}
	
	@Click(R.id.payitemGrpMvLeft)
	public void onClickItemGrpMvLeft(){
		try {
			int prevPage = this.currAccountGrpPage;
			// Moves back only while the page is above 1; on page 1 nothing happens.
			if(prevPage-1 > 0) {
				--prevPage;
				this.currAccountGrpPage = prevPage;
				Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
				Log.d(TAG, "prevPage :: "+prevPage);
				Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
				setAccountGroupInfo(prevPage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Click(R.id.payitemGrpMvRight)
	public void onClickItemGrpMvRight(){
		try {
			// Queries the next page first and advances only if it has groups, so the page number
			// never passes the last filled page.
			List<Account> grpItems = payBL.getAccountSubGroupList(payMode, this.currAccountGrpPage+1);
			if(grpItems.size() > 0){
				int nextPage = this.currAccountGrpPage+1;
				this.currAccountGrpPage = nextPage;
				Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
				Log.d(TAG, "prevPage :: "+nextPage);
				Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
				setAccountGroupInfo(nextPage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Click(R.id.payitemMvLeft)
	public void onClickItemMvLeft(){
		try {
			int prevPage = this.currAccountPage;
			if(prevPage-1 > 0) {
				--prevPage;
				this.currAccountPage = prevPage;
				Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
				Log.d(TAG, "prevPage :: "+prevPage);
				Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
				setAccountInfo(currnAccountGrpCode, prevPage);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Click(R.id.payitemMvRight)
	public void onClickItemMvRight(){
		try {
			// Same probe for accounts, using the current group code; a null or empty result leaves
			// the page unchanged.
			List<Account> accountItems = payBL.getAccountListsWithSubGroup(payMode, this.currnAccountGrpCode, this.currAccountPage+1);
			if(accountItems != null){
				if(accountItems.size() > 0){
					int nextPage = this.currAccountPage+1;
					this.currAccountPage = nextPage;
					Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
					Log.d(TAG, "prevPage :: "+nextPage);
					Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::"+"");
					setAccountInfo(this.currnAccountGrpCode, nextPage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lazily builds the shared instance with pay mode "1" and no employee code; an existing
	 * instance is returned unchanged.
	 */
	public static PayDlgFragment getInstance() {
		if(singleton == null) {
			synchronized (PayDlgFragment.class) {
				if (singleton == null) {
					Log.d(TAG, "create new instance");
					singleton = PayDlgFragment_.builder().payMode("1").build();
					singleton.setStyle(STYLE_NO_TITLE, 0);
				}
			}
		}

		return singleton;
	}
	
	/**
	 * Builds the instance on first use; afterwards the new values replace the argument bundle, and
	 * the generated code copies arguments into the fields only when it injects them again.
	 */
	public static PayDlgFragment getInstance(String payMode, String empCode) {
		if(singleton == null) {
			synchronized (PayDlgFragment.class) {
				if (singleton == null) {
					Log.d(TAG, "create new instance");
					singleton = PayDlgFragment_.builder().payMode(payMode).empCode(empCode).build();
					singleton.setStyle(STYLE_NO_TITLE, 0);
				}
			}
		} else {
			Log.d(TAG, "setPayMode = "+payMode+" empCode = "+empCode);

			Bundle args = new Bundle();
			args.putString("payMode", payMode);
			args.putString("empCode", empCode);
			singleton.setArguments(args);
		}

		return singleton;
	}
	
	/**
	 * Called at the end of every onResume.
	 */
	public void setTheme(){
	}
}
