package com.jalmetro.AP80.sdkhelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.jalmetro.AP80.printerlibrary.AbstractPrinter;
import com.jalmetro.AP80.printerlibrary.PrintCmd;
import com.jalmetro.AP80.printerlibrary.UsbDriver;
import com.jalmetro.AP80.printerlibrary.utils.UtilsTools;
import com.jalmetro.AP80.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 类功能描述：AP80秒速打印机打印辅助类
 */

public class AP80PrintHelper_MS extends AbstractPrinter {
    /**
     * Tag shared by every log line in this helper; the USB check logs at error level even on
     * success.
     */
    private static final String TAG = "AP80PrintHelper_MS";

    public static AP80PrintHelper_MS instance;

    /**
     * Both checks run inside the same class lock, so only one instance is ever built. The inner
     * synchronized block adds nothing, and every caller pays for the lock.
     */
    public static AP80PrintHelper_MS getInstance() {
        synchronized (AP80PrintHelper_MS.class) {
            if (instance == null) {
                synchronized (AP80PrintHelper_MS.class) {
                    instance = new AP80PrintHelper_MS();
                }
            }
        }
        return instance;
    }


    /**
     * Sysfs node that switches printer power: writing 1 powers it on, writing 0 powers it off.
     */
    private static final String PRINT_MS_POWER = "/sys/class/ms_printer_class/xc_ms_printer_poweron";
    private static Context mContext;
    /**
     * Static, so the driver and the matched device outlive any single call. initPrint builds the
     * driver only once, even on a later call with another Context.
     */
    private static UsbDriver mUsbDriver = null;
    private static UsbDevice mUsbDevice = null;
    private static final String ACTION_USB_PERMISSION = "com.usb.sample.USB_PERMISSION";
    private static final int INCH3 = 3;
    private static final int INCH2 = 2;
    /**
     * Hex byte strings, spaces between bytes, that switch the paper width. They are sent as-is
     * before the power cycle in setPrintInch3of2.
     */
    private static final String INCH2_STRING = "13 74 44 77 33";
    private static final String INCH3_STRING = "13 74 44 77 11";
    private static final int DEFAULT_BARCODE_SIZE = 2;


    /**
     * Order matters: the driver must exist before power-on and the device scan. Every other method
     * writes through mUsbDriver and fails until this has run.
     */
    @Override
    public void initPrint(Context context) {
        super.initPrint(context);
        mContext = context;
        //----------------------USB （USB DEVICE）
        if (null == mUsbDriver) {
            mUsbDriver = mUsbDriver = new UsbDriver((UsbManager) mContext.getSystemService(Context.USB_SERVICE), mContext);
            PendingIntent mPermissionIntent;
            // The USB permission request is sent back as a broadcast with this action. Some other
            // component has to receive it; nothing here does.
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
            mUsbDriver.setPermissionIntent(mPermissionIntent);
        }

        powerOn();
        usbDriverCheck();
    }

