/*
 * Models one coupon as read from or written to JSON: number, type and status codes, target store
 * and item values, issue and validity dates, usage counts, discount settings, the owning customer,
 * and target item codes as KeyValue pairs. It extends the empty BaseCouponSimple, so it can be
 * passed wherever that base type is expected. Every numeric field except DiscountValue is a
 * primitive int defaulting to 0, while DiscountValue is a boxed Double that can be null. Plain
 * getters and setters expose each field, and toString dumps them all by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponSimple extends BaseCouponSimple {

    @SerializedName("CouponNo")
    private String CouponNo;

    /**
     * Type and Status are raw ints here, while CouponTransactionResponseInfo uses E_CouponStatus
     * for its status. This class defines no meaning for the numbers.
     */
    @SerializedName("Type")
    private int Type;

    @SerializedName("Status")
    private int Status;

    @SerializedName("Note")
    private String Note;

    @SerializedName("TargetStore")
    private int TargetStore;

    @SerializedName("TargetItem")
    private int TargetItem;


    /**
     * Set to the construction time. A coupon built in code, or read from JSON that lacks IssueDate
     * while the no-arg constructor runs, therefore holds the current moment instead of null.
     */
    @SerializedName("IssueDate")
    private Date IssueDate = new Date();

    /**
     * StartDate and EndDate start as null; unlike IssueDate they get no default.
     */
    @SerializedName("StartDate")
    private Date StartDate;

    @SerializedName("EndDate")
    private Date EndDate;

    @SerializedName("TotalCount")
    private int TotalCount;

    @SerializedName("UseCount")
    private int UseCount;

    @SerializedName("Balance")
    private int Balance;

    @SerializedName("DiscountType")
    private int DiscountType;

    /**
     * A boxed Double, so it can be null, and unboxing getDiscountValue() into a double without a
     * null check throws NullPointerException.
     */
    @SerializedName("DiscountValue")
    private Double DiscountValue;

    @SerializedName("DiscountCode")
    private String DiscountCode;

    @SerializedName("CustomerCode")
    private String CustomerCode;

    @SerializedName("CustomerName")
    private String CustomerName;

    /**
     * The JSON key keeps the "is" prefix, but the accessors are isDuplicate() and setDuplicate().
     * Renaming the field would not change the key, because SerializedName fixes it.
     */
    @SerializedName("isDuplicate")
    private boolean isDuplicate;

    @SerializedName("TargetItemCodeList")
    private List<KeyValue> TargetItemCodeList;

    /**
     * Its key is lower-case, unlike the keys around it. It is a separate int from UseCount and
     * starts at 0.
     */
    @SerializedName("reqUseCount")
    private int reqUseCount;

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String couponNo) {
        CouponNo = couponNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public Date getStartDate() {
        return StartDate;
    }

    public void setStartDate(Date startDate) {
        StartDate = startDate;
    }

    public Date getEndDate() {
        return EndDate;
    }

    public void setEndDate(Date endDate) {
        EndDate = endDate;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getDiscountCode() {
        return DiscountCode;
    }

    public void setDiscountCode(String discountCode) {
        DiscountCode = discountCode;
    }

    public int getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(int discountType) {
        DiscountType = discountType;
    }

    public Double getDiscountValue() {
        return DiscountValue;
    }

    public void setDiscountValue(Double discountValue) {
        DiscountValue = discountValue;
    }

    public int getTargetStore() {
        return TargetStore;
    }

    public void setTargetStore(int targetStore) {
        TargetStore = targetStore;
    }

    public int getTargetItem() {
        return TargetItem;
    }

    public void setTargetItem(int targetItem) {
        TargetItem = targetItem;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public List<KeyValue> getTargetItemCodeList() {
        return TargetItemCodeList;
    }

    public void setTargetItemCodeList(List<KeyValue> targetItemCodeList) {
        TargetItemCodeList = targetItemCodeList;
    }

    public Date getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(Date issueDate) {
        IssueDate = issueDate;
    }

    public int getReqUseCount() {
        return reqUseCount;
    }

    public void setReqUseCount(int reqUseCount) {
        this.reqUseCount = reqUseCount;
    }

    @Override
    public String toString() {
        // Reflection covers every field, and TargetItemCodeList prints through its elements' own
        // toString.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
