// Stand-in for HPRTAndroidSDK.HPRTPrinterHelper (the HPRT printer SDK jar, a vendor library not on Maven Central), in
// the variant this project uses, whose methods return the printer bytes instead of sending them. PrintBitmap turns a
// bitmap into the ESC/POS raster command GS v 0 (dark pixels printed); the barcode and QR helpers draw the code with
// ZXing (com.google.zxing:core) and return it the same way.
package HPRTAndroidSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public class HPRTPrinterHelper {
    private static final int PAPER_WIDTH_DOTS = 576;

    /** GS v 0 m xL xH yL yH d1...dk, one bit per dot, 8 dots a byte, left to right, top to bottom. */
    public static byte[] PrintBitmap(Bitmap bitmap, byte light, byte mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] out = new byte[8 + widthBytes * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = mode;
        out[4] = (byte) (widthBytes & 0xFF);
        out[5] = (byte) ((widthBytes >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && lum < 128) {
                    out[8 + y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }

    /** A CODE 128 barcode, aligned 0 left / 1 centre / 2 right on the paper. */
    public static byte[] creatBarcode(Context context, String content, int align, int width, int height, boolean showContent) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, 0, Math.max(height, 1));
        return PrintBitmap(draw(matrix, Math.max(width, 1), align), (byte) 0, (byte) 0);
    }

    /** A QR code of size dots per module, aligned 0 left / 1 centre / 2 right on the paper. */
    public static byte[] createQRImage(String content, int align, int size) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0);
        return PrintBitmap(draw(matrix, Math.max(size, 1), align), (byte) 0, (byte) 0);
    }

    private static Bitmap draw(BitMatrix matrix, int scaleX, int align) {
        int w = Math.min(matrix.getWidth() * scaleX, PAPER_WIDTH_DOTS);
        int scaleY = matrix.getHeight() == 1 ? 1 : scaleX;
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
