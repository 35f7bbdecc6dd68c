/*
 * Subclass that gives CouponUsedItemView its layout, fields and injected helpers. The constructor
 * fills defaultApp and commonUtil and registers the view for view-change callbacks. build then
 * inflates salon_sales_coupon_item_view, which fires onViewChanged; that looks up every view field
 * and finally calls the @AfterViews init, so a built row is fully bound before the adapter writes
 * to it.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponUsedItemView_
    extends CouponUsedItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponUsedItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calling onFinishInflate here is what inflates the layout; without it every view field would
     * stay null.
     */
    public static CouponUsedItemView build(Context context) {
        CouponUsedItemView_ instance = new CouponUsedItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so the layout is inflated and fields are bound at most once per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.salon_sales_coupon_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view's own notifier is swapped in only for the registration so its listener goes to
        // that notifier; the prior notifier comes back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // The helper is fetched with this view's context, which comes from the context passed to
        // the constructor.
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong type only fails at the caller's cast, as a
        // ClassCastException.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is matched to the layout id of the same name; an id missing from the layout
        // leaves that field null.
        tvIssueDateTxt = ((TextView) hasViews.internalFindViewById(R.id.tvIssueDateTxt));
        tvCustomerTxt = ((TextView) hasViews.internalFindViewById(R.id.tvCustomerTxt));
        tvAvailableTxt = ((TextView) hasViews.internalFindViewById(R.id.tvAvailableTxt));
        tvUsedTxt = ((TextView) hasViews.internalFindViewById(R.id.tvUsedTxt));
        tvRemainingTxt = ((TextView) hasViews.internalFindViewById(R.id.tvRemainingTxt));
        tvExpiredDateTxt = ((TextView) hasViews.internalFindViewById(R.id.tvExpiredDateTxt));
        tvRateTxt = ((TextView) hasViews.internalFindViewById(R.id.tvRateTxt));
        tvValueTxt = ((TextView) hasViews.internalFindViewById(R.id.tvValueTxt));
        itemCancelBtn = ((Button) hasViews.internalFindViewById(R.id.itemCancelBtn));
        tvIssueDate = ((TextView) hasViews.internalFindViewById(R.id.tvIssueDate));
        tvCustomer = ((TextView) hasViews.internalFindViewById(R.id.tvCustomer));
        tvAvailable = ((TextView) hasViews.internalFindViewById(R.id.tvAvailable));
        tvUsed = ((TextView) hasViews.internalFindViewById(R.id.tvUsed));
        tvRemaining = ((TextView) hasViews.internalFindViewById(R.id.tvRemaining));
        tvNo = ((TextView) hasViews.internalFindViewById(R.id.tvNo));
        tvItemName = ((TextView) hasViews.internalFindViewById(R.id.tvItemName));
        tvExpiredDate = ((TextView) hasViews.internalFindViewById(R.id.tvExpiredDate));
        tvRate = ((TextView) hasViews.internalFindViewById(R.id.tvRate));
        tvValue = ((TextView) hasViews.internalFindViewById(R.id.tvValue));
        llRate = ((LinearLayout) hasViews.internalFindViewById(R.id.llRate));
        llValue = ((LinearLayout) hasViews.internalFindViewById(R.id.llValue));
        // init runs last so initLang sees every field already bound.
        init();
    }

}
