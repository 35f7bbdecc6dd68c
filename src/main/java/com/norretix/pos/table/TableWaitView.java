/*
 * Slide-in panel for adding a customer to the waiting list by name and phone. show and hide
 * animate the panel's visibility and do nothing when it is already in the requested state. OK asks
 * the table business layer for a wait entry. When one comes back, OK clears the fields, unchecks
 * the table fragment's wait button and calls its handler, then queues a "Wait" print job built
 * from the returned reservation. Its child views and helpers are assigned by TableWaitView_ and
 * must be set before init or the click handlers run.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.Reservation;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TableWaitView extends LinearLayout {
	private static final String TAG = "TableWaitView";
	public TextView waitTxt;
	EditText cName;
	TextView cNameTxt;
	EditText cPhone;
	TextView cPhoneTxt;
	public Button okWaitBtn;
	public Button cancelWaitBtn;
	
	public View waitLine1;
	public View waitLine2;
	
	Animation inAnimation;
	Animation outAnimation;
	DefaultApp defaultApp;
	
	CommonUtil commonUtil;
	PrintDataBind printDataBind;

	public TableWaitView(Context context) {
		super(context);
		initAnimations();
	}

	public TableWaitView(Context context, AttributeSet attrs) {
		super(context,attrs);
		initAnimations();
	}
	
	/**
	 * Both constructors load the in and out animations here, so show and hide can play them
	 * without loading them on every call.
	 */
	private void initAnimations(){
		inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_reservation_in);
		outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_reservation_out);
	}

	public void hide(){
		// Returning early keeps the out animation from replaying on a view that is already hidden.
		// hide(false) skips both this guard and the animation.
		if(!isVisible()) return ;
		hide(true);
	}

	public void hide(boolean isAnimated){
		if(isAnimated){
			startAnimation(outAnimation);
		}
		setVisibility(View.GONE);
	}

	void init(){
		initLang();
	}

	public boolean isVisible(){
		return getVisibility() == View.VISIBLE;
	}

	/**
	 * Cancel leaves the typed fields as they are. It repeats the final two steps of the OK path on
	 * the table fragment's wait button.
	 */
	public void onClickCancelBtn(){
		FragmentHelper.getInstance().getTableBaseFragment().waitBtn.setChecked(false);
		FragmentHelper.getInstance().getTableBaseFragment().onClickWaitBtn();
	}
	
	public void onClickOkBtn(){
		try{
			// A null reservation means no entry was made, and then nothing is cleared or printed.
			// Any exception from the call, the binding or the print queue is logged and swallowed.
			// If binding or printing fails after reset, the fields stay cleared.
			Reservation ret = defaultApp.tableBL.makeWait("1", cName.getText().toString(), cPhone.getText().toString());
			if(ret != null){
				reset();
				FragmentHelper.getInstance().getTableBaseFragment().waitBtn.setChecked(false);
				FragmentHelper.getInstance().getTableBaseFragment().onClickWaitBtn();
				Map<String,Object> bindDataMap = printDataBind.createBindData(ret);
				
				DeviceController.getInstance().getPrintManager().addPrintData("Wait", bindDataMap);
			}
		} catch(Exception e){
			LogHelper.exception(e);
		}
	}

	public void show(){
		// Mirrors hide: the guard prevents replaying the in animation, and show(false) bypasses
		// both the guard and the animation.
		if(isVisible()) return ;
		show(true);
	}

	public void show(boolean isAnimated){
		if(isAnimated){
			startAnimation(inAnimation);
		}
		setVisibility(View.VISIBLE);
	}
	

	/**
	 * Binds each label to a numeric text key in LanguageUtil, so waitTxt, cNameTxt and cPhoneTxt
	 * must be bound before init calls this.
	 */
	private void initLang(){
		LanguageUtil.getInstance().initViewLang(	
				new LangItem(waitTxt,1637),
				new LangItem(cNameTxt,1649),
				new LangItem(cPhoneTxt,1287));	
	}
	
	public void reset(){
		cName.setText("");
		cPhone.setText("");
	}

	/**
	 * Spinner adapter that draws both the closed item and the drop-down rows in one fixed colour,
	 * at size 15 and height 48. Only the closed view is right-aligned. Rows are indexed into the
	 * list passed to the constructor.
	 */
	public class SpinnerAdapter extends ArrayAdapter<String>{
		List<String> items = new ArrayList<String>();
		Context context;

		public SpinnerAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
			this.context = context;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			// Recycled rows are reused and only their text and style are reset, which avoids
			// inflating a new row for each position.
			if ( convertView == null )
		        {
		            LayoutInflater inflater = LayoutInflater.from(context);
		            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		        }

		        TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
		        tv.setText(items.get(position));
		        tv.setTextColor(Color.parseColor("#2c2862"));
		        tv.setTextSize(15);
		        tv.setHeight(48);
		        return convertView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if ( convertView == null )
	        {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
	        }
	        TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
	        tv.setText(items.get(position));
	        tv.setTextColor(Color.parseColor("#2c2862"));
	        tv.setTextSize(15);
	        tv.setHeight(48);
	        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
	        return convertView;
		}
	}

}
