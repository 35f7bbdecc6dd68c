/*
 * Dialog that lists the packages and coupons passed to it in two separate lists and reports the
 * one the user taps. The caller sets the package list, the coupon list and a selection callback
 * before the views are built; init then hands each list to its adapter and wires the click
 * handlers. A tap passes the chosen PackageSimple or CouponSimple to the callback as a
 * BaseCouponSimple and closes the dialog.
 */
package com.norretix.pos.salon.sales.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment
public class CouponSearchListDlgFragment extends CommonDialogFragment {
	private static final String TAG = CouponSearchListDlgFragment.class.getSimpleName();
	
	private List<PackageSimple> packageList;
	private List<CouponSimple> couponList;
	/**
	 * Receives the tapped item; when null, taps do nothing and the dialog stays open.
	 */
	private ICallback<BaseCouponSimple> selectedCallBack;
	
	@ViewById ListView lvSearchPackage;
	@ViewById ListView lvSearchCoupon;
	@ViewById TextView tvPackageTitle;
	@ViewById TextView tvCouponTitle;
	@ViewById TextView tvTitle;

	@Bean CouponSearchPackageListAdapter couponSearchPackageListAdapter;
	@Bean CouponSearchCouponListAdapter couponSearchCouponListAdapter;
	@App DefaultApp defaultApp;
	@Bean CommonUtil commonUtil;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    // The title feature has to be requested before the dialog's content view is set, which
	    // DialogFragment does only after this method returns.
	    Dialog dialog = super.onCreateDialog(savedInstanceState);
	    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    return dialog;
	}

	@AfterViews
	public void init() {
		initLang();
		
		// The adapters keep the same list references held here, so a click position indexes
		// straight into packageList and couponList.
		couponSearchPackageListAdapter.setItems(packageList);
		lvSearchPackage.setAdapter(couponSearchPackageListAdapter);
		couponSearchCouponListAdapter.setItems(couponList);
		lvSearchCoupon.setAdapter(couponSearchCouponListAdapter);
		
		// Both lists must have been set before the views are built; a null list makes size() throw
		// here. An empty list hides its title and list view, which this method never makes visible
		// again.
		if(packageList.size() == 0) {
			tvPackageTitle.setVisibility(View.GONE);
			lvSearchPackage.setVisibility(View.GONE);
		}
		
		if(couponList.size() == 0) {
			tvCouponTitle.setVisibility(View.GONE);
			lvSearchCoupon.setVisibility(View.GONE);
		}
		
		lvSearchPackage.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				// The callback runs before dismiss, so if it throws the error is logged and the
				// dialog stays open.
				if(selectedCallBack != null) {
					try {
						selectedCallBack.call(packageList.get(position));
						dismiss();
					} catch (Exception e) {
						LogHelper.exception(e);
					}
				}
			}			
		});
		
		lvSearchCoupon.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				if(selectedCallBack != null) {
					try {
						// Same flow as the package list: the coupon at that position is passed as
						// a BaseCouponSimple and the dialog closes.
						selectedCallBack.call(couponList.get(position));
						dismiss();
					} catch (Exception e) {
						LogHelper.exception(e);
					}
				}
			}			
		});		
	}
	
	@Click
	public void onClickExitBtn() {
		dismiss();
	}

	/**
	 * Re-runs the whole setup, so the adapters get the current list references and the click
	 * listeners are replaced; sections already hidden stay hidden.
	 */
	public void refresh() {
		this.init();
	}	
		
	public void initLang() {
	}

	/**
	 * Must be called before the dialog's views are created, since init reads this list right away.
	 */
	public void setPacakgeList(List<PackageSimple> packageList) {
		this.packageList = packageList;
	}

	public void setCouponList(List<CouponSimple> couponList) {
		this.couponList = couponList;
	}

	public void setSelectedCallBack(ICallback<BaseCouponSimple> selectedCallBack) {
		this.selectedCallBack = selectedCallBack;
	}
	
}
