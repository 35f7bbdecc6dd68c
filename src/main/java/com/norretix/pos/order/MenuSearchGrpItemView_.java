/*
 * Subclass of MenuSearchGrpItemView that fills defaultApp and commonUtil during construction. It
 * has no layout to inflate and does no view lookups, so onFinishInflate only fires its notifier,
 * once. The build factories call onFinishInflate themselves, so views made in code finish the same
 * way as inflated ones.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuSearchGrpItemView_ extends MenuSearchGrpItemView
    implements HasViews
{

    /**
     * Limits the notification to the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuSearchGrpItemView_(Context context)
    {
        super(context);
        init_();
    }

    public MenuSearchGrpItemView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    public static MenuSearchGrpItemView build(Context context, AttributeSet attrs)
    {
        MenuSearchGrpItemView_ menusearchgrpitemview = new MenuSearchGrpItemView_(context, attrs);
        menusearchgrpitemview.onFinishInflate();
        return menusearchgrpitemview;
    }

    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // The previous notifier is restored two lines later. This class registers no listener, so
        // the notification itself binds nothing.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    /**
     * MenuSearchGrpListAdapter uses this factory to create each new row.
     */
    public static MenuSearchGrpItemView build(Context context)
    {
        MenuSearchGrpItemView_ menusearchgrpitemview = new MenuSearchGrpItemView_(context);
        menusearchgrpitemview.onFinishInflate();
        return menusearchgrpitemview;
    }
}
