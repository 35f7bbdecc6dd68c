/*
 * Turns text, text columns, bitmaps, bar codes and QR codes into printer byte arrays. Text and
 * images are drawn onto an Android Bitmap (text through TextPaint and StaticLayout) and then
 * passed to HPRTPrinterHelper.PrintBitmap, while bar codes and QR codes go to HPRTPrinterHelper or
 * HPRTUtils unchanged apart from alignment. Static state is shared by every call: setAlign,
 * setFontSize and setPrinterStyle store defaults that are applied only when a caller passes null
 * attributes. Global settings read from PrinterUtils (text size, line height, underline) override
 * the per-call attributes. Any exception inside a builder leaves its result null.
 */
package com.jalmetro.AP80.printerlibrary.text;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalmetro.AP80.printerlibrary.format.FormatTypefaceHelper;
import com.jalmetro.AP80.printerlibrary.format.PrinterAttributes;
import com.jalmetro.AP80.printerlibrary.utils.HPRTUtils;
import com.jalmetro.AP80.printerlibrary.utils.PrinterUtils;
import com.jalmetro.AP80.printerlibrary.utils.StringUtils;

/**
 * 创建打印内容比较完整的代码
 */
public class PrinterViewManager {
    /**
     * Sentinel for "not set", used by mAlign and mFontsize and accepted as the align argument of
     * the bar code builders.
     */
    public static final int ATTRIBUTES_NULL = -1;
    private static final String TAG = "PrinterViewManager";
    /**
     * Rewritten by each single-text and bitmap call. It is true only when that call received null
     * attributes, which is the only case where the static defaults below are copied in.
     */
    private static boolean mIsAttributesNull;
    /**
     * Stays in force for all later calls until setAlign is called again; passing ATTRIBUTES_NULL
     * turns it off.
     */
    private static int mAlign = ATTRIBUTES_NULL;
    private static int mFontsize = ATTRIBUTES_NULL;

    /**
     * Paper-width setting values that are compared with PrinterAttributes.getPaperwidth(). The two
     * PAPER_WIDTH constants are the pixel widths of the canvas chosen from them.
     */
    private static final int DEFAULT_INCHES_THREE = 80;
    private static final int DEFAULT_INCHES_TWO = 58;
    private static final int DEFAULT_PAPER_WIDTH = 576;
    private static final int DEFAULT_PAPER_WIDTH2 = 384;
    /**
     * Side margin, in pixels, that is forced for the 58 setting and used by the fixed-width bitmap
     * builder: 384 + 96 + 96 = 576.
     */
    private static final int DEFAULT_MARGIN = 96;

    /**
     * A pending one-shot style. The single-text builders copy it and then set it back to null, so
     * it affects only the next such call. The column builder reads it but leaves it in place.
     */
    private static PrinterAttributes mPrinterAttributes = null;

    public static void setAlign(int align) {
        mAlign = align;
    }

    public static void setFontSize(int fontsize) {
        mFontsize = fontsize;
    }

    /**
     * Each call builds a fresh PrinterAttributes, so a second call replaces the first. Setting the
     * typeface and then the line space keeps only the line space, with the other fields at their
     * PrinterAttributes defaults. An unknown key still replaces the pending style with an
     * all-default one.
     */
    public static void setPrinterStyle(String key, int value) {
        mPrinterAttributes = new PrinterAttributes();
        switch (key) {
            case "key_attributes_typeface":
                mPrinterAttributes.setTypeface(value);
                break;

            case "key_attributes_linespace":
                mPrinterAttributes.setLinespace(value);
                break;

            default:
                break;
        }
    }

    /**
     * 字体设置
     * @param context
     * @param typeface
     * @param fontsize
     * @param text
     * @return
     */
    public static byte[] createPrinterTextWithFont(Context context, int typeface, int fontsize, String text) {
        // The attributes built here are non-null, so createPrinterTextBytes will not apply mAlign
        // or mFontsize; only the pending line space is taken over.
        PrinterAttributes attributes = new PrinterAttributes();
        attributes.setTypeface(typeface);
        attributes.setTextSize(fontsize);

        if (mPrinterAttributes != null) {
            attributes.setLinespace(mPrinterAttributes.getLinespace());
            // Cleared here so the pending style is not applied a second time.
            mPrinterAttributes = null;
        }
        return createPrinterTextBytes(context, attributes, text);
    }

    
    public static byte[] createPrinterTextBytes(Context context, String text) {
        // Passing null makes the callee fill in the static align, font size and pending style.
        return createPrinterTextBytes(context,null,text);
    }

