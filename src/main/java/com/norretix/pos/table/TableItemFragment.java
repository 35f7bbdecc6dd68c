/*
 * Shows the tables of one table group: the group code arrives as a fragment argument, and once
 * views are bound the fragment clears the room area and adds one TableItemView per table in that
 * group.
 */
package com.norretix.pos.table;

import android.app.Fragment;
import android.util.Log;
import android.widget.FrameLayout;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment
public class TableItemFragment extends Fragment {
    @App
    DefaultApp defaultApp;
    @FragmentArg
    String tabGrpCode;
    @ViewById
    FrameLayout roomAreaFrm;
    private static final String TAG = TableItemFragment.class.getSimpleName();

    public static TableItemFragment newInstatance(String tabGrpCode) {
        // Goes through the TableItemFragment_ builder so the code is stored as a fragment argument
        // and the subclass that fills the injected fields is the one created.
        TableItemFragment f = TableItemFragment_.builder()
                .tabGrpCode(tabGrpCode)
                .build();
        return f;
    }

    @AfterViews
    public void init() {
        try {
            List<Tab> tableList = defaultApp.tableBL.getTabListByCode(tabGrpCode);

            // Cleared only after the lookup, so a lookup that throws leaves the previous tables on
            // screen; an exception inside the loop leaves only the tables added so far, and either
            // case is just logged.
            roomAreaFrm.removeAllViews();

            Log.d(TAG, "changeFloor executed");

            for (Tab tab : tableList) {
                Tab _tab = tab;
                TableItemView tv = TableItemView_.build(getActivity());
                tv.setTab(_tab);
                roomAreaFrm.addView(tv);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
}
