/*
 * Shows a two-button report menu from report_base_menu_2, for cashier-out and delivery sales, and
 * switches the parent's report screen when one button is selected. The view itself extends
 * RadioGroup, but the listener goes on the inner radio group found by the id salesMenuGroup after
 * inflation. Once the views are bound, init labels the buttons and attaches the listener. The
 * handler from setHandler must be in place before the first selection change.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.widget.Button;
import android.widget.RadioGroup;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.report.impl.SalesCashierOutFragment_;
import com.norretix.pos.report.impl.SalesDeliveryFragment_;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.report_base_menu_2)
// 메뉴2
public class ReportMenuGroup2 extends RadioGroup {

    private static final String TAG = "ReportMenuGroup2";

    @ViewById
    RadioGroup salesMenuGroup;

    @ViewById
    Button deliverySaleBtn;

    @ViewById
    Button salesCashierOutBtn;

    @App
    DefaultApp defaultApp;

    ReportBaseFragment.ReportBaseFragmentHandler reportBaseFragmentHandler;

    public ReportMenuGroup2(Context context) {
        super(context);
    }

    public void setHandler(ReportBaseFragment.ReportBaseFragmentHandler handler) {
        reportBaseFragmentHandler = handler;
    }

    @AfterViews
    public void init() {
        initLang();
        salesMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting salesCashierOutBtn builds a SalesCashierOutFragment_ and sets the
                // title from key 1348. A change to any id other than the two handled here leaves
                // the screen as it is.
                if (checkedId == R.id.salesCashierOutBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesCashierOutFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(1348));
                } else if(checkedId == R.id.deliverySaleBtn) {
                    reportBaseFragmentHandler.onChangeChildFragment(SalesDeliveryFragment_.builder().build());
                    reportBaseFragmentHandler.onChangeTitle(LanguageUtil.getInstance().get(7824));
                }
            }
        });
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(salesCashierOutBtn, 7945)
                , new LangItem(deliverySaleBtn, 7824)
                );
    }
}
