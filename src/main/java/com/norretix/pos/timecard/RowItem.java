/*
 * Holds one timecard row as nine text fields behind plain getters and setters, with no parsing or
 * validation. Any field may be null until nullCheck runs, after which every field is a non-null
 * string.
 */
package com.norretix.pos.timecard;

public class RowItem {
    /**
     * Each field keeps the exact text passed to its setter, so day, times, hours and service
     * totals get no format or numeric check here.
     */
    private String day;  
    private String type;  
    private String in;  
    private String out;
    private String hour;
    private String custormer;  
    private String service;
    private String totalservice;
    private String serviceTime;  

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getIn() {
    return in;
  }

  public void setIn(String in) {
    this.in = in;
  }

  public String getOut() {
    return out;
  }

  public void setOut(String out) {
    this.out = out;
  }

  public String getHour() {
        return hour;
    }

  public void setHour(String hour) {
    this.hour = hour;
  }
  
  public String getCustormer() {
    return custormer;
  }

  public void setCustormer(String custormer) {
    this.custormer = custormer;
  }

  public String getService() {
    return service;
  }

  public void setService(String service) {
      this.service = service;
  }

  public String getTotalservice() {
    return totalservice;
  }

  public void setTotalservice(String totalservice) {
    this.totalservice = totalservice;
  }

  public String getServiceTime() {
    return serviceTime;
  }

  public void setServiceTime(String serviceTime) {
    this.serviceTime = serviceTime;
  }

  /**
   * Replaces each null field with an empty string and leaves set values as they are, so a second
   * call changes nothing. A later setter call with null brings that field back to null.
   */
  public void nullCheck(){
  if( day==null ) day="";
  if( type==null ) type="";
  if( in==null ) in="";
  if( out==null ) out="";
  if( hour==null ) hour="";
  if( custormer==null ) custormer="";
  if( service==null ) service="";
  if( totalservice==null ) totalservice="";
  if( serviceTime==null ) serviceTime="";
  }

}
