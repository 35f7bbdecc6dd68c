/*
 * Gives each row one of two view types, depending on whether headerText returns null. ListView
 * recycling therefore hands a section view only to a header and an item view only to an item.
 * Section number and list position are mapped both ways by scanning the rows in order and counting
 * headers, so section n is the n-th header counted from zero. Every such call walks the whole
 * list.
 */
package com.norretix.pos.salon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norretix.pos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an indexed list (IndexableListView): a header row shows as a section row (salon_customer_list_section),
 * any other row in the subclass's item layout. The header texts are the sections of the index bar.
 * Works on the caller's list itself, so setRows and notifyDataSetChanged show its changes.
 */
public abstract class SectionRowAdapter<T> extends BaseAdapter implements SectionIndexer {

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ROW = 1;

	protected final Context context;
	/**
	 * Replaced by setRows; it is never copied.
	 */
	private List<T> rows;

	protected SectionRowAdapter(Context context, List<T> rows) {
		this.context = context;
		this.rows = rows;
	}

	/** The section label of a header row, null for any other row. */
	protected abstract String headerText(T row);

	protected abstract int itemLayout();

	protected abstract void bindItem(View view, T row);

	/**
	 * Does not notify the list; the caller must call notifyDataSetChanged afterwards.
	 */
	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must stay equal to the number of distinct values getItemViewType returns.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return headerText(rows.get(position)) != null ? TYPE_HEADER : TYPE_ROW;
	}

	/** Section rows can't be picked. */
	@Override
	public boolean isEnabled(int position) {
		// Keeps section rows from being clicked or selected.
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T row = rows.get(position);
		String header = headerText(row);
		if (header != null) {
			if (convertView == null) {
				// Passing the parent with attach false gives the row the parent's layout params
				// without adding it twice.
				convertView = LayoutInflater.from(context).inflate(R.layout.salon_customer_list_section, parent, false);
			}
			((TextView) convertView.findViewById(R.id.textView1)).setText(header);
			return convertView;
		}
		if (convertView == null) {
			// The background is set only on a fresh view; a recycled item view keeps the one it
			// already has.
			convertView = LayoutInflater.from(context).inflate(itemLayout(), parent, false);
			// a checked row is shown activated
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(context.getResources().getColor(R.color.detail_content_bg_press)));
			background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
			convertView.setBackground(background);
		}
		// Called for new and recycled views alike, so bindItem must set every field it shows.
		bindItem(convertView, row);
		return convertView;
	}

	@Override
	public Object[] getSections() {
		List<String> sections = new ArrayList<String>();
		for (T row : rows) {
			if (headerText(row) != null) {
				sections.add(headerText(row));
			}
		}
		// Example: rows [A header, x, y, B header, z] give sections [A, B]; duplicate header texts
		// stay as separate sections.
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		int index = -1;
		for (int i = 0; i < rows.size(); i++) {
			// Example with the rows above: section 1 makes index reach 1 at the B header, so 3 is
			// returned.
			if (headerText(rows.get(i)) != null && ++index == section) {
				return i;
			}
		}
		// A section past the last header maps to the last row; an empty list gives 0.
		return Math.max(0, rows.size() - 1);
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = -1;
		// Counts the headers up to and including position; position 4 in the example above gives
		// section 1.
		for (int i = 0; i <= position && i < rows.size(); i++) {
			if (headerText(rows.get(i)) != null) {
				section++;
			}
		}
		// A position before any header, or an empty list, maps to section 0.
		return Math.max(0, section);
	}
}
