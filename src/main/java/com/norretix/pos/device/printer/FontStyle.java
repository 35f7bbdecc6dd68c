/*
 * Constants for alignment, weight, text area and font size, plus the per-call style fields a
 * Printer reads when text is added.
 */
package com.norretix.pos.device.printer;

public class FontStyle {
    public static final int TEXT_TYPE_NORMAL = 0;
    public static final int TEXT_TYPE_BOLD = 1;
    /**
     * Not static like its neighbours, so it can only be read through a FontStyle object.
     */
    public final int TEXT_TYPE_ITALIC = 2;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    public static final int TEXT_AREA_FORWARD = 0;
    public static final int TEXT_AREA_REVERSE = 1;

    public static final int FONT_SIZE = 26;
    /**
     * AP100Printer draws size 99 at 52 with horizontal scale 0.5.
     */
    public static final int FONT_SIZE_VERTICAL = 99;

    public boolean isUnderLine;
    public int align;
    public int textType;
    public int fontSize;
    public int reverse;
    public int textArea;

    /**
     * isUnderLine and textArea are not set here and stay false and 0.
     */
    public FontStyle(int align, int style, int fontSize, int reverse) {
        this.align = align;
        this.textType = style;
        this.fontSize = fontSize;
        this.reverse = reverse;
    }
}
