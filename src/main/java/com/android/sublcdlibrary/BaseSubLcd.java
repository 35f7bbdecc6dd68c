/*
 * Builds command frames for a secondary display, writes each one whole to an SPI device node, and
 * turns bitmaps or text into the JPEG bytes used as frame payloads. doSendDataToSubLcd puts the
 * payload between a six-byte header and a trailer of CRC plus stop byte. It then opens, writes,
 * flushes and closes the node for that frame, so no stream stays open between calls. The bitmap
 * helpers fit an image into the display size on white and compress it. A reply is read from the
 * same node in one read and handed to a callback shared by all instances.
 */
package com.android.sublcdlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class BaseSubLcd implements SubLcdCommon{
    private static final String TAG = BaseSubLcd.class.getName();

    /**
     * Static, so one callback serves every instance and addOnSubCallback replaces any earlier one;
     * MyReceiver calls it directly, so it must be set before a broadcast reaches that receiver.
     */
    private static OnSubCallback mCall;
    /**
     * Non-null only while a frame is being written, because writeToFile closes it and sets it back
     * to null after each frame.
     */
    private FileOutputStream output;

    /**
     * Frame: 6-byte header (start flag, cmd, size), data, CRC (2 bytes) and stop flag.
     */
    @Override
    public synchronized void doSendDataToSubLcd(byte cmd,byte[] data) throws SubLcdException {
        // A null payload sends nothing, while an empty array still sends a nine-byte frame with
        // size 0 and CRC bytes FF FF.
        if(data == null){
            Log.e(TAG,"doSendDataToSubLCD NoData");
            return;
        }

        openFileOutputStream();

        int size = data.length;
        byte[] start_byte = null;
        byte[] stop_byte = null;
        try {
            // Frame layout is 0xAA, cmd, payload length as four big-endian bytes, payload, two CRC
            // bytes high first, then 0x0A. A 300-byte payload gives header 00 00 01 2C and 6 + 300
            // + 3 = 309 bytes in all; the CRC covers only the payload.
            start_byte = doGeneralStartBytes(cmd,size);
            String hex = doGetModBusCRC(data);
            stop_byte = doGeneralStopBytes(hex);
            Log.d(TAG,"doSendDataToSubLCD hex = " + hex);
            Log.d(TAG,"doSendDataToSubLCD size = " + size);
            byte[] all_tx = {};
            all_tx = byteMerger(all_tx, start_byte);
            all_tx = byteMerger(all_tx, data);
            all_tx = byteMerger(all_tx, stop_byte);
            size = all_tx.length;
            Log.d(TAG,"doSendDataToSubLCD all_tx size = " + size);
            writeToFile(all_tx);
            // On success writeToFile has already closed and nulled the stream, so this does
            // nothing; the catch below closes a stream left open when an earlier step threw.
            closeFileOutputStream();

            Log.d(TAG,"doSendDataToSubLCD tail = "+ Arrays.toString(stop_byte));
        } catch (Exception e) {
            closeFileOutputStream();
            Log.i(TAG,"doSendDataToSubLCD e:"+e.toString());
        }
    }

    public void addOnSubCallback(OnSubCallback c){
        mCall = c;
    }

    public void removeSubCallback(){

    }


    /**
     * open file output stream.
     */
    private void openFileOutputStream() {
        try {
            // Opens only when no stream is held; if the open fails, output stays null and
            // writeToFile tries once more before writing.
            if(output == null){
                output = new FileOutputStream(new File(SubLcdConstant.SPI_PATH));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void closeFileOutputStream(){
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = null;
        }
    }

    private byte[] byteMerger(byte[] byte_1, byte[] byte_2){
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    private byte[] doGeneralStartBytes(byte cmd,int size){
        byte[] start_bytes = null;
        start_bytes = new byte[]{
                SubLcdConstant.FLAG_SUBLCD_START,
                cmd,
                (byte)(size >> 24 & 0xFF),
                (byte)(size >> 16 & 0xFF),
                (byte)(size >> 8 & 0xFF),
                (byte)(size & 0xFF)};

        return start_bytes;
    }

    /**
     * MODBUS CRC
     * @param buf Byte array
     * @return Hex String
     */
    private String doGetModBusCRC(byte[] buf) {
        // Reflected CRC-16 with polynomial 0x8005 and start value 0xFFFF: each byte is
        // bit-reversed before being shifted in, and the final 16-bit value is reversed as well.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x00008005;

        for (int i = 0; i < buf.length; i++) {
            // The payload is reversed in place here and reversed back by the second loop, so the
            // caller's array ends as it started; the two loops must stay paired.
            buf[i] = doReverseByte(buf[i]);
            CRC ^= ((int) buf[i] << 8);
            for (int j = 0; j < 8; j++) {
                if ((CRC & 0x00008000) != 0) {
                    CRC = (CRC << 1) ^ POLYNOMIAL;
                } else {
                    CRC = CRC << 1;
                }
                CRC &= 0xffff;
            }
        }

        for (int i = 0; i < buf.length; i++) {
            buf[i] = doReverseByte(buf[i]);
        }

        // Reversing each byte and swapping their places reverses all 16 bits: the reversed high
        // byte becomes the low byte and the reversed low byte becomes the high byte.
        int reverseCrcLow = (doReverseByte((byte) ((CRC & 0xff00) >> 8))) & 0xff;
        int reverseCrcHigh = ((doReverseByte((byte) (CRC & 0x00ff))) & 0xff) << 8;
        CRC = (reverseCrcHigh | reverseCrcLow) & 0xffff;
        // The hex string drops leading zeros, so 0x0A3F gives "a3f", which doGeneralStopBytes pads
        // back to four digits.
        return Integer.toHexString(CRC);
    }
    
    /**
     * Mirrors the bit order of one byte, moving bit k to bit 7 - k, so 0x01 gives 0x80 and 0x0F
     * gives 0xF0.
     */
    private byte doReverseByte(byte i) {
        byte j = 0;
        for (int k = 0; k < 8; k++) {
            if (k > 3)
                j |= ((i & (1 << k)) >> (k * 2 - 7));
            else
                j |= ((i & (1 << k)) << (7 - k * 2));
        }
        return j;
    }

    private byte[] doGeneralStopBytes(String crcStr) {
        byte[] stop_bytes = null;
        byte[] crcBytes = new byte[3];
        // pad to 4 hex digits so the CRC always yields two bytes
        while (crcStr.length() < 4) {
            crcStr = "0" + crcStr;
        }

        // After padding, "a3f" becomes "0a3f" and yields 0x0A then 0x3F, high byte first.
        crcBytes = doHexStrToBytes(crcStr);
        stop_bytes = new byte[]{crcBytes[0],
                crcBytes[1],
                SubLcdConstant.FLAG_SUBLCD_STOP};

        return stop_bytes;
    }

    private byte[] doHexStrToBytes(String s) {
        byte[] ret;
        // A null or blank string gives an empty array. Otherwise each pair of hex digits becomes
        // one byte, and an odd last digit is dropped because the length is halved by integer
        // division.
        if (s == null || s.trim().equals("")) {
            ret = new byte[0];
        } else {
            ret = new byte[s.length() / 2];
            for (int i = 0; i < ret.length; i++) {
                String b = s.substring(i * 2, i * 2 + 2);
                ret[i] = (byte) Integer.parseInt(b, 16);
            }
        }
        return ret;
    }

    /**
     * Holds the same instance lock as doSendDataToSubLcd. It writes the whole frame in one write,
     * flushes and closes, so the node sees one open-write-close per frame. Errors are logged and
     * the stream closed rather than thrown.
     */
    private synchronized void writeToFile(byte[] data){
        try {
            if (output == null) {
                openFileOutputStream();
            }
            Log.d(TAG,"writeFile start");
            output.write(data);
            Log.d(TAG,"writeFile flush");
            output.flush();
            Log.d(TAG,"writeFile close");
            output.close();
            output = null;
            Log.d(TAG,"writeFile release");
        } catch (Exception e) {
            Log.d(TAG,"writeFile error = "+e);
            closeFileOutputStream();
            e.printStackTrace();
        }
    }

    /**
     * byte[] data = doBitmapToByte(BitmapFactory.decodeFile(filePath));
     */
    public byte[] doBitmapToByte(Bitmap bitmap){
        // Fits the image into 480 by 800 on white, then JPEG-compresses it; the result is the
        // payload only, not a framed message.
        Bitmap bmp = doResizeBitmap(bitmap, SubLcdConstant.DEFAULT_SUBLCD_WIDTH,SubLcdConstant.DEFAULT_SUBLCD_HEIGHT);
        return doReadBitmatToBytes(bmp);
    }

    /**
     * Draws the text in black onto a new bitmap of the given size.
     */
    public static Bitmap doCreateBitmap(String content, Layout.Alignment align, int width, int height, int size)
    {
        final TextPaint tp = new TextPaint();
        tp.setTextSize(size);

        //the height of each line of text (contains spacing)
        final Paint.FontMetricsInt fmi = tp.getFontMetricsInt();
        final int iAllHeight = fmi.bottom - fmi.top;
        Rect rect = new Rect();
        tp.getTextBounds(content, 0, content.length(), rect);
        final int iTextWidth = rect.right - rect.left;

        // StaticLayout wraps the text to the bitmap width with the given alignment and draws from
        // the top-left. Lines below the height are clipped, and the rest stays transparent as a
        // new ARGB_8888 bitmap starts that way.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        TextPaint textPaint = new TextPaint();
        textPaint.setARGB(0xff, 0x00, 0x00, 0x00);
        textPaint.setTextSize(size);
        textPaint.setAntiAlias(true);
        final StaticLayout layout = new StaticLayout(content, textPaint, width, align, 1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(0, 0);
        layout.draw(canvas);
        canvas.restore();

        return bm;
    }

    /**
     * bitmap resize
     */
    public Bitmap doResizeBitmap(Bitmap bmp, int width, int height){
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

        // Takes the smaller ratio so the whole image fits with its aspect kept, centred on white.
        // For example, 960 x 800 into 480 x 800 gives scale 0.5, a 480 x 400 image, x = 0 and y =
        // 200.
        float scaleW = (float) width / bmpWidth;
        float scaleH = (float) height / bmpHeight;
        float scale = scaleW > scaleH ? scaleH:scaleW;
        float x = width/2 - bmpWidth*scale/2;
        float y = height/2 - bmpHeight*scale/2;
        // create canvas
        Bitmap rtnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rtnBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        // draw
        Bitmap bitmap = doResizeBitmap(bmp,scale);
        canvas.drawBitmap(bitmap, x ,y,null);
        canvas.restore();
        return rtnBitmap;
    }

    /**
     * bitmap resize
     */
    public Bitmap doResizeBitmap(Bitmap bmp,float scale){
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        Bitmap bm = Bitmap.createBitmap(bmp,0,0,bmpWidth,bmpHeight,matrix,true);

        return bm;
    }

    /**
     * bitmap to bytes
     */
    public byte[] doReadBitmatToBytes(Bitmap bitmap){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // Quality 100 is the least lossy JPEG setting, so payload size depends on image content.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        return data;
    }

    /**
     * Does a single read of up to 1024 bytes. A reply must start with 0xA1; its length is at
     * offset 4 and its payload starts at offset 5, decoded with the platform default charset. A
     * wrong first byte returns " data is incorrect", and an empty read or any exception returns
     * "".
     */
    private synchronized String doReadDataFromSubLCD() {
        String rtnStr =  "";
        FileInputStream fis = null;
        try {
            fis = new FileInputStream("/dev/ak_spi2.0");
            byte[] buf = new byte[1024];
            StringBuilder sb = null;
            int len = -1;
            sb = new StringBuilder();
            len = fis.read(buf);
            if(len > 0){
                int receive_start = byteToInteger(buf[0]);
                int RECEIVE_START = byteToInteger(SubLcdConstant.FLAG_SUBLCD_RECEIVE_START);
                Log.e(TAG, "doReadDataFromSubLCD receive_start = " + receive_start);
                Log.e(TAG, "doReadDataFromSubLCD SUBLCD_START = " + RECEIVE_START);
                if(receive_start == RECEIVE_START){
                    // The payload length is read as an unsigned byte at offset 4, so it ranges
                    // from 0 to 255.
                    int bufferLength = buf[4] & 0xFF;
                    byte[] tempByte = new byte[bufferLength];
                    System.arraycopy(buf, 5, tempByte, 0, bufferLength);
                    sb.append(new String(tempByte, 0, bufferLength));
                }else {
                    Log.e(TAG, "doReadDataFromSubLCD data is incorrect,drop it!");
                    sb.append(new String(" data is incorrect"));
                }
            } else {
                Log.e(TAG, "doReadDataFromSubLCD len = " + len);
            }
            Log.d(TAG,"doReadDataFromSubLCD sb = " + sb.toString());
            rtnStr =  sb.toString();
            return rtnStr;
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rtnStr;
    }

    private Integer byteToInteger(Byte b) {
        return (int) b & 0xFF;
    }

    /**
     * Reads to end of stream and closes the input on success; on any exception it returns null
     * without closing it.
     */
    public byte[] doReadByteFromStream(InputStream inStream){
        try{
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len = -1;
            while((len = inStream.read(buffer)) != -1){
                outStream.write(buffer,0,len);
            }
            byte[] data = outStream.toByteArray();
            outStream.close();
            inStream.close();
            return data;

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str_data = doReadDataFromSubLCD();
            Log.d(TAG,"doReadDataFromSubLCD sb = " + str_data);
            mCall.onRecive(str_data);
        }
    }
}
