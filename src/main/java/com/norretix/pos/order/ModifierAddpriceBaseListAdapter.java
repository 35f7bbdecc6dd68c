/*
 * BaseAdapter over ModifierAddpriceBase entries. Each row is a ModifierAddpriceBaseView, reused or
 * built from _context, and init sets its id, label and style. _context is only filled by the
 * ModifierAddpriceBaseListAdapter_ subclass before it calls initAdapter. The list starts empty, so
 * getCount returns 0 until setModifierAddpriceBaseList is called.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.models.modifier.ModifierAddpriceBase;

import java.util.ArrayList;
import java.util.List;

public class ModifierAddpriceBaseListAdapter extends BaseAdapter {
	final static String 		TAG							= ModifierAddpriceBaseListAdapter.class.getSimpleName();

	Context _context;

	List<ModifierAddpriceBase> modifierAddpriceBaseList		= new ArrayList<ModifierAddpriceBase>();

	/**
	 * Empty hook; the subclass calls it each time the context is set or replaced.
	 */
	void initAdapter() {

	}

	@Override
	public int getCount() {
		return this.modifierAddpriceBaseList.size();
	}

	@Override
	public ModifierAddpriceBase getItem(int position) {
		return this.modifierAddpriceBaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ModifierAddpriceBaseView modifierAddpriceBaseView;

		if (convertView == null)
		{
			// A null _context would be passed straight to the row factory, so the adapter must
			// come from the subclass.
			modifierAddpriceBaseView = ModifierAddpriceBaseView_.build(_context);
		}
		else {
			modifierAddpriceBaseView = (ModifierAddpriceBaseView) convertView;
		}

		modifierAddpriceBaseView.init(getItem(position));

		return modifierAddpriceBaseView;
	}

	/**
	 * Keeps the caller's list; passing null makes getCount throw on its next call.
	 */
	public void setModifierAddpriceBaseList(List<ModifierAddpriceBase> modifierAddpriceBaseList) {
		this.modifierAddpriceBaseList = modifierAddpriceBaseList;
	}
}
