/*
 * Routes selected inherited calls onto threads. finalizeCallBackCall is posted to the UI thread.
 * Both point card requests and doFinalizeLast run on the background executor, where any Throwable
 * is passed to the thread's default uncaught exception handler. Each object holds a context and an
 * optional root fragment, set at construction or replaced by rebind.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SaleH;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

/**
 * 결제Controller
 */
public final class TenderPackageCouponPaymentController_ extends TenderPackageCouponPaymentController {

    /**
     * Context given at construction or by rebind.
     */
    private Context context_;
    /**
     * Root fragment given to the two-argument factory; null when the one-argument factory is used.
     */
    private Object rootFragment_;

    private TenderPackageCouponPaymentController_(Context context) {
        context_ = context;
        init_();
    }

    private TenderPackageCouponPaymentController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns a new object on every call, separate from the shared instance held by getInstance in
     * the parent.
     */
    public static TenderPackageCouponPaymentController_ getInstance_(Context context) {
        return new TenderPackageCouponPaymentController_(context);
    }

    public static TenderPackageCouponPaymentController_ getInstance_(Context context, Object rootFragment) {
        return new TenderPackageCouponPaymentController_(context, rootFragment);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void finalizeCallBackCall() {
        // Posted to the main thread with no delay, so this method returns before the parent's
        // finalizeCallBackCall runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TenderPackageCouponPaymentController_.super.finalizeCallBackCall();
            }
        }, 0L);
    }

    @Override
    public void reqPointCardRedeem(final SaleH mSaleH, final double mReqAmt, final String mPointCard, final ICallback<Void> mCallBack) {
        // Runs on the background executor, so this method returns immediately and results arrive
        // only through mCallBack.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    TenderPackageCouponPaymentController_.super.reqPointCardRedeem(mSaleH, mReqAmt, mPointCard, mCallBack);
                } catch (Throwable e) {
                    // Errors are not rethrown to the caller; they go to the process-wide default
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void reqPointCardAdd(final double mReqAmt, final String mPointCard, final ICallback<Boolean> issueCallback) {
        // Same background dispatch as reqPointCardRedeem; issueCallback receives the result.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    TenderPackageCouponPaymentController_.super.reqPointCardAdd(mReqAmt, mPointCard, issueCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void doFinalizeLast() {
        // The parent's final step runs off the calling thread, so code after this call cannot
        // assume it has finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    TenderPackageCouponPaymentController_.super.doFinalizeLast();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
