/*
 * Concrete payment summary panel that inflates its layout into itself, binds every value, label
 * and title view, attaches toggle handlers to both total due buttons, and then runs init. build
 * constructs the panel and calls onFinishInflate directly, so the layout is present without XML
 * inflation. The alreadyInflated_ flag stops a second inflation. init_ sets up the preferences,
 * app and util fields and registers this panel with its own notifier, which triggers onViewChanged
 * after the layout is inflated.
 */
package com.norretix.pos.order.complex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeftcontentsOrderpaymentInfo_
        extends LeftcontentsOrderpaymentInfo
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated once even if onFinishInflate is called both by build and by
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-panel notifier that routes the post-inflation callback to this object's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LeftcontentsOrderpaymentInfo_(Context context) {
        super(context);
        init_();
    }

    public LeftcontentsOrderpaymentInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * onFinishInflate must be called here; otherwise the fields stay null and init, which writes
     * to them, never runs.
     */
    public static LeftcontentsOrderpaymentInfo build(Context context) {
        LeftcontentsOrderpaymentInfo_ instance = new LeftcontentsOrderpaymentInfo_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout becomes a child of this panel, so each id lookup in onViewChanged
            // searches only this panel's subtree.
            inflate(getContext(), R.layout.tender_leftcontents_orderpayment_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Making this notifier current is what ties the listener registration below to this panel.
        // Restoring the previous notifier afterwards leaves the state for other views as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups are limited to this panel's subtree; an id absent from the layout gives null.
        return (T) findViewById(id);
    }

    public static LeftcontentsOrderpaymentInfo build(Context context, AttributeSet attrs) {
        LeftcontentsOrderpaymentInfo_ instance = new LeftcontentsOrderpaymentInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every value and label field must be assigned before init, since updateOrderPaymentInfo
        // and initLang write to them.
        tipLayout = hasViews.internalFindViewById(R.id.tipLayout);
        surchargeLayout = hasViews.internalFindViewById(R.id.surchargeLayout);
        tender_orderpayment_totladue_value = hasViews.internalFindViewById(R.id.tender_orderpayment_totladue_value);
        tender_orderpayment_totladue_title = hasViews.internalFindViewById(R.id.tender_orderpayment_totladue_title);
        tender_servername = hasViews.internalFindViewById(R.id.tender_servername);
        tender_orderamount = hasViews.internalFindViewById(R.id.tender_orderamount);
        tender_discount = hasViews.internalFindViewById(R.id.tender_discount);
        tender_surcharge = hasViews.internalFindViewById(R.id.tender_surcharge);
        tender_subtotal = hasViews.internalFindViewById(R.id.tender_subtotal);
        tender_tax = hasViews.internalFindViewById(R.id.tender_tax);
        tender_totalamount = hasViews.internalFindViewById(R.id.tender_totalamount);
        tender_Tip = hasViews.internalFindViewById(R.id.tender_Tip);
        tender_orderpayment_title_discription = hasViews.internalFindViewById(R.id.tender_orderpayment_title_discription);
        tender_orderpayment_title_amount = hasViews.internalFindViewById(R.id.tender_orderpayment_title_amount);
        tender_orderpayment_titlefrm = hasViews.internalFindViewById(R.id.tender_orderpayment_titlefrm);
        tender_servername_label = hasViews.internalFindViewById(R.id.tender_servername_label);
        tender_orderamount_label = hasViews.internalFindViewById(R.id.tender_orderamount_label);
        tender_discount_label = hasViews.internalFindViewById(R.id.tender_discount_label);
        tender_surcharge_label = hasViews.internalFindViewById(R.id.tender_surcharge_label);
        tender_subtotal_label = hasViews.internalFindViewById(R.id.tender_subtotal_label);
        tender_tax_label = hasViews.internalFindViewById(R.id.tender_tax_label);
        tender_totalamount_label = hasViews.internalFindViewById(R.id.tender_totalamount_label);
        tender_Tip_label = hasViews.internalFindViewById(R.id.tender_Tip_label);
        // Both the total due title and value toggle the left contents view. The null checks let a
        // layout without either button bind without error.
        if (tender_orderpayment_totladue_title != null) {
            tender_orderpayment_totladue_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickChangeView();
                }
            });
        }
        if (tender_orderpayment_totladue_value != null) {
            tender_orderpayment_totladue_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickChangeView();
                }
            });
        }
        // Called last so init sees all bound fields; at this point no order id is set, so no
        // values are loaded yet.
        init();
    }

}
