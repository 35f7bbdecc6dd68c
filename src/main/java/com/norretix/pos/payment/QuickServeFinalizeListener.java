/*
 * Refreshes a quick-serve screen as payments are finalized. Each callback passes the given
 * IRefresh a bundle built by OrderUtil.makeRefreshBundle from the table code, an order id and the
 * fixed code "BS102".
 */
package com.norretix.pos.payment;

import android.content.Context;
import android.os.Bundle;

import com.norretix.pos.order.OrderUtil;

/**
 * 빠른 음식 결제 리스너
 * */
public class QuickServeFinalizeListener implements OnFinalizeListener{

	private Context mContext = null;
	//Table Code
	private String tabCode = null;
	//Order H id
	private String orderHId = null;
	//Fragment 갱신을 위한 Interface
	private IRefresh refresh = null;	
	
	public QuickServeFinalizeListener(Context context, String tabCode, String orderHId, IRefresh refresh){
		mContext = context;
		this.tabCode = tabCode;
		this.orderHId = orderHId;
		this.refresh = refresh;
	}
	
	@Override
	public void onEachFinalize() {
		// After each single payment, the stored order id is kept so that the refresh targets the
		// same order.
		Bundle args = 
				OrderUtil.makeRefreshBundle(this.tabCode,
						this.orderHId,
						"BS102");
		refresh.refresh(args);
	}

	@Override
	public void onAllFinalize() {
		// Once all payments are finalized, an empty string replaces the order id while the table
		// code and "BS102" stay the same.
		Bundle args = 
				OrderUtil.makeRefreshBundle(this.tabCode,
						"",
						"BS102");
		refresh.refresh(args);
	}
}