    /**
     * Returns -1 if no printer is found or an exception is thrown. Returns 1 if one is found but
     * not attached or not opened, and 0 once it is opened.
     */
    private int usbDriverCheck() {
        int iResult = -1;
        try {
            UsbManager mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            // Cleared first so a printer unplugged since the last scan is not reused.
            mUsbDevice = null;
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            UsbDevice device;
            while (deviceIterator.hasNext()) {
                device = deviceIterator.next();
                // Matches vendor 0x0519 with product 0x2013 or 0x2015. If several match, the last
                // one in the map's iteration order wins.
                if (((0x2013 == device.getProductId()) && (0x0519 == device.getVendorId())) || ((0x2015 == device.getProductId()) && (0x0519 == device.getVendorId()))) {
                    mUsbDevice = device;
                }
            }

            if (mUsbDevice != null) {
                iResult = 1;
                if (mUsbDriver.usbAttached(mUsbDevice)) {
                    Log.e(TAG, "usbDriverCheck: usbAttached");
                    if (mUsbDriver.openUsbDevice(mUsbDevice)) {
                        iResult = 0;
                    }
                    Log.e(TAG, "usbDriverCheck: openUsbDevice");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "usbDriverCheck:" + e.getMessage());
        }
        Log.e(TAG, "iResult:" + iResult);
        return iResult;
    }

    /**
     * set Alignment
     * @param value   0：Left Aligned，1：Center，2- Right aligned
     */
    private void setAlignment(int value) {
        mUsbDriver.write(PrintCmd.SetAlignment(value));
    }
    /**
     * setting Bold
     * @param value   0:unsuccessful,1:successful
     */
    private void setBold(int value) {
        mUsbDriver.write(PrintCmd.SetBold(value));
    }
    /**
     * whether or not to print in Italics
     * @param value   0:unsuccessful,1:successful
     */
    private void setItalic(int value) {
        mUsbDriver.write(PrintCmd.SetItalic(value));
    }
    /**
     * Set line spacing
     * @param value   The spacing is defined as the distance from the lower of the two characters to the upper of the two characters
     */
    private void setLineSpace(int value) {
        mUsbDriver.write(PrintCmd.SetLinespace(value));
    }
    /**
     * whether or not to Underline
     * @param value   0: unsuccessful,1: successful,2: double underline
     */
    private void setUnderline(int value) {
        mUsbDriver.write(PrintCmd.SetUnderline(value));
    }
    /**
     * 文字放大,从1到8倍
     * @param value   1到8
     */
    private void setTextSize(int value) {
        // The same factor goes to width and height, so text always scales evenly, from 1 to 8.
        mUsbDriver.write(PrintCmd.SetSizetext(value, value));
    }

    /**
     * 公共打印方法
     *
     * @param m_StringTxt  元素内容
     * @param parameter1   元素大小
     * @param parameter2   元素文字的风格
     * @param parameter3   元素文字是否加下划线
     * @param parameter4   元素的对齐方式
     * @param parameter5   纸张宽度
     * @param parameter6   行间距
     */
    @Override
    public void printData(String m_StringTxt, int parameter1, int parameter2, boolean parameter3, int parameter4, int parameter5, int parameter6) {
        super.printData(m_StringTxt, parameter1, parameter2, parameter3, parameter4, parameter5, parameter6);
        StringBuilder m_sbData = new StringBuilder(m_StringTxt);
        int Parameter1 = parameter1;
        int Parameter2 = parameter2;
        int Parameter3 = parameter3 ? 1 : 0;
        int Parameter4 = parameter4;
        int Parameter6 = parameter6;

        // Size, underline, alignment and spacing are written before the text every time, so each
        // call resets them. Bold and italic are cleared first and then turned on as the style asks.
        setTextSize(Parameter1);

        setUnderline(Parameter3);
        setAlignment(Parameter4);
        setLineSpace(Parameter6);


        // 0 is plain, 1 is bold and 2 is italic. Any other value adds no style.
        setBold(0);
        setItalic(0);
        switch (Parameter2) {
            case 0:
                break;
            case 1:
                setBold(1);
                break;
            case 2:
                setItalic(1);
                break;
        }
        mUsbDriver.write(PrintCmd.PrintString(m_sbData.toString(), 0));
    }

    /**
     * @param bmpFileName   位图的绝对路径
     * @param Parameter1    图片所占的宽
     * @param leftMargin    左边距
     * @param rightMargin   右边距
     * @param Parameter3    旋转角度
     */
    @Override
    public void printBitmap(String bmpFileName, int Parameter1, int leftMargin, int rightMargin, int Parameter3) {
        super.printBitmap(bmpFileName, Parameter1, leftMargin, rightMargin, Parameter3);
        mUsbDriver.write(PrintCmd.SetLeftmargin(leftMargin));
        mUsbDriver.write(PrintCmd.SetRightmargin(rightMargin));

        // decodeFile returns null for a missing or unreadable file, and then nothing is printed.
        // Parameter1 is used as the crop width, capped at the bitmap's own width.
        Bitmap bitmap = BitmapFactory.decodeFile(bmpFileName);
        if (bitmap == null) {
            return;
        }
        int width = Math.min(Parameter1, bitmap.getWidth());
        int height = bitmap.getHeight();
        int rotate = Parameter3;
        Matrix matrix2 = new Matrix();
        // Rotation in degrees about the origin; createBitmap then rebounds the result.
        matrix2.setRotate(rotate);// 按指定角度旋转
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix2, true);
        mUsbDriver.write(PrintCmd.PrintImage(bitmap));
    }

