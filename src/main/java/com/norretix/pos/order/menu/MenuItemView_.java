/*
 * Inflates the menu-item tile layout into a MenuItemView subclass and binds its thirteen child
 * views to the parent's fields. The constructor's init_() registers this view with its own
 * notifier and sets defaultApp. This happens after the parent constructor has already run its
 * plain init(), which does not use defaultApp. onFinishInflate() inflates once and triggers
 * onViewChanged(), which only binds views. The caller must call init(MenuItem) after build(),
 * because that path reads both the views and defaultApp.
 */
package com.norretix.pos.order.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuItemView_
    extends MenuItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure inflation and binding happen once, even when onFinishInflate() is reached both
     * from build() and from XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuItemView_(Context context) {
        super(context);
        init_();
    }

    public MenuItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate() directly because a tile built in code is not inflated by the
     * framework, and every view field would stay null without it.
     */
    public static MenuItemView build(Context context, AttributeSet attrs) {
        MenuItemView_ instance = new MenuItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_item_pager_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call attaches to whichever notifier is current, so this tile's
        // notifier is swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a mismatched view type fails at the assignment in onViewChanged().
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static MenuItemView build(Context context) {
        MenuItemView_ instance = new MenuItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Binds views only, without calling init(MenuItem). The parent's touch and checked methods
     * read itemOver and itemImage, so they work only after this has run.
     */
    public void onViewChanged(HasViews hasViews) {
        itemInfo = ((TextView) hasViews.internalFindViewById(R.id.itemInfo));
        itemInfoPrice = ((TextView) hasViews.internalFindViewById(R.id.itemInfoPrice));
        itemInfoNoImg = ((TextView) hasViews.internalFindViewById(R.id.itemInfoNoImg));
        itemInfoNoImgPrice = ((TextView) hasViews.internalFindViewById(R.id.itemInfoNoImgPrice));
        itemOver = ((TextView) hasViews.internalFindViewById(R.id.itemOver));
        itemType = ((TextView) hasViews.internalFindViewById(R.id.itemType));
        itemOpenPriceFlag = ((TextView) hasViews.internalFindViewById(R.id.itemOpenPriceFlag));
        checkedFlag = ((TextView) hasViews.internalFindViewById(R.id.checkedFlag));
        itemImage = ((ImageView) hasViews.internalFindViewById(R.id.itemImage));
        ritemInfo = ((RelativeLayout) hasViews.internalFindViewById(R.id.ritemInfo));
        ritemType = ((RelativeLayout) hasViews.internalFindViewById(R.id.ritemType));
        ritemOpenPriceFlag = ((RelativeLayout) hasViews.internalFindViewById(R.id.ritemOpenPriceFlag));
        litemInfoNoImg = ((LinearLayout) hasViews.internalFindViewById(R.id.litemInfoNoImg));
    }
}
