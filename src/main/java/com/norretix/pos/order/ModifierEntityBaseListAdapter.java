/*
 * Supplies one ModifierEntityBaseView per ModifierEntityBase to a list or grid widget, reusing
 * recycled views when it is offered them. getView hands each view the shared callback before
 * binding its item, so taps on any entity reach the same listener. initAdapter starts the list
 * empty. setModifieritmEntityList replaces it with the caller's list by reference, so later
 * changes to that list show up in getCount and getItem.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class ModifierEntityBaseListAdapter
    extends BaseAdapter {

    Context _context;
    static final String TAG = ModifierEntityBaseListAdapter.class.getSimpleName();
    List<ModifierEntityBase> modifierEntityBaseList;

    private ICallback<ModifierEntityBaseView> callback;

    void initAdapter() {
        modifierEntityBaseList = new ArrayList<>();
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ModifierEntityBaseView modifierEntityBaseView;
        // A fresh view is built only when the widget has none to reuse; a recycled one is cast
        // back to the entity view type.
        if (view == null) {
            modifierEntityBaseView = ModifierEntityBaseView_.build(_context);
        } else {
            modifierEntityBaseView = (ModifierEntityBaseView) view;
        }

        // Set on every bind, recycled or not, so each view reports to the adapter's current
        // callback rather than one from an earlier binding.
        modifierEntityBaseView.setCallback(callback);
        modifierEntityBaseView.init(getItem(position));
        return modifierEntityBaseView;
    }

    public int getCount() {
        return modifierEntityBaseList.size();
    }

    public ModifierEntityBase getItem(int position) {
        return modifierEntityBaseList.get(position);
    }

    /**
     * Positions double as ids, so an id follows the slot and not the entity when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public List<ModifierEntityBase> getModifierEntityBaseList() {

        return modifierEntityBaseList;
    }

    public void setModifieritmEntityList(List<ModifierEntityBase> modifieritmEntityList) {
        this.modifierEntityBaseList = modifieritmEntityList;
    }

    public void setCallback(ICallback<ModifierEntityBaseView> callback) {
        this.callback = callback;
    }
}
