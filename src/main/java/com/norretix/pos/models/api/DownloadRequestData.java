/*
 * Gson writes the single Date field under the key Last_Update when this request is sent; toString
 * prints it by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Master-data download request: rows changed since LastUpdate.
 */
public class DownloadRequestData {
    /**
     * The key differs from the field name by an underscore; the Gson instance, not this class,
     * decides the date text format.
     */
    @SerializedName("Last_Update")
    private Date LastUpdate;

    public Date getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        LastUpdate = lastUpdate;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
