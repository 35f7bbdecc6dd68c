/*
 * Inflates the split_new_check_view layout into the panel, binds its views and click handlers, and
 * then creates the item slots. Construction registers the instance with its own notifier. build
 * then forces onFinishInflate, whose notification calls onViewChanged, which calls
 * initialOrderItemViewList last.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSplitNewCheckView_ extends OrderSplitNewCheckView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderSplitNewCheckView_(Context context) {
        super(context);
        init_();
    }

    public OrderSplitNewCheckView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Use this rather than the constructor: calling onFinishInflate here is what inflates the
     * layout and creates the item slots.
     */
    public static OrderSplitNewCheckView build(Context context) {
        OrderSplitNewCheckView_ instance = new OrderSplitNewCheckView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.split_new_check_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current so registerOnViewChangedListener adds this view to
     * it, then restores whichever notifier was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static OrderSplitNewCheckView build(Context context, AttributeSet attrs) {
        OrderSplitNewCheckView_ instance = new OrderSplitNewCheckView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once, after inflation. Arrow or close views absent from the layout are skipped.
     * initialOrderItemViewList comes last because it needs the inflated slot containers.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_split_new_title = (TextView) hasViews.internalFindViewById(R.id.tv_split_new_title);
        tv_split_new_title_bg = (RelativeLayout) hasViews.internalFindViewById(R.id.tv_split_new_title_bg);
        View view_orderitemMvLeft = hasViews.internalFindViewById(R.id.orderitemMvLeft);
        View view_orderitemMvRight = hasViews.internalFindViewById(R.id.orderitemMvRight);
        View view_tv_split_x = hasViews.internalFindViewById(R.id.tv_split_x);
        if (view_orderitemMvLeft != null) {
            view_orderitemMvLeft.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Both arrows share one handler, which tells them apart by view id.
                    OrderSplitNewCheckView_.this.onClickItemListButtons(view);
                }

            });
        }
        if (view_orderitemMvRight != null) {
            view_orderitemMvRight.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    OrderSplitNewCheckView_.this.onClickItemListButtons(view);
                }

            });
        }
        if (view_tv_split_x != null) {
            view_tv_split_x.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    OrderSplitNewCheckView_.this.onClickSplitCloseX(view);
                }
            });
        }
        initialOrderItemViewList();
    }


}
