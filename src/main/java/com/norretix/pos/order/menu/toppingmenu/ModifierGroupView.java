/*
 * Shows one modifier group: its name, its current, minimum and maximum selection counts, and a
 * four-column grid of entity toggles sized to fit every row. init reads the group record, fills
 * the labels and hands the record's entity list and the click callback to the injected entity
 * adapter. The selected count lives in the record; modSelectedCount moves it within the group's
 * limits and refreshes the label, and isMinimumSelected checks the lower limit.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.ModifierGrp;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifierGroupView extends RelativeLayout {

    final String TAG = "ModifierGroupView";

    @ViewById
    TextView setLevelName, currentSelectedCount, maxSelectableCount, minSelectableCount;

    @ViewById
    GridView gridModifierEntity;

    @App
    DefaultApp defaultApp;

    @Bean
    ModifierEntityAdapter modifierEntityAdapter;

    @Bean
    CommonUtil commonUtil;

    private ModifierGrpBase modifierGrpBase;

    private ICallback<ModifierEntityView> callback;
    /**
     * Keys and contents are set only by callers through putSelectedView and removeSelectedView;
     * getSelectedView returns this map itself, so changes made through it show here.
     */
    private Map<Integer, ModifierEntityView> selectedView = new HashMap<>();


    public ModifierGroupView(Context context) {
        super(context);
    }

    public ModifierGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ModifierGrpBase _modifierGrpBase) {
        String modifierGrpCode = _modifierGrpBase.getModifierGrpCode();
        // The group code must be numeric; it becomes the view id, and a non-numeric code throws
        // out of init because this runs before the try block.
        setId(Integer.parseInt(modifierGrpCode));
        modifierGrpBase = _modifierGrpBase;

        try {
            ModifierGrp _modifierGrp = defaultApp.itemBL.getModifierGrpByModifierGrpCode(_modifierGrpBase.getModifierGrpCode());
            setLevelName.setText(_modifierGrp.getName());
            currentSelectedCount.setText(_modifierGrpBase.getSelectedCount().toString());
            minSelectableCount.setText(_modifierGrpBase.getMinvalue().toString());
            maxSelectableCount.setText(_modifierGrpBase.getMaxvalue().toString());

            List<ModifierEntityBase> modifieritmEntityList = _modifierGrpBase.getModifierEntityBaseList();
            // The callback must already be set on this view, since it is copied to the adapter
            // only here.
            modifierEntityAdapter.setCallback(callback);
            modifierEntityAdapter.setModifieritmEntityList(modifieritmEntityList);
            gridModifierEntity.setAdapter(modifierEntityAdapter);

            int _numberOfColumns = 4;
            // Rows are rounded up; e.g. 9 entities over 4 columns give ceil(2.25) = 3 rows, so the
            // grid is three 56 dp cells tall, and an empty list gives height 0.
            int _numberOfRowns = (int) Math.ceil(modifieritmEntityList.size() / (double) _numberOfColumns);
            ViewGroup.LayoutParams params = gridModifierEntity.getLayoutParams();
            int _sizeOfItem = CommonUtil2.convertDpToPx(defaultApp, 56);
            // Setting the height to the total of every row shows all entities at once, without the
            // grid needing to scroll.
            params.height = _sizeOfItem * _numberOfRowns;
            gridModifierEntity.setLayoutParams(params);
        } catch (Exception e) {
            LogHelper.exception(e);
        }

    }

    public Map<Integer, ModifierEntityView> getSelectedView() {
        return selectedView;
    }

    public void putSelectedView(Integer key, ModifierEntityView value) {
        selectedView.put(key, value);
    }

    public void removeSelectedView(Integer key) {
        selectedView.remove(key);
    }

    public void setCallback(ICallback<ModifierEntityView> callback) {
        this.callback = callback;
    }

    /**
     * Before init, modifierGrpBase is null and this throws, unlike the null-checked methods below.
     */
    public int getSelectedCount() {
        return modifierGrpBase.getSelectedCount();
    }

    public boolean modSelectedCount(int value) {
        // Returns false when the change would leave the allowed range (a max of 0 means unlimited)
        if (null != modifierGrpBase) {
            Integer _selectedCount = modifierGrpBase.getSelectedCount();
            // E.g. with count 2 and max 3, +1 gives 3 and is accepted, and a further +1 gives 4
            // and is refused; with max 0 even a change taking the count below zero passes.
            if (((_selectedCount + value) >= 0 && ((_selectedCount + value) <= modifierGrpBase.getMaxvalue())) || modifierGrpBase.getMaxvalue() == 0) {
                _selectedCount = _selectedCount + value;
                modifierGrpBase.setSelectedCount(_selectedCount);
                currentSelectedCount.setText(_selectedCount.toString());
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    public boolean isMinimumSelected() {
        if (null != modifierGrpBase) {
            // E.g. min 2 with 1 selected gives false and with 2 selected gives true; a min of 0 is
            // always met.
            return (modifierGrpBase.getMinvalue() == 0 || modifierGrpBase.getMinvalue() <= modifierGrpBase.getSelectedCount());
        } else {
            return false;
        }
    }

    public int getMinCount() {
        return modifierGrpBase.getMinvalue();
    }

    public int getMaxCount() {
        return modifierGrpBase.getMaxvalue();
    }
}
