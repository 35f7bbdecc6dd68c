/*
 * Reacts to a payment's outcome by asking the IRefresh passed in to refresh with a Bundle. The
 * Bundle holds the tab code, an order id and the business section BS102. After the refresh, both
 * callbacks release the home key block.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.Context;
import android.os.Bundle;

import com.norretix.pos.IRefresh;
import com.norretix.pos.util.CommonUtil;

public class QuickServeFinalizeListener implements OnFinalizeListener {
    Context mContext = null;
    final String BUSINESS_SECTION = "BS102";
    String tabCode = null;
    String hid = null;
    IRefresh refresh = null;

    public QuickServeFinalizeListener(Context context, String tab, String hid, IRefresh refresh) {
        this.mContext = context;
        this.tabCode = tab;
        this.hid = hid;
        this.refresh = refresh;
    }

    @Override
    public void onEachFinalize() {
        Bundle bundle = new Bundle();
        bundle.putString("tabCode", tabCode);
        // After a partial payment, the order id given to the constructor is sent; onAllFinalize
        // sends an empty id instead.
        bundle.putString("orderHId", hid);
        bundle.putString("busiSection", BUSINESS_SECTION);
        this.refresh.refresh(bundle);
        CommonUtil.UnBlockHomeKeyDelay(); // 걸려있는거 풀어줌
    }

    @Override
    public void onAllFinalize() {
        Bundle bundle = new Bundle();
        bundle.putString("tabCode", tabCode);
        // Once the order is settled, the id is emptied, so the refresh names no order.
        bundle.putString("orderHId", "");
        bundle.putString("busiSection", BUSINESS_SECTION);
        this.refresh.refresh(bundle);
        CommonUtil.UnBlockHomeKeyDelay(); // 걸려있는거 풀어줌
    }
}
