/*
 * Shows one notice in a dialog. getInstance keeps a single shared fragment and stores the notice
 * on it, and each onResume copies that notice into the text views. The view fields start out null
 * here. NoticeDlgFragment_ fills them: it inflates the layout, looks up the views, wires the close
 * button and then calls init, so setNoticeData and initLang need those lookups done first. A null
 * notice blanks every field that setNoticeData writes.
 */
package com.norretix.pos.dashboard;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.DashboardBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Notice;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class NoticeDlgFragment extends CommonDialogFragment {

    private static final String TAG = NoticeDlgFragment.class.getSimpleName();
    /**
     * Shared across calls to getInstance; volatile so the double-checked lock below sees a fully
     * assigned reference.
     */
    private static volatile NoticeDlgFragment instance = null;

    String currentEmpCode;

    ImageView bt_notice_exit;

    TextView tv_notice_main_title;

    TextView tv_notice_date;

    TextView tv_notice_type;

    TextView tv_notice_writer;

    TextView tv_notice_title;

    TextView tv_notice_contents;

    TextView tv_notice_ending_date_label;
    TextView tv_notice_ending_date;

    DeviceController deviceController;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    /**
     * Notice to display. setNoticeData(Notice) sets it and each onResume reads it, so a newly set
     * notice shows when the dialog next resumes.
     */
    private Notice mNotice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this is done while the view
        // is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        // Returning null leaves inflation to the NoticeDlgFragment_ override, which inflates the
        // notice layout when this returns null.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics metrics = new DisplayMetrics();
        DefaultActivity activity = (DefaultActivity) getActivity();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        getDialog().getWindow().setGravity(Gravity.CENTER);

        // Runs on every resume, so reopening the shared instance with a different notice refreshes
        // the fields.
        setNoticeData();
    }

    /**
     * Runs once the views are bound; an exception from localizing the labels is logged and
     * swallowed so the dialog still opens.
     */
    public void init() {
        try {
            initLang();

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void setNoticeData() {

        // Lets long notice text scroll inside its TextView.
        tv_notice_contents.setMovementMethod(new ScrollingMovementMethod());

        if (mNotice != null) {
            String sectionType = DashboardBL.getInstance().getNoticeSectionName(mNotice.getNoticeSection());
            tv_notice_type.setText(sectionType);

            // If no employee matches the code, getName0 on null throws. The catch logs it and the
            // writer field keeps its previous text, while title, contents and end date are still
            // filled below.
            try {
                Emp findEmp = EmployeeBL.getInstance().getEmpByEmpCode(mNotice.getModEmp());
                String findEmpName;

                findEmpName = findEmp.getName0();
                tv_notice_writer.setText(String.format("%s  %s", LanguageUtil.getInstance().get(1278), findEmpName));


            } catch (Exception e) {
                LogHelper.exception(e);
            }

            tv_notice_title.setText(mNotice.getTitle());
            tv_notice_contents.setText(mNotice.getNote());

            // With no end date this field is not cleared, so it keeps whatever text it showed
            // before.
            if (mNotice.getEnddate() != null) {
                tv_notice_ending_date.setText(CultureManager.getInstance().dateToLocaleFormatString(mNotice.getEnddate()));
            }
        } else {
            tv_notice_type.setText("");
            tv_notice_writer.setText("");
            tv_notice_title.setText("");
            tv_notice_contents.setText("");
            tv_notice_ending_date.setText("");
        }

    }

    public void OnCloseBtnClick() {
        dismiss();
    }

    private void initLang(){

        LanguageUtil.getInstance().initViewLang(
                new LangItem(tv_notice_main_title, 1239),
                new LangItem(tv_notice_ending_date_label, 1280));

    }

    /**
     * Double-checked locking: only the first call builds the fragment, and every later call reuses
     * it and replaces its notice. Example: getInstance(a) then getInstance(b) return the same
     * object, now holding b.
     */
    public static NoticeDlgFragment getInstance(Notice notice) {
        if (instance == null) {
            synchronized (NoticeDlgFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = NoticeDlgFragment_.builder().build();
                    // Theme 0 keeps the default dialog theme while dropping the title.
                    instance.setStyle(STYLE_NO_TITLE, 0);

                    instance.setNoticeData(notice);
                }
            }
        } else {
            instance.setNoticeData(notice);
        }

        return instance;
    }

    public void setNoticeData(Notice mNotice) {
        this.mNotice = mNotice;
    }

}
