/*
 * Wraps a remote printer service: initPrint binds it through InnerPrinterManager, and the
 * connection callback stores the service in a static field and records in kozenPrinter whether a
 * printer answered. Text, barcodes, QR codes and bitmaps are not printed at once; each is rendered
 * to bytes and appended to the static buffer all_tx, which printStart sends in one call and then
 * empties. Feeding, cutting and speed changes go straight to the service. Most calls return
 * quietly when the service is not bound, and the calls that move paper also return when
 * isPrinterFilpOpen reports 0, so callers get no error for a skipped job.
 */
package com.jalmetro.AP80.sdkhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.jalmetro.AP80.printerlibrary.AbstractPrinter;
import com.jalmetro.AP80.printerlibrary.InnerPrinterCallback;
import com.jalmetro.AP80.printerlibrary.InnerPrinterException;
import com.jalmetro.AP80.printerlibrary.InnerPrinterManager;
import com.jalmetro.AP80.printerlibrary.format.PrinterAttributes;
import com.jalmetro.AP80.printerlibrary.text.PrinterViewManager;
import com.jalmetro.AP80.utils.ESCUtil;
import com.prints.printerservice.IPrinterCallback;
import com.prints.printerservice.IPrinterService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AP80PrintHelper extends AbstractPrinter {

    private static final String TAG = "AP80PrintHelper";

    private static final String KEY_PRINTER_SPEED_LEVEL = "key_printer_speed_level";  //设置打印速度

    private static final String FLAG_AUTO_CUT = "/sys/devices/platform/device_info/PRINT_EN";//自动裁纸

    private static final int DEFAULT_PAPER_WIDTH = 80;//纸质宽度

    private static final int DEFAULT_PAPER_WIDTH2 = 58;

    private static final int DEFAULT_LINE_SPACE = 16;//换行

    private static int NoKozenPrinter = 0;
    private static int CheckKozenPrinter = 1;
    private static int FoundKozenPrinter = 2;
    private static int LostKozenPrinter = 3;

    private static int TYPEFACE_NOMAL = 0;
    private static int TYPEFACE_BOLD = 1;

    private static int UNDERLINE_ENABLE = 1;
    private static int UNDERLINE_DISABLE = 0;

    private static int ALIGN_LEFT = 0;
    private static int ALIGN_CENTER = 1;

    private static int ATTRIBUTES_NULL = -1;
    /**
     * Printer presence: 0 means none, 1 a check still pending (the starting value), 2 found, and 3
     * service lost. It is set by initPrint, by the connection callback and by
     * checkIPrinterService.
     */
    public static int kozenPrinter = 1;//当前是否有打印机。

    private static AP80PrintHelper helper = new AP80PrintHelper();

    public static AP80PrintHelper getInstance() {
        return helper;
    }

    /**
     * Null until onConnected runs, and null again after onDisconnected; every remote call below
     * depends on it.
     */
    public static IPrinterService mIPrinterService;

    ///Send printer Data
    private static IPrinterCallback mCallback = new IPrinterCallback.Stub() {

        // This callback is passed to every remote call but only logs, so problems reported through
        // it never reach the caller of this class.
        @Override
        public void onStart() throws RemoteException {
        }

        @Override
        public void onException(int code, String msg) throws RemoteException {
            Log.i(TAG, "onException code = " + code + " msg = " + msg);
        }

        @Override
        public void onLength(long current, long total) throws RemoteException {
            Log.i(TAG, "onLength current = " + current + " total = " + total);
        }

        @Override
        public void onComplete() throws RemoteException {
            Log.i(TAG, "onComplete");
        }
    };

    // 初始化IPrinterService

    private Context mContext = null;

    /**
     * Queued job bytes, shared by all callers because the field is static. Each print method
     * replaces it with a new, longer array instead of growing it in place.
     */
    private static byte[] all_tx = new byte[0];

    @Override
    public void initPrint(Context context) {
        super.initPrint(context);
        try {
            mContext = context;
            // The service reaches this class only through onConnected, so print calls made before
            // that callback are dropped. A false return from the bind marks the printer as absent.
            boolean ret = InnerPrinterManager.getInstance().bindService(context,
                                                                         innerPrinterCallback);
            Log.i(TAG, "initIPrinterService ret:" + ret);
            if (!ret) {
                kozenPrinter = NoKozenPrinter;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    private InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(IPrinterService iPrinterService) {
            Log.i(TAG, "innerPrinterCallback onConnected");
            // The static field is set before the check, because hasPrinter queries through it
            // rather than through its argument.
            AP80PrintHelper.mIPrinterService = iPrinterService;
            checkIPrinterService(iPrinterService);
        }

        @Override
        protected void onDisconnected() {
            AP80PrintHelper.mIPrinterService = null;
            kozenPrinter = LostKozenPrinter;
        }
    };

    private static void checkIPrinterService(IPrinterService iPrinterService) {
        kozenPrinter = hasPrinter(iPrinterService)?FoundKozenPrinter:NoKozenPrinter;
    }

    private static boolean hasPrinter(IPrinterService iPrinterService) {
        if (iPrinterService == null) {
            return false;
        }
        try {
            boolean status = mIPrinterService.printerPaper(mCallback);
            return status;
        } catch (RemoteException e) {
            // A failed remote query still counts as a printer being present when the device serial
            // contains V1, compared in upper case.
            if (Build.SERIAL.toUpperCase(Locale.ENGLISH).contains("V1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set only when the remote send throws, and reset at the start of every sendRawData, so it
     * describes the latest send alone. printStart reads it to decide whether to keep the buffer.
     */
    public boolean lastSendFailed = false;

    //处理RemoteException
    private void handleRemoteException(RemoteException e) {
        Log.e(TAG, "remote call failed: " + e.toString());
    }

    @Override
    public void sendRawData(byte[] data) {
        super.sendRawData(data);
        lastSendFailed = false;
        // Returning here for an unbound service or a 0 from the readiness check leaves
        // lastSendFailed false, so printStart treats the data as handled and clears it.
        if (mIPrinterService == null) {
            return;
        }

        if(isPrinterFilpOpen() == 0){
            return;
        }

        try {
            mIPrinterService.sendPackageData(data);
        } catch (RemoteException e) {
            lastSendFailed = true;
            handleRemoteException(e);
        }
    }



    // setSpeed
    @Override
    public void setSpeed(int level) {
        super.setSpeed(level);
        // Speed is sent without the readiness check that the paper-moving calls use, and the
        // returned status is not examined.
        if (mIPrinterService == null) {
            return;
        }
        Log.i("WYL", "setSpeed level:" + level);
        try {
            mIPrinterService.setPrinterSpeed(level, mCallback);
        } catch (RemoteException e) {
            Log.i("WYL", "setSpeed e:" + e.toString());
            handleRemoteException(e);
        }
    }



    //cutPaper
    @Override
    public void cutPaper(int percentage) {//1:Custom_CutPaper 2:FeedPaperCutAll
        super.cutPaper(percentage);
        // No separate null check is needed here, because isPrinterFilpOpen returns 0 when the
        // service is unbound.
        if(isPrinterFilpOpen() == 0){
            return;
        }
        try {
            // A value of 1 sends the custom cut command and 2 feeds then cuts fully; any other
            // value sends nothing.
            if (percentage == 1) {
                mIPrinterService.sendRAWData(ESCUtil.Custom_CutPaper(), mCallback);
            } else if (percentage == 2){
                mIPrinterService.sendRAWData(ESCUtil.FeedPaperCutAll(), mCallback);
            }
        } catch (RemoteException e) {
            Log.i(TAG, "cutpaper e:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void cutPaper(int type, int feed) {
        super.cutPaper(type, feed);
        if(isPrinterFilpOpen() == 0){
            return;
        }
        try {
            // The feed count goes to printWrapPaper before the cut command, so the paper advances
            // first. Types other than 1 and 2 do nothing, not even the feed.
            if (type == 1) {
                mIPrinterService.printWrapPaper(feed, mCallback);
                mIPrinterService.sendRAWData(ESCUtil.Custom_CutPaper(), mCallback);
            } else if (type == 2) {
                mIPrinterService.printWrapPaper(feed, mCallback);
                mIPrinterService.sendRAWData(ESCUtil.FeedPaperCutAll(), mCallback);
            }
        } catch (RemoteException e) {
            Log.i(TAG, "cutpaper e:" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void lineFeed(int line) {
        Log.i("LPD","lineFeed start");
        super.lineFeed(line);
        if (mIPrinterService == null) {
            return;
        }
        if(isPrinterFilpOpen() == 0){
            return;
        }
        try {
            mIPrinterService.printWrapPaper(line, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("LPD","lineFeed end");
    }

    @Override
    public int isPrinterFilpOpen(){
        if(mIPrinterService == null) {
            Log.i(TAG, "isPrinterFilpOpen mIPrinterService == null");
            return 0;
        }
        try {
            int st = mIPrinterService.printerHSStart(mCallback);
            return st;
        } catch (RemoteException e) {
            Log.i(TAG, "isPrinterFilpOpen e:" + e.toString());
            e.printStackTrace();
        }
        return 0;
    }

    //发送all_tx，发送后消除all_tx
    @Override
    public void printStart() {
        if(mIPrinterService == null) {
            Log.i(TAG, "isPrinterFilpOpen mIPrinterService == null");
            return;
        }
        // When the printer is not ready, the queued job is thrown away rather than kept for a
        // later try.
        if(isPrinterFilpOpen() == 0){
            all_tx = new byte[0];
            return;
        }
        try {
            sendRawData(all_tx);
            // The buffer is cleared even if sendRawData dropped the data on its own readiness
            // check, but kept when the remote send failed.
            if (!lastSendFailed) {
                all_tx = new byte[0];
            }
        } catch (Exception e) {
            Log.i(TAG, "printStart e:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Joins two arrays into a new one. With 3 bytes queued and a 2-byte part, the result is 5
     * bytes, with the part copied in from index 3. Each append therefore copies the whole queue.
     */
    private byte[] byteMerger(byte[] bt1, byte[] bt2){
        byte[] bt3 = new byte[bt1.length+bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    @Override
    public void printData(String text, int textType, int typeface, boolean isLine, int align,
                          int paperWidth, int lineSpace) {
        super.printData(text, textType, typeface, isLine, align, paperWidth, lineSpace);
        Log.i("LPD", "printData start");
        // Text is not queued while the service is unbound, so content added before onConnected is
        // lost.
        if (mIPrinterService == null) {
            Log.i(TAG, "printText mIPrinterService == null");
            return;
        }
        try {
            Map<String, Integer> maptext = new HashMap<>();
            maptext.put("key_attributes_textsize", textType);
            maptext.put("key_attributes_align", align);
            maptext.put("key_attributes_typeface", typeface);
            // The boolean becomes 1 or 0 because the attribute map holds only integers.
            maptext.put("key_attributes_underline", isLine ? 1 : 0);
            maptext.put("key_attributes_paperwidth", paperWidth);
            maptext.put("key_attributes_linespace", lineSpace);
            PrinterAttributes printtext = new PrinterAttributes();
            printtext.applyHashMapValues(maptext);

            byte[] tx = PrinterViewManager.createPrinterTextBytes(mContext, printtext, text);
            // This only queues the text; nothing reaches the printer until printStart.
            all_tx = byteMerger(all_tx, tx);

        } catch (Exception e) {
            Log.i(TAG, "printText e:" + e.toString());
            e.printStackTrace();
        }
        Log.i("LPD","printData End");
    }

    /**
     * Lets callers pass the attribute map directly. It queues even when the service is unbound,
     * and it does not call the superclass method.
     */
    public void printTextWithAttributes(String text, Map<String, Integer> attributes) {
        try {
            PrinterAttributes printtext = new PrinterAttributes();
            printtext.applyHashMapValues(attributes);
            byte[] tx = PrinterViewManager.createPrinterTextBytes(mContext, printtext, text);
            all_tx = byteMerger(all_tx, tx);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //printBarCode
    @Override
    public void printBarCode(String data, int codeType, int height, int width, int align,
                             int textposition) {
        super.printBarCode(data, codeType, height, width, align, textposition);
        Log.i("LPD","printBarCode start");
        if (mIPrinterService == null) {
            Log.i(TAG, "printBarCode mIPrinterService == null");
            return;
        }
        try {
            byte[] tx = PrinterViewManager.createPrinterBarCodeBytes(mContext, data, align, width,
                    height, textposition, codeType);
            all_tx = byteMerger(all_tx, tx);
        } catch (Exception e) {
            Log.i(TAG, "printBarCode e:" + e.toString());
            e.printStackTrace();
        }
        Log.i("LPD","printBarCode End");

    }

    @Override
    public void printQRCode(String data, int size, int align) {
        super.printQRCode(data, size, align);
        Log.i("LPD","printQRCode start");
        if (mIPrinterService == null) {
            return;
        }
        try {
            byte[] tx = PrinterViewManager.createPrinterQRCodeBytes(data,align,size,0);
            all_tx = byteMerger(all_tx, tx);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("LPD","printQRCode End");
    }

    @Override
    public void printBitmap(Bitmap bitmap, int align, int width) {//width 58 ,80
        super.printBitmap(bitmap, align, width);
        Log.i("LPD","printBitmap start");
        if (mIPrinterService == null) {
            return;
        }
        try {
            Map<String, Integer> maptext = new HashMap<>();
            maptext.put("key_attributes_align", align);
            maptext.put("key_attributes_textsize", 32);
            // A width of 80 maps to a paper width of 576 and any other value to 384; for example,
            // 58 gives 384.
            maptext.put("key_attributes_paperwidth", width == DEFAULT_PAPER_WIDTH ? 576 : 384);
            PrinterAttributes image = new PrinterAttributes();
            image.applyHashMapValues(maptext);

            // Only 80 and 58 produce bytes; any other width leaves the queue untouched, even
            // though the attributes were built.
            if (width == DEFAULT_PAPER_WIDTH) {
                byte[] tx = PrinterViewManager.createPrinterBitmapBytes(mContext,
                        image, bitmap);
                all_tx = byteMerger(all_tx, tx);
            } else  if (width == DEFAULT_PAPER_WIDTH2) {
                byte[] tx = PrinterViewManager.createPrinterBitmapBytesWidth(mContext,
                        image, bitmap);
                all_tx = byteMerger(all_tx, tx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("LPD","printBitmap End");
    }



    //getPrinterState
    @Override
    public int getPrinterState(Context context) {
        // 0 is returned both when the service is unbound and when the remote call fails.
        if (mIPrinterService == null) {
            return 0;
        }
        int status = 0;
        try {
            status = mIPrinterService.updatePrinterState(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public int getSpeed() {
        // The speed level comes from a global system setting. If the setting is missing or the
        // context was never set, the exception is caught and level 1 is returned.
        int print_leve = 1;
        try {
            print_leve =  Settings.Global.getInt(mContext.getContentResolver(), KEY_PRINTER_SPEED_LEVEL);
        } catch (Exception e) {
            return print_leve;
        }
        return print_leve;
    }

}
