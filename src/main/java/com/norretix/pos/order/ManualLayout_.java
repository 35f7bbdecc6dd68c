/*
 * Builds the panel at runtime: the constructor registers the instance as a view-change listener
 * and fetches the app and CommonUtil singletons, then onFinishInflate inflates the layout once and
 * triggers onViewChanged. onViewChanged binds every view field of ManualLayout, attaches a click
 * and a touch listener to each of the four tabs and to the back button, and finally calls init().
 * Instances created in code must go through build(), which calls onFinishInflate itself because no
 * inflater does so for them.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.ViewOrderbaseManualTabView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualLayout_
        extends ManualLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Each instance has its own notifier, so the listener registered in init_ is bound only to
     * this instance's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * This guard keeps the inflation and the binding to a single run, even when onFinishInflate is
     * called both by build and later by the framework.
     */
    private boolean alreadyInflated_ = false;

    public ManualLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ManualLayout_(Context context, String busiSection) {
        super(context, busiSection);
        init_();
    }

    public static ManualLayout build(Context context, String busiSection) {
        ManualLayout_ instance = new ManualLayout_(context, busiSection);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated with this view as the root, so its children attach directly
            // under this LinearLayout.
            inflate(getContext(), R.layout.order_right_contents_manual_ex, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this instance's notifier only while the
        // listener is registered, then restored, so any enclosing view keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type only fails with ClassCastException at
        // the cast in onViewChanged.
        return (T) findViewById(id);
    }

    public static ManualLayout build(Context context, AttributeSet attrs) {
        ManualLayout_ instance = new ManualLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A view missing from the layout leaves its field null and skips its listeners, but init()
     * then uses the four tab views without a null check, so those four must exist.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mlayoutFuncLayout = (LinearLayout) hasViews.internalFindViewById(R.id.mlayoutFuncLayout);
        itemDiscountLayout = (ManualItemDiscountLayout) hasViews.internalFindViewById(R.id.itemDiscountLayout);
        priceChangeLayout = (ManualPriceChangeLayout) hasViews.internalFindViewById(R.id.priceChangeLayout);
        holdTimeLayout = (ManualHoldTimeLayout) hasViews.internalFindViewById(R.id.holdTimeLayout);
        kitchenMemoLayout = (ManualKitchenMemoLayout) hasViews.internalFindViewById(R.id.kitchenMemoLayout);
        mlayoutBackBtn = (RelativeLayout) hasViews.internalFindViewById(R.id.mlayoutBackBtn);
        mlayoutBackBtnTxt = (TextView) hasViews.internalFindViewById(R.id.txt_layoutBackBtn);
        _viewItemDiscountBtn = (ViewOrderbaseManualTabView) hasViews.internalFindViewById(R.id.viewItemDiscountBtn);
        _viewPriceChangeBtn = (ViewOrderbaseManualTabView) hasViews.internalFindViewById(R.id.viewPriceChangeBtn);
        _viewKitchenMemoBtn = (ViewOrderbaseManualTabView) hasViews.internalFindViewById(R.id.viewKitchenMemoBtn);
        _viewHoldTimeBtn = (ViewOrderbaseManualTabView) hasViews.internalFindViewById(R.id.viewHoldTimeBtn);
        pcOrderItemFrm = (View) hasViews.internalFindViewById(R.id.pcOrderItemFrm);
        orderItemnameTitle = (View) hasViews.internalFindViewById(R.id.orderItemnameTitle);
        orderUnitPriceTitle = (View) hasViews.internalFindViewById(R.id.orderUnitPriceTitle);

        if (_viewItemDiscountBtn != null) {
            // The click listener performs the tab switch, while the touch listener handles only
            // the lock on press and the unlock on release.
            _viewItemDiscountBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
            // The touch handler returns false, so the click listener above still receives the tap
            // after ACTION_UP.
            _viewItemDiscountBtn.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualLayout_.this.onClickTabChange(view, motionEvent);
                }
            });
        }
        if (_viewPriceChangeBtn != null) {
            _viewPriceChangeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
            _viewPriceChangeBtn.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualLayout_.this.onClickTabChange(view, motionEvent);
                }
            });
        }
        if (_viewHoldTimeBtn != null) {
            _viewHoldTimeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
            _viewHoldTimeBtn.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualLayout_.this.onClickTabChange(view, motionEvent);
                }
            });
        }
        if (_viewKitchenMemoBtn != null) {
            _viewKitchenMemoBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualLayout_.this.onClickTabChange(view);
                }
            });
            _viewKitchenMemoBtn.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualLayout_.this.onClickTabChange(view, motionEvent);
                }
            });
        }
        // The back button follows the same pair pattern: the touch listener locks and unlocks the
        // tabs, and the click listener closes the panel.
        if (mlayoutBackBtn != null) {
            mlayoutBackBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualLayout_.this.onClickMLayoutBackBtn();
                }
            });
            mlayoutBackBtn.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualLayout_.this.onClickMLayoutBackBtn(view, motionEvent);
                }
            });
        }
        // init() runs last, after every field is bound, because it reads the tab views and the
        // discount child.
        init();
    }
}
