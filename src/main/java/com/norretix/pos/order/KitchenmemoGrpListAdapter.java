/*
 * A list adapter over kitchen memo groups, where each row is a KitchenmemoGrpNewView showing one
 * group and its memos. getView reuses the recycled row when there is one and otherwise builds a
 * new one, then re-initializes it for the group at that position and passes on the adapter's
 * callback. Memo clicks in every group therefore reach the single callback set on the adapter. The
 * context must be an Activity, because the constructors cast it to obtain the inflater.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class KitchenmemoGrpListAdapter extends BaseAdapter {

/**
 * 주방 메모 그룹 리스트 커스텀 아답터.
 */
	static final String TAG = "KitchenmemoGrpListAdapter";
	
	Context 				mContext; 
	LayoutInflater 			inflater;
	List<KitchenmemoGrp> 	kitchenmemoGrpList;

	public KitchenmemoGrpListAdapter(Context context){
		mContext 				= context;
		// The cast throws ClassCastException if the context is not an Activity.
		inflater 				= ((Activity) mContext).getLayoutInflater();
		kitchenmemoGrpList 		= new ArrayList<KitchenmemoGrp>();
	}
	
	public KitchenmemoGrpListAdapter(Context context, List<KitchenmemoGrp> items){
		mContext 				= context;
		inflater 				= ((Activity) mContext).getLayoutInflater();
		// The caller's list is kept as the same object, so later changes to it show up in getCount
		// and getItem.
		kitchenmemoGrpList 		= items;
	}
	
	/**
	 * Replaces the list without calling notifyDataSetChanged; the caller must call it to refresh
	 * the display.
	 */
	public void setItems(List<KitchenmemoGrp> items){
		kitchenmemoGrpList = items;
	}

	@Override
	public int getCount() {
		return kitchenmemoGrpList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public KitchenmemoGrp getItem(int position) {
		return kitchenmemoGrpList.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KitchenmemoGrpNewView view 	= null;
		// A recycled view is assumed to be a KitchenmemoGrpNewView, since this adapter only
		// creates that type.
		if(convertView == null){
			view 					= KitchenmemoGrpNewView_.build(this.mContext);
		}else{
			view 					= (KitchenmemoGrpNewView)convertView;
		}
		KitchenmemoGrp kitchenmemoGrp 		= getItem(position);
		view.init(kitchenmemoGrp);
		// The callback is handed out on each bind, so a callback set later reaches a row only when
		// that row is bound again.
		view.setCallback(this.callback);
		return view;
	}
	
	private ICallback<Kitchenmemo> callback;
	
	public ICallback<Kitchenmemo> getCallback(){
		return this.callback;
	}
	
	public void setCallback(ICallback<Kitchenmemo> callback){
		this.callback = callback;
	}
	
	public List<KitchenmemoGrp> getKitchenmemoGrpList(){
		return this.kitchenmemoGrpList;
	}
}
