/*
 * Feeds ModifierEntityBase records to a grid of ModifierEntityView toggles and passes one shared
 * click callback to every row. initAdapter starts the list empty, setModifieritmEntityList swaps
 * in the caller's list as is, and getModifierEntityBaseList hands that same list back. getView
 * reuses a recycled row if given one, gives it the current callback and then rebinds it with the
 * record at that position.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.models.modifier.ModifierEntityBase;

import java.util.ArrayList;
import java.util.List;

public class ModifierEntityAdapter extends BaseAdapter {

    static final String TAG = "ModifierEntityAdapter";

    Context _context = null;

    List<ModifierEntityBase> modifierEntityBaseList;

    private ICallback<ModifierEntityView> callback;

    void initAdapter() {
        modifierEntityBaseList = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModifierEntityView modifierEntityView = null;
        if (convertView == null) {
            modifierEntityView = ModifierEntityView_.build(_context);
        } else
            modifierEntityView = (ModifierEntityView) convertView;
        ModifierEntityBase itemEntityBase = getItem(position);
        // The callback is set on every bind, not just on creation, so a recycled row never keeps a
        // callback from an earlier setCallback.
        modifierEntityView.setCallback(callback);
        modifierEntityView.init(itemEntityBase);
        return modifierEntityView;
    }

    @Override
    public int getCount() {
        return modifierEntityBaseList.size();
    }

    @Override
    public ModifierEntityBase getItem(int idx) {

        return modifierEntityBaseList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<ModifierEntityBase> getModifierEntityBaseList() {
        return modifierEntityBaseList;
    }

    public void setModifieritmEntityList(List<ModifierEntityBase> modifierEntityBaseList) {
        this.modifierEntityBaseList = modifierEntityBaseList;
    }

    public void setCallback(ICallback<ModifierEntityView> callback) {
        this.callback = callback;
    }
}
