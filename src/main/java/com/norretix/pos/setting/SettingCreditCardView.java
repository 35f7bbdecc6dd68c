/*
 * Settings panel for card processing: provider, test or real mode, server address, terminal ID,
 * and sign pad model, port and speed. After the generated subclass binds the widgets, init()
 * fetches the OperationBL and DeviceController singletons and calls initSetting(). initSetting()
 * fills each spinner from a string-array resource, selects the stored values and copies the stored
 * text fields. Choosing a provider or port mode refreshes the server IP and port from
 * DeviceController. saveSetting() reads every widget back into OperationBL, and getInstance()
 * keeps one view for each context.
 */
package com.norretix.pos.setting;

import android.content.Context;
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
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.LanguageUtil;

public class SettingCreditCardView extends LinearLayout {
	private final static String TAG = "SettingCreditCardView";
	
	/**
	 * Provider spinner; its selection decides the server address lookup and whether the auth ID
	 * row is shown.
	 */
	Spinner setting_spinner_Provider;   
	Spinner setting_spinner_portmode;
	Spinner setting_spinner_signpad_model;
	Spinner setting_spinner_signpad_port;
	Spinner setting_spinner_signpad_portspeed;
	
	TextView setting_serverip;
	TextView setting_serverport;
	EditText setting_terminalnumber;
	TextView setting_id;
	TextView setting_password;
	
	TextView label_card_processing;
	TextView label_provider;
	TextView label_provide_auth_id;
	TextView label_server_ip;
	TextView label_terminal_id;
	TextView label_prot_number;
	TextView label_id;
	TextView label_password;
	TextView label_sign_pad;
	TextView label_speed;
	
	/**
	 * Auth ID input and its enclosing row; the row is visible only while KISVAN is the provider.
	 */
	EditText setting_provider_authid;	
	LinearLayout setting_provider_authid_ll;	
	
	DefaultApp defaultApp;
	
	private Context _context;
    private OperationBL _operationBL;
    private DeviceController _deviceCtrl;
    /**
     * volatile lets the unlocked first check in getInstance() see a fully built view that another
     * thread published.
     */
    private static volatile SettingCreditCardView singleton;
    
	/**
	 * Both constructors cast the context to DefaultActivity, so building the view from any other
	 * kind of context throws ClassCastException.
	 */
	private DefaultActivity _defaultActivity;
    /**
     * Must run after the widget fields are bound, which the generated subclass ensures by calling
     * it from onViewChanged(). The singletons are fetched first because initSetting() and the
     * spinner listeners read them.
     */
    public void init(){   
    	_operationBL = OperationBL.getInstance();
    	_deviceCtrl = DeviceController.getInstance();
    	initSetting();
    }
    /**
     * Returns the provider currently selected in the spinner, which may not be saved yet; with an
     * empty provider array getSelectedItem() is null and toString() throws.
     */
    public String getVanName() {
    	return setting_spinner_Provider.getSelectedItem().toString();
    }
    
    /**
     * Gives each spinner an ArrayAdapter over its string-array resource and attaches its listener.
     * This must run before any setSelection() call in initSetting(), because a selection index
     * needs an adapter.
     */
    private void SetWidget() {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this._context,
						R.array.card_processing_provider,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_spinner_Provider.setAdapter(adapter);
		// Spinner also reports selections made in code to this listener, so a selection set by
		// initSetting() refreshes the server fields and the auth ID row too.
		setting_spinner_Provider.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Log.d(TAG,"selected spinner item");
                initServerIpPort();
				// Compares case-insensitively. For KISVAN the stored auth ID is reloaded into the
				// field; other providers only hide the row, and its text is still saved by
				// saveSetting().
				if (setting_spinner_Provider.getSelectedItem().toString().equalsIgnoreCase("KISVAN")) {
					setting_provider_authid.setText(_operationBL.getVanAuthID());
					setting_provider_authid_ll.setVisibility(View.VISIBLE);
				} else {
					setting_provider_authid_ll.setVisibility(View.GONE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}});
        