    /**
     * 打印文字
     * @param context
     * @param attributes
     * @param text
     * @return
     */
    public static byte[] createPrinterTextBytes(Context context, PrinterAttributes attributes, String text) {
        // Lays out one text block with StaticLayout, wrapped to the paper width minus the side
        // margins, and draws it onto a canvas that is the full paper width. The bitmap is then
        // converted with PrintBitmap. The result is null for a null context, for empty text, or
        // when any step throws.
        byte[] retByte = null;

        if (context == null || TextUtils.isEmpty(text)) //如果为空就直接返回null
            return retByte;

        try {
            // When the caller passes no attributes, a default PrinterAttributes is used and the
            // static defaults are merged in further down.
            if (attributes == null) {//如果不设置PrinterAttributes的属性就通过这里设置
                mIsAttributesNull = true;
                attributes = new PrinterAttributes();
            } else {
                mIsAttributesNull = false;
            }

            //配置属性
            int paperWidth = attributes.getPaperwidth();
            int marginLeft = attributes.getMarginLeft();
            int marginRight = attributes.getMarginRight();
            int PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
            // Both the 80 and the 58 settings keep a 576-pixel canvas. The 58 setting instead
            // forces 96-pixel margins on each side, which leaves a text area of 576 - 192 = 384.
            // Any other value also uses 576, with the margins from the attributes.
            if (paperWidth == DEFAULT_INCHES_THREE) {
                PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
            } else if (paperWidth == DEFAULT_INCHES_TWO) {
                PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
                marginRight = marginLeft = DEFAULT_MARGIN;
            }
            int marginTop = attributes.getMarginTop();
            boolean isReverse = attributes.getPrinterReverse();

            // Device-wide settings take priority over the attributes. Integer.parseInt throws on a
            // non-numeric setting string, and that exception is caught below, so the method
            // returns null.
            boolean isTextSet = PrinterUtils.isTextSetEnable();
            int textSetSize = Integer.parseInt(PrinterUtils.getTextSettingSize());
            boolean isSpaceSetEnable = PrinterUtils.isLineHeightSetEnable();
            int spaceSetSize = Integer.parseInt(PrinterUtils.getLineHeight());
            PrinterUtils.isFontBoldSetEnable();
            boolean isUnderLinesSet = PrinterUtils.isUnderLineEnable();

            // This is the width the layout wraps to. For example, with margins of 96 and 96 it is
            // 576 - 96 - 96 = 384.
            int pWidth = PAPER_WIDTH - marginLeft - marginRight;
            // Only default attributes receive the static align and font size. The pending style's
            // line space and typeface are copied and then dropped, so they apply to this call
            // alone.
            if (mIsAttributesNull) {
                if (mAlign != ATTRIBUTES_NULL) {
                    attributes.setAlign(mAlign);
                }
                if (mFontsize != ATTRIBUTES_NULL) {
                    attributes.setTextSize(mFontsize);
                }
                if (mPrinterAttributes != null) {
                    attributes.setLinespace(mPrinterAttributes.getLinespace());
                    attributes.setTypeface(mPrinterAttributes.getTypeface());
                    mPrinterAttributes = null;
                }
            }

            //utils init.
            TextPaint textPaint = new TextPaint();
            // Reverse printing draws white text on a black background; the background is filled
            // when the canvas is created.
            textPaint.setColor(isReverse ? Color.WHITE : Color.BLACK);
            // A global text size, when enabled, replaces the attribute size.
            textPaint.setTextSize(isTextSet ? textSetSize : attributes.getTextSize());
            textPaint.setTypeface(FormatTypefaceHelper.getTypeface(context, attributes.getTypeface(), attributes.getPrinterFontType()));
            textPaint.setAntiAlias(true);
            textPaint.setUnderlineText(isUnderLinesSet || attributes.getUnderline() == 1);
            textPaint.setTextScaleX(attributes.getTextScaleX());
            textPaint.setLetterSpacing(attributes.getLetterSpacing());

            //layout init
            float spacingMult = 1.0f;//行距倍数
            // Extra pixels that StaticLayout adds to each line. The same value is added once more
            // to the bitmap height below.
            float spacingAdd = isSpaceSetEnable ? spaceSetSize : attributes.getLinespace();//Y轴留白距离
            Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;//计算完成之后，根据传入画布的宽进行对齐
            // Align codes 0, 1 and 2 map to left, centre and opposite; any other value keeps
            // ALIGN_NORMAL.
            switch (attributes.getAlign()) {
                case 0:
                    align = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case 1:
                    align = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 2:
                    align = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    break;
            }

            // 居中打印时去掉空格
            if (text.contains(" ") && align == Layout.Alignment.ALIGN_CENTER) {
                text = StringUtils.doRemoveBlank(text);
            }

            // The final true is includepad, which adds font padding to the top and bottom lines.
            StaticLayout mStaticLayout = new StaticLayout(text, textPaint, pWidth, align, spacingMult, spacingAdd, true);
            int cWidth = PAPER_WIDTH;
            // The bitmap height is the layout height plus one more line-space gap. For example, a
            // layout height of 60 with a line space of 8 gives a bitmap 68 pixels tall.
            int cHeight = mStaticLayout.getHeight() + (isSpaceSetEnable ? spaceSetSize : attributes.getLinespace());

            // Text Line Area Size
            int mLineCounts = mStaticLayout.getLineCount();
            // The canvas spans the whole paper width, while the text was wrapped to pWidth. The
            // translation below moves the text area right by marginLeft.
            Bitmap bm = Bitmap.createBitmap(cWidth, cHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bm);
            mCanvas.drawColor(isReverse ? Color.BLACK : Color.WHITE);//设置背景颜色
            mCanvas.save();

            // Single-line text is placed at the top edge. Only text with two or more lines is
            // shifted down by marginTop, while the horizontal shift is marginLeft in both cases.
            float dx = marginLeft, dy = 0.0f;
            if (mLineCounts >= 2) {
                dx = marginLeft;
                dy = marginTop;
            }

            mCanvas.translate(dx, dy);
            mStaticLayout.draw(mCanvas);
            mCanvas.save();
            mCanvas.restore();
            // The rendered bitmap, including its margins, is converted to printer bytes; the two
            // byte arguments are passed as zero.
            retByte = HPRTPrinterHelper.PrintBitmap(bm, (byte) 0, (byte) 0);
        } catch (Exception e) {}
        return retByte;
    }

