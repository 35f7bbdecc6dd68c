/*
 * Feeds MenuItem rows to a list view from one list that the adapter reads on every call: getCount
 * and getItem index it directly, and getView fills a MenuSearchItemView for each position. The
 * list starts empty with the one-argument constructor, is the caller's own list with the
 * two-argument one, and is swapped wholesale by setItems. Neither addItem nor setItems tells the
 * view about the change, so the caller calls notifyDataSetChanged after either.
 */
package com.norretix.pos.order.dialog.menusearch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for search results; the Context must be an Activity because of the cast.
 */
public class MenuSearchListAdapter extends BaseAdapter {
	private static final String TAG = "MenuSearchListAdapter";

	Context mContext = null;
	LayoutInflater inflater = null;
	List<MenuItem> menuItems = null;

	public MenuSearchListAdapter(Context context)
	{
		super();
		this.mContext = context;
		inflater = ((Activity) mContext).getLayoutInflater();
		menuItems = new ArrayList<MenuItem>();
	}

	public MenuSearchListAdapter(Context context, List<MenuItem> menuItems)
	{
		super();
		this.mContext = context;
		inflater = ((Activity) mContext).getLayoutInflater();
		// Shares the caller's list, so addItem changes the caller's data.
		this.menuItems = menuItems;
	}

	/**
	 * Callers must call notifyDataSetChanged after setItems.
	 */
	public void setItems(List<MenuItem> menuItems) { this.menuItems = menuItems; }
	public void addItem(MenuItem menuItem) {
		this.menuItems.add(menuItem);
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	@Override
	public int getCount() {
		return this.menuItems.size();
	}

	@Override
	public MenuItem getItem(int position) {
		return this.menuItems.get(position);
	}

	/**
	 * The position serves as the id, so an item's id changes when items are inserted before it or
	 * the list is replaced.
	 */
	@Override
	public long getItemId(int position) { return position; }

	public View getView(int position, View convertView, ViewGroup parent) {

		MenuSearchItemView menuSearchItemView = null;

		// getView only ever returns MenuSearchItemView instances, so a recycled convertView from
		// this adapter can be cast back to that type.
		if (convertView == null)
			menuSearchItemView = MenuSearchItemView_.build(this.mContext);
		else menuSearchItemView = (MenuSearchItemView)convertView;

		// init also runs on recycled rows, so a reused row shows the item at this position rather
		// than the one it showed before.
		menuSearchItemView.init(getItem(position));

		return menuSearchItemView;
	}

}
