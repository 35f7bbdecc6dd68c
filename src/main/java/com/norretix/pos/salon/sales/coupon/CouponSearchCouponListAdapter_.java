/*
 * Concrete form of CouponSearchCouponListAdapter that AndroidAnnotations creates through
 * getInstance_. It stores the context, fills the injected fields and then runs the adapter's
 * @AfterInject method.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

public final class CouponSearchCouponListAdapter_
    extends CouponSearchCouponListAdapter
{

    private Context context_;
    private Object rootFragment_;

    private CouponSearchCouponListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private CouponSearchCouponListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CouponSearchCouponListAdapter_ getInstance_(Context context) {
        return new CouponSearchCouponListAdapter_(context);
    }

    public static CouponSearchCouponListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CouponSearchCouponListAdapter_(context, rootFragment);
    }

    private void init_() {
        defaultApp = DefaultApp_.getInstance();
        mContext = context_;
        initAdapter();
    }

    /**
     * Rebinding re-runs init_, which also calls initAdapter and so replaces the item list with a
     * new empty one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
