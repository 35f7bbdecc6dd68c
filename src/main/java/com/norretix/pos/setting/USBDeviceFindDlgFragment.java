/*
 * Lists the USB serial ports found by UsbSerialProber in a dialog and passes the device of a
 * tapped entry to a callback supplied by the caller. The caller must call setContext before init,
 * since init builds the row adapter with that context, and must set the callback before a row is
 * tapped. refreshDeviceList probes synchronously and refills mEntries in place so the adapter sees
 * the change; when nothing is found it shows the no-result text instead. Tapping a row dismisses
 * the dialog and then calls the callback.
 */
package com.norretix.pos.setting;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class USBDeviceFindDlgFragment extends CommonDialogFragment {
	final String TAG = "USBDeviceFindDlgFragment";
	/**
	 * Backing list shared with mAdapter. It is cleared and refilled, never replaced, so the
	 * adapter keeps showing it.
	 */
	private List<UsbSerialPort> mEntries = new ArrayList<UsbSerialPort>();
	private ArrayAdapter<UsbSerialPort> mAdapter;
	ListView deviceList;
	private ICallback<UsbDevice> callback;
	Button scanBtn;
	TextView searchResultText;
	ProgressBar progressBar;
	TextView findDevicesTxt;

	DefaultApp defaultApp;

	public Context mContext;
	UsbManager usbManager;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dlg = super.onCreateDialog(savedInstanceState);
		// requestFeature must run before the dialog's content is set, so it is done right after
		// the dialog is created.
		dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dlg;
	}
	
	@Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }
	
	public void setContext(Context con){
		this.mContext = con;
	}

	@Override
	public void onStart() {
		super.onStart();

		// getDialog is null when the fragment is not shown as a dialog, and then there is no
		// window to size.
		if (getDialog() == null)
			return;
		getDialog().getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
	}

	public void setCallback(ICallback<UsbDevice> callback) {
		this.callback = callback;
	}

	
	public void init(){
		Log.d(TAG, "init() ::::::::: ");
		// Needs mContext from setContext and a bound deviceList. mAdapter stays null until this
		// runs, which refreshDeviceList tolerates.
		mAdapter = new ArrayAdapter<UsbSerialPort>(mContext,
	      android.R.layout.simple_expandable_list_item_2, mEntries) {
	      @Override
	      public View getView(int position, View convertView, ViewGroup parent) {
	          final TwoLineListItem row;
	          // A row the list passes back is reused; otherwise a new two-line row is inflated.
	          if (convertView == null){
	              final LayoutInflater inflater =
	                      (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	              row = (TwoLineListItem) inflater.inflate(android.R.layout.simple_list_item_2, null);
	          } else {
	              row = (TwoLineListItem) convertView;
	          }
	           
	          final UsbSerialPort entry = mEntries.get(position);
	          final UsbSerialDriver driver = entry.getDriver();
	          final UsbDevice device = driver.getDevice();
	          
	          // Ids are shown in decimal, so vendor 1234 and product 5678 give "Vendor 1234
	          // Product 5678". The second line shows the driver's class name.
	          final String vendorId = String.format("Vendor %d", device.getVendorId());
	          final String product = String.format("Product %d", device.getProductId());
	          row.getText1().setText(vendorId + " " + product);
	           
	          final String driverName = driver.getClass().getSimpleName();
	          row.getText2().setText(driverName);
	           
	          return row;
	      }
	      };
	    
	      deviceList.setAdapter(mAdapter);
	      deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view,
	            int position, long id) {
	          Log.d(TAG, "Pressed item " + position);
	          // Guards against a tap on a position beyond the current entries.
	          if (position >= mEntries.size()) {
	            Log.w(TAG, "Illegal position.");
	            return;
	          }
	          
	          try {
		          if(callback != null){
		        	  UsbSerialPort entry = mEntries.get(position);
		              
		              // The dialog is dismissed before the callback runs, and an exception from
		              // the callback is only printed. With no callback set, a tap does nothing and
		              // the dialog stays open.
		              closeDialog();
		              callback.call(entry.getDriver().getDevice());
		          }
	          }catch(Exception e){
	        	  e.printStackTrace();
	          }
	          
	          
	        }
	      });
	}

	public void closeDialog(){
		dismiss();
	}
	
	
	public void onClickScanBtn(){
		refreshDeviceList();
		
		scanBtn.setVisibility(View.INVISIBLE);
		searchResultText.setVisibility(View.INVISIBLE);
	}
	
	public void  refreshDeviceList() {
		showProgressBar();

		final List<UsbSerialDriver> drivers =
                UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

        final List<UsbSerialPort> result = new ArrayList<UsbSerialPort>();
        // A driver can expose several ports, and each one becomes its own row.
        for (final UsbSerialDriver driver : drivers) {
            final List<UsbSerialPort> ports = driver.getPorts();
            Log.d(TAG, String.format("+ %s: %s port%s",
                    driver, Integer.valueOf(ports.size()), ports.size() == 1 ? "" : "s"));
            result.addAll(ports);
        }
        
		// An empty probe leaves the previous entries on screen and shows the no-result text
		// instead.
		if(result.size() >0 ){
			mEntries.clear();
			mEntries.addAll(result);
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}else{
			showNoResult();
		}
		
		hideProgressBard();
	}
	
	public void showNoResult(){
		scanBtn.setVisibility(View.VISIBLE);
		searchResultText.setText("Find nothing.");
		searchResultText.setVisibility(View.VISIBLE);
	}
	
	public void showProgressBar(){
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideProgressBard(){
		progressBar.setVisibility(View.INVISIBLE);
	}
	
}
