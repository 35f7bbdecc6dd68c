/*
 * Builds the printer settings panel: three parallel widget groups for the receipt, order and
 * kitchen printers are filled from values read through OperationBL and shared preferences. Chosen
 * values are written back through OperationBL when saveSetting is called. init must run first,
 * because it fetches the OperationBL and DeviceController singletons that initSetting, saveSetting
 * and the reprint handler use. initSetting calls setWidget, which attaches adapters before any
 * saved value is selected. Each type spinner listener hides every connection sub-frame and then
 * reveals only those matching the selected type string, and the three use switches write straight
 * to preferences on every toggle.
 */
package com.norretix.pos.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.ReportBL;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankUnit;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 영수증 출력 장치 설정 UI
 */
@SuppressWarnings("WeakerAccess")
@EViewGroup
@Deprecated
public class SettingPrinterLayout extends LinearLayout {
	
	/**
	 * Action string that mUsbReceiver compares against the incoming intent; any broadcast with a
	 * different action is ignored by that receiver.
	 */
	public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	
	/**
	 * Instance handed out by getInstance. It is replaced whenever a caller passes a Context object
	 * that is not the same reference as the one the current instance was built with.
	 */
	private static volatile SettingPrinterLayout instance = null;

	private static  final String TAG= "SettingPrinterLayout";
	//디폴트 액티비티
	private DefaultActivity defaultActivity;
	/**
	 * Fetched in init. The EOD reprint handler uses it to reach the print manager, so that handler
	 * depends on init having run.
	 */
	private DeviceController deviceController;

	/**
	 * Fetched in init and used by initSetting, saveSetting, the type listener and the bluetooth
	 * list builders as the store for every printer value. Any of those called before init
	 * dereferences null and throws NullPointerException.
	 */
	private OperationBL operationBL;
	
	
	@Bean
	CommonUtil commonUtil;
	
	@Bean
	DefaultApp defaultApp; 
	
	/**
	 * Generated preferences holding the three printer use flags. setWidget reads them to set the
	 * switches, and the switch listeners write them on every toggle.
	 */
	@Pref
	MyPrefs_ myPrefs;
	
	/**
	 * Turns report data into the map that onClickReprintEOD queues on the print manager.
	 */
	@Bean
	PrintDataBind printDataBind;

	/**
	 * Context given at construction. getInstance compares it by reference to decide reuse, and
	 * mUsbReceiver looks up the UsbManager through it.
	 */
	private Context context;

