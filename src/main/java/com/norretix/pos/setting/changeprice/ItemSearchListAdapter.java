/*
 * Backs the item search list for price changes. Each row is an ItemSearchItemView showing the item
 * and any pending new price looked up by item code. Rows are built once and reused through
 * convertView, and each bind passes the item and its looked-up price to init.
 */
package com.norretix.pos.setting.changeprice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemSearchListAdapter extends BaseAdapter {
    private final static String TAG = "ItemSearchListAdapter";

    private Context        context;
    private LayoutInflater inflater;
    private List<Item>   items;
    /**
     * Pending new prices keyed by item code; it stays null with the one-argument constructor, in
     * which case no row shows a new price.
     */
    private HashMap<String, Double>   changePriceMap;

    /**
     * The context must be an Activity, or the cast fails.
     */
    public ItemSearchListAdapter(Context context) {
        this.context  = context;
        this.inflater = ((Activity) this.context).getLayoutInflater();
        this.items = new ArrayList<>();
    }

    /**
     * Both the list and the map are held by reference, so price edits made in the map appear on
     * the next getView.
     */
    public ItemSearchListAdapter(Context context, List<Item> items, HashMap<String, Double> changePriceMap) {
        this.context  = context;
        this.inflater = ((Activity) this.context).getLayoutInflater();
        this.items = items;
        this.changePriceMap = changePriceMap;
    }

    /**
     * Replaces the backing list only; the attached list view is not refreshed by this method.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void addItem(Item item) { this.items.add(item); }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public int getCount() { return this.items.size(); }

    @Override
    public Item getItem(int idx) { return this.items.get(idx); }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row is cast back to ItemSearchItemView and rebound, so nothing from its previous
     * item remains.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSearchItemView itemView;

        if (convertView == null) {
            itemView = ItemSearchItemView_.build(context);
        }
        else {
            itemView = (ItemSearchItemView) convertView;
        }

        Item item = getItem(position);
        Double changePrice = null;
        // For example, if the map holds one entry for item code A01, the row for A01 shows that
        // value, formatted. Every other row gets null and shows an empty new-price field.
        if (changePriceMap != null) {
            changePrice = changePriceMap.get(item.getItemCode());
        }

        itemView.init(item, changePrice);

        return itemView;
    }
}
