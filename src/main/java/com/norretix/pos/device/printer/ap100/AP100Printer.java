/*
 * Turns each piece of text into a bitmap with Android text layout and a bundled font, converts it
 * to printer bytes through HPRTPrinterHelper.PrintBitmap, and appends those bytes to a single
 * buffer. addPrintData builds PrinterAttributes from a FontStyle and calls createPrinterTextBytes;
 * startPrint sends the whole buffer through AP80PrintHelper and empties it only when the send did
 * not fail, so a failed job is sent again on the next startPrint with anything added since. init
 * must run first: it sets the context, creates the empty buffer and loads the typefaces.
 */
package com.norretix.pos.device.printer.ap100;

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
import com.norretix.pos.device.printer.FontStyle;
import com.norretix.pos.device.printer.Printer;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class AP100Printer implements Printer {

    private static final String TAG = "AP100Printer";

    //true:输入的纸张的宽度是80mm, false: 输入的纸张的宽度是58mm
    private final boolean isPaperPrint = true;
    /**
     * Compared with the attributes' underline value; a FontStyle with isUnderLine true is stored
     * as 1.
     */
    private int UNDERLINE_ENABLE = 1;
    private int UNDERLINE_DISABLE = 0;
    private Context context;
    private Typeface typeface, typefaceBold;

    /**
     * Collects the queued text for the log line in startPrint and is cleared together with the
     * buffer.
     */
    private String debugStr = "";

    public static final int PAPER_WIDTH = 80;
    /**
     * Null until init, so text added before init makes byteMerger throw; addPrintData only logs
     * that and drops the text.
     */
    private byte[] printData;
    private boolean mIsAttributesNull;
    //临时变量设置，-1表示不设置，仅在未传入属性时生效
    private int mAlign = -1;
    private int mFontSize = -1;
    //临时属性设置，使用后恢复为null
    private PrinterAttributes mPrinterAttributes = null;

    /**
     * Shared AP80PrintHelper singleton, used both for sending and for cutting.
     */
    private AP80PrintHelper mAp80PrintHelper = AP80PrintHelper.getInstance();

    /**
     * 小票默认字体大小
     */
    public static final int FONT_SIZE = 26;
    /**
     * Size 99 is drawn at 52, twice the default 26, with X scale 0.5, so glyphs keep the width of
     * size 26 but get twice its height.
     */
    public static final int FONT_SIZE_VERTICAL = 99;

    /**
     * Passed as the line space attribute, so queued text gets no extra spacing unless the global
     * line-height setting is on.
     */
    public static final int LINE_SPACE = 0;


    /**
     * Any exception is only logged and skips the remaining steps; context and the empty buffer are
     * already set by then.
     */
    @Override
    public void init(Context context) {
        try {
            this.context = context;
            printData = new byte[0];
            typeface = Typeface.createFromAsset(
                    context.getAssets(), "fonts/GulimChe-02.ttf");
            //创建一个粗体的typeface
            typefaceBold = Typeface.create(typeface, Typeface.BOLD);
            mAp80PrintHelper.initPrint(context);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void addPrintData(String text) {
        addPrintData(text, new FontStyle(FontStyle.ALIGN_LEFT, FontStyle.TEXT_TYPE_NORMAL, FONT_SIZE, FontStyle.TEXT_AREA_FORWARD));
    }

    /**
     * Concatenates the two arrays: 3 bytes plus 2 bytes gives 5, with the second array after the
     * first; a null argument throws.
     */
    private byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte byte_3[] = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, byte_3, 0, bt1.length);
        System.arraycopy(bt2, 0, byte_3, bt1.length, bt2.length);
        return byte_3;
    }

    /**
     * 获取内容
     *
     * @param printerAttributes printerAttributes. 可传入null使用默认
     * @param data              data
     * @return byte[]
     */
    public byte[] createPrinterTextBytes(Context context, PrinterAttributes printerAttributes, String data) {
        try {
            // Returns null for a null context or for null or empty text; example: lineFeed(0)
            // passes "" and gets null back.
            if (context != null && !TextUtils.isEmpty(data)) {
                if (printerAttributes == null) {
                    mIsAttributesNull = true;
                    printerAttributes = new PrinterAttributes();
                } else {
                    mIsAttributesNull = false;
                }

                int paddingLeft = printerAttributes.getMarginLeft();
                int paddingRight = printerAttributes.getMarginRight();
                // Starts at 0, so the last branch runs: width 576 and the margins from the
                // attributes stay unchanged.
                int mPaperWidth = 0;
                if (mPaperWidth == 80) {
                    mPaperWidth = 576;
                } else if (mPaperWidth == 58) {
                    mPaperWidth = 576;
                    paddingLeft = 96;
                    paddingRight = 96;
                } else {
                    mPaperWidth = 576;
                }
                int paddingTop = printerAttributes.getMarginTop();
                boolean isReverse = printerAttributes.getPrinterReverse();

                //设置配置
                boolean isTextSetEnable = PrinterUtils.isTextSetEnable();
                // A non-numeric setting throws here; the outer catch logs it and the method
                // returns null.
                int TextSetSize = Integer.parseInt(PrinterUtils.getTextSettingSize());

                boolean isLineHeightSetEnable = PrinterUtils.isLineHeightSetEnable();
                int LineHeight = Integer.parseInt(PrinterUtils.getLineHeight());

                PrinterUtils.isFontBoldSetEnable();

                boolean isUnderLineEnable = PrinterUtils.isUnderLineEnable();

                // With both margins 0 the text wraps at the full 576.
                int mContentWidth = mPaperWidth - paddingLeft - paddingRight;

                //恢复单例设置到属性
                if (mIsAttributesNull) {
                    if (mAlign != -1) {
                        printerAttributes.setAlign(mAlign);
                    }
                    if (mFontSize != -1) {
                        printerAttributes.setTextSize(mFontSize);
                    }
                    if (mPrinterAttributes != null) {
                        printerAttributes.setLinespace(mPrinterAttributes.getLinespace());
                        printerAttributes.setTypeface(mPrinterAttributes.getTypeface());
                        mPrinterAttributes = null;
                    }
                }


                TextPaint paint = new TextPaint();
                //是否需要反显设置
                paint.setColor(isReverse ? Color.WHITE : Color.BLACK);
                // When the global text setting is on, its size replaces the attribute size.
                paint.setTextSize(isTextSetEnable ? (float) TextSetSize : printerAttributes.getTextSize());
                paint.setAntiAlias(true);

                // The global underline switch forces underline; otherwise the attribute must equal
                // 1.
                boolean isUnderline = isUnderLineEnable ? true : (printerAttributes.getUnderline() == UNDERLINE_ENABLE);
                paint.setUnderlineText(isUnderline);

                paint.setTextScaleX(printerAttributes.getTextScaleX());
                paint.setLetterSpacing(printerAttributes.getLetterSpacing());

                if (printerAttributes.getTypeface() == Typeface.BOLD) {
                    paint.setTypeface(typefaceBold);
                } else {
                    paint.setTypeface(typeface);
                }
                // Checks the attribute size, so size 99 overrides even the global text size.
                if (printerAttributes.getTextSize() == FONT_SIZE_VERTICAL) {
                    paint.setTextSize(52);
                    paint.setTextScaleX(0.5f);
                }

                float lineSpace = isLineHeightSetEnable ? (float) LineHeight : printerAttributes.getLinespace();
                float lineSpaceScale = 1.0f;

                Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
                // An align value outside the three constants keeps ALIGN_NORMAL.
                switch (printerAttributes.getAlign()) {
                    case FontStyle.ALIGN_LEFT:
                        align = Layout.Alignment.ALIGN_NORMAL;
                        break;
                    case FontStyle.ALIGN_CENTER:
                        align = Layout.Alignment.ALIGN_CENTER;
                        break;
                    case FontStyle.ALIGN_RIGHT:
                        align = Layout.Alignment.ALIGN_OPPOSITE;
                        break;
                }

                if (data.contains(" ") && align == Layout.Alignment.ALIGN_CENTER) {
                    data = StringUtils.doRemoveBlank(data);
                }

                // Wraps at the content width, with line multiplier 1.0 and lineSpace added between
                // lines.
                StaticLayout layout = new StaticLayout(data, paint, mContentWidth, align,
                        lineSpaceScale, lineSpace, true);

                // The same spacing is added once more below the last line, so a 30-high layout
                // with spacing 4 gives a bitmap 34 high.
                int mLayoutHeight = layout.getHeight();
                //判断一下是否有line space height
                mLayoutHeight += (isLineHeightSetEnable ? LineHeight : printerAttributes.getLinespace());

                int lineCount = layout.getLineCount();

                // The bitmap always spans the full 576 width; the left margin is applied by
                // translating the canvas.
                Bitmap bitmaptemp = Bitmap.createBitmap(mPaperWidth, mLayoutHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmaptemp);

                // Reverse printing paints a black background under the white text chosen above.
                canvas.drawColor(isReverse ? Color.BLACK : Color.WHITE);
                canvas.save();
                // The top margin is applied only to layouts of two or more lines; a single line is
                // drawn at y 0.
                if (lineCount >= 2) {
                    canvas.translate(paddingLeft, paddingTop);
                } else {
                    canvas.translate(paddingLeft, 0);
                }
                layout.draw(canvas);
                canvas.save();
                canvas.restore();
                return HPRTPrinterHelper.PrintBitmap(bitmaptemp, (byte) 0, (byte) 0);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return null;
    }

    @Override
    public void addPrintData(String text, FontStyle fontStyle) {
        // Appended before rendering, so text that fails to render still shows in the startPrint
        // log.
        debugStr += text + "\n";
        try {
            Map<String, Integer> maptext = new HashMap<>();
            maptext.put("key_attributes_textsize", fontStyle.fontSize);
            maptext.put("key_attributes_align", fontStyle.align);
            maptext.put("key_attributes_typeface", fontStyle.textType);
            maptext.put("key_attributes_underline", fontStyle.isUnderLine ? UNDERLINE_ENABLE : UNDERLINE_DISABLE);
            maptext.put("key_attributes_paperwidth", PAPER_WIDTH);
            maptext.put("key_attributes_linespace", LINE_SPACE);
            maptext.put("key_attributes_reverse", fontStyle.reverse);
            PrinterAttributes printerAttributes = new PrinterAttributes();
            printerAttributes.applyHashMapValues(maptext);
            // A null result (empty text or a rendering error) makes byteMerger throw; the catch
            // below logs it and nothing is queued.
            byte[] bytes = createPrinterTextBytes(context, printerAttributes, text);
            printData = byteMerger(printData, bytes);
        } catch (Exception e) {
            Log.i("AP80PrintHelper", "printText e:" + e.toString());
            LogHelper.exception(e);
        }
    }

    @Override
    public void startPrint() {
        try {
            Log.d(TAG, "printStart: \n" + debugStr);
            // The buffer is kept when lastSendFailed is set after this call.
            mAp80PrintHelper.sendRawData(printData);
            if (!mAp80PrintHelper.lastSendFailed) {
                printData = new byte[0];
                debugStr = "";
            }
        } catch (Exception e) {
            Log.i("AP80PrintHelper", "printStart e:" + e.toString());
            LogHelper.exception(e);
        }
    }

    @Override
    public void cutPaper() {
        // Goes straight to the helper instead of into the buffer, so call it after startPrint to
        // cut below the queued text.
        mAp80PrintHelper.cutPaper(1);
    }

    @Override
    public void lineFeed(int n) {
        // Negative counts are ignored; n newlines become one text item in the default style, for
        // example n = 3 adds "\n\n\n".
        if (n < 0) return;
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < n; i++)
            str.append("\n");
        addPrintData(str.toString());
    }

    /**
     * The buffer and the typefaces are kept; only init and a successful startPrint reset the
     * buffer.
     */
    @Override
    public void release() {
        // Nothing
    }
}
