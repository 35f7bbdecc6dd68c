/*
 * Feeds a grid with one KitchenmemoView per memo in kitchenmemoList, using the list position as
 * the item id. getView builds a view or reuses one, gives it the adapter's callback and the memo,
 * and then sets its toggle from ManualKitchenMemoLayout.selKitchenmemoMap. The map key is the
 * button id the view computed in init.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class KitchenmemoListAdapter extends BaseAdapter {

	static final String TAG = "KitchenmemoListAdapter";
	
	Context mContext;
	LayoutInflater inflater;
	List<Kitchenmemo> kitchenmemoList;
	
	private ICallback<Kitchenmemo> callback;
	 
	public KitchenmemoListAdapter(Context ctx) {
		mContext = ctx;
		// The context must be an Activity, or this cast throws ClassCastException.
		inflater = ((Activity)mContext).getLayoutInflater();
		kitchenmemoList = new ArrayList<Kitchenmemo>() ;
	}
	
	public KitchenmemoListAdapter(Context ctx, List<Kitchenmemo> _kitchenmemoList) {
		mContext = ctx;
		inflater = ((Activity)mContext).getLayoutInflater();
		kitchenmemoList = _kitchenmemoList;
	}
	
	/**
	 * No change notice is sent here, so the grid shows the new items only once the adapter is told
	 * of the change or set again.
	 */
	public void setItems(List<Kitchenmemo> _kitchenmemoList) {
		kitchenmemoList = _kitchenmemoList;
	}
	
	public void addItem(Kitchenmemo item) {
		kitchenmemoList.add(item);
	}
	
	@Override
	public int getCount() {
		return kitchenmemoList.size();
	}

	@Override
	public Kitchenmemo getItem(int index) {
		return kitchenmemoList.get(index);
	}

	@Override
	public long getItemId(int idx) {
		return idx;
	}

	@Override
	public View getView(int index, View reuseView, ViewGroup parent) {
		
		KitchenmemoView kitchenmemoView;
		if (reuseView == null) {
			kitchenmemoView = KitchenmemoView_.build(mContext);
			// Both branches set the callback and rebind the memo, so a reused view never keeps the
			// previous row's memo or listener.
			kitchenmemoView.setCallback(this.callback);
			kitchenmemoView.init(getItem(index));
		} else {
			kitchenmemoView = (KitchenmemoView) reuseView;
			kitchenmemoView.setCallback(this.callback);
			kitchenmemoView.init(getItem(index));
		}

		// The id key exists only after init, so this step must come last. A missing map entry
		// means unchecked.
		kitchenmemoView.setitemMemberTglBtn.setChecked(
				(ManualKitchenMemoLayout.selKitchenmemoMap.get(kitchenmemoView.setitemMemberTglBtn.getId()) == null) ? false
						: ManualKitchenMemoLayout.selKitchenmemoMap.get(kitchenmemoView.setitemMemberTglBtn.getId()));
		
		return kitchenmemoView;
	}


	public ICallback<Kitchenmemo> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}
	
	
	
}
