/*
 * Inflates the order-item panel's layout and binds its views for the base panel class. Each
 * constructor runs init_, which registers this instance as a listener on its own
 * OnViewChangedNotifier and fetches the prefs, app and helper objects. build then calls
 * onFinishInflate. That inflates tender_leftcontents_orderitem_info into this layout once and
 * fires the notifier, so onViewChanged looks up each view, attaches the total-due click handlers
 * and finally runs init. An instance needs this sequence before any base-class method touches its
 * view fields.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderLeftcontentsOrderitemInfo_ extends TenderLeftcontentsOrderitemInfo implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated, and onViewChanged from running, more than once for
     * this instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderLeftcontentsOrderitemInfo_(Context context) {
        super(context);
        init_();
    }

    public TenderLeftcontentsOrderitemInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TenderLeftcontentsOrderitemInfo build(Context context) {
        TenderLeftcontentsOrderitemInfo_ instance = new TenderLeftcontentsOrderitemInfo_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_leftcontents_orderitem_info, this);
            // Calls onViewChanged on the listeners registered in init_, which is this instance.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while init_ runs, so registerOnViewChangedListener
        // attaches this instance to its own notifier. The previous notifier is then restored for
        // whatever was being built before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById searches this layout's children, so ids resolve inside the inflated panel.
        return (T) findViewById(id);
    }

    public static TenderLeftcontentsOrderitemInfo build(Context context, AttributeSet attrs) {
        TenderLeftcontentsOrderitemInfo_ instance = new TenderLeftcontentsOrderitemInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tender_ListView = hasViews.internalFindViewById(R.id.tender_ListView);
        tender_totalDue_label_btn = hasViews.internalFindViewById(R.id.tender_totalDue_label_btn);
        tender_totalDue_btn = hasViews.internalFindViewById(R.id.tender_totalDue_btn);
        tender_PriceTitle = hasViews.internalFindViewById(R.id.tender_PriceTitle);
        tender_TitleFrm = hasViews.internalFindViewById(R.id.tender_TitleFrm);
        tender_QtyTitle = hasViews.internalFindViewById(R.id.tender_QtyTitle);
        tender_ItemnameTitle = hasViews.internalFindViewById(R.id.tender_ItemnameTitle);
        tender_UnitPriceTitle = hasViews.internalFindViewById(R.id.tender_UnitPriceTitle);
        tender_totalDueFrm = hasViews.internalFindViewById(R.id.tender_totalDueFrm);
        // A view missing from the layout leaves its field null and gets no listener.
        if (tender_totalDue_label_btn != null) {
            tender_totalDue_label_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the label and the amount buttons route to the same toggle.
                    TenderLeftcontentsOrderitemInfo_.this.onClickChangeView();
                }
            });
        }
        if (tender_totalDue_btn != null) {
            tender_totalDue_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderLeftcontentsOrderitemInfo_.this.onClickChangeView();
                }
            });
        }
        // init runs last because it reads the fields bound above.
        this.init();
    }

}