	/**
	 * Double-checked lazy singleton; the field is volatile so a second thread does not see a
	 * partly built instance. A call with a different context builds a new instance for that
	 * context.
	 */
	public static SettingPrinterLayout getInstance(Context context) {
		if(instance == null || instance.context != context) {
			synchronized(SettingPrinterLayout.class) {
				if(instance == null || instance.context != context) {
					Log.d(TAG, "create new instance");
					instance = SettingPrinterLayout_.build(context);
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Casts the context to DefaultActivity, so building this view from any other Context type
	 * throws ClassCastException.
	 */
	public SettingPrinterLayout(Context context) {
		super(context);
		this.context = context;
		defaultActivity = (DefaultActivity)context;
	}
	/**
	 * Constructor used for inflation from a layout; it follows the same DefaultActivity cast rule
	 * as the one-argument constructor.
	 */
	public SettingPrinterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		defaultActivity = (DefaultActivity)context;
	}

	//영수증 프린터 설정 뷰
	@ViewById(R.id.receiptprinter_use)
	Switch setting_receiptprinter_use;

	/**
	 * Shown when the receipt use switch is on and set to GONE when it is off, both at setup and on
	 * each toggle.
	 */
	@ViewById(R.id.receiptprinter_frm)
	LinearLayout receiptprinterFrm;

	//영수증 출력 장치 타입
	@ViewById(R.id.receiptprinter_type)
	Spinner setting_receiptprinter_type;

	/**
	 * The IP, port, port speed and USB sub-frames of each printer are switched by that printer's
	 * type listener. All four are hidden first, and then only the ones for the selected type are
	 * shown.
	 */
	@ViewById(R.id.receiptprinter_ipprinter_frm)
	LinearLayout setting_receiptprinter_ipprinter_frm;

	@ViewById(R.id.receiptprinter_port_frm)
	LinearLayout setting_receiptprinter_port_frm;

	@ViewById(R.id.receiptprinter_portspeed_frm)
	LinearLayout setting_receiptprinter_portspeed_frm;

	//영수증 출력 장치 포트
	@ViewById(R.id.receiptprinter_port)
	Spinner setting_receiptprinter_port;

	//영수증 출력 장치 Speed
	@ViewById(R.id.receiptprinter_speed)
	Spinner setting_receiptprinter_portspeed;

	@ViewById(R.id.receiptprinter_usbprinter_frm)
	LinearLayout setting_receiptprinter_usbprinter_frm;

	/**
	 * Vendor and product ids are stored exactly as typed text by saveSetting, with no parsing or
	 * checking.
	 */
	@ViewById(R.id.receiptprinter_usb_vid)
	EditText setting_receiptprinter_usb_vid;

	@ViewById(R.id.receiptprinter_usb_pid)
	EditText setting_receiptprinter_usb_pid;

	/**
	 * Filled from the serial_portspeed array, the same list as the serial speed spinner, so an
	 * index means the same rate in both spinners.
	 */
	@ViewById(R.id.receiptprinter_usb_baudrate)
	Spinner setting_receiptprinter_usb_baudrate;

	/**
	 * Address and port for IP_PRINTER, saved as raw text and refilled only when the stored type is
	 * IP_PRINTER.
	 */
	@ViewById(R.id.receiptprinter_ip_ip)
	EditText setting_receiptprinter_ip_ip;

	@ViewById(R.id.receiptprinter_ip_port)
	EditText setting_receiptprinter_ip_port;

	/**
	 * The order printer group mirrors the receipt group field for field and is keyed by the
	 * orderPrinterUse preference.
	 */
	@ViewById(R.id.orderprinter_use)
	Switch setting_orderprinter_use;

	@ViewById(R.id.orderprinter_frm)
	LinearLayout orderprinterFrm;

	@ViewById(R.id.orderprinter_type)
	Spinner setting_orderprinter_type;

	@ViewById(R.id.orderprinter_ipprinter_frm)
	LinearLayout setting_orderprinter_ipprinter_frm;

	@ViewById(R.id.orderprinter_port_frm)
	LinearLayout setting_orderprinter_port_frm;

	@ViewById(R.id.orderprinter_portspeed_frm)
	LinearLayout setting_orderprinter_portspeed_frm;

	//주문 프린터 포트
	@ViewById(R.id.orderprinter_port)
	Spinner setting_orderprinter_port;

	//주문 프린터 Speed
	@ViewById(R.id.orderprinter_speed)
	Spinner setting_orderprinter_portspeed;

	@ViewById(R.id.orderprinter_usbprinter_frm)
	LinearLayout setting_orderprinter_usbprinter_frm;

	@ViewById(R.id.orderprinter_usb_vid)
	EditText setting_orderprinter_usb_vid;

	@ViewById(R.id.orderprinter_usb_pid)
	EditText setting_orderprinter_usb_pid;

	@ViewById(R.id.orderprinter_usb_baudrate)
	Spinner setting_orderprinter_usb_baudrate;

	@ViewById(R.id.orderprinter_ip_ip)
	EditText setting_orderprinter_ip_ip;

	@ViewById(R.id.orderprinter_ip_port)
	EditText setting_orderprinter_ip_port;

	/**
	 * The kitchen printer group mirrors the receipt group field for field and is keyed by the
	 * kitchenPrinterUse preference.
	 */
	@ViewById(R.id.kitchenprinter_use)
	Switch setting_kitchenprinter_use;

	@ViewById(R.id.kitchenprinter_frm)
	LinearLayout kitchenprinterFrm;

	@ViewById(R.id.kitchenprinter_type)
	Spinner setting_kitchenprinter_type;

	@ViewById(R.id.kitchenprinter_ipprinter_frm)
	LinearLayout setting_kitchenprinter_ipprinter_frm;

	@ViewById(R.id.kitchenprinter_port_frm)
	LinearLayout setting_kitchenprinter_port_frm;

	@ViewById(R.id.kitchenprinter_portspeed_frm)
	LinearLayout setting_kitchenprinter_portspeed_frm;

	//주방 프린터 포트
	@ViewById(R.id.kitchenprinter_port)
	Spinner setting_kitchenprinter_port;

	//주방 프린터 Speed
	@ViewById(R.id.kitchenprinter_speed)
	Spinner setting_kitchenprinter_portspeed;

	@ViewById(R.id.kitchenprinter_usbprinter_frm)
	LinearLayout setting_kitchenprinter_usbprinter_frm;

	@ViewById(R.id.kitchenprinter_usb_vid)
	EditText setting_kitchenprinter_usb_vid;

	@ViewById(R.id.kitchenprinter_usb_pid)
	EditText setting_kitchenprinter_usb_pid;

	@ViewById(R.id.kitchenprinter_usb_baudrate)
	Spinner setting_kitchenprinter_usb_baudrate;

	@ViewById(R.id.kitchenprinter_ip_ip)
	EditText setting_kitchenprinter_ip_ip;

	@ViewById(R.id.kitchenprinter_ip_port)
	EditText setting_kitchenprinter_ip_port;

	/**
	 * Both copy-count spinners use the receipt_count array. initSetting selects the stored count,
	 * and saveSetting stores the selected item text.
	 */
	@ViewById(R.id.customer_receipt_count)
	Spinner setting_customer_receipt_count;

	@ViewById(R.id.merchant_receipt_count)
	Spinner setting_merchant_receipt_count;

	//EOD 재출력
	@ViewById(R.id.reprint_eod_btn)
	Button setting_reprint_eod_btn;

	/**
	 * Text of these labels is set by initLang from LanguageUtil text ids.
	 */
	@ViewById(R.id.label_customer_receipt_count)
	TextView label_customer_receipt_count;

	@ViewById(R.id.label_merchant_receipt_count)
	TextView label_merchant_receipt_count;

	@ViewById(R.id.label_receiptprinter)
	TextView label_receiptprinter;
	@ViewById(R.id.label_orderprinter)
	TextView label_orderprinter;
	@ViewById(R.id.label_kitchenprinter)
	TextView label_kitchenprinter;
	/**
	 * typeName1 and typeName2 receive the same text id as label_type in initLang.
	 */
	@ViewById(R.id.typeName1)
	TextView typeName1;
	@ViewById(R.id.typeName2)
	TextView typeName2;
	@ViewById(R.id.label_ip)
	TextView label_ip;
	@ViewById(R.id.label_type)
	TextView label_type;
	/**
	 * initLang sets neither label_ip nor label_port.
	 */
	@ViewById(R.id.label_port)
	TextView label_port;

	/**
	 * Handles USB permission replies. When permission is granted and a device is present, it
	 * prints the vendor id and whether UsbManager now reports permission. On denial it logs the
	 * device, which may be null. It changes no stored setting and no widget.
	 */
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        System.out.println(action);

	        // Looked up through the layout's stored context, not through the context argument
	        // passed to onReceive.
	        UsbManager mUsbManager = (UsbManager)SettingPrinterLayout.this.context.getSystemService(Context.USB_SERVICE);
	        
	        if (ACTION_USB_PERMISSION.equals(action)) {
	            // Locks on the anonymous receiver object itself, so overlapping permission replies
	            // are handled one at a time.
	            synchronized (this) {
	                UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
	                // A reply without EXTRA_PERMISSION_GRANTED counts as denied because of the
	                // false default.
	                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
	                    if(device != null){
	                       	System.out.println(device.getVendorId());
	                      
	                      
	                       	if(mUsbManager.hasPermission(device)){
	                       		System.out.println("has Permission");
	                       	}
	                    }
	                } 
	                else {
	                    Log.d(TAG, "permission denied for device " + device);
	                }
	            }
	        }
	    }
	    
	};
	
