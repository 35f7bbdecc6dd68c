/*
 * Supplies category rows to a ListView from a List of MenuGrp. A row view is built only when none
 * is offered for reuse, and init is re-run on it for each position. With the two-argument
 * constructor the adapter reads the caller's list directly, so a caller that changes that list and
 * calls notifyDataSetChanged sees the new rows.
 */
package com.norretix.pos.order.dialog.menusearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.MenuGrp;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchGrpListAdapter extends BaseAdapter {

    Context mContext;
    private static final String TAG = "MenuSearchGrpListAdapter";

    LayoutInflater inflater;
    List<MenuGrp> menuGrps = null;

    public MenuSearchGrpListAdapter( Context context ) {
        this.mContext = context;
        // The context must be an Activity; any other Context fails this cast.
        this.inflater = ((Activity) mContext).getLayoutInflater();
        menuGrps = new ArrayList<MenuGrp>();
    }

    public MenuSearchGrpListAdapter(Context context, List<MenuGrp> menuGrps ) {
        this.mContext = context;
        this.inflater = ((Activity) mContext).getLayoutInflater();
        this.menuGrps = menuGrps;
    }

    /**
     * Swaps the backing list without notifying observers, so the caller has to call
     * notifyDataSetChanged itself.
     */
    public void setItems( List<MenuGrp> menuGrps){
        this.menuGrps = menuGrps;
    }

    public void addItem( MenuGrp menuGrp ){
        this.menuGrps.add( menuGrp );
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public int getCount() {
        return this.menuGrps.size();
    }

    @Override
    public MenuGrp getItem(int idx) {
        return this.menuGrps.get(idx);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuSearchGrpItemView menuSearchGrpItemView;

        if(convertView == null) {
            menuSearchGrpItemView = MenuSearchGrpItemView_.build(mContext);
        } else {
            menuSearchGrpItemView = (MenuSearchGrpItemView) convertView;
        }

        menuSearchGrpItemView.init( getItem(position));

        return menuSearchGrpItemView;
    }
}
