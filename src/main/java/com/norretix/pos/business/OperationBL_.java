/*
 * Subclass of OperationBL whose getInstance_ factories build a new object on every call instead of
 * returning the shared singleton. Each constructor runs the OperationBL constructor, which refills
 * the static encoding table, and then init_, which builds a MyPrefs_ store from the saved context.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.MyPrefs_;

public final class OperationBL_
    extends OperationBL
{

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
     * Replaces the saved context and rebuilds myPrefs from it, so later preference reads and
     * writes go through the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
