/*
 * Represents one modifier entity of an item's modifier group, keyed by the same three codes
 * ModifierAddpriceBase carries. It owns a list of its add-price entries and a checked flag.
 * ModifierGrpBase gathers these entities in its own list, forming a group, entity and add-price
 * tree.
 */
package com.norretix.pos.models.modifier;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierEntityBase{
    private String ItemCode;
    private String ModifierGrpCode;
    private String ModifierEntityCode;
    /**
     * The list starts empty rather than null, so addModifierAddpriceBase works on a new object.
     * After setModifierAddpriceBaseList(null), that call throws NullPointerException.
     */
    private List<ModifierAddpriceBase> modifierAddpriceBaseList = new ArrayList<>();
    /**
     * isChecked starts false, and nothing here ties it to the group's selectedCount, so callers
     * must keep the two in step.
     */
    private boolean isChecked = false;

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getModifierGrpCode() {
        return ModifierGrpCode;
    }

    public void setModifierGrpCode(String modifierGrpCode) {
        ModifierGrpCode = modifierGrpCode;
    }

    public String getModifierEntityCode() {
        return ModifierEntityCode;
    }

    public void setModifierEntityCode(String modifierEntityCode) {
        ModifierEntityCode = modifierEntityCode;
    }

    /**
     * Returns the live list, not a copy, so changes made through the result are seen by this
     * entity.
     */
    public List<ModifierAddpriceBase> getModifierAddpriceBaseList() {
        return modifierAddpriceBaseList;
    }

    public void setModifierAddpriceBaseList(List<ModifierAddpriceBase> modifierAddpriceBaseList) {
        this.modifierAddpriceBaseList = modifierAddpriceBaseList;
    }

    /**
     * Appends without checking for null or duplicates, so the same entry can appear twice.
     */
    public void addModifierAddpriceBase(ModifierAddpriceBase modifierAddpriceBase) {
        this.modifierAddpriceBaseList.add(modifierAddpriceBase);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
