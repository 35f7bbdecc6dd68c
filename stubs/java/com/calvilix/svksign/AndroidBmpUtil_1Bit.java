// Stand-in for the Calvilix (DAOUDATA) sign SDK's AndroidBmpUtil_1Bit (vendor jar, not in the tree): the 1-bit image
// helpers SignDialogFragment uses to turn the drawn signature into the text the Calvilix VAN library takes. The SDK's
// own text layout is not known here: bmpData_NoHeader gives the pixel rows top-down, one bit a pixel (1 = ink, rows
// padded to whole bytes) as upper-case hex; checkbitmap accepts such text when it holds any ink.
package com.calvilix.svksign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class AndroidBmpUtil_1Bit {

    public Bitmap createBlankWhiteBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /** overlay drawn over a copy of base, at its top left corner. */
    public Bitmap mergeBitmap(Bitmap base, Bitmap overlay) {
        Bitmap merged = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(merged).drawBitmap(overlay, 0, 0, null);
        return merged;
    }

    public String bmpData_NoHeader(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        StringBuilder hex = new StringBuilder(rowBytes * height * 2);
        for (int y = 0; y < height; y++) {
            for (int b = 0; b < rowBytes; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < width) {
                        int c = bitmap.getPixel(x, y);
                        if (Color.red(c) + Color.green(c) + Color.blue(c) < 3 * 128) {
                            value |= 0x80 >> bit;
                        }
                    }
                }
                hex.append(String.format("%02X", value));
            }
        }
        return hex.toString();
    }

    public boolean checkbitmap(String hex) {
        if (hex == null || hex.isEmpty()) {
            return false;
        }
        for (int i = 0; i < hex.length(); i++) {
            if (hex.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }
}