    /**
     * 创建文字printer bytes，使用指定字体
     * @param context
     * @param attributes
     * @param text
     * @param typerface
     * @return
     */
    public static byte[] createPrinterTextBytes(Context context, PrinterAttributes attributes, String text, Typeface typerface) {
        // Follows the same pipeline as the previous overload, but the caller's Typeface is set on
        // the paint directly instead of being looked up through FormatTypefaceHelper. The typeface
        // and paper-width fields in the attributes therefore do not affect the font here.
        byte[] retByte = null;

        if (context == null || TextUtils.isEmpty(text)) //如果为空就直接返回null
            return retByte;

        try {
            if (attributes == null) {
                mIsAttributesNull = true;
                attributes = new PrinterAttributes();
            } else {
                mIsAttributesNull = false;
            }

            //配置属性
            int paperWidth = attributes.getPaperwidth();
            int marginLeft = attributes.getMarginLeft();
            int marginRight = attributes.getMarginRight();
            int PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
            if (paperWidth == DEFAULT_INCHES_THREE) {
                PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
            } else if (paperWidth == DEFAULT_INCHES_TWO) {
                // Same effect as the single-text builder: a 576 canvas with a 384 text area for
                // the 58 setting.
                PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
                marginLeft = DEFAULT_MARGIN;
                marginRight = DEFAULT_MARGIN;
            }
            int marginTop = attributes.getMarginTop();
            boolean isReverse = attributes.getPrinterReverse();

            boolean isTextSet = PrinterUtils.isTextSetEnable();
            int textSetSize = Integer.parseInt(PrinterUtils.getTextSettingSize());
            boolean isSpaceSetEnable = PrinterUtils.isLineHeightSetEnable();
            int spaceSetSize = Integer.parseInt(PrinterUtils.getLineHeight());
            PrinterUtils.isFontBoldSetEnable();
            boolean isUnderLinesSet = PrinterUtils.isUnderLineEnable();

            int pWidth = PAPER_WIDTH - marginLeft - marginRight;
            if (mIsAttributesNull) {
                if (mAlign != ATTRIBUTES_NULL) {
                    attributes.setAlign(mAlign);
                }

                if (mFontsize != ATTRIBUTES_NULL) {
                    attributes.setTextSize(mFontsize);
                }

                if (mPrinterAttributes != null) {
                    attributes.setLinespace(mPrinterAttributes.getLinespace());
                    attributes.setTypeface(mPrinterAttributes.getTypeface());
                    mPrinterAttributes = null;
                }
            }

            //utils init.
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(isReverse ? Color.WHITE : Color.BLACK);
            textPaint.setTextSize(isTextSet ? textSetSize : attributes.getTextSize());
            // Any typeface copied from the pending style into attributes is ignored here; only the
            // argument decides the font.
            textPaint.setTypeface(typerface);
            textPaint.setAntiAlias(true);
            textPaint.setUnderlineText(isUnderLinesSet || attributes.getUnderline() == 1);
            textPaint.setTextScaleX(attributes.getTextScaleX());
            textPaint.setLetterSpacing(attributes.getLetterSpacing());

            //layout init
            float spacingMult = 1.0f;
            float spacingAdd = isSpaceSetEnable ? spaceSetSize : attributes.getLinespace();
            Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
            switch (attributes.getAlign()) {
                case 0:
                    align = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case 1:
                    align = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 2:
                    align = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    break;
            }
            // 居中打印时去掉空格
            if (text.contains(" ") && align == Layout.Alignment.ALIGN_CENTER) {
                text = StringUtils.doRemoveBlank(text);
            }

            StaticLayout mStaticLayout = new StaticLayout(text, textPaint, pWidth, align, spacingMult, spacingAdd, true);
            int cWidth = PAPER_WIDTH;
            int cHeight = mStaticLayout.getHeight() + (isSpaceSetEnable ? spaceSetSize : attributes.getLinespace());

            // Text Line Area Size
            int mLineCounts = mStaticLayout.getLineCount();
            Bitmap bm = Bitmap.createBitmap(cWidth, cHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bm);
            mCanvas.drawColor(isReverse ? Color.BLACK : Color.WHITE);//设置背景颜色
            mCanvas.save();

            float dx = marginLeft, dy = 0.0f;
            if (mLineCounts >= 2) {
                dx = marginLeft;
                dy = marginTop;
            }

            mCanvas.translate(dx, dy);
            mStaticLayout.draw(mCanvas);
            mCanvas.save();
            mCanvas.restore();
            retByte = HPRTPrinterHelper.PrintBitmap(bm, (byte) 0, (byte) 0);
        } catch (Exception e) {
        }
        return retByte;
    }

