/*
 * Dialog fragment for entering a new table reservation or editing a stored one. onBound fills the
 * form from a stored Reservation when mode is 1, or with zero counts and today's date otherwise.
 * The plus, minus and reset handlers keep four integer counts and their button captions in step.
 * onClickOkBtn checks name, phone and day, builds the time from the day text plus the selected
 * hour and minute, then either updates the loaded Reservation or asks tableBL to create one. Mode,
 * counts, the loaded reservation and the date format are fields shared across calls, so init must
 * run after the view fields, mode and _id are set and before any handler fires.
 */
package com.norretix.pos.table.reservation;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.Reservation;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateUtils;

public class ReservationRegDlgFragment extends CommonDialogFragment {

	/**
	 * name of title txt view
	 */
	TextView titleTxt;
	
	/**
	 * name of customer name label
	 */
	TextView cNameTxt;
	
	/**
	 * name of input text of customer name
	 */
	EditText cName;
	
	/**
	 * name of customer phone number label
	 */
	TextView cPhoneTxt;
	
	/**
	 * name of input text of customer phone number
	 */
	EditText cPhone;
	
	/**
	 * name of adult button
	 */
	Button adultBtn;
	
	/**
	 * name of plus adult button
	 */
	Button adultPlusBtn;
	
	/**
	 * name of minus adult button  
	 */
	Button adultMinusBtn;
	
	/**
	 * name of children button
	 */
	Button childrenBtn;
	
	/**
	 * name of plus children button
	 */
	Button childrenPlusBtn;
	
	/**
	 * name of minus children button  
	 */
	Button childrenMinusBtn;
	
	/**
	 * name of high-chair button  
	 */
	Button highChairBtn;
	
	/**
	 * name of plus high-chair button  
	 */
	Button highChairPlusBtn;
	
	/**
	 * name of minus high-chair button  
	 */
	Button highChairMinusBtn;
	
	/**
	 * name of wheel-chair button  
	 */
	Button wheelChairBtn;
	
	/**
	 * name of plus wheel-chair button  
	 */
	Button wheelChairPlusBtn;
	
	/**
	 * name of minus wheel-chair button  
	 */
	Button wheelChairMinusBtn;
	
	/**
	 * name of date label
	 */
	TextView dateTxt;
	
	/**
	 * Holds the chosen day as yyyy-MM-dd text; onClickOkBtn parses it back with dateFormat, so
	 * text in any other form makes the parse throw, the exception is only logged, and nothing is
	 * saved.
	 */
	TextView dateDay;
	
	Button dateDayBtn;
	
	/**
	 * Offers only quarter hours from dateMinuteStrList; its selected item is read back as a String
	 * in onClickOkBtn.
	 */
	Spinner dateMinute;
	
	/**
	 * Offers hours 00 to 23; the selected String becomes an hour offset added to the parsed day.
	 */
	Spinner dateHour;
	
	/**
	 * name of memo label
	 */
	TextView memoTxt;
	
	/**
	 * name of input text of memo
	 */
	EditText memo;
	
	/**
	 * OK button
	 */
	Button okBtn;
	
	/**
	 * clear button
	 */
	Button clearBtn;
	
	/**
	 * Exit button
	 */
	Button exitBtn;
	
	/**
	 * List of hour string array
	 */
	private static final List<String> dateHourStrList = new ArrayList();
	static {
		// Zero-padded so each entry equals String.format("%02d", hour) as used in onBound to find
		// a saved hour, e.g. 7 becomes "07".
		for ( int i=0; i<24; i++ ) {
			dateHourStrList.add(String.format("%02d", i));
		}
	}
	
	/**
	 * Quarter-hour choices only; a stored time whose minute is not 0, 15, 30 or 45 finds no match
	 * in onBound, so the minute spinner keeps its current selection.
	 */
	private static final List<String> dateMinuteStrList = new ArrayList();
	static {
		dateMinuteStrList.add("00");
		dateMinuteStrList.add("15");
		dateMinuteStrList.add("30");
		dateMinuteStrList.add("45");
	}
	
