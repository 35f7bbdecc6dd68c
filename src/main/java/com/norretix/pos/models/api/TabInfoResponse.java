/*
 * Extends BaseResponse with six lists of tab and order records that Gson fills from the JSON
 * arrays named in the annotations. Element types come from the fields' generic types, so each
 * array entry becomes a TabProc, TabLink, TabLock, OrderH, OrderItem or OrderLock. Fields
 * inherited from BaseResponse are mapped in the same pass.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderLock;
import com.norretix.pos.dao.TabLink;
import com.norretix.pos.dao.TabLock;
import com.norretix.pos.dao.TabProc;

import java.util.List;

public class TabInfoResponse extends BaseResponse {

  /**
   * A missing key leaves the list null rather than empty, so code that iterates over it must
   * handle null.
   */
  @SerializedName("TabProcList") private List<TabProc> TabProcList;

  @SerializedName("TabLinkList") private List<TabLink> TabLinkList;

  @SerializedName("TabLockList") private List<TabLock> TabLockList;

  @SerializedName("OrderHList") private List<OrderH> OrderHList;

  @SerializedName("OrderItemList") private List<OrderItem> OrderItemList;

  @SerializedName("OrderLockList") private List<OrderLock> OrderLockList;

  /**
   * This pair and getTabProcList/setTabProcList read and replace the same field, so a list set
   * through either name is what both getters return.
   */
  public List<TabProc> getTabproclist() {
    return TabProcList;
  }

  public void setTabproclist(List<TabProc> tabproclist) {
    TabProcList = tabproclist;
  }

  public List<TabProc> getTabProcList() {
    return TabProcList;
  }

  public void setTabProcList(List<TabProc> tabProcList) {
    TabProcList = tabProcList;
  }

  public List<TabLink> getTabLinkList() {
    return TabLinkList;
  }

  public void setTabLinkList(List<TabLink> tabLinkList) {
    TabLinkList = tabLinkList;
  }

  public List<TabLock> getTabLockList() {
    return TabLockList;
  }

  public void setTabLockList(List<TabLock> tabLockList) {
    TabLockList = tabLockList;
  }

  public List<OrderH> getOrderHList() {
    return OrderHList;
  }

  public void setOrderHList(List<OrderH> orderHList) {
    OrderHList = orderHList;
  }

  public List<OrderItem> getOrderItemList() {
    return OrderItemList;
  }

  public void setOrderItemList(List<OrderItem> orderItemList) {
    OrderItemList = orderItemList;
  }

  public List<OrderLock> getOrderLockList() {
    return OrderLockList;
  }

  public void setOrderLockList(List<OrderLock> orderLockList) {
    OrderLockList = orderLockList;
  }
}
