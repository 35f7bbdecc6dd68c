/*
 * Handles payment finalization for table service. After each payment it refreshes the screen
 * through IRefresh with the table code, order id and "BS101". Once all payments are done it
 * switches to the table base fragment instead of refreshing.
 */
package com.norretix.pos.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderUtil;

/**
 * 테이블 서빙 결제 리스너
 * */
public class TableServeFinalizeListener implements OnFinalizeListener {

	private Context mContext = null;
	//Table Code
	private String tabCode = null;
	//Order H id
	private String hid = null;
	//Fragment 갱신을 위한 Interface
	private IRefresh refresh = null;
	
	public TableServeFinalizeListener(Context context, String tabCode, String hid, IRefresh refresh){
		mContext = context;
		this.tabCode = tabCode;
		this.hid = hid;
		this.refresh = refresh;
	}
	
	@Override
	public void onEachFinalize() {
		// Built like the quick-serve bundle, but with the code "BS101" and the stored hid.
		Bundle args = 
				OrderUtil.makeRefreshBundle(
                        this.tabCode, 
                        this.hid, 
                        "BS101");
        refresh.refresh(args);
	}
	
	@Override
	public void onAllFinalize() {
		// IRefresh is not used here; the table base fragment is shown through the FragmentHelper
		// singleton instead.
		FragmentHelper.getInstance().showTableBaseFragment(true);
		Log.d("#################", "onAllFinalizeonAllFinalizeonAllFinalize");
	}
}
