/*
 * Feeds a list of SetitemMember entries to a grid, one SetitemMemberView per entry. Before binding
 * each view with init, getView hands it this adapter's callback and its owning SetmenuGrpView, so
 * both must be set on the adapter before rows are drawn. SetmenuGrpView.init supplies the group
 * view, and SetmenuGrpView.setCallback supplies the callback.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class SetitemMemberListAdapter extends BaseAdapter {

    private static final String TAG = SetitemMemberListAdapter.class.getSimpleName();

    /**
     * Kept by reference, so the list given to the constructor or setItems is the same one that
     * getCount, getItem and addItem work on, and changes made from either side show in both.
     */
    List<SetitemMember> setitemMemberList;
    Context mContext;
    LayoutInflater inflater;
    private ICallback<SetitemMember> callback;
    private SetmenuGrpView setmenuGrpView;

    /**
     * The context must be an Activity, because its layout inflater is taken through a cast; any
     * other Context fails with ClassCastException.
     */
    public SetitemMemberListAdapter(Context context) {
        mContext = context;
        inflater = ((Activity) mContext).getLayoutInflater();
        this.setitemMemberList = new ArrayList<>();
    }

    public SetitemMemberListAdapter(Context context, List<SetitemMember> list) {
        mContext = context;
        inflater = ((Activity) mContext).getLayoutInflater();
        this.setitemMemberList = list;
    }

    public void setItems(List<SetitemMember> setitemMemberList) {
        this.setitemMemberList = setitemMemberList;
    }

    public void addItem(SetitemMember setitemMember) {
        this.setitemMemberList.add(setitemMember);
    }

    @Override
    public int getCount() {
        return setitemMemberList.size();
    }

    @Override
    public SetitemMember getItem(int i) {
        return setitemMemberList.get(i);
    }

    /**
     * The id is just the position, so an id follows the slot rather than the member when the list
     * changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SetitemMemberView setitemMemberView;

        // A null view means no recycled row is on offer, so a new view is built and inflated;
        // otherwise the recycled view is rebound to the member at this position.
        if (view == null) {
            setitemMemberView = SetitemMemberView_.build(mContext);
        } else {
            setitemMemberView = (SetitemMemberView) view;
        }

        // Both are set on every call, for new and recycled rows alike, so a reused row never keeps
        // an earlier group's callback or group view.
        setitemMemberView.setCallback(this.callback);
        setitemMemberView.setSetmenuGrpView(this.setmenuGrpView);
        setitemMemberView.init(getItem(i));

        return setitemMemberView;
    }

    public ICallback<SetitemMember> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<SetitemMember> callback) {
        this.callback = callback;
    }

    public SetmenuGrpView getSetmenuGrpView() {
        return setmenuGrpView;
    }

    public void setSetmenuGrpView(SetmenuGrpView setmenuGrpView) {
        this.setmenuGrpView = setmenuGrpView;
    }
}
