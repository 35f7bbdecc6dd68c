// Stand-in for the AP80/Kozen printer SDK's AbstractPrinter (vendor SDK, renamed to com.jalmetro.AP80 in this project,
// not published): the base class of sdkhelper/AP80PrintHelper and AP80PrintHelper_MS. The helpers override the methods
// they support and call super first; the base keeps nothing, so its methods do nothing.
package com.jalmetro.AP80.printerlibrary;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class AbstractPrinter {
    public void initPrint(Context context) {
    }

    public void sendRawData(byte[] data) {
    }

    public void setSpeed(int level) {
    }

    public void cutPaper(int percentage) {
    }

    public void cutPaper(int type, int feed) {
    }

    public void lineFeed(int line) {
    }

    public abstract int isPrinterFilpOpen();

    public void printStart() {
    }

    public void printData(String text, int textType, int typeface, boolean isLine, int align, int paperWidth, int lineSpace) {
    }

    public void printBarCode(String data, int codeType, int height, int width, int align, int textposition) {
    }

    public void printQRCode(String data, int size, int align) {
    }

    public void printBitmap(Bitmap bitmap, int align, int width) {
    }

    public abstract int getPrinterState(Context context);

    public int getSpeed() {
        return 0;
    }

    public void printBitmap(String bmpFileName, int width, int leftMargin, int rightMargin, int rotate) {
    }

    public void printBitmapNew(Bitmap bitmap, int marginLeft, int marginRight) {
    }

    public void printQRCodeNew(String data, int size, int leftMargin) {
    }

    public void setPrintInch3of2(int inch) {
    }

    public void clean() {
    }
}
