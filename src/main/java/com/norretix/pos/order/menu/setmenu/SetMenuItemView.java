/*
 * Shows one set menu member as a toggle button in the group grid. Its click handler checks the
 * owning group's selection limit, updates the member's canceled and selected flags, and passes the
 * member to the callback. SetMenuGroupView wraps that callback to adjust its count.
 */
package com.norretix.pos.order.menu.setmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.util.LogHelper;

public class SetMenuItemView extends RelativeLayout {

    private final String TAG = "SetMenuItemView";

    ToggleButton setitemMemberTglBtn;
    TextView itemType;

    DefaultApp defaultApp;

    private SetitemMember setitemMember;
    private ICallback<SetitemMember> callback;

    private SetMenuGroupView setmenuGrpView;

    public SetMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetMenuItemView(Context context) {
        super(context);
    }

    public void init(SetitemMember _setitemMember) {
        setitemMember = _setitemMember;

        // All three texts are set to the item name so the label stays the same whether checked or
        // not.
        String titleStr = _setitemMember.getItem().getName0();
        setitemMemberTglBtn.setText(titleStr);
        setitemMemberTglBtn.setTextOff(titleStr);
        setitemMemberTglBtn.setTextOn(titleStr);
        // Checked state comes from the member, so a recycled cell shows its new member's
        // selection.
        setitemMemberTglBtn.setChecked(setitemMember.isSelected());
        // The listener is replaced on each init and refers to the member currently held in this
        // view.
        setitemMemberTglBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ToggleButton _tb = (ToggleButton) v;

                    // ToggleButton flips its checked state before onClick runs, so isChecked is
                    // the new state; at the limit a new check is undone and nothing is recorded,
                    // while an uncheck still passes.
                    if (setmenuGrpView.isExceedSelectLimit()) {
                        if (_tb.isChecked()) {
                            _tb.setChecked(false);
                            return;
                        }
                    }

                    // Unchecking marks the member canceled so the group wrapper decrements;
                    // checking clears it so the wrapper increments.
                    if (!_tb.isChecked()) {
                        setitemMember.setCanceled(true);
                    } else {
                        setitemMember.setCanceled(false);
                    }

                    // Flips the stored flag rather than copying isChecked, so it tracks the button
                    // only while the two agreed when init ran.
                    setitemMember.setSelected(!setitemMember.isSelected());
                    callback.call(setitemMember);
                } catch (Exception e) {
                    // The callback may throw; exceptions are logged here and do not reach the
                    // click dispatcher.
                    LogHelper.exception(e);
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

    public SetMenuGroupView getSetmenuGrpView() {
        return setmenuGrpView;
    }

    public void setSetmenuGrpView(SetMenuGroupView setmenuGrpView) {
        this.setmenuGrpView = setmenuGrpView;
    }
}