    @Override
    public void printBitmapNew(Bitmap bitmap, int marginLeft, int marginRight) {
        super.printBitmapNew(bitmap, marginLeft, marginRight);
        mUsbDriver.write(PrintCmd.SetLeftmargin(marginLeft));
        mUsbDriver.write(PrintCmd.SetRightmargin(marginRight));
        mUsbDriver.write(PrintCmd.PrintImage(bitmap));
    }

    /**
     * 打印条形码
     *
     * @param m_StringTxt  需要打印的字符串
     * @param parameter1   码制
     * @param parameter2   高
     * @param parameter3   宽
     * @param parameter4   对齐方式
     * @param parameter5   文字位置
     */
    @Override
    public void printBarCode(String m_StringTxt, int parameter1, int parameter2, int parameter3, int parameter4, int parameter5) {
        super.printBarCode(m_StringTxt, parameter1, parameter2, parameter3, parameter4, parameter5);
        int Parameter1 = parameter1;
        String Parameter2 = m_StringTxt;
        int Parameter3 = parameter2;
        int Parameter4 = parameter3;
        int Parameter5 = parameter4;
        int Parameter6 = parameter5;

        // Print1Dbar takes width, height, a fixed size of 2, text position, symbology and data, in
        // that order, which differs from this method's own parameter order.
        setAlignment(Parameter5);
        mUsbDriver.write(PrintCmd.Print1Dbar(Parameter4, Parameter3, DEFAULT_BARCODE_SIZE, Parameter6, Parameter1, Parameter2));
    }

    @Override
    public void printQRCodeNew(String data, int size, int leftMargin) {
        super.printQRCodeNew(data, size, leftMargin);
        // The last argument is always 1; the caller cannot change it.
        mUsbDriver.write(PrintCmd.PrintQrcode(data, leftMargin, size, 1));
    }

    /**
     * 直接发送字节流
     *
     * @param datas 需要发送的字节流
     */
    @Override
    public void sendRawData(byte[] datas) {
        super.sendRawData(datas);
        mUsbDriver.write(datas);
    }

    /**
     * 打印机开盖异常
     */
    @Override
    public int isPrinterFilpOpen() {
        // Only an open head gives 3. Every other state, errors included, gives 0.
        int status = getPrinterState(null);
        if (status == STATUS_PRINTER_HEAD_IS_OPEN)
            return 3;
        else
            return 0;
    }

    /**
     * 获取固件版本
     */
    public String getFirmwareVersion() {
        // Reply buffer of 32 bytes; a longer reply would not fit.
        byte[] bRead1 = new byte[32];
        mUsbDriver.read(bRead1, PrintCmd.GetProductinformation(3));
        String str = PrintCmd.CheckProductinformation(bRead1);
        return str;
    }

    private static final int STATUS_PRINTER_OFF = 0x00;
    private static final int STATUS_PRINTER_ON = 0x01;
    private static final int STATUS_PRINTER_READY = 0x00;
    private static final int STATUS_PRINTER_OFFLINE_OR_NO_POWER = 0x01;
    private static final int STATUS_PRINTER_UNMATCHED_LIBRARY = 0x02;
    private static final int STATUS_PRINTER_HEAD_IS_OPEN = 0x03;
    private static final int STATUS_PRINTER_CUTTER_NOT_RESET = 0x04;
    private static final int STATUS_PRINTER_HEAD_TEMP_ABNORMAL = 0x05;
    private static final int STATUS_PRINTER_NOT_DETECT_BLACKMARK = 0x06;
    private static final int STATUS_PRINTER_PAGER_OUT = 0x07;
    private static final int STATUS_PRINTER_PAGER_LOW = 0x08;

