/*
 * Shows one modifier group: its name, its current, minimum and maximum selection counts, and a
 * grid of its entities. init looks up the group through defaultApp.itemBL, fills the counts, hands
 * the group's entity list and the callback to the entity adapter, and then sizes the grid so every
 * row shows. modSelectedCount and isMinimumSelected update and check the selected count, which
 * lives in the ModifierGrpBase and is mirrored in currentSelectedCount. The widget and helper
 * fields must be filled, as ModifierGrpBaseView_ does, before init is called.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.ModifierGrp;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;

import java.util.List;

public class ModifierGrpBaseView
    extends RelativeLayout {
    final String TAG = ModifierGrpBaseView.class.getSimpleName();

    TextView setLevelName;

    TextView currentSelectedCount;

    TextView minSelectableCount;

    TextView maxSelectableCount;

    GridView gridModifierEntity;


    ModifierEntityBaseListAdapter modifieritmEntityAdapter;

    CommonUtil commonUtil;

    DefaultApp defaultApp;

    private ModifierGrpBase modifierGrpBase;
    private ICallback<ModifierEntityBaseView> callback;

    public ModifierGrpBaseView(Context context) {
        super(context);
    }

    public ModifierGrpBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ModifierGrpBase modifierGrpBase) {
        // Parsed before the try block, so a group code that is not a whole number within int range
        // throws NumberFormatException to the caller.
        setId(Integer.parseInt(modifierGrpBase.getModifierGrpCode()));

        this.modifierGrpBase = modifierGrpBase;
        try {
            ModifierGrp modifierGrp = defaultApp.itemBL.getModifierGrpByModifierGrpCode(modifierGrpBase.getModifierGrpCode());
            setLevelName.setText(modifierGrp.getName());

            currentSelectedCount.setText(modifierGrpBase.getSelectedCount().toString());
            minSelectableCount.setText(modifierGrpBase.getMinvalue().toString());
            maxSelectableCount.setText(modifierGrpBase.getMaxvalue().toString());

            List<ModifierEntityBase> modifieritmEntityBaseList = modifierGrpBase.getModifierEntityBaseList();

            modifieritmEntityAdapter.setCallback(callback);
            modifieritmEntityAdapter.setModifieritmEntityList(modifieritmEntityBaseList);

            gridModifierEntity.setAdapter(modifieritmEntityAdapter);
            // Size the grid to fit all rows: four entities per row, 70 px per row
            int GRID_COLUMNS = 4;
            // For example, 9 entities give ceil(9 / 4.0) = 3 rows and a height of 210 px; an empty
            // list gives 0 rows and a zero-height grid.
            int rows = (int) Math.ceil(modifieritmEntityBaseList.size() / (double) GRID_COLUMNS);
            ViewGroup.LayoutParams params = gridModifierEntity.getLayoutParams();
            params.height = rows * 70;
            gridModifierEntity.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(ICallback<ModifierEntityBaseView> callback) {
        this.callback = callback;
    }

    public int getSelectedCount() {
        return modifierGrpBase.getSelectedCount();
    }

    /**
     * Adds val, which may be negative, to the selected count and reports whether it did. The
     * change is accepted when the new count stays between 0 and the maximum, or whenever the
     * maximum is 0. For example, with count 2 and max 3, val +1 gives 3 and true, and val +2
     * leaves 2 and returns false. With no group bound it returns false.
     */
    public boolean modSelectedCount(int val) {
        boolean isUpdated = false;

        if (modifierGrpBase != null) {
            Integer currentSelected = modifierGrpBase.getSelectedCount();
            if ((currentSelected + val >= 0) && (currentSelected + val <= modifierGrpBase.getMaxvalue()))
                isUpdated = true;
            else if (modifierGrpBase.getMaxvalue() == 0)
                isUpdated = true;

            if (isUpdated) {
                modifierGrpBase.setSelectedCount(currentSelected + val);
                currentSelectedCount.setText(String.valueOf(currentSelected + val));
            }
        }
        return isUpdated;
    }

    /**
     * True when the minimum is 0 or the count has reached it, e.g. min 2 with 1 selected gives
     * false; false while no group is bound.
     */
    public boolean isMinimumSelected() {
        boolean isMinSelected = (modifierGrpBase != null) &&
            (modifierGrpBase.getMinvalue() == 0
                || (modifierGrpBase.getMinvalue() <= modifierGrpBase.getSelectedCount()));

        return isMinSelected;
    }
}
