/*
 * Inflates tender_payment_togglebtn_view into this layout, binds the toggle button and routes its
 * clicks to onClickPayType. Both constructors run init_, which registers this view as a listener
 * with its own notifier and sets _defaultApp. Inflation happens once, either through the
 * framework's onFinishInflate or through the static build methods. After inflating, the notifier
 * calls onViewChanged, which binds the button.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderToggleBtnView_
    extends TenderToggleBtnView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated at most once, however many times onFinishInflate runs.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderToggleBtnView_(Context context) {
        super(context);
        init_();
    }

    public TenderToggleBtnView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly, so an instance made this way has its layout and button bound
     * before it is returned.
     */
    public static TenderToggleBtnView build(Context context) {
        TenderToggleBtnView_ instance = new TenderToggleBtnView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_payment_togglebtn_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance notifier is swapped in, the listener is registered with it, and the
        // previous notifier is put back, so the registration lands on this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static TenderToggleBtnView build(Context context, AttributeSet attrs) {
        TenderToggleBtnView_ instance = new TenderToggleBtnView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tender_payment_togglebtn = hasViews.internalFindViewById(R.id.tender_payment_togglebtn);
        // If the layout has no view with this id, the field stays null and no click handler is
        // attached.
        if (tender_payment_togglebtn != null) {
            tender_payment_togglebtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderToggleBtnView_.this.onClickPayType(view);
                }


            });
        }
    }

}
