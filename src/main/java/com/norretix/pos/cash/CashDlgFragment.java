/*
 * Shows a cash dialog whose balance and received text views use a digital typeface loaded from
 * assets, and whose exit action dismisses it. Instances come from newInstance, which builds the
 * CashDlgFragment_ subclass. That subclass inflates the layout, binds the two text views and the
 * exit button, then calls init, so the typeface loaded in onCreateView is ready by then.
 */
package com.norretix.pos.cash;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.ActivityUtil;

public class CashDlgFragment extends DialogFragment {
    private final String TAG = CashDlgFragment.class.getSimpleName();
    DefaultApp defaultApp;
    TextView balanceTxt, receivedTxt;
    Typeface typeFace;
    DefaultActivity mActivity;
    public static CashDlgFragment newInstance(Activity activity) {
        CashDlgFragment cashFragment = CashDlgFragment_.builder().build();
        // The cast throws ClassCastException unless the activity is a DefaultActivity.
        cashFragment.mActivity = (DefaultActivity) activity;
        return cashFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        ActivityUtil.getInstance().printActivityName(TAG);
        // This must run before init, which applies typeFace to both text views.
        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "DS-DIGIT.TTF");
        // Returning null leaves inflation to the CashDlgFragment_ subclass, which inflates its own
        // layout when this result is null.
        return null;
    }

    // Called by the generated subclass once the views are bound
    public void init() {
        // Both views must be bound and typeFace set first, or these calls throw
        // NullPointerException.
        balanceTxt.setTypeface(typeFace);
        receivedTxt.setTypeface(typeFace);
        refresh();
    }
    public void refresh() {
        ActivityUtil.getInstance().printActivityName(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityUtil.getInstance().printActivityName(TAG);
    }

    public void onClickExitBtn() {
        dismiss();
    }

}
