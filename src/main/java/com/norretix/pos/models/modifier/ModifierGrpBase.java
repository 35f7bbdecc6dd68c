/*
 * Describes one modifier group of an item: its codes, Minvalue and Maxvalue bounds, the
 * ModifierEntityBase entries it offers, and a selectedCount counter. The class only stores these
 * values. It neither enforces the bounds nor updates selectedCount when entities are added or
 * checked.
 */
package com.norretix.pos.models.modifier;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierGrpBase {
    private String ItemCode;
    private String ModifierGrpCode;
    /**
     * Maxvalue and Minvalue are boxed and start null, so comparing either with selectedCount needs
     * a null check before unboxing.
     */
    private Integer Maxvalue;
    private Integer Minvalue;
    /**
     * Starts as an empty list, and getModifierEntityBaseList returns this same list, so edits made
     * through it change the group.
     */
    private List<ModifierEntityBase> modifierEntityBaseList = new ArrayList<>();
    /**
     * selectedCount starts at 0 rather than null, so it can be incremented at once;
     * setSelectedCount(null) removes that guarantee.
     */
    private Integer selectedCount = 0;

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

    public Integer getMaxvalue() {
        return Maxvalue;
    }

    public void setMaxvalue(Integer maxvalue) {
        Maxvalue = maxvalue;
    }

    public Integer getMinvalue() {
        return Minvalue;
    }

    public void setMinvalue(Integer minvalue) {
        Minvalue = minvalue;
    }

    public List<ModifierEntityBase> getModifierEntityBaseList() {
        return modifierEntityBaseList;
    }

    public void setModifierEntityBaseList(List<ModifierEntityBase> modifierEntityBaseList) {
        this.modifierEntityBaseList = modifierEntityBaseList;
    }

    public void addModifierEntityBase(ModifierEntityBase modifierEntityBase) {
        this.modifierEntityBaseList.add(modifierEntityBase);
    }

    public Integer getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(Integer selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
