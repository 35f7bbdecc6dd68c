/*
 * Subclass of MenuSearchItemView that injects defaultApp during construction. On the first
 * onFinishInflate it inflates menusearch_item_view into itself, then binds categoryName,
 * productName and unitPrice through onViewChanged. It registers itself as a listener on its own
 * notifier, so the notify call in onFinishInflate is what fills those fields. The build factories
 * call onFinishInflate directly, so a row made in code is complete before MenuSearchListAdapter
 * calls init on it.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuSearchItemView_ extends MenuSearchItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from inflating the row layout again and adding duplicate
     * children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuSearchItemView_(Context context)
    {
        super(context);
        init_();
    }

    public MenuSearchItemView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    public static MenuSearchItemView build(Context context, AttributeSet attrs)
    {
        MenuSearchItemView_ menusearchitemview = new MenuSearchItemView_(context, attrs);
        menusearchitemview.onFinishInflate();
        return menusearchitemview;
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), com.norretix.pos.R.layout.menusearch_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // Installs this instance's notifier, registers with it, then restores the previous one.
        // After that, only this row's own notification can reach its onViewChanged.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    /**
     * Code path used by MenuSearchListAdapter for new rows.
     */
    public static MenuSearchItemView build(Context context)
    {
        MenuSearchItemView_ menusearchitemview = new MenuSearchItemView_(context);
        menusearchitemview.onFinishInflate();
        return menusearchitemview;
    }

    /**
     * If an id is missing from the layout, its field stays null, and a later init call fails with
     * NullPointerException.
     */
    public void onViewChanged(HasViews hasviews)
    {
        categoryName = (TextView)hasviews.internalFindViewById(R.id.categoryName);
        productName = (TextView)hasviews.internalFindViewById(R.id.productName);
        unitPrice = (TextView)hasviews.internalFindViewById(R.id.unitPrice);
    }
}
