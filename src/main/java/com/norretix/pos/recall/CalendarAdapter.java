/*
 * Supplies a GridView with one cell per CalendarDayInfo, laid out seven cells to a row. Cell sizes
 * come from the grid size given to setMatrix, so setMatrix must run before the grid first asks for
 * views, or every cell is sized zero. Each inflated cell keeps a DayViewHolde in its tag, so
 * recycled views skip the findViewById lookups. Columns 0 and 6 get tinted backgrounds, and days
 * outside the month get grey text.
 */
package com.norretix.pos.recall;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import java.util.ArrayList;

public class CalendarAdapter extends BaseAdapter {
	
	/**
	 * Grid size as passed to setMatrix; both are zero until then.
	 */
	private int _gridviewWidth = 0, _gridviewHeight = 0, _resource = 0;
	private ArrayList<CalendarDayInfo> _dayList = null;
	private LayoutInflater _liInflater = null;
	private Context _context = null;
	
	public CalendarAdapter(Context context, int resource, ArrayList<CalendarDayInfo> dayList) {
		super();
		this._context = context;
		this._dayList = dayList;
		this._resource = resource;
		
		this._liInflater = (LayoutInflater)this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Every item reports id 0, so ids cannot tell cells apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DayViewHolde dvh = null;
		View v = convertView;
		
		CalendarDayInfo dayInfo = _dayList.get(position);
		
		// Layout params are set only when a cell is first inflated, so a recycled view keeps the
		// size it was given at that point.
		if(v == null) {
			v = _liInflater.inflate(_resource, null);

			// The last column also takes the pixels left over from the division
			if(position % 7 == 6) {
				// Example: a width of 500 gives cells 71 wide with 3 left over, so the seventh
				// column is 74 wide and the row fills the grid exactly.
				v.setLayoutParams(new AbsListView.LayoutParams(getCellWidthDP() + getRestCellWidthDP(), getCellHeightDP()));
			} else {
				v.setLayoutParams(new AbsListView.LayoutParams(getCellWidthDP(), getCellHeightDP()));
			}

			dvh = new DayViewHolde();
			dvh.llBackground = (LinearLayout)v.findViewById(R.id.recall_day_cell_background_linearlayout);
			dvh.tvDay = (TextView)v.findViewById(R.id.recall_calendal_day_cell);
			dvh.llToday = (LinearLayout)v.findViewById(R.id.select_day_linearlayout); 

			// Storing the holder in the tag lets the else branch recover it when a view is reused.
			v.setTag(dvh);			
		} else {
			dvh = (DayViewHolde)v.getTag();
		}

		if(dayInfo != null) {
			dvh.tvDay.setText(dayInfo.getDay());

			// The dialog places day 1 at column DAY_OF_WEEK minus 1, so column 0 is Sunday and
			// column 6 is Saturday.
			if((position % 7) == 0) {
				dvh.tvDay.setBackgroundColor(0xffffe3f2);
			} else if((position % 7) == 6) {
				dvh.tvDay.setBackgroundColor(0xfff1ffdc);
			}

			if(!dayInfo.isInMonth()) {
				dvh.tvDay.setTextColor(Color.GRAY);
			}
		}
		
		return v;
	}
	
	private int getCellWidthDP() {
		// Integer division; the remainder is added to the last column only.
		return _gridviewWidth/7;
	}
	
	private int getRestCellWidthDP() {
		return _gridviewWidth%7;
	}

	private int getCellHeightDP() {
		// The grid always holds six rows of seven, which is 42 cells.
		return _gridviewHeight/6;
	}

	/**
	 * Arguments are height then width, the reverse of the usual order.
	 */
	public void setMatrix(int height, int width){
		this._gridviewHeight = height;
		this._gridviewWidth = width;
	}
	
	/**
	 * Caches a cell's child views; only tvDay is used when binding.
	 */
	public class DayViewHolde {
		public LinearLayout llBackground;
		public LinearLayout llToday;
		public TextView tvDay;
	}
}
