/*
 * Extends BaseResponse with the content of one order as Gson maps it: an OrderH header, one list
 * per related dao type from OrderItem to OrderKitchenmemo, and the OrderLock and TabLock records.
 * Each field is bound to the JSON key in its @SerializedName. The accessors only read and write
 * the fields, so nothing here links the lists to the header or to each other. Any key missing from
 * the JSON leaves its field null rather than an empty list.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderCharge;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderLock;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.OrdercancelItem;
import com.norretix.pos.dao.TabLock;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderInfoResponse extends BaseResponse {
  /**
   * Each field here shares its type's simple name. Where a name such as OrderH.x could mean
   * either, Java resolves it to the field, so inside this class the dao type must be written by
   * its qualified name in that position.
   */
  @SerializedName("OrderH")
  private OrderH OrderH;
  @SerializedName("OrderItemList")
  private List<OrderItem> OrderItemList;
  @SerializedName("OrderItemCommissionList")
  private List<OrderItemCommission> OrderItemCommissionList;
  @SerializedName("OrderItemPackageList")
  private List<OrderItemPackage> OrderItemPackageList;
  @SerializedName("OrderModifierList")
  private List<OrderModifier> OrderModifierList;
  @SerializedName("OrderDiscountList")
  private List<OrderDiscount> OrderDiscountList;
  @SerializedName("OrderAcList")
  private List<OrderAC> OrderAcList;
  @SerializedName("OrderAcDetailList")
  private List<OrderACDetail> OrderAcDetailList;
  @SerializedName("OrderAddpointList")
  private List<OrderAddpoint> OrderAddpointList;
  @SerializedName("OrderFlexgiftList")
  private List<OrderFlexgift> OrderFlexgiftList;
  @SerializedName("OrderChargeList")
  private List<OrderCharge> OrderChargeList;
  @SerializedName("OrdercancelItemList")
  private List<OrdercancelItem> OrdercancelItemList;
  @SerializedName("OrderKitchenmemoList")
  private List<OrderKitchenmemo> OrderKitchenmemoList;
  @SerializedName("OrderLock")
  private OrderLock OrderLock;
  @SerializedName("TabLock")
  private TabLock TabLock;

  @Override public String toString() {
    // Reflection also walks up into BaseResponse, so fields declared there are printed too; each
    // list is shown by its own toString, which prints every element's toString.
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }

  public OrderH getOrderH() {
    return OrderH;
  }

  public void setOrderH(OrderH orderH) {
    OrderH = orderH;
  }

  public List<OrderItem> getOrderItemList() {
    // The getters return the stored list itself, so changes made through it show up in this
    // response.
    return OrderItemList;
  }

  public void setOrderItemList(List<OrderItem> orderItemList) {
    OrderItemList = orderItemList;
  }

  public List<OrderItemCommission> getOrderItemCommissionList() {
    return OrderItemCommissionList;
  }

  public void setOrderItemCommissionList(List<OrderItemCommission> orderItemCommissionList) {
    OrderItemCommissionList = orderItemCommissionList;
  }

  public List<OrderItemPackage> getOrderItemPackageList() {
    return OrderItemPackageList;
  }

  public void setOrderItemPackageList(List<OrderItemPackage> orderItemPackageList) {
    OrderItemPackageList = orderItemPackageList;
  }

  public List<OrderModifier> getOrderModifierList() {
    return OrderModifierList;
  }

  public void setOrderModifierList(List<OrderModifier> orderModifierList) {
    OrderModifierList = orderModifierList;
  }

  public List<OrderDiscount> getOrderDiscountList() {
    return OrderDiscountList;
  }

  public void setOrderDiscountList(List<OrderDiscount> orderDiscountList) {
    OrderDiscountList = orderDiscountList;
  }

  public List<OrderAC> getOrderAcList() {
    return OrderAcList;
  }

  public void setOrderAcList(List<OrderAC> orderAcList) {
    OrderAcList = orderAcList;
  }

  public List<OrderACDetail> getOrderAcDetailList() {
    return OrderAcDetailList;
  }

  public void setOrderAcDetailList(List<OrderACDetail> orderAcDetailList) {
    OrderAcDetailList = orderAcDetailList;
  }

  public List<OrderAddpoint> getOrderAddpointList() {
    return OrderAddpointList;
  }

  /**
   * Gson binds the OrderAddpointList key to the field directly, so this setter's spelling has no
   * effect on the JSON.
   */
  public void setOrderAddPointList(List<OrderAddpoint> orderAddpointList) {
    OrderAddpointList = orderAddpointList;
  }

  public List<OrderFlexgift> getOrderFlexgiftList() {
    return OrderFlexgiftList;
  }

  public void setOrderFlexgiftList(List<OrderFlexgift> orderFlexgiftList) {
    OrderFlexgiftList = orderFlexgiftList;
  }

  public List<OrderCharge> getOrderChargeList() {
    return OrderChargeList;
  }

  public void setOrderChargeList(List<OrderCharge> orderChargeList) {
    OrderChargeList = orderChargeList;
  }

  public List<OrdercancelItem> getOrdercancelItemList() {
    return OrdercancelItemList;
  }

  public void setOrdercancelItemList(List<OrdercancelItem> ordercancelItemList) {
    OrdercancelItemList = ordercancelItemList;
  }

  public List<OrderKitchenmemo> getOrderKitchenmemoList() {
    return OrderKitchenmemoList;
  }

  public void setOrderKitchenmemoList(List<OrderKitchenmemo> orderKitchenmemoList) {
    OrderKitchenmemoList = orderKitchenmemoList;
  }

  public OrderLock getOrderLock() {
    return OrderLock;
  }

  public void setOrderLock(OrderLock orderLock) {
    OrderLock = orderLock;
  }

  public TabLock getTabLock() {
    return TabLock;
  }

  public void setTabLock(TabLock tabLock) {
    TabLock = tabLock;
  }
}
