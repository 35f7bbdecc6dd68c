/*
 * Inflates the tip-adjustment row layout into TipadjustmentListItemView and binds its fields. The
 * constructor registers this view with its own notifier and sets _defaultApp; onFinishInflate then
 * inflates the layout once and fires the notifier, which calls onViewChanged to look up each
 * TextView and the background layout. The static build methods construct the view and call
 * onFinishInflate themselves, so rows created in code come back fully bound.
 */
package com.norretix.pos.tipadjustments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TipadjustmentListItemView_
        extends TipadjustmentListItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation, since onFinishInflate can be reached both from build and
     * from the framework when the view comes from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TipadjustmentListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TipadjustmentListItemView_(Context context) {
        super(context);
        init_();
    }

    public static TipadjustmentListItemView build(Context context, AttributeSet attrs) {
        TipadjustmentListItemView_ instance = new TipadjustmentListItemView_(context, attrs);
        // A view created in code never gets onFinishInflate from an inflater, so build calls it to
        // inflate and bind the children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children directly to this LinearLayout.
            inflate(getContext(), R.layout.tipadjustments_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then restores the previous one
        // so other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy; returns null for an id the layout lacks.
        return (T) findViewById(id);
    }

    public static TipadjustmentListItemView build(Context context) {
        TipadjustmentListItemView_ instance = new TipadjustmentListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tipad_no = ((TextView) hasViews.internalFindViewById(R.id.tipad_no));
        tipad_receipt_num = ((TextView) hasViews.internalFindViewById(R.id.tipad_receipt_num));
        tipad_date_time = ((TextView) hasViews.internalFindViewById(R.id.tipad_date_time));
        tipad_payment_type = ((TextView) hasViews.internalFindViewById(R.id.tipad_payment_type));
        tipad_trout = ((TextView) hasViews.internalFindViewById(R.id.tipad_trout));
        tipad_gratuity_emp = ((TextView) hasViews.internalFindViewById(R.id.tipad_gratuity_emp));
        tipad_base_amt = ((TextView) hasViews.internalFindViewById(R.id.tipad_base_amt));
        tipad_pre_gratuity = ((TextView) hasViews.internalFindViewById(R.id.tipad_pre_gratuity));
        tipad_gratuity = ((TextView) hasViews.internalFindViewById(R.id.tipad_gratuity));
        tipad_total = ((TextView) hasViews.internalFindViewById(R.id.tipad_total));
        // bind and toggleLayout both paint this layout, so it must be present in the inflated row.
        tipad_bg_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.tipad_bg_layout));
    }

}
