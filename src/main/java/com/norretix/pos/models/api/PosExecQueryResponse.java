/*
 * Receives a list of PosExecQuery entries from the Querys JSON key.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PosExecQueryResponse {

    @SerializedName("Querys")
    private List<PosExecQuery> Querys;
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    /**
     * Returns the stored list itself, or null when the key was missing, so changes made to the
     * list affect this response.
     */
    public List<PosExecQuery> getQuerys() {
        return Querys;
    }

    public void setQuerys(List<PosExecQuery> querys) {
        Querys = querys;
    }
}
