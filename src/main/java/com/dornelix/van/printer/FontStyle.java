/*
 * Carries formatting options for printed text: shared constants for alignment, text weight and
 * text area, plus a mutable style object. Callers set alignment, text type, size and reverse
 * through the constructor.
 */
package com.dornelix.van.printer;

public class FontStyle {
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int TEXT_TYPE_NORMAL = 0;
    public static final int TEXT_TYPE_BOLD = 1;
    public static final int TEXT_AREA_FORWARD = 0;
    public static final int TEXT_AREA_REVERSE = 1;
    public static final int FONT_SIZE_VERTICAL = 99;
    public static final int FONT_SIZE = 26;
    public int align;
    public int textType;
    public int fontSize;
    public int reverse;
    public boolean isUnderLine;
    public int textArea;
    public final int TEXT_TYPE_ITALIC = 2;

    /**
     * isUnderLine and textArea are not set here, so they start as false and 0, which equals
     * TEXT_AREA_FORWARD.
     */
    public FontStyle(int align, int inTextType, int size, int reverse) {
        this.align = align;
        this.textType = inTextType;
        this.fontSize = size;
        this.reverse = reverse;
    }
}
