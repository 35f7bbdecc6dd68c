/*
 * Feeds a grid with one KitchenmemoNewView toggle per memo. Each bound view gets a new click hook
 * that passes the clicked memo first to the ICallback and then to the ICallbackToAct set on this
 * adapter; the group view uses the second one. After binding, the checked state comes from
 * ManualKitchenMemoLayout.selKitchenmemoMap, keyed by each toggle's id, so selections survive row
 * reuse while scrolling.
 */
package com.norretix.pos.order.manual;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class KitchenmemoListNewAdapter extends BaseAdapter {
	static final String TAG = KitchenmemoListNewAdapter.class.getSimpleName();
	
	List<Kitchenmemo> kitchenmemoList;
	Context mContext;
	LayoutInflater inflater;
	private ICallback<Kitchenmemo> callback;
	private ICallbackToAct _iCallbackToAct = null;

	public KitchenmemoListNewAdapter(Context context) {
		this.mContext = context;
		this.inflater = ((Activity) mContext).getLayoutInflater();
		this.kitchenmemoList = new ArrayList<Kitchenmemo>();
	}

	/**
	 * As with the empty constructor, the context must be an Activity. The given list is kept by
	 * reference, so addItem appends to the caller's list.
	 */
	public KitchenmemoListNewAdapter(Context context, List<Kitchenmemo> kitchenmemos) {
		this.mContext = context;
		this.inflater = ((Activity) mContext).getLayoutInflater();
		this.kitchenmemoList = kitchenmemos;
	}

	public void setItems(List<Kitchenmemo> kitchenmemos) {
		this.kitchenmemoList = kitchenmemos;
	}

	/**
	 * Does not call notifyDataSetChanged, so the grid shows the new memo only after that is
	 * called.
	 */
	public void addItem(Kitchenmemo kitchenmemo) {
		this.kitchenmemoList.add(kitchenmemo);
	}

	@Override
	public int getCount() {
		return this.kitchenmemoList.size();
	}

	@Override
	public Kitchenmemo getItem(int idx) {
		return this.kitchenmemoList.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KitchenmemoNewView kitchenmemoView;
		if (convertView == null) {
			kitchenmemoView = KitchenmemoNewView_.build(mContext);
			kitchenmemoView.init(getItem(position));
		} else {
			kitchenmemoView = (KitchenmemoNewView) convertView;
			kitchenmemoView.init(getItem(position));
		}
		// Replaced on every bind, so a reused view reports through this adapter's current hooks.
		// If the ICallback throws, the exception is logged and ICallbackToAct is not reached.
		kitchenmemoView.setCallback(new KitchenmemoNewView.ICallbackToAct() {
			@Override
			public void onClick(Kitchenmemo _kitchenmemo) {
				try {
					if (KitchenmemoListNewAdapter.this.callback != null) {
						KitchenmemoListNewAdapter.this.callback.call(_kitchenmemo);
					}
					if (_iCallbackToAct != null) {
						_iCallbackToAct.onClick(_kitchenmemo);
					}
				} catch (Exception e) {
					LogHelper.exception(e);
				}
			}
		});
		// when scroll gridview
		kitchenmemoView.setitemMemberTglBtn.setChecked(ManualKitchenMemoLayout.selKitchenmemoMap.get(kitchenmemoView.setitemMemberTglBtn.getId()) == null ? false : ManualKitchenMemoLayout.selKitchenmemoMap.get(kitchenmemoView.setitemMemberTglBtn.getId()));
		
		return kitchenmemoView;
	}

	/**
	 * Gives the given canceled flag only to the memo with the same id, clears the flag on every
	 * other memo, then redraws.
	 */
	private void update(Kitchenmemo _kitchenmemo) {
		for (Kitchenmemo kitchenmemo : kitchenmemoList) {
			if (kitchenmemo.get_id().equals(_kitchenmemo.get_id())) {
				kitchenmemo.setCanceled(_kitchenmemo.isCanceled());
			} else {
				kitchenmemo.setCanceled(false);
			}
		}
		notifyDataSetChanged();
	}

	public ICallback<Kitchenmemo> getCallback() {
		return this.callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}
	
	public void setCallback(ICallbackToAct iCallbackToAct) {
		_iCallbackToAct = iCallbackToAct;
	}
	
	public interface ICallbackToAct {
		public void onClick(Kitchenmemo _kitchenmemo);
	}
}
