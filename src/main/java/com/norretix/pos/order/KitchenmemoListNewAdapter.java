/*
 * Feeds a grid with one KitchenmemoNewView per memo, using the list position as the item id. The
 * adapter relays each toggle tap to up to two listeners set on it: an ICallback and an
 * ICallbackToAct. On each bind it reinitialises the view with the memo, wires the relay, and sets
 * the toggle from ManualKitchenMemoLayout.selKitchenmemoMap. This replaces the checked state that
 * init took from the memo.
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

public class KitchenmemoListNewAdapter extends BaseAdapter {

	static final String TAG = "KitchenmemoListNewAdapter";
	
	Context mContext;
	LayoutInflater inflater;
	List<Kitchenmemo> kitchenmemoList;
	
	private ICallback<Kitchenmemo> callback;
	 
	public KitchenmemoListNewAdapter(Context ctx) {
		mContext = ctx;
		// The context must be an Activity, or this cast throws ClassCastException.
		inflater = ((Activity)mContext).getLayoutInflater();
		kitchenmemoList = new ArrayList<Kitchenmemo>() ;
	}
	
	public KitchenmemoListNewAdapter(Context ctx, List<Kitchenmemo> _kitchenmemoList) {
		mContext = ctx;
		inflater = ((Activity)mContext).getLayoutInflater();
		kitchenmemoList = _kitchenmemoList;
	}
	
	public void setItems(List<Kitchenmemo> _kitchenmemoList) {
		// The list reference is replaced without a change notice to the grid.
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
		
		KitchenmemoNewView kitchenmemoNewView;
		if (reuseView == null) {
			kitchenmemoNewView = KitchenmemoNewView_.build(mContext);
			// A reused view is rebound in the same way, so it takes on the new memo's id, label
			// and state.
			kitchenmemoNewView.init(getItem(index));
		} else {
			kitchenmemoNewView = (KitchenmemoNewView) reuseView;
			kitchenmemoNewView.init(getItem(index));
		}
		
		// The anonymous ICallbackToAct selects the view's ICallbackToAct overload of setCallback,
		// and each bind installs a fresh relay. On a click, the relay calls the adapter's
		// ICallback first and its ICallbackToAct second, each only if set. An exception from the
		// first skips the second.
		kitchenmemoNewView.setCallback(new KitchenmemoNewView.ICallbackToAct() {
			@Override
			public void onClick(Kitchenmemo item) {
				try {
					if(callback != null) {callback.call(item);}
					if(_iCallbackToAct != null) {_iCallbackToAct.onClick(item);}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});

		// Runs after init has set the button id that keys the map; an absent entry leaves the
		// toggle unchecked.
		kitchenmemoNewView.setitemMemberTglBtn.setChecked(
				(ManualKitchenMemoLayout.selKitchenmemoMap.get(kitchenmemoNewView.setitemMemberTglBtn.getId()) == null) ? false
						: ManualKitchenMemoLayout.selKitchenmemoMap.get(kitchenmemoNewView.setitemMemberTglBtn.getId()));
			
		return kitchenmemoNewView;
	}

	private void update(Kitchenmemo kitchenmemo) {
		for (Kitchenmemo _kitchenmemo : kitchenmemoList) {
			if (_kitchenmemo.get_id().equals(kitchenmemo.get_id())) {
				_kitchenmemo.setCanceled(kitchenmemo.isCanceled());
			} else {
				_kitchenmemo.setCanceled(false);
			}
			
		}
		this.notifyDataSetChanged();
	}
	
	public ICallback<Kitchenmemo> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}
	
	/**
	 * Second listener, set through the ICallbackToAct overload of setCallback; it receives the
	 * same memo after the ICallback.
	 */
	private ICallbackToAct _iCallbackToAct = null;
	public interface ICallbackToAct {
		void onClick(Kitchenmemo item);
	}
	public void setCallback(ICallbackToAct act) {
		_iCallbackToAct = act;
	}

	
}
