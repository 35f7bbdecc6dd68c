/*
 * Factory that builds a fresh OperationBL on every getInstance_ call, bypassing the shared
 * instance, and wires myPrefs from the stored context.
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.MyPrefs_;

public final class OperationBL_ extends OperationBL {
	private Context context_;
	private Object rootFragment_;

	private OperationBL_(Context context) {
		super(context);
		context_ = context;
		init_();
	}

	private OperationBL_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
		init_();
	}

	public static OperationBL_ getInstance_(Context context) {
		return new OperationBL_(context);
	}

	public static OperationBL_ getInstance_(Context context, Object rootFragment) {
		return new OperationBL_(context, rootFragment);
	}

	private void init_() {
		myPrefs = new MyPrefs_(context_);
	}

	/**
	 * Swaps the context and rebuilds myPrefs from it, so later preference reads use the new
	 * context.
	 */
	public void rebind(Context context) {
		context_ = context;
		init_();
	}

}
