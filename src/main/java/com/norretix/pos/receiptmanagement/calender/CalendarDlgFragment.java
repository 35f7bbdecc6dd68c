/*
 * Shows a month grid in a dialog and reports the day the user taps. init builds the current month.
 * The before and next buttons move _thisMonthCalendar by one month and rebuild the grid, and each
 * rebuild fills _dayList with 42 entries and wraps it in a new CalendarAdapter. A tap becomes a
 * yyyyMMdd string and a Date, both go to the DoCallback, and the dialog dismisses. getInstance
 * hands out one shared instance per activity.
 */
package com.norretix.pos.receiptmanagement.calender;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 달력에서 날짜를 선택하는 다이얼로그
 *
 */
@Deprecated
public class CalendarDlgFragment extends CommonDialogFragment {
	private static final String TAG = "CalendarDlgFragment";

	@ViewById
	Button recall_calendal_beforebtn;
	@ViewById
	Button recall_calendal_nextbtn;
	@ViewById
	TextView recall_calendal_title;
	@ViewById
	GridView recall_calendal_gridview;
	@ViewById
	ImageView close_btn;

	/**
	 * Calendar.DAY_OF_WEEK values. Only SUNDAY is read, in getCalendar.
	 */
	public static int SUNDAY = 1;
	public static int MONDAY = 2;
	public static int TUESDAY = 3;
	public static int WEDNSESDAY = 4;
	public static int THURSDAY = 5;
	public static int FRIDAY = 6;
	public static int SATURDAY = 7;

	/** 달력의 날자 list */
	private ArrayList<CalendarDayInfo> _dayList;
	/** 이번 달력 */
	private Calendar _thisMonthCalendar;
	/** 지난 달력 */
	private Calendar _lastMonthCalendar;
	/** 다음 달력 */
	private Calendar _nextMonthCalendar;
	/** 달력에서 선택한 날자 */
	private Date _selectedDate;
	/** 선택된 날자 String */
	private String _selectedDateString;

	/** 달력 아답터 */
	private CalendarAdapter _calendarAdapter;

	DefaultApp _defaultApp;
	private DefaultActivity _defaultActivity;
	private static volatile CalendarDlgFragment instance;
	/**
	 * Receives the selection. setCallback must be called before any day is tapped, because
	 * onClickGridView calls this without a null check.
	 */
	private DoCallback calendarDlgCallback;

	public void setCallback(DoCallback callback) {
		this.calendarDlgCallback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();

		getDialog().setCancelable(true);
	}

	public void init() {
		_dayList = new ArrayList<CalendarDayInfo>();

		_thisMonthCalendar = Calendar.getInstance();
		_thisMonthCalendar.set(Calendar.DATE, 1);
		_lastMonthCalendar = getLastMonth(_thisMonthCalendar);
		_nextMonthCalendar = getNextMonth(_thisMonthCalendar);

		getCalendar(_thisMonthCalendar);

		close_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Click({ R.id.recall_calendal_beforebtn, R.id.recall_calendal_nextbtn })
	public void onClickNextBefore(View v) {
		switch (v.getId()) {
			case R.id.recall_calendal_beforebtn:
				_thisMonthCalendar = getLastMonth(_thisMonthCalendar);
				getCalendar(_thisMonthCalendar);

				break;
			case R.id.recall_calendal_nextbtn:
				_thisMonthCalendar = getNextMonth(_thisMonthCalendar);
				getCalendar(_thisMonthCalendar);

				break;
		}
	}

	@ItemClick
	public void onClickGridView(int position) {
		CalendarDayInfo dayInfo = (CalendarDayInfo) _calendarAdapter.getItem(position);
		DateFormat sdFormat = new SimpleDateFormat("yyyyMMdd");

		try {
			// In-month cells join the shown year, the zero-based Calendar.MONTH plus 1, and the
			// cell's day. For example, month index 2 and day 5 end the string in 0305.
			if (dayInfo.isInMonth()) {
				_selectedDateString = String.format("%04d%02d%02d", _thisMonthCalendar.get(Calendar.YEAR), _thisMonthCalendar.get(Calendar.MONTH) + 1, Integer.parseInt(dayInfo.getDay()));
			}
			else {
				// Days outside the month select that day in the previous or next month.
				if (position < 7) {
					// Leading out-of-month cells fill at most the first row (positions 0 to 6). So
					// a grey cell there belongs to the previous month, and any later one belongs
					// to the next month.
					_lastMonthCalendar = getLastMonth(_thisMonthCalendar);
					_selectedDateString = String.format("%04d%02d%02d", _lastMonthCalendar.get(Calendar.YEAR), _lastMonthCalendar.get(Calendar.MONTH) + 1, Integer.parseInt(dayInfo.getDay()));
				}
				else {
					_nextMonthCalendar = getNextMonth(_thisMonthCalendar);
					_selectedDateString = String.format("%04d%02d%02d", _nextMonthCalendar.get(Calendar.YEAR), _nextMonthCalendar.get(Calendar.MONTH) + 1, Integer.parseInt(dayInfo.getDay()));
				}
			}

			// The Date comes from parsing the string just built. A parse or number-format failure
			// is only logged, and the callback below still runs.
			_selectedDate = sdFormat.parse(_selectedDateString);
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}

		// The list holds the Date first and the yyyyMMdd string second.
		List<Object> params = new ArrayList<Object>();
		params.add(_selectedDate);
		params.add(_selectedDateString);
		calendarDlgCallback.callback(params);

		this.dismiss();
	}

	/**
	 * 입력된 달력으로부터 저번 달력을 얻는다.
	 * @param calendar
	 * @return 저번달력
	 */
	private Calendar getLastMonth(Calendar calendar) {
		// Setting day 1 before subtracting a month stops the day from being clamped, so the result
		// always sits on the 1st, which getCalendar relies on.
		Calendar temp = Calendar.getInstance();
		temp.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		temp.add(Calendar.MONTH, -1);

		return temp;
	}

	/**
	 * 입력된 달력으로부터 다음 달력을 얻는다.
	 * @param calendar
	 * @return 다음달력
	 */
	private Calendar getNextMonth(Calendar calendar) {
		Calendar temp = Calendar.getInstance();
		temp.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
		temp.add(Calendar.MONTH, 1);

		return temp;
	}

	/**
	 * 달력을 위해 6 * 7개의 항목을 날짜와 연동하여서 구성한다. 
	 *
	 * @param calendar - 주어진 달력
	 */
	private void getCalendar(Calendar calendar) {
		// Clears the list in place. The adapter built at the end wraps this same list object.
		_dayList.clear();
		
		int first_day = calendar.get(Calendar.DAY_OF_WEEK);		// 이번 달의 1일 요일을 얻는다.
		int last_day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);		// 이번 달의 마지막 날을 얻는다.
		
		// Stepping back one month and forward again returns to the same date only because the
		// calendar sits on day 1. The round trip yields the previous month's length.
		calendar.add(Calendar.MONTH, -1);
		int last_month_start_day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);	// 저번 달의 마지막 날을 얻는다.
		calendar.add(Calendar.MONTH, 1);

