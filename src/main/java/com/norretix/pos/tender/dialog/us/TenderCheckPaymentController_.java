/*
 * Subclass that moves chosen base methods onto other threads through the AndroidAnnotations
 * executors. finalizeCallBackCall is posted to the UI thread, and the point-card redeem,
 * point-card add and doFinalizeLast run on the background executor. Each of these returns to its
 * caller at once, before the base method runs. Instances come from the getInstance_ factories, and
 * each call builds a new object that holds the given context.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SaleH;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class TenderCheckPaymentController_
    extends TenderCheckPaymentController
{

    /**
     * The context set by the constructors; rebind swaps it for a new one.
     */
    private Context context_;
    private Object rootFragment_;

    private TenderCheckPaymentController_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private TenderCheckPaymentController_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TenderCheckPaymentController_ getInstance_(Context context) {
        return new TenderCheckPaymentController_(context);
    }

    public static TenderCheckPaymentController_ getInstance_(Context context, Object rootFragment) {
        return new TenderCheckPaymentController_(context, rootFragment);
    }

    /**
     * Left empty; both constructors and rebind call it after the context is set.
     */
    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void finalizeCallBackCall() {
        // Posts the base call to the UI thread with no delay, so it runs after the current UI task
        // instead of inside it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TenderCheckPaymentController_.super.finalizeCallBackCall();
            }


        }, 0);
    }

    @Override
    public void reqPointCardRedeem(final SaleH saleH, final double amount, final String cardNo, final ICallback<Void> issueCallback) {
        // The base call runs on a background thread, so the caller gets neither a result nor an
        // exception; the outcome arrives only through issueCallback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TenderCheckPaymentController_.super.reqPointCardRedeem(saleH, amount, cardNo, issueCallback);
                } catch (Throwable e) {
                    // A Throwable from the worker is passed to the default uncaught-exception
                    // handler so that it is not silently lost on the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    @Override
    public void reqPointCardAdd(final double amount, final String cardNo, final ICallback<Boolean> issueCallback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TenderCheckPaymentController_.super.reqPointCardAdd(amount, cardNo, issueCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    /**
     * Same background wrapping for doFinalizeLast: the method returns at once, and failures go to
     * the default uncaught-exception handler.
     */
    @Override
    public void doFinalizeLast() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    TenderCheckPaymentController_.super.doFinalizeLast();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

}
