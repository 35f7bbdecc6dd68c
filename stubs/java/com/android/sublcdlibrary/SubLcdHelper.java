// Stand-in for com.android.sublcdlibrary.SubLcdHelper (the Kozen D1 sub-LCD SDK, a vendor library not published), the
// customer display driver on top of the checked-in BaseSubLcd. sendBitmap keeps each picture it is sent (sentBitmaps(),
// for a test or a try, since the display itself can't be had), then frames it as BaseSubLcd does and writes it to the
// display's SPI node, which exists only on the device (elsewhere BaseSubLcd logs the failed write).
package com.android.sublcdlibrary;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class SubLcdHelper extends BaseSubLcd {
    private static final SubLcdHelper INSTANCE = new SubLcdHelper();
    private static final List<Bitmap> SENT = new ArrayList<>();

    private Context context;

    public interface VuleCalBack {
        void datatrigger(String data, int length);
    }

    public static SubLcdHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void SetCalBack(final VuleCalBack calBack) {
        addOnSubCallback(new OnSubCallback() {
            @Override
            public void onRecive(String data) {
                calBack.datatrigger(data, data == null ? 0 : data.length());
            }
        });
    }

    public void sendBitmap(Bitmap bitmap) throws SubLcdException {
        if (bitmap == null) {
            throw new SubLcdException("no bitmap");
        }
        synchronized (SENT) {
            SENT.add(bitmap);
        }
        doSendDataToSubLcd(SubLcdConstant.CMD_PROTOCOL_BMP_DISPLAY, doBitmapToByte(bitmap));
    }

    /** Every picture sent to the display so far, oldest first. */
    public static List<Bitmap> sentBitmaps() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
