/*
 * Wraps TenderPaymentCancelController with a stored context and an optional root fragment object.
 * Each getInstance_ call builds a new controller rather than reusing one, and rebind swaps in
 * another context after construction.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;

/**
 * Generated-style subclass of TenderPaymentCancelController; the factories reach the shared
 * controller through the inherited static getInstance(fragment).
 */
public final class TenderPaymentCancelController_
    extends TenderPaymentCancelController
{

    private Context context_;
    private Object rootFragment_;

    private TenderPaymentCancelController_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private TenderPaymentCancelController_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns a fresh object on every call, so two callers never share state through this factory.
     */
    public static TenderPaymentCancelController_ getInstance_(Context context) {
        return new TenderPaymentCancelController_(context);
    }

    public static TenderPaymentCancelController_ getInstance_(Context context, Object rootFragment) {
        return new TenderPaymentCancelController_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Replaces the stored context and runs init_ again; the root fragment given at construction is
     * kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
