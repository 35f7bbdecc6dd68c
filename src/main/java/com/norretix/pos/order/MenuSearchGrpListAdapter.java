/*
 * BaseAdapter behind a list of menu groups. For each position, getView either reuses a recycled
 * MenuSearchGrpItemView or builds a new one, and init then binds the group at that position. The
 * list reference is shared with callers: the list constructor and setItems keep the given list,
 * and addItem changes it in place. Nothing here calls notifyDataSetChanged, so callers must call
 * it after changing the items.
 */
package com.norretix.pos.order;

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
	private static final String TAG = "MenuSearchGrpListAdapter";
	
	Context mContext = null;
	LayoutInflater inflater = null;
	List<MenuGrp> menuGrps = null;
	
	public MenuSearchGrpListAdapter(Context context)
	{
		super();
		this.mContext = context;
		// The cast requires an Activity context; any other Context makes construction throw
		// ClassCastException.
		inflater = ((Activity) mContext).getLayoutInflater();
		menuGrps = new ArrayList<MenuGrp>();
	}

	public MenuSearchGrpListAdapter(Context context, List<MenuGrp> menuGrps)
	{
		super();
		this.mContext = context;
		inflater = ((Activity) mContext).getLayoutInflater();
		this.menuGrps = menuGrps;
	}

	public void setItems(List<MenuGrp> menuGrps) {
		// Passing null here makes getCount throw on its next call.
		this.menuGrps = menuGrps;
	}

	public void addItem(MenuGrp menuGrp) {
		this.menuGrps.add(menuGrp);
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
	public MenuGrp getItem(int position) {
		return this.menuGrps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever items are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		MenuSearchGrpItemView menuSearchGrpItemView;

		// A recycled view can be cast safely because this adapter only ever returns
		// MenuSearchGrpItemView rows.
		if (convertView == null) 
			menuSearchGrpItemView = MenuSearchGrpItemView_.build(this.mContext);
		 else menuSearchGrpItemView = (MenuSearchGrpItemView)convertView;

		menuSearchGrpItemView.init(getItem(position));

		return menuSearchGrpItemView;
	}	

}
