/*
 * Holds one add-price entry for a modifier: the item, modifier group and modifier entity codes it
 * belongs to, two section codes, a price, a display name and a canceled flag. Instances are
 * collected in the add-price list of ModifierEntityBase.
 */
package com.norretix.pos.models.modifier;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierAddpriceBase {
    private String ItemCode;
    private String ModifierGrpCode;
    private String ModifierEntityCode;
    private String BusiSection;
    private String AddSection;
    /**
     * AddPrice is boxed and starts null, so a caller summing prices must treat null separately
     * from 0.0.
     */
    private Double AddPrice;
    private String EntityName;
    /**
     * isCanceled starts false, so a new entry counts as active until setCanceled(true) is called.
     */
    private boolean isCanceled = false;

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

    public String getBusiSection() {
        return BusiSection;
    }

    public void setBusiSection(String busiSection) {
        BusiSection = busiSection;
    }

    public String getAddSection() {
        return AddSection;
    }

    public void setAddSection(String addSection) {
        AddSection = addSection;
    }

    public Double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(Double addPrice) {
        AddPrice = addPrice;
    }

    public String getEntityName() {
        return EntityName;
    }

    public void setEntityName(String entityName) {
        EntityName = entityName;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    @Override
    public String toString() {
        // reflectionToString prints every field, the canceled flag included, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
