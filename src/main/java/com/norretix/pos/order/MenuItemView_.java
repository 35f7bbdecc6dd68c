/*
 * Inflates the menu_item_pager_view layout into the view and binds its children to the fields
 * MenuItemView reads. Construction runs init_, which installs this instance's notifier, registers
 * the view as its listener, sets defaultApp, then restores the previous notifier. onFinishInflate
 * inflates once and fires the notifier, which calls onViewChanged to look up each child. The
 * static build methods construct and call onFinishInflate directly, so the returned view is ready
 * for init or initSalon.
 */
package com.norretix.pos.order;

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

public final class MenuItemView_ extends MenuItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called more than once;
     * super.onFinishInflate still runs each time.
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

    public static MenuItemView build(Context context, AttributeSet attrs) {
        MenuItemView_ menuitemview_ = new MenuItemView_(context, attrs);
        menuitemview_.onFinishInflate();
        return menuitemview_;
    }

    public void onFinishInflate() {
        if(!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_item_pager_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this instance's notifier makes the registration below attach to it;
        // restoring the previous one afterwards leaves registrations for other views untouched.
        OnViewChangedNotifier onviewchangednotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MenuItemView build(Context context) {
        MenuItemView_ menuitemview_ = new MenuItemView_(context);
        menuitemview_.onFinishInflate();
        return menuitemview_;
    }

    /**
     * Runs after inflation; a child id absent from the layout leaves its field null.
     */
    public void onViewChanged(HasViews hasviews) {
        itemInfo = (TextView)hasviews.internalFindViewById(R.id.itemInfo);
        itemInfoPrice = (TextView)hasviews.internalFindViewById(R.id.itemInfoPrice);
        itemInfoNoImg = (TextView)hasviews.internalFindViewById(R.id.itemInfoNoImg);
        itemInfoNoImgPrice = (TextView)hasviews.internalFindViewById(R.id.itemInfoNoImgPrice);
        itemOver = (TextView)hasviews.internalFindViewById(R.id.itemOver);
        itemType = (TextView)hasviews.internalFindViewById(R.id.itemType);
        itemOpenPriceFlag = (TextView)hasviews.internalFindViewById(R.id.itemOpenPriceFlag);
        checkedFlag = (TextView)hasviews.internalFindViewById(R.id.checkedFlag);
        itemImage = (ImageView)hasviews.internalFindViewById(R.id.itemImage);
        ritemInfo = (RelativeLayout)hasviews.internalFindViewById(R.id.ritemInfo);
        ritemType = (RelativeLayout)hasviews.internalFindViewById(R.id.ritemType);
        ritemOpenPriceFlag = (RelativeLayout)hasviews.internalFindViewById(R.id.ritemOpenPriceFlag);
        litemInfoNoImg = (LinearLayout)hasviews.internalFindViewById(R.id.litemInfoNoImg);
    }
}