		ArrayAdapter<CharSequence> adapterportmode = ArrayAdapter
				.createFromResource(this._context,
						R.array.card_processing_protmode,
						android.R.layout.simple_spinner_item);
		adapterportmode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_spinner_portmode.setAdapter(adapterportmode);
		// Switching between real and test mode changes only the server address, looked up again
		// through initServerIpPort().
		setting_spinner_portmode.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Log.d(TAG,"selected spinner item");
                initServerIpPort();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}});

		ArrayAdapter<CharSequence> adapter_model = ArrayAdapter
				.createFromResource(this._context,
						R.array.signpad_model,
						android.R.layout.simple_spinner_item);
		adapter_model.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_spinner_signpad_model.setAdapter(adapter_model);
		// The three sign pad listeners only log; their selections are read directly in
		// saveSetting().
		setting_spinner_signpad_model.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Log.d(TAG,"selected spinner item");
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}});

		ArrayAdapter<CharSequence> adapter_port = ArrayAdapter
				.createFromResource(this._context,
						R.array.serial_port,
						android.R.layout.simple_spinner_item);
		adapter_port.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_spinner_signpad_port.setAdapter(adapter_port);
		setting_spinner_signpad_port.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Log.d(TAG,"selected spinner item");
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}});
		
		ArrayAdapter<CharSequence> adapter_portspeed = ArrayAdapter
				.createFromResource(this._context,
						R.array.serial_portspeed,
						android.R.layout.simple_spinner_item);
		adapter_portspeed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_spinner_signpad_portspeed.setAdapter(adapter_portspeed);
		setting_spinner_signpad_portspeed.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Log.d(TAG,"selected spinner item");
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.d(TAG,"no selected spinner item");
			}});

	
    }

    /**
     * Looks up the address from both current selections. A mode of "REAL" in any letter case gives
     * true, and anything else such as "TEST" gives false, so with provider KISVAN and mode TEST
     * the address comes from getVANServerIPByVANName("KISVAN", false).
     */
    private void initServerIpPort() {
	    String vanName = setting_spinner_Provider.getSelectedItem().toString();
	    boolean isRealMode = setting_spinner_portmode.getSelectedItem().toString().equalsIgnoreCase("REAL");
        String vanServerIP = _deviceCtrl.getVANServerIPByVANName(vanName, isRealMode);
        setting_serverip.setText(vanServerIP);
        String vanServerPort = _deviceCtrl.getVANServerPortByVANName(vanName, isRealMode);
        setting_serverport.setText(vanServerPort);
    }
    
	public SettingCreditCardView(Context context) {
        super(context);
        // The context is kept for building adapters and for the identity check in getInstance().
        this._context = context;
        _defaultActivity = (DefaultActivity)context;
    }
	
	public SettingCreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
        _defaultActivity = (DefaultActivity)context;
    }
    /**
     * Restores the stored values into the widgets. Each lookup scans the resource array
     * case-insensitively and keeps the last match. A stored value missing from the array gives
     * index 0; for example a stored "kisvan" against an array holding "KISVAN" at position 2
     * selects index 2.
     */
    public void initSetting(){        
        SetWidget();
        
        String vanName = _operationBL.getVanName();  
        // An empty stored provider leaves the spinner at its default first item and leaves the
        // auth ID row as laid out.
        if (vanName.length() > 0) {
	        String[] vanProviderStrings = getResources().getStringArray(R.array.card_processing_provider);
	        int idx_van = 0;
	        for (int i=0; i<vanProviderStrings.length ; i++ ) {
	        	if (vanName.equalsIgnoreCase(vanProviderStrings[i])) {
	        		idx_van = i;
	        	}
	        }       
	        setting_spinner_Provider.setSelection(idx_van);  
	        if (vanName.equalsIgnoreCase("KISVAN")) {
	        	setting_provider_authid.setText(_operationBL.getVanAuthID());
	        	setting_provider_authid_ll.setVisibility(View.VISIBLE);
	        } else {
	        	setting_provider_authid_ll.setVisibility(View.GONE);
	        }
        }
		// The stored boolean becomes "REAL" or "TEST" to find its position in the port mode array,
		// falling back to index 0 if neither is present.
		String vanPortMode = _operationBL.getisRealMode() ? "REAL" : "TEST";
		String[] vanPortStrings = getResources().getStringArray(R.array.card_processing_protmode);
		int idx_portmode = 0;
		for (int i=0; i<vanPortStrings.length ; i++ ) {
			if (vanPortMode.equalsIgnoreCase(vanPortStrings[i])) {
				idx_portmode = i;
			}
		}
        setting_spinner_portmode.setSelection(idx_portmode);       
         
        // These fields take the stored address, not the DeviceController one, although a later
        // selection event may call initServerIpPort() and replace them.
        setting_serverip.setText(_operationBL.getVanServerIP());
        setting_serverport.setText(_operationBL.getVanServerPort());
        setting_terminalnumber.setText(_operationBL.getTerminalID());

        //------------ signpad 
        String signpad_model = _operationBL.getSignPadType();
        // Each sign pad spinner keeps its first item when its stored value is an empty string.
        if (signpad_model.length() > 0) {
	        String[] signpadStrings = getResources().getStringArray(R.array.signpad_model);
	        int idx_signpad = 0;
	        for (int i=0; i<signpadStrings.length ; i++ ) {
	        	if (signpad_model.equalsIgnoreCase(signpadStrings[i])) {
	        		idx_signpad = i;
	        	}
	        }       
	        setting_spinner_signpad_model.setSelection(idx_signpad);  
        }
        String signpad_portname = _operationBL.getSignPadPortName();
        if (signpad_portname.length() > 0) {
	        String[] serial_portStrings = getResources().getStringArray(R.array.serial_port);
	        int idx_signport = 0;
	        for (int i=0; i<serial_portStrings.length ; i++ ) {
	        	if (signpad_portname.equalsIgnoreCase(serial_portStrings[i])) {
	        		idx_signport = i;
	        	}
	        }       
	        setting_spinner_signpad_port.setSelection(idx_signport);  
        }
        String signpad_portspeed = _operationBL.getSignPadSpeed();
        if (signpad_portspeed.length() > 0) {
	        String[] signpad_portspeedStrings = getResources().getStringArray(R.array.serial_portspeed);
	        int idx_signspeed = 0;
	        for (int i=0; i<signpad_portspeedStrings.length ; i++ ) {
	        	if (signpad_portspeed.equalsIgnoreCase(signpad_portspeedStrings[i])) {
	        		idx_signspeed = i;
	        	}
	        }       
	        setting_spinner_signpad_portspeed.setSelection(idx_signspeed);  
        }

        // Runs last, after all content is set, so the language setup applies to the filled view.
        initLang();
        
    }
    
    /**
     * Writes the current widget state into OperationBL, using the spinner text as it is shown; a
     * spinner with no items would make getSelectedItem() null.
     */
    public void saveSetting(){    	
        
    	String selectedvanName = setting_spinner_Provider.getSelectedItem().toString();
    	String oldvanName = _operationBL.getVanName();
    	// Only a change of provider, compared case-insensitively, clears the stored download key
    	// index and value; saving the same provider again keeps them.
    	if (selectedvanName.equalsIgnoreCase(oldvanName) == false) {
    		_operationBL.setDownloadKeyIndex("");
            _operationBL.setDownloadKeyValue("");    		
    	}
    	_operationBL.setVanName(selectedvanName);

    	// Saved whatever the provider is, so text left in a hidden auth ID field is still stored.
    	String vanauthid = setting_provider_authid.getText().toString();
    	_operationBL.setVanAuthID(vanauthid);
    	
    	String vanServerIP = setting_serverip.getText().toString();
    	_operationBL.setVanServerIP(vanServerIP);
    	
    	String vanPort = setting_serverport.getText().toString();
    	_operationBL.setVanServerPort(vanPort);
    	
    	String terminalID = setting_terminalnumber.getText().toString();
    	_operationBL.setTerminalID(terminalID);

		// Only "REAL" in any letter case sets real mode; every other item stores false.
		String selectedvanPortMode = setting_spinner_portmode.getSelectedItem().toString();
		if (selectedvanPortMode.equalsIgnoreCase("REAL")) {
        	_operationBL.setisRealMode(true);
		} else {
        	_operationBL.setisRealMode(false);
		}

        String signpad_model = setting_spinner_signpad_model.getSelectedItem().toString();    	
    	_operationBL.setSignPadType(signpad_model);;
    	
    	String signpad_portname = setting_spinner_signpad_port.getSelectedItem().toString();
    	_operationBL.setSignPadPortName(signpad_portname);
    	
    	String signpad_portspeed = setting_spinner_signpad_portspeed.getSelectedItem().toString();
    	_operationBL.setSignPadSpeed(signpad_portspeed);
    }        
    private void initLang() {
        // Delegates to the LanguageUtil singleton; nothing of this view is passed to it.
        LanguageUtil.getInstance().initViewLang();
    }
	
    /**
     * The view is built for the caller's context. Later calls with that same context return the
     * same view; a call with a different context builds a new view for it.
     */
    public static SettingCreditCardView getInstance(final Context context) {
        // Double-checked locking singleton
        if(singleton == null || singleton._context != context) {
            // The lock is taken only when the unlocked check fails, and the check is repeated
            // inside because another thread may have built the view in the meantime.
            synchronized(SettingCreditCardView.class) {
                // Contexts are compared by reference, so an equal but different context object
                // still causes a rebuild.
                if(singleton == null || singleton._context != context) {
                    Log.d(TAG,"create new instance");
                    // Builds the generated subclass so the returned view is inflated, bound and
                    // initialised; the view for the earlier context is no longer referenced here.
                    singleton = SettingCreditCardView_.build(context);
                }
            }
        }

        return singleton;
    }    
    
}
