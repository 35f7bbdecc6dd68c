// Stand-in for the AP80 SDK's PrinterFactoryUtils (vendor SDK, renamed to com.jalmetro.AP80 in this project, not
// published): the printer helper for a BOM printer type, 0 the built-in printer service (AP80PrintHelper), 1 the USB
// "MS" printer (AP80PrintHelper_MS); any other type has none.
package com.jalmetro.AP80.printerlibrary;

import android.content.Context;

import com.jalmetro.AP80.sdkhelper.AP80PrintHelper;
import com.jalmetro.AP80.sdkhelper.AP80PrintHelper_MS;

public class PrinterFactoryUtils {
    public static AbstractPrinter getPrinter(Context context, int type) {
        switch (type) {
            case 0:
                return AP80PrintHelper.getInstance();
            case 1:
                return AP80PrintHelper_MS.getInstance();
            default:
                return null;
        }
    }
}
