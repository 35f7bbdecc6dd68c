/*
 * Feeds ModifierGrpBase records to a list of ModifierGroupView rows, one per modifier group. The
 * list starts empty from initAdapter and is replaced as is by setModifierGrpBaseList. getView
 * reuses a recycled row when given one, sets the shared callback on it and only then calls init,
 * because the group view passes its callback on to its own entity adapter during init.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.models.modifier.ModifierGrpBase;

import java.util.ArrayList;
import java.util.List;

public class ModifierGroupAdapter extends BaseAdapter {

    static final String TAG = "ModifierGroupAdapter";

    Context _context = null;
    /**
     * Typed on ModifierEntityView, not on the group, since it is only passed down to the entity
     * toggles inside each group.
     */
    private ICallback<ModifierEntityView> callback;

    List<ModifierGrpBase> modifierGrpBaseList;

    void initAdapter() {
        modifierGrpBaseList = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModifierGroupView modifierGroupView = null;
        if (convertView == null) {
            modifierGroupView = ModifierGroupView_.build(_context);
        } else
            modifierGroupView = (ModifierGroupView) convertView;
        ModifierGrpBase modifierGrpBase = getItem(position);
        modifierGroupView.setCallback(callback);
        modifierGroupView.init(modifierGrpBase);
        return modifierGroupView;
    }

    @Override
    public int getCount() {
        return modifierGrpBaseList.size();
    }

    @Override
    public ModifierGrpBase getItem(int position) {
        return modifierGrpBaseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<ModifierGrpBase> getModifierGrpBaseList() {
        return modifierGrpBaseList;
    }

    public void setModifierGrpBaseList(List<ModifierGrpBase> modifierGrpBaseList) {
        this.modifierGrpBaseList = modifierGrpBaseList;
    }

    public void setCallback(ICallback<ModifierEntityView> callback) {
        this.callback = callback;
    }
}