	/**
	 * mode of screen. 1: modify a reservation, otherwise: new reservation
	 */
	int mode;
	
	/**
	 * system application object.
	 */
	DefaultApp defaultApp;
	
	/**
	 * id of the reservation to modify
	 */
	String _id;
	
	/**
	 * Loaded in onBound only when mode is 1; onClickOkBtn writes the edited values into this
	 * object and calls update on it, so in mode 1 it must be non-null when OK is pressed.
	 */
	Reservation reservation;
	
	/**
	 * Working counts shown in the four counter button captions; onBound fills them from the
	 * reservation or sets them to zero, and onClickOkBtn passes them to the save as they are.
	 */
	int adultCnt;
	int childrenCnt;
	int wheelChairCnt;
	int highChairCnt;
	
	private static final String TAG = ReservationRegDlgFragment.class.getSimpleName();
	/**
	 * Counts init calls that got past the guard, so onBound runs at most once per fragment
	 * instance.
	 */
	private int initCounter = 0;
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must be called before content is added to the window, which is why it
        // runs right after the base dialog is built.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
	
	/**
	 * Shared yyyy-MM-dd format for writing dateDay and parsing it back; it is created in init, so
	 * every handler that formats or parses a date relies on init having run first.
	 */
	SimpleDateFormat dateFormat = null;
	
	public void init() {
		// Created before the guard, so each init call replaces it even when onBound is skipped.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		// Later calls return here, keeping the form's current values and counts instead of
		// reloading them.
		if ( initCounter > 0 ) {
			return;
		}
		
		initCounter++;
		
		try {
			// Any exception while binding, such as a null reservation in edit mode, is logged and
			// the dialog keeps whatever was filled so far.
			onBound();
		}
		catch( Exception e) {
			LogHelper.exception(e);
		}
		
	}
	
