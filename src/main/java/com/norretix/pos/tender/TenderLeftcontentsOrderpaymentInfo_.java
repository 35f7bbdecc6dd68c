/*
 * Inflates the payment panel's layout and binds its views for the base panel class. Each
 * constructor runs init_, which registers this instance with its own OnViewChangedNotifier and
 * fetches the prefs, app and helper objects. build then calls onFinishInflate. That inflates
 * tender_leftcontents_orderpayment_info into this layout once and fires the notifier, so
 * onViewChanged can bind each label, value and row container. It then attaches the total-due click
 * handlers and finally runs init. The base class's initLang and refresh read these fields, so an
 * instance must pass through this sequence first.
 */
package com.norretix.pos.tender;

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

public final class TenderLeftcontentsOrderpaymentInfo_ extends TenderLeftcontentsOrderpaymentInfo implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated, and onViewChanged from re-running, more than once for
     * this instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderLeftcontentsOrderpaymentInfo_(Context context) {
        super(context);
        init_();
    }

    public TenderLeftcontentsOrderpaymentInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TenderLeftcontentsOrderpaymentInfo build(Context context) {
        TenderLeftcontentsOrderpaymentInfo_ instance = new TenderLeftcontentsOrderpaymentInfo_(context);
        // Inflation is triggered here by hand, because an instance created with new gets no
        // onFinishInflate call from a layout inflater.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_leftcontents_orderpayment_info, this);
            // Calls onViewChanged on the listeners registered in init_, which is this instance.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base call runs on every invocation, even when the guard skipped inflating.
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while init_ runs, so registration lands on this
        // instance's own notifier. The previous notifier is restored so an enclosing view under
        // construction keeps its own.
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
        // findViewById searches this layout's children, so ids resolve inside the inflated payment
        // panel.
        return (T) findViewById(id);
    }

    public static TenderLeftcontentsOrderpaymentInfo build(Context context, AttributeSet attrs) {
        TenderLeftcontentsOrderpaymentInfo_ instance = new TenderLeftcontentsOrderpaymentInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The row containers are bound first along with everything else. The retail branch of
        // initLang hides them, so they must be set before init runs.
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
        // A view missing from the layout leaves its field null and gets no listener.
        if (tender_orderpayment_totladue_title != null) {
            tender_orderpayment_totladue_title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title and the value buttons route to the same toggle, so tapping either
                    // one switches the panel.
                    TenderLeftcontentsOrderpaymentInfo_.this.onClickChangeView();
                }
            });
        }
        if (tender_orderpayment_totladue_value != null) {
            tender_orderpayment_totladue_value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderLeftcontentsOrderpaymentInfo_.this.onClickChangeView();
                }
            });
        }
        // init runs last because it reads the labels, values and row containers bound above.
        this.init();
    }

}
