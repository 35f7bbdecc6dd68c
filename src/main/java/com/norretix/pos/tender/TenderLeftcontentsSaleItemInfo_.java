/*
 * Builds the sale item panel on top of TenderLeftcontentsSaleItemInfo. Each constructor wires the
 * panel's helpers and its own view notifier. The first onFinishInflate then inflates
 * tender_leftcontents_saleitem_info into the panel and fires that notifier, and the panel itself
 * listens on it. So onViewChanged looks up the list, total and quantity widgets, hooks the void
 * and quantity buttons to the base class's handlers, and finally calls init(). A panel created in
 * code must come from build, which calls onFinishInflate itself; otherwise its view fields stay
 * null.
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

public final class TenderLeftcontentsSaleItemInfo_
        extends TenderLeftcontentsSaleItemInfo
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so any later call skips inflating the layout again, which
     * would add a second set of child views.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Private to this panel, so onViewChanged runs only when this notifier fires at the end of the
     * first inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderLeftcontentsSaleItemInfo_(Context context) {
        super(context);
        // init_ must run here, before any onFinishInflate, so the listener is registered by the
        // time the notifier fires.
        init_();
    }

    public TenderLeftcontentsSaleItemInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new is not inflated from XML, so the framework never calls onFinishInflate
     * on it; calling it here binds the fields before the caller gets the panel.
     */
    public static TenderLeftcontentsSaleItemInfo build(Context context) {
        TenderLeftcontentsSaleItemInfo_ instance = new TenderLeftcontentsSaleItemInfo_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_leftcontents_saleitem_info, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registerOnViewChangedListener attaches to whichever notifier is installed. So
        // this panel's notifier is swapped in first and the previous one is restored at the end,
        // which keeps later views from registering on this panel's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        // The unchecked cast lets the result be assigned to any View subtype; a type mismatch
        // fails only where the result is assigned.
        return (T) findViewById(id);
    }

    public static TenderLeftcontentsSaleItemInfo build(Context context, AttributeSet attrs) {
        TenderLeftcontentsSaleItemInfo_ instance = new TenderLeftcontentsSaleItemInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id the layout lacks gives null, and the checks below then skip attaching a click
        // listener to it.
        tender_ListView = (ListView) hasViews.internalFindViewById(R.id.tender_ListView);
        tender_totalDue_label_btn = (Button) hasViews.internalFindViewById(R.id.tender_totalDue_label_btn);
        btnVoidAll = (Button) hasViews.internalFindViewById(R.id.btnVoidAll);
        btnVoidLine = (Button) hasViews.internalFindViewById(R.id.btnVoidLine);
        btnQty = (Button) hasViews.internalFindViewById(R.id.btnQty);
        btnQtyPlus = (Button) hasViews.internalFindViewById(R.id.btnQtyPlus);
        btnQtyMinus = (Button) hasViews.internalFindViewById(R.id.btnQtyMinus);
        tender_subTotal_btn = (Button) hasViews.internalFindViewById(R.id.tender_subTotal_btn);
        tender_tax_btn = (Button) hasViews.internalFindViewById(R.id.tender_tax_btn);
        tender_totalDue_btn = (Button) hasViews.internalFindViewById(R.id.tender_totalDue_btn);
        tender_PriceTitle = (TextView) hasViews.internalFindViewById(R.id.tender_PriceTitle);
        tender_returnQtyTitle = (TextView) hasViews.internalFindViewById(R.id.tender_returnQtyTitle);
        tender_TitleFrm = hasViews.internalFindViewById(R.id.tender_TitleFrm);
        tender_QtyTitle = hasViews.internalFindViewById(R.id.tender_QtyTitle);
        tender_ItemnameTitle = hasViews.internalFindViewById(R.id.tender_ItemnameTitle);
        tender_UnitPriceTitle = hasViews.internalFindViewById(R.id.tender_UnitPriceTitle);
        tender_totalDueFrm = hasViews.internalFindViewById(R.id.tender_totalDueFrm);
        if (btnVoidAll != null) {
            btnVoidAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnVoidAll();
                }
            });
        }
        if (btnQty != null) {
            btnQty.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnQty();
                }
            });
        }
        if (btnVoidLine != null) {
            btnVoidLine.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnVoidLine();
                }
            });
        }
        if (btnQtyPlus != null) {
            btnQtyPlus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnQtyPlus();
                }
            });
        }
        if (btnQtyMinus != null) {
            btnQtyMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBtnQtyMinus();
                }
            });
        }
        // init() runs last so it sees every field and listener already set.
        init();
    }

}
