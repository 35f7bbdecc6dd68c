/*
 * Shows one kitchen memo group as a header label over a grid of its memos. The widget fields are
 * filled in by the ManualKitchenMemoGrpView_ subclass once its layout is inflated, so init works
 * only on an instance built that way. init takes the group, hides the selection-count labels,
 * shows the group name and backs the grid with a KitchenmemoListAdapter over the group's memos.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.order.KitchenmemoListAdapter;
import com.norretix.pos.util.CommonUtil;

import java.util.List;

public class ManualKitchenMemoGrpView extends RelativeLayout {

	final String TAG = "KitchenmemoGrpView";

	/**
	 * Widget references stay null until the subclass binds them in onViewChanged.
	 */
	TextView setLevelName;

	TextView totalSelectableCount;

	TextView selectionDivider;

	TextView currentSelectedCount;

	GridView gridSetMember;

	DefaultApp defaultApp;
	CommonUtil commonUtil;

	private KitchenmemoGrp kitchenmemoGrp;
	private List<Kitchenmemo> kitchenmemoList;
	private KitchenmemoListAdapter kitchenmemoListAdapter;

	public ManualKitchenMemoGrpView(Context context) {
		super(context);
	}

	public ManualKitchenMemoGrpView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must run after inflation, or the label and grid fields are still null and the first
	 * setVisibility call throws.
	 */
	public void init(KitchenmemoGrp kitchenmemoGrp) {

		this.kitchenmemoGrp = kitchenmemoGrp;

		currentSelectedCount.setVisibility(View.INVISIBLE);
		selectionDivider.setVisibility(View.INVISIBLE);
		totalSelectableCount.setVisibility(View.INVISIBLE);

		setLevelName.setText(kitchenmemoGrp.getName());

		// If loading the memos or building the adapter throws, the stack trace is printed and the
		// grid keeps whatever adapter it had before.
		try {
			kitchenmemoList = this.kitchenmemoGrp.getKitchenmemos();
			kitchenmemoListAdapter = new KitchenmemoListAdapter(getContext(), kitchenmemoList);
			gridSetMember.setAdapter(kitchenmemoListAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
