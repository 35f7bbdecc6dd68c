/*
 * Paging parameters for a download request: a last-update timestamp, a page number and a page
 * count.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class DownloadRequestData_Paging {
    @SerializedName("Last_Update")
    private Date LastUpdate;
    private int Page;
    private int Pagecount;

    public Date getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.LastUpdate = lastUpdate;
    }


    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    /**
     * The method is named getPageCount, but the JSON key follows the field name, Pagecount.
     */
    public int getPageCount() {
        return Pagecount;
    }

    public void setPageCount(int pageCount) {
        this.Pagecount = pageCount;
    }


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
