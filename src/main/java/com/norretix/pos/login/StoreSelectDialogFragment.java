/*
 * Lets the user pick a store from radio buttons, then resolves which POS this device uses. On
 * confirm, the chosen store code is saved and the POS is looked up by MAC address. If a POS comes
 * back, its codes go into Configs and a license check runs. A license code of 0 or 1 ends in
 * mCallbackComplete with the selected POS; any other code, or no POS at all, loads the POS list
 * and passes it to mCallback. Instances must come from newInstance, which sets the activity and
 * store list before the view exists.
 */
package com.norretix.pos.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.api.AuthLicenseResponse;
import com.norretix.pos.models.api.POSInfo;
import com.norretix.pos.models.api.StoreUnit;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.common.ICallback;

import java.util.List;

public class StoreSelectDialogFragment extends CommonDialogFragment {

	private final String TAG = StoreSelectDialogFragment.class.getSimpleName();
	
	DefaultApp defaultApp;
    NetManager  netMgr;
    DefaultActivity mActivity;
    
	RadioGroup storeid_radioGroup;

	/**
	 * Builds through StoreSelectDialogFragment_ so the view wiring applies. The activity must be a
	 * DefaultActivity or the cast throws. The store list lives only in the field, not in the
	 * arguments bundle.
	 */
	public static StoreSelectDialogFragment newInstance(Activity activity, List<StoreUnit> listStore) {
		StoreSelectDialogFragment dialog = StoreSelectDialogFragment_.builder()
                .build();
		dialog.mActivity = ((DefaultActivity) activity);
		dialog.storeUnitList = listStore;
		return dialog;
	}
	
    /**
     * Receives the POS list. It also gates the confirm button: while it is null, confirm does
     * nothing.
     */
    private ICallback<List<POSInfo>> mCallback;
    
    public void setCallbackListener(ICallback<List<POSInfo>> callback) {
		this.mCallback = callback;
	}
    
    /**
     * Called when the license check returns code 0 or 1. It is not null-checked, so it must be set
     * before a confirm can reach that branch.
     */
    private ICallback<POSInfo> mCallbackComplete;

	public void setCallbackCompleteListener(ICallback<POSInfo> mCallbackComplete)
	{
		this.mCallbackComplete = mCallbackComplete;
	}

	public void init(){
		refresh();
	}

	private StoreUnit selectStore;
	private List<StoreUnit> storeUnitList;
	public void refresh() {

		ActivityUtil.getInstance().printActivityName(TAG);
		
        // Clearing the selection means confirm needs a fresh click after every refresh.
        selectStore = null;
        
        drawStoreList(storeUnitList);
    }

	public void drawStoreList(List<StoreUnit> list) {
		
		// A null list draws nothing; an empty list also adds no rows.
		if (list == null) {
            return;
        }
		
		// Needs the fragment attached, because getActivity() is dereferenced.
		LayoutInflater inflater = (LayoutInflater) (getActivity().getBaseContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		
		for (final StoreUnit store : list)
		{
			RadioButton rdbtn = (RadioButton) inflater.inflate(R.layout.row_select_posid, null);
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
            rdbtn.setLayoutParams(rprms);
            // The store code becomes the view id, so STORE_CODE must parse as a decimal int. For
            // example, "0012" gives id 12, while a non-numeric code throws NumberFormatException
            // and stops the remaining rows.
            rdbtn.setId(Integer.parseInt(store.STORE_CODE));
            rdbtn.setText(store.BUSINESS_NAME);
            // The selection is tracked through each button's click, not through the group's
            // checked id.
            rdbtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                	selectStore = store;
                }

			});
            // Rows are appended, so drawing again adds to the existing buttons without removing
            // them.
            storeid_radioGroup.addView(rdbtn);
		}
	}
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The title flag must be requested before the dialog's content is set, which is why it
    	// happens here.
    	getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		
		ActivityUtil.getInstance().printActivityName(TAG);

        // Returning null makes StoreSelectDialogFragment_ inflate the store layout itself.
        return null;
    }
    
	/**
	 * Handles the result of the MAC-address lookup; a null POS means no POS is assigned to this
	 * device.
	 */
	ICallback<POSInfo> posCheckCallback = new ICallback<POSInfo>()
	{
		public void call(POSInfo selectPos) throws Exception
		{
			if (selectPos != null) {
				
	    		Configs.setPosCode(selectPos.getPOS_CODE());
	    		Configs.setSelectPos(selectPos);
	    		
	    		// The store code is replaced only when the POS carries a non-empty one; otherwise
	    		// the code saved on confirm stays.
	    		if (selectPos.getSTORE_CODE() != null && !selectPos.getSTORE_CODE().isEmpty()) {
	    			Configs.setStoreCode(selectPos.getSTORE_CODE());
				}
	    		
	    		netMgr.reqGetAuthLicense(getActivity(), new ICallback<AuthLicenseResponse>()
				{
					public void call(AuthLicenseResponse licenseRes) throws Exception
					{
						// Codes 1 and 0 are both treated as already licensed; every other code
						// goes to the POS-list flow.
						if (licenseRes.Code == 1 ||
								licenseRes.Code == 0)
						{	// 이미 인증 받음.
							Log.i(TAG, "++[POSInfo]++ update POS : PosCode = " + Configs.getPosCode() 
									+ " macAddress: " + Configs.getMacAddress()
									+ " storeCode: " + Configs.getStoreCode());
							
							mCallbackComplete.call(Configs.getSelectPos());
						}
						else
						{	// 인증 필요.
    			    		netMgr.reqPOSList(getActivity(), posListCallback);
						}
					}
				});
				// Blocks the calling thread for 200 ms, then dismisses without waiting for the
				// license response.
				Thread.sleep(200);
				dismiss();
				
				Log.i(TAG, "++[POSInfo]++ device aleady Assign POS : PosCode = " + Configs.getPosCode() 
						+ " macAddress: " + Configs.getMacAddress() 
						+ " storeCode: " + Configs.getStoreCode());
			}
			else {
				// no POS assigned to this device yet: load the POS list
	    		netMgr.reqPOSList(getActivity(), posListCallback);
			}
		}
	};
	
	/**
	 * Passes the list to mCallback, pauses 200 ms and closes the dialog. Both the no-POS path and
	 * the unlicensed path end here.
	 */
	ICallback<List<POSInfo>> posListCallback = new ICallback<List<POSInfo>>() {
		public void call(List<POSInfo> list) throws Exception {
			
			mCallback.call(list);
			Thread.sleep(200);
			dismiss();
			
		}
	};
	
    public void onClickConfirmBtn()
    {
    	if (selectStore != null)
    	{
    		if (mCallback != null) {
    			try {
    				// The store code is saved before the request, so it stays set even if the
    				// lookup later fails.
    				Configs.setStoreCode(selectStore.STORE_CODE);
    				
    				Log.i(TAG, "Configs.getServerUrl() 이 들어와야 한다.");
					Log.d(TAG, "StoreCode = " + Configs.getStoreCode() + " / selectStore = " + selectStore.toString());
    				// Uses the activity given to newInstance, while the callbacks use
    				// getActivity().
    				netMgr.reqGetPOSByMacAddress(mActivity, posCheckCallback);
    				
				} 
    			catch (Exception e) {
    				// Exceptions thrown here are only logged, and the dialog stays open.
    				e.printStackTrace();
				}
    		}
    	}
    	else {
    		CToast.show(getActivity(), "Please Select StoreID", Toast.LENGTH_SHORT);
		}
    }
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        ActivityUtil.getInstance().printActivityName(TAG);
    }
}
