/*
 * Shows its layout and handles one action: the exit button hands control back to the dashboard
 * through FragmentHelper. The layout and the app reference are injected by annotations rather than
 * set up here.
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

/*
 * 매출 현황 - 영수증 기준
 */
@SuppressLint("NewApi")
@EFragment(value = R.layout.sales_status_receipt_fragment)
public class SalesStatusReceiptFragment extends Fragment {
	private static final String TAG = "SalesStatusReceiptFragment";
	
    @App DefaultApp defaultApp;

	@Click(R.id.exitBtn)
	public void onClickExitBtn() {
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
}
