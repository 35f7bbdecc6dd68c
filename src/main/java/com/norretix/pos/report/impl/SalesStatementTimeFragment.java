/*
 * Shows a screen with a single handled action: the exit button returns to the dashboard through
 * the shared FragmentHelper. The layout and the app object are supplied by annotations.
 */
package com.norretix.pos.report.impl;

import android.annotation.SuppressLint;
import android.app.Fragment;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@SuppressLint("NewApi")
@EFragment(value = R.layout.sales_statement_time_fragment)
public class SalesStatementTimeFragment extends Fragment {
	private static final String TAG = "SalesStatementTimeFragment";
	
    @App DefaultApp defaultApp;

	@Click(R.id.exitBtn)
	public void onClickExitBtn() {
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
}
