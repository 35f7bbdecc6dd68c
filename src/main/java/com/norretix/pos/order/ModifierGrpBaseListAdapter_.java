/*
 * Creates ModifierGrpBaseListAdapter instances via getInstance_, handing the context to the base
 * adapter and starting it with an empty group list.
 */
package com.norretix.pos.order;

import android.content.Context;

public final class ModifierGrpBaseListAdapter_
    extends ModifierGrpBaseListAdapter {

    private Context context_;

    private Object rootFragment_;

    private ModifierGrpBaseListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ModifierGrpBaseListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ModifierGrpBaseListAdapter_ getInstance_(Context context) {
        return new ModifierGrpBaseListAdapter_(context);
    }

    public static ModifierGrpBaseListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ModifierGrpBaseListAdapter_(context, rootFragment);
    }

    @SuppressWarnings("unchecked")
    private void init_() {
        _context = context_;
        initAdapter();
    }

    /**
     * Also resets the group list to a new empty one, so callers must set their list again after
     * rebinding.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
