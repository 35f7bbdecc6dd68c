/*
 * Generated subclass that injects DefaultApp from DefaultApp_ when it is built and again on
 * rebind. Every getInstance_ call returns a new instance, unlike the parent's singleton. Neither
 * constructor calls initController, so the sale, table and customer helpers stay null until it is
 * called.
 */
package com.norretix.pos.recall;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

public final class RecallBaseFragmentController_
    extends RecallBaseFragmentController
{

    private Context context_;
    private Object rootFragment_;

    private RecallBaseFragmentController_(Context context) {
        context_ = context;
        init_();
    }

    private RecallBaseFragmentController_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static RecallBaseFragmentController_ getInstance_(Context context) {
        return new RecallBaseFragmentController_(context);
    }

    public static RecallBaseFragmentController_ getInstance_(Context context, Object rootFragment) {
        return new RecallBaseFragmentController_(context, rootFragment);
    }

    private void init_() {
        _defaultApp = DefaultApp_.getInstance();
    }

    /**
     * Swaps in a new context and injects DefaultApp again; the root fragment is left as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
