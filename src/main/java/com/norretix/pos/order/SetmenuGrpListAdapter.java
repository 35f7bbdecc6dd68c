/*
 * Supplies one SetmenuGrpView per Setitem group of a set menu and passes one shared SetitemMember
 * callback down to each group. clearSelected resets every group's count and every member's flags
 * in place. Rows show the reset only when getView rebinds them, because SetmenuGrpView.init reads
 * those stored values.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.List;

public class SetmenuGrpListAdapter extends BaseAdapter {

    private static final String TAG = SetmenuGrpListAdapter.class.getSimpleName();

    List<Setitem> setitemList;
    Context mContext;
    LayoutInflater inflater;
    private ICallback<SetitemMember> callback;

    /**
     * The context must be an Activity, since the inflater is obtained through a cast.
     */
    public SetmenuGrpListAdapter(Context context) {
        mContext = context;
        inflater = ((Activity) mContext).getLayoutInflater();
        this.setitemList = new ArrayList<>();
    }

    public SetmenuGrpListAdapter(Context context, List<Setitem> list) {
        mContext = context;
        inflater = ((Activity) mContext).getLayoutInflater();
        // The list is kept by reference, so getSetitemList and clearSelected act on the caller's
        // own objects.
        this.setitemList = list;
    }

    public void setItems(List<Setitem> setitemList) {
        this.setitemList = setitemList;
    }

    @Override
    public int getCount() {
        return setitemList.size();
    }

    @Override
    public Setitem getItem(int i) {
        return setitemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SetmenuGrpView setmenuGrpView;
        if (view == null) {
            setmenuGrpView = SetmenuGrpView_.build(mContext);
        } else {
            setmenuGrpView = (SetmenuGrpView) view;
        }
        // init must come before setCallback, because init creates the member adapter that
        // setCallback installs the wrapped callback on; in reverse order that adapter would be
        // null. Both run on every call so that recycled rows take on the current group.
        setmenuGrpView.init(getItem(i));
        setmenuGrpView.setCallback(this.callback);

        return setmenuGrpView;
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

    /**
     * Example: a group with a count of 1 and one selected member ends with a count of 0, and that
     * member has selected false and canceled false.
     */
    public void clearSelected() {
        for (int i = 0; i < this.setitemList.size(); i++) {
            setitemList.get(i).setCurrentSelectCunt(0);
            for (int j = 0; j < setitemList.get(i).getSetitemMembers().size(); j++) {
                setitemList.get(i).getSetitemMembers().get(j).setSelected(false);
                setitemList.get(i).getSetitemMembers().get(j).setCanceled(false);
            }
        }
    }
}
