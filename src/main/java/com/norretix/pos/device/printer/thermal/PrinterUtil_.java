/*
 * Keeps one lazily created instance built from the application context, and moves each
 * printExecute call onto a background task that runs the inherited printing logic. Callers return
 * before printing finishes.
 */
package com.norretix.pos.device.printer.thermal;

import android.content.Context;

import com.norretix.pos.DefaultApp;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class PrinterUtil_
		extends PrinterUtil {

	private Context context;
	private Object rootFragment;

	private static PrinterUtil_ instance;

	private PrinterUtil_(Context context) {
		this.context = context;
	}

	private PrinterUtil_(Context context, Object rootFragment) {
		this.context = context;
		this.rootFragment = rootFragment;
	}

	public static PrinterUtil_ getInstance_(Context context) {
		if (instance == null) {
			// The current view-change notifier is set to null while the instance is built and put
			// back afterwards, so the caller's notifier is left as it was.
			OnViewChangedNotifier previousNotifier =
					OnViewChangedNotifier.replaceNotifier(null);
			// The instance keeps the application context, not the context the first caller passed
			// in.
			instance = new PrinterUtil_(context.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

	private void init() {
		// Fills the mContext field inherited from PrinterUtil, so the superclass print logic sees
		// the stored context.
		mContext = context;
	}

	@Override
	public void printExecute(final DefaultApp mApp, final String printerType, final byte[] outByte) {
		BackgroundExecutor.execute(
				new BackgroundExecutor.Task("", 0L, "") {
					@Override
					public void execute() {
						try {
							PrinterUtil_.super.printExecute(mApp, printerType, outByte);
						} catch (Throwable e) {
							// The caller has already returned and cannot catch anything thrown
							// here, so the error goes to the default uncaught handler with the
							// worker thread.
							Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
						}
					}
				});
	}

}
