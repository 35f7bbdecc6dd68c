package com.jalmetro.AP80.sdkhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.jalmetro.AP80.printerlibrary.AbstractPrinter;
import com.jalmetro.AP80.printerlibrary.PrinterFactoryUtils;
import com.jalmetro.AP80.utils.DeviceInfoUtils;

/**
 * Facade that picks a printer implementation from the BOM string once, then forwards every call to
 * it.
 */
public class AP80PrintService {
    private static final String TAG = AP80PrintService.class.getName();
    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static AP80PrintService printService = new AP80PrintService();
    private static AbstractPrinter mAbstractPrinter;

    public static AP80PrintService getInstance() {

        return printService;
    }

    public void initPrint(Context context) {
        // The BOM string must hold at least three space-separated "key:value" tokens. The three
        // values are joined, so "a:0 b:0 c:1" gives "001".
        String[] bomInfo = DeviceInfoUtils.getBomInfo().split("\\s+");
        StringBuilder bomVersion = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            bomVersion.append(bomInfo[i].split(":")[1]);
        }
        // Only "000" (type 0) and "001" (type 1) are recognised. Any other value leaves
        // mAbstractPrinter null, or keeps the one from a previous call, and the next line then
        // throws.
        if (bomVersion.toString().equals("000")) {
            mAbstractPrinter = PrinterFactoryUtils.getPrinter(context, 0);
        }
        if (bomVersion.toString().equals("001")) {
            mAbstractPrinter = PrinterFactoryUtils.getPrinter(context, 1);
        }
        mAbstractPrinter.initPrint(context);
    }

    /**
     * 公共打印方法
     *
     * @param printContent 元素内容
     * @param textSize   元素大小
     * @param textStyle   元素文字的风格
     * @param isUnderLine   元素文字是否加下划线
     * @param alignment   元素的对齐方式
     * @param scalingX   纸张宽度
     * @param lineSpace   行间距
     */
    public void printData(String printContent, int textSize, int textStyle, boolean isUnderLine,
                          int alignment, int scalingX, int lineSpace) {
        mAbstractPrinter.printData(printContent,textSize,textStyle,isUnderLine,alignment,scalingX,lineSpace);
    }

    /**
     * @param bitmapPath  位图的绝对路径
     * @param paperWidth     图片所占的宽
     * @param alignment  对齐方式
     * @param rotate   旋转角度
     */
    public void printBitmap(String bitmapPath, int paperWidth, int alignment, int rotate) {
        // Same crop-then-rotate as the helper, and paperWidth must not exceed the bitmap's width.
        // The third argument is fixed at 80, so paperWidth sets only the crop, not the paper width
        // passed on.
        Bitmap bitmapNew = BitmapFactory.decodeFile(bitmapPath);
        int width = paperWidth;
        int height = bitmapNew.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        bitmapNew = Bitmap.createBitmap(bitmapNew, 0, 0, width, height, matrix, true);
        mAbstractPrinter.printBitmap(bitmapNew,alignment,80);
    }

    /**
     * @param bitmap 要打印的位图
     * @param paperAlignment 对齐方式
     * @param paperWidth 纸张宽度
     */
    public void printBitmap(Bitmap bitmap,int paperAlignment,int paperWidth){
        mAbstractPrinter.printBitmap(bitmap,paperAlignment,paperWidth);
    }
    public void printBitmapNew(Bitmap bitmap, int marginLeft, int marginRight) {
        mAbstractPrinter.printBitmapNew(bitmap, marginLeft, marginRight);
    }

    /**
     * 打印条形码
     * @param content   需要打印的字符串
     * @param symbology      码制
     * @param height      高
     * @param width   宽
     * @param alignment   对齐方式
     * @param textPosition  文字位置
     */
    public void printBarcode(String content, int symbology, int height, int width, int alignment, int textPosition) {
        mAbstractPrinter.printBarCode(content, symbology, height, width, alignment, textPosition);
    }

    /**
     * 打印二维码
     * @param content   二维码字符串
     * @param printWidth   二维码大小
     * @param alignment 对齐方式
     */
    public void printQRCode(String content, int printWidth, int alignment) {
        mAbstractPrinter.printQRCode(content, printWidth, alignment);
    }

    public void printQRCodeNew(String data, int size, int leftMargin) {
        mAbstractPrinter.printQRCodeNew(data, size, leftMargin);
    }

    public void cutPaper(int value) {
        mAbstractPrinter.cutPaper(value);
    }

    public void lineFeed(int lines) {
        mAbstractPrinter.lineFeed(lines);
    }

    /**
     * 获取机器状态
     * @param context 上下文
     * @return 0、机器状态正常
     * 1、打印机脱机或电源未接通
     * 2、驱动与设备不匹配
     * 3、打印机机头打开
     * 4、切刀未复位
     * 5、打印头过热
     * 6、找不到打印头上的黑标
     * 7、检测不到纸
     * 8、纸将近的警告
     */
    public int getPrinterState(Context context) {
        return mAbstractPrinter.getPrinterState(context);
    }

    /**
     * 设置打印速度
     * @param value 速度等级
     */
    public void setSpeed(int value) {
        mAbstractPrinter.setSpeed(value);
    }

    /**
     * 返回打印速度
     */
    public int getSpeed() {
        return mAbstractPrinter.getSpeed();
    }

    public void printStart() {
        mAbstractPrinter.printStart();
    }

    /**
     * 机头是否打开
     * @return 0：正常， 3：打开
     */
    public int isPrinterFilpOpen() {
        return mAbstractPrinter.isPrinterFilpOpen();
    }
    /**
     * 直接发送指令给打印机
     * @param data   字节数组形式的指令
     */
    public void sendRawData(byte[] data) {
        mAbstractPrinter.sendRawData(data);
    }

    /**
     * 仅秒速支持
     * 用于切换2和3英寸打印模式
     * @param value INCH3 or INCH2
     */
    public void setPrintInch3of2(int value) {
        mAbstractPrinter.setPrintInch3of2(value);
    }

    /**
     * 切纸
     * @param width  切纸方式：0：全切：走纸指定行数后，将纸张全部切掉。1：半切：走纸指定行数后，将纸张局部切掉
     * @param lines   走纸行数
     */
    public void cutPaper(int width, int lines) {
        mAbstractPrinter.cutPaper(width, lines);
    }

    /**
     * 清洁
     */
    public void clean() {
        mAbstractPrinter.clean();
    }
}
