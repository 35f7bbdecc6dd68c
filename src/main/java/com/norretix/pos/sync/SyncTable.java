package com.norretix.pos.sync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SyncTable {

	@SerializedName("TABLE_NAME")
	public String tableName;
	/**
	 * Kept as the raw string from JSON; it is not parsed into a date here.
	 */
	@SerializedName("UPDATE_DATE")
	public String updateDate;
	@SerializedName("REMARK")
	public String remark;
	/**
	 * A Boolean wrapper, so it is null when ISSUCCESS is missing from the JSON; unboxing it
	 * directly would throw NullPointerException.
	 */
	@SerializedName("ISSUCCESS")
	public Boolean issuccess;
	@SerializedName("EXCEPTIONMESSAGE")
	public String exceptionmessage;
	/**
	 * The field name follows the JSON key EXCEPTIONITRACE exactly as written.
	 */
	@SerializedName("EXCEPTIONITRACE")
	public String exceptionitrace;

	@Override
	public String toString() {
		// Uses reflection over all fields, so any field added later appears in the output
		// automatically.
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * 
	 * @return The tableName
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * 
	 * @param tableName
	 *            The TABLE_NAME
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 
	 * @return The updateDate
	 */
	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * 
	 * @param updateDate
	 *            The UPDATE_DATE
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * 
	 * @return The remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 
	 * @param remark
	 *            The REMARK
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 
	 * @return The issuccess
	 */
	public Boolean getIssuccess() {
		return issuccess;
	}

	/**
	 * 
	 * @param issuccess
	 *            The ISSUCCESS
	 */
	public void setIssuccess(Boolean issuccess) {
		this.issuccess = issuccess;
	}

	/**
	 * 
	 * @return The exceptionmessage
	 */
	public String getExceptionmessage() {
		return exceptionmessage;
	}

	/**
	 * 
	 * @param exceptionmessage
	 *            The EXCEPTIONMESSAGE
	 */
	public void setExceptionmessage(String exceptionmessage) {
		this.exceptionmessage = exceptionmessage;
	}

	/**
	 * 
	 * @return The exceptionitrace
	 */
	public String getExceptionitrace() {
		return exceptionitrace;
	}

	/**
	 * 
	 * @param exceptionitrace
	 *            The EXCEPTIONITRACE
	 */
	public void setExceptionitrace(String exceptionitrace) {
		this.exceptionitrace = exceptionitrace;
	}

}
