/*
 * Manages one serial port connection. setPortAndBaudRate builds a SerialHelper from the given
 * path, baud rate, data bits and stop bits, plus the stored parity and flow-control values, and
 * passes each received byte array to the caller's DataCallback. openUart, sendText and closeUart
 * do nothing until that helper exists, and sendText and closeUart also return early when the port
 * is not open.
 */
package com.jalmetro.AP80.sdkhelper;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import tp.xmaihh.serialport.SerialHelper;
import tp.xmaihh.serialport.bean.ComBean;

public class AP80UartHelper {
    private static AP80UartHelper mHlper = new AP80UartHelper();
    private SerialHelper serialHelper;
    private String TAG = AP80UartHelper.class.getName();
    private Context mContext;

    public static AP80UartHelper getInstance() {
        return mHlper;
    }

    public void initContext(Context context) {
        this.mContext = context;
    }

    /**
     * These values are only read when setPortAndBaudRate runs, so call setParity and setFlowCon
     * before it for them to take effect.
     */
    private int Parity = 0;
    private int FlowCon = 0;

    /**
     * @param path 串口节点路径
     * @param baudrate 波特率
     * @param databit 数据位，7或者8
     * @param stopbit 停止位，1或者2
     * @param dataCallback 接收数据回调接口
     */
    public void setPortAndBaudRate(String path, int baudrate, int databit, int stopbit, final DataCallback dataCallback) {
        // Each call replaces any earlier helper, and this method does not close the one it
        // replaces.
        serialHelper = new SerialHelper(path, baudrate) {
            @Override
            protected void onDataReceived(ComBean comBean) {
                dataCallback.onData(comBean.bRec);
            }
        };
        serialHelper.setDataBits(databit);
        serialHelper.setStopBits(stopbit);
        serialHelper.setParity(Parity);
        serialHelper.setFlowCon(FlowCon);
    }

    /**
     * 打开串口
     */
    public void openUart() {
        if (serialHelper == null)
            return;
        try {
            serialHelper.open();
            // If open throws IOException, startSend is skipped and the error is only logged, so
            // callers should check isOpen afterwards.
            serialHelper.startSend();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 关闭串口
     */
    public void closeUart() {
        if (serialHelper == null)
            return;
        if (!isOpen())
            return;
        // Sending is stopped before the port closes, the reverse of the order in openUart.
        serialHelper.stopSend();
        serialHelper.close();
    }

    /**
     * 发送数据到串口
     *
     * @param text 要发送的数据
     */
    public void sendText(String text) {
        if (serialHelper == null)
            return;
        if (!isOpen())
            return;

        serialHelper.sendTxt(text);
    }

    /**
     * 串口是否已打开
     */
    public boolean isOpen() {
        if (serialHelper == null)
            return false;
        return serialHelper.isOpen();
    }

    public void setParity(int parity) {
        Parity = parity;
    }

    public void setFlowCon(int flowCon) {
        FlowCon = flowCon;
    }

    /**
     * 数据接收回调接口
     */
    public interface DataCallback {
        void onData(byte[] data);
    }
}
