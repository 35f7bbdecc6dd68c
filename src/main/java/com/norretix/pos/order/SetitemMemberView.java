/*
 * Shows one set-menu choice as a toggle button labelled with the item's name, and keeps the
 * SetitemMember's selected and canceled flags in step with taps. The selection limit is read from
 * the owning SetmenuGrpView at click time, and counting is left to the callback, so
 * setSetmenuGrpView and setCallback must be called before the first tap. The toggle button field
 * is filled only once the layout is inflated, so init needs a view made by
 * SetitemMemberView_.build.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.common.ICallback;

public class SetitemMemberView extends RelativeLayout {

    private final String TAG = "OrderItemView";

    DefaultApp defaultApp;

    TextView itemType;

    ToggleButton setitemMemberTglBtn;

    private SetitemMember setitemMember;
    private ICallback<SetitemMember> callback;
    private SetmenuGrpView setmenuGrpView;

    public SetitemMemberView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SetitemMemberView(Context context){
        super(context);
    }

    /**
     * The item's name0 is used for the plain, on and off texts, so the label stays the same in
     * both states. The checked state is restored from isSelected because this may be a recycled
     * view.
     */
    public void init(SetitemMember setitemMember) {
        this.setitemMember = setitemMember;
        String itemName_TC = setitemMember.getItem().getName0();
        setitemMemberTglBtn.setText(itemName_TC);
        setitemMemberTglBtn.setTextOff(itemName_TC);
        setitemMemberTglBtn.setTextOn(itemName_TC);
        setitemMemberTglBtn.setChecked(this.setitemMember.isSelected());

        // Replacing the listener on every init means a recycled view answers only for its current
        // member.
        setitemMemberTglBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Android toggles the button before onClick runs, so isChecked is already the
                    // new state. For example, if a limit of 1 is already reached, tapping an
                    // unchecked member checks it, and the guard unchecks it and returns without
                    // touching the member or calling the callback.
                    ToggleButton toggleButton = (ToggleButton) view;
                    // do nothing if its already exceed the select limit and new add
                    if (setmenuGrpView.isExceedSelectLimit() && toggleButton.isChecked()) {
                        toggleButton.setChecked(false);
                        return;
                    }

                    // Canceled marks a deselect, and the group's callback reads it to decide
                    // whether to count up or down.
                    if (!toggleButton.isChecked()) {   // remove select
                        setitemMember.setCanceled(true);
                    } else {  // select
                        setitemMember.setCanceled(false);
                    }

                    // Selected is flipped rather than copied from the button, so it depends on the
                    // flag matching the button state that init set.
                    setitemMember.setSelected(!setitemMember.isSelected());
                    callback.call(setitemMember); // pass to control the select counter
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public SetitemMember getSetitemMember() {
        return setitemMember;
    }

    public void setSetitemMember(SetitemMember setitemMember) {
        this.setitemMember = setitemMember;
    }

    public ICallback<SetitemMember> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<SetitemMember> callback) {
        this.callback = callback;
    }

    public SetmenuGrpView getSetmenuGrpView() {
        return setmenuGrpView;
    }

    public void setSetmenuGrpView(SetmenuGrpView setmenuGrpView) {
        this.setmenuGrpView = setmenuGrpView;
    }
}
