/*
 * Subclass that inflates the result row layout into this LinearLayout and binds its three labels.
 * The constructors register the view as a listener on its own notifier. onFinishInflate inflates
 * menusearch_item_view once and fires that notifier, which runs onViewChanged to find
 * categoryName, productName and unitPrice. The build methods call onFinishInflate themselves, so a
 * row is ready for init() as soon as it is returned.
 */
package com.norretix.pos.order.dialog.menusearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuSearchItemView_
    extends MenuSearchItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuSearchItemView_(Context context) {
        super(context);
        init_();
    }

    public MenuSearchItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MenuSearchItemView build(Context context, AttributeSet attrs) {
        MenuSearchItemView_ instance = new MenuSearchItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Without this flag, a second onFinishInflate call would inflate the layout again and add
        // a duplicate set of children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menusearch_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while this view's own notifier is current, which is what routes the
        // later notify to onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups search this view's children, so they find the labels only after the layout has
        // been inflated.
        return (T) findViewById(id);
    }

    public static MenuSearchItemView build(Context context) {
        MenuSearchItemView_ instance = new MenuSearchItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        categoryName = ((TextView) hasViews.internalFindViewById(R.id.categoryName));
        productName = ((TextView) hasViews.internalFindViewById(R.id.productName));
        unitPrice = ((TextView) hasViews.internalFindViewById(R.id.unitPrice));
    }

}
