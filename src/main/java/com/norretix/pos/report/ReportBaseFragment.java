/*
 * Hosts the report screen. It shows a title and a frame holding a menu group chosen by the
 * activity's requested orientation. Previous and next buttons page between two portrait menu
 * groups, and an exit button returns to the dashboard. Each menu group receives
 * reportBaseFragmentHandler, through which it swaps the fragment in contentsLayout and appends its
 * keyword to the title. getInstance hands out one shared instance, and menuIndex records which
 * group is showing across calls.
 */
package com.norretix.pos.report;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.report_base_fragment)
public class ReportBaseFragment extends Fragment {

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile ReportBaseFragment instance;
    private static final String TAG = ReportBaseFragment.class.getSimpleName();
    @App
    DefaultApp defaultApp;
    @ViewById(R.id.nextBtn)
    Button nextBtn;

    @ViewById(R.id.preBtn)
    Button preBtn;


    @ViewById(R.id.reportMenuFrameLayout)
    FrameLayout reportMenuFrameLayout;

    @ViewById(R.id.reportTitleTv)
    TextView reportTitleTv;

    /**
     * init sets this only in portrait or reverse portrait and sets reportMenuGroup_land only
     * otherwise, so after the first init at most one of the two is non-null.
     */
    ReportMenuGroup1 reportMenuGroup;

    ReportMenuGroup reportMenuGroup_land;



    public static int REPORT_MENU_MAX_CNT = 2;

    // 0 : ReportMenuGroup1
    // 1 : ReportMenuGroup2
    int menuIndex = -1;




    @AfterInject
    public void initInject()
    {

    }

    @AfterViews
    public void init()
    {
        reportTitleTv.setText(LanguageUtil.getInstance().get(1789));
        // The menu is built only while menuIndex is -1, so on later calls init only resets the
        // title.
        if (menuIndex == -1) {

            // The check reads the requested orientation, not the current configuration, so an
            // activity with an unspecified orientation takes the else branch.
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                reportMenuGroup = ReportMenuGroup1_.build(getActivity());
                reportMenuGroup.setHandler(reportBaseFragmentHandler);
                reportMenuFrameLayout.addView(reportMenuGroup);
            }
            else
            {
                reportMenuGroup_land = ReportMenuGroup_.build(getActivity());
                reportMenuGroup_land.setHandler(reportBaseFragmentHandler);
                reportMenuFrameLayout.addView(reportMenuGroup_land);
            }
            menuIndex = 0;
        }

    }




    @Click(R.id.preBtn)
    public void onClickPreBtn()
    {
        // Paging works only between index 0 and 1, matching REPORT_MENU_MAX_CNT of 2. In any
        // orientation other than portrait or reverse portrait the frame is cleared and left empty,
        // but menuIndex still changes.
        if (menuIndex == 1)
        {
            reportMenuFrameLayout.removeAllViews();
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                // The rebuilt group is held in a local, so the reportMenuGroup field keeps the
                // group created by init.
                ReportMenuGroup1 reportMenuGroup = ReportMenuGroup1_.build(getActivity());
                reportMenuGroup.setHandler(reportBaseFragmentHandler);
                reportMenuFrameLayout.addView(reportMenuGroup);
            }

            menuIndex = 0;
        }
    }

    @Click(R.id.nextBtn)
    public void onClickNextBtn()
    {
        // Only moves forward from page 0; on page 1 the click does nothing.
        if (menuIndex == 0)
        {
            reportMenuFrameLayout.removeAllViews();
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                // As in onClickPreBtn, the new group lives in a local, and the field still refers
                // to the group built by init.
                ReportMenuGroup2 reportMenuGroup = ReportMenuGroup2_.build(getActivity());
                reportMenuGroup.setHandler(reportBaseFragmentHandler);
                reportMenuFrameLayout.addView(reportMenuGroup);
            }

            menuIndex = 1;
        }
    }

    @Click(R.id.exitBtn)
    public void onClickExitBtn()
    {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }



    public static ReportBaseFragment getInstance()
    {
        if (instance == null) {

            synchronized (ReportBaseFragment.class)
            {
                if (instance == null)
                {
                    Log.d(TAG, "create new instance");
                    // The builder passes no arguments, so the instance starts with menuIndex -1
                    // and builds its menu on its first init.
                    instance = ReportBaseFragment_.builder().build();
                }
            }
        }

        return instance;
    }

    /**
     * Callbacks the menu groups use to drive this fragment's content area and title.
     */
    interface  ReportBaseFragmentHandler
    {
        void onChangeChildFragment(Fragment f);
        void onChangeTitle(String itemKeyword);
    }

    public void  refresh()
    {
        reportTitleTv.setText(LanguageUtil.getInstance().get(1789));
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            // Only the group held in the field is re-translated; in landscape the paging buttons
            // are hidden as well.
            reportMenuGroup.initLang();
        }
        else
        {
            reportMenuGroup_land.initLang();
            preBtn.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
        }

        // sales report fragment로 전환 (the landscape menu only exists in landscape)
        if (reportMenuGroup_land != null) {
            // performClick runs the button's own listener, so the content area switches the same
            // way a user tap would switch it.
            reportMenuGroup_land.salesHistoryReceiptBtn.performClick();
        }

    }


    ReportBaseFragmentHandler reportBaseFragmentHandler = new ReportBaseFragmentHandler() {
        @Override
        public void onChangeChildFragment(Fragment f) {

            // replace removes whatever fragment sits in contentsLayout before adding f, and commit
            // schedules the change rather than running it immediately.
            FragmentTransaction ft =   getFragmentManager().beginTransaction();
            ft.replace(R.id.contentsLayout, f);
            ft.commit();
        }

        @Override
        public void onChangeTitle(String itemKeyword) {
            // If get(1789) returns T and itemKeyword is K, the title reads T-K. The title is
            // rebuilt from the base text each time, so keywords do not accumulate.
            reportTitleTv.setText(String.format("%s-%s", LanguageUtil.getInstance().get(1789), itemKeyword));
        }
    };





}
