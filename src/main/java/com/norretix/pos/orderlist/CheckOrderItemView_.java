/*
 * Builds CheckOrderItemView rows: the constructors register the view with its own notifier and
 * inject the app singleton, and onFinishInflate inflates the row layout into this view once, then
 * notifies, which makes onViewChanged bind every view field. build creates an instance and calls
 * onFinishInflate directly, so the fields are ready before CheckOrderItemView.init is used.
 */
package com.norretix.pos.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckOrderItemView_
    extends CheckOrderItemView
    implements
        HasViews,
        OnViewChangedListener
{

    /**
     * Ensures the row layout is inflated only once even if onFinishInflate is called more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckOrderItemView_(Context context) {
        super(context);
        init_();
    }

    public CheckOrderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CheckOrderItemView build(Context context, AttributeSet attrs) {
        CheckOrderItemView_ instance = new CheckOrderItemView_(context, attrs);
        // Called directly because a view constructed in code is not inflated from XML, so the
        // framework does not call onFinishInflate for it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated with this view as its parent, so its children become this
            // view's children and findViewById can reach them.
            inflate(getContext(), R.layout.row_tender_check_order_item, this);
            // Binding runs after inflation so the lookups find the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The shared notifier slot is swapped only around registration so this view's listener
        // lands in its own notifier, then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy, which holds the inflated row.
        return findViewById(id);
    }

    public static CheckOrderItemView build(Context context) {
        CheckOrderItemView_ instance = new CheckOrderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and the casts assume the layout's widget types match
        // these field types.
        noText = ((TextView) hasViews.internalFindViewById(R.id.noText));
        orderQty = ((TextView) hasViews.internalFindViewById(R.id.orderQty));
        orderItemname = ((TextView) hasViews.internalFindViewById(R.id.orderItemname));
        orderUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPrice));
        orderPrice = ((TextView) hasViews.internalFindViewById(R.id.orderPrice));
        seatQty = ((TextView) hasViews.internalFindViewById(R.id.seatQty));
        seatName = ((TextView) hasViews.internalFindViewById(R.id.seatName));
        seatUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.seatUnitPrice));
        seatPrice = ((TextView) hasViews.internalFindViewById(R.id.seatPrice));
        discountQty = ((TextView) hasViews.internalFindViewById(R.id.discountQty));
        discountName = ((TextView) hasViews.internalFindViewById(R.id.discountName));
        discountUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.discountUnitPrice));
        discountPrice = ((TextView) hasViews.internalFindViewById(R.id.discountPrice));
        orderItemHold = ((ImageView) hasViews.internalFindViewById(R.id.orderItemHold));
        seatLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.seatLayout));
        setItemLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.setItemLayout));
        modifierItemLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.modifierItemLayout));
        discountLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.discountLayout));
        kitchenmemoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.kitchenmemoLayout));
    }

}
