/*
 * Runs the cashier-out dialog: it shows the report header (cashier, POS/tray, sign-in and sign-out
 * times) above six report sections, and on OK closes the cashier's session through CashierBL. When
 * settlement is requested, the OK path sends a credit-settlement message over a Messenger to a
 * bound external charge service and waits for its broadcast before closing. init binds the service
 * and registers the receiver, and onExitBtn undoes both and dismisses. Each finished cashier-out
 * passes through onExitBtn before the caller's callback fires. One shared instance comes from
 * getInstance, and setCashierOutParam supplies the list init builds the report from.
 */
package com.norretix.pos.cashier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.DORSAZA.ucharge.addin.AuthResponse;
import com.DORSAZA.ucharge.addin.Service;
import com.DORSAZA.ucharge.addin.UCBroadcastReceiver;
import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.CashierBL;
import com.norretix.pos.business.us.ReportBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.report.CashierOutReport;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;

import java.util.List;
import java.util.Map;

public class CashierOutReportPopupFragment extends CommonDialogFragment {

	private static final String TAG = CashierOutReportPopupFragment.class.getSimpleName();
	private static volatile CashierOutReportPopupFragment singleton;
	private Context _context;
	private DefaultActivity _defaultActivity;
	private CashierBL _cashierBL;
	private ReportBL _reportBL;
	private BasBL _basBL;

	ScrollView cashierout_scrollview;
	TextView cashierOutReportTitle;

	TextView cashierName;
	TextView cashierNameValue;
	TextView posIDnTray;
	TextView posIDnTrayValue;
	TextView signInTime;
	TextView signInTimeValue;
	TextView signOutTime;
	TextView signOutTimeValue;
	LinearLayout cashierout_scrollsubview;

	DefaultApp _defaultApp;
	CommonUtil mCommonUtil;
	DeviceController mDeviceCtrl;

	/**
	 * Must be set through setCallback before a cashier-out completes, because doCallback calls it
	 * without a null check.
	 */
	private DoCallback cashierOutCallback;
	private String cashdrawSection;
	private List<String> unitList;
	private String inputType;
	private Double totalUnitamt;
	private String rema;
	private String accountCode;
	private String posCode;
	private boolean isSettlement;
	private boolean isEndOfDay;
	private AuthResponse mResponse;

	private CashierOutReportPopupSubView_a _subView_a;
	private CashierOutReportPopupSubView_b _subView_b;
	private CashierOutReportPopupSubView_cd _subView_cd;
	private CashierOutReportPopupSubView_e _subView_e;
	private CashierOutReportPopupSubView_f _subView_f;
	private CashierOutReportPopupSubView_gh _subView_gh;

	/**
	 * Static, so it outlives the dialog. Each init overwrites it, and a failed build leaves
	 * whatever an earlier init stored.
	 */
	public static CashierOutReport cashieroutReportData;
	
	private boolean isPrintEod;
	private boolean isPrint;
    
	/**
	 * _bound and _service are set only by _connection once the service connects, and are cleared
	 * on disconnect. While _service is null, the settlement send throws and the error dialog is
	 * shown.
	 */
	private boolean _bound;
	private Messenger _service = null;
	private UCBrReceiver ucBR;
	/**
	 * True only after an authorised settlement broadcast, and passed on to CashieroutProcess.
	 */
	private boolean isSettlementProcess;

	public interface DoCallback {
		void callback();
	}

	public void setCallback(DoCallback callback) {
		this.cashierOutCallback = callback;
	}

	private void doCallback() {
		this.cashierOutCallback.callback();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returning null lets CashierOutReportPopupFragment_ inflate the layout. Here the window
		// is only set to have no title and to ignore taps outside it.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);

		ActivityUtil.getInstance().printActivityName(TAG);
		return null;
	}

