/*
 * Renders receipt text into printer bitmap bytes and buffers them until they are sent. Each
 * addPrintData call draws its string with a StaticLayout onto a 576-pixel-wide bitmap in the
 * bundled GulimChe font, converts it with HPRTPrinterHelper.PrintBitmap and appends the bytes to
 * one shared buffer, keeping a plain-text copy for logging. printStart sends the buffer through
 * the AP80 helper, and cutPaper asks that helper to cut. init must run first because it sets the
 * context, the empty buffer and the typefaces that rendering needs; without a context, calls add
 * nothing to the buffer.
 */
package com.norretix.pos.print;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.AP80.printerlibrary.format.PrinterAttributes;
import com.jalmetro.AP80.printerlibrary.utils.PrinterUtils;
import com.jalmetro.AP80.printerlibrary.utils.StringUtils;
import com.jalmetro.AP80.sdkhelper.AP80PrintHelper;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class PrintHelper {
    private static final String TAG = "PrintHelper";
    private static PrintHelper instance = null;

    /**
     * This instance constant is set to 2 in the constructor; createPrinterTextBytes treats any
     * typeface value other than TEXT_TYPE_BOLD, this one included, as the regular font.
     */
    public final int TEXT_TYPE_ITALIC;
    public static final int TEXT_TYPE_NORMAL = 0;
    public static final int TEXT_TYPE_BOLD = 1;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    public static final int TEXT_AREA_FORWARD = 0;
    public static final int TEXT_AREA_REVERSE = 1;

    /**
     * FONT_SIZE is the default text size for addPrintData(String) and printSpace;
     * FONT_SIZE_VERTICAL is a marker size that createPrinterTextBytes replaces with size 52 at
     * half width.
     */
    public static final int FONT_SIZE = 26;
    public static final int FONT_SIZE_VERTICAL = 99;

    /**
     * Set on each createPrinterTextBytes call to whether the caller passed null attributes, which
     * decides whether the stored overrides below are applied.
     */
    private boolean mIsAttributesNull;

    private int UNDERLINE_ENABLE = 1;
    private int UNDERLINE_DISABLE = 0;

    private Context context;
    private byte[] all_tx;
    private Typeface typeface;
    private Typeface typefaceBold;

    private String debugStr = "";

    private final boolean isPaperPrint = true;

    /**
     * These overrides apply only to calls with null attributes, where -1 and null mean unset;
     * mPrinterAttributes is cleared once its line space and typeface have been copied.
     */
    private int mAlign = -1;
    private int mFontsize = -1;
    private PrinterAttributes mPrinterAttributes = null;

    private AP80PrintHelper mAp80PrintHelper = null;

    public PrintHelper() {
        this.TEXT_TYPE_ITALIC = 2;
        mAp80PrintHelper = AP80PrintHelper.getInstance();

    }

    /**
     * Creates the instance on the first call; the constructor also fetches the AP80PrintHelper
     * singleton.
     */
    public static PrintHelper getInstance() {
        if (null == instance) {
            synchronized (PrintHelper.class) {
                instance = new PrintHelper();
            }
        }
        return instance;
    }

    /**
     * Must be called before any data is added: it resets the buffer, loads the font from assets
     * and initialises the AP80 helper with the context.
     */
    public void init(Context context) {
        this.context = context;
        all_tx = new byte[0];
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GulimChe-02.ttf");
        typefaceBold = Typeface.create(typeface, Typeface.BOLD);
        mAp80PrintHelper.initPrint(context);
    }

    public void addPrintData(String content) {
        addPrintData(content, ALIGN_LEFT, TEXT_TYPE_NORMAL, FONT_SIZE, TEXT_AREA_FORWARD);
    }

    /**
     * Fixes no underline, paper width 80 and zero line space; note that the private overload takes
     * size before fontType and alignment, unlike this one.
     */
    public void addPrintData(String content, int alignment, int fontType, int size, int direction) {
        addPrintData(content, size, fontType, false, alignment, 80, 0, direction);
    }

    /**
     * Packs the options into the key map that PrinterAttributes reads, renders the content and
     * appends its bytes; debugStr gets the text even when rendering fails, and any exception is
     * only logged, leaving the buffer unchanged.
     */
    private void addPrintData(String content, int size, int fontType, boolean underline, int alignment, int paperWidth, int lineSpace, int direction) {
        debugStr += (content + "\n");
        try {
            Map<String, Integer> maptext = new HashMap<>();
            maptext.put("key_attributes_textsize", size);
            maptext.put("key_attributes_align", alignment);
            maptext.put("key_attributes_typeface", fontType);
            maptext.put("key_attributes_underline", underline ? UNDERLINE_ENABLE : UNDERLINE_DISABLE);
            maptext.put("key_attributes_paperwidth", paperWidth);
            maptext.put("key_attributes_linespace", lineSpace);
            maptext.put("key_attributes_reverse", direction);
            PrinterAttributes attributes = new PrinterAttributes();
            attributes.applyHashMapValues(maptext);
            byte[] textBytes = createPrinterTextBytes(context, attributes, content);
            // When rendering returns null (empty text or no context), this merge throws and the
            // catch skips the chunk.
            all_tx = byteMerger(all_tx, textBytes);
        } catch (Exception e) {
            Log.i("AP80PrintHelper", "printText e:" + e.toString());
            LogHelper.exception(e);
        }
    }

    /**
     * Feeds paper by rendering a centred string of space newlines at the default size, so 3 gives
     * three newline characters; 0 yields empty text that adds nothing, and negative values return
     * at once.
     */
    public void printSpace(int space) {
        if (space < 0) {
            return;
        }
        StringBuilder strSpace = new StringBuilder();
        for (int i = 0; i < space; i++) {
            strSpace.append("\n");
        }
        addPrintData(strSpace.toString(), FONT_SIZE, TEXT_TYPE_NORMAL, false, ALIGN_CENTER, 80, 0, TEXT_AREA_FORWARD);
    }

    /**
     * The cut goes straight to the AP80 helper without sending or clearing the buffer, so buffered
     * text only comes out before the cut if printStart runs first.
     */
    public void cutPaper() {
        mAp80PrintHelper.cutPaper(1);
    }

    /**
     * Sends everything buffered and only then clears it; if sending fails, the buffer and debug
     * text are kept and go out again on the next printStart.
     */
    public void printStart() {
        try {
            Log.d(TAG, "printStart: \n" + debugStr);
            mAp80PrintHelper.sendRawData(all_tx);
            if (!mAp80PrintHelper.lastSendFailed) {
                all_tx = new byte[0];
                debugStr = "";
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    // 지정된 두개의 byte배열을 병합후 리턴으로 내보낸다
    private byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Returns null for a null context or empty text, and also when any step throws, since the
     * exception is only logged while bytes is still null.
     */
    public byte[] createPrinterTextBytes(Context context, PrinterAttributes attributes, String text) {
        byte[] bytes = null;
        if (context == null) {
            return bytes;
        }

        if (TextUtils.isEmpty(text)) {
            return bytes;
        }

        try {
            //1.Determine Whether attributes is null. If it is null, set the default value
            if (attributes == null) {
                mIsAttributesNull = true;
                attributes = new PrinterAttributes();
            } else {
                mIsAttributesNull = false;
            }

            //2,Obtain parameter configuration from others
            int leftMargin = attributes.getMarginLeft();
            int rightMargin = attributes.getMarginRight();

            // The bitmap is always 576 pixels wide here: width starts at 0, so the final branch
            // sets it and the margins keep their attribute values.
            int width = 0;
            if (width == 80) {
                width = 576;
            } else if (width == 58) {
                width = 576;
                leftMargin = 96;
                rightMargin = 96;
            } else {
                width = 576;
            }

            int topMargin = attributes.getMarginTop();

            boolean isReverse = attributes.getPrinterReverse();//Font background color

            // Device-wide print settings from PrinterUtils take precedence over the attributes for
            // font size, line height and underline; those settings strings must parse as integers,
            // or the method returns null.
            boolean setEnable = PrinterUtils.isTextSetEnable();//Determine whether print setting is available
            int setFontSize = Integer.parseInt(PrinterUtils.getTextSettingSize());//Obtain the size of the font from the setting

            boolean lineHeightEnable = PrinterUtils.isLineHeightSetEnable();//Determine whether font line height is available
            int lineHeightValue = Integer.parseInt(PrinterUtils.getLineHeight());//Obtain font line height

            PrinterUtils.isFontBoldSetEnable();//Determine whether bold
            boolean isSettingUnderline = PrinterUtils.isUnderLineEnable();//Determine whether underline is required

            // Text wraps within this width; for example, with left and right margins of 10 each it
            // is 576 - 10 - 10 = 556 pixels.
            int bitmapWidth = width - leftMargin - rightMargin;//Get the width of the picture

            //3,Determine parameters, including global parameters and temporary parameters
            //Refresh the attributes object
            if (mIsAttributesNull) {
                if (mAlign != -1) attributes.setAlign(mAlign);
                if (mFontsize != -1) attributes.setTextSize(mFontsize);
                if (mPrinterAttributes != null) {
                    attributes.setLinespace(mPrinterAttributes.getLinespace());
                    attributes.setTypeface(mPrinterAttributes.getTypeface());
                    mPrinterAttributes = null;
                }
            }

            //4,Create paint object, set font, size, anti aliasing, etc
            TextPaint textPaint = new TextPaint();
            // Reverse printing swaps the colours: white text here and a black background below.
            textPaint.setColor(isReverse ? Color.WHITE : Color.BLACK);
            textPaint.setTextSize(setEnable ? setFontSize : attributes.getTextSize());
            textPaint.setAntiAlias(true);
            // An underline in the settings forces underline on; otherwise it follows the attribute
            // value 1.
            boolean underline = isSettingUnderline ? isSettingUnderline : (attributes.getUnderline() == 1 ? true : false);
            textPaint.setUnderlineText(underline);
            textPaint.setTextScaleX(attributes.getTextScaleX());
            textPaint.setLetterSpacing(attributes.getLetterSpacing());
            if (attributes.getTypeface() == TEXT_TYPE_BOLD) {
                textPaint.setTypeface(typefaceBold);
            } else {
                textPaint.setTypeface(typeface);
            }
            // This checks the attribute size after the settings size has been applied, so the
            // marker 99 wins and glyphs are drawn at 52 with half horizontal scale, tall and
            // narrow.
            if (attributes.getTextSize() == FONT_SIZE_VERTICAL) {
                textPaint.setTextSize(52);
                textPaint.setTextScaleX(0.5f);
            }
            //Line Gap
            float line = lineHeightEnable ? lineHeightValue : attributes.getLinespace();


            //5,Set contour shape
            Layout.Alignment layoutAlign = Layout.Alignment.ALIGN_NORMAL;
            // Alignment values outside 0 to 2 keep the left-aligned default.
            switch (attributes.getAlign()) {
                case ALIGN_LEFT:
                    layoutAlign = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case ALIGN_CENTER:
                    layoutAlign = Layout.Alignment.ALIGN_CENTER;
                    break;
                case ALIGN_RIGHT:
                    layoutAlign = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
            }

            String resultText = text;
            // Centred text that contains a space is first passed through
            // StringUtils.doRemoveBlank.
            if (resultText.contains(" ") && layoutAlign == Layout.Alignment.ALIGN_CENTER) {
                resultText = StringUtils.doRemoveBlank(resultText);
            }

            StaticLayout staticLayout = new StaticLayout(resultText, textPaint, bitmapWidth, layoutAlign, 1.0F, line, true);
            // The bitmap height is the laid-out text height plus one more line gap; for example, a
            // 100-pixel layout with a gap of 4 gives 104.
            int HEIGHT = staticLayout.getHeight() + (lineHeightEnable ? lineHeightValue : attributes.getLinespace());
            int lineCounts = staticLayout.getLineCount();

            Bitmap b = Bitmap.createBitmap(width, HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(isReverse ? Color.BLACK : Color.WHITE);//background

            c.save();
            // Text is shifted right by the left margin, and the top margin is used only when the
            // text takes two or more lines, so a single line starts at the top edge.
            c.translate(lineCounts >= 2 ? leftMargin : leftMargin, lineCounts >= 2 ? topMargin : 0);// first line left and top
            staticLayout.draw(c);
            c.save();
            c.restore();

            // The finished bitmap is converted into printer command bytes, which become this chunk
            // of the buffer.
            bytes = HPRTPrinterHelper.PrintBitmap(b, (byte) 0, (byte) 0);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return bytes;
    }
}
