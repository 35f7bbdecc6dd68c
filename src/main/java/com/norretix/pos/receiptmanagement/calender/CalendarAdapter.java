/*
 * Supplies the cells of a six-row, seven-column month grid, one inflated cell per CalendarDayInfo,
 * each showing its day number. setMatrix gives the grid size, and getView uses it to size each
 * newly inflated cell. The three child views found on inflation are kept in a DayViewHolde tag, so
 * recycled cells skip the lookups.
 */
package com.norretix.pos.receiptmanagement.calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import java.util.ArrayList;

/**
 * 달력에서 달 (월)에 해당하는 아답터
 *
 */
@Deprecated
public class CalendarAdapter extends BaseAdapter {
	/** 일정 정보 리스트 */
	private ArrayList<CalendarDayInfo> _dayList;
	/** 컨텍스트 */
	private Context _context;
	private LayoutInflater _liInflater;

	private int _resource;
	/**
	 * Grid size from setMatrix. Both stay 0 until it is called, which would make every new cell 0
	 * by 0, so setMatrix must run before the grid's first getView.
	 */
	private int _gridviewHeight;
	private int _gridviewWidth;

	/**
	 * Holds one cell's child views and is stored as that cell's tag.
	 */
	public class DayViewHolde {
		/** 일자 배경색상 */
		public LinearLayout llBackground;
		/** 일자 */
		public TextView tvDay;
		/** 오늘 일자 */
		public LinearLayout llToday;
	}

	/**
	 * 아답터 생성자
	 *
	 * @param context - 화면 context
	 * @param textViewResourceId - 텍스트뷰 리소스
	 * @param dayList - 일자 정보 리스트
	 */
	public CalendarAdapter(Context context, int textViewResourceId, ArrayList<CalendarDayInfo> dayList) {
		_context = context;

		_dayList = dayList;
		_resource = textViewResourceId;
		_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return _dayList.size();
	}

	@Override
	public Object getItem(int position) {
		return _dayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		CalendarDayInfo day = _dayList.get(position);
		DayViewHolde dayViewHolder;
		
		if(convertView == null)
		{
			convertView = _liInflater.inflate(_resource, null);
			
			// Column 6 is the last of seven, so it also takes the width left over by the integer
			// division. For example, a width of 704 gives 100 per cell and 104 for the last
			// column, so the row fills exactly.
			if(position % 7 == 6)
				convertView.setLayoutParams(new AbsListView.LayoutParams(getCellWidthDP() + getRestCellWidthDP(), getCellHeightDP()));
			else
				convertView.setLayoutParams(new AbsListView.LayoutParams(getCellWidthDP(), getCellHeightDP()));
			
			dayViewHolder = new DayViewHolde();
			
			dayViewHolder.llBackground = (LinearLayout) convertView.findViewById(R.id.recall_day_cell_background_linearlayout);
			dayViewHolder.tvDay = (TextView)convertView.findViewById(R.id.recall_calendal_day_cell);
			dayViewHolder.llToday = (LinearLayout)convertView.findViewById(R.id.select_day_linearlayout);
			
			convertView.setTag(dayViewHolder);
		}
		else
		{
			dayViewHolder = (DayViewHolde)convertView.getTag();
		}

		if(day != null)
		{			
			dayViewHolder.tvDay.setText(day.getDay());

			// Columns 0 and 6 get their own fixed background colours. In the list
			// CalendarDlgFragment builds, these columns are Sunday and Saturday.
			if(position % 7 == 0)
			{
				dayViewHolder.tvDay.setBackgroundColor(0xFFFFE3F2);
			}
			else if(position % 7 == 6)
			{
				dayViewHolder.tvDay.setBackgroundColor(0xFFF1FFDC);
			}

			// Days from the previous or next month get a separate text colour, which sets them
			// apart from the shown month's days.
			if (!day.isInMonth())
			{
				dayViewHolder.tvDay.setTextColor(0xff888888);
			}
		}

		return convertView;
	}

	private int getCellWidthDP() {
		int cellWidth = _gridviewWidth / 7;
        return cellWidth;
	}
	
	private int getRestCellWidthDP() {
		int cellWidth = _gridviewWidth % 7;
        return cellWidth;
	}
	
	/**
	 * Six rows, matching the 42 entries CalendarDlgFragment builds.
	 */
	private int getCellHeightDP() {
		int cellHeight = _gridviewHeight / 6;
        return cellHeight;
	}
	
	public void setMatrix(int height, int width) {
		_gridviewHeight = height;
		_gridviewWidth = width;
	}
}
