package com.norretix.pos.receiptmanagement.calender;

/**
 * 개별일자 정보
 *
 */
@Deprecated
public class CalendarDayInfo
{
	/** 일정 (일) */
	private String _day;
	/** 현재 선택된 달과의 월 비교 */
	private boolean _inMonth;

	/**
	 * 일정 정보를 얻는다.
	 * 
	 * @return 일정 정보
	 */
	public String getDay()
	{
		return _day;
	}

	/**
	 * 일정을 설정한다.
	 * 
	 * @param day - 일정
	 */
	public void setDay(String day)
	{
		// Holds the day of the month as text; the dialog parses it back with Integer.parseInt.
		this._day = day;
	}

	/**
	 * 현재 달력에서 입력된 일정이 현재 선택된 달에 포함되는지 확인한다.
	 *
	 * @return 달력에 자신이 포함되면 true, 아니면 false 반환
	 */
	public boolean isInMonth()
	{
		// False for the leading and trailing days that fill the 6 x 7 grid from the previous and
		// next months.
		return _inMonth;
	}

	/**
	 * 달력에 자신이 포함되는지를 설정한다.
	 *
	 * @param inMonth - 달력에 자신이 포함되면 true, 아니면 false
	 */
	public void setInMonth(boolean inMonth)
	{
		_inMonth = inMonth;
	}
}
