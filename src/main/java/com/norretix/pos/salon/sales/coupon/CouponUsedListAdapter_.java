/*
 * Concrete form of CouponUsedListAdapter created through getInstance_, which stores the context
 * and then runs the adapter's @AfterInject setup.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;

public final class CouponUsedListAdapter_
    extends CouponUsedListAdapter
{

    private Context context_;
    private Object rootFragment_;

    private CouponUsedListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private CouponUsedListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CouponUsedListAdapter_ getInstance_(Context context) {
        return new CouponUsedListAdapter_(context);
    }

    public static CouponUsedListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CouponUsedListAdapter_(context, rootFragment);
    }

    /**
     * mContext is set before initAdapter, so rows built later use this context; rebind repeats
     * both steps and empties the item list.
     */
    private void init_() {
        mContext = context_;
        initAdapter();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
