/*
 * Concrete form of CouponSearchPackageListAdapter created through getInstance_, which stores the
 * context and prepares the adapter. It has no application field to fill, since the base class
 * declares none.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;

public final class CouponSearchPackageListAdapter_
    extends CouponSearchPackageListAdapter
{

    private Context context_;
    private Object rootFragment_;

    private CouponSearchPackageListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private CouponSearchPackageListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CouponSearchPackageListAdapter_ getInstance_(Context context) {
        return new CouponSearchPackageListAdapter_(context);
    }

    public static CouponSearchPackageListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new CouponSearchPackageListAdapter_(context, rootFragment);
    }

    /**
     * The context is set before initAdapter, and every call to rebind replaces the item list with
     * a new empty one.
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
