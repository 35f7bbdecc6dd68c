/*
 * Records one table's sync outcome: its name, update time, a remark, a success flag and, on
 * failure, an exception message and trace. All are public Gson-mapped fields with matching
 * accessors and a field-dump toString.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SyncTable {
  @SerializedName("TABLE_NAME")
  public String tableName;
  @SerializedName("UPDATE_DATE")
  public String updateDate;
  @SerializedName("REMARK")
  public String remark;
  /**
   * This flag is boxed, so it is null when the key is missing, and unboxing a null getIssuccess()
   * into a boolean throws NullPointerException.
   */
  @SerializedName("ISSUCCESS")
  public Boolean issuccess;
  @SerializedName("EXCEPTIONMESSAGE")
  public String exceptionmessage;
  /**
   * The JSON key is spelled EXCEPTIONITRACE and must match the incoming key exactly for this field
   * to be filled.
   */
  @SerializedName("EXCEPTIONITRACE")
  public String exceptionitrace;

  @Override
  public String toString(){
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public String getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(String updateDate) {
    this.updateDate = updateDate;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public Boolean getIssuccess() {
    return issuccess;
  }

  public void setIssuccess(Boolean issuccess) {
    this.issuccess = issuccess;
  }

  public String getExceptionmessage() {
    return exceptionmessage;
  }

  public void setExceptionmessage(String exceptionmessage) {
    this.exceptionmessage = exceptionmessage;
  }

  public String getExceptionitrace() {
    return exceptionitrace;
  }

  public void setExceptionitrace(String exceptionitrace) {
    this.exceptionitrace = exceptionitrace;
  }
}
