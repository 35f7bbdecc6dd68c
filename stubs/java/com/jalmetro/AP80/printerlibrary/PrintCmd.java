// Stand-in for the AP80 SDK's PrintCmd (vendor SDK, renamed to com.jalmetro.AP80 in this project, not published): the
// command bytes sdkhelper/AP80PrintHelper_MS sends to the USB "MS" printer, written as standard ESC/POS (Epson) commands.
// Where ESC/POS has no command for a call (italic, right margin) the stand-in gives no bytes. Status replies are read as
// the four DLE EOT status bytes and mapped onto the helper's STATUS_PRINTER_* codes.
package com.jalmetro.AP80.printerlibrary;

import android.graphics.Bitmap;

import HPRTAndroidSDK.HPRTPrinterHelper;

import java.io.ByteArrayOutputStream;

public class PrintCmd {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte DLE = 0x10;
    private static final byte EOT = 0x04;

    /** 0 left, 1 centre, 2 right. */
    public static byte[] SetAlignment(int value) {
        return new byte[]{ESC, 'a', (byte) value};
    }

    public static byte[] SetBold(int value) {
        return new byte[]{ESC, 'E', (byte) value};
    }

    /** ESC/POS has no italic command. */
    public static byte[] SetItalic(int value) {
        return new byte[0];
    }

    /** Line spacing in dots. */
    public static byte[] SetLinespace(int value) {
        return new byte[]{ESC, '3', (byte) value};
    }

    /** 0 off, 1 single, 2 double underline. */
    public static byte[] SetUnderline(int value) {
        return new byte[]{ESC, '-', (byte) value};
    }

    /** Width and height magnification, 1 to 8 each. */
    public static byte[] SetSizetext(int width, int height) {
        int w = Math.max(1, Math.min(width, 8)) - 1;
        int h = Math.max(1, Math.min(height, 8)) - 1;
        return new byte[]{GS, '!', (byte) ((w << 4) | h)};
    }

    /** The text, ended with a line feed when lineFeed is 0 (the helper always passes 0). */
    public static byte[] PrintString(String text, int lineFeed) {
        byte[] data = text == null ? new byte[0] : text.getBytes();
        if (lineFeed != 0) {
            return data;
        }
        byte[] out = new byte[data.length + 1];
        System.arraycopy(data, 0, out, 0, data.length);
        out[data.length] = '\n';
        return out;
    }

    /** Left margin in dots (GS L). */
    public static byte[] SetLeftmargin(int value) {
        return new byte[]{GS, 'L', (byte) value, (byte) (value >> 8)};
    }

    /** ESC/POS has no right-margin command. */
    public static byte[] SetRightmargin(int value) {
        return new byte[0];
    }

    /** The bitmap as a GS v 0 raster image. */
    public static byte[] PrintImage(Bitmap bitmap) {
        return HPRTPrinterHelper.PrintBitmap(bitmap, (byte) 0, (byte) 0);
    }

