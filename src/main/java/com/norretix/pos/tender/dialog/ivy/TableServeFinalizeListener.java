/*
 * Reacts to a payment's outcome. After a partial payment it refreshes through IRefresh with the
 * tab code, order id and business section BS101. After the order is settled it shows the table
 * base fragment instead, and both paths then release the home key block.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.norretix.pos.IRefresh;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;

public class TableServeFinalizeListener implements OnFinalizeListener {
    Context mContext = null;
    final String BUSINESS_SECTION = "BS101";
    String tabCode = null;
    String hid = null;
    IRefresh refresh = null;

    public TableServeFinalizeListener(Context context,String tab, String hid, IRefresh refresh) {
        this.mContext = context;
        this.tabCode = tab;
        this.hid = hid;
        this.refresh = refresh;
    }

    @Override
    public void onEachFinalize() {
        Bundle bundle = new Bundle();
        bundle.putString("tabCode", tabCode);
        // These are the same Bundle keys that QuickServeFinalizeListener sends, differing only in
        // the business section code.
        bundle.putString("orderHId", hid);
        bundle.putString("busiSection", BUSINESS_SECTION);
        this.refresh.refresh(bundle);
        CommonUtil.UnBlockHomeKeyDelay(); // 걸려있는거 풀어줌
    }

    @Override
    public void onAllFinalize() {
        // Unlike onEachFinalize, no refresh Bundle is sent; the screen switches to the table base
        // fragment with the flag set to true.
        FragmentHelper.getInstance().showTableBaseFragment(true);
        Log.d("#################","onAllFinalizeonAllFinalizeonAllFinalize");
        CommonUtil.UnBlockHomeKeyDelay(); // 걸려있는거 풀어줌

    }
}
