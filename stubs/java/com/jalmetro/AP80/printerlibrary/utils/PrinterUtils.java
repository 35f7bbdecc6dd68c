// Stand-in for the AP80/Kozen printer SDK's PrinterUtils (vendor SDK, renamed to com.jalmetro.AP80 in this project, not
// published), which reads the device-wide printer overrides from the Kozen printer settings. Off that device there are
// no overrides: every switch is off, so the text size and line height the app passes are used.
package com.jalmetro.AP80.printerlibrary.utils;

public class PrinterUtils {
    public static boolean isTextSetEnable() {
        return false;
    }

    public static String getTextSettingSize() {
        return "26";
    }

    public static boolean isLineHeightSetEnable() {
        return false;
    }

    public static String getLineHeight() {
        return "0";
    }

    public static boolean isFontBoldSetEnable() {
        return false;
    }

    public static boolean isUnderLineEnable() {
        return false;
    }
}