    /**
     * 创建文字列表PrinterBytes,根据传入数组的权重生成布局
     * @param context
     * @param text
     * @param width
     * @param align
     * @return
     */
    public static byte[] createPrinterTextBytes(Context context, String[] text, int[] width, int[] align) {
        // Builds one attribute set per column, taking the size from mFontsize, the line space and
        // typeface from the pending style, the weight from width[i] and the code from align[i].
        // mAlign is not used, and the pending style is not cleared. width and align must hold at
        // least text.length entries, because there is no try block here and a shorter array throws
        // to the caller.
        byte[] retByte = null;

        if (context == null || text == null)
            return retByte;

        int length = text.length;
        PrinterAttributes[] attributes = new PrinterAttributes[length];
        for (int i = 0; i < length; i++) {
            attributes[i] = new PrinterAttributes();
            if (mFontsize != ATTRIBUTES_NULL) {
                attributes[i].setTextSize(mFontsize);
            }
            if (mPrinterAttributes != null) {
                attributes[i].setLinespace(mPrinterAttributes.getLinespace());
                attributes[i].setTypeface(mPrinterAttributes.getTypeface());
            }
            attributes[i].setWeight(width[i]);
            attributes[i].setAlign(align[i]);
        }

        // weight = true, so each column's width is its share of the paper width by weight.
        return createPrinterTextBytes(context, attributes, text, true);
    }

