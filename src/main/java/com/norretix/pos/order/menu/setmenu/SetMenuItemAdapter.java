/*
 * Feeds the grid of members for one set menu group, one SetMenuItemView per SetitemMember. Each
 * cell gets the shared callback and the owning group view before init, so its click handler can
 * check the group's limit and report toggles.
 */
package com.norretix.pos.order.menu.setmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SetitemMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 추가메뉴(세트메뉴그룹) 어답터
 *
 */
public class SetMenuItemAdapter extends BaseAdapter {
    private static final String TAG = "SetMenuItemAdapter";

    Context mContext;
    LayoutInflater inflater;
    List<SetitemMember> setitemMemberList;

    private SetMenuGroupView setMenuGroupView;

    private ICallback<SetitemMember> callback;

    public SetMenuItemAdapter(Context context) {
        mContext = context;
        // The Activity cast makes a non-Activity context throw ClassCastException.
        inflater = ((Activity) context).getLayoutInflater();
        setitemMemberList = new ArrayList<>();
    }

    public SetMenuItemAdapter(Context context, List<SetitemMember> orderItems) {
        mContext = context;
        inflater = ((Activity) context).getLayoutInflater();
        setitemMemberList = orderItems;
    }

    public void setItems(List<SetitemMember> orderItems) {
        setitemMemberList = orderItems;
    }

    /**
     * Adds to whichever list is held, which may be the caller's own list, and does not notify the
     * view.
     */
    public void addItem(SetitemMember orderItem) { setitemMemberList.add(orderItem); }

    @Override
    public int getCount() {
        return setitemMemberList.size();
    }

    @Override
    public SetitemMember getItem(int idx) {
        return setitemMemberList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SetMenuItemView m_view;

        if (convertView == null) {
            // Recycled cells are reused; all setup below is repeated so they act on the member at
            // the new position.
            m_view = SetMenuItemView_.build(mContext);
        } else {
            m_view = (SetMenuItemView) convertView;
        }

        SetitemMember _mi = getItem(position);
        // Callback and group view are set before init; init's click listener reads both at click
        // time, so they must be non-null by then.
        m_view.setCallback(callback);
        m_view.setSetmenuGrpView(setMenuGroupView);
        m_view.init(_mi);

        return m_view;
    }

    public ICallback<SetitemMember> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<SetitemMember> callback) {
        this.callback = callback;
    }

    public SetMenuGroupView getSetMenuGroupView() {
        return setMenuGroupView;
    }

    /**
     * SetMenuGroupView.init sets this before attaching the adapter, so every cell built afterwards
     * gets the group.
     */
    public void setSetMenuGroupView(SetMenuGroupView setMenuGroupView) {
        this.setMenuGroupView = setMenuGroupView;
    }
}
