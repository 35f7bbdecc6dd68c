// Stand-in for the AP80/Kozen printer SDK's ContentHelper (vendor SDK, renamed to com.jalmetro.AP80 in this project,
// not published): the drawn width of a text in a paint.
package com.jalmetro.AP80.printerlibrary.text;

import android.text.TextPaint;

public class ContentHelper {
    public static float getTextPaintWidth(TextPaint paint, String text) {
        return text == null ? 0f : paint.measureText(text);
    }
}
