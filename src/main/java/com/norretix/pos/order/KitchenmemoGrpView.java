/*
 * Shows one kitchen memo group as a name heading above a grid of its memos. The subclass
 * KitchenmemoGrpView_ binds the view fields, and init then fills them. init stores the group,
 * shows its name and hides the three selection-count labels. It then loads the group's memos
 * through BasBL and attaches them to the grid through a KitchenmemoListAdapter. The ICallback held
 * here is handed to that adapter, which passes it to each memo view it builds.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;

import java.util.List;

public class KitchenmemoGrpView extends RelativeLayout {

	final String TAG = "KitchenmemoGrpView";
	CommonUtil commonUtil;
	
	private KitchenmemoGrp kitchenmemoGrp;
	private List<Kitchenmemo> kitchenmemoList; 
	private KitchenmemoListAdapter kitchenmemoListAdapter;
	
	TextView setLevelName;
	TextView totalSelectableCount;
	TextView selectionDivider;
	TextView currentSelectedCount;
	GridView gridSetMember;
	
	private ICallback<Kitchenmemo> callback;
	
	public KitchenmemoGrpView(Context context) {
		super(context);
	}

	public KitchenmemoGrpView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public void init(KitchenmemoGrp _kitchenmemoGrp) {
		this.kitchenmemoGrp = _kitchenmemoGrp;
		
		new LangItem(setLevelName, -1, 1);
		// INVISIBLE hides the counts but keeps their space in the layout.
		currentSelectedCount.setVisibility(View.INVISIBLE);
		selectionDivider.setVisibility(View.INVISIBLE);
		totalSelectableCount.setVisibility(View.INVISIBLE);
		
		setLevelName.setText(_kitchenmemoGrp.getName());
		
		// A failure in loading or attaching is printed and swallowed; if the load itself throws,
		// kitchenmemoListAdapter stays null and the grid gets no adapter.
		try {
			kitchenmemoList = BasBL.getInstance().getKitchenmemoList(_kitchenmemoGrp.getKitchenmemoGrpCode());
			kitchenmemoListAdapter = new KitchenmemoListAdapter(getContext(), this.kitchenmemoList);
			// Passes the callback set so far, which is null unless setCallback ran first; a
			// callback set later reaches the adapter through setCallback.
			kitchenmemoListAdapter.setCallback(this.callback);
			gridSetMember.setAdapter(kitchenmemoListAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public KitchenmemoGrp getKitchenmemoGrp() {
		return kitchenmemoGrp;
	}

	public void setKitchenmemoGrp(KitchenmemoGrp kitchenmemoGrp) {
		this.kitchenmemoGrp = kitchenmemoGrp;
	}


	public ICallback<Kitchenmemo> getCallback() {
		return callback;
	}

	/**
	 * Needs a prior successful init, since it forwards to kitchenmemoListAdapter, which init
	 * creates.
	 */
	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
		this.kitchenmemoListAdapter.setCallback(callback);
	}
	
	
}