	/**
	 * Must run before initSetting, saveSetting or the click handler. It fetches the OperationBL
	 * and DeviceController singletons, then fills the whole UI. Calling it again rebuilds every
	 * adapter and listener and reloads the stored values.
	 */
	public void init() {

		operationBL = OperationBL.getInstance();
		deviceController = DeviceController.getInstance();

		//영수증 출력장치
		initSetting();
		
	}

	/**
	 * Creates an ArrayAdapter from its string array for every spinner and attaches listeners.
	 * Apart from the receipt USB baud rate chosen inside the type listener, it selects no stored
	 * value, so initSetting must follow to restore saved selections.
	 */
	private void setWidget() {
		ArrayAdapter<CharSequence> adapter_customer = ArrayAdapter.createFromResource(context, R.array.receipt_count, android.R.layout.simple_spinner_item);
		adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_customer_receipt_count.setAdapter(adapter_customer);
		// No-op listeners; the copy counts are only read when saveSetting runs.
		setting_customer_receipt_count.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {}

			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		ArrayAdapter<CharSequence> adapter_merchant = ArrayAdapter.createFromResource(context, R.array.receipt_count, android.R.layout.simple_spinner_item);
		adapter_merchant.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_merchant_receipt_count.setAdapter(adapter_merchant);
		setting_merchant_receipt_count.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {}

			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		//프린터 사용 스위치
		if(myPrefs.receiptPrinterUse().get()) {
			// Switch state and frame visibility are set from the stored flag before the listener
			// is attached, so this setChecked does not write the preference back.
			receiptprinterFrm.setVisibility(VISIBLE);
			setting_receiptprinter_use.setChecked(true);
		}
		else {
			receiptprinterFrm.setVisibility(GONE);
			setting_receiptprinter_use.setChecked(false);
		}
		// From here on, each toggle shows or hides the frame and stores the flag with apply,
		// independently of saveSetting.
		setting_receiptprinter_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					receiptprinterFrm.setVisibility(VISIBLE);
					myPrefs.edit().receiptPrinterUse().put(true).apply();
				}
				else {
					receiptprinterFrm.setVisibility(GONE);
					myPrefs.edit().receiptPrinterUse().put(false).apply();
				}
			}
		});

		// Same pattern for the order printer flag: set state first, then attach the listener that
		// writes the preference.
		if(myPrefs.orderPrinterUse().get()) {

			orderprinterFrm.setVisibility(VISIBLE);
			setting_orderprinter_use.setChecked(true);
		}
		else {
			orderprinterFrm.setVisibility(GONE);
			setting_orderprinter_use.setChecked(false);
		}
		setting_orderprinter_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					orderprinterFrm.setVisibility(VISIBLE);
					myPrefs.edit().orderPrinterUse().put(true).apply();
				}
				else {
					orderprinterFrm.setVisibility(GONE);
					myPrefs.edit().orderPrinterUse().put(false).apply();
				}
			}
		});

		// Same pattern for the kitchen printer flag.
		if(myPrefs.kitchenPrinterUse().get()) {

			kitchenprinterFrm.setVisibility(VISIBLE);
			setting_kitchenprinter_use.setChecked(true);
		}
		else {
			kitchenprinterFrm.setVisibility(GONE);
			setting_kitchenprinter_use.setChecked(false);
		}
		setting_kitchenprinter_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					kitchenprinterFrm.setVisibility(VISIBLE);
					myPrefs.edit().kitchenPrinterUse().put(true).apply();
				}
				else {
					kitchenprinterFrm.setVisibility(GONE);
					myPrefs.edit().kitchenPrinterUse().put(false).apply();
				}
			}
		});

		//영수증프린터
		//영수증 출력 장치 타입 스피너 설정
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(context, R.array.printer_type, android.R.layout.simple_spinner_item);
		// Receipt type spinner. Its items come from printer_type, and the same array is searched
		// by initSetting to restore the stored type.
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_type.setAdapter(adapter1);
		// Android calls this for the item that is selected when the spinner is first laid out, for
		// setSelection calls from initSetting, and for user picks.
		setting_receiptprinter_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item"+setting_receiptprinter_type.getSelectedItem().toString());
				// Everything is hidden first so that, after the branch below, only the frames for
				// the current type remain visible.
				setting_receiptprinter_ipprinter_frm.setVisibility(View.GONE);
				setting_receiptprinter_port_frm.setVisibility(View.GONE);
				setting_receiptprinter_portspeed_frm.setVisibility(View.GONE);
				setting_receiptprinter_usbprinter_frm.setVisibility(View.GONE);
				// IVY_PRINTER and BT_PRINTER show no sub-frame. Any type text not matched by the
				// four literals falls to the final else and shows the serial port and speed
				// frames. Matching ignores case.
				if(setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("IVY_PRINTER")){
				}
				else if(setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("IP_PRINTER")){
					setting_receiptprinter_ipprinter_frm.setVisibility(View.VISIBLE);
				}
				else if(setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("BT_PRINTER")){
				}
				else if(setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("USB_PRINTER")){
					setting_receiptprinter_usbprinter_frm.setVisibility(View.VISIBLE);
					// The stored USB rate is searched in serial_portspeed. Text equal to entry i,
					// ignoring case, gives pos i. Empty or unmatched text keeps pos 3, the fourth
					// entry, so the array needs at least four items.
					String[] printPortSpeedArray = getResources().getStringArray(R.array.serial_portspeed);
					// This reads the saved value, not the spinner, so each switch to USB resets
					// the baud spinner to the stored rate and discards an unsaved pick.
					String _printspeed = operationBL.getReceiptPrinterUSBVBaudRate();
					//저장된 값이 없거나 목록에 없으면 4번째 항목
					int pos = 3;
					if(_printspeed.length() > 0){
						for(int i=0 ;i < printPortSpeedArray.length;i++){
							if(_printspeed.equalsIgnoreCase(printPortSpeedArray[i])) {
								pos = i;
								break;
							}
						}
					}
					setting_receiptprinter_usb_baudrate.setSelection(pos);
				}
				else{
					// Default branch for serial-style types: shows both the port frame and the
					// port speed frame.
					setting_receiptprinter_port_frm.setVisibility(View.VISIBLE);
					setting_receiptprinter_portspeed_frm.setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		//영수증 출력 장치 Speed 스피너 설정
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_portspeed.setAdapter(adapter3);
		// Log-only listeners; port and speed values are read only by saveSetting.
		setting_receiptprinter_portspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		//영수증 출력 장치 포트 스피너 설정
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(context, R.array.serial_port, android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_port.setAdapter(adapter2);
		setting_receiptprinter_port.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		// Receipt USB baud rate spinner. It shares serial_portspeed with the serial speed spinner,
		// so the index rules in the type listener and in initSetting apply to it.
		ArrayAdapter<CharSequence> usb_baudrate = ArrayAdapter.createFromResource(context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		usb_baudrate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_usb_baudrate.setAdapter(usb_baudrate);
		setting_receiptprinter_usb_baudrate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		//주문프린터
		//주문프린터 타입 스피너 설정
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(context, R.array.printer_type, android.R.layout.simple_spinner_item);
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_orderprinter_type.setAdapter(adapter4);
		// Same branching as the receipt type listener, except that the USB case only shows the
		// frame and leaves the baud spinner's selection as it is.
		setting_orderprinter_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
				setting_orderprinter_ipprinter_frm.setVisibility(View.GONE);
				setting_orderprinter_port_frm.setVisibility(View.GONE);
				setting_orderprinter_portspeed_frm.setVisibility(View.GONE);
				setting_orderprinter_usbprinter_frm.setVisibility(View.GONE);
				if(setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("IVY_PRINTER")){
				}
				else if(setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("IP_PRINTER")){
					setting_orderprinter_ipprinter_frm.setVisibility(View.VISIBLE);
				}
				else if(setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("BT_PRINTER")){
				}
				else if(setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("USB_PRINTER")){
					setting_orderprinter_usbprinter_frm.setVisibility(View.VISIBLE);
				}
				else{
					setting_orderprinter_port_frm.setVisibility(View.VISIBLE);
					setting_orderprinter_portspeed_frm.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		//주문프린터 포트 스피너 설정
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(context, R.array.serial_port, android.R.layout.simple_spinner_item);
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Order printer serial port list, restored by initSetting only when the stored order type
		// is neither IP_PRINTER nor USB_PRINTER.
		setting_orderprinter_port.setAdapter(adapter5);
		setting_orderprinter_port.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		//주문프린터 Speed 스피너 설정
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_orderprinter_portspeed.setAdapter(adapter6);
		setting_orderprinter_portspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		ArrayAdapter<CharSequence> order_baudrate = ArrayAdapter.createFromResource(context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		order_baudrate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Order USB baud rate spinner, restored by initSetting only when a non-empty rate is
		// stored.
		setting_orderprinter_usb_baudrate.setAdapter(order_baudrate);
		setting_orderprinter_usb_baudrate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		//KitchenPrinter
		ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(context, R.array.printer_type, android.R.layout.simple_spinner_item);
		adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_kitchenprinter_type.setAdapter(adapter7);
		// Kitchen type listener. It matches the order listener: IP and USB show their frames, IVY
		// and BT show none, and any other text shows the port and speed frames.
		setting_kitchenprinter_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
				setting_kitchenprinter_ipprinter_frm.setVisibility(View.GONE);
				setting_kitchenprinter_port_frm.setVisibility(View.GONE);
				setting_kitchenprinter_portspeed_frm.setVisibility(View.GONE);
				setting_kitchenprinter_usbprinter_frm.setVisibility(View.GONE);
				if(setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("IVY_PRINTER")){
				}
				else if(setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("IP_PRINTER")){
					setting_kitchenprinter_ipprinter_frm.setVisibility(View.VISIBLE);
				}
				else if(setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("BT_PRINTER")){
				}
				else if(setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("USB_PRINTER")){
					setting_kitchenprinter_usbprinter_frm.setVisibility(View.VISIBLE);
				}
				else{
					setting_kitchenprinter_port_frm.setVisibility(View.VISIBLE);
					setting_kitchenprinter_portspeed_frm.setVisibility(View.VISIBLE);
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(context, R.array.serial_port, android.R.layout.simple_spinner_item);
		adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Kitchen serial port list, filled from the same serial_port array used for the receipt
		// and order printers.
		setting_kitchenprinter_port.setAdapter(adapter8);
		setting_kitchenprinter_port.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		ArrayAdapter<CharSequence> adapter9 = ArrayAdapter.createFromResource(context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		adapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_kitchenprinter_portspeed.setAdapter(adapter9);
		setting_kitchenprinter_portspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		ArrayAdapter<CharSequence> kitchen_baudrate = ArrayAdapter.createFromResource(context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		kitchen_baudrate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Kitchen USB baud rate spinner; like the order one, it keeps its current position unless
		// a non-empty stored rate is found.
		setting_kitchenprinter_usb_baudrate.setAdapter(kitchen_baudrate);
		setting_kitchenprinter_usb_baudrate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
	}

	/**
	 * Restores every widget from OperationBL in a fixed order: setWidget so adapters exist, then
	 * copy counts, then each printer's type and the fields for that type, and finally initLang.
	 * Each lookup selects the first array entry equal to the stored text, ignoring case.
	 */
	public void initSetting() {

		setWidget();

		String[] printTypeArray = getResources().getStringArray(R.array.printer_type);
		String[] printPortArray = getResources().getStringArray(R.array.serial_port);
		String[] printPortSpeedArray = getResources().getStringArray(R.array.serial_portspeed);

		//customer receipt cnt
		String customerReceiptCnt = operationBL.getCustomerReceiptCount();
		String merchantReceiptCnt = operationBL.getMerchantReceiptCount();
		String[] receipt_count = getResources().getStringArray(R.array.receipt_count);
		// Empty or unmatched counts leave the spinner where it is, which is index 0 for a freshly
		// set adapter.
		if(customerReceiptCnt.length() > 0){
			for(int i=0; i<receipt_count.length; i++)
				if(receipt_count[i].equalsIgnoreCase(customerReceiptCnt)) {
					setting_customer_receipt_count.setSelection(i);
					break;
				}
		}
		if(merchantReceiptCnt.length() > 0){
			for(int i=0; i<receipt_count.length; i++)
				if(receipt_count[i].equalsIgnoreCase(merchantReceiptCnt)) {
					setting_merchant_receipt_count.setSelection(i);
					break;
				}
		}

		//영수증 프린터
		String _printtype = operationBL.getReceiptPrinterType();
		//select receipt printer type
		if(_printtype.length() > 0){
			// Non-empty but unmatched type text selects index 0, while empty text skips
			// setSelection entirely.
			int sel = 0;
			for(int i=0 ;i < printTypeArray.length;i++){
				if(_printtype.equalsIgnoreCase(printTypeArray[i])) {
					sel = i;
					break;
				}
			}
			setting_receiptprinter_type.setSelection(sel);
		}
		// Only the fields belonging to the stored type are filled. Fields for the other types keep
		// whatever text or selection they already had.
		if(_printtype.equalsIgnoreCase("IP_PRINTER")){
			String ip = operationBL.getReceiptPrinterIPIp();
			String port = operationBL.getReceiptPrinterIPPort();
			setting_receiptprinter_ip_ip.setText(ip);
			setting_receiptprinter_ip_port.setText(port);
		}
		else if(_printtype.equalsIgnoreCase("USB_PRINTER")){
			String usbvid = operationBL.getReceiptPrinterUSBVId();
			String usbpid = operationBL.getReceiptPrinterUSBPId();
			String baudrate = operationBL.getReceiptPrinterUSBVBaudRate();
			setting_receiptprinter_usb_vid.setText(usbvid);
			setting_receiptprinter_usb_pid.setText(usbpid);
			// Unlike the order and kitchen branches, the receipt USB rate is always selected.
			// Empty or unmatched text falls back to index 3; for example, a rate cleared by
			// initUSBPrinterSetting shows as the fourth entry.
			int pos=3;
			if(baudrate.length() > 0) {
				for (int i = 0; i < printPortSpeedArray.length; i++) {
					if (baudrate.equalsIgnoreCase(printPortSpeedArray[i])) {
						pos = i;
						break;
					}
				}
			}
			setting_receiptprinter_usb_baudrate.setSelection(pos);
		}
		else{
			//영수증 출력 장치 포트
			String printPort = operationBL.getReceiptPrinterPort();
			//select receipt printer port
			if(printPort.length() > 0){
				// A stored port that is in the list selects its index; one that is missing selects
				// index 0.
				int sel = 0;
				for(int i=0 ;i < printPortArray.length;i++){
					if(printPort.equalsIgnoreCase(printPortArray[i])) {
						sel = i;
						break;
					}
				}
				setting_receiptprinter_port.setSelection(sel);
			}

			//select receipt printer portspeed
			String printPortSpeed = operationBL.getReceiptPrinterSpeed();
			if(printPortSpeed.length() > 0){
				int sel = 0;
				for(int i=0 ;i < printPortSpeedArray.length;i++){
					if(printPortSpeed.equalsIgnoreCase(printPortSpeedArray[i])) {
						sel = i;
						break;
					}
				}
				setting_receiptprinter_portspeed.setSelection(sel);
			}
		}

		//주문 프린터
		String _orderprintertype = operationBL.getOrderPrinterType();
		if(_orderprintertype.length() > 0){
			int sel = 0;
			for(int i=0 ;i < printTypeArray.length;i++){
				if(_orderprintertype.equalsIgnoreCase(printTypeArray[i])) {
					sel = i;
					break;
				}
			}
			setting_orderprinter_type.setSelection(sel);
		}
		if(_orderprintertype.equalsIgnoreCase("IP_PRINTER")){
			String ip = operationBL.getOrderPrinterIPIp();
			String port = operationBL.getOrderPrinterIPPort();
			setting_orderprinter_ip_ip.setText(ip);
			setting_orderprinter_ip_port.setText(port);
		}
		else if(_orderprintertype.equalsIgnoreCase("USB_PRINTER")){
			String usbvid = operationBL.getOrderPrinterUSBVId();
			String usbpid = operationBL.getOrderPrinterUSBPId();
			String baudrate = operationBL.getOrderPrinterUSBVBaudRate();
			setting_orderprinter_usb_vid.setText(usbvid);
			setting_orderprinter_usb_pid.setText(usbpid);
			// Order USB rate: unmatched text selects index 0, and empty text leaves the spinner
			// untouched, so pos is only applied inside the length check.
			int pos=0;
			if(baudrate.length() > 0){
				for(int i=0 ;i < printPortSpeedArray.length;i++){
					if(baudrate.equalsIgnoreCase(printPortSpeedArray[i])) {
						pos = i;
						break;
					}
				}
				setting_orderprinter_usb_baudrate.setSelection(pos);
			}
		}
		else{
			//주문 프린터 포트
			String printPort = operationBL.getOrderPrinterPort();
			// Order serial port and speed are restored with the same match-or-zero rule as the
			// receipt ones.
			if(printPort.length() > 0){
				int sel = 0;
				for(int i=0 ;i < printPortArray.length;i++){
					if(printPort.equalsIgnoreCase(printPortArray[i])) {
						sel = i;
						break;
					}
				}
				setting_orderprinter_port.setSelection(sel);
			}
			//select printer portspeed
			String printPortSpeed = operationBL.getOrderPrinterSpeed();
			if(printPortSpeed.length() > 0){
				int sel = 0;
				for(int i=0 ;i < printPortSpeedArray.length;i++){
					if(printPortSpeed.equalsIgnoreCase(printPortSpeedArray[i])) {
						sel = i;
						break;
					}
				}
				setting_orderprinter_portspeed.setSelection(sel);
			}
		}

		//주방 프린터
		String _kitchenprinttype = operationBL.getKitchenPrinterType();
		//select kitchen printer type
		if(_kitchenprinttype.length() > 0){
			int sel = 0;
			for(int i=0 ;i < printTypeArray.length;i++){
				if(_kitchenprinttype.equalsIgnoreCase(printTypeArray[i])) {
					sel = i;
					break;
				}
			}
			setting_kitchenprinter_type.setSelection(sel);
		}
		if(_kitchenprinttype.equalsIgnoreCase("IP_PRINTER")){
			String ip = operationBL.getKitchenPrinterIPIp();
			String port = operationBL.getKitchenPrinterIPPort();
			setting_kitchenprinter_ip_ip.setText(ip);
			setting_kitchenprinter_ip_port.setText(port);
		}
		else if(_kitchenprinttype.equalsIgnoreCase("USB_PRINTER")){
			String usbvid = operationBL.getKitchenPrinterUSBVId();
			String usbpid = operationBL.getKitchenPrinterUSBPId();
			String baudrate = operationBL.getKitchenPrinterUSBVBaudRate();
			setting_kitchenprinter_usb_vid.setText(usbvid);
			setting_kitchenprinter_usb_pid.setText(usbpid);
			// Kitchen USB rate follows the order rule: empty text skips selection and unmatched
			// text gives index 0.
			if(baudrate.length() > 0){
				int sel = 0;
				for(int i=0 ;i < printPortSpeedArray.length;i++){
					if(baudrate.equalsIgnoreCase(printPortSpeedArray[i])) {
						sel = i;
						break;
					}
				}
				setting_kitchenprinter_usb_baudrate.setSelection(sel);
			}
		}
		else{
			//주방 프린터 포트
			String printKitchenPort = operationBL.getKitchenPrinterPort();
			//select kitchen printer port
			if(printKitchenPort.length() > 0){
				int sel = 0;
				for(int i=0 ;i < printPortArray.length;i++){
					if(printKitchenPort.equalsIgnoreCase(printPortArray[i])) {
						sel = i;
						break;
					}
				}
				setting_kitchenprinter_port.setSelection(sel);
			}

			//select kitchen printer portspeed
			String printPortSpeed = operationBL.getKitchenPrinterSpeed();
			if(printPortSpeed.length() > 0){
				int sel = 0;
				for(int i=0 ;i < printPortSpeedArray.length;i++){
					if(printPortSpeed.equalsIgnoreCase(printPortSpeedArray[i])) {
						sel = i;
						break;
					}
				}
				setting_kitchenprinter_portspeed.setSelection(sel);
			}
		}
		
		// Localised texts are applied last, after all spinner selections and field values.
		initLang();
	}

	//블루투스 리스트
	public ArrayList<String> makeBlueToothSpinnerViewList() {
		// Parses the stored bluetooth string: entries are split on "//" and fields on ",", and
		// each entry becomes "field0 field1". For example "A,1//B,2" gives ["A 1", "B 2"]. Empty
		// entries, such as one left by a trailing "//", are skipped. An entry without a comma
		// makes index 1 throw ArrayIndexOutOfBoundsException.
		ArrayList<String> blueList = new ArrayList<String>();
		String[] device = operationBL.getbluetoothDeviceList().split("//");
		for (int j = 0; j < device.length; j++) {
			if (device[j].length() > 0) {
				blueList.add(device[j].split(",")[0] + " " + device[j].split(",")[1]);
			}
		}
		return blueList;
	}

	//탐색된 블루투스 리스트
	public ArrayList<String> makeBlueToothDeviceList() {
		// Same parsing, keeping only the second field; "A,1//B,2" gives ["1", "2"]. Both builders
		// skip the same empty entries, so index j refers to the same device in both lists.
		ArrayList<String> blueList = new ArrayList<String>();
		String[] device = operationBL.getbluetoothDeviceList().split("//");
		for (int j = 0; j < device.length; j++) {
			if (device[j].length() > 0) {
				blueList.add(device[j].split(",")[1]);
			}
		}
		return blueList;
	}

	// EOD 재출력
	@Click(R.id.reprint_eod_btn)
	public void onClickReprintEOD() {

		// Takes the last cashier bank for Configs.getPosCode and its unit list, builds the report
		// with ReportBL, binds it with printDataBind and queues it under "CashierOut". Any
		// exception, including a null deviceController when init has not run, is logged and
		// nothing is printed.
		try {

			CashierBank _cashierBank = CashierBL.getInstance().getCashierBankLast(Configs.getPosCode());
			CashierBankUnit bankunit = CashierBL.getInstance().getCashierBankUnitList(_cashierBank);
			List<String> _unitList = makeUnitList(bankunit);
			Map<String, Object> bindData = printDataBind.createBindData(ReportBL.getInstance().createCashierOutReportData(_unitList, true, true), true);
			deviceController.getPrintManager().addPrintData("CashierOut", bindData);

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Returns 13 strings in fixed order: position 0 is the user input value and positions 1 to 12
	 * are the quantities of cash units 0 to 11. A null bank unit gives an empty list.
	 */
	private List<String> makeUnitList(CashierBankUnit bankunit){
		List<String> unitList = new ArrayList<String>();
		if(bankunit != null) {
			unitList.add(String.valueOf(bankunit.getUserinput()));
			unitList.add(bankunit.getCashunit0Qty());
			unitList.add(bankunit.getCashunit1Qty());
			unitList.add(bankunit.getCashunit2Qty());
			unitList.add(bankunit.getCashunit3Qty());
			unitList.add(bankunit.getCashunit4Qty());
			unitList.add(bankunit.getCashunit5Qty());
			unitList.add(bankunit.getCashunit6Qty());
			unitList.add(bankunit.getCashunit7Qty());
			unitList.add(bankunit.getCashunit8Qty());
			unitList.add(bankunit.getCashunit9Qty());
			unitList.add(bankunit.getCashunit10Qty());
			unitList.add(bankunit.getCashunit11Qty());

		}
		return unitList;
	}



	/**
	 * Sets the text to "Connected" only when the current text contains "Not Connected". A null
	 * button or empty text leaves everything unchanged, and any other text is kept.
	 */
	private void setBtnConnectedStatusCheck(Button _btn, boolean isConnected){
		if(_btn != null) {
			if(!_btn.getText().toString().isEmpty()) {
				String text = _btn.getText().toString();
				if(text != null && !text.isEmpty()) {
					if(text.contains("Not Connected")){
						_btn.setText("Connected");
					}

				}
			}
		}
	}

	/**
	 * Clears the stored receipt USB baud rate to an empty string, so the next initSetting falls
	 * back to index 3 for that spinner.
	 */
	private void initUSBPrinterSetting(){
		operationBL.setReceiptPrinterUSBBaudRate("");
	}

	/**
	 * Reads every spinner and text field and writes them through OperationBL. Each printer's type
	 * is always stored first, followed only by the fields for that type. Values for the other
	 * types stay as previously stored, except that choosing IP or serial for the receipt printer
	 * clears its USB rate. getSelectedItem returns null on an empty spinner, so setWidget must
	 * have filled the adapters.
	 */
	public void saveSetting() {
		ArrayList<String> printPortList = new ArrayList<String>();
		String _type = setting_receiptprinter_type.getSelectedItem().toString();;
		operationBL.setReceiptPrinterType(_type);
		String _customreceipt = setting_customer_receipt_count.getSelectedItem().toString();
		operationBL.setCustomerReceiptCount(_customreceipt);
		String _merchantreceipt = setting_merchant_receipt_count.getSelectedItem().toString();
		operationBL.setMerchantReceiptCount(_merchantreceipt);

		String _port = "";
		String _portSpeed= "";
		// IP receipt printer: stores the typed address and port, then clears the stored USB rate.
		if(_type.equalsIgnoreCase("IP_PRINTER")){
			String ip_ip = setting_receiptprinter_ip_ip.getText().toString();
			String ip_port = setting_receiptprinter_ip_port.getText().toString();
			operationBL.setReceiptPrinterIPIp(ip_ip);
			operationBL.setReceiptPrinterIPPort(ip_port);
			initUSBPrinterSetting();
		}
		else if(_type.equalsIgnoreCase("USB_PRINTER")){
			String vid = setting_receiptprinter_usb_vid.getText().toString();
			String pid = setting_receiptprinter_usb_pid.getText().toString();
			// The baud rate is taken from the selected item's text, the same form that initSetting
			// matches against serial_portspeed.
			String baudrate = setting_receiptprinter_usb_baudrate.getSelectedItem().toString();

			operationBL.setReceiptPrinterUSBVId(vid);
			operationBL.setReceiptPrinterUSBPId(pid);
			operationBL.setReceiptPrinterUSBBaudRate(baudrate);
			Log.d(TAG, vid + ", " + pid + ", " +baudrate);
		}
		else{
			// Serial receipt printer: stores the port and speed item texts and clears the stored
			// USB rate, as in the IP branch.
			_port = setting_receiptprinter_port.getSelectedItem().toString();
			operationBL.setReceiptPrinterPort(_port);
			_portSpeed = setting_receiptprinter_portspeed.getSelectedItem().toString();
			operationBL.setReceiptPrinterSpeed(_portSpeed);
			initUSBPrinterSetting();
		}


		String _orderPrinterType = setting_orderprinter_type.getSelectedItem().toString();;
		operationBL.setOrderPrinterType(_orderPrinterType);
		String _orderport = "";
		String _orderportSpeed= "";

		// Order printer uses the same three-way split. No USB value is cleared here when IP or
		// serial is chosen.
		if(_orderPrinterType.equalsIgnoreCase("IP_PRINTER")){
			String ip_ip = setting_orderprinter_ip_ip.getText().toString();
			String ip_port = setting_orderprinter_ip_port.getText().toString();
			operationBL.setOrderPrinterIPIp(ip_ip);
			operationBL.setOrderPrinterIPPort(ip_port);
		}
		else if(_orderPrinterType.equalsIgnoreCase("USB_PRINTER")){
			String vid = setting_orderprinter_usb_vid.getText().toString();
			String pid = setting_orderprinter_usb_pid.getText().toString();
			String baudrate = setting_orderprinter_usb_baudrate.getSelectedItem().toString();

			operationBL.setOrderPrinterUSBVId(vid);
			operationBL.setOrderPrinterUSBPId(pid);
			operationBL.setOrderPrinterUSBBaudRate(baudrate);
		}
		else{
			_orderport = setting_orderprinter_port.getSelectedItem().toString();
			operationBL.setOrderPrinterPort(_orderport);
			_orderportSpeed = setting_orderprinter_portspeed.getSelectedItem().toString();
			operationBL.setOrderPrinterSpeed(_orderportSpeed);
		}

		//kitchen printer
		String _kitchenPrinterType = setting_kitchenprinter_type.getSelectedItem().toString();;
		operationBL.setKitchenPrinterType(_kitchenPrinterType);
		String _kitchenport = "";
		String _kitchenportSpeed= "";

		// Kitchen printer uses the same split as the order printer and also leaves its stored USB
		// values intact for the other types.
		if(_kitchenPrinterType.equalsIgnoreCase("IP_PRINTER")){
			String ip_ip = setting_kitchenprinter_ip_ip.getText().toString();
			String ip_port = setting_kitchenprinter_ip_port.getText().toString();
			operationBL.setKitchenPrinterIPIp(ip_ip);
			operationBL.setKitchenPrinterIPPort(ip_port);
		}
		else if(_kitchenPrinterType.equalsIgnoreCase("USB_PRINTER")){
			String vid = setting_kitchenprinter_usb_vid.getText().toString();
			String pid = setting_kitchenprinter_usb_pid.getText().toString();
			String baudrate = setting_kitchenprinter_usb_baudrate.getSelectedItem().toString();

			operationBL.setKitchenPrinterUSBVId(vid);
			operationBL.setKitchenPrinterUSBPId(pid);
			operationBL.setKitchenPrinterUSBBaudRate(baudrate);
		}
		else{
			_kitchenport = setting_kitchenprinter_port.getSelectedItem().toString();
			operationBL.setKitchenPrinterPort(_kitchenport);
			_kitchenportSpeed = setting_kitchenprinter_portspeed.getSelectedItem().toString();
			operationBL.setKitchenPrinterSpeed(_kitchenportSpeed);
		}
	}

	/**
	 * Applies LanguageUtil texts by numeric id. All three switches share one on-text id and one
	 * off-text id, and label_type, typeName1 and typeName2 share one id, so changing one of these
	 * ids changes every widget that uses it.
	 */
	private void initLang() {
		//사용 / 미사용 스위치 문구
		setting_receiptprinter_use.setTextOn(LanguageUtil.getInstance().get(1217));
		setting_receiptprinter_use.setTextOff(LanguageUtil.getInstance().get(7854));

		setting_orderprinter_use.setTextOff(LanguageUtil.getInstance().get(7854));
		setting_orderprinter_use.setTextOn(LanguageUtil.getInstance().get(1217));

		setting_kitchenprinter_use.setTextOn(LanguageUtil.getInstance().get(1217));
		setting_kitchenprinter_use.setTextOff(LanguageUtil.getInstance().get(7854));

		LanguageUtil.getInstance().initViewLang(new LangItem(label_receiptprinter, 6827)
				, new LangItem(label_orderprinter, 30080)
				, new LangItem(label_kitchenprinter, 1126)
				, new LangItem(label_type, 1525)
				, new LangItem(label_merchant_receipt_count, 7908)
				, new LangItem(label_customer_receipt_count, 7909)
				, new LangItem(typeName1, 1525)
				, new LangItem(typeName2, 1525)
		);

	}
}
