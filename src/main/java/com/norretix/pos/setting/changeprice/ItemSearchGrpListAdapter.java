/*
 * Backs a list of item groups for the category search list. It hands out one ItemSearchGrpItemView
 * per row, reusing recycled rows, and binds each row to the group at that position. The group list
 * is replaced or appended through setItems and addItem.
 */
package com.norretix.pos.setting.changeprice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.ItemGrp;

import java.util.ArrayList;
import java.util.List;

public class ItemSearchGrpListAdapter extends BaseAdapter {
    private final static String TAG = "ItemSearchGrpListAdapter";

    private Context        context;
    private LayoutInflater inflater;
    private List<ItemGrp> itemGrps;

    /**
     * The context must be an Activity, because the cast fails with ClassCastException otherwise.
     * Each constructor reads the same inflater this way.
     */
    public ItemSearchGrpListAdapter(Context context) {
        this.context  = context;
        this.inflater = ((Activity) this.context).getLayoutInflater();
        this.itemGrps = new ArrayList<ItemGrp>();
    }

    /**
     * The given list is held by reference, so later changes to it show up in the adapter.
     */
    public ItemSearchGrpListAdapter(Context context, List<ItemGrp> itemGrps) {
        this.context  = context;
        this.inflater = ((Activity) this.context).getLayoutInflater();
        this.itemGrps = itemGrps;
    }

    /**
     * Only swaps the backing list; the adapter does not itself refresh the attached list view.
     */
    public void setItems(List<ItemGrp> itemGrps) {
        this.itemGrps = itemGrps;
    }
    public void addItem(ItemGrp itemGrp) { this.itemGrps.add(itemGrp); }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public int getCount() { return this.itemGrps.size(); }

    @Override
    public ItemGrp getItem(int idx) { return this.itemGrps.get(idx); }

    /**
     * Uses the row index as its id, so ids are not stable when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row is cast back to ItemSearchGrpItemView, which holds only while this adapter
     * supplies all rows. init then overwrites the row's previous group, text and background.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSearchGrpItemView itemView;

        if (convertView == null) {
            itemView = ItemSearchGrpItemView_.build(context);
        }
        else {
            itemView = (ItemSearchGrpItemView) convertView;
        }

        itemView.init(getItem(position));

        return itemView;
    }
}
