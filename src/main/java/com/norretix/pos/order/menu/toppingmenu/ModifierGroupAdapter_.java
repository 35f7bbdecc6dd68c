/*
 * Creates ModifierGroupAdapter instances bound to a context: each getInstance_ returns a new
 * adapter with _context filled and initAdapter run. rebind swaps the context and calls initAdapter
 * again, which replaces the group list with a new empty one, so callers must set the list again
 * afterwards.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;

public final class ModifierGroupAdapter_
    extends ModifierGroupAdapter {

    private Context context_;
    private Object rootFragment_;

    private ModifierGroupAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ModifierGroupAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ModifierGroupAdapter_ getInstance_(Context context) {
        return new ModifierGroupAdapter_(context);
    }

    public static ModifierGroupAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ModifierGroupAdapter_(context, rootFragment);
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
