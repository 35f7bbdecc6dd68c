/*
 * Dialog that lists every order of one table as a checkable ChoiceSlipItemView row. newInstance
 * stores the activity, the table and the choice mode, and init calls refresh, which adds one row
 * per OrderH from tab.getOrderHs(). In single-choice mode, checking a row unchecks every other row
 * through clearCheckAll. The select button passes straight to a listener set with
 * setOnClickSelectBtnListener, and that listener reads the choice from
 * getSelectedSplitItemViewList. Cancel only dismisses.
 */
package com.norretix.pos.table;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDlgFragment extends CommonDialogFragment {

    private final String TAG = ChoiceDlgFragment.class.getSimpleName();

    /**
     * Only SINGLE_CHOICE_MODE changes behaviour; MULTI_CHOICE_MODE, or any other value, leaves the
     * rows independent of each other.
     */
    public static final int SINGLE_CHOICE_MODE = 0;
    public static final int MULTI_CHOICE_MODE = 1;

    /**
     * Callback for the select button; the dialog does not read the selection itself.
     */
    public interface OnClickInterface {
        public void onClickSelectBtn();
    }

    LinearLayout choiceDlgFrm, choiceAreaFrm;
    Button selectBtn;
    ImageView cancelBtn;

    DefaultApp defaultApp;
    MyPrefs_ myPrefs;
    CommonUtil commonUtil;

    Tab tab;
    Activity mActivity;
    OnClickInterface selectBtnOnClickListener;
    int choiceMode;

    public static ChoiceDlgFragment newInstance(Activity activity, Tab tab,
                                                int choiceMode) {
        // The fields are assigned directly on the built instance, so they must be set before init
        // runs.
        ChoiceDlgFragment f = ChoiceDlgFragment_.builder().build();
        f.mActivity = activity;
        f.tab = tab;
        f.choiceMode = choiceMode;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // hide title
        // Touching outside does not close the dialog; only cancel, or whatever the select listener
        // does, ends it.
        getDialog().setCanceledOnTouchOutside(false);
        // Fixed width and height in pixels, taken from dimension resources.
        getDialog().getWindow().setLayout(
                getResources().getDimensionPixelSize(
                        R.dimen.choice_dlg_horizontal_size),
                getResources().getDimensionPixelSize(
                        R.dimen.choice_dlg_vertical_size));

        return null;
    }

    public void init() {
        refresh();
    }

    /**
     * Rows are appended to choiceAreaFrm; existing children are not removed here, so each call
     * adds another full set.
     */
    public void refresh() {
        initOrderList();
        initBtn();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Walks the children in display order and keeps the checked ones. For example, with three rows
     * where the second and third are checked, it returns those two in that order. If nothing is
     * checked it returns an empty list. The cast holds because initOrderList adds only
     * ChoiceSlipItemView rows.
     */
    public List<ChoiceSlipItemView> getSelectedSplitItemViewList() {

        List<ChoiceSlipItemView> selectedSplitItemViewList = new ArrayList<ChoiceSlipItemView>();

        int childCnt = choiceAreaFrm.getChildCount();
        for (int i = 0; i < childCnt; i++) {

            ChoiceSlipItemView choiceSplitItemView = (ChoiceSlipItemView) choiceAreaFrm
                    .getChildAt(i);

            if (choiceSplitItemView.isSelected()) {
                selectedSplitItemViewList.add(choiceSplitItemView);
            }

        }

        return selectedSplitItemViewList;
    }

    private void initOrderList() {
        List<OrderH> orderHList = tab.getOrderHs();

        // These null checks only log; the method carries on either way.
        if (null == mActivity) {
            Log.d(TAG, "Activity is null");
        }

        if (null == choiceAreaFrm) {
            Log.w(TAG, "choiceAreaFrm is null");
        }

        for (final OrderH orderH : orderHList) {
            final ChoiceSlipItemView choiceSplitItemView = ChoiceSlipItemView_
                    .build(mActivity);
            choiceSplitItemView.setOrderH(orderH);

            // 单选模式下, 勾选一项时取消其他项的勾选
            if (choiceMode == SINGLE_CHOICE_MODE) {
                choiceSplitItemView
                        .setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(
                                    CompoundButton buttonView, boolean isChecked) {

                                // Only a check clears the others; unchecking does nothing, so
                                // single mode can still end with no row selected.
                                if (isChecked) {
                                    // Unchecking the other rows fires their listeners with
                                    // isChecked false, which return at once, so this does not
                                    // recurse.
                                    clearCheckAll(buttonView);
                                }
                            }
                        });
            }

            choiceAreaFrm.addView(choiceSplitItemView);

        }

    }

    private void initBtn() {
    }

    public void onClickSelectBtn() {

        // setOnClickSelectBtnListener must have been called before this button is pressed.
        selectBtnOnClickListener.onClickSelectBtn();
    }

    public void setOnClickSelectBtnListener(OnClickInterface onClickListener) {

        Log.d(TAG, "==========================setOnClickSelectBtnListener");
        selectBtnOnClickListener = onClickListener;
    }

    public void onClickCancelBtn() {
        this.dismiss();
    }

    /**
     * Identifies the row that changed by comparing each row's checkbox with buttonView, which uses
     * reference equality for views. All other rows are unchecked, and the changed row is left as
     * it is.
     */
    public void clearCheckAll(CompoundButton buttonView) {

        int childCnt = choiceAreaFrm.getChildCount();
        for (int i = 0; i < childCnt; i++) {

            ChoiceSlipItemView choiceSplitItemView = (ChoiceSlipItemView) choiceAreaFrm
                    .getChildAt(i);

            if (!buttonView.equals(choiceSplitItemView.getCompoundButton())) {
                choiceSplitItemView.setCheck(false);
            }

        }

    }

}
