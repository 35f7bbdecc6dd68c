/*
 * Creates ModifierEntityAdapter instances bound to a context: each getInstance_ returns a new
 * adapter whose _context is filled and whose initAdapter has run. rebind swaps the context and
 * runs initAdapter again, which replaces the entity list with a new empty one, so the list must be
 * set again after a rebind.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;

public final class ModifierEntityAdapter_
    extends ModifierEntityAdapter {

    private Context context_;
    private Object rootFragment_;

    private ModifierEntityAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ModifierEntityAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ModifierEntityAdapter_ getInstance_(Context context) {
        return new ModifierEntityAdapter_(context);
    }

    public static ModifierEntityAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ModifierEntityAdapter_(context, rootFragment);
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
