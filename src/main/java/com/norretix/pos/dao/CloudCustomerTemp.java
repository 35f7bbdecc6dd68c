/*
 * Holds a snapshot of one customer's details tied to another record through LinkCode and LinkType,
 * with no DAO session, relations or persistence methods of its own. The three constants are the
 * string codes LinkType is meant to take, though the setter accepts any string. Values enter
 * through the full constructor or the setters and leave through the getters unchanged. toString
 * prints every instance field by reflection for logging or debugging.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CloudCustomerTemp {
    /**
     * Codes are strings, not numbers, so compare them with equals against these constants; e.g.
     * getLinkType().equals(LINK_TYPE_SALE) is true for "1".
     */
    public static final String LINK_TYPE_ORDER = "0";
    public static final String LINK_TYPE_SALE = "1";
    public static final String LINK_TYPE_RESERVATION = "2";

    /**
     * Primitive, so it defaults to 0 under the no-arg constructor and can never be null, unlike
     * every other field.
     */
    private long id;
    /**
     * Identifies the linked record; LinkType says which of the three kinds that record is.
     */
    private String LinkCode;
    private String LinkType;
    private String CustomerCode;
    private String FirstName;
    private String LastName;
    /**
     * Stored separately from FirstName and LastName; nothing here derives one from the others, so
     * callers must keep them consistent.
     */
    private String CustomerName;
    private String PhoneNum;
    private String MobileNum;
    private String Email;
    private String ZipCode;
    private String State;
    private String City;
    private String Address;
    private String CardNo;
    /**
     * Held as a free-form String, unlike LastVisit; no date format is enforced here.
     */
    private String Birthday;
    private String EmployeeName;
    private String EmployeeCode;
    private String RecommendedName;
    private String RecommendedCode;
    /**
     * Nullable Double, as is SalesAmount; unboxing a null into a double throws
     * NullPointerException.
     */
    private Double Point;
    private java.util.Date LastVisit;
    private Integer VisitCount;
    private String LastServiceName;
    private String Sex;
    private Double SalesAmount;
    private String Memo;
    private String RegEmpCode;
    /**
     * Null is distinct from false here, so a condition like if (getHide()) throws
     * NullPointerException when the value was never set.
     */
    private Boolean Hide;

    /**
     * Leaves id at 0 and every other field null.
     */
    public CloudCustomerTemp() {
    }

    public CloudCustomerTemp(long id) {
        this.id = id;
    }

    /**
     * Takes id first and then the fields in declaration order; many adjacent parameters are
     * Strings, so swapped arguments still compile and silently land in the wrong fields.
     */
    public CloudCustomerTemp(long id, String LinkCode, String LinkType, String CustomerCode, String FirstName, String LastName, String CustomerName, String PhoneNum, String MobileNum, String Email, String ZipCode, String State, String City, String Address, String CardNo, String Birthday, String EmployeeName, String EmployeeCode, String RecommendedName, String RecommendedCode, Double Point, java.util.Date LastVisit, Integer VisitCount, String LastServiceName, String Sex, Double SalesAmount, String Memo, String RegEmpCode, Boolean Hide) {
        this.id = id;
        this.LinkCode = LinkCode;
        this.LinkType = LinkType;
        this.CustomerCode = CustomerCode;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.CustomerName = CustomerName;
        this.PhoneNum = PhoneNum;
        this.MobileNum = MobileNum;
        this.Email = Email;
        this.ZipCode = ZipCode;
        this.State = State;
        this.City = City;
        this.Address = Address;
        this.CardNo = CardNo;
        this.Birthday = Birthday;
        this.EmployeeName = EmployeeName;
        this.EmployeeCode = EmployeeCode;
        this.RecommendedName = RecommendedName;
        this.RecommendedCode = RecommendedCode;
        this.Point = Point;
        this.LastVisit = LastVisit;
        this.VisitCount = VisitCount;
        this.LastServiceName = LastServiceName;
        this.Sex = Sex;
        this.SalesAmount = SalesAmount;
        this.Memo = Memo;
        this.RegEmpCode = RegEmpCode;
        this.Hide = Hide;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLinkCode() {
        return LinkCode;
    }

    public void setLinkCode(String LinkCode) {
        this.LinkCode = LinkCode;
    }

    /** Link To Order, Sale or Reservation : 0, 1, 2 */
    public String getLinkType() {
        return LinkType;
    }

    /**
     * Accepts any string, including null or codes outside "0", "1" and "2".
     */
    public void setLinkType(String LinkType) {
        this.LinkType = LinkType;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String PhoneNum) {
        this.PhoneNum = PhoneNum;
    }

    public String getMobileNum() {
        return MobileNum;
    }

    public void setMobileNum(String MobileNum) {
        this.MobileNum = MobileNum;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String EmployeeCode) {
        this.EmployeeCode = EmployeeCode;
    }

    public String getRecommendedName() {
        return RecommendedName;
    }

    public void setRecommendedName(String RecommendedName) {
        this.RecommendedName = RecommendedName;
    }

    public String getRecommendedCode() {
        return RecommendedCode;
    }

    public void setRecommendedCode(String RecommendedCode) {
        this.RecommendedCode = RecommendedCode;
    }

    public Double getPoint() {
        return Point;
    }

    public void setPoint(Double Point) {
        this.Point = Point;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this entity's value.
     */
    public java.util.Date getLastVisit() {
        return LastVisit;
    }

    /**
     * Stores the caller's Date reference as given; later changes to that object show up here.
     */
    public void setLastVisit(java.util.Date LastVisit) {
        this.LastVisit = LastVisit;
    }

    /**
     * May be null when never set; callers incrementing it must handle that first.
     */
    public Integer getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(Integer VisitCount) {
        this.VisitCount = VisitCount;
    }

    public String getLastServiceName() {
        return LastServiceName;
    }

    public void setLastServiceName(String LastServiceName) {
        this.LastServiceName = LastServiceName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public Double getSalesAmount() {
        return SalesAmount;
    }

    public void setSalesAmount(Double SalesAmount) {
        this.SalesAmount = SalesAmount;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getRegEmpCode() {
        return RegEmpCode;
    }

    public void setRegEmpCode(String RegEmpCode) {
        this.RegEmpCode = RegEmpCode;
    }

    public Boolean getHide() {
        return Hide;
    }

    public void setHide(Boolean Hide) {
        this.Hide = Hide;
    }

    @Override
    public String toString() {
        // Reflection output skips static fields by default, so the three LinkType constants do not
        // appear, but every instance field does, including null ones.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
