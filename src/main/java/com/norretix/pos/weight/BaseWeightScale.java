/*
 * Runs a poll loop against a weighing scale over a BasePort. initPort picks the port type from
 * connectType. Once connected, a reader thread passes every read to dataReceived, while a Handler
 * loop sends queryWeightScale every 200 ms. Subclasses parse replies in parseWeightInfo, report
 * them through weightCallback and set isReadSuccess back to true, which lets the next query go
 * out. A 2000 ms timeout reports a TimeOut status when no reply arrives, and close stops both
 * loops and disconnects the port.
 */
package com.norretix.pos.weight;

import android.content.Context;
import android.os.Handler;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LogHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWeightScale implements IWeightScale {
    public static final String SEREAL_SETTING_SR = "SR-Serial"; //SR串口方式
    public static final String SEREAL_SETTING_USB = "USB-Serial"; //USB串口方式
    public static final String SEREAL_SETTING_AIO = "SR-Serial_AIO"; //SR_AIO串口方式

    public WeightInfoCallback weightCallback;
    public WeightInfo currentWeightInfo = null;
    public WeightInfo.WeightUnit scaleUnit = null;
    public String receivedData = null;
    public BasePort port = null;
    private boolean isRead = false;
    private boolean isWrite = false;
    protected boolean isReadSuccess = true;//上一次读数据是否成功
    Context ctx;

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that constructs the
     * scale, and the query and timeout runnables run on that thread.
     */
    Handler handler = new Handler();

    @Override
    public void initPort(final SerialConnectInfo connectInfo, WeightInfoCallback weightCallback, WeightInfo.WeightUnit scaleUnit, Context ctx)
    {
        this.ctx = ctx;
        this.weightCallback = weightCallback;
        this.scaleUnit = scaleUnit;

        // SR and AIO ports connect synchronously in their constructors, so isConnected can be
        // checked at once. The USB port connects on its own thread and starts the loops from its
        // callback. An unmatched connectType leaves port null.
        if(connectInfo.connectType.equals(SEREAL_SETTING_SR))
        {
            port = new SerialPortLink(connectInfo);
            if (port.isConnected) {
                readStart();
                writeStart();
            }
        }else if(connectInfo.connectType.equals(SEREAL_SETTING_USB))
        {
            ICallback<Boolean> connectCallBack = new ICallback<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        readStart();
                        writeStart();
                    }
                }
            };
            port = new UsbSerialPortLink(connectInfo, ctx, connectCallBack);
        }else if(connectInfo.connectType.equals(SEREAL_SETTING_AIO))//AIO系列的连接方式（SR）
        {
            port = new SerialPortLinkAIO(connectInfo);
            if (port.isConnected) {
                readStart();
                writeStart();
            }
        }

    }

    /**
     * Each pass allocates a fresh 256-byte buffer and blocks in port.read; the returned size,
     * negative on failure, goes to dataReceived unchanged.
     */
    private void readStart()
    {
        isRead = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRead)
                {
                    final byte[] data = new byte[256];
                    int readSize =  port.read(data);
                    dataReceived(data, readSize);
                }
            }
        }).start();
    }

    /**
     * Trace: a query at 0 ms arms the timeout for 2000 ms. If a reply is parsed at 150 ms,
     * isReadSuccess is true, so the tick at 200 ms cancels the pending timeout and queries again.
     * With no reply, each tick skips until the timeout fires at 2000 ms.
     */
    Runnable writeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isWrite && isReadSuccess)
            {
                handler.removeCallbacks(timeOutRunnable);

                isReadSuccess = false;
                queryWeightScale();
                //超时处理
                handler.postDelayed(timeOutRunnable, 2000);
            }
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Resetting isReadSuccess lets the next 200 ms tick send a fresh query after a missed reply.
     */
    Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (weightCallback != null)
            {
                WeightInfo info = new WeightInfo();
                info.status = WeightInfo.ScaleStatus.TimeOut;//超时
                isReadSuccess = true;
                weightCallback.receviedWeightInfo(info);
            }
        }
    };

    private void writeStart()
    {
        isWrite = true;
        // Posting at the front of the queue runs the first query ahead of other pending messages
        // on the handler's thread.
        handler.postAtFrontOfQueue(writeRunnable);
    }

    @Override
    public void close()
    {
        // Clearing the flags ends the reader loop once its current read returns; removing the
        // runnables stops the query and timeout loops.
        isRead = false;
        isWrite = false;
        handler.removeCallbacks(writeRunnable);
        handler.removeCallbacks(timeOutRunnable);
        port.disconnect();
    }

    /**
     * Copies the first size bytes. size must not exceed data.length, and zero or a negative size
     * gives an empty list.
     */
    public ArrayList<Byte> byteToByteArray(byte[] data, int size)
    {
        ArrayList<Byte> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            result.add(data[i]);
        }
        return result;
    }

    /**
     * Decodes the bytes as UTF-8; a null list gives an empty string.
     */
    public String byteListToString(List<Byte> list)
    {
        if (list == null)
        {
            return "";
        } else
        {
            byte[] bt = new byte[list.size()];
            int index = 0;
            for (Byte byteInteger:list) {
                bt[index++] = byteInteger;
            }
            String str = "";
            try {
                str = new String(bt, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogHelper.exception(e);
            }
            return str;
        }
    }
}
