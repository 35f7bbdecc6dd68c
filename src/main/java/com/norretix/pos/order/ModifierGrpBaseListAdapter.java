/*
 * Feeds ModifierGrpBase items to a list widget as ModifierGrpBaseView rows, each holding a grid of
 * entity toggles. getView reuses a recycled row when it is given one, sets the adapter's callback
 * on it and then binds the group. This passes the entity-typed callback down to every entity in
 * every group. initAdapter starts with an empty list, and setModifierGrpBaseList swaps in the
 * caller's list by reference.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class ModifierGrpBaseListAdapter
    extends BaseAdapter {

    Context _context;
    static final String TAG = ModifierGrpBaseListAdapter.class.getSimpleName();
    List<ModifierGrpBase> modifierGrpBaseList;

    private ICallback<ModifierEntityBaseView> callback;

    void initAdapter() {
        modifierGrpBaseList = new ArrayList<>();
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ModifierGrpBaseView modifierGrpBaseView;
        if (view == null) {
            modifierGrpBaseView = ModifierGrpBaseView_.build(_context);
        }
        else {
            modifierGrpBaseView = (ModifierGrpBaseView) view;
        }

        // Must come before init, because init passes the row's callback on to its entity adapter;
        // the other order would hand the entities the row's previous callback, or null.
        modifierGrpBaseView.setCallback(callback);
        modifierGrpBaseView.init(getItem(position));
        return modifierGrpBaseView;
    }

    public int getCount() {
        return modifierGrpBaseList.size();
    }

    public ModifierGrpBase getItem(int position) {
        return modifierGrpBaseList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public List<ModifierGrpBase> getModifierGrpBaseList() {
        return modifierGrpBaseList;
    }

    public void setModifierGrpBaseList(List<ModifierGrpBase> itemGroups) {
        this.modifierGrpBaseList = itemGroups;
    }

    public void setCallback(ICallback<ModifierEntityBaseView> callback) {
        this.callback = callback;
    }
}
