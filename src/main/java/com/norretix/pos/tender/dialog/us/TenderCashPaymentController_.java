/*
 * Extends the cash payment controller so that some inherited steps run on other threads.
 * finalizeCallBackCall is posted to the UI thread, while the point card requests and
 * doFinalizeLast run on a background executor. Errors thrown on the background path go to the
 * thread's default uncaught exception handler. Each getInstance_ call builds a new object,
 * separate from the parent's shared instance.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SaleH;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class TenderCashPaymentController_
    extends TenderCashPaymentController
{
    private Context context_;
    /**
     * Stored by the two-argument constructor; nothing else in this class reads it.
     */
    private Object rootFragment_;

    private TenderCashPaymentController_(Context context) {
        context_ = context;
        init_();
    }

    private TenderCashPaymentController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TenderCashPaymentController_ getInstance_(Context context) {
        return new TenderCashPaymentController_(context);
    }

    public static TenderCashPaymentController_ getInstance_(Context context, Object rootFragment) {
        return new TenderCashPaymentController_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Replaces the stored context and repeats initialization.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void finalizeCallBackCall() {
        // Posted with no delay, so the inherited finalize callback runs on the UI thread whichever
        // thread called it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TenderCashPaymentController_.super.finalizeCallBackCall();
            }

        }, 0);
    }

    @Override
    public void reqPointCardRedeem(final SaleH saleH,final double point,final String cardNo,final ICallback<Void> issueCallback) {
        // The caller returns at once; the redeem outcome arrives only through issueCallback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    TenderCashPaymentController_.super.reqPointCardRedeem(saleH, point, cardNo, issueCallback);
                } catch (Throwable e) {
                    // The error is passed to the default uncaught handler instead of being thrown,
                    // because no caller is waiting on this task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void reqPointCardAdd(final double point, final String cardNo,final ICallback<Boolean> issueCallback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    TenderCashPaymentController_.super.reqPointCardAdd(point, cardNo,issueCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void doFinalizeLast() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    TenderCashPaymentController_.super.doFinalizeLast();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
