/*
 * Shows and edits the weighing-scale settings held by OperationBL: a model, a connection type, and
 * either a serial port and speed or a USB vendor id, product id and speed. After the layout is
 * bound, init fetches the OperationBL instance. initSetting then fills each spinner from a
 * string-array resource and selects the stored value. The connection-type spinner switches between
 * the serial panel and the AIO panel. saveSetting writes the current choices back, the USB search
 * button opens USBDeviceFindDlgFragment to fill the id fields, and getInstance hands out one
 * shared view that is rebuilt when the context changes.
 */
package com.norretix.pos.setting;

import android.app.FragmentManager;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingWeightView extends LinearLayout {
	private static final String TAG = "SettingWeightView";
	/**
	 * Reads and writes the stored weight settings. It is null until init runs, so initSetting and
	 * saveSetting must come after it.
	 */
	private OperationBL _operationBL;
	/**
	 * Set by the subclass constructor before the layout is bound; getWeightScaleModelArray reads
	 * the model list through it.
	 */
	DefaultApp defaultApp;

	TextView label_receiptprinter;
	TextView label_model;
	TextView label_type;
	TextView label_ip;
	TextView label_port;

	/**
	 * Hold the USB vendor and product ids as decimal text, filled either from stored values or
	 * from the device chosen in the search dialog.
	 */
	EditText setting_weight_serial_aio_vid;
	EditText setting_weight_serial_aio_pid;

	/**
	 * Only one of these two panels is visible at a time, chosen by the connection-type spinner's
	 * listener.
	 */
	LinearLayout setting_weight_serial;
	LinearLayout setting_weight_serial_aio;

	/**
	 * Each spinner's items come from the same string-array resource that initSetting searches, so
	 * an index found there selects the matching item.
	 */
	Spinner setting_weight_model;
	Spinner setting_weight_connection_type;
	Spinner setting_weight_serial_portspeed;
	Spinner setting_weight_serial_port;
	Spinner setting_weight_serial_aio_portspeed;

	//Activity
	private DefaultActivity _defaultActivity;


	/**
	 * Used to build the spinner adapters, and compared by identity in getInstance to decide
	 * whether the shared view can be reused.
	 */
	private Context _context;

	//-------------------------------------------------
	//initializing methods
	//-------------------------------------------------
	public void init(){
		// Must precede initSetting, which reads every stored value through this object.
		_operationBL = OperationBL.getInstance();
		this.initSetting();
	}

	public void initSetting(){
		// Adapters are attached first so that the indices chosen below refer to loaded items.
		this.SetWidget();

		String [] weightModelArray= getResources().getStringArray(R.array.weight_model);
		String [] weightConnectionTypeArray = getResources().getStringArray(R.array.weight_connection_type);
		String [] serialPortArray= getResources().getStringArray(R.array.serial_port);
		String [] serialPortSpeedArray = getResources().getStringArray(R.array.serial_portspeed);

		// Set default model
		String weightModelStr = _operationBL.getWeightModel();
		// An empty stored value leaves the spinner on its default item. A value not found in the
		// array leaves itemIndex at 0, so the first item is selected. Matching ignores case, so a
		// stored "abc" selects an item "ABC".
		if(weightModelStr.length() > 0) {
			int itemIndex = 0;
			for (int i = 0; i < weightModelArray.length; i++) {
				if (weightModelStr.equalsIgnoreCase(weightModelArray[i])) {
					itemIndex = i;
					break;
				}
			}
			setting_weight_model.setSelection(itemIndex);
		}

		// connection type
		String weightConnectionTypeStr = _operationBL.getWeightConnectionType();
		// Same lookup as the model; the resulting selection is what the connection-type listener
		// uses to show the serial or AIO panel.
		if(weightConnectionTypeStr.length() > 0) {
			int itemIndex = 0;
			for (int i = 0; i < weightConnectionTypeArray.length; i++) {
				if (weightConnectionTypeStr.equalsIgnoreCase(weightConnectionTypeArray[i])) {
					itemIndex = i;
					break;
				}
			}
			setting_weight_connection_type.setSelection(itemIndex);
		}


		// Set default serial port
		String weightPortStr = _operationBL.getWeightPort();
		// Port and speed are looked up like the model, and an unknown stored value falls back to
		// the first item.
		if(weightPortStr.length() > 0){
			int itemIndex = 0;
			for(int i = 0; i < serialPortArray.length; i++) {
				if (weightPortStr.equalsIgnoreCase(serialPortArray[i])) {
					itemIndex = i;
					break;
				}
			}
			setting_weight_serial_port.setSelection(itemIndex);
		}

		// Set default port speed
		String weightSpeedStr = _operationBL.getWeightSpeed();
		if(weightSpeedStr.length() > 0) {
			int itemIndex = 0;
			for(int i = 0; i < serialPortSpeedArray.length; i++){
				if(weightSpeedStr.equalsIgnoreCase(serialPortSpeedArray[i])){
					itemIndex = i;
					break;
				}
			}
			setting_weight_serial_portspeed.setSelection(itemIndex);// Default

		}


		// AIO
		String weightAioVidStr = _operationBL.getWeightAioVid();
		// The ids are free text, so they are shown as stored without being checked against any
		// list.
		if(weightAioVidStr.length() > 0 ) {
			setting_weight_serial_aio_vid.setText(weightAioVidStr);
		}

		String weightAioPidStr = _operationBL.getWeightAioPid();
		if(weightAioPidStr.length() > 0 ) {
			setting_weight_serial_aio_pid.setText(weightAioPidStr);
		}

		// The AIO speed is matched against the same serial_portspeed array as the plain serial
		// speed, so both spinners share indices.
		String weightAioSpeedStr = _operationBL.getWeightAioSpeed();
		if(weightAioSpeedStr.length() > 0 ) {
			int itemIndex = 0;
			for (int i = 0; i < serialPortSpeedArray.length; i++){
				if(weightAioSpeedStr.equalsIgnoreCase(serialPortSpeedArray[i])){
					itemIndex = i;
					break;
				}
			}
			setting_weight_serial_aio_portspeed.setSelection(itemIndex);// Default
		}

		initLang();
	}

	private void initLang(){
		LanguageUtil.getInstance().initViewLang();
	}

	/**
	 * Attaches an adapter over a string-array resource and a selection listener to each of the
	 * five spinners. Only the connection-type listener changes the UI; the others just log.
	 */
	private void SetWidget(){

		// Set default model
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				_context, R.array.weight_model, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_weight_model.setAdapter(adapter);
		setting_weight_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.d(TAG,"selected spinner item" + setting_weight_model.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}
		});

		// Set default connection type
		ArrayAdapter<CharSequence> adapterIp = ArrayAdapter.createFromResource(
				_context, R.array.weight_connection_type, android.R.layout.simple_spinner_item);
		adapterIp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_weight_connection_type.setAdapter(adapterIp);
		setting_weight_connection_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.d(TAG,"selected spinner item" + setting_weight_connection_type.getSelectedItem().toString());
				// The match ignores case. Any other type, including plain SR-Serial, shows the
				// serial panel and hides the AIO panel.
				if(setting_weight_connection_type.getSelectedItem().toString().equalsIgnoreCase("SR-Serial_AIO")){
					setting_weight_serial_aio.setVisibility(View.VISIBLE);
					setting_weight_serial.setVisibility(View.GONE);
				}else{
					setting_weight_serial_aio.setVisibility(View.GONE);
					setting_weight_serial.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}
		});


		// Set default port speed
		ArrayAdapter<CharSequence> adapterPortSpeed = ArrayAdapter.createFromResource(
				_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		adapterPortSpeed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_weight_serial_portspeed.setAdapter(adapterPortSpeed);
		setting_weight_serial_portspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.d(TAG,"selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}
		});
		// Set default serial port
		ArrayAdapter<CharSequence> adapterSerialPort = ArrayAdapter.createFromResource(
				_context, R.array.serial_port, android.R.layout.simple_spinner_item);
		adapterSerialPort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_weight_serial_port.setAdapter(adapterSerialPort);
		setting_weight_serial_port.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.d(TAG,"selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}
		});


		// AIO
		// Set default port speed
		ArrayAdapter<CharSequence> adapterAioPortSpeed = ArrayAdapter.createFromResource(
				_context, R.array.serial_portspeed, android.R.layout.simple_spinner_item);
		adapterAioPortSpeed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_weight_serial_aio_portspeed.setAdapter(adapterAioPortSpeed);
		setting_weight_serial_aio_portspeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.d(TAG,"selected spinner item");
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}
		});
	}

	//-------------------------------------------------
	//method : getter/setter
	//-------------------------------------------------
	public List<String> getWeightScaleModelArray(){
		// Returns a list that starts with the placeholder "NONE", followed by each model name from
		// basBL; for models A and B the result is [NONE, A, B]. If anything throws, it returns
		// null, so callers must handle null.
		List<String> retList = null;
		try {
			List<BasD> dataList = defaultApp.basBL.getWeightScaleModelList();
			retList = new ArrayList<>();
			retList.add("NONE");
			for(BasD d:dataList){
				retList.add(d.getName());
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
		return retList;
	}

	//-------------------------------------------------
	//method
	//-------------------------------------------------


	public void saveSetting(){
		// The model and connection type are always saved. The other fields are saved only in the
		// branch matching the type, so values for the inactive connection stay as last stored.
		String modelName = setting_weight_model.getSelectedItem().toString();
		_operationBL.setWeightModel(modelName);

		String connectionType = setting_weight_connection_type.getSelectedItem().toString();
		_operationBL.setWeightConnectionType(connectionType);

		// The comparison ignores case. A type that is neither SR-Serial nor SR-Serial_AIO saves
		// nothing beyond the two values above.
		if(connectionType.equalsIgnoreCase("SR-Serial")){
			String port = setting_weight_serial_port.getSelectedItem().toString();
			String speed = setting_weight_serial_portspeed.getSelectedItem().toString();

			_operationBL.setWeightPort(port);
			_operationBL.setWeightSpeed(speed);
		}else if (connectionType.equalsIgnoreCase("SR-Serial_AIO")){
			// The ids are saved exactly as typed, with no numeric check, and may be empty.
			String vid = setting_weight_serial_aio_vid.getText().toString();
			String pid = setting_weight_serial_aio_pid.getText().toString();
			String speed = setting_weight_serial_aio_portspeed.getSelectedItem().toString();

			_operationBL.setWeightAioVid(vid);
			_operationBL.setWeightAioPid(pid);
			_operationBL.setWeightAioSpeed(speed);
		}
	}


	public void onClickReceiptUSBScanBtn(){
		// The dialog is given the activity as its context before it is shown, because it builds
		// its list adapter with that context.
		final USBDeviceFindDlgFragment fragment = USBDeviceFindDlgFragment_.builder().build();
		fragment.setContext(_defaultActivity);
		FragmentManager fm = _defaultActivity.getFragmentManager();
		fragment.show(fm, "USB_DEVICE_FIND_DLG");

		// The callback is read only when a list item is tapped, so setting it after show still
		// takes effect.
		fragment.setCallback(new ICallback<UsbDevice>() {
			@Override
			public void call(UsbDevice device) throws Exception {
				// Fill in the ids of the chosen USB device
				if(device != null){
					// Ids are written in decimal: a device with vendor id 1234 fills the field
					// with "1234", which is the form saveSetting stores.
					setting_weight_serial_aio_vid.setText("" + device.getVendorId());
					setting_weight_serial_aio_pid.setText("" + device.getProductId());
				}
			}
		});
	}

	//-------------------------------------------------
	//constructor
	//-------------------------------------------------
	public SettingWeightView(Context context) {
		super(context);
		_context = context;
		// The context must be a DefaultActivity or this cast throws ClassCastException. The
		// activity supplies the FragmentManager for the USB dialog.
		_defaultActivity = (DefaultActivity) context;
	}

	public SettingWeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
		_defaultActivity = (DefaultActivity) context;
	}


	//-------------------------------------------------
	//singleton
	//-------------------------------------------------
	private volatile static SettingWeightView singleton;
	//Singleton instance get class object
	public static SettingWeightView getInstance(Context context){
		// Double-checked locking on the volatile field creates one shared view. Later calls with
		// the same context return it; a different context builds a new view for that context.
		if(singleton == null || singleton._context != context){
			synchronized(SettingWeightView.class){
				// Checked again under the lock so that a thread that waited does not replace a
				// view another thread has just built.
				if(singleton == null || singleton._context != context){
					Log.d(TAG, "create new instance");
					// build inflates the layout and binds the widgets, which runs init, so the
					// returned view already shows the stored settings.
					singleton = SettingWeightView_.build(context);
				}
			}
		}
		return singleton;
	}
}
