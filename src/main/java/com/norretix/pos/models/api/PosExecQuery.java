/*
 * Gson fills an index and one statement text from the keys IDX and Query; this class only holds
 * them and runs nothing itself, and toString prints both by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * One SQL statement the server asks this POS to run (urgent patch).
 */
public class PosExecQuery {
    /**
     * Primitive int, so a missing IDX reads as 0.
     */
    @SerializedName("IDX")
    private int IDX;
    @SerializedName("Query")
    private String Query;

    public int getIDX() {
        return IDX;
    }

    public void setIDX(int iDX) {
        IDX = iDX;
    }

    public String getQuery() {
        return Query;
    }

    public void setQuery(String query) {
        Query = query;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
