/*
 * Single shared instance that drives the customer-facing sub-LCD through SubLcdHelper. The public
 * showSecondDisplayOrderList only stores the order data and a timestamp. A Timer started by
 * startSecondDisplay calls the private overload every 2 seconds, and it redraws only when that
 * timestamp is newer than the last drawn one. The redraw renders the order layout into a rotated
 * bitmap, or the logo when there are no items. The helper needs init first, and the rendering
 * context comes from startSecondDisplay.
 */
package com.norretix.pos.device.second;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sublcdlibrary.SubLcdHelper;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SecondDisplay {
    private static final String TAG = "SecondDisplayOrderList";

    private static SecondDisplay instance;

    /**
     * Creates the instance lazily, checking again inside the class lock before constructing it.
     */
    public static SecondDisplay getInstance() {
        if (instance == null) {
            synchronized (SecondDisplay.class) {
                if (instance == null) {
                    instance = new SecondDisplay();
                }
            }
        }
        return instance;
    }


    private Context context;
    private Timer secondDisplayTimer;
    /**
     * Milliseconds when data was last stored; 0 means cleared by stopSecondDisplay.
     */
    private long secondDisplayUpdate = 0;   // 갱신된 시간 기록
    /**
     * Milliseconds value of the data last drawn, compared against secondDisplayUpdate on each
     * tick.
     */
    private long secondDisplayLastUpdate = 0;    // 화면표시된 시간 기록



    public void init(Context context) {
        try {
            // Failures while setting up the helper are logged and swallowed; the registered
            // callback only logs what it receives.
            SubLcdHelper.getInstance().init(context);
            SubLcdHelper.getInstance().SetCalBack(new SubLcdHelper.VuleCalBack() {
                @Override
                public void datatrigger(String s, int i) {
                    Log.d(TAG, "datatrigger: s =" + s);
                    Log.d(TAG, "datatrigger: i =" + i);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private List<OrderItem> orderItemList;

    private Double totalAmount;
    private Double advancePayment;
    private Double balance;

    /**
     * Keeps the caller's list reference and values without drawing; the next timer tick renders
     * them.
     */
    public void showSecondDisplayOrderList(List<OrderItem> orderItemList, Double totalAmount, Double advancePayment, Double balance) {
        try {
            this.orderItemList = orderItemList;
            this.totalAmount = totalAmount;
            this.advancePayment = advancePayment;
            this.balance = balance;

            // A fresh timestamp marks the stored data as newer than whatever was last drawn.
            this.secondDisplayUpdate = System.currentTimeMillis();


        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }



    private void showSecondDisplayOrderList() {

        try {
            long secondDisplayUpdate = this.secondDisplayUpdate;
            // Example: update 1000 with last 1000 skips the draw; new data at 1500 is greater than
            // 1000 and draws. An update of 0 is never skipped.
            if (secondDisplayUpdate != 0 && secondDisplayUpdate <= this.secondDisplayLastUpdate) {
                return; // 최신이 아닌경우
            }

            // Recorded before drawing, so a render that throws is not retried until new data
            // arrives.
            this.secondDisplayLastUpdate = secondDisplayUpdate;

            List<OrderItem> orderItemList = this.orderItemList;
            // A null or empty list shows the logo instead of an empty order screen.
            if (orderItemList != null && orderItemList.size() > 0) {

                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.order_second_display, null, false);

                TextView total_text = view.findViewById(R.id.total_text);
                TextView advance_payment_text = view.findViewById(R.id.advance_payment_text);
                TextView balance_text = view.findViewById(R.id.balance_text);

                total_text.setText(CultureManager.getInstance().currencyFormat(this.totalAmount));
                advance_payment_text.setText(CultureManager.getInstance().currencyFormat(this.advancePayment));
                balance_text.setText(CultureManager.getInstance().currencyFormat(this.balance));

                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);

                // The adapter receives the same stored list reference.
                SecondOrderAdapter secondOrderAdapter = new SecondOrderAdapter(this.orderItemList);
                recyclerView.setAdapter(secondOrderAdapter);

                // The inflated view has no parent, so once filled it is measured and laid out at
                // 800x480 before being drawn to a bitmap. The bitmap is then rotated 90 degrees.
                view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 800, 480);
                Bitmap bp = CommonUtil.rotateBitmap(CommonUtil.getViewBitmap(view), 90);

                Log.d(TAG, "sendBitmap() / 주문내역 ");
                SubLcdHelper.getInstance().sendBitmap(bp);
            } else {

                this.showLogo(context);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    public void startSecondDisplay(final Context context) {
        // Devices other than AP100 get no timer, so nothing is ever drawn on them.
        if (!DeviceController.isAP100()) {
            return;
        }


        Log.d(TAG, "startSecondDisplay()");

        this.context = context;

        // Cancels any earlier timer so a restart does not leave two timers drawing at once.
        if (this.secondDisplayTimer != null) this.secondDisplayTimer.cancel();

        this.secondDisplayTimer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {

                // 2초에 1번씩 업데이트 화면표시
                showSecondDisplayOrderList();
            }
        };

        // Setting update to now and last to 0 makes the first tick, which runs with zero delay,
        // draw the stored data or the logo.
        this.secondDisplayUpdate = System.currentTimeMillis();
        this.secondDisplayLastUpdate = 0;

        // Ticks run on the Timer's own background thread every 2000 ms, not on the UI thread.
        this.secondDisplayTimer.schedule(timerTask, 0, 2000);
    }

    public void stopSecondDisplay() {
        Log.d(TAG, "stopSecondDisplay()");
        // Both timestamps are cleared, then the timer is stopped and the logo replaces the order
        // screen.
        this.secondDisplayUpdate = 0;
        this.secondDisplayLastUpdate = 0;

        if (this.secondDisplayTimer != null) this.secondDisplayTimer.cancel();

        // Uses the context stored by startSecondDisplay; if that never ran, the context is null
        // and showLogo draws nothing.
        showLogo(this.context);
    }

    public void showLogo(Context context) {
        if (!DeviceController.isAP100()) {
            return;
        }


        try {
            // The logo is sent only when a context with resources is present; errors are logged,
            // not thrown.
            if (context != null && context.getResources() != null) {
                Bitmap bp = BitmapFactory.decodeResource(context.getResources(), R.drawable.second_display_logo);
                SubLcdHelper.getInstance().sendBitmap(bp);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
}
