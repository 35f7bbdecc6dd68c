/*
 * Runs the POS background work as a service whose collaborators (defaultApp, printDataBind,
 * upSyncMgr, commonUtil) are assigned by the BackgroundServiceManager_ subclass before init()
 * runs. getServiceAction starts two loops, and only in PK100 mode. A Timer thread calls
 * printHoldItem every 3 seconds to send held order items to the kitchen printer. A Handler runs
 * runUpload, which calls uploadSyncData, and that method posts runUpload again, so uploads repeat
 * every uploadSyncTime for the life of the service.
 */
package com.norretix.pos.util;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.UpSyncManager;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.print.PrintDataBind;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BackgroundServiceManager extends IntentService {

    protected static final String TAG = "BackgroundServiceMgr";


    CommonUtil commonUtil;


    DefaultApp defaultApp;

    PrintDataBind printDataBind;

    UpSyncManager upSyncMgr;

    private DeviceController deviceController;

    Timer timer;

    Handler upSyncHandler;

    /**
     * Delay in milliseconds between upload rounds: 10 * 1000 = 10 seconds, used both for the first
     * post and for every re-post.
     */
    int uploadSyncTime = 10 *1000;


    /**
     * Only one TimerTask instance exists, and Timer.schedule throws IllegalStateException for a
     * task that is already scheduled, so getServiceAction can start the loop only once per service
     * instance.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            printHoldItem();

        }
    };


    public BackgroundServiceManager() {
        super("BackgroundServiceManager");
    }

    /**
     * The Handler is created with no Looper argument, so it binds to the looper of the thread that
     * calls init(); the subclass calls init() from onCreate.
     */
    public void init() {
        this.deviceController = DeviceController.getInstance();


        this.timer = new Timer();
        upSyncHandler = new Handler();
    }

    void getServiceAction() {

        Log.d(TAG, "startServiceAction() :::: ");

        if("PK100".equals(Configs.getPosMode())) {
            timer.schedule(timerTask, 0L, 3000); //즉시 시작하여 3초마다 실행
            upSyncHandler.postDelayed(runUpload, uploadSyncTime);
        }
    }

    public void printHoldItem() {



        try {

            // A null or empty list ends this tick with no log line and no printing.
            List<OrderCheck> orderCheckList = defaultApp.orderBL.getHoldOrderItemList();

            if (orderCheckList == null || orderCheckList.size() == 0) return;


            for (OrderCheck _orderCheck : orderCheckList) {

                //홀드 아이템 인쇄한 시점 체크
                _orderCheck.setPrintHoldItem(true);

                //주문정보 바인딩.
                Map<String,Object> bindDataMap = printDataBind.createBindData(_orderCheck);


                // The printer list is reloaded from the DAO once for every held check, not once
                // per tick, and every check's print data carries the full list.
                List<ItemPrinter> itemPrinterList = defaultApp.getDaoSession().getItemPrinterDao().loadAll();

                bindDataMap.put("itemPrinterList",itemPrinterList);

                // Marks the bound data so the kitchen print job can be told apart as a hold-item
                // print.
                bindDataMap.put("PrintHoldItemKitchen", "1");

                deviceController.getPrintManager().addPrintData("Kitchen", bindDataMap);

                //홀드타임 삭제, 반드시 주방 출력 후 업데이트 필요
                List<OrderItem> holdOrderItemList = _orderCheck.getCurrentOrderItemList();
                // Each current item of the check gets its holdtime cleared and is written back
                // with update(), which happens only after its print data has been queued.
                for (OrderItem orderItem : holdOrderItemList) {
                    orderItem.setHoldtime(null);
                    orderItem.update();
                }

            }



            Log.d(TAG, "+++ printHoldItem >>> orderCheckList size = " + (orderCheckList != null ? orderCheckList.size() : 0));

        } catch (Exception e) {
            // An exception stops the remaining checks for this tick only; the Timer keeps firing
            // because the exception never leaves run().
            LogHelper.exception(e);
        }
    }


    /**
     * The five uploads run in a fixed order: sales, time cards, cash drawer log, cash in/out,
     * refunds; each receives null as its second argument.
     */
    public void uploadSyncData() {

        Log.i("Background", "uploadSyncData()");

        try {

            //매출 업로드
            upSyncMgr.uploadSaleDataInTx(defaultApp.getApplicationContext(), null);
            //직원 출퇴근 업로드
            upSyncMgr.uploadTimeCardDataInTx(defaultApp.getApplicationContext(), null);
            //현금 서랍 열리고 닫김 시간 업로드
            upSyncMgr.uploadCashDrawLogDataInTx(defaultApp.getApplicationContext(), null);
            //현금 입금 출금 업로드
            upSyncMgr.uploadCashInOutDataInTx(defaultApp.getApplicationContext(), null);
            //환불 매출 업로드
            upSyncMgr.uploadSaleRefundDataInTx(defaultApp.getApplicationContext(), null);

        } catch (Exception e) {
            // A failure skips the uploads that follow it in this round.
            LogHelper.exception(e);
        }

       // Sits outside the try block, so the next round is scheduled even after a failed upload.
       upSyncHandler.postDelayed(runUpload, uploadSyncTime);
    }

    Runnable runUpload = new Runnable() {
        @Override
        public void run() {

            uploadSyncData();
        }
    };

    /**
     * Only logs; the subclass overrides this to dispatch the getServiceAction action.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent() ====");
    }
}
