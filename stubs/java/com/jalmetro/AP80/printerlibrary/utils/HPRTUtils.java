// Stand-in for the AP80/Kozen printer SDK's HPRTUtils (vendor SDK, renamed to com.jalmetro.AP80 in this project, not
// published): barcodes of the SDK's format table (format/FormatBarcodeHelper) and QR codes, drawn with ZXing
// (com.google.zxing:core) and returned as ESC/POS raster bytes through HPRTPrinterHelper.PrintBitmap.
package com.jalmetro.AP80.printerlibrary.utils;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jalmetro.AP80.printerlibrary.format.FormatBarcodeHelper;

import java.util.EnumMap;
import java.util.Map;

public class HPRTUtils {
    private static final int PAPER_WIDTH_DOTS = 576;

    /** width: dots per bar module; contentPos (human-readable text position) is not drawn. */
    public static byte[] creatBarcode(Context context, String content, int align, int width, int height, int contentPos, int format) throws Exception {
        BarcodeFormat barcodeFormat = FormatBarcodeHelper.getBarcodeFromTable(format);
        BitMatrix matrix = new MultiFormatWriter().encode(content, barcodeFormat, 0, Math.max(height, 1));
        return HPRTPrinterHelper.PrintBitmap(draw(matrix, Math.max(width, 1), 1, align), (byte) 0, (byte) 0);
    }

    /** error: 0 L, 1 M, 2 Q, 3 H. */
    public static byte[] createQRImage(String content, int align, int size, int error) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        hints.put(EncodeHintType.ERROR_CORRECTION, levels[Math.max(0, Math.min(error, 3))]);
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
        int scale = Math.max(size, 1);
        return HPRTPrinterHelper.PrintBitmap(draw(matrix, scale, scale, align), (byte) 0, (byte) 0);
    }

    private static Bitmap draw(BitMatrix matrix, int scaleX, int scaleY, int align) {
        int w = Math.min(matrix.getWidth() * scaleX, PAPER_WIDTH_DOTS);
        int h = matrix.getHeight() * scaleY;
        int left = align == 1 ? (PAPER_WIDTH_DOTS - w) / 2 : align == 2 ? PAPER_WIDTH_DOTS - w : 0;
        Bitmap bmp = Bitmap.createBitmap(PAPER_WIDTH_DOTS, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (matrix.get(x / scaleX, y / scaleY)) {
                    bmp.setPixel(left + x, y, Color.BLACK);
                }
            }
        }
        return bmp;
    }
}
