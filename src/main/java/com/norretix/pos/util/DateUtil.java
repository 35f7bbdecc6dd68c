/*
 * Formats clock times and dates for time-card display and measures the gap between two times.
 * Times arrive either as Date objects or as "HHmm" strings whose first four characters hold hour
 * and minute. Both diffBothTimes variants turn their inputs into millisecond instants and share
 * getGapTime, which renders the gap as signed hours, a dot and two-digit minutes. Weekday text
 * comes from LanguageUtil language codes, and convertStringDateToWeekString parses "yyyyMMdd"
 * before handing off to convertDayStringAtJava. Parsing failures are swallowed, so callers get an
 * empty string or null instead of an exception.
 */
package com.norretix.pos.util;

import com.norretix.pos.DefaultApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Despite the name, this turns a Date into text through CultureManager's time-card formatter
     * with the caller's pattern; a null date yields "" without calling the formatter.
     */
    public static String convertStringToDate(Date date, String format) {

        String strDate = "";

        if (date != null) {
            strDate = CultureManager.getInstance().dateToLocaleFormatStringForTimeCard(date, format);
        }

        return strDate;

    }

    public static String convertStringToDate(String time) {

        String strDate = "";

        try {
            int hour, min;
            // Expects at least four leading digits "HHmm". For example, "0930" gives hour 9 and
            // minute 30, formatted with "hh:mm a". Any failure, such as null, a string that is too
            // short or non-digits, leaves the result "".
            hour = Integer.valueOf(time.substring(0, 2));
            min = Integer.valueOf(time.substring(2, 4));

            // The calendar starts at the current moment, so today's date and the current seconds
            // remain; only hour and minute are replaced.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, min);

            strDate = CultureManager.getInstance().dateToLocaleFormatStringForTimeCard(cal.getTime(), "hh:mm a");

        } catch (Exception ex) {

        }

        return strDate;

    }




    /**
     * 두 시각의 차이를 계산한다.
     * 시간.분(두 자리) 형식으로 리턴
     */
    public static String diffBothTimes(Date inTime, Date outTime) {
        String strDate = "";

        // If either bound is missing, the result is "" rather than a gap.
        if (inTime == null || outTime == null) {
            return strDate;
        }

        Calendar inCal = Calendar.getInstance();
        // outCal is cloned from inCal so that both share the same time zone and calendar settings
        // before setTime overwrites each instant.
        Calendar outCal = (Calendar) inCal.clone();

        try {

            inCal.setTime(inTime);
            outCal.setTime(outTime);

        } catch (NumberFormatException e) {
        }

        // The gap is outTime minus inTime, so an out time earlier than the in time produces a
        // leading "-".
        return getGapTime(inCal.getTimeInMillis(), outCal.getTimeInMillis());

    }

    public static String diffBothTimes(String inTime, String outTime) {

        // Both calendars start from the same instant, so their date, seconds and milliseconds
        // cancel out and only the parsed hour and minute differ. For example, "0900" and "1745"
        // give "8.45". A NumberFormatException occurs before any field is set, which leaves both
        // calendars equal and yields "0.00"; other exceptions, such as one from a string that is
        // too short, are not caught here.
        Calendar inCal = Calendar.getInstance();
        Calendar outCal = (Calendar) inCal.clone();

        int inHour, inMin, outHour, outMin;

        try {

            inHour = Integer.valueOf(inTime.substring(0, 2));
            inMin = Integer.valueOf(inTime.substring(2, 4));

            outHour = Integer.valueOf(outTime.substring(0, 2));
            outMin = Integer.valueOf(outTime.substring(2, 4));

            inCal.set(Calendar.HOUR_OF_DAY, inHour);
            inCal.set(Calendar.MINUTE, inMin);

            outCal.set(Calendar.HOUR_OF_DAY, outHour);
            outCal.set(Calendar.MINUTE, outMin);

        } catch (NumberFormatException e) {
        }

        return getGapTime(inCal.getTimeInMillis(), outCal.getTimeInMillis());
    }

    /**
     * 밀리시간을 받아서 시간 차이를 계산한다.
     * 리턴 값은 Hour.min[두 자리] 로 리턴한다.
     */
    private static String getGapTime(long startTime, long endTime) {

        String gapString;

        // Milliseconds become whole seconds, the sign is kept apart, and the absolute seconds are
        // split into hours and leftover minutes, dropping leftover seconds. For example,
        // -5,430,000 ms gives -5430 s, then 90 minutes, then "-1.30". The text is hours.minutes,
        // not a decimal fraction: 1 hour 30 minutes reads "1.30", not "1.5".
        int gapTime = (int) (endTime - startTime) / 1000;
        String sign = gapTime < 0 ? "-" : "";
        gapTime = Math.abs(gapTime);
        int min;

        min = (gapTime / 60) % 60;
        int hour = (gapTime / 60) / 60;

        String strMin = String.valueOf(min);

        // Zero-pads the minutes so that 5 minutes reads "x.05" and cannot be confused with 50.
        if (min < 10) {
            strMin = "0" + strMin;
        }


        gapString = sign + hour + "." + strMin;

        return gapString;

    }

    public static String convertDayString(DefaultApp defaultApp, String weekType) {

        // Non-numeric input leaves type at -1, which falls through to default and returns "".
        // Codes 1207 to 1213 are the same ones convertDayStringAtJava uses, so both numbering
        // schemes resolve to the same strings. defaultApp is not read.
        Integer type = new Integer(-1);
        try {
            type = Integer.valueOf(weekType);
        } catch (NumberFormatException e) {

        }
        String result = "";
        // 0: 일요일 ~ 6: 토요일
        switch (type) {
            case 0:
                result = LanguageUtil.getInstance().get(1213);
                break;
            case 1:
                result = LanguageUtil.getInstance().get(1207);
                break;
            case 2:
                result = LanguageUtil.getInstance().get(1208);
                break;
            case 3:
                result = LanguageUtil.getInstance().get(1209);
                break;
            case 4:
                result = LanguageUtil.getInstance().get(1210);
                break;
            case 5:
                result = LanguageUtil.getInstance().get(1211);
                break;
            case 6:
                result = LanguageUtil.getInstance().get(1212);
                break;
            default:
                break;

        }
        return result;
    }

    public static String convertDayStringAtJava(DefaultApp defaultApp, Date date) {

        // The same strings are keyed here by Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY
        // is 7, instead of the 0-based scheme. A Sunday date therefore maps to 1213, just as "0"
        // does in convertDayString.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int weekType = cal.get(Calendar.DAY_OF_WEEK);

        Integer type = new Integer(-1);
        try {
            type = Integer.valueOf(weekType);
        } catch (NumberFormatException e) {

        }
        String result = "";
        switch (type) {
            case Calendar.MONDAY:
                result = LanguageUtil.getInstance().get(1207);
                break;
            case Calendar.TUESDAY:
                result = LanguageUtil.getInstance().get(1208);
                break;
            case Calendar.WEDNESDAY:
                result = LanguageUtil.getInstance().get(1209);
                break;
            case Calendar.THURSDAY:
                result = LanguageUtil.getInstance().get(1210);
                break;
            case Calendar.FRIDAY:
                result = LanguageUtil.getInstance().get(1211);
                break;
            case Calendar.SATURDAY:
                result = LanguageUtil.getInstance().get(1212);
                break;
            case Calendar.SUNDAY:
                result = LanguageUtil.getInstance().get(1213);
                break;
            default:
                break;

        }
        return result;
    }


    public static String convertFromMinsToTimeType(int minutes) {

        // Uses the same hours.minutes form as getGapTime. For example, -75 gives "-1.15" and 5
        // gives "0.05".
        String sign = "";
        if (minutes < 0) {
            sign = "-";
        }

        int abs = Math.abs(minutes);
        int hour = abs / 60;
        int min = (abs) % 60;


        String minStr = String.valueOf(min);
        if (min < 10) {
            minStr = "0" + min;
        }

        return sign + hour + "." + minStr;
    }

    public static String convertStringDateToWeekString(DefaultApp defaultApp, String strDate) {

        String retVal = "";

        if (strDate == null) {
            return retVal;
        }

        Calendar cal = Calendar.getInstance();

        try {

            int year, mon, day;

            year = Integer.valueOf(strDate.substring(0, 4));
            mon = Integer.valueOf(strDate.substring(4, 6));
            day = Integer.valueOf(strDate.substring(6, 8));

            // Calendar months are zero-based, so month text "03" becomes index 2. The time of day
            // stays at the current moment, which does not change the weekday. A null, short or
            // non-numeric string leaves "".
            cal.set(year, mon - 1, day);

            retVal = DateUtil.convertDayStringAtJava(defaultApp, cal.getTime());

        } catch (Exception ex) {

        }

        return retVal;

    }

    public static Date convertFromStringToDate(String date, String format) {

        SimpleDateFormat transFormat;
        Date dateTime = null;

        if (format == null || date == null) {
            return dateTime;
        }

        // Returns null when either argument is null or parsing fails. A new SimpleDateFormat is
        // built on every call with the default locale, and parse(String) may accept a leading
        // match without consuming all of the text.
        try {
            transFormat = new SimpleDateFormat(format);

            Date to = transFormat.parse(date);

            return to;

        } catch (Exception ex) {
        }

        return dateTime;

    }




}
