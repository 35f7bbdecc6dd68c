/*
 * Fragment whose only action, the exit handler, asks FragmentHelper to show the dashboard
 * fragment.
 */
package com.norretix.pos.report.impl;

import android.app.Fragment;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.fragment.FragmentHelper;

public class SalesDiscountFragment extends Fragment {

    private static final String TAG = "SalesDiscountFragment";
    DefaultApp defaultApp;
    public SalesDiscountFragment(){}



    public void onClickExitBtn() {

        // Passes true to showDashboardFragment.
        FragmentHelper.getInstance().showDashboardFragment(true);

    }


}
