/*
 * Shows a number-pad dialog for entering a table's guest count and passes the result to the table
 * base fragment. newInstance captures the hosting activity and the current TableBaseFragment.
 * onCreateView removes the title and loads the digital font, and init then connects the pad to the
 * count text view. Pressing OK parses the entered text, stores it on the table fragment, relabels
 * that fragment's guest toggle button and calls its info action before closing. Every dismissal
 * unchecks that toggle.
 */
package com.norretix.pos.table;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.view.NumPadLayout;

import org.apache.commons.lang3.math.NumberUtils;

public class TableTotalguestDlgFragment extends DialogFragment {
	private final String TAG = TableTotalguestDlgFragment.class.getSimpleName();
	DefaultApp defaultApp;
	TextView totalGuestTitleTxt;
	TextView totalGuestTxt;
	NumPadLayout numPadLayout;
	
	Typeface typeFace;
	
	TableBaseFragment mFragment;
	DefaultActivity mActivity;
	
	private String totalGuest;
	
	/**
	 * The table fragment is looked up once, here, so this dialog writes to whichever fragment was
	 * current when it was built.
	 */
	public static TableTotalguestDlgFragment newInstance(Activity activity){
		TableTotalguestDlgFragment fragment = TableTotalguestDlgFragment_.builder().build();
		fragment.mActivity = ((DefaultActivity)activity);
		fragment.mFragment = FragmentHelper.getInstance().getTableBaseFragment(); 
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

		// The font is only loaded here, but init applies it, so init sees a null typeface unless
		// this has already run.
		typeFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/DS-DIGIT.TTF");
		
        return null;
    }
	
	/**
	 * Uses totalGuestTxt and numPadLayout directly, so both views must already be bound. The
	 * two-character input limit keeps the count between 0 and 99.
	 */
	public void init(){
		totalGuestTxt.setTypeface(typeFace);
		numPadLayout.setTargetView(totalGuestTxt);
		numPadLayout.setMsgText("Please input the Total Guests.");
		numPadLayout.setCurrencyMode(false);
		numPadLayout.setShowMsgLayout(false);
		numPadLayout.setInputMaxLength(2);
		numPadLayout.setInputCallback(new ICallback<Double>() {
			
			@Override
			public void call(Double result) throws Exception {
			}
		});
		numPadLayout.setOkCallback(new ICallback<Double>() {
			
			@Override
			public void call(Double result) throws Exception {
				// NumberUtils.toInt returns 0 for empty or non-numeric text, so an empty pad gives
				// a count of 0. Entering 12 sets both button labels to "Total Guest:12".
				totalGuest = totalGuestTxt.getText().toString();
				mFragment.totalGuest = NumberUtils.toInt(totalGuest);
				mFragment.totalGuestBtn.setTextOn(String.format("Total Guest:%d", mFragment.totalGuest));
				mFragment.totalGuestBtn.setTextOff(String.format("Total Guest:%d", mFragment.totalGuest));
				mFragment.onClickInfoActon();
				dismiss();
			}
		});
		refresh();
	}
	
	public void refresh(){
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	
	public void onClickExitBtn(){
		dismiss();
	}
	
	/**
	 * OK, the exit button and taps outside the dialog all end here, so the guest toggle is reset
	 * to unchecked however the dialog closes.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if(mFragment.totalGuestBtn.isChecked()){
			mFragment.totalGuestBtn.setChecked(false);
		}
	}
}
