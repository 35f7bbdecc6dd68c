/*
 * Wraps a list of query results with the store code and POS id under fixed JSON keys, and stamps
 * the request with the time it was created.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PosExecQueryResultRequest {
    @SerializedName("StoreCode")
    private String StoreCode;
    @SerializedName("PosID")
    private String PosID;
    @SerializedName("Results")
    private List<PosExecQueryResult> Results;
    @SerializedName("Date")
    private Date Date = new Date();

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getPosID() {
        return PosID;
    }

    public void setPosID(String posID) {
        PosID = posID;
    }

    public List<PosExecQueryResult> getResults() {
        return Results;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear in this request.
     */
    public void setResults(List<PosExecQueryResult> results) {
        Results = results;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
