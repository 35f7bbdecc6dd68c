/*
 * Wraps ReqKisvan as a lazily created singleton that runs each send method on the
 * AndroidAnnotations BackgroundExecutor, so the blocking Kisvan call leaves the calling thread at
 * once. getInstance_ builds the single instance from the application context and runs init_ to
 * fill mAppInstance. Later calls return the same object and ignore their context. The inherited
 * VanIf methods reach these overrides, and results come back only through the Handler given to
 * init.
 */
package com.norretix.pos.servicevan;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReqKisvan_
		extends ReqKisvan{
	
	private Context context_;
	private Object rootFragment_;

    private static ReqKisvan_ instance_;

    private ReqKisvan_(Context context) {
        context_ = context;
    }

    private ReqKisvan_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ReqKisvan_ getInstance_(Context context) {
        if (instance_ == null) {
            // Swaps the view notifier out for the construction and restores the previous one
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the instance does not keep any Activity passed in.
            instance_ = new ReqKisvan_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
    
    private void init_() {
        // If the application context is not a DefaultApp, mAppInstance stays null and only a
        // warning is logged.
        if (context_ instanceof DefaultApp) {
        	mAppInstance = ((DefaultApp) context_);
        } else {
            Log.w("ReqKisvan_", "Due to Context class "+context_.getClass().getSimpleName()+", the @RootContext DefaultApp won't be populated");
        }
    }

	@Override
	protected void sendCard(final boolean cardApproval, final String track2, final int vatPrice, final int supplyPrice, final int tradePrice, final String quator, final String orgApproveNo, final String orgApproveDate, final boolean isSwape, final boolean isPrivate) {
		// Returns before the request is sent; the outcome arrives later as a Handler message.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					ReqKisvan_.super.sendCard(cardApproval, track2, vatPrice, supplyPrice, tradePrice, quator, orgApproveNo, orgApproveDate, isSwape, isPrivate);
				} catch (Throwable e) {
					// Exceptions on the worker thread, such as a failing substring, go to the
					// default uncaught handler.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	protected void sendMoney(final boolean cardApproval, final String identityNo, final int vat, final int serviceTradePrice, final int tradePrice, final String orgApproveNo, final String orgApproveDate, final boolean isSwape, final boolean isPrivate) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					// Arguments pass by position, so the swapped names vat and serviceTradePrice
					// here do not change which value reaches the superclass.
					ReqKisvan_.super.sendMoney(cardApproval, identityNo, vat, serviceTradePrice, tradePrice, orgApproveNo, orgApproveDate, isSwape, isPrivate);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	protected void sendCheck(final CheckType checkType, final String checkNo, final String checkNumber, final String identity, final CheckAmtType checkAmtType, final int checkPrice, final String checkTel) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					ReqKisvan_.super.sendCheck(checkType, checkNo, checkNumber, identity, checkAmtType, checkPrice, checkTel);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
