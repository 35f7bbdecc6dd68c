/*
 * Creates ModifierAddPriceAdapter instances with their context filled in: each getInstance_ call
 * makes a new adapter, copies the context into the base class's _context and runs initAdapter.
 * rebind repeats that with a new context; since initAdapter does nothing in this adapter, a list
 * already set survives the rebind.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;

public final class ModifierAddPriceAdapter_
    extends ModifierAddPriceAdapter {

    private Context context_;
    private Object rootFragment_;

    private ModifierAddPriceAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ModifierAddPriceAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ModifierAddPriceAdapter_ getInstance_(Context context) {
        return new ModifierAddPriceAdapter_(context);
    }

    public static ModifierAddPriceAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ModifierAddPriceAdapter_(context, rootFragment);
    }

    private void init_() {
        _context = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
