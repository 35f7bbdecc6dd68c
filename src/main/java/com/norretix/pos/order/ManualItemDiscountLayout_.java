/*
 * Adds the view wiring to ManualItemDiscountLayout. Each constructor registers this view on its
 * own notifier and injects the app and utility singletons. onFinishInflate then inflates the
 * item-discount layout once and fires the notifier. That calls onViewChanged, which binds the
 * child views, routes button clicks and touches to the parent's handlers and finally runs init().
 * The static build methods call onFinishInflate themselves, so a view created in code reaches the
 * same state as one inflated from XML.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.ViewPager2Ex;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualItemDiscountLayout_ extends ManualItemDiscountLayout implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice, since onFinishInflate can be reached through
     * build and also when a view is inflated from XML.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds only this view as its listener. It is fired once, right after inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualItemDiscountLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualItemDiscountLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ManualItemDiscountLayout build(Context context) {
        ManualItemDiscountLayout_ instance = new ManualItemDiscountLayout_(context);
        // A view built in code does not get this callback on its own. Without the call, the child
        // fields would stay null and init() would never run.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflates the layout only on the first call and then notifies the view listeners.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_right_contents_item_discount, this);
            // Calls onViewChanged on this instance, which was registered in init_. That binds the
            // child views and runs init().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier the current one and returns the old one,
        // so the register call below adds this view to its own notifier. Restoring the old
        // notifier afterwards leaves any other view under construction on the notifier it had.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set during construction, before inflation, so both are ready when init() runs from
        // onViewChanged.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ManualItemDiscountLayout build(Context context, AttributeSet attrs) {
        ManualItemDiscountLayout_ instance = new ManualItemDiscountLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        discountUnit = hasViews.internalFindViewById(R.id.discountUnit);
        discountUnitMvLeft = hasViews.internalFindViewById(R.id.discountUnitMvLeft);
        discountUnitMvRight = hasViews.internalFindViewById(R.id.discountUnitMvRight);
        discountUnitMvLeftBg = hasViews.internalFindViewById(R.id.discountUnitMvLeftBg);
        discountUnitMvRightBg = hasViews.internalFindViewById(R.id.discountUnitMvRightBg);
        _viewItemLayout = hasViews.internalFindViewById(R.id.viewItemLayout);
        itemDiscountBtn = hasViews.internalFindViewById(R.id.itemDiscountBtn);
        lineDiscountBtn = hasViews.internalFindViewById(R.id.lineDiscountBtn);
        // A lookup returns null when the layout has no view with that id, so listeners are
        // attached only to the views that were found.
        if (itemDiscountBtn != null) {
            itemDiscountBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualItemDiscountLayout_.this.onClickDCType(view);
                }
            });
            // The item and line buttons share the same click and touch handlers. If
            // onClickTabChange returns true, the touch is consumed and the click handler may not
            // fire.
            itemDiscountBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualItemDiscountLayout_.this.onClickTabChange(view,motionEvent);
                }
            });
        }
        if (lineDiscountBtn != null) {
            lineDiscountBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualItemDiscountLayout_.this.onClickDCType(view);
                }
            });
            lineDiscountBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return ManualItemDiscountLayout_.this.onClickTabChange(view,motionEvent);
                }
            });
        }
        if (discountUnitMvLeft != null) {
            discountUnitMvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualItemDiscountLayout_.this.onClickDCUnitMvLeft();
                }
            });
        }
        if (discountUnitMvRight != null) {
            discountUnitMvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ManualItemDiscountLayout_.this.onClickDCUnitMvRight();
                }
            });
        }
        // Runs last, after every field is bound and every listener is attached.
        init();
    }

}
