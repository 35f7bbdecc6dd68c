/*
 * Sends a store code, POS ID, query type and date as JSON; QueryType takes one of the two class
 * constants.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PosExecQueryRequest {
    /**
     * Static constants, so Gson leaves them out of the JSON; only the chosen number travels in
     * QueryType.
     */
    public static final int MSSQL    = 0;
    public static final int SQLLITE  = 1;

    @SerializedName("StoreCode")
    private String StoreCode;

    @SerializedName("PosID")
    private String PosID;

    /**
     * Defaults to 0, which equals MSSQL, when setQueryType is never called; the setter accepts any
     * int without a range check.
     */
    @SerializedName("QueryType")
    private int QueryType;   //MSSQL or SQLLITE

    /**
     * Set to the moment the object is constructed, so an unset LastDate still carries a timestamp
     * rather than null.
     */
    @SerializedName("LastDate")
    private Date  LastDate = new Date();

    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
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

    public int getQueryType() {
        return QueryType;
    }

    public void setQueryType(int queryType) {
        QueryType = queryType;
    }

    public Date getLastDate() {
        return LastDate;
    }

    public void setLastDate(Date lastDate) {
        LastDate = lastDate;
    }
}
