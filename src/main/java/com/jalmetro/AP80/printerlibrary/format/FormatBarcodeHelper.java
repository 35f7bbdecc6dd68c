/*
 * Turns an integer barcode type position into a ZXing BarcodeFormat. It also measures how many
 * modules wide a barcode of that type would be, by encoding the contents with the matching ZXing
 * one-dimensional writer. Both methods use the same position table, 0 to 8, and both fall back to
 * Code 128 for any other value, so a chosen format and its measured width stay consistent.
 */
package com.jalmetro.AP80.printerlibrary.format;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCEWriter;

public class FormatBarcodeHelper {

    /**
     * Case order is not position order: position 1, UPC-E, is handled last. Position 8 and every
     * unknown position both yield CODE_128.
     */
    public static BarcodeFormat getBarcodeFromTable(int formatPos) {
        BarcodeFormat codeType = BarcodeFormat.CODE_128;
        switch (formatPos) {
            case 0:
                codeType = BarcodeFormat.UPC_A;
                break;
            case 2:
                codeType = BarcodeFormat.EAN_13;
                break;
            case 3:
                codeType = BarcodeFormat.EAN_8;
                break;
            case 4:
                codeType = BarcodeFormat.CODE_39;
                break;
            case 5:
                codeType = BarcodeFormat.ITF;
                break;
            case 6:
                codeType = BarcodeFormat.CODABAR;
                break;
            //可变长度的条形码支持更长的条形码
            case 7:
                codeType = BarcodeFormat.CODE_93;
                break;
            case 8:
                codeType = BarcodeFormat.CODE_128;
                break;
            case 1:
                codeType = BarcodeFormat.UPC_E;
                break;
            default:
                codeType = BarcodeFormat.CODE_128;
                break;
        }
        return codeType;
    }

    /**
     * Returns the length of the boolean module pattern the writer produces, one entry per
     * narrowest bar or space, which is the minimum width in dots at one dot per module. ZXing
     * writers throw IllegalArgumentException for contents their format rejects, and this method
     * lets that exception propagate.
     */
    public static int getBarcodeWidth(int formatPos, String codes){
        boolean[] result;
        switch (formatPos) {
            case 0:
                // UPC-A 以前导 0 按 EAN-13 编码
                EAN13Writer wUPCA = new EAN13Writer();
                // The width is therefore the EAN-13 width. A value the EAN-13 writer rejects after
                // the 0 is added throws, just as in case 2.
                result = wUPCA.encode("0" + codes);
                break;
            case 2:
                EAN13Writer wEAN13 = new EAN13Writer();
                result = wEAN13.encode(codes);
                break;
            case 3:
                EAN8Writer wEAN8 = new EAN8Writer();
                result = wEAN8.encode(codes);
                break;
            case 4:
                Code39Writer w39 = new Code39Writer();
                result = w39.encode(codes);
                break;
            case 5:
                ITFWriter wITF = new ITFWriter();
                result = wITF.encode(codes);
                break;
            case 6:
                CodaBarWriter wCodaBar = new CodaBarWriter();
                result = wCodaBar.encode(codes);
                break;
            //可变长度的条形码支持更长的条形码
            case 7:
                Code93Writer w93 = new Code93Writer();
                result = w93.encode(codes);
                break;
            case 8:
                Code128Writer w128 = new Code128Writer();
                result = w128.encode(codes);
                break;
            case 1:
                UPCEWriter wUPCE = new UPCEWriter();
                result = wUPCE.encode(codes);
                break;
            default:
                Code128Writer w128a = new Code128Writer();
                result = w128a.encode(codes);

                break;
        }
        // For example, any valid EAN-13 or UPC-A value yields 95, while the Code 128 width grows
        // with the length of the contents.
        return result.length;
    }
}
