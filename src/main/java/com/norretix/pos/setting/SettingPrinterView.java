/*
 * Drives the printer settings panel for three printer slots (receipt, order and kitchen), each
 * configured as an IP, Bluetooth, USB or serial printer. After a view is obtained from
 * getInstance, init must run first because it sets OperationBL and DeviceController; it then calls
 * initSetting, which wires every spinner and switch in SetWidget and restores the stored values
 * from OperationBL into them. saveSetting reads the widgets back into OperationBL and stops any
 * print service in the shared DefaultApp.mPrintServiceList whose address is no longer selected.
 * Bluetooth spinners are filled from a stored device list, and each slot's status button is
 * refreshed from the state of the matching shared print service.
 */
package com.norretix.pos.setting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.us.CashierBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.ReportBL;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankUnit;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.print.BluetoothPrintService;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.lang.StringUtils;

@EView
public class SettingPrinterView extends LinearLayout {
	private static final String TAG = "SettingPrinterView";
	
	/**
	 * Context the view was built with; getInstance compares it by reference to decide whether the
	 * cached view can be reused, and it backs the adapters, toasts and system service lookups.
	 */
	private Context _context;
	/**
	 * The same context cast to DefaultActivity, whose fragment manager hosts the USB and Bluetooth
	 * dialogs.
	 */
	private DefaultActivity _defaultActivity;
	/**
	 * Source and sink of every stored printer setting; it stays null until init runs, so
	 * initSetting, saveSetting and the type listeners depend on init being called first.
	 */
	private OperationBL _operationBL;
	/**
	 * Intent action that mUsbReceiver matches before it reads the USB permission extras.
	 */
	public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	
	@Bean
	DefaultApp defaultApp;
	@Bean
	CommonUtil     commonUtil;
	@Pref
	MyPrefs_ myPrefs;
	
	/**
	 * Service passed to or created by the latest blueToothPrinterConnect call; the connect
	 * callback reads this field to add a new service to the shared list.
	 */
	BluetoothPrintService printService = null;

	/** SettingPrinterView 싱글톤 */
	private volatile static SettingPrinterView instance = null;
	/**
	 * Double-checked lazy creation on the volatile field. Calls with the same context return the
	 * same view; a different context builds a new view for it.
	 */
	public static SettingPrinterView getInstance(Context context) {
		if (instance == null || instance._context != context) {
			synchronized (SettingPrinterView.class) {
				// The second check inside the lock keeps two threads that both saw a stale
				// instance from each building a view.
				if (instance == null || instance._context != context) {
					Log.d(TAG, "create new instance");
					// The AndroidAnnotations-generated subclass builds the view, so the @Bean and
					// @Pref fields are injected on the returned object.
					instance = SettingPrinterView_.build(context);
				}
			}
		}
		return instance;
	}

	public void init() {
		_operationBL = OperationBL.getInstance();
		// Assigned here rather than in the constructor; onClickReprintEOD reads it when printing.
		mDeviceController = DeviceController.getInstance();

		// Must follow the two assignments above, because initSetting and the listeners it installs
		// read _operationBL.
		initSetting();
	}
	
