/*
 * Wraps TenderGiftCardPaymentController with threading and the network manager. init_ fills
 * mNetMgr from NetManager_, and finalizeCallBackCall is posted to the UI thread. The point card
 * redeem, point card add and last finalize calls run their superclass versions on the
 * AndroidAnnotations background executor. Each override returns at once, so callers get results
 * only through the callbacks they pass.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;

import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SaleH;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class TenderGiftCardPaymentController_
    extends TenderGiftCardPaymentController
{

    /**
     * Context used by init_; rebind replaces it and rebuilds mNetMgr.
     */
    private Context context_;
    /**
     * Stored by the constructor but not read in this class.
     */
    private Object rootFragment_;

    private TenderGiftCardPaymentController_(Context context) {
        context_ = context;
        init_();
    }

    private TenderGiftCardPaymentController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Each call builds a new object, unlike the base getInstance singleton, and initController is
     * not run on it.
     */
    public static TenderGiftCardPaymentController_ getInstance_(Context context) {
        return new TenderGiftCardPaymentController_(context);
    }

    public static TenderGiftCardPaymentController_ getInstance_(Context context, Object rootFragment) {
        return new TenderGiftCardPaymentController_(context, rootFragment);
    }

    private void init_() {
        mNetMgr = NetManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void finalizeCallBackCall() {
        // Posts the base callback to the main thread; this method returns without waiting for it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TenderGiftCardPaymentController_.super.finalizeCallBackCall();
            }
        }, 0L);
    }

    @Override
    public void reqPointCardRedeem(final SaleH saleH, final double amount, final String cardNo, final ICallback<Void> issueCallback) {
        // The redeem request runs off the calling thread, and the caller learns the outcome only
        // through issueCallback.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        TenderGiftCardPaymentController_.super.reqPointCardRedeem(saleH, amount, cardNo, issueCallback);
                    } catch (Throwable e) {
                        // execute cannot throw, so any throwable is handed to the thread's default
                        // uncaught exception handler.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }

            }
        );
    }

    @Override
    public void reqPointCardAdd(final double amount, final String cardNo, final ICallback<Boolean> issueCallback) {
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        TenderGiftCardPaymentController_.super.reqPointCardAdd(amount, cardNo, issueCallback);
                    } catch (Throwable e) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        );
    }

    @Override
    public void doFinalizeLast()
    {
        // Same pattern as the point card requests: the base finalize step runs in the background,
        // and errors go to the default uncaught handler.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            TenderGiftCardPaymentController_.super.doFinalizeLast();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }
}
