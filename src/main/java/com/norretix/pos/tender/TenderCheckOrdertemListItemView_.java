/*
 * Subclass of the order-item row that inflates tender_check_orderitem_view into itself once,
 * injects defaultApp and binds the three text fields. Each constructor runs init_, which registers
 * the view on its own notifier. The first onFinishInflate inflates the layout and fires that
 * notifier, and onViewChanged then fills the fields. The static build methods call onFinishInflate
 * directly for instances made in code.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderCheckOrdertemListItemView_
    extends TenderCheckOrdertemListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * onFinishInflate can run both from build and from the framework after XML inflation; this
     * flag keeps the layout from being inflated twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderCheckOrdertemListItemView_(Context context) {
        super(context);
        init_();
    }

    public TenderCheckOrdertemListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TenderCheckOrdertemListItemView build(Context context) {
        TenderCheckOrdertemListItemView_ instance = new TenderCheckOrdertemListItemView_(context);
        // A view constructed in code is not inflated by the framework, so without this call its
        // fields stay null and bind would fail.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root adds the layout's children directly to this LinearLayout.
            inflate(getContext(), R.layout.tender_check_orderitem_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration below attach to
        // onViewChangedNotifier_ and not to whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy, which holds the children added by inflate.
        return ((T) findViewById(id));
    }

    public static TenderCheckOrdertemListItemView build(Context context, AttributeSet attrs) {
        TenderCheckOrdertemListItemView_ instance = new TenderCheckOrdertemListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field may be null if its id is missing from the row layout, and bind would then
        // throw.
        check_orderQty = ((TextView) hasViews.internalFindViewById(R.id.check_orderQty));
        check_orderItemname = ((TextView) hasViews.internalFindViewById(R.id.check_orderItemname));
        check_orderPrice = ((TextView) hasViews.internalFindViewById(R.id.check_orderPrice));
    }

}
