/*
 * Renders receipt content as white-on-transparent row bitmaps, stacks them onto one tall page
 * bitmap, packs that page to one bit per pixel and passes the bytes to the native IVY7Printer
 * library. The drawText overloads, drawTextTitle and the line helpers each return a separate row
 * bitmap 20 pixels narrower than the page. setPrintBitmap paints one row onto mPrintBitmap at the
 * running mTextLinePosition cursor and then advances the cursor. PrintPaymentReceipt drives a
 * whole job: it resets the cursor, sizes a fresh page from a PrintBitmap callback, lets that
 * callback add rows, then packs and sends the page. The page and the cursor are shared instance
 * state, so rows can only be added while a page exists, before it is sent.
 */
package kr.co.zenrivia.smpp.ivy7_print.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;

import com.norretix.pos.print.model.IVY7PrinterDecorator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 *  For Ivy7 native function
 */
public class IVY7Printer {
    public static final  String  TAG = "IVY7Printer";
    /**
     * PrintPaymentReceipt ignores any call that comes no more than this many milliseconds after
     * the previous call.
     */
    public static final  long THRESHOLD_MILLIS      = 1000L;
    /**
     * Holds the elapsedRealtime of the last PrintPaymentReceipt call, whether or not that call
     * printed. It starts at 0.
     */
    private long mLastClickMillis;

    /**
     * setPaintTextDecoration uses 36 for "double" text and 25 as the base for all other styles;
     * "vertical" doubles the base to 50.
     */
    private static final float BIG_TEXT_SIZE    = 36f;
    private static final float NORMAL_TEXT_SIZE = 25f;

    /**
     * Holds the page that rows are drawn onto. It is null until initPrintBitmap or
     * PrintPaymentReceipt creates it, and PrintPaymentReceipt sets it back to null after sending,
     * so setPrintBitmap needs it non-null.
     */
    public  Bitmap mPrintBitmap = null;
    /**
     * At the default width of 576, toPrinter packs each pixel row into 72 bytes, and every row
     * bitmap is 556 pixels wide.
     */
    int     mBmpWidth           = 576;
    /**
     * Only initPrintBitmap uses this height; PrintPaymentReceipt sizes its page from the callback
     * instead.
     */
    int     mBmpHeight          = 950;
    int     mTextMarginX        = 10;
    /**
     * drawTextTitle uses this font size together with the 46-pixel title row height below.
     */
    int     mTitleTextSize      = 34;
    int     mTitleTextHeight    = 46;
    int     mTextSize           = 25;
    /**
     * Sets the row height for text and line bitmaps; "double" and "vertical" text doubles it to
     * 66.
     */
    int     mTextHeight         = 33;
    /**
     * Marks the vertical pixel position on the page where setPrintBitmap places the next row.
     */
    int     mTextLinePosition   = 0;
    /**
     * Converts a padding count to pixels in the PaddingText overloads, so a padding of 5 becomes
     * 65.5 px.
     */
    float   textWidthPixel      = 13.1f;

    public int getBmpWidth() {
        return mBmpWidth;
    }

    public void setBmpWidth(int bmpWidth) {
        mBmpWidth = bmpWidth;
    }

    public int getBmpHeight() {
        return mBmpHeight;
    }

    public void setBmpHeight(int bmpHeight) {
        mBmpHeight = bmpHeight;
    }

    public native String getStringFromNative();
    private native int    setprinter(int printwidth,int height,int mode);
    private native int[]  getprinter();
    private native byte[] reportStatus();
    private native int    sendData(byte data[]);

