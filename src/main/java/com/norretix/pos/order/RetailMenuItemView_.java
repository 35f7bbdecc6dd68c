/*
 * Concrete RetailMenuItemView that inflates menu_item_view into itself once, then binds the seven
 * child views the parent class writes to. The constructors register the instance with a private
 * notifier and fetch the DefaultApp_ singleton into defaultApp, which the image cache in
 * loadItemImage depends on. Inflation fires the notifier, which calls onViewChanged to resolve the
 * children. The build factories force this step, so the children are bound before init(MenuItem)
 * uses them.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetailMenuItemView_ extends RetailMenuItemView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RetailMenuItemView_(Context context) {
        super(context);
        init_();
    }

    public RetailMenuItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RetailMenuItemView build(Context context, AttributeSet attrs) {
        RetailMenuItemView_ instance = new RetailMenuItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against a second inflation, because build calls this directly and XML inflation
        // may call it again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set during construction, so defaultApp is available before any image is loaded.
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RetailMenuItemView build(Context context) {
        RetailMenuItemView_ instance = new RetailMenuItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout has no view with that id, and each cast must
        // match the layout's widget type or a ClassCastException is thrown here.
        itemInfo = (TextView) hasViews.internalFindViewById(R.id.itemInfo);
        itemInfoNoImg = (TextView) hasViews.internalFindViewById(R.id.itemInfoNoImg);
        itemOver = (TextView) hasViews.internalFindViewById(R.id.itemOver);
        itemType = (TextView) hasViews.internalFindViewById(R.id.itemType);
        itemOpenPriceFlag = (TextView) hasViews.internalFindViewById(R.id.itemOpenPriceFlag);
        checkedFlag = (TextView) hasViews.internalFindViewById(R.id.checkedFlag);
        itemImage = (ImageView) hasViews.internalFindViewById(R.id.itemImage);
    }

}
