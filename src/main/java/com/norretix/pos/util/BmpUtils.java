/*
 * Converts a signature bitmap into the bytes of a one-bit-per-pixel BMP file: file header, info
 * header, a two-entry palette, then pixel rows padded to four bytes and written bottom row first,
 * all multi-byte fields little-endian through writeInt and writeShort. isDark decides each pixel's
 * colour. The KCP and JTNET converters always throw UnsupportedOperationException.
 */
package com.norretix.pos.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * The signature image as the VANs take it. getMonoBmpBytes gives a 1-bit Windows BMP file of the bitmap (dark pixels
 * black). The KCP and JTNET sign-data layouts belong to those VANs' clients (ReqKCP, ReqJTNET), which are not in the
 * tree: their converters throw instead of sending a guessed layout.
 */
public class BmpUtils {

    public byte[] getMonoBmpBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each row is width bits rounded up to a multiple of 32 so it ends on a four-byte
        // boundary: width 100 gives (100 + 31) / 32 = 4 words, 16 bytes per row.
        int rowBytes = ((width + 31) / 32) * 4;
        int imageSize = rowBytes * height;
        // Pixel data starts after the 14-byte file header, the 40-byte info header and two 4-byte
        // palette entries, 62 bytes in all.
        int offset = 14 + 40 + 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(offset + imageSize);
        // BITMAPFILEHEADER
        out.write('B');
        out.write('M');
        writeInt(out, offset + imageSize);
        writeInt(out, 0);
        writeInt(out, offset);
        // BITMAPINFOHEADER
        writeInt(out, 40);
        writeInt(out, width);
        writeInt(out, height);
        // One colour plane and one bit per pixel; the zero that follows is no compression, and the
        // two 2s are the palette size and the count of important colours.
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 0);
        writeInt(out, imageSize);
        writeInt(out, 2835);
        writeInt(out, 2835);
        writeInt(out, 2);
        writeInt(out, 2);
        // palette: 0 black, 1 white
        writeInt(out, 0x00000000);
        writeInt(out, 0x00FFFFFF);
        byte[] row = new byte[rowBytes];
        // A positive height in the header means bottom-up storage, so the bitmap's last row is
        // written first.
        for (int y = height - 1; y >= 0; y--) {
            // Cleared for each row, so every bit defaults to palette entry 0, black.
            java.util.Arrays.fill(row, (byte) 0);
            for (int x = 0; x < width; x++) {
                if (!isDark(bitmap.getPixel(x, y))) {
                    // A set bit picks palette entry 1, white; pixel x goes to byte x / 8 with the
                    // leftmost pixel in the high bit, so x = 10 sets 0x20 in row[1].
                    row[x >> 3] |= (byte) (0x80 >> (x & 7));
                }
            }
            out.write(row, 0, rowBytes);
        }
        return out.toByteArray();
    }

    public byte[] getMonoBmpBytesByJTNET(Bitmap bitmap) {
        throw new UnsupportedOperationException("JTNET sign-data layout: the JTNET VAN client is not in the tree");
    }

    public byte[] makeKCPSignData(Bitmap bitmap) {
        throw new UnsupportedOperationException("KCP sign-data layout: the KCP VAN client is not in the tree");
    }

    private static boolean isDark(int color) {
        // Mostly transparent pixels count as light, so a transparent background comes out white.
        if (Color.alpha(color) < 128) {
            return false;
        }
        // Dark when the three channels average below 128.
        return Color.red(color) + Color.green(color) + Color.blue(color) < 3 * 128;
    }

    /**
     * Little-endian byte order, as BMP requires; write keeps only the low eight bits of each
     * shifted value.
     */
    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }
}