    /**
     * A 1D barcode: module width, height in dots, HRI position (0 none, 1 above, 2 below, 3 both) and GS k symbology
     * (0-8 as function A's UPC-A..CODE128, counted into function B's 65-73); size has no ESC/POS counterpart.
     */
    public static byte[] Print1Dbar(int width, int height, int size, int textPosition, int type, String data) {
        byte[] content = data == null ? new byte[0] : data.getBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(GS); out.write('w'); out.write(Math.max(2, Math.min(width, 6)));
        out.write(GS); out.write('h'); out.write(Math.max(1, Math.min(height, 255)));
        out.write(GS); out.write('H'); out.write(textPosition);
        out.write(GS); out.write('k'); out.write(type < 65 ? 65 + type : type); out.write(content.length);
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    /** A QR code (GS ( k, model 2): module size 1-16 dots, error level 0-3 (L, M, Q, H), after a left margin. */
    public static byte[] PrintQrcode(String data, int leftMargin, int size, int errorLevel) {
        byte[] content = data == null ? new byte[0] : data.getBytes();
        int storeLen = content.length + 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] margin = SetLeftmargin(leftMargin);
        out.write(margin, 0, margin.length);
        byte[] model = {GS, '(', 'k', 4, 0, 49, 65, 50, 0};
        byte[] module = {GS, '(', 'k', 3, 0, 49, 67, (byte) Math.max(1, Math.min(size, 16))};
        byte[] level = {GS, '(', 'k', 3, 0, 49, 69, (byte) (48 + Math.max(0, Math.min(errorLevel, 3)))};
        byte[] store = {GS, '(', 'k', (byte) storeLen, (byte) (storeLen >> 8), 49, 80, 48};
        byte[] print = {GS, '(', 'k', 3, 0, 49, 81, 48};
        out.write(model, 0, model.length);
        out.write(module, 0, module.length);
        out.write(level, 0, level.length);
        out.write(store, 0, store.length);
        out.write(content, 0, content.length);
        out.write(print, 0, print.length);
        return out.toByteArray();
    }

    /** GS I n: asks for printer information n (3: firmware version). */
    public static byte[] GetProductinformation(int n) {
        return new byte[]{GS, 'I', (byte) n};
    }

    /** The reply text up to its first zero byte. */
    public static String CheckProductinformation(byte[] reply) {
        int len = 0;
        while (len < reply.length && reply[len] != 0) {
            len++;
        }
        return new String(reply, 0, len).trim();
    }

    public static byte[] GetStatus1() {
        return new byte[]{DLE, EOT, 1};
    }

    public static byte[] GetStatus2() {
        return new byte[]{DLE, EOT, 2};
    }

    public static byte[] GetStatus3() {
        return new byte[]{DLE, EOT, 3};
    }

    public static byte[] GetStatus4() {
        return new byte[]{DLE, EOT, 4};
    }

    /** Printer status: bit 3 offline. */
    public static int CheckStatus1(byte status) {
        return (status & 0x08) != 0 ? 1 : 0;
    }

    /** Offline cause: bit 2 cover open, bit 5 paper end, bit 6 error. */
    public static int CheckStatus2(byte status) {
        if ((status & 0x04) != 0) return 3;
        if ((status & 0x20) != 0) return 7;
        if ((status & 0x40) != 0) return 1;
        return 0;
    }

    /** Error cause: bit 3 cutter error, bit 6 auto-recoverable error (head temperature). */
    public static int CheckStatus3(byte status) {
        if ((status & 0x08) != 0) return 4;
        if ((status & 0x40) != 0) return 5;
        return 0;
    }

    /** Paper sensor: bits 5-6 paper end, bits 2-3 paper near end. */
    public static int CheckStatus4(byte status) {
        if ((status & 0x60) != 0) return 7;
        if ((status & 0x0C) != 0) return 8;
        return 0;
    }

    public static String getStatusDescriptionEn(int status) {
        switch (status) {
            case 0: return "Printer ready";
            case 1: return "Printer offline or no power";
            case 2: return "Printer library does not match";
            case 3: return "Printer head is open";
            case 4: return "Cutter is not reset";
            case 5: return "Printer head temperature abnormal";
            case 6: return "Black mark not detected";
            case 7: return "Paper out";
            case 8: return "Paper low";
            default: return "Unknown status " + status;
        }
    }

    /** ESC d n: feed n lines. */
    public static byte[] PrintFeedline(int lines) {
        return new byte[]{ESC, 'd', (byte) lines};
    }

    /** GS V m: 0 full cut, 1 partial cut, 2 partial cut leaving one point uncut. */
    public static byte[] PrintCutpaper(int value) {
        return value == 2 ? new byte[]{GS, 'V', 66, 0} : new byte[]{GS, 'V', (byte) value};
    }

    /** ESC @: clears the print buffer and resets the modes. */
    public static byte[] SetClean() {
        return new byte[]{ESC, '@'};
    }
}
