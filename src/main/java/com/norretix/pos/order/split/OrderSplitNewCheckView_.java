/*
 * Builds and wires the new-check card. The constructors register this object with its own
 * OnViewChangedNotifier, and build then calls onFinishInflate, which inflates split_new_check_view
 * once and fires onViewChanged. onViewChanged binds the title views, connects the left, right and
 * close buttons to the card's handlers, and creates the item slot rows last, so the slots exist
 * before build returns.
 */
package com.norretix.pos.order.split;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSplitNewCheckView_
    extends OrderSplitNewCheckView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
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
            // Runs onViewChanged on the freshly inflated children; the bound fields are null
            // before this.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the static current notifier for this view's own one just long enough to register
        // this object, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * This static method can be used by external Android project to create an instance of the View
     * from Java code and avoid a call to inflate() or onFinishInflate() afterwards
     */
    public static OrderSplitNewCheckView build(Context context, AttributeSet attrs) {
        OrderSplitNewCheckView_ instance = new OrderSplitNewCheckView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_split_new_title = ((TextView) hasViews.internalFindViewById(R.id.tv_split_new_title));
        tv_split_new_title_bg = ((RelativeLayout) hasViews.internalFindViewById(R.id.tv_split_new_title_bg));
        {
            View view = hasViews.internalFindViewById(R.id.orderitemMvLeft);
            View view_orderitemMvRight = hasViews.internalFindViewById(R.id.orderitemMvRight);
            View view_tv_split_x = hasViews.internalFindViewById(R.id.tv_split_x);


            // A button missing from the layout is skipped without error.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both arrow buttons share one handler, which tells them apart by view id.
                        OrderSplitNewCheckView_.this.onClickItemListButtons(view);
                    }
                });
            }
            if (view_orderitemMvRight!= null) {
                view_orderitemMvRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        OrderSplitNewCheckView_.this.onClickItemListButtons(view);
                    }
                });
            }

            if (view_tv_split_x!= null) {
                view_tv_split_x.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        OrderSplitNewCheckView_.this.onClickSplitCloseX(view);
                    }
                });
            }
        }
        // Slot creation comes last because it looks up slot containers inside the layout inflated
        // just before.
        initialOrderItemViewList();
    }

}
