/*
 * Subclass of ItemSearchItemView that inflates the row layout into itself and binds the four text
 * views. It injects DefaultApp_ during construction. The constructor registers this view as its
 * own view-change listener. On the first onFinishInflate it inflates the layout and fires the
 * notifier, which calls onViewChanged to fill categoryName, productName, unitPrice and
 * changePrice. Only after that can init be called.
 */
package com.norretix.pos.setting.changeprice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemSearchItemView_ extends ItemSearchItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate from inflating the layout again and adding duplicate
     * children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemSearchItemView_(Context context)
    {
        super(context);
        init_();
    }

    public ItemSearchItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        init_();
    }

    /**
     * The view is created in code, so build has to call onFinishInflate itself; without it the
     * text views stay null.
     */
    public static ItemSearchItemView build(Context context, AttributeSet attributeset)
    {
        ItemSearchItemView_ itemsearchitemview_ = new ItemSearchItemView_(context, attributeset);
        itemsearchitemview_.onFinishInflate();
        return itemsearchitemview_;
    }

    /**
     * The layout is inflated with this view as parent, so its children are added to this
     * LinearLayout. Notifying afterwards means the lookups in onViewChanged find them.
     */
    public void onFinishInflate()
    {
        if(!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_price_change_search_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration happens while this view's notifier is current, so that notifier, and not the
     * one active before, will call onViewChanged.
     */
    private void init_()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    public static ItemSearchItemView build(Context context)
    {
        ItemSearchItemView_ itemsearchitemview_ = new ItemSearchItemView_(context);
        itemsearchitemview_.onFinishInflate();
        return itemsearchitemview_;
    }

    /**
     * A text view missing from the layout leaves its field null, and init would then fail when it
     * sets the text.
     */
    public void onViewChanged(HasViews hasviews)
    {
        categoryName = (TextView) hasviews.internalFindViewById(R.id.categoryName);
        productName = (TextView) hasviews.internalFindViewById(R.id.productName);
        unitPrice = (TextView) hasviews.internalFindViewById(R.id.unitPrice);
        changePrice = (TextView) hasviews.internalFindViewById(R.id.changePrice);
    }
}
