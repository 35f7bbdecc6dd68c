/*
 * Concrete order item panel that inflates its own layout, binds the view fields and click
 * handlers, and then runs init. build constructs it and calls onFinishInflate directly, so the
 * layout exists even when the panel is not created from XML. The alreadyInflated_ flag keeps a
 * later onFinishInflate call from inflating a second time. init_ registers this object as a
 * listener while its own notifier is temporarily current, so inflation leads to onViewChanged and
 * from there to init.
 */
package com.norretix.pos.order.complex;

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

public final class LeftcontentsOrderitemInfo_
        extends LeftcontentsOrderitemInfo
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against double inflation when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this panel; it calls onViewChanged once the layout has been inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LeftcontentsOrderitemInfo_(Context context) {
        super(context);
        init_();
    }

    public LeftcontentsOrderitemInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calling onFinishInflate here is what inflates the layout and binds the fields. Without it,
     * the view fields stay null and init never runs.
     */
    public static LeftcontentsOrderitemInfo build(Context context) {
        LeftcontentsOrderitemInfo_ instance = new LeftcontentsOrderitemInfo_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is attached under this panel, so the ids looked up in onViewChanged are
            // found among its children.
            inflate(getContext(), R.layout.tender_leftcontents_orderitem_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in so that registerOnViewChangedListener below attaches this
        // object to its own notifier. The previous one is restored at the end so other views being
        // set up are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this panel's subtree, so a missing id yields null rather than a view from
        // elsewhere.
        return (T) findViewById(id);
    }

    public static LeftcontentsOrderitemInfo build(Context context, AttributeSet attrs) {
        LeftcontentsOrderitemInfo_ instance = new LeftcontentsOrderitemInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field binding must finish before init, since init uses tender_ListView and
        // tender_totalDue_btn.
        tender_ListView = hasViews.internalFindViewById(R.id.tender_ListView);
        tender_totalDue_label_btn = hasViews.internalFindViewById(R.id.tender_totalDue_label_btn);
        tender_totalDue_btn = hasViews.internalFindViewById(R.id.tender_totalDue_btn);
        tender_PriceTitle = hasViews.internalFindViewById(R.id.tender_PriceTitle);
        tender_TitleFrm = hasViews.internalFindViewById(R.id.tender_TitleFrm);
        tender_QtyTitle = hasViews.internalFindViewById(R.id.tender_QtyTitle);
        tender_ItemnameTitle = hasViews.internalFindViewById(R.id.tender_ItemnameTitle);
        tender_UnitPriceTitle = hasViews.internalFindViewById(R.id.tender_UnitPriceTitle);
        tender_totalDueFrm = hasViews.internalFindViewById(R.id.tender_totalDueFrm);
        // The null checks let a layout without these buttons still bind. Either button toggles the
        // left contents view.
        if (tender_totalDue_label_btn != null) {
            tender_totalDue_label_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickChangeView();
                }
            });
        }
        if (tender_totalDue_btn != null) {
            tender_totalDue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickChangeView();
                }
            });
        }
        // init runs only after every field above has been assigned.
        init();
    }

}
