/*
 * Subclass of ItemSearchGrpItemView that injects DefaultApp_ and CommonUtil_ during construction
 * and exposes static build methods. Construction sets the injected fields, and build then runs
 * onFinishInflate once by hand. This is needed because these rows are created in code, not
 * inflated from XML.
 */
package com.norretix.pos.setting.changeprice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemSearchGrpItemView_ extends ItemSearchGrpItemView
    implements HasViews
{

    /**
     * Keeps the view-change notification to one run, even if onFinishInflate is called again,
     * whether by build or by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemSearchGrpItemView_(Context context)
    {
        super(context);
        init_();
    }

    public ItemSearchGrpItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        init_();
    }

    /**
     * The view is constructed in code, so nothing else would trigger onFinishInflate; build calls
     * it so the notification still happens.
     */
    public static ItemSearchGrpItemView build(Context context, AttributeSet attributeset)
    {
        ItemSearchGrpItemView_ itemsearchgrpitemview_ = new ItemSearchGrpItemView_(context, attributeset);
        itemsearchgrpitemview_.onFinishInflate();
        return itemsearchgrpitemview_;
    }

    /**
     * Only the first call notifies; super.onFinishInflate runs on every call.
     */
    public void onFinishInflate()
    {
        if(!alreadyInflated_)
        {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Injection happens in the constructor, so commonUtil exists before any caller reaches init,
     * which uses it for the dp-to-pixel conversion.
     */
    private void init_()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return (T) findViewById(i);
    }

    public static ItemSearchGrpItemView build(Context context)
    {
        ItemSearchGrpItemView_ itemsearchgrpitemview_ = new ItemSearchGrpItemView_(context);
        itemsearchgrpitemview_.onFinishInflate();
        return itemsearchgrpitemview_;
    }
}
