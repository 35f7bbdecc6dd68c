/*
 * Feeds a list of ModifierAddpriceBase records to an Android list or grid, one
 * ModifierAddPriceView per row. The list starts empty and is replaced wholesale by
 * setModifierAddpriceBaseList. getView reuses a recycled row when given one and rebinds it through
 * init, so each row shows the record at its position.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.models.modifier.ModifierAddpriceBase;

import java.util.ArrayList;
import java.util.List;

public class ModifierAddPriceAdapter extends BaseAdapter {

    static final String TAG = "ModifierAddPriceAdapter";

    List<ModifierAddpriceBase> modifierAddpriceBaseList = new ArrayList<>();

    Context _context = null;

    void initAdapter() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModifierAddPriceView modifierAddPriceView = null;
        // A recycled convertView is cast straight to ModifierAddPriceView, so this adapter must
        // only receive rows it created.
        if (convertView == null) {
            modifierAddPriceView = ModifierAddPriceView_.build(_context);
        } else
            modifierAddPriceView = (ModifierAddPriceView) convertView;
        ModifierAddpriceBase modifierAddpriceBase = getItem(position);
        modifierAddPriceView.init(modifierAddpriceBase);
        return modifierAddPriceView;
    }

    @Override
    public int getCount() {
        return modifierAddpriceBaseList.size();
    }

    @Override
    public ModifierAddpriceBase getItem(int idx) {

        return modifierAddpriceBaseList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setModifierAddpriceBaseList(List<ModifierAddpriceBase> modifierAddpriceBaseList) {
        this.modifierAddpriceBaseList = modifierAddpriceBaseList;
    }
}
