/*
 * Adapts a list of kitchen memos to a grid of ManualKitchenMemoView toggles. Each row view is
 * built once and reused, and it is re-initialised with the memo at its position. Its checked state
 * comes from the shared ManualKitchenMemoLayout.selKitchenmemoMap, keyed by the toggle's id, so
 * selections survive when views are recycled.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.order.ManualKitchenMemoLayout;

import java.util.ArrayList;
import java.util.List;

public class ManualKitchenMemoListAdapter extends BaseAdapter {
    static final String TAG = ManualKitchenMemoListAdapter.class.getSimpleName();

    /**
     * The two-argument constructor and setItems keep the list passed in by reference, so addItem
     * also changes the caller's list.
     */
    List<Kitchenmemo> kitchenmemoList;

    Context mContext;

    public ManualKitchenMemoListAdapter(Context context) {
        this.mContext = context;
        this.kitchenmemoList = new ArrayList<Kitchenmemo>();
    }

    public ManualKitchenMemoListAdapter(Context context, List<Kitchenmemo> kitchenmemoList) {
        this.mContext = context;
        this.kitchenmemoList = kitchenmemoList;
    }

    /**
     * Replaces only the list reference; the grid shows the change after the adapter is notified of
     * the data change.
     */
    public void setItems(List<Kitchenmemo> items) {
        this.kitchenmemoList = items;
    }

    public void addItem(Kitchenmemo item) {
        this.kitchenmemoList.add(item);
    }

    @Override
    public int getCount() {
        return kitchenmemoList.size();
    }

    @Override
    public Kitchenmemo getItem(int position) {
        return kitchenmemoList.get(position);
    }

    /**
     * Uses the position as the id, so ids are not stable when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManualKitchenMemoView payGrpView;

        // A recycled view is re-initialised too, because init sets the button id and label for the
        // memo now at this position.
        if (convertView == null) {
            payGrpView = ManualKitchenMemoView_.build(mContext);
            payGrpView.init(getItem(position));
        } else {
            payGrpView = (ManualKitchenMemoView) convertView;
            payGrpView.init(getItem(position));
        }

        // The lookup must follow init, since init sets the id used as the key. A missing entry
        // counts as unchecked, so a memo that was never toggled shows off.
        Boolean isChecked = ManualKitchenMemoLayout.selKitchenmemoMap.get(payGrpView.setitemMemberTglBtn.getId());
        payGrpView.setitemMemberTglBtn.setChecked(isChecked == null ? false : isChecked);

        return payGrpView;
    }
}