	public void onExitBtn() {
		// Unbinding and unregistering share one catch, so unregistering a receiver that is not
		// registered only prints a trace, and the dialog still dismisses.
		try {
			if (_bound) {
				getActivity().unbindService(_connection);
				_bound = false;
			}
			getActivity().unregisterReceiver(ucBR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.dismiss();
	}

	public void onOkBtn() {
		// Cleared first so that a settlement result from an earlier press does not carry into this
		// one.
		isSettlementProcess = false;
		if (isSettlement) {
			// Message 5329 is the default and 5328 replaces it at end of day. Both feed the same
			// yes/no dialog.
			String msgEod = LanguageUtil.getInstance().get(5329);
			if (isEndOfDay) {
				msgEod = LanguageUtil.getInstance().get(5328);
			}

			final MessageDlgFragment settlementDlg = new MessageDlgFragment_();
			settlementDlg.setTitleName(LanguageUtil.getInstance().get(6463));
			settlementDlg.setMsgTxt(msgEod);
			settlementDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
			settlementDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
			settlementDlg.setCancelBtnVisibility(View.VISIBLE);
			// Declining the dialog continues with the cashier out
			settlementDlg.setCallbackCancel(new ICallback<Void>() {
				@Override
				public void call(Void arg0) throws Exception {
					settlementDlg.dismiss();
					showPrintPopUp();
				}
			});
			// Accepting asks the bound charge service to settle; the cash-out goes on from the
			// settlement broadcast handled in UCBrReceiver. A send that fails (service not bound)
			// offers the same retry dialog as a failed settlement.
			settlementDlg.setCallbackOk(new ICallback<Void>() {
				@Override
				public void call(Void arg0) throws Exception {
					settlementDlg.dismiss();
					try {
						_defaultApp.progressSpinner(getActivity(), true);
						Message msg = Message.obtain();
						msg.arg1 = Service.SERVICE_CREDIT_SETTLEMENT;
						_service.send(msg);
					} catch (Exception e) {
						_defaultApp.progressSpinner(getActivity(), false);
						settleMentErrorDialog();
					}
				}
			});
			settlementDlg.show(getFragmentManager(), "SETTLEMENT_DLG");
		} else {
			showPrintPopUp();
		}
	}

	private void showPrintPopUp() {
		// Exceptions from the business call are only logged. Because onExitBtn and the callback
		// come after that call, a failure leaves this dialog open with the service still bound.
		try {
			doCashierOutProcess();
		} catch (Exception e) {
			Log.e(TAG, "e", e);
		}
	}

	private void showEodPopup() {
		final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
		msgDlg.setTitleName(LanguageUtil.getInstance().get(5465));
		TextView contentsView = makeContentsView();
		contentsView.setText("Print EOD Report ?");
		msgDlg.setContnetsView(contentsView);

		msgDlg.setCancelBtnVisibility(View.VISIBLE);
		msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
		msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
		msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");

		msgDlg.setCallbackOk(new ICallback<Void>() {
			@Override
			public void call(Void avoid) throws Exception {

				msgDlg.dismiss();
				isPrintEod = true;
				
				doCashierOutProcess();
				printCashierOut();
			}
		});

		msgDlg.setCallbackCancel(new ICallback<Void>() {
			@Override
			public void call(Void avoid) throws Exception {

				msgDlg.dismiss();
				isPrintEod = false;
				
				doCashierOutProcess();
				printCashierOut();
			}
		});
	}

	private TextView makeContentsView() {
		TextView label = new TextView(_defaultApp.getApplicationContext());
		label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		label.setGravity(Gravity.CENTER);
		label.setTextColor(getResources().getColor(R.color.black));
		label.setTextSize(32);
		label.setText(LanguageUtil.getInstance().get(5746));

		return label;
	}

	private void doCashierOutProcess() throws Exception {
		// isSettlementProcess is true here only when this was reached from an authorised
		// settlement broadcast. The final argument is passed as null.
		_cashierBL.CashieroutProcess(cashdrawSection, unitList, inputType, totalUnitamt, rema, accountCode, posCode, isSettlementProcess, isEndOfDay, null);
		// The order matters: the session is closed first, then the service and receiver are
		// released and the dialog dismissed, and only then is the caller notified.
		onExitBtn();
		doCallback();
	}

	private void printCashierOut() throws Exception {
		if (isPrint) {
			Map<String, Object> bindata = mCommonUtil.createBindData(cashieroutReportData, false);
			mDeviceCtrl.getXmlPrintService().executePrint("CashierOut", bindata);
		}
		if (isPrintEod) {
			Map<String, Object> bindata = mCommonUtil.createBindData(_reportBL.createCashierOutReportData(unitList, true, false), true);
			mDeviceCtrl.getXmlPrintService().executePrint("CashierOut", bindata);
		}
		BasD basD = _basBL.getBasDByBasCode("CF", "116");

		if (isSettlementProcess && mResponse != null && basD != null && basD.getData10() != null) {
			if (basD.getData10().equals("1")) {
				Map<String, Object> bindata = mCommonUtil.createBindData(mResponse);
				mDeviceCtrl.getXmlPrintService().executePrint("SettlementInfo", bindata);
			}
		}
	}

	public void init() {
		Log.d(TAG, "init() ::: ");

		// The business and device singletons are fetched here, so the OK path depends on init
		// having run.
		_cashierBL = CashierBL.getInstance();
		_reportBL = ReportBL.getInstance();
		_basBL = BasBL.getInstance();
		mDeviceCtrl = DeviceController.getInstance();

		initLang();

		try {
			ucBR = new UCBrReceiver();

			// The service is named by explicit package and class, and BIND_AUTO_CREATE starts it
			// if it is not running. _connection sets _service once it connects, which may be after
			// init returns.
			Intent in = new Intent();
			in.setClassName("com.DORSAZA.ucharge", "com.DORSAZA.ucharge.service.UCService");
			getActivity().bindService(in, _connection, Context.BIND_AUTO_CREATE);

			// The receiver listens only for the credit-settlement action, and its
			// onCreditSettlementReceived resumes the cashier-out.
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.DORSAZA.ucharge.service.crdsettle");
			getActivity().registerReceiver(ucBR, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Built from the unitList that setCashierOutParam stored. A failure is printed, and
			// the header then falls back to the static value as it stands.
			cashieroutReportData = _reportBL.createCashierOutReportData(unitList, false, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cashieroutReportData != null) {
			cashierNameValue.setText(cashieroutReportData.getCashierName());
			posIDnTrayValue.setText(cashieroutReportData.getPosIDnTray());
			signInTimeValue.setText(LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(cashieroutReportData.getSignInTime(), 2, 2));
			signOutTimeValue.setText(LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(cashieroutReportData.getSignOutTime(), 2, 2));
		}

		// Sections are added only to an empty container, so a second init on the same view does
		// not stack duplicates. They are built with the context stored by getInstance.
		if (cashierout_scrollsubview.getChildCount() == 0) {
			_subView_a = CashierOutReportPopupSubView_a_.build(_context);
			_subView_b = CashierOutReportPopupSubView_b_.build(_context);
			_subView_cd = CashierOutReportPopupSubView_cd_.build(_context);
			_subView_e = CashierOutReportPopupSubView_e_.build(_context);
			_subView_f = CashierOutReportPopupSubView_f_.build(_context);
			_subView_gh = CashierOutReportPopupSubView_gh_.build(_context);

			cashierout_scrollsubview.addView(_subView_a);
			cashierout_scrollsubview.addView(_subView_b);
			cashierout_scrollsubview.addView(_subView_cd);
			cashierout_scrollsubview.addView(_subView_e);
			cashierout_scrollsubview.addView(_subView_f);
			cashierout_scrollsubview.addView(_subView_gh);
		}

		// Not cancelable, so the back key cannot close it. Only onExitBtn dismisses it, whether
		// from the Exit button or at the end of a cashier-out.
		setCancelable(false);
	}

	private void initFragment(Context context) {
		this._context = context;
		// The cast requires the context passed to getInstance to be a DefaultActivity, or a
		// ClassCastException is thrown.
		this._defaultActivity = (DefaultActivity) context;
	}

	private void initLang() {
		LanguageUtil.getInstance().initViewLang(new LangItem(cashierOutReportTitle, 5393),
				new LangItem(cashierName, 5375),
				new LangItem(signInTime, 5400),
				new LangItem(signOutTime, 5401)
				);

		// The POS ID and tray label is two language strings joined by a slash, e.g. "A / B" for
		// strings A and B.
		posIDnTray.setText(LanguageUtil.getInstance().get(1620).concat(" / ").concat(LanguageUtil.getInstance().get(5391)));
	}

	/**
	 * Only stores the values. Nothing is shown or run until init and the OK button use them, so
	 * call this before the dialog is shown.
	 */
	public void setCashierOutParam(String cashdrawSection, List<String> unitList, String inputType, Double totalUnitamt, 
			String rema, String accountCode, String posCode, boolean isSettlement, boolean isEndOfDay, AuthResponse mResponse) {

		this.cashdrawSection = cashdrawSection;
		this.unitList = unitList;
		this.inputType = inputType;
		this.totalUnitamt = totalUnitamt;
		this.rema = rema;
		this.accountCode = accountCode;
		this.posCode = posCode;
		this.isSettlement = isSettlement;
		this.isEndOfDay = isEndOfDay;
		this.mResponse = mResponse;
	}

	/**
	 * Shown when the settlement send fails, when the broadcast reports no authorisation, or when
	 * reading the response throws. OK goes on with the cashier-out without settlement, since
	 * isSettlementProcess is still false on each of those paths. Cancel only closes this message
	 * and leaves the report dialog open so OK can be pressed again.
	 */
	private void settleMentErrorDialog() {
		final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();

		msgDlg.setMsgTxt(LanguageUtil.getInstance().get(5512));
		msgDlg.setCancelBtnVisibility(View.VISIBLE);
		msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
		msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
		msgDlg.setCallbackOk(new ICallback<Void>() {
			@Override
			public void call(Void avoid) throws Exception {
				msgDlg.dismiss();
				showPrintPopUp();
			}
		});
		msgDlg.setCallbackCancel(new ICallback<Void>() {
			@Override
			public void call(Void avoid) throws Exception {
				msgDlg.dismiss();
			}
		});
		msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
	}
    
	/**
	 * Double-checked lazy singleton; the volatile field keeps other threads from seeing a
	 * half-built instance. The context is bound again on every call.
	 */
	public static CashierOutReportPopupFragment getInstance(Context context) {

		if (singleton == null)
		{
			synchronized (CashierOutReportPopupFragment.class)
			{
				if (singleton == null)
				{
					Log.d(TAG, "create new instance");
					singleton = CashierOutReportPopupFragment_.builder().build();
					// The style is set only when the instance is first built, and later calls
					// reuse it as it is.
					singleton.setStyle(STYLE_NO_TITLE, 0);
				}
			}
		}
		singleton.initFragment(context);

		return singleton;
	}
    
	/**
	 * Binding state lives only here, and onExitBtn reads _bound to decide whether to unbind.
	 */
	private ServiceConnection _connection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName className) {
			_service = null;
			_bound = false;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			_service = new Messenger(service);
			_bound = true;
		}
	};
	
    /**
     * Only the credit-settlement callback acts. The other callbacks log or do nothing.
     */
    public class UCBrReceiver extends UCBroadcastReceiver {
        @Override
        public void onCreditAdjustmentReceived() {
            Log.d(TAG, "onCreditAdjustmentReceived()");
        }

        @Override
        public void onCreditVoidReceived() {}

        @Override
        public void onDebitVoidReceived() {}

        @Override
        public void onCreditSettlementReceived() {
            // The spinner started by the OK path is turned off before the result is checked.
            _defaultApp.progressSpinner(getActivity(), false);

            AuthResponse response = getAuthResponse();
            try {
                // If the response is authorised, the run is marked as settled and the session is
                // closed out. Otherwise, or if reading the response throws (for instance when it
                // is null), the retry dialog is shown.
                if(response.hasAuthroizationResult()){
                    isSettlementProcess = true;
                    showPrintPopUp();
                }else{
                    settleMentErrorDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                settleMentErrorDialog();
            }
        }
        
        @Override
        public void onUCSettingReceived() {}

        @Override
        public void onCustomerSearchReceived() {
            Log.d(TAG, "onCustomerSearchReceived()");
        }

        @Override
        public void onCustomerUpdateReceived() {
            Log.d(TAG, "onCustomerUpdateReceived()");
        }

        @Override
        public void onFlexGiftTransactionReceived() {
            Log.d(TAG, "onFlexGiftTransactionReceived()");
        }
    }
}
