/*
 * Runs queued print jobs one at a time on a Handler created in onCreate. Callers put jobs on a
 * static bounded queue through the static addPrintData, and the queue is shared by the whole
 * process. onCreate starts a loop that takes at most one job per pass and hands it to the device
 * controller's print manager. The loop then posts itself again after 500 ms. It stops only when
 * onDestroy removes the pending callback.
 */
package com.norretix.pos.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.LogHelper;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class PrintPollingService extends Service {
    private static String TAG = "PrintPollingService";

    public static BlockingQueue<PrintPollingData> mPrintQueue;
    private DeviceController deviceController;

    private Handler mHandler;
    private Runnable mPollingQueue;

    public PrintPollingService() {
    }

    @Override
    public void onCreate() {
        if (mPrintQueue == null) {
            // The capacity is 100 pending jobs; once it is full, offer in addPrintData returns
            // false and the new job is not queued.
            mPrintQueue = new ArrayBlockingQueue<PrintPollingData>(100);
        }
        deviceController = DeviceController.getInstance();

        mHandler = new Handler();
        mPollingQueue = new Runnable() {
            @Override
            public void run() {
                pollingPrintQueue();
            }
        };
        // The first poll runs at once, inside onCreate, and each poll schedules the next one.
        mPollingQueue.run();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Removing the pending callback ends the loop; jobs still queued stay in the static queue
        // for a later instance.
        mHandler.removeCallbacks(mPollingQueue);
        super.onDestroy();
    }

    public static void addPrintData(Context ctx, String formName, Map<String, Object> bindData) {
        PrintPollingData data = new PrintPollingData();
        data.ctx = ctx;
        data.formName = formName;
        data.bindData = bindData;
        // Creates the queue lazily so jobs can be added before the service starts, and onCreate
        // later keeps anything already queued.
        if (mPrintQueue == null) {
            mPrintQueue = new ArrayBlockingQueue<PrintPollingData>(100);
        }
        // offer never blocks the caller, even when the queue is full.
        mPrintQueue.offer(data);
    }

    private void pollingPrintQueue() {
        PrintPollingData reqPrint = mPrintQueue.poll();
        if (reqPrint != null) {
            Log.d(TAG, "pollingPrintQueue: reqPrint.ctx = " + reqPrint.ctx);
            // The context-taking overload is used only when a context was supplied; otherwise the
            // job prints by form name and data alone.
            if (reqPrint.ctx != null) {
                try {
                    deviceController.getPrintManager().executePrintReal(reqPrint.ctx, reqPrint.formName, reqPrint.bindData);
                } catch (Exception ex) {
                    LogHelper.exception(ex);
                }
            } else {
                try {
                    deviceController.getPrintManager().executePrintReal(reqPrint.formName, reqPrint.bindData);
                } catch (Exception ex) {
                    LogHelper.exception(ex);
                }
            }
        }
        // Reschedules whether or not a job was found, so throughput is at most one job per 500 ms.
        mHandler.postDelayed(mPollingQueue,500);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
