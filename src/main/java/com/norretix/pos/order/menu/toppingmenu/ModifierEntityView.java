/*
 * Shows one selectable modifier as a toggle button in a linear layout and keeps the button and the
 * record's checked flag in step. init ties the view to a ModifierEntityBase, derives its numeric
 * id and labels the button with the name from defaultApp.itemBL. A click flips the record's flag
 * and hands this view to the callback the adapter set. setBtnChecked writes both record and
 * button, while isBtnChecked reads the button.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.ModifierEntity;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class ModifierEntityView extends LinearLayout {

    final String TAG = "ModifierEntityView";

    @ViewById
    ToggleButton setitemMemberTglBtn;

    @App
    DefaultApp defaultApp;

    private ModifierEntityBase modifierEntityBase;

    private ICallback<ModifierEntityView> callback;

    public ModifierEntityView(Context context) {
        super(context);
    }

    public void init(ModifierEntityBase _modifierEntityBase) {
        modifierEntityBase = _modifierEntityBase;

        String modifierGrpCode = _modifierEntityBase.getModifierGrpCode();
        String modifierEntityCode = _modifierEntityBase.getModifierEntityCode();

        // The two codes are joined as text, not added, before parsing; a non-numeric result throws
        // NumberFormatException out of init, since this runs before the try block.
        String resId = modifierGrpCode.concat(modifierEntityCode);
        setId(Integer.parseInt(resId));
        try {
            ModifierEntity _modifierEntity = defaultApp.itemBL.getModifierEntityByModifierEntityCode(_modifierEntityBase.getModifierEntityCode());
            String name = _modifierEntity.getName();
            setitemMemberTglBtn.setText(name);
            // Giving the on, off and plain text the same name keeps the label unchanged when the
            // button toggles.
            setitemMemberTglBtn.setTextOff(name);
            setitemMemberTglBtn.setTextOn(name);
            setitemMemberTglBtn.setChecked(_modifierEntityBase.isChecked());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Click(R.id.setitemMemberTglBtn)
    public void onClickSetitemMemberTglBtn() {
        try {
            if (callback != null) {
                // The flag flips before the call, so the callback sees the new state; it can undo
                // a refused toggle with setBtnChecked, which resets record and button together.
                modifierEntityBase.setChecked(!modifierEntityBase.isChecked());
                callback.call(this);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public ModifierEntityBase getModifierEntityBase() {
        return modifierEntityBase;
    }

    public void setCallback(@Nullable ICallback<ModifierEntityView> _callback) {
        this.callback = _callback;
    }

    public void setBtnChecked(boolean value) {
        modifierEntityBase.setChecked(value);
        setitemMemberTglBtn.setChecked(value);
    }

    public boolean isBtnChecked() {
        return setitemMemberTglBtn.isChecked();
    }
}
