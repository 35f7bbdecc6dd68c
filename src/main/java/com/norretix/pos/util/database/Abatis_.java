/*
 * Subclass of Abatis built only through the two static getInstance_ factories. Each constructor
 * stores the given context in context_ and then calls init_, which copies it into the inherited
 * context field.
 */
package com.norretix.pos.util.database;

import android.content.Context;

public final class Abatis_
    extends Abatis
{

    private Context context_;
    private Object rootFragment_;

    private Abatis_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    private Abatis_(Context context, Object rootFragment) {
        super(context);
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    public static Abatis_ getInstance_(Context context) {
        return new Abatis_(context);
    }

    public static Abatis_ getInstance_(Context context, Object rootFragment) {
        return new Abatis_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Swaps the context on an existing instance, and init_ keeps the inherited field in step with
     * context_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
