/*
 * Turns strings into numbers, and nullable boxed values into primitives or strings, without
 * throwing. On null or bad input each method falls back to zero, false, an empty string or a
 * default the caller passes. Every method is static and stands alone. Parse failures are
 * swallowed, so a caller cannot tell a real 0 from input that failed to parse.
 */
package com.norretix.pos.util;

import org.apache.commons.lang.StringUtils;

public class NumberConvertUtil {

    // String -> int
    public static int convertStringToInt(String value) {

        // StringUtils.isEmpty is true for both null and "", so both return 0 before parsing. A
        // blank string such as " " still reaches parseInt, fails there and returns 0 from the
        // catch.
        if (StringUtils.isEmpty(value)) {
            return 0;
        }

        try {
            // Values outside the int range, e.g. "3000000000", throw NumberFormatException, so
            // they also come back as 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    // int -> String
    public static String convertIntToString(int value) {

        try {
            return Integer.toString(value);
        } catch (Exception e) {
            return "0";
        }
    }

    // String -> double
    public static Double convertStringToDouble(String value) {

        Double rValue = Double.valueOf(0);

        if (StringUtils.isEmpty(value)) {
            return rValue;
        }

        try {
            // "abc" throws here and the method returns the 0.0 set above, so a caller gets a
            // non-null Double in every case.
            rValue = Double.parseDouble(value);
        } catch (Exception e) {
            return rValue;
        }

        return rValue;
    }

    // String -> float
    public static float convertStringTofloat(String value) {

        float rValue = 0;

        if (StringUtils.isEmpty(value)) {
            return rValue;
        }

        try {
            // Follows the same rules as the double version: null, "" or unparsable text all give
            // 0f.
            rValue = Float.parseFloat(value);
        } catch (Exception e) {
            return rValue;
        }

        return rValue;
    }

    public static boolean convertNullValue(Boolean value) {

        boolean rValue = false;

        if (value != null) {
            rValue = value;
        }

        return rValue;
    }

    public static int convertNullValue(Integer value) {

        int rValue = 0;

        if (value != null) {
            rValue = value;
        }

        return rValue;
    }

    public static String convertNullValue(String value) {

        return convertNullValue(value, "");
    }

    /**
     * A non-null value always wins. Otherwise defaultValue is returned, or "" when defaultValue is
     * also null. For example, (null, "N/A") gives "N/A" and (null, null) gives "".
     */
    public static String convertNullValue(String value, String defaultValue) {

        String rValue = "";

        if (defaultValue == null) {
            rValue = "";
        } else {
            rValue = defaultValue;
        }

        if (value != null) {
            rValue = value;
        }

        return rValue;
    }

    public static double convertNullValue(Double value) {

        double rValue = 0;

        if (value != null) {
            rValue = value;
        }

        return rValue;
    }
}
