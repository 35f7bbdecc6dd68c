/*
 * Dialog that shows one month as a 42-cell grid and returns the tapped date through a callback.
 * The subclass in this package binds the view fields and then calls init, which anchors the shown
 * month on day 1 and calls getCalendar. getCalendar fills _dayList with trailing days of the
 * previous month, the month's own days and leading days of the next month, then attaches a new
 * adapter. The before and next buttons move the shown month and rebuild the grid. A tap turns the
 * cell into yyyyMMdd text and a Date, passes both to the callback and closes the dialog.
 */
package com.norretix.pos.recall;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDlgFragment extends CommonDialogFragment{

	/**
	 * Create singleton
	 */
	private volatile static CalendarDlgFragment singleton;
	
	/**
	 * Injected by the generated subclass when the fragment is created.
	 */
	DefaultApp _defaultApp;

	private final static String TAG = "CalendarDlgFragment";
	
	/**
	 * These values match java.util.Calendar's DAY_OF_WEEK numbering, where Sunday is 1 and
	 * Saturday is 7.
	 */
	public static int SUNDAY = 1;
	public static int MONDAY = 2;
	public static int TUESDAY = 3;
	public static int WEDNSESDAY = 4;
	public static int THURSDAY = 5;
	public static int FRIDAY = 6;
	public static int SATURDAY = 7;
	private ArrayList<CalendarDayInfo> _dayList = null;
	/**
	 * The shown month always sits on day 1, because init sets that day and the month helpers build
	 * each result on day 1.
	 */
	private Calendar _thisMonthCalendar, _lastMonthCalendar, _nextMonthCalendar;
	
	/**
	 * Bound by the generated subclass in onViewChanged and cleared to null in onDestroyView.
	 */
	TextView recall_calendal_title;
	Button recall_calendal_beforebtn;
	Button recall_calendal_nextbtn;
	GridView recall_calendal_gridview;
	
	private CalendarAdapter _calendarAdapter;
	private DefaultActivity _defaultActivity;
	
	/**
	 * Called with no null check when a day is tapped, so setCallback has to run before the dialog
	 * can be used.
	 */
	private DoCallback calendarDlgCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning null lets the generated subclass inflate the layout.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		return null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		getDialog().setCancelable(true);
	}

	/**
	 * Needs the title and grid views, so it runs only after the subclass has bound them.
	 */
	public void init(){
		_dayList = new ArrayList<CalendarDayInfo>();
		_thisMonthCalendar = Calendar.getInstance();
		_thisMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
		_lastMonthCalendar = getLastMonth(_thisMonthCalendar);
		_nextMonthCalendar = getNextMonth(_thisMonthCalendar);
		getCalendar(_thisMonthCalendar);
	}
	
	public void onClickNextBefore(View v){
		switch(v.getId()){
		case R.id.recall_calendal_beforebtn:
			// Each press replaces the shown month with a new day-1 Calendar and rebuilds the whole
			// grid.
			_thisMonthCalendar = getLastMonth(_thisMonthCalendar);
			getCalendar(_thisMonthCalendar);
			break;
		case R.id.recall_calendal_nextbtn:
			_thisMonthCalendar = getNextMonth(_thisMonthCalendar);
			getCalendar(_thisMonthCalendar);
			break;
		}
	}
	
	/**
	 * Last selection, kept so it can be sent to the callback.
	 */
	private String _selectedDateString;
	private Date _selectedDate;
	
	/**
	 * The date string is built for the tapped day; a grey day belongs to the previous month when
	 * it sits in the first row, otherwise to the next month.
	 */
	public void onClickGridView(int position){
		CalendarDayInfo cdi = (CalendarDayInfo)_calendarAdapter.getItem(position);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); 
		
		try {
			if(cdi.isInMonth()) {
				_selectedDateString = String.format("%04d%02d%02d", _thisMonthCalendar.get(Calendar.YEAR), _thisMonthCalendar.get(Calendar.MONTH)+1, Integer.parseInt(cdi.getDay()));
			} else {
				Calendar monthCalendar;
				// Grey cells in the first row come from the previous month, and grey cells in any
				// later row come from the next month; both months are worked out again from the
				// shown month.
				if(position < 7) {
					_lastMonthCalendar = getLastMonth(_thisMonthCalendar);
					monthCalendar = _lastMonthCalendar;
				} else {
					_nextMonthCalendar = getNextMonth(_thisMonthCalendar);
					monthCalendar = _nextMonthCalendar;
				}
				_selectedDateString = String.format("%04d%02d%02d", monthCalendar.get(Calendar.YEAR), monthCalendar.get(Calendar.MONTH)+1, Integer.parseInt(cdi.getDay()));
			}
			// If parsing or the day's integer conversion fails, the exception is only printed, and
			// the callback still receives whatever values were stored before.
			_selectedDate = sdf.parse(_selectedDateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Callback payload order: index 0 is the Date, index 1 is the yyyyMMdd string.
		List<Object> cals = new ArrayList<Object>();
		cals.add(_selectedDate);
		cals.add(_selectedDateString);
		calendarDlgCallback.callback(cals);
		dismiss();
	}
	
	/**
	 * Works on a new instance, so the argument is not changed; adding -1 month to a January day 1
	 * rolls back to December of the previous year. The time of day is the current time, not
	 * midnight.
	 */
	private Calendar getLastMonth(Calendar calendar){
		Calendar lastMonth = Calendar.getInstance();
		lastMonth.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		lastMonth.add(Calendar.MONTH, -1);
		
		return lastMonth;
	}
	private Calendar getNextMonth(Calendar calendar){
		Calendar nextMonth = Calendar.getInstance();
		nextMonth.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		nextMonth.add(Calendar.MONTH, 1);
		
		return nextMonth;
	}
	private void getCalendar(Calendar calendar){
    	_dayList.clear();
    	
        // Since the calendar is on day 1, this gives the weekday of the month's first day, from 1
        // for Sunday to 7 for Saturday.
        int sTMLastDate = calendar.get(Calendar.DAY_OF_WEEK);/*This month, starting day*/
        int eTMLastDate = calendar.getActualMaximum(Calendar.DATE);/*This month, the last day*/
        // Steps back one month only to read the previous month's length, then steps forward again;
        // staying on day 1 makes this round trip exact.
        calendar.add(Calendar.MONTH,-1);
        int eLMLastDate = calendar.getActualMaximum(Calendar.DATE);/*Last month, the last day*/
        calendar.add(Calendar.MONTH,1);
        int sLMLastDate;/*Last month, starting day*/
        
        /* A month starting on Sunday still shows a full week of the previous month */
        if(sTMLastDate == SUNDAY) {
        	// Sunday becomes 8, so the first row holds 7 previous-month days instead of none.
        	sTMLastDate += 7;
        }
        
        /* Fill in the day of the previous month*/ 
        sLMLastDate = eLMLastDate - (sTMLastDate -2);
        
        // Four or more M letters give the full month name in the default locale.
        SimpleDateFormat ct = new SimpleDateFormat("MMMMMMMMM");
        recall_calendal_title.setText(ct.format(_thisMonthCalendar.getTimeInMillis()) + " " + _thisMonthCalendar.get(Calendar.YEAR));
                
        /* Trailing days of the previous month */
        for( int i=0 ;i<(sTMLastDate -1);i++){
        	CalendarDayInfo cdi = new CalendarDayInfo();
        	cdi.setDay(Integer.toString(sLMLastDate + i));
        	cdi.setInMonth(false);
        	_dayList.add(cdi);
        }
        
        for( int i=1 ;i<=eTMLastDate;i++){
        	CalendarDayInfo cdi = new CalendarDayInfo();
        	cdi.setDay(Integer.toString(i));
        	cdi.setInMonth(true);
        	_dayList.add(cdi);
        }
        
        /* Leading days of the next month, up to 6 full weeks */
        CalendarDayInfo cdi;
        // Fills the grid up to 42 cells. Example: 3 leading cells plus 31 days is 34, so the loop
        // runs for i = 1 to 8. The most the first two parts can fill is 38, so at least 4
        // next-month days always appear.
        for( int i=1 ; i<42-(eTMLastDate+sTMLastDate-1)+1 ;i++){
        	cdi = new CalendarDayInfo();
        	cdi.setDay(Integer.toString(i));
        	cdi.setInMonth(false);
        	_dayList.add(cdi);
        }
        
        // A new adapter is built on every rebuild instead of notifying the old one.
        initCalendarAdapter();
    }
	private void initCalendarAdapter() {
		// The size comes from layout params, not the measured view, so cell sizes follow whatever
		// values the layout declares.
		int gridviewHeight = recall_calendal_gridview.getLayoutParams().height;
		int gridviewWidth = recall_calendal_gridview.getLayoutParams().width;
		_calendarAdapter = new CalendarAdapter(getActivity(), R.layout.recall_calendal_day, _dayList); 
		_calendarAdapter.setMatrix(gridviewHeight, gridviewWidth);
		recall_calendal_gridview.setAdapter(_calendarAdapter);
	}
	
	/**
	 * Lazy singleton using double-checked locking; a new instance is made whenever the context
	 * passed in differs from the stored one, which has to be a DefaultActivity.
	 */
	public static CalendarDlgFragment getInstance(Context context){
		if( singleton == null || singleton._defaultActivity != context ){
			synchronized(CalendarDlgFragment.class){
				if( singleton == null || singleton._defaultActivity != context ) {
					Log.d(TAG, "create new instance");
					// Built through the generated subclass, so the lifecycle wiring and view
					// binding take place.
					singleton = CalendarDlgFragment_.builder().build();
					singleton.setStyle(STYLE_NO_TITLE, 0);
					// The cast throws if the context is not a DefaultActivity.
					singleton._defaultActivity = (DefaultActivity) context;
				}
			}
		}
		
		return singleton;	
	}
	
	public void setCallback(DoCallback dc){
		this.calendarDlgCallback = dc;
	}
	
	/**
	 * The caller receives the two-element list built in onClickGridView.
	 */
	public interface DoCallback{
		void callback(List<Object> cals);
	}
}
