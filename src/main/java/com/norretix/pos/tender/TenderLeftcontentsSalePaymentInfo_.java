/*
 * Gives TenderLeftcontentsSalePaymentInfo its views. The constructor sets up the helpers and a
 * private view notifier, and the first onFinishInflate inflates
 * tender_leftcontents_orderpayment_info into the panel and fires that notifier. The panel itself
 * listens on it, so onViewChanged fills every summary and label field and makes both total due
 * buttons call onClickChangeView. It ends with init(), which loads the sale amounts. Because
 * getInstance in the base class creates panels through build, any panel it hands out is already
 * inflated and initialised.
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

public final class TenderLeftcontentsSalePaymentInfo_
        extends TenderLeftcontentsSalePaymentInfo
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice; super.onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Fires only once, from the first onFinishInflate, and reaches just this panel's listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderLeftcontentsSalePaymentInfo_(Context context) {
        super(context);
        // init_ registers the listener here, ahead of any onFinishInflate; otherwise the notifier
        // would fire with no listener and every field would stay null.
        init_();
    }

    public TenderLeftcontentsSalePaymentInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Used by getInstance; since a panel made in code gets no framework onFinishInflate, it is
     * called here before returning.
     */
    public static TenderLeftcontentsSalePaymentInfo build(Context context) {
        TenderLeftcontentsSalePaymentInfo_ instance = new TenderLeftcontentsSalePaymentInfo_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_leftcontents_orderpayment_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener works on the installed notifier, so this panel's notifier
        // is installed for the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // MyPrefs_ and the two app-wide helpers are set before inflation, so they are ready when
        // onViewChanged calls init().
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
            "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Same as build(Context), but passes the attributes on to the LinearLayout constructor.
     */
    public static TenderLeftcontentsSalePaymentInfo build(Context context, AttributeSet attrs) {
        TenderLeftcontentsSalePaymentInfo_ instance = new TenderLeftcontentsSalePaymentInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view the layout holds under its id, or null if the id is absent.
        tipLayout = (LinearLayout) hasViews.internalFindViewById(R.id.tipLayout);
        surchargeLayout = (LinearLayout) hasViews.internalFindViewById(R.id.surchargeLayout);
        tender_orderpayment_totladue_value = (Button) hasViews.internalFindViewById(R.id.tender_orderpayment_totladue_value);
        tender_orderpayment_totladue_title = (Button) hasViews.internalFindViewById(R.id.tender_orderpayment_totladue_title);
        tender_orderpayment_info_customer_point = (TextView) hasViews.internalFindViewById(R.id.tender_orderpayment_info_customer_point);
        tender_orderpayment_info_customer_name = (TextView) hasViews.internalFindViewById(R.id.tender_orderpayment_info_customer_name);
        tender_servername = (TextView) hasViews.internalFindViewById(R.id.tender_servername);
        tender_orderamount = (TextView) hasViews.internalFindViewById(R.id.tender_orderamount);
        tender_discount = (TextView) hasViews.internalFindViewById(R.id.tender_discount);
        tender_surcharge = (TextView) hasViews.internalFindViewById(R.id.tender_surcharge);
        tender_subtotal = (TextView) hasViews.internalFindViewById(R.id.tender_subtotal);
        tender_tax = (TextView) hasViews.internalFindViewById(R.id.tender_tax);
        tender_totalamount = (TextView) hasViews.internalFindViewById(R.id.tender_totalamount);
        tender_Tip = (TextView) hasViews.internalFindViewById(R.id.tender_Tip);
        // These three fields are plain Views, and the generic lookup takes the field's type, so no
        // cast is needed.
        tender_orderpayment_title_discription = hasViews.internalFindViewById(R.id.tender_orderpayment_title_discription);
        tender_orderpayment_title_amount = hasViews.internalFindViewById(R.id.tender_orderpayment_title_amount);
        tender_orderpayment_titlefrm = hasViews.internalFindViewById(R.id.tender_orderpayment_titlefrm);
        tender_servername_label = (TextView) hasViews.internalFindViewById(R.id.tender_servername_label);
        tender_orderamount_label = (TextView) hasViews.internalFindViewById(R.id.tender_orderamount_label);
        tender_discount_label = (TextView) hasViews.internalFindViewById(R.id.tender_discount_label);
        tender_surcharge_label = (TextView) hasViews.internalFindViewById(R.id.tender_surcharge_label);
        tender_subtotal_label = (TextView) hasViews.internalFindViewById(R.id.tender_subtotal_label);
        tender_tax_label = (TextView) hasViews.internalFindViewById(R.id.tender_tax_label);
        tender_totalamount_label = (TextView) hasViews.internalFindViewById(R.id.tender_totalamount_label);
        tender_Tip_label = (TextView) hasViews.internalFindViewById(R.id.tender_Tip_label);
        // The title and the value of the total due both toggle the pane; a button missing from the
        // layout is skipped.
        if (tender_orderpayment_totladue_title != null) {
            tender_orderpayment_totladue_title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickChangeView();
                }
            });
        }
        if (tender_orderpayment_totladue_value != null) {
            tender_orderpayment_totladue_value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickChangeView();
                }
            });
        }
        // init() comes last because it writes into the summary fields and labels found above.
        init();
    }

}
