package com.norretix.pos.recall;

/**
 * Label text and in-month flag for one calendar grid cell; the dialog fills these values and the
 * adapter reads them.
 */
public class CalendarDayInfo {

	private String _day = null;	
	private boolean _inMonth;
	
	public String getDay() {
		return _day;
	}
	
	public void setDay(String day) {
		this._day = day;
	}
		
	public boolean isInMonth() {
		return _inMonth;
	}
	
	public void setInMonth(boolean inMonth) {
		this._inMonth = inMonth;
	}
}
