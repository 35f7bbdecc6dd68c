/*
 * A fragment whose only action, onClickExitBtn, asks FragmentHelper to show the dashboard
 * fragment, passing true.
 */
package com.norretix.pos.report.impl;

import android.app.Fragment;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.fragment.FragmentHelper;

public class SalesStatementPaymentMethodFragment extends Fragment {
    private static final String TAG = "SalesStatementPaymentMethodFragment";

    DefaultApp defaultApp;

    public void onClickExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }
}
