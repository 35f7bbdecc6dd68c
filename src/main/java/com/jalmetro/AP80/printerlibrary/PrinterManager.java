/*
 * Builds printer command data as byte arrays without sending anything. Paper cuts and blank paper
 * feed are assembled here, while text, bitmaps, barcodes and QR codes are handed to
 * PrinterViewManager. The public builders other than the two cut methods are static synchronized,
 * so concurrent callers are serialized on the class lock. Each delegating method catches any
 * exception, prints its stack trace and returns a zero-length array. A caller should therefore
 * treat an empty result as a failed render, not as nothing to print.
 */
package com.jalmetro.AP80.printerlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.jalmetro.AP80.printerlibrary.format.PrinterAttributes;
import com.jalmetro.AP80.printerlibrary.text.PrinterViewManager;

public class PrinterManager {

    private final static String TAG = "PrinterManager";
    private Handler mHandler = new Handler();

    public PrinterManager() {

    }

    /**
     * 前端切刀一刀切(全)
     *
     * @return
     */
    public static byte[] FeedPaperCutAll() {
        // A new array is created on each call, so a caller may change the result without affecting
        // later calls.
        byte[] tx = new byte[]{0x1D, 0x56, 0x41, 0x00};
        return tx;
    }

    /**
     * 前端切刀一刀切（半）
     *
     * @return
     */
    public static byte[] FeedPaperCutPartial() {
        // Differs from the full cut only in its third byte.
        byte[] tx = new byte[]{0x1D, 0x56, 0x42, 0x00};
        return tx;
    }


    /**
     * 前进走纸（行），前端留纸
     *
     * @param nHeights
     * @return
     */
    private static byte[] getWrapPaperByte(int nHeights, int linespace) {
        // nHeights becomes a row count. For example, 2 lines at linespace 40 give 80 rows, and the
        // array then holds an 8-byte header, 80 rows of 48 zero bytes and 2 trailing zeros: 10 +
        // 3840 = 3850 bytes.
        nHeights *= linespace;
        byte[] tx = new byte[10 + nHeights * 48];
        tx[0] = 0x1d;
        tx[1] = 'v';
        tx[2] = '0';
        tx[3] = 0x00;
        // tx[4] and tx[5] hold the row width of 48 as a low/high byte pair, matching the 48 bytes
        // written per row in the loop below.
        tx[4] = 48;
        tx[5] = 0x00;
        // The row count is stored low byte first in two bytes, so only counts up to 65535 fit; a
        // larger product keeps only its low 16 bits here, while the array is still sized for the
        // full count.
        tx[6] = (byte) (nHeights);
        tx[7] = (byte) (nHeights >> 8);

        int index = 8;
        for (int i = 0; i < nHeights; i++) {
            for (int j = 0; j < 48; j++) {
                tx[index++] = 0x00;
            }
        }
        // These two zeros fill the last two slots, which the 10 in the array size reserves beyond
        // the 8-byte header.
        tx[index++] = 0;
        tx[index++] = 0;
        return tx;
    }


    /**
     * 前进走纸（行），默认行距为40
     *
     * @param nHeights
     * @return
     */
    public static synchronized byte[] printWrapPaper(int nHeights) {
        // Each requested line becomes 40 blank rows, so printWrapPaper(1) yields 10 + 40 * 48 =
        // 1930 bytes.
        return printWrapPaper(nHeights, 40);
    }

    public static synchronized byte[] printWrapPaper(int nHeights, int linespace) {
        byte[] tx;
        tx = getWrapPaperByte(nHeights, linespace);

        return tx;
    }

