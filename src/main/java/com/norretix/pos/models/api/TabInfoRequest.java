/*
 * Wraps a single tab group code as a Gson-mapped bean under the JSON key TabGrpCode, with a
 * getter, a setter and a field-dump toString.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class TabInfoRequest {

  @SerializedName("TabGrpCode") private String TabGrpCode;

  public String getTabGrpCode() {
    return TabGrpCode;
  }

  public void setTabGrpCode(String tabGrpCode) {
    TabGrpCode = tabGrpCode;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }
}
