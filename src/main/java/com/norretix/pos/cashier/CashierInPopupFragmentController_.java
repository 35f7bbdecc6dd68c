/*
 * Controller subclass that fills defaultApp and printDataBind from a stored Context through init_,
 * both at construction and again on rebind. Each getInstance_ call builds a new object, separate
 * from the parent's shared instance, and _defaultActivity and _cashierBL are not assigned here.
 */
package com.norretix.pos.cashier;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.print.PrintDataBind_;

public final class CashierInPopupFragmentController_ extends CashierInPopupFragmentController {

    private Context context_;

    private Object rootFragment_;

    private CashierInPopupFragmentController_(Context context) {
        context_ = context;
        init_();
    }

    private CashierInPopupFragmentController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CashierInPopupFragmentController_ getInstance_(Context context) {
        return new CashierInPopupFragmentController_(context);
    }

    public static CashierInPopupFragmentController_ getInstance_(Context context, Object rootFragment) {
        return new CashierInPopupFragmentController_(context, rootFragment);
    }

    private void init_() {
        defaultApp = DefaultApp_.getInstance();
        printDataBind = PrintDataBind_.getInstance_(context_);
    }

    /**
     * Swaps the stored Context and re-runs init_, so printDataBind is rebuilt for the new context.
     * rootFragment_ is left as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
