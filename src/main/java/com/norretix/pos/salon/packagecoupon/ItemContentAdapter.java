/*
 * Fills the indexed item list for SectionRowAdapter. ItemHeader rows give their text as the
 * section. Every other row shows its itemName in textView1 of item_search_view_list_item.
 */
package com.norretix.pos.salon.packagecoupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.salon.SectionRowAdapter;

import java.util.List;

/** Adapter of the indexed item list: an ItemHeader is a section, an item shows its name (item_search_view_list_item). */
public class ItemContentAdapter extends SectionRowAdapter<ItemRow> {

	public ItemContentAdapter(Context context, List<ItemRow> rows) {
		super(context, rows);
	}

	@Override
	protected String headerText(ItemRow row) {
		return row instanceof ItemHeader ? ((ItemHeader) row).text : null;
	}

	@Override
	protected int itemLayout() {
		return R.layout.item_search_view_list_item;
	}

	@Override
	protected void bindItem(View view, ItemRow row) {
		// A row that is neither ItemHeader nor ItemSimple throws ClassCastException here; a null
		// name shows as empty text.
		String name = ((ItemSimple) row).itemName;
		((TextView) view.findViewById(R.id.textView1)).setText(name == null ? "" : name);
	}
}
