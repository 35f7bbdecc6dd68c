/*
 * Carries the Hdate, Hno, PosCode, EmpCode and TabCode strings, each bound by Gson through
 * @SerializedName. The accessors only get and set, and toString works by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderInfoRequest  {

  @SerializedName("Hdate")   
  private String Hdate;      
  @SerializedName("Hno")     
  private String Hno;        
  @SerializedName("PosCode") 
  private String PosCode;    
  @SerializedName("EmpCode") 
  private String EmpCode;    
  @SerializedName("TabCode") 
  private String TabCode;    

  public String getHdate() {
    return Hdate;
  }

  public void setHdate(String hdate) {
    Hdate = hdate;
  }

  public String getHno() {
    return Hno;
  }

  public void setHno(String hno) {
    Hno = hno;
  }

  public String getPosCode() {
    return PosCode;
  }

  public void setPosCode(String posCode) {
    PosCode = posCode;
  }

  public String getEmpCode() {
    return EmpCode;
  }

  public void setEmpCode(String empCode) {
    EmpCode = empCode;
  }

  @Override public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  public String getTabCode() {
    return TabCode;
  }

  public void setTabCode(String tabCode) {
    TabCode = tabCode;
  }
}
