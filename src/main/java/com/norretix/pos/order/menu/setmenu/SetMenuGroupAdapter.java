/*
 * Feeds a list with one SetMenuGroupView per Setitem of a set menu, giving every row the same
 * callback, which each row wraps to keep its own selection count. clearSelected resets the
 * selection state held on the Setitem objects themselves, so rows show a fresh state when they are
 * next bound.
 */
package com.norretix.pos.order.menu.setmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 메뉴그룹 어답터
 *
 */
public class SetMenuGroupAdapter extends BaseAdapter {
    private static final String TAG = "SetMenuGroupAdapter";

    Context mContext;
    LayoutInflater inflater;
    List<Setitem> setitemList;
    private ICallback<SetitemMember> callback;

    public SetMenuGroupAdapter(Context context) {
        mContext = context;
        // Casts the context to Activity to get its inflater, so building this adapter with a
        // non-Activity context throws ClassCastException.
        inflater = ((Activity) context).getLayoutInflater();
        setitemList = new ArrayList<>();
    }

    public SetMenuGroupAdapter(Context context, List<Setitem> orderItems) {
        mContext = context;
        inflater = ((Activity) context).getLayoutInflater();
        // Keeps the caller's list reference, so later changes on either side are seen by both.
        setitemList = orderItems;
    }

    public void setItems(List<Setitem> orderItems) {
        // Only swaps the reference; the caller must call notifyDataSetChanged to redraw.
        setitemList = orderItems;
    }

    @Override
    public int getCount() {
        return setitemList.size();
    }

    @Override
    public Setitem getItem(int idx) {
        return setitemList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SetMenuGroupView m_view;

        if (convertView == null) {
            // Recycled rows are reused, and init runs every time so a recycled view shows the
            // Setitem at its new position.
            m_view = SetMenuGroupView_.build(mContext);
        } else {
            m_view = (SetMenuGroupView) convertView;
        }

        Setitem _setitem = getItem(position);
        m_view.init(_setitem);
        // Must follow init, because SetMenuGroupView.setCallback passes its wrapper to the item
        // adapter that init creates.
        m_view.setCallback(callback);
        return m_view;
    }

    public ICallback<SetitemMember> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<SetitemMember> callback) {
        this.callback = callback;
    }

    public List<Setitem> getSetitemList() {
        return setitemList;
    }

    public void clearSelected() {
        // Sets each group's stored count to 0 and clears selected and canceled on every member;
        // the on-screen counts change only when rows are re-initialised.
        for(int i = 0; i < setitemList.size(); i++) {
            setitemList.get(i).setCurrentSelectCunt(0);
            for(int j = 0; j < setitemList.get(i).getSetitemMembers().size(); j++) {
                setitemList.get(i).getSetitemMembers().get(j).setSelected(false);
                setitemList.get(i).getSetitemMembers().get(j).setCanceled(false);
            }
        }
    }
}
