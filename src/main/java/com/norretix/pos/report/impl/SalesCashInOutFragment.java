/*
 * Shows the sales_cash_in_out_fragment layout and handles only the exit button, which returns to
 * the dashboard through FragmentHelper; defaultApp receives the application object.
 */
package com.norretix.pos.report.impl;

import android.app.Fragment;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.sales_cash_in_out_fragment)
public class SalesCashInOutFragment extends Fragment {
	private static final String TAG = "SalesCashInOutFragment";
	
	@App
	DefaultApp defaultApp;
	
	@Click(R.id.exitBtn)
	public void onClickExitBtn(){
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
	
}