		// 1일이 일요일이면 첫 주 전체를 지난 달 날짜로 채운다.
		if (first_day == SUNDAY) {
			first_day += 7;
		}
		
		// This is the first previous-month day shown. A month starting Wednesday (4) after a
		// 31-day month gives 31 - 2 = 29, so the row starts 29, 30, 31. A Sunday start (8) gives
		// 31 - 6 = 25, which fills seven cells.
		last_month_start_day = last_month_start_day - (first_day - 1 - 1);		// 1 = 일요일에 해당, 0부터 시작하니까
		
		// The title is the year, a space, and the two-digit month.
		recall_calendal_title.setText(_thisMonthCalendar.get(Calendar.YEAR) + " " + (new SimpleDateFormat("MM").format(_thisMonthCalendar.getTimeInMillis())));
		
		for (int i = 0; i < first_day - 1; i++) {
			int date = last_month_start_day + i;

			CalendarDayInfo day = new CalendarDayInfo();

			day.setDay(Integer.toString(date));
			day.setInMonth(false);

			_dayList.add(day);
		}

		for (int i = 1; i <= last_day; i++) {
			CalendarDayInfo day = new CalendarDayInfo();
			day.setDay(Integer.toString(i));
			day.setInMonth(true);

			_dayList.add(day);
		}

		// Pads the list to 42 cells. A 30-day month starting Wednesday has 3 + 30 = 33 cells, so
		// days 1 to 9 of the next month follow.
		for (int i = 1; i < (42 - (last_day + first_day - 1)) + 1; i++) {
			CalendarDayInfo day = new CalendarDayInfo();
			day.setDay(Integer.toString(i));
			day.setInMonth(false);

			_dayList.add(day);
		}

		initCalendarAdapter();
	}

	/**
	 * 달력 아답터를 초기화한다.
	 */
	private void initCalendarAdapter() {
		// The grid's layout-param size goes to setMatrix, and the adapter divides it into 7
		// columns and 6 rows.
		int gridViewHeight = recall_calendal_gridview.getLayoutParams().height;
		int gridViewWidth = recall_calendal_gridview.getLayoutParams().width;

		_calendarAdapter = new CalendarAdapter(getActivity(), R.layout.recall_calendal_day, _dayList);
		_calendarAdapter.setMatrix(gridViewHeight, gridViewWidth);

		recall_calendal_gridview.setAdapter(_calendarAdapter);
	}

	/**
	 * The context is cast to DefaultActivity, so callers must pass one. Every caller from that
	 * activity gets the same instance, with its shown month and callback still set.
	 */
	public static CalendarDlgFragment getInstance(Context context) {
		// Double-checked lazy creation on the volatile field; a new instance is made whenever the
		// caller's context differs from the stored activity.
		if (instance == null || instance._defaultActivity != context) {
			synchronized (CalendarDlgFragment.class) {
				if (instance == null || instance._defaultActivity != context) {
					Log.d(TAG, "create new instance");
					instance = CalendarDlgFragment_.builder().build();
					instance.setStyle(STYLE_NO_TITLE, 0);
					instance._defaultActivity = (DefaultActivity)context;
				}
			}
		}

		return instance;
	}

    public interface DoCallback {
        void callback(List<Object> params);
    }

}