    /**
     * 打印机状态
     *  @param mContext 上下文
     * @return 状态
     */
    @Override
    public int getPrinterState(Context mContext) {
        // Four status bytes are checked in order, and each is read only if the one before reported
        // ready (0). The first non-ready code is returned, or -1 if a read fails. The parameter is
        // unused and shadows the static context.
        int tmpstatus = -1;
        int iResult = 1;
        try {
            byte[] bRead1 = new byte[1];
            if (mUsbDriver.read(bRead1, PrintCmd.GetStatus1()) > 0) {
                tmpstatus = PrintCmd.CheckStatus1(bRead1[0]);
            }
            if (tmpstatus == STATUS_PRINTER_READY) {
                tmpstatus = -1;
                if (mUsbDriver.read(bRead1, PrintCmd.GetStatus2()) > 0) {
                    tmpstatus = PrintCmd.CheckStatus2(bRead1[0]);
                }
            }
            if (tmpstatus == STATUS_PRINTER_READY) {
                tmpstatus = -1;
                if (mUsbDriver.read(bRead1, PrintCmd.GetStatus3()) > 0) {
                    tmpstatus = PrintCmd.CheckStatus3(bRead1[0]);
                }
            }
            if (tmpstatus == STATUS_PRINTER_READY) {
                tmpstatus = -1;
                if (mUsbDriver.read(bRead1, PrintCmd.GetStatus4()) > 0) {
                    tmpstatus = PrintCmd.CheckStatus4(bRead1[0]);
                }
            }
            iResult = tmpstatus;
        } catch (Exception e) {
            Log.e(TAG, "PrintStatus:" + e.getMessage());
        }
        return iResult;
    }

    private String getStatusDescription(int status) {
        return PrintCmd.getStatusDescriptionEn(status);
    }

    /**
     * 设置 打印机的打印大小
     * Used to Switch printing mode for two and three inches(Only supported by ms printers.)
     * The printer is powered off and on again, and the USB device is searched again after 2 seconds.
     *
     * @param inch INCH3,INCH2
     */
    @Override
    public void setPrintInch3of2(int inch) {
        super.setPrintInch3of2(inch);
        // Any value other than 2 or 3 sends no command but still power-cycles the printer.
        switch (inch) {
            case INCH3:
                mUsbDriver.write(UtilsTools.hexStringToBytes(INCH3_STRING));
                break;
            case INCH2:
                mUsbDriver.write(UtilsTools.hexStringToBytes(INCH2_STRING));
                break;
        }
        //开始自动切换重新通电
        closeDevice();
        powerOff();
        powerOn();
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {//延迟2秒后检测驱动
            public void run() {
                usbDriverCheck();//延迟2秒后检测驱动
            }
        }, 2000);
    }

    @Override
    public void cutPaper(int width, int feedLine) {
        super.cutPaper(width, feedLine);
        // The feed comes before the cut, so the last printed lines clear the blade.
        mUsbDriver.write(PrintCmd.PrintFeedline(feedLine));
        mUsbDriver.write(PrintCmd.PrintCutpaper(width));
    }

    /**
     * Paper cutting and feeding
     *
     * @param value 0, full cut paper; 1-Partial Paper Cutting; 2-Partial Paper Cutting: Leave a round of paper
     */
    @Override
    public void cutPaper(int value) {
        super.cutPaper(value);
        mUsbDriver.write(PrintCmd.PrintCutpaper(value));
    }

    @Override
    public void lineFeed(int Lines) {
        super.lineFeed(Lines);
        //送纸
        mUsbDriver.write(PrintCmd.PrintFeedline(Lines));
    }

    @Override
    public void clean() {
        super.clean();
        mUsbDriver.write(PrintCmd.SetClean());
    }

    private void closeDevice() {
        mUsbDriver.closeUsbDevice(mUsbDevice);
    }

    /**
     * 打开关闭设备电源
     */
    private void powerOn() {
        DeviceInfoUtils.write(PRINT_MS_POWER, 1);
    }

    private void powerOff() {
        DeviceInfoUtils.write(PRINT_MS_POWER, 0);
    }

}