    /**
     * 创建文字列表PrinterBytes
     * @param context
     * @param attributes
     * @param text
     * @param weight
     * @return
     */
    public static byte[] createPrinterTextBytes(Context context, PrinterAttributes[] attributes, String[] text, boolean weight) {
        // Lays out each string as its own cell with its own TextPaint and StaticLayout, then draws
        // every cell onto one white bitmap of paper width. A cell whose layout spans the full
        // paper width is stacked below the previous one; narrower cells sit side by side in a
        // single row. The result is null for empty input, mismatched lengths, a non-positive
        // weight total, or any exception.
        byte[] printerContent = null;

        if (context == null || text == null || text.length < 1)
            return printerContent;

        try {
            // Missing attributes are replaced with defaults, either as a whole array or entry by
            // entry. If the attributes array is shorter than text, the fill loop throws and the
            // method returns null.
            if (attributes == null) {
                int length = text.length;
                attributes = new PrinterAttributes[length];
                for (int i = 0; i < length; i++) {
                    attributes[i] = new PrinterAttributes();
                }
            } else {
                for (int i = 0; i < text.length; i++) {
                    if (attributes[i] == null) {
                        attributes[i] = new PrinterAttributes();
                    }
                }
            }
            int size = attributes.length;

            boolean isTextSet = PrinterUtils.isTextSetEnable();
            int textSetSize = Integer.parseInt(PrinterUtils.getTextSettingSize());
            boolean isSpaceSetEnable = PrinterUtils.isLineHeightSetEnable();
            int spaceSetSize = Integer.parseInt(PrinterUtils.getLineHeight());

            PrinterUtils.isFontBoldSetEnable();
            boolean isUnderLinesSet = PrinterUtils.isUnderLineEnable();

            // Lengths must match exactly, so an attributes array longer than text also gives null.
            if (text.length != size)
                return printerContent;

            // Only the first cell's paper width counts. Unlike the single-text builders, the 58
            // setting here gives a 384-pixel canvas.
            int width = attributes[0].getPaperwidth();
            int PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
            if (width == DEFAULT_INCHES_THREE) {
                PAPER_WIDTH = DEFAULT_PAPER_WIDTH;
            } else if (width == DEFAULT_INCHES_TWO) {
                PAPER_WIDTH = DEFAULT_PAPER_WIDTH2;
            }

            float dividerWidth[] = new float[size];
            int divider[] = new int[size];

            TextPaint textPaint[] = new TextPaint[size];
            StaticLayout mStaticLayout[] = new StaticLayout[size];
            int cWidth = 0, cHeight = 0, weightCount = 0;
            for (int i = 0; i < size; i++) {
                weightCount = weightCount + attributes[i].getWeight();
            }

            // A total weight of zero or less returns null before the division below could divide
            // by zero.
            if (weightCount <= 0)
                return printerContent;


            for (int i = 0; i < size; i++) {
                // The multiplication and division are done in int before the result is stored as
                // float, so each share is a whole number. For example, weights 1, 1 and 2 on 576
                // give 144, 144 and 288. Negative weights are clamped to 0 for the layout width
                // only.
                dividerWidth[i] = PAPER_WIDTH * attributes[i].getWeight() / weightCount;
                divider[i] = (int) dividerWidth[i];
                if (divider[i] < 0) {
                    divider[i] = 0;
                }

                textPaint[i] = new TextPaint();
                textPaint[i].setColor(Color.BLACK);
                // All cells are drawn in black with no reverse mode, and a global text size
                // overrides each cell's own size.
                textPaint[i].setTextSize(isTextSet ? textSetSize : attributes[i].getTextSize());
                textPaint[i].setTypeface(FormatTypefaceHelper.getTypeface(context, attributes[i].getTypeface(), attributes[i].getPrinterFontType()));
                textPaint[i].setAntiAlias(true);
                textPaint[i].setUnderlineText(isUnderLinesSet || attributes[i].getUnderline() == 1);
                textPaint[i].setTextScaleX(attributes[i].getTextScaleX());
                textPaint[i].setLetterSpacing(attributes[i].getLetterSpacing());

                float spacingMult = 1.0f;
                float spacingAdd = isSpaceSetEnable ? spaceSetSize : attributes[i].getLinespace();
                Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
                // When weight is false, a cell is as wide as its measured text, capped at the
                // paper width. A lone cell always takes the full paper width, which places it on
                // the stacking path.
                if (!weight) {
                    dividerWidth[i] = (int) textPaint[i].measureText(text[i]);
                    divider[i] = (int) textPaint[i].measureText(text[i]);
                    if (divider[i] > PAPER_WIDTH || size == 1) {
                        divider[i] = PAPER_WIDTH;
                    }
                }
                // Every cell is laid out with ALIGN_NORMAL; alignment inside a cell is applied
                // later by shifting the drawing origin.
                mStaticLayout[i] = new StaticLayout(text[i], textPaint[i], divider[i], align, spacingMult, spacingAdd, true);
                int width1 = mStaticLayout[i].getWidth();
                int height1 = mStaticLayout[i].getHeight() + (isSpaceSetEnable ? spaceSetSize : attributes[i].getLinespace());
                // A full-width cell adds its height to the running total. Cells in a row keep only
                // the tallest, so row heights of 30, 50 and 40 give a canvas 50 pixels tall.
                if (width1 == PAPER_WIDTH) {
                    cWidth = width1;
                    cHeight = cHeight + height1;
                } else {
                    cWidth = cWidth + width1;
                    cHeight = cHeight > height1 ? cHeight : height1;
                }
            }

            // The canvas is always PAPER_WIDTH wide, whatever the cells add up to; white is filled
            // first so that untouched pixels print blank.
            Bitmap bm = Bitmap.createBitmap(PAPER_WIDTH, cHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bm);
            mCanvas.drawColor(Color.WHITE);
            mCanvas.save();

            // Text Line Area Size
            float dx[] = new float[size];
            float ddx[] = new float[size];
            float dy[] = new float[size];
            float ddy[] = new float[size];
            // Each row cell starts where the previous cell's share ended: shares of 144, 144 and
            // 288 start at x = 0, 144 and 288. A full-width cell starts again at 0.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    dx[i] = 0;
                } else {
                    if (mStaticLayout[i].getWidth() == PAPER_WIDTH) {
                        dx[i] = 0;
                    } else {
                        dx[i] = dx[i - 1] + dividerWidth[i - 1];
                    }
                }
                dy[i] = 0.0f;

                int mLineCounts = mStaticLayout[i].getLineCount();
                // A wrapped, multi-line cell is offset by its left and top margins. A single-line
                // cell is aligned by hand within its share, using the text width from
                // ContentHelper.getTextPaintWidth.
                if (mLineCounts >= 2) {
                    ddx[i] = dx[i] + attributes[i].getMarginLeft();
                    dy[i] = attributes[i].getMarginTop();
                } else {
                    float dLength = ContentHelper.getTextPaintWidth(textPaint[i], text[i]);
                    switch (attributes[i].getAlign()) {
                        case 0:
                            ddx[i] = dx[i] + attributes[i].getMarginLeft();
                            break;
                        case 1:
                            // Centre example: with a share of 288, both margins 0 and text 100
                            // wide, the offset is dx + (288 - 0 - 100) / 2 = dx + 94.
                            ddx[i] = dx[i] + (dividerWidth[i] - (attributes[i].getMarginLeft() + attributes[i].getMarginRight()) - dLength) / 2;
                            break;
                        case 2:
                            // The right edge of the text lands marginRight pixels before the end
                            // of the cell's share.
                            ddx[i] = dx[i] + (dividerWidth[i] - dLength - attributes[i].getMarginRight());
                            break;
                        default:
                            break;
                    }
                }

                // A full-width cell ignores the alignment and margin offset. It is placed below
                // the previous cell by adding that cell's y position and layout height to its own
                // top margin.
                if (mStaticLayout[i].getWidth() == PAPER_WIDTH) {
                    ddx[i] = dx[i];
                    if (i > 0) {
                        dy[i] = dy[i] + ddy[i - 1] + mStaticLayout[i - 1].getHeight();
                    }
                } else {
                    // In measured-width mode, a row cell is centred vertically within the row
                    // height; weighted cells stay at the top.
                    if (!weight)
                        dy[i] = dy[i] + (cHeight - mStaticLayout[i].getHeight()) / 2;
                }

                ddy[i] = dy[i];
                // Translating back after each draw keeps every cell's offsets relative to the
                // bitmap's origin rather than to the previous cell.
                mCanvas.translate(ddx[i], ddy[i]);
                mStaticLayout[i].draw(mCanvas);
                mCanvas.translate(-ddx[i], -ddy[i]);
            }

