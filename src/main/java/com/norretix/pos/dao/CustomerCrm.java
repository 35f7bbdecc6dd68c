/*
 * Holds one CRM record for a customer: a string id, the customer code, points, visit count,
 * last-visit, birthday and wedding dates, and a job section, each with a plain getter and setter.
 * toString prints every field through reflection. createId copies the customer code into the id,
 * so after that call the two match until one of them is set again.
 */
package com.norretix.pos.dao;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerCrm {

    /**
     * Identifier of the record; createId sets it to the customer code.
     */
    private String _id;

    private String CustomerCode;
    private Double Point;
    private Integer Visitcnt;
    private java.util.Date Lastvisit;
    private java.util.Date Birthday;
    private java.util.Date Weddingday;
    private String JobSection;

    public CustomerCrm() {
    }

    public CustomerCrm(String _id) {
        this._id = _id;
    }

    /**
     * Sets every field from the arguments in the order they are listed; nullable wrapper types let
     * any of them stay unset.
     */
    public CustomerCrm(String _id, String CustomerCode, Double Point, Integer Visitcnt, java.util.Date Lastvisit, java.util.Date Birthday, java.util.Date Weddingday, String JobSection) {
        this._id = _id;
        this.CustomerCode = CustomerCode;
        this.Point = Point;
        this.Visitcnt = Visitcnt;
        this.Lastvisit = Lastvisit;
        this.Birthday = Birthday;
        this.Weddingday = Weddingday;
        this.JobSection = JobSection;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public Double getPoint() {
        return Point;
    }

    public void setPoint(Double Point) {
        this.Point = Point;
    }

    public Integer getVisitcnt() {
        return Visitcnt;
    }

    public void setVisitcnt(Integer Visitcnt) {
        this.Visitcnt = Visitcnt;
    }

    public java.util.Date getLastvisit() {
        return Lastvisit;
    }

    public void setLastvisit(java.util.Date Lastvisit) {
        this.Lastvisit = Lastvisit;
    }

    public java.util.Date getBirthday() {
        return Birthday;
    }

    public void setBirthday(java.util.Date Birthday) {
        this.Birthday = Birthday;
    }

    public java.util.Date getWeddingday() {
        return Weddingday;
    }

    public void setWeddingday(java.util.Date Weddingday) {
        this.Weddingday = Weddingday;
    }

    public String getJobSection() {
        return JobSection;
    }

    public void setJobSection(String JobSection) {
        this.JobSection = JobSection;
    }

    @Override
	public String toString() {
		// reflectionToString reads each field of this object and prints it on its own line under
		// MULTI_LINE_STYLE.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

    /** Uses the customer code as the id. */
    public void createId() {
        // Copies the current code only once: calling this while the code is null leaves the id
        // null, and a later setCustomerCode does not change the id.
        String _id = this.getCustomerCode();
        this.set_id(_id);
    }

}
