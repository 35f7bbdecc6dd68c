/*
 * Shows the full report menu: a radio group of ten buttons whose selection changes the report
 * screen shown by a parent handler. Once the layout's views are bound, init first labels each
 * button through LanguageUtil and then listens for selection changes. Each change builds a new
 * fragment for the chosen report and hands it to the handler given in setHandler, followed by a
 * title string. The handler is read only when a selection changes, so it has to be set before the
 * user can pick a button; otherwise the listener throws a NullPointerException.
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
import com.norretix.pos.report.impl.SalesCashierOutFragment_;
import com.norretix.pos.report.impl.SalesDailyFragment_;
import com.norretix.pos.report.impl.SalesDeliveryFragment_;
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

@EViewGroup(R.layout.report_base_menu)
// 메뉴지정
public class ReportMenuGroup extends FrameLayout {

    private static final String TAG = "ReportMenuGroup";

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

    @ViewById
    Button deliverySaleBtn;

    @ViewById
    Button salesCashierOutBtn;

    @App
    DefaultApp defaultApp;

    /**
     * Receiver for fragment and title changes. It stays null until setHandler is called, and
     * nothing in this class checks it.
     */
    ReportBaseFragment.ReportBaseFragmentHandler reportBaseFragmentHandler;

    public ReportMenuGroup(Context context) {
        super(context);
    }

    /**
     * Can be called at any time before the first selection change, even after init has run,
     * because the listener reads this field on each change rather than capturing it.
     */
    public void setHandler(ReportBaseFragment.ReportBaseFragmentHandler handler) {
        reportBaseFragmentHandler = handler;
    }

    // 지정한 메뉴 클릭시 해당 페이지로 이동
    @AfterViews
    public void init() {
        initLang();
        // The listener fires only when the checked id changes, so pressing the button that is
        // already checked does not rebuild its report. An id that matches no branch below falls
        // through and leaves the current screen unchanged.
        salesMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch passes a newly built fragment first and then the title. For example,
                // choosing salesDailyBtn builds a SalesDailyFragment_ and sets the title from
                // LanguageUtil key 1875, the same key initLang uses for that button's label.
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
                } else if(checkedId == R.id.deliverySaleBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesDeliveryFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(7824));
                }else if(checkedId == R.id.salesCashierOutBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesCashierOutFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(1348));
                }
            }
        });
    }

    /**
     * Pairs each button with a numeric LanguageUtil key in one call, so every label is set from
     * the current language. It reads the button fields, so it must run after they are bound, as it
     * does when init calls it.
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
                , new LangItem(salesCashierOutBtn, 7945)
                , new LangItem(deliverySaleBtn, 7824)
                );
    }
}
