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
import com.norretix.pos.models.api.CustomerSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the indexed customer list: a CustomerHeader shows as a section row (salon_customer_list_section), a
 * customer as name and mobile (salon_customer_list_item). The header texts are the sections of the index bar.
 * Works on the caller's list itself, so setRows and notifyDataSetChanged show its changes.
 */
public class ContentAdapter extends BaseAdapter implements SectionIndexer {

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_CUSTOMER = 1;

	private final Context context;
	private List<CustomerRow> rows;

	public ContentAdapter(Context context, List<CustomerRow> rows) {
		this.context = context;
		this.rows = rows;
	}

	public void setRows(List<CustomerRow> rows) {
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
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return rows.get(position) instanceof CustomerHeader ? TYPE_HEADER : TYPE_CUSTOMER;
	}

	/** Section rows can't be picked. */
	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerRow row = rows.get(position);
		if (row instanceof CustomerHeader) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.salon_customer_list_section, parent, false);
			}
			((TextView) convertView.findViewById(R.id.textView1)).setText(((CustomerHeader) row).text);
			return convertView;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.salon_customer_list_item, parent, false);
			// a checked row is shown activated
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(context.getResources().getColor(R.color.detail_content_bg_press)));
			background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
			convertView.setBackground(background);
		}
		String name = ((CustomerSimple) row).getCustomerName();
		String mobile = ((CustomerSimple) row).getMobile();
		((TextView) convertView.findViewById(R.id.tvName)).setText(name == null ? "" : name);
		((TextView) convertView.findViewById(R.id.tvPhone)).setText(mobile == null ? "" : mobile);
		return convertView;
	}

	@Override
	public Object[] getSections() {
		List<String> sections = new ArrayList<String>();
		for (CustomerRow row : rows) {
			if (row instanceof CustomerHeader) {
				sections.add(((CustomerHeader) row).text);
			}
		}
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		int index = -1;
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i) instanceof CustomerHeader && ++index == section) {
				return i;
			}
		}
		return Math.max(0, rows.size() - 1);
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = -1;
		for (int i = 0; i <= position && i < rows.size(); i++) {
			if (rows.get(i) instanceof CustomerHeader) {
				section++;
			}
		}
		return Math.max(0, section);
	}
}
