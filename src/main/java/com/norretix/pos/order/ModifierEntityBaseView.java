/*
 * Shows one modifier entity as a toggle button and keeps the entity's checked flag in step with
 * it. init derives the view id from the group and entity codes, looks up the entity's name through
 * defaultApp.itemBL and copies the stored checked state onto the button. A tap flips the entity's
 * flag and passes this view to the callback. setBtnChecked sets the flag and the button together.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.common.ICallback;

public class ModifierEntityBaseView
    extends LinearLayout {
    final String TAG = ModifierEntityBaseView.class.getSimpleName();

    ToggleButton setitemMemberTglBtn;

    DefaultApp defaultApp;

    private ModifierEntityBase modifierEntityBase;

    private ICallback<ModifierEntityBaseView> callback;

    public ModifierEntityBaseView(Context context) {
        super(context);
    }

    public void init(ModifierEntityBase modifierEntityBase) {
        this.modifierEntityBase = modifierEntityBase;
        // The codes are joined as strings before parsing, e.g. group "12" and entity "034" give
        // 12034; a non-numeric result or one beyond int range throws NumberFormatException,
        // outside the try block.
        setId(Integer.parseInt(modifierEntityBase.getModifierGrpCode().concat(modifierEntityBase.getModifierEntityCode())));
        try {
            String entityName = defaultApp.itemBL.getModifierEntityByModifierEntityCode(modifierEntityBase.getModifierEntityCode()).getName();
            setitemMemberTglBtn.setText(entityName);
            setitemMemberTglBtn.setTextOff(entityName);
            setitemMemberTglBtn.setTextOn(entityName);
            setitemMemberTglBtn.setChecked(modifierEntityBase.isChecked());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickSetitemMemberTglBtn() {

        try {
            if (callback != null) {
                // The flag is flipped before the callback runs, so the callback sees the new state
                // through getModifierEntityBase.
                modifierEntityBase.setChecked(!modifierEntityBase.isChecked());
                callback.call(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ModifierEntityBase getModifierEntityBase() {
        return modifierEntityBase;
    }

    public void setCallback(ICallback<ModifierEntityBaseView> callback) {
        this.callback = callback;
    }

    public void setBtnChecked(boolean isChecked) {
        modifierEntityBase.setChecked(isChecked);
        setitemMemberTglBtn.setChecked(isChecked);
    }

    public boolean isBtnChecked() {
        return setitemMemberTglBtn.isChecked();
    }
}
