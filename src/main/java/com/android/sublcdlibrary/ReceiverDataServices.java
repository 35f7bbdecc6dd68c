/*
 * Runs as a bound service that watches kernel uevents matching AK_SPI_RX. When an event reports
 * READY, it reads the SPI device node once and passes the raw bytes as a string to a static
 * callback. Observing starts in onCreate and stops in onDestroy, so replies arrive only while the
 * service exists. The callback is shared by all instances and replaced by each setOnSubCallback
 * call; with none set, events cause no read.
 */
package com.android.sublcdlibrary;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.UEventObserver;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ReceiverDataServices extends Service {
    private static final String TAG = ReceiverDataServices.class.getName();

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Lets clients in this package that bind to the service reach the running instance through
     * getService.
     */
    public class LocalBinder extends Binder {
        ReceiverDataServices getService() {
            return ReceiverDataServices.this;
        }
    }

    private static OnSubCallback call;

    public static void setOnSubCallback(OnSubCallback c){
        call = c;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The observer is kept in a field and stopped when the service is destroyed.
        mEvent = new UEventObserver() {
            @Override
            public void onUEvent(UEvent event) {
                Log.e(TAG,"onUEvent mEvent");
                String path = event.get("AK_SPI_RX");
                Log.e(TAG,"onUEvent state = "+path);
                // The event's AK_SPI_RX value must be exactly READY; a missing key or any other
                // value skips the read.
                if ("READY".equals(path)) {
                    if(call != null){
                        call.onRecive(doReadDataFromSubLCD());
                    }
                }
            }
        };
        mEvent.startObserving(SubLcdConstant.EVENT_PATH);
    }

    private UEventObserver mEvent;

    @Override
    public void onDestroy() {
        if (mEvent != null) {
            mEvent.stopObserving();
            mEvent = null;
        }
        super.onDestroy();
    }

    public static void startCallback(){

    }

    public static void removeCallback(){

    }

    /**
     * One read of up to 1024 bytes, so the callback may receive "" after an empty read or any
     * exception, as well as data.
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
                // Unlike BaseSubLcd, the raw bytes are returned here with no check of the start
                // flag or the length, decoded as ISO-8859-1 so that each byte, flag and CRC
                // included, stays one char of the same value.
                sb.append(new String(buf, 0, len, StandardCharsets.ISO_8859_1));
            } else {
                Log.d(TAG, "doReadDataFromSubLCD len = " + len);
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

}
