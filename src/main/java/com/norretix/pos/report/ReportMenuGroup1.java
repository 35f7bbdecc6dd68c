/*
 * Shows a report menu of eight buttons from report_base_menu_1 and turns a button selection into a
 * change of report screen on a parent handler. After the views are bound, init labels the buttons
 * through LanguageUtil and then attaches a listener to the radio group. Each selection change
 * builds a new fragment for the chosen report and hands it, and then a title, to the handler
 * stored by setHandler. The handler must be set before the user can change the selection, because
 * the listener uses it without a null check.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.report.impl.SalesAcquireNameFragment_;
import com.norretix.pos.report.impl.SalesCashReceiptFragment_;
import com.norretix.pos.report.impl.SalesDailyFragment_;
import com.norretix.pos.report.impl.SalesHistoryReceiptFragment_;
import com.norretix.pos.report.impl.SalesMonthlyFragment_;
import com.norretix.pos.report.impl.SalesSummaryCategoryFragment_;
import com.norretix.pos.report.impl.SalesSummaryItemFragment_;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Instances are meant to come from ReportMenuGroup1_.build, which inflates the layout and then
 * runs init. A plain new ReportMenuGroup1 has no child views, and its init is never called.
 */
@EViewGroup(R.layout.report_base_menu_1)
// 메뉴1
public class ReportMenuGroup1 extends FrameLayout {

    private static final String TAG = "ReportMenuGroup1";

    @ViewById
    RadioGroup salesMenuGroup;

    @ViewById
    Button salesHistoryReceiptBtn;

    @ViewById
    Button salesCashReceiptBtn;

    @ViewById
    Button salesSummaryCategoryBtn;

    @ViewById
    Button salesSummaryItemBtn;

    @ViewById
    Button salesAcquireNameBtn;

    @ViewById
    Button salesDailyBtn;

    @ViewById
    Button salesMonthlytBtn;

    @ViewById
    Button salesCashInOutBtn;

    @App
    DefaultApp defaultApp;

    /**
     * Null until setHandler runs; it is read again on every selection change.
     */
    ReportBaseFragment.ReportBaseFragmentHandler reportBaseFragmentHandler;

    public ReportMenuGroup1(Context context) {
        super(context);
    }

    /**
     * Replaces the receiver for later selections. A selection that was already handled is not
     * replayed to the new handler.
     */
    public void setHandler(ReportBaseFragment.ReportBaseFragmentHandler handler) {
        reportBaseFragmentHandler = handler;
    }

    // 클릭이벤트
    @AfterViews
    public void init() {
        initLang();
        // Called only when the checked id changes, so reselecting the current report does nothing.
        // An id that matches none of the eight branches is ignored.
        salesMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking salesMonthlytBtn builds a SalesMonthlyFragment_, swaps it in
                // through the handler, then sets the title from LanguageUtil key 7388, the key
                // initLang gives that button's label.
                if (checkedId == R.id.salesHistoryReceiptBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesHistoryReceiptFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(6400));
                } else if (checkedId == R.id.salesCashReceiptBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesCashReceiptFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(7081));
                } else if (checkedId == R.id.salesSummaryCategoryBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesSummaryCategoryFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(6702));
                } else if (checkedId == R.id.salesSummaryItemBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesSummaryItemFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(1081));
                } else if (checkedId == R.id.salesAcquireNameBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesAcquireNameFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(7060));
                } else if(checkedId == R.id.salesDailyBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesDailyFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(1875));
                } else if(checkedId == R.id.salesMonthlytBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesMonthlyFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(7388));
                } else if(checkedId == R.id.salesCashInOutBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesHistoryReceiptFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(7842));
                }
            }
        });
    }

    /**
     * Sets every button's label from its numeric LanguageUtil key in one call. The fields must
     * already be bound, which holds when init calls it.
     */
    public void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(salesHistoryReceiptBtn, 6400)
                , new LangItem(salesCashReceiptBtn, 7081)
                , new LangItem(salesSummaryCategoryBtn, 6702)
                , new LangItem(salesSummaryItemBtn, 1081)
                , new LangItem(salesAcquireNameBtn, 7060)
                , new LangItem(salesDailyBtn, 1875)
                , new LangItem(salesMonthlytBtn, 7388)
                , new LangItem(salesCashInOutBtn, 7842)
                );
    }
}