	/**
	 * Installs adapters and listeners on every spinner and switch of the three slots. It must run
	 * before any setSelection call in initSetting, because a position can only be selected once an
	 * adapter is attached.
	 */
	private void SetWidget()
	{
		ArrayAdapter<CharSequence> cusReceiptCountAdapter;
		
		// Both receipt count spinners use the receipt_count array, which is why initSetting can
		// match both stored counts against that one array.
		cusReceiptCountAdapter = ArrayAdapter.createFromResource(_context, R.array.receipt_count, android.R.layout.simple_spinner_item);
		cusReceiptCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_customer_receipt_count.setAdapter(cusReceiptCountAdapter);
		setting_customer_receipt_count.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    }
		    public void onNothingSelected(AdapterView<?> parent) {
		    }
		});
		
		ArrayAdapter<CharSequence> merReceiptCountAdapter;
		
		merReceiptCountAdapter = ArrayAdapter.createFromResource(_context, R.array.receipt_count, android.R.layout.simple_spinner_item);
		merReceiptCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_merchant_receipt_count.setAdapter(merReceiptCountAdapter);
		setting_merchant_receipt_count.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    }
		    public void onNothingSelected(AdapterView<?> parent) {
		    }
		});
		
		// The switch state is set before its listener is attached, so restoring the stored value
		// does not write it back or fire the listener.
		if ( myPrefs.receiptPrinterUse().get() ) {
			receiptprinterFrm.setVisibility(VISIBLE);
			setting_receiptprinter_use.setChecked(true);
		}
		else {
			receiptprinterFrm.setVisibility(GONE);
			setting_receiptprinter_use.setChecked(false);
		}
		// Toggling shows or hides the slot's frame and saves the flag at once with apply(),
		// independently of saveSetting.
		setting_receiptprinter_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					receiptprinterFrm.setVisibility(VISIBLE);
					myPrefs.edit().receiptPrinterUse().put(true).apply();
				} else {
					receiptprinterFrm.setVisibility(GONE);
					myPrefs.edit().receiptPrinterUse().put(false).apply();
				}
			}
		});
		
		if ( myPrefs.orderPrinterUse().get() ) {
			orderprinterFrm.setVisibility(VISIBLE);
			setting_orderprinter_use.setChecked(true);
		} else {
			orderprinterFrm.setVisibility(GONE);
			setting_orderprinter_use.setChecked(false);
		}
		setting_orderprinter_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					orderprinterFrm.setVisibility(VISIBLE);
					myPrefs.edit().orderPrinterUse().put(true).apply();
				} else {
					orderprinterFrm.setVisibility(GONE);
					myPrefs.edit().orderPrinterUse().put(false).apply();
				}
			}
		});
		
		if ( myPrefs.kitchenPrinterUse().get() ) {
			kitchenprinterFrm.setVisibility(VISIBLE);
			setting_kitchenprinter_use.setChecked(true);
		} else {
			kitchenprinterFrm.setVisibility(GONE);
			setting_kitchenprinter_use.setChecked(false);
		}
		setting_kitchenprinter_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					kitchenprinterFrm.setVisibility(VISIBLE);
					myPrefs.edit().kitchenPrinterUse().put(true).apply();
				} else {
					kitchenprinterFrm.setVisibility(GONE);
					myPrefs.edit().kitchenPrinterUse().put(false).apply();
				}
			}
		});
		
		ArrayAdapter<CharSequence> allTypeAdapter;
		
		// All three type spinners use the printer_type array, so a position here matches an index
		// in the deviceModels array that initSetting searches.
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.printer_type, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_type.setAdapter(allTypeAdapter);
		setting_receiptprinter_type.setOnItemSelectedListener(new OnItemSelectedListener() {
		    // Hides every connection frame and the Bluetooth connect button first, then reveals
		    // only the frame for the chosen type, so switching types never leaves two frames
		    // visible.
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	Log.d(TAG, "selected spinner item" + setting_receiptprinter_type.getSelectedItem().toString());
		    	setting_receiptprinter_ipprinter_frm.setVisibility(GONE);
				setting_receiptprinter_port_frm.setVisibility(GONE);
				setting_receiptprinter_portspeed_frm.setVisibility(GONE);
				setting_receiptprinter_bluetooth_frm.setVisibility(GONE);
				setting_receiptprinter_usbprinter_frm.setVisibility(GONE);
				btnBluetoothConnect.setVisibility(View.INVISIBLE);
		    	// IVY_PRINTER needs no extra fields, so every frame stays hidden.
		    	if ( setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("IVY_PRINTER") ) {
					
				}
		    	else if ( setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("IP_PRINTER") ) {
		    		setting_receiptprinter_ipprinter_frm.setVisibility(VISIBLE);
				}
		    	else if ( setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("BT_PRINTER") ) {
					setting_receiptprinter_bluetooth_frm.setVisibility(VISIBLE);
					// Only the receipt slot shows the Bluetooth connect button; the order and
					// kitchen type listeners do not touch it.
					btnBluetoothConnect.setVisibility(View.VISIBLE);
				}
		    	else if ( setting_receiptprinter_type.getSelectedItem().toString().equalsIgnoreCase("USB_PRINTER") ) {
					setting_receiptprinter_usbprinter_frm.setVisibility(VISIBLE);

					// Falls back to index 3 of serial_portspeed when the saved USB baud rate is
					// empty or not in the array; selecting USB re-applies the saved rate, so a
					// rate picked on screen but not yet saved is replaced whenever the type is
					// selected again.
					int nPos = 3;
					String[] portspeeds = getResources().getStringArray(R.array.serial_portspeed);
					String strAllSpeed = _operationBL.getReceiptPrinterUSBVBaudRate();
					if (strAllSpeed.length() > 0) {
						for(int i = 0; i < portspeeds.length; i++) {
							if (strAllSpeed.equalsIgnoreCase(portspeeds[i])) {
								nPos = i;
								break;
							}
						}
					}
					setting_receiptprinter_usb_baudrate.setSelection(nPos);
				}
		    	else {
		    		// Any type other than IVY, IP, BT or USB is treated as a serial printer and
		    		// shows the port and speed pickers.
		    		setting_receiptprinter_port_frm.setVisibility(VISIBLE);
		    		setting_receiptprinter_portspeed_frm.setVisibility(VISIBLE);
		    	}
		    }
			
		    public void onNothingSelected(AdapterView<?> parent) {
		    	Log.d(TAG, "no selected spinner item");
		    }
		});
		// Fills all three Bluetooth spinners from the stored device list and preselects each
		// slot's saved address before the selection listeners below are attached.
		refreshBluetoothAll();
		setting_receiptprinter_bluetooth.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
				// Picking a device updates the receipt status button from the shared print service
				// list.
				refreshBluetoothStatus(btnReceiptBlueToothStatus, BLUE_TOOTH_TYPE.RECEIPT);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
		
		// The local variable is reused, but every spinner receives its own new adapter instance.
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_portspeed.setAdapter(allTypeAdapter);
		setting_receiptprinter_portspeed.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
		
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_port, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_port.setAdapter(allTypeAdapter);
		setting_receiptprinter_port.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		// The USB baud spinner shares the serial_portspeed array with the serial speed spinner, so
		// the same index lookup in initSetting works for both.
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_receiptprinter_usb_baudrate.setAdapter(allTypeAdapter);
		setting_receiptprinter_usb_baudrate.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});



		// The order slot repeats the receipt logic, except that it neither toggles the Bluetooth
		// connect button nor restores the USB baud rate when the type changes.
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.printer_type, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_orderprinter_type.setAdapter(allTypeAdapter);
		setting_orderprinter_type.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	Log.d(TAG, "selected spinner item");
		    	setting_orderprinter_ipprinter_frm.setVisibility(GONE);
				setting_orderprinter_port_frm.setVisibility(GONE);
				setting_orderprinter_portspeed_frm.setVisibility(GONE);
				setting_orderprinter_bluetooth_frm.setVisibility(GONE);
				setting_orderprinter_usbprinter_frm.setVisibility(GONE);
		    	if ( setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("IVY_PRINTER") ) {
					
				}
		    	else if ( setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("IP_PRINTER") ) {
		    		setting_orderprinter_ipprinter_frm.setVisibility(VISIBLE);
				}
		    	else if ( setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("BT_PRINTER") ) {
					setting_orderprinter_bluetooth_frm.setVisibility(VISIBLE);
				}
				else if ( setting_orderprinter_type.getSelectedItem().toString().equalsIgnoreCase("USB_PRINTER") ) {
					setting_orderprinter_usbprinter_frm.setVisibility(VISIBLE);
				}
		    	else {
		    		setting_orderprinter_port_frm.setVisibility(VISIBLE);
		    		setting_orderprinter_portspeed_frm.setVisibility(VISIBLE);
		    	}
		    }
		    public void onNothingSelected(AdapterView<?> parent) {
		    	Log.d(TAG, "no selected spinner item");
		    }
		});
		// Selecting an order Bluetooth device refreshes the order status button the same way as
		// the receipt spinner does.
		setting_orderprinter_bluetooth.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
				refreshBluetoothStatus(btnOrderBlueToothStatus, BLUE_TOOTH_TYPE.ORDER);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});


		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_port, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_orderprinter_port.setAdapter(allTypeAdapter);
		setting_orderprinter_port.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});


		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_orderprinter_portspeed.setAdapter(allTypeAdapter);
		setting_orderprinter_portspeed.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
		//입력 콤보
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_orderprinter_usb_baudrate.setAdapter(allTypeAdapter);
		setting_orderprinter_usb_baudrate.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});

		// The kitchen slot follows the same pattern as the order slot.
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.printer_type, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_kitchenprinter_type.setAdapter(allTypeAdapter);
		setting_kitchenprinter_type.setOnItemSelectedListener(new OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	Log.d(TAG, "selected spinner item");
		    	setting_kitchenprinter_ipprinter_frm.setVisibility(GONE);
				setting_kitchenprinter_port_frm.setVisibility(GONE);
				setting_kitchenprinter_portspeed_frm.setVisibility(GONE);
				setting_kitchenprinter_bluetooth_frm.setVisibility(GONE);
				setting_kitchenprinter_usbprinter_frm.setVisibility(GONE);
		    	if ( setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("IVY_PRINTER") ) {
					
				}
		    	else if ( setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("IP_PRINTER") ) {
		    		setting_kitchenprinter_ipprinter_frm.setVisibility(VISIBLE);
				}
		    	else if ( setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("BT_PRINTER") ) {
					setting_kitchenprinter_bluetooth_frm.setVisibility(VISIBLE);
				}
				else if ( setting_kitchenprinter_type.getSelectedItem().toString().equalsIgnoreCase("USB_PRINTER") ) {
					setting_kitchenprinter_usbprinter_frm.setVisibility(VISIBLE);
				}
		    	else {
		    		setting_kitchenprinter_port_frm.setVisibility(VISIBLE);
		    		setting_kitchenprinter_portspeed_frm.setVisibility(VISIBLE);
		    	}
		    }
			
		    public void onNothingSelected(AdapterView<?> parent) {
		    	Log.d(TAG, "no selected spinner item");
		    }
		});
		// Selecting a kitchen Bluetooth device refreshes the kitchen status button.
		setting_kitchenprinter_bluetooth.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
				refreshBluetoothStatus(btnKitchenBlueToothStatus, BLUE_TOOTH_TYPE.KITCHEN);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
		
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_port, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_kitchenprinter_port.setAdapter(allTypeAdapter);
		setting_kitchenprinter_port.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
		
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_kitchenprinter_portspeed.setAdapter(allTypeAdapter);
		setting_kitchenprinter_portspeed.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
		//입력콤보
		allTypeAdapter = ArrayAdapter.createFromResource(_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		allTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_kitchenprinter_usb_baudrate.setAdapter(allTypeAdapter);
		setting_kitchenprinter_usb_baudrate.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d(TAG, "selected spinner item");
			}

			public void onNothingSelected(AdapterView<?> parent) {
				Log.d(TAG, "no selected spinner item");
			}
		});
	}
	
	/**
	 * Receipt slot widgets; initSetting writes stored values into them and saveSetting reads them
	 * back into OperationBL.
	 */
	EditText     setting_receiptprinter_ip_ip;
	EditText     setting_receiptprinter_ip_port;
	Spinner      setting_receiptprinter_port;
	Spinner      setting_receiptprinter_portspeed;
	Spinner      setting_receiptprinter_bluetooth;
	Spinner      setting_receiptprinter_type;
	Spinner      setting_receiptprinter_usb_baudrate;
	
	/**
	 * Customer and merchant copy counts; saveSetting stores the selected text of each as is.
	 */
	Spinner      setting_customer_receipt_count;
	Spinner      setting_merchant_receipt_count;
	
	EditText     setting_receiptprinter_usb_vid;
	EditText     setting_receiptprinter_usb_pid;

	EditText     setting_orderprinter_ip_ip;
	EditText     setting_orderprinter_ip_port;
	EditText     setting_orderprinter_usb_vid;
	EditText     setting_orderprinter_usb_pid;
	Spinner      setting_orderprinter_port;
	Spinner      setting_orderprinter_portspeed;
	Spinner      setting_orderprinter_bluetooth;
	Spinner      setting_orderprinter_type;
	Spinner      setting_orderprinter_usb_baudrate;




	EditText     setting_kitchenprinter_ip_ip;
	EditText     setting_kitchenprinter_ip_port;
	EditText     setting_kitchenprinter_usb_vid;
	EditText     setting_kitchenprinter_usb_pid;
	Spinner      setting_kitchenprinter_port;
	Spinner      setting_kitchenprinter_portspeed;
	Spinner      setting_kitchenprinter_bluetooth;
	Spinner      setting_kitchenprinter_type;
	Spinner      setting_kitchenprinter_usb_baudrate;
	
	Button       setting_reprint_eod_btn;
	
	/**
	 * Containers that the type listener shows or hides, one for each connection kind of the
	 * receipt slot.
	 */
	LinearLayout setting_receiptprinter_ipprinter_frm;
	LinearLayout setting_receiptprinter_port_frm;
	LinearLayout setting_receiptprinter_portspeed_frm;
	LinearLayout setting_receiptprinter_bluetooth_frm;
	LinearLayout setting_receiptprinter_usbprinter_frm;

	/**
	 * Shows "Not Setting", "Not Connected" or "Connected" as set by refreshBluetoothStatus.
	 */
	Button btnReceiptBlueToothStatus;

	LinearLayout setting_orderprinter_ipprinter_frm;
	LinearLayout setting_orderprinter_port_frm;
	LinearLayout setting_orderprinter_portspeed_frm;
	LinearLayout setting_orderprinter_bluetooth_frm;
	LinearLayout setting_orderprinter_usbprinter_frm;


	Button btnOrderBlueToothStatus;

	LinearLayout setting_kitchenprinter_ipprinter_frm;
	LinearLayout setting_kitchenprinter_port_frm;
	LinearLayout setting_kitchenprinter_portspeed_frm;
	LinearLayout setting_kitchenprinter_bluetooth_frm;
	LinearLayout setting_kitchenprinter_usbprinter_frm;


	Button btnKitchenBlueToothStatus;
	
	/**
	 * Body of the receipt slot, visible only while setting_receiptprinter_use is on.
	 */
	LinearLayout receiptprinterFrm;
	Switch setting_receiptprinter_use;
	
	LinearLayout orderprinterFrm;
	Switch setting_orderprinter_use;
	
	LinearLayout kitchenprinterFrm;
	Switch setting_kitchenprinter_use;
	
	/**
	 * Labels whose text initLang sets from LanguageUtil.
	 */
	TextView label_receiptprinter;
	TextView label_orderprinter;
	TextView label_kitchenprinter;
	
	TextView label_type;
	TextView label_model;
	TextView label_ip;
	TextView label_port;
	
	TextView label_merchant_receipt_count;
	TextView label_customer_receipt_count;

	TextView typeName1;
	TextView typeName2;

	/**
	 * Opens the Bluetooth pairing dialog; visible only while the receipt type is BT_PRINTER.
	 */
	Button btnBluetoothConnect;

	
	
	/**
	 * The context must be a DefaultActivity, otherwise the cast throws ClassCastException.
	 */
	public SettingPrinterView(Context context) {
		super(context);
		_context = context;
		_defaultActivity = (DefaultActivity) _context;

	}

	public SettingPrinterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
		_defaultActivity = (DefaultActivity) _context;
	}
	
	/**
	 * Wires the widgets, then restores stored values slot by slot: each type spinner is matched
	 * against printer_type, and the stored type string (not the spinner) decides which connection
	 * fields are filled.
	 */
	public void initSetting() {
		SetWidget();
		
		// Fetched once and used as lookup tables, since spinner positions equal indices in these
		// arrays.
		String[] deviceModels = getResources().getStringArray(R.array.printer_type);
		String[] allports = getResources().getStringArray(R.array.serial_port);
		String[] allspeeds = getResources().getStringArray(R.array.serial_portspeed);
		
		String cusReceiptCount = _operationBL.getCustomerReceiptCount();
		String merReceiptCount = _operationBL.getMerchantReceiptCount();
		String[] cusReceiptAr = getResources().getStringArray(R.array.receipt_count);
		
		// Case-insensitive match of the stored count against receipt_count; an empty or unknown
		// value leaves the spinner at its current position.
		if (cusReceiptCount.length() > 0) {
			for (int i = 0; i < cusReceiptAr.length; i++) {
				if (cusReceiptAr[i].equalsIgnoreCase(cusReceiptCount)) {
					setting_customer_receipt_count.setSelection(i);
					break;
				}
			}
		}
		
		if (merReceiptCount.length() > 0) {
			// Reuses the customer array, which is valid because both count spinners are built from
			// receipt_count.
			for (int i = 0; i < cusReceiptAr.length; i++) {
				if (cusReceiptAr[i].equalsIgnoreCase(merReceiptCount)) {
					setting_merchant_receipt_count.setSelection(i);
					break;
				}
			}
		}
		
		// An unmatched non-empty type falls back to position 0; an empty type leaves the spinner
		// untouched.
		String strAllType = _operationBL.getReceiptPrinterType();
		if (strAllType.length() > 0) {
			int nPos = 0;
			for(int i = 0; i < deviceModels.length; i++) {
				if (strAllType.equalsIgnoreCase(deviceModels[i])) {
					nPos = i;
					break;
				}
			}
			setting_receiptprinter_type.setSelection(nPos);
		}
		
		// The stored type picks the fields to restore; BT_PRINTER and an empty type both fall
		// through to the serial branch, while Bluetooth selection is restored by
		// refreshBluetoothAll.
		if ( strAllType.equalsIgnoreCase("IP_PRINTER") ) {
			String strIP = _operationBL.getReceiptPrinterIPIp();
			String strPort = _operationBL.getReceiptPrinterIPPort();
			setting_receiptprinter_ip_ip.setText(strIP);
			setting_receiptprinter_ip_port.setText(strPort);

		}
		else if ( strAllType.equalsIgnoreCase("USB_PRINTER") ) {

			String strVId = _operationBL.getReceiptPrinterUSBVId();
			String strPId = _operationBL.getReceiptPrinterUSBPId();
			String strBaud = _operationBL.getReceiptPrinterUSBVBaudRate();
			setting_receiptprinter_usb_vid.setText(strVId);
			setting_receiptprinter_usb_pid.setText(strPId);
			// As in the type listener, index 3 is the fallback when the stored baud rate is empty
			// or not found.
			int nPos = 3;
			if (strBaud.length() > 0) {
				for(int i = 0; i < allspeeds.length; i++) {
					if (strBaud.equalsIgnoreCase(allspeeds[i])) {
						nPos = i;
						break;
					}
				}
			}
			setting_receiptprinter_usb_baudrate.setSelection(nPos);

		}
		else {
			// Port and speed each use position 0 when a non-empty stored value is not in the
			// array, and stay untouched when the value is empty.
			String strAllPort = _operationBL.getReceiptPrinterPort();
			if (strAllPort.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allports.length; i++) {
					if (strAllPort.equalsIgnoreCase(allports[i])) {
						nPos = i;
						break;
					}
				}
				setting_receiptprinter_port.setSelection(nPos);
			}
			
			String strAllSpeed = _operationBL.getReceiptPrinterSpeed();
			if (strAllSpeed.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allspeeds.length; i++) {
					if (strAllSpeed.equalsIgnoreCase(allspeeds[i])) {
						nPos = i;
						break;
					}
				}
				setting_receiptprinter_portspeed.setSelection(nPos);
			}
		}
		
		// Same restore sequence as the receipt slot, driven by the stored order type.
		strAllType = _operationBL.getOrderPrinterType();
		if (strAllType.length() > 0) {
			int nPos = 0;
			for(int i = 0; i < deviceModels.length; i++) {
				if (strAllType.equalsIgnoreCase(deviceModels[i])) {
					nPos = i;
					break;
				}
			}
			setting_orderprinter_type.setSelection(nPos);
		}
		
		if ( strAllType.equalsIgnoreCase("IP_PRINTER") ) {
			String strIP = _operationBL.getOrderPrinterIPIp();
			String strPort = _operationBL.getOrderPrinterIPPort();
			setting_orderprinter_ip_ip.setText(strIP);
			setting_orderprinter_ip_port.setText(strPort);
		}
		else if ( strAllType.equalsIgnoreCase("USB_PRINTER") ) {

			String strVId = _operationBL.getOrderPrinterUSBVId();
			String strPId = _operationBL.getOrderPrinterUSBPId();
			String strBaud = _operationBL.getOrderPrinterUSBVBaudRate();
			setting_orderprinter_usb_vid.setText(strVId);
			setting_orderprinter_usb_pid.setText(strPId);
			// Unlike the receipt slot, the order USB baud rate is restored only when non-empty and
			// falls back to position 0.
			if (strBaud.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allspeeds.length; i++) {
					if (strBaud.equalsIgnoreCase(allspeeds[i])) {
						nPos = i;
						break;
					}
				}
				setting_orderprinter_usb_baudrate.setSelection(nPos);
			}

		}
		else {
			String strAllPort = _operationBL.getOrderPrinterPort();
			if (strAllPort.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allports.length; i++) {
					if (strAllPort.equalsIgnoreCase(allports[i])) {
						nPos = i;
						break;
					}
				}
				setting_orderprinter_port.setSelection(nPos);
			}
			
			String strAllSpeed = _operationBL.getOrderPrinterSpeed();
			if (strAllSpeed.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allspeeds.length; i++) {
					if (strAllSpeed.equalsIgnoreCase(allspeeds[i])) {
						nPos = i;
						break;
					}
				}
				setting_orderprinter_portspeed.setSelection(nPos);
			}
		}
		
		// Same restore sequence for the kitchen slot.
		strAllType = _operationBL.getKitchenPrinterType();
		if (strAllType.length() > 0) {
			int nPos = 0;
			for(int i = 0; i < deviceModels.length; i++) {
				if (strAllType.equalsIgnoreCase(deviceModels[i])) {
					nPos = i;
					break;
				}
			}
			setting_kitchenprinter_type.setSelection(nPos);
		}
		
		if ( strAllType.equalsIgnoreCase("IP_PRINTER") ) {
			String strIP = _operationBL.getKitchenPrinterIPIp();
			String strPort = _operationBL.getKitchenPrinterIPPort();
			setting_kitchenprinter_ip_ip.setText(strIP);
			setting_kitchenprinter_ip_port.setText(strPort);
		}
		else if ( strAllType.equalsIgnoreCase("USB_PRINTER") ) {

			String strVId = _operationBL.getKitchenPrinterUSBVId();
			String strPId = _operationBL.getKitchenPrinterUSBPId();
			String strBaud = _operationBL.getKitchenPrinterUSBVBaudRate();
			setting_kitchenprinter_usb_vid.setText(strVId);
			setting_kitchenprinter_usb_pid.setText(strPId);
			if (strBaud.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allspeeds.length; i++) {
					if (strBaud.equalsIgnoreCase(allspeeds[i])) {
						nPos = i;
						break;
					}
				}
				setting_kitchenprinter_usb_baudrate.setSelection(nPos);
			}
		}
		else {
			String strAllPort = _operationBL.getKitchenPrinterPort();
			if (strAllPort.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allports.length; i++) {
					if (strAllPort.equalsIgnoreCase(allports[i])) {
						nPos = i;
						break;
					}
				}
				setting_kitchenprinter_port.setSelection(nPos);
			}
			
			String strAllSpeed = _operationBL.getKitchenPrinterSpeed();
			if (strAllSpeed.length() > 0) {
				int nPos = 0;
				for(int i = 0; i < allspeeds.length; i++) {
					if (strAllSpeed.equalsIgnoreCase(allspeeds[i])) {
						nPos = i;
						break;
					}
				}
				setting_kitchenprinter_portspeed.setSelection(nPos);
			}
		}

		// Runs last so that the translated texts are applied after every widget has been set up.
		initLang();
	}
	
	/**
	 * Builds the Bluetooth spinner labels from the stored list, whose entries are separated by
	 * "//" and split on ",". For example "Shop,AA:BB:CC:DD:EE:FF//" gives the single item "Shop
	 * AA:BB:CC:DD:EE:FF". Every non-empty entry must contain a comma.
	 */
	public ArrayList<String> makeBlueToothSpinnerViewList() {
		ArrayList<String> bluetoothList = new ArrayList<String>();
		String strDeviceList = _operationBL.getbluetoothDeviceList();
		String[] strBlueTooth = strDeviceList.split("//");
		for (int i = 0; i < strBlueTooth.length; i++) {
			// Empty pieces, such as the one after a trailing "//", are skipped here and in
			// makeBlueToothDeviceList, so both lists keep the same indices.
			if (strBlueTooth[i].length() > 0) {
				String strDeviceNameAddress = strBlueTooth[i].split(",")[0] + " " + strBlueTooth[i].split(",")[1];
				bluetoothList.add(strDeviceNameAddress);
			}
		}
		return bluetoothList;
	}

	/**
	 * Returns only the address part of each entry, in the same order as
	 * makeBlueToothSpinnerViewList; refreshBluetooth relies on index i of this list matching
	 * spinner position i.
	 */
	public ArrayList<String> makeBlueToothDeviceList() {
		ArrayList<String> bluetoothList = new ArrayList<String>();
		String strDeviceList = _operationBL.getbluetoothDeviceList();
		String[] strBlueTooth = strDeviceList.split("//");
		for (int i = 0; i < strBlueTooth.length; i++) {
			// blueToothDevice list below tag is a device address, each tag is splitted by ","
			if (strBlueTooth[i].length() > 0) {
				String[] strDeviceInfo = strBlueTooth[i].split(",");
				String strDeviceAddress = strDeviceInfo[1];
				bluetoothList.add(strDeviceAddress);
			}
		}
		return bluetoothList;
	}
	
	/**
	 * Reprints the end-of-day cashier report: loads the last cashier bank for this POS code, turns
	 * its unit record into a quantity list, builds the report data and bind map, and prints them
	 * with the "CashierOut" template through DeviceController.
	 */
	public void onClickReprintEOD() {
		
		try {
			CashierBank cashierBank = CashierBL.getInstance().getCashierBankLast(Configs.getPosCode());
			CashierBankUnit cashierBankUnit = CashierBL.getInstance().getCashierBankUnitList(cashierBank);
			List<String> userCashunit = makeUnitList(cashierBankUnit);
			// The list from makeUnitList is passed as the user cash unit input, together with two
			// true flags.
			List<Object>cashierOutReportDataList = ReportBL.getInstance().createCashierOutReportData(userCashunit, true, true);
			Map<String, Object> bindData = commonUtil.createBindData(cashierOutReportDataList,true);
			mDeviceController.getXmlPrintService().executePrint("CashierOut", bindData);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Produces 13 strings in a fixed order: the user input value first, then the quantities of
	 * cash units 0 through 11; a null unit record yields an empty list.
	 */
	private List<String> makeUnitList(CashierBankUnit cashierBankUnit) {
		List<String> userCashunit = new ArrayList<String>();
		if (cashierBankUnit != null) {
			userCashunit.add(String.valueOf(cashierBankUnit.getUserinput()));
			userCashunit.add(cashierBankUnit.getCashunit0Qty());
			userCashunit.add(cashierBankUnit.getCashunit1Qty());
			userCashunit.add(cashierBankUnit.getCashunit2Qty());
			userCashunit.add(cashierBankUnit.getCashunit3Qty());
			userCashunit.add(cashierBankUnit.getCashunit4Qty());
			userCashunit.add(cashierBankUnit.getCashunit5Qty());
			userCashunit.add(cashierBankUnit.getCashunit6Qty());
			userCashunit.add(cashierBankUnit.getCashunit7Qty());
			userCashunit.add(cashierBankUnit.getCashunit8Qty());
			userCashunit.add(cashierBankUnit.getCashunit9Qty());
			userCashunit.add(cashierBankUnit.getCashunit10Qty());
			userCashunit.add(cashierBankUnit.getCashunit11Qty());
		}
		return userCashunit;
	}
	/**
	 * Names the printer slot, so shared methods can pick the matching spinner, stored address and
	 * status button.
	 */
	enum BLUE_TOOTH_TYPE {
		RECEIPT, ORDER, KITCHEN
	}

	/**
	 * Sets the button text from the address selected in the spinner: "Not Setting" when nothing is
	 * selected, "Not Connected" when the address is in the stored device list, and "Connected"
	 * when a shared print service for it reports state 3. A selected address that is absent from
	 * the stored list leaves the text unchanged.
	 */
	public void refreshBluetoothStatus(Button btn, BLUE_TOOTH_TYPE type) {
		ArrayList<String> blueToothDeviceList = makeBlueToothDeviceList();
		String strBluetoothName = getBlueToothSpinnerDevice(type);
		String strConnectStatus = "Not Setting";
		if (strBluetoothName.length() > 0) {
			int idx = 0;
			for (idx = 0; idx < blueToothDeviceList.size(); idx++) {
				String address = blueToothDeviceList.get(idx);
				if (!StringUtils.isEmpty(address)) {
					if (strBluetoothName.equalsIgnoreCase(blueToothDeviceList.get(idx))) {
						strConnectStatus = "Not Connected";
						// The lookup is by address, so a service created from any slot counts for
						// every slot that selects the same printer.
						BluetoothPrintService findPrintService = findBluetoothPrintService(strBluetoothName);
						if (findPrintService != null) {
							// 3: connected state
							if (findPrintService.getState() == 3) {
								strConnectStatus = "Connected";
							}
						}
						btn.setText(strConnectStatus);
						break;
					}
				}
			}
		} else {
			btn.setText(strConnectStatus);
		}
	}

	/**
	 * Rebuilds all three Bluetooth spinners, for example after the pairing dialog returns.
	 */
	public void refreshBluetoothAll() {
		refreshBluetooth(setting_receiptprinter_bluetooth, BLUE_TOOTH_TYPE.RECEIPT);
		refreshBluetooth(setting_orderprinter_bluetooth, BLUE_TOOTH_TYPE.ORDER);
		refreshBluetooth(setting_kitchenprinter_bluetooth, BLUE_TOOTH_TYPE.KITCHEN);
	}

	/**
	 * Returns the saved address for the slot, as written by saveSetting, or "" when none is
	 * stored.
	 */
	public String getBlueToothSettingDevice(BLUE_TOOTH_TYPE type) {
		String strBluetooth = "";

		switch (type) {
			case RECEIPT:
				strBluetooth = _operationBL.getReceiptPrinterBluetooth();
				break;
			case ORDER:
				strBluetooth = _operationBL.getOrderPrinterBluetooth();
				break;
			case KITCHEN:
				strBluetooth = _operationBL.getKitchenPrinterBluetooth();
				break;
		}
		return strBluetooth;
	}

	/**
	 * Returns the last 17 characters of the selected spinner label, which is the address in "name
	 * address" form (a colon-separated address such as AA:BB:CC:DD:EE:FF is 17 characters).
	 * Returns "" when nothing is selected.
	 */
	public String getBlueToothSpinnerDevice(BLUE_TOOTH_TYPE type) {
		String strBluetooth = "";

		switch (type) {
			case RECEIPT:
				if (setting_receiptprinter_bluetooth.getSelectedItem() != null) {
					strBluetooth = setting_receiptprinter_bluetooth.getSelectedItem().toString();
				} else {
					// With no selection the break skips the substring, so the method returns "".
					break;
				}
				strBluetooth = strBluetooth.substring(strBluetooth.length() - 17);
				break;
			case ORDER:
				if (setting_orderprinter_bluetooth.getSelectedItem() != null) {
					strBluetooth = setting_orderprinter_bluetooth.getSelectedItem().toString();
				} else {
					break;
				}
				strBluetooth = strBluetooth.substring(strBluetooth.length() - 17);
				break;
			case KITCHEN:
				if (setting_kitchenprinter_bluetooth.getSelectedItem() != null) {
					strBluetooth = setting_kitchenprinter_bluetooth.getSelectedItem().toString();
				} else {
					break;
				}
				strBluetooth = strBluetooth.substring(strBluetooth.length() - 17);
				break;
		}
		return strBluetooth;
	}

	/**
	 * Gives the spinner a new adapter on each call, which drops any previous on-screen choice,
	 * then selects the saved address by its index in the parallel device list. An unknown saved
	 * address selects position 0; an empty one selects nothing.
	 */
	public void refreshBluetooth(Spinner spinner, BLUE_TOOTH_TYPE type) {
		ArrayList<String> blueTooth = makeBlueToothSpinnerViewList();
		ArrayList<String> blueToothDeviceList = makeBlueToothDeviceList();
		ArrayAdapter<String> deviceModelAdapter = new ArrayAdapter<String>(_context, android.R.layout.simple_spinner_item, blueTooth);
		spinner.setAdapter(deviceModelAdapter);
		String strBluetoothName = getBlueToothSettingDevice(type);
		if (strBluetoothName.length() > 0) {
			int nPos = 0;
			for (int i = 0; i < blueToothDeviceList.size(); i++) {
				String address = blueToothDeviceList.get(i);
				if (!StringUtils.isEmpty(address)) {
					if (strBluetoothName.equalsIgnoreCase(blueToothDeviceList.get(i))) {
						nPos = i;
						break;
					}
				}
			}
			spinner.setSelection(nPos);

		}
	}

	/**
	 * Only a label containing "Not Connected" is switched to "Connected"; "Not Setting" and other
	 * texts are left as they are.
	 */
	private void setBtnConnectedStatusCheck(Button btn, boolean connected) {
		if (btn != null) {
			if (!btn.getText().toString().isEmpty()) {
				String status = btn.getText().toString();
				if (status != null && !status.isEmpty()
						&& status.contains("Not Connected")) {
					btn.setText("Connected");
				}
			}
		}
	}

	/**
	 * Connects the selected receipt printer unless a shared service for its address is already in
	 * state 3, in which case it only reports that and updates the button.
	 */
	public void onClickBtnReceiptBlueToothStatus() {
		if (setting_receiptprinter_bluetooth.getSelectedItem() != null) {
			String strBluetooth = setting_receiptprinter_bluetooth.getSelectedItem().toString();
			// The address is the last 17 characters of the label, as in getBlueToothSpinnerDevice.
			strBluetooth = strBluetooth.substring(strBluetooth.length() - 17);
			BluetoothPrintService findPrintService = findBluetoothPrintService(strBluetooth);
			if (findPrintService != null) {
				if (findPrintService.getState() == 3) {
					CToast.show(_context, "Already Connected", Toast.LENGTH_SHORT);
					setBtnConnectedStatusCheck(btnReceiptBlueToothStatus, true);
				} else {
					blueToothPrinterConnect(findPrintService, strBluetooth, true, BLUE_TOOTH_TYPE.RECEIPT);
				}
			} else {
				// findPrintService is null here, so blueToothPrinterConnect creates a new service.
				blueToothPrinterConnect(findPrintService, strBluetooth, true, BLUE_TOOTH_TYPE.RECEIPT);
			}
		}
	}
	/**
	 * Same flow as the receipt handler, but for the order slot and its button.
	 */
	public void onClickBtnOrderBlueToothStatus() {
		if (setting_orderprinter_bluetooth.getSelectedItem() != null) {
			String strBluetooth = setting_orderprinter_bluetooth.getSelectedItem().toString();
			strBluetooth = strBluetooth.substring(strBluetooth.length() - 17);
			BluetoothPrintService findPrintService = findBluetoothPrintService(strBluetooth);
			if (findPrintService != null) {
				if (findPrintService.getState() == 3) {
					CToast.show(_context, "Already Connected", Toast.LENGTH_SHORT);
					setBtnConnectedStatusCheck(btnOrderBlueToothStatus, true);
				} else {
					blueToothPrinterConnect(findPrintService, strBluetooth, true, BLUE_TOOTH_TYPE.ORDER);
				}
			} else {
				blueToothPrinterConnect(findPrintService, strBluetooth, true, BLUE_TOOTH_TYPE.ORDER);
			}
		}
	}
	/**
	 * Same flow for the kitchen slot; all three handlers pass true as isReceipt.
	 */
	public void onClickBtnKitchenBlueToothStatus() {
		if (setting_kitchenprinter_bluetooth.getSelectedItem() != null) {
			String strBluetooth = setting_kitchenprinter_bluetooth.getSelectedItem().toString();
			strBluetooth = strBluetooth.substring(strBluetooth.length() - 17);
			BluetoothPrintService findPrintService = findBluetoothPrintService(strBluetooth);
			if (findPrintService != null) {
				if (findPrintService.getState() == 3) {
					CToast.show(_context, "Already Connected", Toast.LENGTH_SHORT);
					setBtnConnectedStatusCheck(btnKitchenBlueToothStatus, true);
				} else {
					blueToothPrinterConnect(findPrintService, strBluetooth, true, BLUE_TOOTH_TYPE.KITCHEN);
				}
			} else {
				blueToothPrinterConnect(findPrintService, strBluetooth, true, BLUE_TOOTH_TYPE.KITCHEN);
			}
		}
	}

	/**
	 * Clears the stored receipt USB baud rate; saveSetting calls it whenever the receipt type is
	 * not USB.
	 */
	private void initUSBPrinterSetting()
	{
		_operationBL.setReceiptPrinterUSBBaudRate("");
	}
	/**
	 * Writes every slot back to OperationBL from the widgets: first the type, then only the fields
	 * of that type. It collects the chosen Bluetooth addresses and finally stops the print
	 * services for all other addresses. Each type spinner must have a selection, since its item is
	 * read directly.
	 */
	public void saveSetting() {
		// Bluetooth addresses kept by the current settings; duplicates are harmless because
		// deleteNonSetttingPrint only tests membership.
		ArrayList<String> list = new ArrayList<String>();
		
		String strDeviceModel = setting_receiptprinter_type.getSelectedItem().toString();
		_operationBL.setReceiptPrinterType(strDeviceModel);
		// The counts are saved for every receipt type, not only for a particular connection kind.
		_operationBL.setCustomerReceiptCount(setting_customer_receipt_count.getSelectedItem().toString());
		_operationBL.setMerchantReceiptCount(setting_merchant_receipt_count.getSelectedItem().toString());
		if ( strDeviceModel.equalsIgnoreCase("IP_PRINTER") ) {
			String strIP = setting_receiptprinter_ip_ip.getText().toString();
			String strPort = setting_receiptprinter_ip_port.getText().toString();
			_operationBL.setReceiptPrinterIPIp(strIP);
			_operationBL.setReceiptPrinterIPPort(strPort);

			initUSBPrinterSetting();
		}
		else if ( strDeviceModel.equalsIgnoreCase("BT_PRINTER") && setting_receiptprinter_bluetooth.getSelectedItem() != null ) {
			// This branch needs a selected device; BT_PRINTER with an empty spinner falls through
			// to the serial branch and saves port and speed instead.
			String strDevice = setting_receiptprinter_bluetooth.getSelectedItem().toString();
			strDevice = strDevice.substring(strDevice.length() - 17);
			_operationBL.setReceiptPrinterBluetooth(strDevice);
			list.add(strDevice);

			initUSBPrinterSetting();
		}
		else if ( strDeviceModel.equalsIgnoreCase("USB_PRINTER") ) {

			String strVId = setting_receiptprinter_usb_vid.getText().toString();
			String strPId = setting_receiptprinter_usb_pid.getText().toString();
			String allsppeds = setting_receiptprinter_usb_baudrate.getSelectedItem().toString();
			_operationBL.setReceiptPrinterUSBVId(strVId);
			_operationBL.setReceiptPrinterUSBPId(strPId);
			_operationBL.setReceiptPrinterUSBBaudRate(allsppeds);


			Log.d("SettingPrinterView", strVId + ", " + strPId + ", " + allsppeds);
		}
		else {
			// The serial branch also catches IVY_PRINTER and any other type not named above.
			String allPort = setting_receiptprinter_port.getSelectedItem().toString();
			_operationBL.setReceiptPrinterPort(allPort);
			
			String allsppeds = setting_receiptprinter_portspeed.getSelectedItem().toString();
			_operationBL.setReceiptPrinterSpeed(allsppeds);
			
			initUSBPrinterSetting();
		}
		
		// The order slot is saved the same way but does not clear any USB baud rate.
		strDeviceModel = setting_orderprinter_type.getSelectedItem().toString();
		_operationBL.setOrderPrinterType(strDeviceModel);
		
		if ( strDeviceModel.equalsIgnoreCase("IP_PRINTER") ) {
			String strIP = setting_orderprinter_ip_ip.getText().toString();
			String strPort = setting_orderprinter_ip_port.getText().toString();
			_operationBL.setOrderPrinterIPIp(strIP);
			_operationBL.setOrderPrinterIPPort(strPort);
		}
		else if ( strDeviceModel.equalsIgnoreCase("BT_PRINTER") && setting_orderprinter_bluetooth.getSelectedItem() != null ) {
			String strDevice = setting_orderprinter_bluetooth.getSelectedItem().toString();
			strDevice = strDevice.substring(strDevice.length() - 17);
			_operationBL.setOrderPrinterBluetooth(strDevice);
			list.add(strDevice);
		}
		else if ( strDeviceModel.equalsIgnoreCase("USB_PRINTER") ) {

			String strVId = setting_orderprinter_usb_vid.getText().toString();
			String strPId = setting_orderprinter_usb_pid.getText().toString();

			String allsppeds = setting_orderprinter_usb_baudrate.getSelectedItem().toString();
			_operationBL.setOrderPrinterUSBVId(strVId);
			_operationBL.setOrderPrinterUSBPId(strPId);
			_operationBL.setOrderPrinterUSBBaudRate(allsppeds);
		}
		else {
			String allPort = setting_orderprinter_port.getSelectedItem().toString();
			_operationBL.setOrderPrinterPort(allPort);
			String allsppeds = setting_orderprinter_portspeed.getSelectedItem().toString();
			_operationBL.setOrderPrinterSpeed(allsppeds);

		}
		



		
		// The kitchen slot is saved the same way.
		strDeviceModel = setting_kitchenprinter_type.getSelectedItem().toString();
		_operationBL.setKitchenPrinterType(strDeviceModel);
		
		if ( strDeviceModel.equalsIgnoreCase("IP_PRINTER") ) {
			String strIP = setting_kitchenprinter_ip_ip.getText().toString();
			String strPort = setting_kitchenprinter_ip_port.getText().toString();
			_operationBL.setKitchenPrinterIPIp(strIP);
			_operationBL.setKitchenPrinterIPPort(strPort);
		}
		else if ( strDeviceModel.equalsIgnoreCase("BT_PRINTER") && setting_kitchenprinter_bluetooth.getSelectedItem() != null ) {
			String strDevice = setting_kitchenprinter_bluetooth.getSelectedItem().toString();
			strDevice = strDevice.substring(strDevice.length() - 17);
			_operationBL.setKitchenPrinterBluetooth(strDevice);
			list.add(strDevice);
		}
		else if ( strDeviceModel.equalsIgnoreCase("USB_PRINTER") ) {

			String strVId = setting_kitchenprinter_usb_vid.getText().toString();
			String strPId = setting_kitchenprinter_usb_pid.getText().toString();
			String allsppeds = setting_kitchenprinter_usb_baudrate.getSelectedItem().toString();
			_operationBL.setKitchenPrinterUSBVId(strVId);
			_operationBL.setKitchenPrinterUSBPId(strPId);
			_operationBL.setKitchenPrinterUSBBaudRate(allsppeds);


		}
		else {
			String allPort = setting_kitchenprinter_port.getSelectedItem().toString();
			_operationBL.setKitchenPrinterPort(allPort);
			String allsppeds = setting_kitchenprinter_portspeed.getSelectedItem().toString();
			_operationBL.setKitchenPrinterSpeed(allsppeds);

		}

		// Runs after all three slots so that a printer kept by any slot is spared; with no
		// Bluetooth slot, every shared service is stopped.
		deleteNonSetttingPrint(list);
	}
	/**
	 * Set by blueToothPrinterConnect when it builds a new service; the connect callback adds the
	 * service to the shared list only when this is set.
	 */
	boolean isNew = false;

	/**
	 * Stops and removes every shared print service whose device address is not in the given list.
	 * A null list or null shared list leaves everything untouched.
	 */
	private void deleteNonSetttingPrint(ArrayList<String> connectedDeviceList) {
		if (DefaultApp.mPrintServiceList != null && connectedDeviceList != null) {
			// Walking from the end lets remove(i) run without shifting the entries not yet
			// visited.
			for (int i = DefaultApp.mPrintServiceList.size() - 1; i >= 0; i--) {
				BluetoothPrintService printService = DefaultApp.mPrintServiceList.get(i);
				boolean isSetting = false;
				for (String device : connectedDeviceList) {
					if (printService.device.getAddress().equals(device)) {
						isSetting = true;
						break;
					}
				}
				if (!isSetting) {
					printService.stop();
					DefaultApp.mPrintServiceList.remove(i);
				}
			}
		}
	}

	/**
	 * Linear search of the shared list for the service bound to this address; returns null when
	 * the list is null or empty, or when no address matches exactly (case-sensitive).
	 */
	private BluetoothPrintService findBluetoothPrintService(String deviceAddress) {
		if (DefaultApp.mPrintServiceList != null && DefaultApp.mPrintServiceList.size() > 0) {
			for (BluetoothPrintService printService : DefaultApp.mPrintServiceList) {
				if (printService.device != null && printService.device.getAddress().equals(deviceAddress)) {
					return printService;
				}
			}
		}
		return null;
	}

	/**
	 * Provides the XML print service used by onClickReprintEOD; assigned in init.
	 */
	private DeviceController mDeviceController;

	/**
	 * Connects a Bluetooth printer by address, reusing the given service or creating one when it
	 * is null. The callback registers a new service in the shared list and refreshes the slot's
	 * status button, whatever the connect result.
	 */
	private void blueToothPrinterConnect(BluetoothPrintService printService, String address, boolean isReceipt
			, BLUE_TOOTH_TYPE type) {
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		// Without a Bluetooth adapter the method returns silently, unlike
		// onClickBtnBluetoothConnect, which shows a toast.
		if (bluetooth == null) {
			return;
		}
		BluetoothDevice device = null;
		this.printService = printService;
		if (printService == null) {
			this.printService = new BluetoothPrintService(_context, new BluetoothHandler(_context));
			isNew = true;
		}
		// getRemoteDevice expects a valid hardware address string, which the callers take from the
		// last 17 characters of the spinner label.
		device = bluetooth.getRemoteDevice(address);
		this.printService.isReceipt = isReceipt;
		this.printService.connect(device, false, new ICallback<Boolean>() {
			@Override
			public void call(Boolean result) throws Exception {
				// Only a newly created service is added, so reconnecting an existing one does not
				// put it in the list twice.
				if (isNew) {
					DefaultApp.mPrintServiceList.add(SettingPrinterView.this.printService);
				}
				// The status refresh reads the shared list, which is why the add above comes
				// first.
				switch (type) {
					case RECEIPT:
						refreshBluetoothStatus(btnReceiptBlueToothStatus, type);
						break;
					case ORDER:
						refreshBluetoothStatus(btnOrderBlueToothStatus, type);
						break;
					case KITCHEN:
						refreshBluetoothStatus(btnKitchenBlueToothStatus, type);
						break;
				}
			}
		});
	}
	
	/**
	 * Opens the USB device picker and fills the receipt vendor and product id fields from the
	 * chosen device; nothing is saved until saveSetting runs.
	 */
	public void onClickReceiptUSBScanBtn()
	{
		USBDeviceFindDlgFragment dlg= USBDeviceFindDlgFragment_.builder().build();
		dlg.setContext(_defaultActivity);
		dlg.show(_defaultActivity.getFragmentManager(), "USB_DEVICE_FIND_DLG");

		dlg.setCallback(new ICallback<UsbDevice>() {
			@Override
			public void call(UsbDevice result) throws Exception {
				if( result != null) {
					// The ids are written as decimal text, for example vendor id 1234 becomes
					// "1234", and saveSetting stores that text unchanged.
					setting_receiptprinter_usb_vid.setText("" + result.getVendorId());
					setting_receiptprinter_usb_pid.setText("" + result.getProductId());

				}
			}
		});
	}

	/**
	 * Same picker flow, filling the order slot's USB id fields.
	 */
	public void onClickOrderUSBScanBtn()
	{
		USBDeviceFindDlgFragment dlg= USBDeviceFindDlgFragment_.builder().build();
		dlg.setContext(_defaultActivity);
		dlg.show(_defaultActivity.getFragmentManager(), "USB_DEVICE_FIND_DLG");

		dlg.setCallback(new ICallback<UsbDevice>() {
			@Override
			public void call(UsbDevice result) throws Exception {
				if( result != null) {
					setting_orderprinter_usb_vid.setText("" + result.getVendorId());
					setting_orderprinter_usb_pid.setText("" + result.getProductId());

				}
			}
		});
	}

	/**
	 * Same picker flow, filling the kitchen slot's USB id fields.
	 */
	public void onClickKitchenUSBScanBtn()
	{
		USBDeviceFindDlgFragment dlg= USBDeviceFindDlgFragment_.builder().build();
		dlg.setContext(_defaultActivity);
		dlg.show(_defaultActivity.getFragmentManager(), "USB_DEVICE_FIND_DLG");

		dlg.setCallback(new ICallback<UsbDevice>() {
			@Override
			public void call(UsbDevice result) throws Exception {
				if( result != null) {
					setting_kitchenprinter_usb_vid.setText("" + result.getVendorId());
					setting_kitchenprinter_usb_pid.setText("" + result.getProductId());

				}
			}
		});
	}

	/**
	 * Handles the USB permission broadcast: on a grant it prints the device's vendor id and
	 * whether UsbManager now reports permission, otherwise it logs the denial. Intents with any
	 * other action are only printed.
	 */
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			System.out.println(action);
			UsbManager usbManager = (UsbManager)_context.getSystemService(Context.USB_SERVICE);
			// Only intents carrying ACTION_USB_PERMISSION are examined for the device and grant
			// extras.
			if (ACTION_USB_PERMISSION.equals(action)) {

				synchronized (this) {


					UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if(device != null){
							System.out.println(device.getVendorId());
							if (usbManager.hasPermission(device)) {
								System.out.println("has Permission");
							}
						}
					}
					else {
						// On denial the device may be null, in which case the log shows "null".
						Log.d("SettingPrinterView", "permission denied for device " + device);
					}
				}
			}
		}
	};

	/**
	 * Opens the Bluetooth pairing dialog only when an adapter exists and is not STATE_OFF;
	 * otherwise it shows a toast explaining why.
	 */
	public void onClickBtnBluetoothConnect() {
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		if (bluetooth == null) {
			CToast.show(_context, "Bluetooth Device Not Exist", Toast.LENGTH_SHORT);
		} else if (bluetooth.getState() == BluetoothAdapter.STATE_OFF) {
			CToast.show(_context, "Bluetooth adapter is off", Toast.LENGTH_SHORT);
		} else {
			BluetoothConnectDlgFragment dlg= BluetoothConnectDlgFragment_.builder().build();
			dlg.setContext(_defaultActivity);
			dlg.show(_defaultActivity.getFragmentManager(), "bluetoothConnectDlgFragment");

			// Whatever the dialog returns, all three Bluetooth spinners are rebuilt from the
			// stored device list.
			dlg.setCallback(new ICallback<String>() {
				@Override
				public void call(String result) throws Exception {
					refreshBluetoothAll();
				}
			});
		}
	}
	
	/**
	 * Sets the on and off texts of the three use switches and the label texts from LanguageUtil,
	 * each looked up by a numeric key.
	 */
	private void initLang() {
		setting_receiptprinter_use.setTextOn(LanguageUtil.getInstance().get(1217));
		setting_receiptprinter_use.setTextOff( LanguageUtil.getInstance().get(7854));
		setting_orderprinter_use.setTextOff( LanguageUtil.getInstance().get(7854));
		setting_orderprinter_use.setTextOn(LanguageUtil.getInstance().get(1217));
		setting_kitchenprinter_use.setTextOn(LanguageUtil.getInstance().get(1217));
		setting_kitchenprinter_use.setTextOff( LanguageUtil.getInstance().get(7854));



		// Each LangItem pairs a view with the key of its text; the type key is shared by
		// label_type, typeName1 and typeName2.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(label_receiptprinter,7906),
				new LangItem(label_orderprinter,7907),
				new LangItem(label_kitchenprinter,7905),
				new LangItem(label_type,1525),
				new LangItem(label_merchant_receipt_count,7908),
				new LangItem(label_customer_receipt_count,7909),
				new LangItem(typeName1,1525),
				new LangItem(typeName2,1525)
		);

	}
}
