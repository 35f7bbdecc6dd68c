/*
 * Supplies a list widget with one KitchenmemoGrpNewView per memo group. getView builds a row or
 * reuses one, binds it to the group at that position and hands it the adapter's callback, which
 * the row fires when one of its memos is clicked. The group list is held by reference, so changes
 * made through setItems or through the list from getKitchenmemoGrpList reach the widget only after
 * notifyDataSetChanged.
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
import com.norretix.pos.dao.KitchenmemoGrp;

import java.util.ArrayList;
import java.util.List;

public class KitchenmemoGrpListAdapter extends BaseAdapter {
	static final String TAG = KitchenmemoGrpListAdapter.class.getSimpleName();

    List<KitchenmemoGrp> kitchenmemoGrpList;
    Context mContext;
    LayoutInflater inflater;
    private ICallback<Kitchenmemo> callback;

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the adapter starts
     * with an empty list.
     */
    public KitchenmemoGrpListAdapter(Context context) {
    	mContext = context;
    	inflater = ((Activity)mContext).getLayoutInflater();
    	kitchenmemoGrpList = new ArrayList<KitchenmemoGrp>();
    }
    
    public KitchenmemoGrpListAdapter(Context context, List<KitchenmemoGrp> kitchenmemoGrps) {
    	mContext = context;
    	inflater = ((Activity)mContext).getLayoutInflater();
    	kitchenmemoGrpList = kitchenmemoGrps;
    }

    /**
     * Swaps the list reference without notifying observers.
     */
    public void setItems(List<KitchenmemoGrp> kitchenmemoGrps) {
    	kitchenmemoGrpList = kitchenmemoGrps;
    }

    @Override
    public int getCount() {
        return this.kitchenmemoGrpList.size();
    }

    @Override
    public KitchenmemoGrp getItem(int idx) {
        return this.kitchenmemoGrpList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	KitchenmemoGrpNewView kitchenmemoGrpView;
        if (convertView == null) {
        	kitchenmemoGrpView = KitchenmemoGrpNewView_.build(mContext);
        } else {
        	kitchenmemoGrpView = (KitchenmemoGrpNewView) convertView;
        }
        // Reused rows are rebound and get the callback again, so a recycled row reports through
        // this adapter's current callback and not a stale one.
        kitchenmemoGrpView.init(getItem(position));
        kitchenmemoGrpView.setCallback(this.callback);
        return kitchenmemoGrpView;
    }
    
    public ICallback<Kitchenmemo> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}

	public List<KitchenmemoGrp> getKitchenmemoGrpList() {
		return kitchenmemoGrpList;
	}
}
