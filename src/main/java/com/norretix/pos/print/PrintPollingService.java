/*
 * Background print queue worker. Callers anywhere add jobs through the static addPrintData. While
 * the service runs, a Handler drains the queue one job every half second and sends it to the
 * device's XML print service. The queue is static and is created lazily by whichever side runs
 * first, so jobs added before the service starts are kept.
 */
package com.norretix.pos.print;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.norretix.pos.util.DeviceController;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class PrintPollingService extends Service {

    /**
     * Holds at most 100 jobs. offer returns false when the queue is full, so addPrintData then
     * drops the job without any error.
     */
    public static BlockingQueue<PrintData> mPrintQueue;
    private Handler mHandler;
    private Runnable mPollingQueue;
    DeviceController deviceCtrl;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Keeps any queue addPrintData created earlier, so jobs added before the service
        // started are printed.
        if (mPrintQueue == null){
            mPrintQueue = new ArrayBlockingQueue<>(100);
        }
        deviceCtrl = DeviceController.getInstance();
        // Created on the thread that runs onCreate, so polling and printing run on that thread's
        // looper.
        mHandler = new Handler();
        mPollingQueue = new Runnable() {
            @Override
            public void run() {
                pollingPrintQueue();
            }
        };
        // Runs the first poll at once. Each poll then schedules the next one, which makes a
        // self-repeating loop.
        mPollingQueue.run();

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Removing the pending callback stops the loop. The static queue and any unprinted jobs
        // survive.
        mHandler.removeCallbacks(mPollingQueue);
        super.onDestroy();
    }

    public static void addPrintData(Context ctx, String formName, Map<String, Object> bindData){
        PrintData printData = new PrintData();
        printData.ctx = ctx;
        printData.formName = formName;
        printData.bindData = bindData;
        if (mPrintQueue == null){
            mPrintQueue = new ArrayBlockingQueue<>(100);
        }
        mPrintQueue.offer(printData);
    }

    /**
     * Takes at most one job per tick. A job with a null ctx goes to the overload without a
     * Context. A failing print is logged and the loop goes on, because the reschedule sits outside
     * both try blocks.
     */
    private void pollingPrintQueue(){
        PrintData printData = mPrintQueue.poll();
        if (printData != null){
            if (printData.ctx != null){
                try {
                    deviceCtrl.getXmlPrintService().executePrintReal(printData.ctx, printData.formName, printData.bindData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    deviceCtrl.getXmlPrintService().executePrintReal(printData.formName, printData.bindData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mHandler.postDelayed(mPollingQueue, 500);
    }
}