    static {
        try {
            System.loadLibrary("IVY7Printer");
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Passes the three arguments unchanged to the native setprinter and returns its status.
     */
    public int setPrinter(int arg, int arg1, int arg2){
        int print_sh = setprinter( arg,  arg1,  arg2);
        return print_sh;
    }


    /**
     * toPrinter<p/>
     * Bitmap -> 1bit byte[]
     *
     * @param bit
     * @return
     */
    public byte[] toPrinter(Bitmap bit)
    {
        byte buffer[];
        int h = bit.getHeight();
        int w = bit.getWidth();
        // Pixels are read row by row. Each output byte holds 8 consecutive pixels, with the first
        // pixel in bit 7; for example, pixel 9 sets bit 0x40 of byte 1.
        int length = w*h;
        int palt[] = new int[length];

        // This packed size assumes width*height is a multiple of 8, which holds for any bitmap 576
        // pixels wide.
        buffer = new byte[length/8];

        bit.getPixels(palt, 0, w, 0, 0, w, h);
        for(int i=0;i<length;i++)
        {
            // Only the green byte is tested. White drawn pixels (green 0xff) become set bits,
            // while untouched transparent pixels (all zero) stay clear.
            if((palt[i]&0xff00) !=0)
                buffer[i/8] |= 1<<(7-i%8);
        }
        return buffer;
    }

    /**
     * toBinary<p/>
     * RGB -> Binary
     *
     * @param bitmap
     * @return
     */
    public Bitmap toBinary(Bitmap bitmap) {
        //get image size
        int width   = bitmap.getWidth();
        int height  = bitmap.getHeight();

        //create output bitmap
        Bitmap bmpOut = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        //pixel
        int pixel;

        // get pixel matrix
        for (int i = 0; i < width; i++) {
            for (int k = 0; k < height; k++) {

                // Only the red channel is tested. Pixels are read from the untouched source and
                // written to the mutable copy, so every pixel of the result ends up opaque black
                // or white.
                pixel = bitmap.getPixel(i, k);

                //bright pixels become black, dark pixels white
                if(Color.red(pixel) > 127){
                    bmpOut.setPixel(i, k, Color.BLACK);
                }else{
                    bmpOut.setPixel(i, k, Color.WHITE);
                }
            }
        }
        return bmpOut;
    }


    /**
     * initTextLinePosition<p/>
     * TextPrint 위치 초기화
     */
    public void initTextLinePosition(){
        // Call this before drawing a new page so rows start at the top; PrintPaymentReceipt resets
        // the cursor itself.
        mTextLinePosition = 0;
    }

    /**
     * initPrintBitmap<p/>
     * PrinterBitmap create
     */
    public void initPrintBitmap(){
        // Replaces any previous page with a blank transparent one of mBmpWidth by mBmpHeight (576
        // by 950 by default). It does not reset the cursor.
        this.mPrintBitmap = Bitmap.createBitmap(mBmpWidth, mBmpHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * PrintPaymentReceipt calls calcPrintBitmapHeight first to size the page, then addPrintBitmap,
     * which is expected to draw its rows onto mPrintBitmap through setPrintBitmap.
     */
    public interface PrintBitmap {
        /**
         * calcPrintBitmapHeight<p/>
         * PrinterBitmap Height 구하가.
         * @return
         */
        int calcPrintBitmapHeight();

        /**
         * addPrintBitmap<p/>
         * PrinterBitmap Header Draw, Body Draw, Footer Draw.
         */
        void addPrintBitmap();
    }

    /**
     * setPrintBitmap<p/>
     * TextBitmap Print 추가
     * @param bitmap
     */
    public void setPrintBitmap(Bitmap bitmap){
        Canvas canvas        = new Canvas(mPrintBitmap);
        Paint paint          = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The extra 5 px shifts the row down but is not added to the cursor. Two 33-px rows
        // therefore get tops at 5 and 38, and anything past the page bottom is clipped.
        canvas.drawBitmap(bitmap, 0, mTextLinePosition + 5, paint);
        mTextLinePosition += bitmap.getHeight();
    }


    /**
     * DrawText<p/>
     * 매개변수 String to Bitmap
     * @return
     */
    public Bitmap drawText(String text)
    {
        // Uses plain 25-size text with no bold or underline, left-aligned at the margin.
        return drawText(text, "normal", false, false, Paint.Align.LEFT);
    }

    /**
     * DrawText<p/>
     * 매개변수 String to Bitmap
     * @param text
     * @param textPosition
     * @return
     */
    public Bitmap drawText(String text, String textDeco, boolean fontStyleBold, boolean underline, Paint.Align textPosition)
    {
        // "double" and "vertical" text needs twice the row height, so the default 33 becomes 66.
        int fontHeight = mTextHeight;
        if("vertical".equals(textDeco) || "double".equals(textDeco))
            fontHeight = fontHeight * 2;
        // With the default width this row is 556 px wide. The 270 and 550 anchors used below are
        // fixed numbers and do not follow mBmpWidth.
        Bitmap bmp  = Bitmap.createBitmap(mBmpWidth-20, fontHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text is drawn white on the transparent row because toPrinter turns only pixels with a
        // nonzero green value into printed bits.
        p.setColor(Color.WHITE);

        setPaintTextDecoration(textDeco, fontStyleBold, underline, p);

        p.setAntiAlias(true);
        // setPaintTextDecoration leaves alignment alone, so this alignment holds whatever style
        // was chosen.
        p.setTextAlign(textPosition);

        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        int x = mTextMarginX;
        // Sets the baseline halfway between the row height and the text's bounds height. For a
        // 33-px row and 18-px bounds this gives y = 25, which roughly centres the glyphs
        // vertically.
        int y = (bmp.getHeight() + bounds.height()) / 2;
        if(textPosition == Paint.Align.CENTER){
            // CENTER alignment centres the text on x 270, and RIGHT alignment ends it at x 550.
            x = 270;
        }else if(textPosition == Paint.Align.RIGHT){
            x = 550;
        }
        canvas.drawText(text, x, y, p);

        return bmp;
    }

    /**
     * DrawText<p/>
     * 매개변수 왼쪽 오른쪽 정렬하여 String to Bitmap
     * @param leftText
     * @param rightText
     * @return
     */
    public Bitmap drawText(String leftText, String rightText, String textDeco, boolean fontStyleBold, boolean underline)
    {
        int fontHeight = mTextHeight;
        if("vertical".equals(textDeco) || "double".equals(textDeco))
            fontHeight = fontHeight * 2;
        Bitmap bmp  = Bitmap.createBitmap(mBmpWidth-20, fontHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p      = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);

        Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(Color.WHITE);
        p2.setAntiAlias(true);
        p2.setTextAlign(Paint.Align.RIGHT);

        setPaintTextDecoration(textDeco, fontStyleBold, underline, p, p2);

        Rect rect = new Rect();
        // The same Rect is reused, so the baseline comes from the right text when it is non-empty
        // and otherwise from the left text.
        p.getTextBounds(leftText, 0, leftText.length(), rect);
        if (rightText.length() > 0)
            p2.getTextBounds(rightText, 0, rightText.length(), rect);
        int x = mTextMarginX;
        int y = (bmp.getHeight() + rect.height()) / 2;

        canvas.drawText(leftText, x, y, p);
        if (rightText.length() > 0)
            canvas.drawText(rightText, 550, y, p2);

        return bmp;
    }

    /**
     * DrawText<p/>
     * 매개변수 왼쪽 중앙 오른쪽 정렬하여 String to Bitmap
     * @param leftText
     * @param centerText
     * @param rightText
     * @return
     */
    public Bitmap drawText(String leftText, String centerText, String rightText, String textDeco, boolean fontStyleBold, boolean underline)
    {
        int fontHeight = mTextHeight;
        if("vertical".equals(textDeco) || "double".equals(textDeco))
            fontHeight = fontHeight * 2;
        Bitmap bmp  = Bitmap.createBitmap(mBmpWidth-20, fontHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p      = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);

        Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(Color.WHITE);
        p2.setAntiAlias(true);
        p2.setTextAlign(Paint.Align.RIGHT);

        Paint p3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p3.setColor(Color.WHITE);
        p3.setAntiAlias(true);
        p3.setTextAlign(Paint.Align.CENTER);

        setPaintTextDecoration(textDeco, fontStyleBold, underline, p, p2, p3);

        Rect rect = new Rect();
        // Each getTextBounds call overwrites the Rect, so the left text, measured last, decides
        // the baseline.
        p2.getTextBounds(rightText, 0, rightText.length(), rect);
        p3.getTextBounds(centerText, 0, centerText.length(), rect);
        p.getTextBounds(leftText, 0, leftText.length(), rect);
        int x = mTextMarginX;
        int y = (bmp.getHeight() + rect.height()) / 2;

        canvas.drawText(leftText, x, y, p);
        // The right text ends at 550, the centre text is centred on 270, and the left text starts
        // at the margin.
        canvas.drawText(rightText, 550, y, p2);
        canvas.drawText(centerText, 270, y, p3);

        return bmp;
    }

    /**
     * DrawText<p/>
     * 매개변수 왼쪽 중앙 오른쪽 정렬하여 String to Bitmap
     * @param leftText
     * @param centerText
     * @param rightText
     * @return
     */
    public Bitmap drawText(IVY7PrinterDecorator.PaddingText leftText, IVY7PrinterDecorator.PaddingText centerText, IVY7PrinterDecorator.PaddingText rightText, String textDeco, boolean fontStyleBold, boolean underline)
    {
        int fontHeight = mTextHeight;
        if("vertical".equals(textDeco) || "double".equals(textDeco))
            fontHeight = fontHeight * 2;
        Bitmap bmp  = Bitmap.createBitmap(mBmpWidth-20, fontHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p      = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);

        Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(Color.WHITE);
        p2.setAntiAlias(true);
        p2.setTextAlign(Paint.Align.RIGHT);

        Paint p3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p3.setColor(Color.WHITE);
        p3.setAntiAlias(true);
        p3.setTextAlign(Paint.Align.CENTER);

        setPaintTextDecoration(textDeco, fontStyleBold, underline, p, p2, p3);

        Rect rect   = new Rect();
        // The centre text is measured last, so its bounds set the baseline.
        p.getTextBounds(leftText.textValue, 0, leftText.textValue.length(), rect);
        p2.getTextBounds(rightText.textValue, 0, rightText.textValue.length(), rect);
        p3.getTextBounds(centerText.textValue, 0, centerText.textValue.length(), rect);
        int x = mTextMarginX;
        int y = (bmp.getHeight() + rect.height()) / 2;
        float drawLeftXValue;
        float drawCenterXValue;
        float drawRightXValue;

        int leftPedSpace    = Math.abs(leftText.paddingValue);
        // Only the size of the left padding sets the offset; its sign chooses the alignment below.
        float reLeftPadding     = leftPedSpace * textWidthPixel;
        //left Padding Align
        if(leftText.paddingValue >= 0){
            p.setTextAlign(Paint.Align.LEFT);
            drawLeftXValue  =  x + 0;
        } else {
            // A negative left padding right-aligns the text so it ends at 10 + |padding| * 13.1; a
            // padding of -5 ends it at 75.5.
            p.setTextAlign(Paint.Align.RIGHT);
            drawLeftXValue  =  x + reLeftPadding;
        }
        //right Padding Align
        if(rightText.paddingValue >= 0){
            p2.setTextAlign(Paint.Align.LEFT);
            // A non-negative right padding left-aligns the right text, starting it that many
            // characters before the edge at 550.
            drawRightXValue  =  550 - Math.abs(rightText.paddingValue) * textWidthPixel;
        } else {
            // A negative right padding right-aligns the text so it ends at 550 whatever the
            // padding size.
            p2.setTextAlign(Paint.Align.RIGHT);
            drawRightXValue  =  550;
        }
        //center Padding Align
        if(centerText.paddingValue >= 0){
            // A non-negative centre padding starts the centre text where the left text is
            // anchored, and a negative one ends it at 550. The size of the centre padding itself
            // does not move it.
            p3.setTextAlign(Paint.Align.LEFT);
            drawCenterXValue  =  drawLeftXValue;
        } else {
            p3.setTextAlign(Paint.Align.RIGHT);
            drawCenterXValue  =  550;
        }

        canvas.drawText(leftText.textValue, drawLeftXValue, y, p);
        // The right text is anchored by its padding sign and size, as set above.
        canvas.drawText(rightText.textValue, drawRightXValue, y, p2);
        canvas.drawText(centerText.textValue, drawCenterXValue, y, p3);

        return bmp;
    }

    /**
     * DrawText<p/>
     * 매개변수 왼쪽 중앙 오른쪽 오른쪽 정렬하여 String to Bitmap
     * @param leftText
     * @param middleText
     * @param innerText
     * @param rightText
     * @return
     */
    public Bitmap drawText(String leftText, String middleText, String innerText, String rightText, String textDeco, boolean fontStyleBold, boolean underline)
    {
        int fontHeight = mTextHeight;
        if("vertical".equals(textDeco) || "double".equals(textDeco))
            fontHeight = fontHeight * 2;
        Bitmap bmp  = Bitmap.createBitmap(mBmpWidth-20, fontHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p      = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);

        Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(Color.WHITE);
        p2.setAntiAlias(true);
        p2.setTextAlign(Paint.Align.RIGHT);

        Paint p3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p3.setColor(Color.WHITE);
        p3.setAntiAlias(true);
        p3.setTextAlign(Paint.Align.RIGHT);

        Paint p4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p4.setColor(Color.WHITE);
        p4.setAntiAlias(true);
        p4.setTextAlign(Paint.Align.RIGHT);

        setPaintTextDecoration(textDeco, fontStyleBold, underline, p, p2, p3, p4);

        Rect rect = new Rect();
        p.getTextBounds(leftText, 0, leftText.length(), rect);
        p2.getTextBounds(rightText, 0, rightText.length(), rect);
        p3.getTextBounds(middleText, 0, middleText.length(), rect);
        // innerText is measured last, so its bounds set the baseline.
        p4.getTextBounds(innerText, 0, innerText.length(), rect);

        int x = mTextMarginX;
        int y = (bmp.getHeight() + rect.height()) / 2;

        // All three texts after the left one are right-aligned: the right text ends at 550,
        // innerText ends at 434 and middleText ends at 330.
        canvas.drawText(leftText, x, y, p);
        canvas.drawText(rightText, 550, y, p2);
        canvas.drawText(middleText, 330, y, p3);
        canvas.drawText(innerText, 434, y, p4);

        return bmp;
    }

    /**
     * DrawText<p/>
     * 패딩값에 따라 왼쪽 가운데 안쪽 오른쪽 정렬하여 String to Bitmap
     * @param leftText
     * @param middleText
     * @param innerText
     * @param rightText
     * @return
     */
    public Bitmap drawText(IVY7PrinterDecorator.PaddingText leftText, IVY7PrinterDecorator.PaddingText middleText, IVY7PrinterDecorator.PaddingText innerText, IVY7PrinterDecorator.PaddingText rightText, String textDeco, boolean fontStyleBold, boolean underline)
    {
        int fontHeight = mTextHeight;
        if("vertical".equals(textDeco) || "double".equals(textDeco))
            fontHeight = fontHeight * 2;
        Bitmap bmp  = Bitmap.createBitmap(mBmpWidth-20, fontHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p      = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);

        Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(Color.WHITE);
        p2.setAntiAlias(true);
        p2.setTextAlign(Paint.Align.RIGHT);

        Paint p3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p3.setColor(Color.WHITE);
        p3.setAntiAlias(true);
        p3.setTextAlign(Paint.Align.RIGHT);

        Paint p4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p4.setColor(Color.WHITE);
        p4.setAntiAlias(true);
        p4.setTextAlign(Paint.Align.RIGHT);

        setPaintTextDecoration(textDeco, fontStyleBold, underline, p, p2, p3, p4);

        Rect rect = new Rect();
        p.getTextBounds(leftText.textValue, 0, leftText.textValue.length(), rect);
        p2.getTextBounds(rightText.textValue, 0, rightText.textValue.length(), rect);
        p3.getTextBounds(middleText.textValue, 0, middleText.textValue.length(), rect);
        // innerText is measured last, so its bounds set the baseline.
        p4.getTextBounds(innerText.textValue, 0, innerText.textValue.length(), rect);
        int x = mTextMarginX;
        int y = (bmp.getHeight() + rect.height()) / 2;
        float drawLeftXValue;
        float drawRightXValue;

        int leftPedSpace    = Math.abs(leftText.paddingValue);
        int rightPedSpace   = Math.abs(rightText.paddingValue);
        int middlePedSpace  = Math.abs(middleText.paddingValue);
        int innerPedSpace   = Math.abs(innerText.paddingValue);
        // Each padding count is turned into pixels from its size alone; the sign is used only to
        // pick the alignment.
        float reLeftPadding     = leftPedSpace * textWidthPixel;
        float reRightPadding    = rightPedSpace * textWidthPixel;
        float reMiddlePadding   = middlePedSpace * textWidthPixel;
        float reInnerPadding    = innerPedSpace * textWidthPixel;
        //left Padding Align
        if(leftText.paddingValue >= 0){
            p.setTextAlign(Paint.Align.LEFT);
            drawLeftXValue  =  x + 0;
        } else {
            p.setTextAlign(Paint.Align.RIGHT);
            // A negative left padding ends the left text at 10 + |padding| * 13.1.
            drawLeftXValue  =  x + reLeftPadding;
        }
        //right Padding Align
        if(rightText.paddingValue >= 0){
            p2.setTextAlign(Paint.Align.LEFT);
            // A non-negative right padding starts the right text that many units before 550; a
            // negative one ends it at 550.
            drawRightXValue  =  550 - reRightPadding;
        } else {
            p2.setTextAlign(Paint.Align.RIGHT);
            drawRightXValue  =  550;
        }
        //middleText Padding Align (measured from the left margin)
        if(middleText.paddingValue >= 0){
            p3.setTextAlign(Paint.Align.LEFT);
        } else {
            p3.setTextAlign(Paint.Align.RIGHT);
            // The middle offset builds on the left padding size whatever the left sign is. With
            // left 5 and middle -10, the middle text ends at 10 + 65.5 + 131 = 206.5, while middle
            // 0 would start it at 75.5.
            reLeftPadding  +=  reMiddlePadding;
        }
        float drawMiddleXValue  =  x + reLeftPadding;
        //innerText Padding Align (measured from the right edge)
        if(innerText.paddingValue >= 0){
            p4.setTextAlign(Paint.Align.LEFT);
            // The inner offset builds on the right padding size. With right 3 and inner 4, the
            // inner text starts at 550 - 7 * 13.1 = 458.3; with inner -4 it ends at 550 - 3 * 13.1
            // = 510.7.
            reRightPadding  +=  reInnerPadding;
        } else {
            p4.setTextAlign(Paint.Align.RIGHT);
        }
        float drawInnerXValue  =  550 - reRightPadding;

        canvas.drawText(leftText.textValue, drawLeftXValue, y, p);
        canvas.drawText(rightText.textValue, drawRightXValue, y, p2);/*오른쪽*/
        canvas.drawText(middleText.textValue, drawMiddleXValue, y, p3);/*가운데*/
        canvas.drawText(innerText.textValue, drawInnerXValue, y, p4);/*안쪽*/
        return bmp;
    }

    /**
     * Applies the same style to every paint passed in, and any other or null textDeco gives plain
     * size 25. "horizontal" widens glyphs without changing row height, because callers double the
     * height only for "double" and "vertical".
     */
    private void setPaintTextDecoration(String textDeco, boolean fontStyleBold, boolean underline, Paint... paintList){
        for(Paint paint : paintList){
            if ("double".equals(textDeco))
                paint.setTextSize(BIG_TEXT_SIZE);
            else if("vertical".equals(textDeco)){
                // Tall text uses double size at half width, so it fits the doubled row without
                // getting wider.
                paint.setTextSize(NORMAL_TEXT_SIZE * 2);
                paint.setTextScaleX(0.5f); //세로 클수록 작게
            }
            else if("horizontal".equals(textDeco)){
                paint.setTextSize(NORMAL_TEXT_SIZE);
                paint.setTextScaleX(2f); //가로 클수록 크게
            }
            else {
                paint.setTextSize(NORMAL_TEXT_SIZE);
            }
            if(fontStyleBold)
                paint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
            if(underline)
                paint.setUnderlineText(underline);
        }
    }


    /**
     * DrawTitle<p/>
     * Title to Bitmap
     * @return
     */
    public Bitmap drawTextTitle(String text)
    {
        // The title row is mTitleTextHeight (46) px tall, drawn at size 34.
        Bitmap bmp = Bitmap.createBitmap(mBmpWidth-20, mTitleTextHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextSize(mTitleTextSize);
        p.setAntiAlias(true);
        // The white shadow, offset 1 px down, adds pale pixels under each glyph, and toPrinter
        // prints any pixel whose green value is nonzero.
        p.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);

        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        // The paint is left-aligned, so the text is centred by hand: 200-px-wide text on a 556-px
        // row starts at 178.
        int x = (bmp.getWidth() - bounds.width()) / 2;
        int y = (bmp.getHeight() + bounds.height()) / 2;

        canvas.drawText(text, x, y, p);
        return bmp;
    }

    /**
     * DrawLine<p/>
     * DrawLine to Bitmap
     * @return
     */
    public Bitmap drawLine()
    {
        Bitmap bmp = Bitmap.createBitmap( mBmpWidth-20, mTextHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint();
        p.setColor(Color.rgb(255, 255, 255));
        // Draws a hairline at y 16 (33 / 2 in integer division) from the margin to the row's right
        // edge at 556.
        canvas.drawLine(mTextMarginX, mTextHeight / 2, mBmpWidth-20, mTextHeight / 2, p);
        return bmp;
    }

    /**
     * DrawDotLine<p/>
     * DrawDotLine to Bitmap
     * @return
     */
    public Bitmap drawDotLine()
    {
        Bitmap bmp = Bitmap.createBitmap(mBmpWidth-20, mTextHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint();
        p.setColor(Color.rgb(255, 255, 255));
        // Uses dashes 10 px on and 10 px off, starting 5 px into the pattern.
        p.setPathEffect(new DashPathEffect(new float[] { 10,10 }, 5));
        canvas.drawLine(mTextMarginX, mTextHeight / 2, mBmpWidth-20, mTextHeight / 2, p);
        return bmp;
    }

    /**
     * DrawDotLine<p/>
     * 주의선
     * @return
     */
    public Bitmap drawDotLine5()
    {
        Bitmap bmp = Bitmap.createBitmap(mBmpWidth-20, mTextHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint();
        p.setColor(Color.rgb(255, 255, 255));
        // Uses a finer pattern of 5 px on and 5 px off.
        p.setPathEffect(new DashPathEffect(new float[] { 5,5 }, 5));
        canvas.drawLine(mTextMarginX, mTextHeight / 2, mBmpWidth-20, mTextHeight / 2, p);
        return bmp;
    }

    /**
     * saveBitmapFile<p/>
     * get PrinterBitmap
     * @param bm
     * @param targetPath
     */
    private void saveBitmapFile(Bitmap bm, String targetPath) {

        // The file is written to /sdcard/ + targetPath + .jpeg at JPEG quality 70. Errors are
        // printed rather than thrown, and the stream is always closed in finally.
        File file = new File("/sdcard/" + targetPath + ".jpeg");
        OutputStream fout = null;
        try {
            file.createNewFile();
            fout = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 70, fout);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fout != null)
                    fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <pre>
     * PrintPaymentReceipt<p/>
     * Ivy7 영수증 Print
     * 버튼 연타 조건(1000Milli)
     * </pre>
     * @param context
     * @param printType 프린터 메세지
     * @param print
     */
    public int PrintPaymentReceipt(Context context, String printType, PrintBitmap print) {
        long currentClickMillis = SystemClock.elapsedRealtime();
        long elapsedMillis = currentClickMillis - mLastClickMillis;
        int print_sh = 0;
        // The comparison is strict, so a call exactly 1000 ms after the previous one is still
        // ignored, and an ignored call returns 0.
        if(elapsedMillis > IVY7Printer.THRESHOLD_MILLIS) {
            // Resetting the cursor makes the callback's rows start at the top of the new page.
            mTextLinePosition = 0;
            // Ivy7printer bitmap
            int printHeight = print.calcPrintBitmapHeight() + 60;
            Log.d(IVY7Printer.TAG, "printMap Height ==>" + printHeight);
            mPrintBitmap = Bitmap.createBitmap(mBmpWidth, printHeight, Bitmap.Config.ARGB_8888);
            print.addPrintBitmap();
            // If the callback has cleared mPrintBitmap, nothing is sent and the method returns
            // -99.
            if(mPrintBitmap != null){
                // Packs and sends the page, returns the native result, and then drops the page.
                print_sh = sendData(toPrinter(mPrintBitmap));
                mPrintBitmap = null;
            }else{
                print_sh = -99;
            }

            System.gc();
        }
        // This runs even when the call was ignored, so a burst of calls each under 1 s apart
        // prints only once.
        mLastClickMillis = currentClickMillis;
        return print_sh;
    }

    /**
     *  Requests the printer status from the native library.
     */
    public void openSafe() {
        // Only the native call's side effects count; the status bytes it returns are discarded.
        reportStatus();
    }
}