	/**
	 * set up the view box
	 * @throws Exception
	 */
	public void onBound() throws Exception {
		Calendar cal = Calendar.getInstance();
		
		// Both spinners get the custom adapter, so closed and dropped-down items share the same
		// text style.
		SpinnerAdapter adapter = new SpinnerAdapter(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, dateHourStrList);
		dateHour.setAdapter(adapter);
		
		adapter = new SpinnerAdapter(getActivity(),
				android.R.layout.simple_spinner_dropdown_item, dateMinuteStrList);
		dateMinute.setAdapter(adapter);
		
		if ( mode == 1 ) {
			// tableBL looks the record up by _id; the edit branch below dereferences the result
			// without a null check.
			reservation = defaultApp.tableBL.getReservation(_id);
		}
		
		// screen settings
		if ( mode == 1 ) {
			LanguageUtil.getInstance().initViewLang(new LangItem(titleTxt, 1731));
			
			cName.setText(StringUtils.defaultString(reservation.getCustomerName(), ""));
			cPhone.setText(StringUtils.defaultString(reservation.getCallnum(), ""));
			memo.setText(StringUtils.defaultString(reservation.getMemo(), ""));
			
			adultCnt = reservation.getAdults();
			childrenCnt = reservation.getChildren();
			wheelChairCnt = reservation.getWheelchairs();
			highChairCnt = reservation.getHighchairs();
			
			// A zero count shows the bare caption; otherwise the count is appended, e.g. 3 gives
			// the caption followed by "(3)". The same rule repeats for each counter here and in
			// onClickMinusButton.
			if ( adultCnt == 0 ) {
				adultBtn.setText(LanguageUtil.getInstance().get(1296));
			}
			else {
				adultBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1296), adultCnt));
			}
			
			if ( childrenCnt == 0 ) {
				childrenBtn.setText(LanguageUtil.getInstance().get(1297));
			}
			else {
				childrenBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1297), childrenCnt));
			}
			
			if ( wheelChairCnt == 0 ) {
				wheelChairBtn.setText(LanguageUtil.getInstance().get(1679));
			}
			else {
				wheelChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1679), wheelChairCnt));
			}
			
			if ( highChairCnt == 0 ) {
				highChairBtn.setText(LanguageUtil.getInstance().get(1678));
			}
			else {
				highChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1678), highChairCnt));
			}
			
			// set the reservation time
			Date date = reservation.getReservationDate();
			// Used for the day text and to pick the hour and minute entries; seconds are dropped,
			// so a saved 18:30:12 shows as 18 and 30.
			cal.setTime(date);
			
			dateDay.setText(dateFormat.format(cal.getTime()));
			
			int size = dateHourStrList.size();
			// Linear search over the 24 padded strings; every hour 0 to 23 is listed, so a match
			// is always found.
			for ( int i=0; i<size; i++ ) {
				String hourStr = dateHourStrList.get(i);
				if ( hourStr.equals(String.format("%02d", cal.get(Calendar.HOUR_OF_DAY))) ) {
					dateHour.setSelection(i);
					break;
				}
			}
			size = dateMinuteStrList.size();
			for ( int i=0; i<size; i++ ) {
				String minuteStr = dateMinuteStrList.get(i);
				if ( minuteStr.equals(String.format("%02d", cal.get(Calendar.MINUTE))) ) {
					dateMinute.setSelection(i);
					break;
				}
			}
		}
		else {
			LanguageUtil.getInstance().initViewLang(new LangItem(titleTxt, 1295));
			
			adultCnt = 0;
			childrenCnt = 0;
			wheelChairCnt = 0;
			highChairCnt = 0;
			
			// A new entry starts on the current day at 00:00 with all counts at zero.
			cal = Calendar.getInstance();
			dateDay.setText(dateFormat.format(cal.getTime()));
			dateHour.setSelection(0);
			dateMinute.setSelection(0);
		}
		
	}
	
	/**
	 * reset adult, children, high-chair, wheel-chair count
	 * R.id.adultBtn, R.id.childrenBtn, R.id.highChairBtn, R.id.wheelChairBtn
	 */
	public void onClickResetButton( View v ) {
		// Clicking a count button itself resets only that count to zero and restores its plain
		// caption.
		switch (v.getId()) {
		case R.id.adultBtn:
			adultCnt = 0;
			LanguageUtil.getInstance().initViewLang(new LangItem(adultBtn, 1296));
			break;
		case R.id.childrenBtn:
			childrenCnt = 0;
			LanguageUtil.getInstance().initViewLang(new LangItem(childrenBtn, 1297));
			break;
		case R.id.highChairBtn:
			highChairCnt = 0;
			LanguageUtil.getInstance().initViewLang(new LangItem(highChairBtn, 1678));
			break;
		case R.id.wheelChairBtn:
			wheelChairCnt = 0;
			LanguageUtil.getInstance().initViewLang(new LangItem(wheelChairBtn, 1679));
			break;
		}
	}
	
	/**
	 * increase adult, children, high-chair, wheel-chair count
	 * R.id.adultPlusBtn, R.id.childrenPlusBtn, R.id.highChairPlusBtn, R.id.wheelChairPlusBtn
	 */
	public void onClickPlusButton( View v ) {
		switch (v.getId()) {
		case R.id.adultPlusBtn:
			// Pre-increment so the caption shows the new count; there is no upper limit, e.g. from
			// 2 a press shows "(3)".
			adultBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1296), ++adultCnt));
			break;
		case R.id.childrenPlusBtn:
			childrenBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1297), ++childrenCnt));
			break;
		case R.id.highChairPlusBtn:
			highChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1678), ++highChairCnt));
			break;
		case R.id.wheelChairPlusBtn:
			wheelChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1679), ++wheelChairCnt));
			break;
		}
	}
	
	/**
	 * decrease adult, children, high-chair, wheel-chair count
	 * R.id.adultMinusBtn, R.id.childrenMinusBtn, R.id.highChairMinusBtn, R.id.wheelChairMinusBtn
	 */
	public void onClickMinusButton( View v ) {
		switch (v.getId()) {
		case R.id.adultMinusBtn:
			// Counts never go below zero; at 0 the press only rewrites the plain caption.
			if ( adultCnt > 0 ) {
				--adultCnt;
			}
			if ( adultCnt == 0 ) {
				adultBtn.setText(LanguageUtil.getInstance().get(1296));
			}
			else {
				adultBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1296), adultCnt));
			}
			break;
		case R.id.childrenMinusBtn:
			if ( childrenCnt > 0 ) {
				--childrenCnt;
			}
			if ( childrenCnt == 0 ) {
				childrenBtn.setText(LanguageUtil.getInstance().get(1297));
			}
			else {
				childrenBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1297), childrenCnt));
			}
			break;
		case R.id.highChairMinusBtn:
			if ( highChairCnt > 0 ) {
				--highChairCnt;
			}
			if ( highChairCnt == 0 ) {
				highChairBtn.setText(LanguageUtil.getInstance().get(1678));
			}
			else {
				highChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1678), highChairCnt));
			}
			break;
		case R.id.wheelChairMinusBtn:
			if ( wheelChairCnt > 0 ) {
				--wheelChairCnt;
			}
			if ( wheelChairCnt == 0 ) {
				wheelChairBtn.setText(LanguageUtil.getInstance().get(1679));
			}
			else {
				wheelChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1679), wheelChairCnt));
			}
			break;
		}
	}
	
	/**
	 * click on day button (open a date picker dialog )
	 */
	public void onClickDateDayBtn() {
		// The picker opens on today's date, not on the day already shown in dateDay.
		final Calendar currCaldr = Calendar.getInstance();
		final int year = currCaldr.get(Calendar.YEAR);
		final int month = currCaldr.get(Calendar.MONTH);
		final int day = currCaldr.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datepicker, int year, int month, int day) {
				Calendar cal = Calendar.getInstance();
				// Only year, month and day reach the text, so the time of day left in cal does not
				// matter; month is zero-based in both the picker and Calendar.
				cal.set(year, month, day);
				dateDay.setText(dateFormat.format(cal.getTime()));
			}
		};
	 
		DatePickerDialog datePicker = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
		datePicker.show();
	}
	
	public void onClickOkBtn() {
		try {
		// customer name - validate
		    if ( cName.getText() == null || cName.getText().length() == 0 ) {
		    	CToast.show(getActivity(), LanguageUtil.getInstance().get(1827), 0);
		    	return;
		    }
	    // customer phone - validate
		    if ( cPhone.getText() == null || cPhone.getText().length() == 0 ) {
		    	CToast.show(getActivity(), LanguageUtil.getInstance().get(1828), 0);
		    	return;
		    }
	    // reservation date - validate
		    if ( dateDay.getText() == null || dateDay.getText().length() == 0 ) {
		    	CToast.show(getActivity(), LanguageUtil.getInstance().get(1829), 0);
		    	return;
		    }
		    String minuteStr = (String)dateMinute.getSelectedItem();
		    // The day parses to midnight, then the hour and minute offsets are added, e.g. "09"
		    // and "45" give midnight plus 9 hours 45 minutes; NumberUtils.toInt yields 0 for null
		    // or unparsable text.
		    Date date = dateFormat.parse(dateDay.getText().toString());
		    date = DateUtils.addHours(date, NumberUtils.toInt((String)dateHour.getSelectedItem()));
		    date = DateUtils.addMinutes(date, NumberUtils.toInt(minuteStr));
		    // Logs only the day part because dateFormat has no time fields.
		    Log.d(TAG, "날짜:"+dateFormat.format(date));
		    
		    if ( mode == 1 ) {
		    	reservation.setCustomerName(cName.getText().toString());
				reservation.setCallnum(cPhone.getText().toString());
				reservation.setAdults(adultCnt);
				reservation.setChildren(childrenCnt);
				reservation.setHighchairs(highChairCnt);
				reservation.setWheelchairs(wheelChairCnt);
				reservation.setReservationDate(date);
				reservation.setMemo(memo.getText().toString());
				reservation.setModDate(new Date());
				// If update throws, the catch below skips both dismiss and the confirmation toast.
				reservation.update();
				dismiss();
				CToast.show(getActivity(), LanguageUtil.getInstance().get(1732), 0);
		    }
		    else {
			    // New reservations go through tableBL with "0" as the first argument; when it
			    // returns false the dialog stays open and no message is shown.
			    boolean ret = defaultApp.tableBL.makeReservation("0", cName.getText().toString(), cPhone.getText().toString(), 
			    		adultCnt, childrenCnt, highChairCnt, wheelChairCnt, date, memo.getText().toString());
			    if ( ret ) {
			    	dismiss();
					CToast.show(getActivity(), LanguageUtil.getInstance().get(1730), 0);
			    }
		    }
		} catch( Exception e ) {
			LogHelper.exception(e);
		}
	}
	
	/**
	 * clear contents of name, phone-number, date and memo inputs
	 */
	public void onClickClearBtn() {
		// Counts and spinner selections stay as they are; with dateDay emptied, OK stops at the
		// date check until a day is picked again.
		cName.setText(null);
		cPhone.setText(null);
		dateDay.setText(null);
		memo.setText(null);
	}
	
	/**
	 * exit the screen
	 */
	public void onClickExitBtn() {
		dismiss();
	}
	
	/**
	 * extends spinner adapter to customize.
	 *
	 */
	public class SpinnerAdapter extends ArrayAdapter<String> {
	    /**
	     * Holds the list passed to the constructor; both view methods index it by position.
	     */
	    List<String> items = new ArrayList();
	    Context context;
	 
	    public SpinnerAdapter(Context ctx, int txtViewResourceId, List<String> objects) {
	        super(ctx, txtViewResourceId, objects);
	        this.items = objects;
	        this.context = ctx;
	    }
	 
	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	        View mySpinner = convertView;
	        // A row passed in as convertView is reused; the platform layout is inflated only when
	        // it is null.
	        if (mySpinner==null) {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            mySpinner = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
	        }
	 
	        // Both platform layouts used here hold their text in the view with id text1.
	        TextView main_text = (TextView) mySpinner.findViewById(android.R.id.text1);
	        main_text.setText(items.get(position));//스피너에 설정해준다.
	        //단, text1이라는 id를 가진 텍스트뷰에 설정해줌!
	        //android.R.layout.simple_spinner_item에 보면
	        //해당 데이터를 담는 텍스트뷰의 id가 text1이다!
	        main_text.setTextColor(Color.parseColor("#2c2862"));
	        //색상 및 글기 설정 가능
	        main_text.setTextSize(15);
	        // setHeight takes pixels, so each row is 48 pixels tall whatever the screen density,
	        // while setTextSize uses scaled units.
	        main_text.setHeight(48);
	        return mySpinner;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // Builds the closed spinner's view with the same styling as the drop-down rows, except
	        // the text is right aligned.
	        View mySpinner = convertView;
	        if (mySpinner == null) {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            mySpinner = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
	        }
	 
	        TextView main_text = (TextView) mySpinner.findViewById(android.R.id.text1);
	        main_text.setText(items.get(position));
	 
	        main_text.setTextColor(Color.parseColor("#2c2862"));
	        main_text.setTextSize(15);
	        main_text.setHeight(48);
	        // right aligned, vertically centered
	        main_text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
	        return mySpinner;
	    }
	}
}
