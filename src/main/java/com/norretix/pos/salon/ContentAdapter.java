/*
 * Fills the indexed customer list for SectionRowAdapter. Rows that are CustomerHeader become
 * section rows showing their text. Every other row is shown in salon_customer_list_item with its
 * name and mobile.
 */
package com.norretix.pos.salon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.models.api.CustomerSimple;

import java.util.List;

/** Adapter of the indexed customer list: a CustomerHeader is a section, a customer shows name and mobile. */
public class ContentAdapter extends SectionRowAdapter<CustomerRow> {

	public ContentAdapter(Context context, List<CustomerRow> rows) {
		super(context, rows);
	}

	@Override
	protected String headerText(CustomerRow row) {
		return row instanceof CustomerHeader ? ((CustomerHeader) row).text : null;
	}

	@Override
	protected int itemLayout() {
		return R.layout.salon_customer_list_item;
	}

	@Override
	protected void bindItem(View view, CustomerRow row) {
		// Any row for which headerText returns null must be a CustomerSimple, or these casts throw
		// ClassCastException; a null name or mobile is shown as empty text.
		String name = ((CustomerSimple) row).getCustomerName();
		String mobile = ((CustomerSimple) row).getMobile();
		((TextView) view.findViewById(R.id.tvName)).setText(name == null ? "" : name);
		((TextView) view.findViewById(R.id.tvPhone)).setText(mobile == null ? "" : mobile);
	}
}
