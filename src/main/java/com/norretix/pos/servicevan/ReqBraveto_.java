/*
 * Keeps one shared ReqBraveto per process, built on the first getInstance_ call from the
 * application context and returned on every later call. Six request methods are overridden so that
 * each hands the inherited implementation to BackgroundExecutor and returns at once. The parent's
 * work then runs on a worker thread. Any failure there goes to the default uncaught-exception
 * handler, so callers never receive an exception from these calls.
 */
package com.norretix.pos.servicevan;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass of ReqBraveto. The listed request methods run the parent's work on a
 * BackgroundExecutor thread instead of the caller's thread.
 */
public final class ReqBraveto_
    extends ReqBraveto
{

    /**
     * Holds the application context passed at construction. init_ reads it to decide whether
     * mAppInstance can be filled.
     */
    private Context context_;
    private Object rootFragment_;
    private static ReqBraveto_ instance_;

    private ReqBraveto_(Context context) {
        context_ = context;
    }

    private ReqBraveto_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the instance only when none exists. Later calls return that instance and ignore their
     * argument, so a second call with a different context changes nothing. The application context
     * is stored rather than the caller's, so an Activity passed in is not held by the singleton.
     */
    public static ReqBraveto_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is detached while the instance is built and init_ runs,
            // then restored, so construction does not register with whatever notifier is current.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ReqBraveto_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * mAppInstance is assigned only when the stored context is a DefaultApp. Otherwise it keeps
     * its inherited value and a warning is logged.
     */
    private void init_() {
        if (context_ instanceof DefaultApp) {
            mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("ReqBraveto_", ("Due to Context class "+ context_ .getClass().getSimpleName())+", the @RootContext DefaultApp won't be populated");
        }
    }

    /**
     * Returns before the download begins, because the inherited download runs on a
     * BackgroundExecutor thread. Callers must not expect its effects to be visible on return.
     */
    @Override
    public void download() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                // Every Throwable, errors included, is passed with the worker thread to the
                // default uncaught-exception handler instead of leaving execute.
                try {
                    ReqBraveto_.super.download();
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

    /**
     * Parameters are final so the anonymous task can capture them. They reach the parent
     * unchanged; for example, totalAmt 10000.0 and tipAmt 0.0 arrive on the worker thread as
     * given.
     */
    @Override
    public void doSignAuthReqPay(final boolean isMSR, final boolean isSignData, final String track2, final int installment, final double totalAmt, final double tipAmt, final double taxAmt) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReqBraveto_.super.doSignAuthReqPay(isMSR, isSignData, track2, installment, totalAmt, tipAmt, taxAmt);
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

    /**
     * Same dispatch as doSignAuthReqPay. The cancel runs on a worker thread, with appno, appdate
     * and appseqno forwarded untouched.
     */
    @Override
    public void doAuthSignCancel(final boolean isMSR, final boolean isSignData, final String appno, final String appdate, final String appseqno, final String track2, final int installment, final double totalAmt, final double tipAmt, final double taxAmt) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReqBraveto_.super.doAuthSignCancel(isMSR, isSignData, appno, appdate, appseqno, track2, installment, totalAmt, tipAmt, taxAmt);
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

    /**
     * Runs the inherited doCashAuthPay on a worker thread. This call returns immediately.
     */
    @Override
    public void doCashAuthPay(final boolean bCard, final boolean  isConsumer , final String idStr , final double totalAmt , final double tipAmt , final double taxAmt) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReqBraveto_.super.doCashAuthPay(bCard, isConsumer, idStr, totalAmt, tipAmt, taxAmt);
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

    /**
     * Cancel counterpart of doCashAuthPay with the same threading. appDate, appNo and appSeq are
     * forwarded in the parent's order.
     */
    @Override
    public void doCashCancel(final boolean bCard , final boolean isConsumer , final String idStr , final double totalAmt , final double tipAmt , final double taxAmt , final String appDate , final String appNo , final String appSeq) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReqBraveto_.super.doCashCancel(bCard, isConsumer, idStr, totalAmt, tipAmt, taxAmt, appDate, appNo, appSeq);
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

    /**
     * Runs the inherited doSearchCheck on a worker thread, with the two enum types and all six
     * values passed through as given.
     */
    @Override
    public void doSearchCheck(final VanIf.CheckType checkType, final VanIf.CheckAmtType checkAmtType, final String checkNo, final String bankCode, final String billCd, final int checkAmt, final String issueDate, final String juminNo) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ReqBraveto_.super.doSearchCheck(checkType, checkAmtType, checkNo, bankCode, billCd, checkAmt, issueDate, juminNo);
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }

        });
    }

}