            mCanvas.save();
            mCanvas.restore();
            printerContent = HPRTPrinterHelper.PrintBitmap(bm, (byte) 0, (byte) 0x00);
        } catch (Exception e) {}
        return printerContent;
    }


    /**
     * Null attributes let the callee apply the static align.
     */
    public static byte[] createPrinterBitmapBytes(Context context, Bitmap bitmap) {
        return  createPrinterBitmapBytes(context, null, bitmap);
    }

    /**
     * Null attributes let the callee apply the static align.
     */
    public static byte[] createPrinterBitmapBytesWidth(Context context, Bitmap bitmap) {
        return  createPrinterBitmapBytesWidth(context, null, bitmap);
    }

    public static byte[] createPrinterBitmapBytesWidth(Context context, PrinterAttributes attributes, Bitmap bitmap) {
        // Places the bitmap in a fixed layout: a 384-pixel area between two 96-pixel margins, with
        // alignment applied inside that area. The paper-width and side-margin attributes are not
        // used; only the top margin and align are read.
        if (context == null || bitmap == null)
            return null;

        byte[] retByte = null;

        try {
            if (attributes == null) {
                mIsAttributesNull = true;
                attributes = new PrinterAttributes();
            } else {
                mIsAttributesNull = false;
            }
            final int PAPER_WIDTH = DEFAULT_PAPER_WIDTH2;
            final int MARGIN_LEFT = DEFAULT_MARGIN;
            final int MARGIN_RIGHT = DEFAULT_MARGIN;
            int marginTop = attributes.getMarginTop();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // An image wider than 384 is scaled to 576, the full canvas width, with its aspect
            // ratio kept. For example, a 500 × 250 image is scaled by 1.152 to 576 × 288 and
            // printed without margins or alignment.
            if (width > PAPER_WIDTH) {
                float scaleWidth = ((float) DEFAULT_PAPER_WIDTH) / width;
                float scaleHeight = scaleWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                retByte = HPRTPrinterHelper.PrintBitmap(newBm, (byte) 0, (byte) 0);
            } else {
                // Narrower images are drawn unscaled onto a 576-dot white canvas, inside 96-dot
                // margins, that is only as tall as the image, so a top margin crops the bottom of
                // the image.
                Bitmap newBitmap = Bitmap.createBitmap(PAPER_WIDTH + MARGIN_LEFT + MARGIN_RIGHT, height, Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(newBitmap);
                mCanvas.drawColor(Color.WHITE);
                mCanvas.save();
                Paint paint = new Paint();

                float dx = MARGIN_LEFT, dy = marginTop;
                // The static align is applied only when the caller passed no attributes; otherwise
                // the attribute's align is used. Unknown codes leave the image at the left margin.
                if (mIsAttributesNull) {
                    if (mAlign != ATTRIBUTES_NULL) {
                        attributes.setAlign(mAlign);
                    }
                }
                switch (attributes.getAlign()) {
                    case 0:
                        dx = MARGIN_LEFT;
                        break;
                    case 1:
                        // Centre example: a 200-pixel image gives (384 - 200) / 2 + 96 = 188.
                        // Right alignment gives 384 + 96 - 200 = 280, so the image ends at 480,
                        // leaving 96 on the right.
                        dx = (PAPER_WIDTH - width) / 2 + MARGIN_LEFT;
                        break;
                    case 2:
                        dx = PAPER_WIDTH + MARGIN_LEFT - width;
                        break;
                    default:
                        break;
                }
                RectF mDst = new RectF(dx, dy, dx + width, dy + height);
                // Source and destination rectangles are the same size, so the image is copied at
                // 1:1 and only moved.
                mCanvas.drawBitmap(bitmap, new Rect(0, 0, width, height), mDst, paint);
                mCanvas.save();
                mCanvas.restore();
                retByte = HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0);
            }
        } catch (Exception e) {
        }
        return retByte;
    }

    /**
     * 打印指定宽度的图片
     * @param context
     * @param attributes
     * @param bitmap
     * @return
     */
    public static byte[] createPrinterBitmapBytes(Context context, PrinterAttributes attributes, Bitmap bitmap) {
        // Fits the bitmap to a paper width taken from the attributes. A wider image is scaled down
        // proportionally to that width; a narrower one is drawn unscaled on a white canvas of that
        // width, positioned by align and margins.
        if (context == null || bitmap == null)
            return null;

        byte[] retByte = null;

        try {
            if (attributes == null) {
                mIsAttributesNull = true;
                attributes = new PrinterAttributes();
            } else {
                mIsAttributesNull = false;
            }
            int paperWidth = attributes.getPaperwidth();
            final int PAPER_WIDTH = paperWidth == DEFAULT_INCHES_THREE ? DEFAULT_PAPER_WIDTH
                    : (paperWidth == DEFAULT_INCHES_TWO ? DEFAULT_PAPER_WIDTH2 : paperWidth);

            int marginLeft = attributes.getMarginLeft();
            final int MARGIN_LEFT = marginLeft;

            int marginRight = attributes.getMarginRight();
            final int MARGIN_RIGHT = marginRight;
            int marginTop = attributes.getMarginTop();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // The paper width settings 80 and 58 are converted to 576 and 384 dots. Any other
            // value is used directly as a pixel width.
            if (width > PAPER_WIDTH) {
                // For example, an 800 × 400 image on 576-pixel paper is scaled by 0.72 to 576 ×
                // 288. Margins, top offset and alignment are not applied on this path.
                float scaleWidth = ((float) PAPER_WIDTH) / width;
                float scaleHeight = scaleWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                retByte = HPRTPrinterHelper.PrintBitmap(newBm, (byte) 0, (byte) 0);
            } else {
                // The canvas height equals the image height, so a positive top margin pushes the
                // lower rows past the bottom edge.
                Bitmap newBitmap = Bitmap.createBitmap(PAPER_WIDTH, height, Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(newBitmap);
                mCanvas.drawColor(Color.WHITE);
                mCanvas.save();
                Paint paint = new Paint();

                float dx = MARGIN_LEFT, dy = marginTop;
                if (mIsAttributesNull) {
                    if (mAlign != ATTRIBUTES_NULL) {
                        attributes.setAlign(mAlign);
                    }
                }
                switch (attributes.getAlign()) {
                    case 0:
                        dx = MARGIN_LEFT;
                        break;
                    case 1:
                        // The centre offset is computed as (PAPER_WIDTH - L - R - width) / 2,
                        // without adding L back. With 576 paper, margins of 16 and 16 and a
                        // 200-pixel image, it is (576 - 32 - 200) / 2 = 172.
                        dx = (PAPER_WIDTH - MARGIN_LEFT - MARGIN_RIGHT - width) / 2;
                        break;
                    case 2:
                        // Right alignment puts the image's right edge marginRight pixels before
                        // the canvas edge: 576 - 200 - 16 = 360.
                        dx = PAPER_WIDTH - width - MARGIN_RIGHT;
                        break;
                    default:
                        break;
                }
                RectF mDst = new RectF(dx, dy, dx + width, dy + height);
                mCanvas.drawBitmap(bitmap, new Rect(0, 0, width, height), mDst, paint);
                mCanvas.save();
                mCanvas.restore();
                retByte = HPRTPrinterHelper.PrintBitmap(newBitmap, (byte) 0, (byte) 0);
            }
        } catch (Exception e) {}
        return retByte;
    }

    /**
     * 创建条形码
     * @param context
     * @param content
     * @param align
     * @param width
     * @param height
     * @param showContent
     * @return
     */
    public static byte[] createPrinterBarCodeBytes(Context context, String content, int align, int width, int height, boolean showContent) {
        byte[] retByte = null;
        try {
            // An explicit align overrides the static default. Only ATTRIBUTES_NULL falls back to
            // mAlign, and if mAlign is unset as well, the switch below yields 0.
            if (mAlign != ATTRIBUTES_NULL && align == ATTRIBUTES_NULL) {
                align = mAlign;
            }
            int printAlign = 0;
            // Codes outside 0 to 2 become 0, so the library always receives 0, 1 or 2.
            switch (align) {
                case 0:
                    printAlign = 0;
                    break;
                case 1:
                    printAlign = 1;
                    break;
                case 2:
                    printAlign = 2;
                    break;
                default:
                    break;
            }
            // The content, the size and the showContent flag are passed through unchanged.
            retByte = HPRTPrinterHelper.creatBarcode(context, content, printAlign, width, height, showContent);
        } catch (Exception e) {
        }
        return retByte;
    }

    /**
     * 创建条形码
     * @param context
     * @param content
     * @param align
     * @param width
     * @param height
     * @param contentPos
     * @param format
     * @return
     */
    public static byte[] createPrinterBarCodeBytes(Context context, String content, int align, int width, int height, int contentPos, int format) {
        byte[] retByte = null;
        try {
            // Same fallback rule as the other bar code builder: only an align of ATTRIBUTES_NULL
            // takes the static default.
            if (mAlign != ATTRIBUTES_NULL && align == ATTRIBUTES_NULL) {
                align = mAlign;
            }
            int printAlign = 0;
            switch (align) {
                case 0:
                    printAlign = 0;
                    break;
                case 1:
                    printAlign = 1;
                    break;
                case 2:
                    printAlign = 2;
                    break;
                default:
                    break;
            }
            // contentPos and format go straight to HPRTUtils; only the alignment is normalised
            // here.
            retByte = HPRTUtils.creatBarcode(context, content, printAlign, width, height, contentPos, format);
        } catch (Exception e) {
        }
        return retByte;
    }

    /**
     * 创建二维码
     * @param content
     * @param align
     * @param size
     * @return
     */
    public static byte[] createPrinterQRCodeBytes(String content, int align, int size) {
        byte[] retByte = null;
        try {
            // Unlike the bar code builders, a set static align replaces any align passed in, not
            // just ATTRIBUTES_NULL.
            if (mAlign != ATTRIBUTES_NULL) {
                align = mAlign;
            }
            int printAlign = 0;
            switch (align) {
                case 0:
                    printAlign = 0;
                    break;
                case 1:
                    printAlign = 1;
                    break;
                case 2:
                    printAlign = 2;
                    break;
                default:
                    break;
            }
            // Content and size are passed through unchanged, together with the normalised 0, 1 or
            // 2 alignment.
            retByte = HPRTPrinterHelper.createQRImage(content, printAlign, size);
        } catch (Exception e) {}
        return retByte;
    }

    /**
     * 创建二维码
     * @param content
     * @param align
     * @param size
     * @param error
     * @return
     */
    public static byte[] createPrinterQRCodeBytes(String content, int align, int size, int error) {
        byte[] retByte = null;
        try {
            // The static align, when set, again overrides the argument.
            if (mAlign != ATTRIBUTES_NULL) {
                align = mAlign;
            }
            int printAlign = 0;
            switch (align) {
                case 0:
                    printAlign = 0;
                    break;
                case 1:
                    printAlign = 1;
                    break;
                case 2:
                    printAlign = 2;
                    break;
                default:
                    break;
            }
            // The error value is forwarded to HPRTUtils unchanged.
            retByte = HPRTUtils.createQRImage(content, printAlign, size, error);
        } catch (Exception e) {
        }
        return retByte;
    }
}
