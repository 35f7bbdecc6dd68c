/*
 * Concrete panel class that inflates retail_order_right_contents_manual into itself, binds the tab
 * buttons, child panels and title views by id, wires click listeners and then runs
 * RetailManualLayout.init. The constructors run init_, which registers this object with its own
 * notifier and fetches the DefaultApp and CommonUtil instances. build then calls onFinishInflate;
 * its first call inflates the layout and fires the notifier, which leads to onViewChanged. Create
 * the panel with build, so that the views exist before init or any setter that touches the child
 * panels.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.order.manual.ManualPriceChangeLayout;
import com.norretix.pos.salon.sales.coupon.SalonSalesCouponLayout;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetailManualLayout_ extends RetailManualLayout implements HasViews, OnViewChangedListener {
    /**
     * Limits inflation to once per instance, even when onFinishInflate is invoked both by build
     * and by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RetailManualLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RetailManualLayout_(Context context, String busiSection) {
        super(context, busiSection);
        init_();
    }

    public static RetailManualLayout build(Context context, String busiSection) {
        RetailManualLayout_ instance = new RetailManualLayout_(context, busiSection);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.retail_order_right_contents_manual, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped for this view's own while the listener registers, then
        // restored, so the registration goes to this instance alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        // Fetched here, before inflation, so the helper already exists when init runs from
        // onViewChanged.
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RetailManualLayout build(Context context, AttributeSet attrs) {
        RetailManualLayout_ instance = new RetailManualLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mlayoutFuncLayout = (LinearLayout) hasViews.internalFindViewById(R.id.mlayoutFuncLayout);
        itemDiscountLayout = (ManualItemDiscountLayout) hasViews.internalFindViewById(R.id.itemDiscountLayout);
        priceChangeLayout = (ManualPriceChangeLayout) hasViews.internalFindViewById(R.id.priceChangeLayout);
        functionsLayout = (ManualFunctionsLayout) hasViews.internalFindViewById(R.id.functionsLayout);
        itemDiscountBtn = (ToggleButton) hasViews.internalFindViewById(R.id.itemDiscountBtn);
        priceChangeBtn = (ToggleButton) hasViews.internalFindViewById(R.id.priceChangeBtn);
        functionBtn = (ToggleButton) hasViews.internalFindViewById(R.id.functionBtn);
        couponLayout = (SalonSalesCouponLayout) hasViews.internalFindViewById(R.id.couponLayout);
        pcOrderItemFrm = hasViews.internalFindViewById(R.id.pcOrderItemFrm);
        orderItemnameTitle = hasViews.internalFindViewById(R.id.orderItemnameTitle);
        orderUnitPriceTitle = hasViews.internalFindViewById(R.id.orderUnitPriceTitle);
        // The back button is needed only for its click handler, so it is kept in a local variable
        // rather than a field.
        View view_mlayoutBackBtn = hasViews.internalFindViewById(R.id.mlayoutBackBtn);
        // Each listener is attached only when its view was found; all three tab buttons route to
        // onClickTabChange, which dispatches on the clicked view's id.
        if (itemDiscountBtn != null) {
            itemDiscountBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    RetailManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        if (priceChangeBtn != null) {
            priceChangeBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    RetailManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        if (functionBtn != null) {
            functionBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    RetailManualLayout_.this.onClickTabChange(view);
                }
            });
        }
        if (view_mlayoutBackBtn != null) {
            view_mlayoutBackBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    RetailManualLayout_.this.onClickMLayoutBackBtn();
                }
            });
        }
        // Runs last so that init sees every bound field; init uses the three toggle buttons
        // without null checks.
        init();
    }
}
