/*
 * Creates ModifierEntityBaseListAdapter instances through getInstance_, copying the given context
 * into the base adapter and starting it with an empty list via init_.
 */
package com.norretix.pos.order;

import android.content.Context;

public final class ModifierEntityBaseListAdapter_
    extends ModifierEntityBaseListAdapter {

    private Context context_;

    private Object rootFragment_;

    private ModifierEntityBaseListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ModifierEntityBaseListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ModifierEntityBaseListAdapter_ getInstance_(Context context) {
        return new ModifierEntityBaseListAdapter_(context);
    }

    public static ModifierEntityBaseListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ModifierEntityBaseListAdapter_(context, rootFragment);
    }

    @SuppressWarnings("unchecked")
    private void init_() {
        _context = context_;
        initAdapter();
    }

    /**
     * Re-running init_ points the adapter at the new context and also replaces its list with a
     * fresh empty one, so a list set earlier must be set again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
