/*
 * Subclass that creates adapters only through getInstance_. Creation copies the context into
 * _context and then runs initAdapter. rebind swaps the context and repeats that step, so rows
 * built afterwards use the new context.
 */
package com.norretix.pos.order;

import android.content.Context;

public final class ModifierAddpriceBaseListAdapter_ extends ModifierAddpriceBaseListAdapter {

    private Context context_;
    private Object rootFragment_;

    private ModifierAddpriceBaseListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ModifierAddpriceBaseListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Each call returns a new adapter; no instance is cached or shared.
     */
    public static ModifierAddpriceBaseListAdapter_ getInstance_(Context context) {
        return new ModifierAddpriceBaseListAdapter_(context);
    }

    public static ModifierAddpriceBaseListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ModifierAddpriceBaseListAdapter_(context, rootFragment);
    }

    private void init_() {
        _context = context_;
        initAdapter();
    }

    /**
     * Rows already built keep the context they were created with.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