    /**
     * 自定义打印文本；具体设置可查看{@link PrinterViewManager#createPrinterTextBytes(Context, PrinterAttributes, String)}
     *
     * @param context
     * @param text
     * @return
     */
    public static synchronized byte[] printText(Context context, String text) {

        // Any exception from the renderer, including a runtime one, is swallowed here; the caller
        // only sees a zero-length array.
        try {

            byte[] tx;
            tx = PrinterViewManager.createPrinterTextBytes(context, text);
            return tx;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * @param context   上下文信息
     * @param typeface  字体样式
     * @param fontsize  字体大小
     * @param text      打印文本数据
     * @return
     */
    public static synchronized byte[] printText(Context context, int typeface, int fontsize, String text) {

        try {
            byte[] tx;
            tx = PrinterViewManager.createPrinterTextWithFont(context, typeface, fontsize, text);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * @param context    打印上下文语言环境
     * @param attributes 文本打印属性{@link PrinterAttributes}
     * @param text       打印文本数据
     * @return
     */
    public static synchronized byte[] printText(Context context, PrinterAttributes attributes, String text) {

        try {
            byte[] tx;
            tx = PrinterViewManager.createPrinterTextBytes(context, attributes, text);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }


    /**
     * @param context         上下文语言环境
     * @param attributesTable 多数据文本打印属性 {@link PrinterAttributes}
     * @param textTable       多数据文本数据
     * @return
     */
    public static synchronized byte[] printText(Context context, PrinterAttributes[] attributesTable, String[] textTable) {
        try {

            byte[] tx;
            // Passes weight as true, so this overload gives the same output as the four-argument
            // array overload called with true.
            tx = PrinterViewManager.createPrinterTextBytes(context, attributesTable, textTable, true);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }

    /**
     * @param context
     * @param content     字符串 原型：new String[]{"组装","重新编辑","新建"};
     * @param textWidth   字符串宽度 new int[]{12,14,14};
     * @param textAligns  字体对齐 ：new int[]{0,1,2};
     * @return
     */
    public static synchronized byte[] printText(Context context, String[] content, int[] textWidth, int[] textAligns) {
        try {

            byte[] tx;
            // content, textWidth and textAligns are passed through as given; how their lengths
            // must relate is decided by PrinterViewManager.
            tx = PrinterViewManager.createPrinterTextBytes(context, content, textWidth, textAligns);
            return tx;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Exposes the weight flag that the overload above fixes to true; what it changes is decided by
     * PrinterViewManager.
     */
    public static synchronized byte[] printText(Context context, PrinterAttributes[] attributes, String[] text, boolean weight) {
        try {

            byte[] tx;
            tx = PrinterViewManager.createPrinterTextBytes(context, attributes, text, weight);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }


    /**
     * 打印图片
     *
     * @param context
     * @param bitmap  图片原型
     * @return
     */
    public static synchronized byte[] printBitmap(Context context, Bitmap bitmap) {
        try {
            byte[] tx;
            tx = PrinterViewManager.createPrinterBitmapBytes(context, bitmap);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }

    /**
     * 打印图片，打印图片属性
     *
     * @param context
     * @param attributes 图片打印属性{@link PrinterAttributes}
     * @return
     */
    public static synchronized byte[] printBitmap(Context context, PrinterAttributes attributes, Bitmap bitmap) {
        try {


            byte[] tx;

            tx = PrinterViewManager.createPrinterBitmapBytes(context, attributes, bitmap);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * 打印图片
     *
     * @param context
     * @param bitmap  图片原型
     * @return
     */
    public static synchronized byte[] printBitmapWidth(Context context, Bitmap bitmap) {
        try {

            byte[] tx;
            tx = PrinterViewManager.createPrinterBitmapBytesWidth(context, bitmap);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }


    /**
     * 打印条码
     *
     * @param context
     * @param content      条码数据
     * @param align        条码对齐方式
     * @param width        条码宽度
     * @param height       条码高度
     * @param showContent  是否显示条码内容
     * @return
     */
    public static synchronized byte[] printBarCode(Context context, String content, int align, int width, int height, boolean showContent) {
        try {
            byte[] tx;
            // showContent is a plain on/off flag here, while the overload below takes a contentPos
            // code and an explicit barcode format instead.
            tx = PrinterViewManager.createPrinterBarCodeBytes(context, content, align, width, height, showContent);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }

    /**
     * 打印条码属性设置
     *
     * @param context
     * @param content        条码数据
     * @param align          条码对齐方式
     * @param width          条码宽度
     * @param height         条码高度
     * @param contentPos     条码内容显示位置
     * @param format         条码类型
     * @return
     */
    public static synchronized byte[] printBarCode(Context context, String content, int align, int width, int height, int contentPos,int format) {
        try {
            byte[] tx;
            tx = PrinterViewManager.createPrinterBarCodeBytes(context, content, align, width, height, contentPos, format);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];

    }
    /**
     * 打印二维码
     *
     * @param content  二维码数据
     * @param align    对齐方式
     * @return
     */
    public static synchronized byte[] printQRCode(String content, int align, int size) {

        try {
            byte[] tx;
            // Unlike the other builders, the QR path needs no Context.
            tx = PrinterViewManager.createPrinterQRCodeBytes(content, align, size);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    public static synchronized byte[] printQRCode(String content, int align, int size,int error) {
        // The one-byte preset is overwritten on success and replaced by a zero-length array on
        // failure, so it is never returned.
        byte[] tx = new byte[1];
        tx[0] = 0;
        try {
            tx = PrinterViewManager.createPrinterQRCodeBytes(content, align, size, error);
            return tx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }



}
