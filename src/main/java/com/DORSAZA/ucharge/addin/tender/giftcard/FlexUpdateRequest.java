/*
 * Carries a gift-card update request as an Android Parcelable: a card number, a nested
 * FlexCustomerInfo record, and six string credentials and identifiers. The no-argument constructor
 * gives every field of the request an empty, zero or false value, so the request's own string
 * getters return non-null values before any setter runs. The Parcel constructor instead rebuilds
 * an instance through readFromParcel. The CustomerInfo_ accessors forward to the nested record, so
 * they need flexCustomerInfo to be non-null. writeToParcel and readFromParcel must handle the same
 * fields in the same order, since a Parcel is read back strictly in sequence.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

public class FlexUpdateRequest implements Parcelable {
    /**
     * Request-level card number; it is stored apart from the card number inside flexCustomerInfo,
     * and the constructor sets both to empty without linking them.
     */
    private String cardNumber;

    /**
     * Nested customer record that every CustomerInfo_ accessor reads and writes;
     * setFlexCustomerInfo and readFromParcel replace the reference, so a reference to the old
     * object no longer reflects this request.
     */
    private FlexCustomerInfo flexCustomerInfo;

    /**
     * Used by CREATOR; no defaults are applied first, and every field takes its value from
     * readFromParcel.
     */
    public FlexUpdateRequest(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Builds a blank request: strings become empty, numbers zero and the active flag false, while
     * email subscription is the one flag set to true; callers fill in real values through the
     * setters afterwards.
     */
    public FlexUpdateRequest( ) {
        super();

        setCardNumber("");
        // The record must exist before the calls below, because each of them dereferences it
        // through getFlexCustomerInfo.
        setFlexCustomerInfo(new FlexCustomerInfo());
        getFlexCustomerInfo().setCorporateId(0);
        getFlexCustomerInfo().setMerchantId(0);
        getFlexCustomerInfo().setCustomerId(0);
        getFlexCustomerInfo().setCardNumber("");
        getFlexCustomerInfo().setBalance(0F);
        getFlexCustomerInfo().setPoint(0);
        getFlexCustomerInfo().setActive(false);
        getFlexCustomerInfo().setLastName("");
        getFlexCustomerInfo().setFirstName("");
        getFlexCustomerInfo().setAddress1("");
        getFlexCustomerInfo().setAddress2("");
        getFlexCustomerInfo().setCity("");
        getFlexCustomerInfo().setState("");
        getFlexCustomerInfo().setZip("");
        getFlexCustomerInfo().setwPhone("");
        getFlexCustomerInfo().sethPhone("");
        getFlexCustomerInfo().seteMail("");
        getFlexCustomerInfo().setNotes("");
        getFlexCustomerInfo().seteMailSubscription(true);
        getFlexCustomerInfo().setDob("");
        getFlexCustomerInfo().setCreatedDate("");
        getFlexCustomerInfo().setActivatedAmount(0F);
        getFlexCustomerInfo().setActivatedPoint(0);

        // These six are string fields of the request itself, distinct from the integer corporate
        // and merchant ids held in the customer record.
        setUserName("");
        setPassWord("");
        setKey("");
        setCorporateId("");
        setMerchantId("");
        setTerminalId("");
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public FlexCustomerInfo getFlexCustomerInfo() {
        return flexCustomerInfo;
    }

    /**
     * Accepts null, after which every CustomerInfo_ accessor throws NullPointerException until a
     * record is set again.
     */
    public void setFlexCustomerInfo(FlexCustomerInfo _flexCustomerInfo) {
        this.flexCustomerInfo = _flexCustomerInfo;
    }

    /**
     * Each CustomerInfo_ getter and setter below is a one-line pass-through to the matching field
     * of flexCustomerInfo, so a change made through them is visible through getFlexCustomerInfo
     * and the reverse.
     */
    public int getCustomerInfo_CorperateID() {
        return flexCustomerInfo.getCorporateId();
    }
    public void setCustomerInfo_CorperateID(int _corporateID) {
        flexCustomerInfo.setCorporateId(_corporateID);
    }
    public int getCustomerInfo_MerchantID() {
        return flexCustomerInfo.getMerchantId();
    }
    public void setCustomerInfo_MerchantID(int _merchantID) {
        flexCustomerInfo.setMerchantId(_merchantID);
    }
    public int getCustomerInfo_CustomerID() {
        return flexCustomerInfo.getCustomerId();
    }
    public void setCustomerInfo_CustomerID(int _customerID) {
        flexCustomerInfo.setCustomerId(_customerID);
    }
    public String getCustomerInfo_CardNumber() {
        return flexCustomerInfo.getCardNumber();
    }
    public void setCustomerInfo_CardNumber(String _cardNumber) {
        flexCustomerInfo.setCardNumber(_cardNumber);
    }
    public float getCustomerInfo_Balance() {
        return flexCustomerInfo.getBalance();
    }
    public void setCustomerInfo_Balance(float _balance) {
        flexCustomerInfo.setBalance(_balance);
    }
    public int getCustomerInfo_Point() {
        return flexCustomerInfo.getPoint();
    }
    public void setCustomerInfo_Pouint(int _point) {
        flexCustomerInfo.setPoint(_point);
    }
    public boolean getCustomerInfo_Active() {
        return flexCustomerInfo.isActive();
    }
    public void setCustomerInfo_Active(boolean _active) {
        flexCustomerInfo.setActive(_active);
    }
    public String getCustomerInfo_LastName() {
        return flexCustomerInfo.getLastName();
    }
    public void setCustomerInfo_LastName(String _lastName) {
        flexCustomerInfo.setLastName(_lastName);
    }
    public String getCustomerInfo_FirstName() {
        return flexCustomerInfo.getFirstName();
    }
    public void setCustomerInfo_FirstName(String _firstName) {
        flexCustomerInfo.setFirstName(_firstName);
    }
    public String getCustomerInfo_Address1() {
        return flexCustomerInfo.getAddress1();
    }
    public void setCustomerInfo_Address1(String _address1) {
        flexCustomerInfo.setAddress1(_address1);
    }
    public String getCustomerInfo_Address2() {
        return flexCustomerInfo.getAddress2();
    }
    public void setCustomerInfo_Address2(String _address2) {
        flexCustomerInfo.setAddress2(_address2);
    }
    public String getCustomerInfo_City() {
        return flexCustomerInfo.getCity();
    }
    public void setCustomerInfo_City(String _city) {
        flexCustomerInfo.setCity(_city);
    }
    public String getCustomerInfo_State() {
        return flexCustomerInfo.getState();
    }
    public void setCustomerInfo_State(String _state) {
        flexCustomerInfo.setState(_state);
    }
    public String getCustomerInfo_Zip() {
        return flexCustomerInfo.getZip();
    }
    public void setCustomerInfo_Zip(String _zip) {
        flexCustomerInfo.setZip(_zip);
    }
    public String getCustomerInfo_WPhone() {
        return flexCustomerInfo.getwPhone();
    }
    public void setCustomerInfo_WPhone(String _workPhone) {
        flexCustomerInfo.setwPhone(_workPhone);
    }
    public String getCustomerInfo_HPhone() {
        return flexCustomerInfo.gethPhone();
    }
    public void setCustomerInfo_HPhone(String _homePhone) {
        flexCustomerInfo.sethPhone(_homePhone);
    }
    public String getCustomerInfo_Email() {
        return flexCustomerInfo.geteMail();
    }
    public void setCustomerInfo_Email(String _email) {
        flexCustomerInfo.seteMail(_email);
    }
    public String getCustomerInfo_Notes() {
        return flexCustomerInfo.getNotes();
    }
    public void setCustomerInfo_Notes(String _notes) {
        flexCustomerInfo.setNotes(_notes);
    }
    public boolean getCustomerInfo_EmailSubscription() {
        return flexCustomerInfo.iseMailSubscription();
    }
    public void setCustomerInfo_EmailSubscription(boolean _eMailSubscription) {
        flexCustomerInfo.seteMailSubscription(_eMailSubscription);
    }
    public String getCustomerInfo_DOB() {
        return flexCustomerInfo.getDob();
    }
    public void setCustomerInfo_DOB(String _DOB) {
        flexCustomerInfo.setDob(_DOB);
    }
    public String getCustomerInfo_CreatedDate() {
        return flexCustomerInfo.getCreatedDate();
    }
    public void setCustomerInfo_CreatedDate(String _createdDate) {
        flexCustomerInfo.setCreatedDate(_createdDate);
    }
    public float getCustomerInfo_ActivatedAmount() {
        return flexCustomerInfo.getActivatedAmount();
    }
    public void setCustomerInfo_ActivatedAmount(float _activatedAmount) {
        flexCustomerInfo.setActivatedAmount(_activatedAmount);
    }
    public float getCustomerInfo_ActivatedPoint() {
        return flexCustomerInfo.getActivatedPoint();
    }
    public void setCustomerInfo_ActivatedPoint(int _activatedPoint) {
        flexCustomerInfo.setActivatedPoint(_activatedPoint);
    }

    /**
     * Credential and routing strings sent with the request; the constructor sets each to empty,
     * and both Parcel methods handle them in this declaration order.
     */
    private String userName;
    private String passWord;
    private String key;
    private String corporateId;
    private String merchantId;
    private String terminalId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the card number, then the nested record through writeParcelable, which also records
     * its class name, then the six strings. readFromParcel reads them in exactly this order, so
     * adding or moving a field here needs the same change there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCardNumber());

        Parcelable _flexCustomerInfo = getFlexCustomerInfo();
        dest.writeParcelable(_flexCustomerInfo, flags);

        dest.writeString(getUserName());
        dest.writeString(getPassWord());
        dest.writeString(getKey());
        dest.writeString(getCorporateId());
        dest.writeString(getMerchantId());
        dest.writeString(getTerminalId());
    }

    /**
     * Android rebuilds requests through this static CREATOR; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<FlexUpdateRequest> CREATOR = new Parcelable.Creator<FlexUpdateRequest>() {
        public FlexUpdateRequest createFromParcel(Parcel in) {
            return new FlexUpdateRequest(in);
        }

        public FlexUpdateRequest[] newArray(int size) {
            return new FlexUpdateRequest[size];
        }
    };

    /**
     * Overwrites every field of this instance from the Parcel, so calling it on a filled request
     * discards the old values. The FlexCustomerInfo class loader is needed because readParcelable
     * loads the record by the class name that writeParcelable stored.
     */
    public void readFromParcel(Parcel in) {
        setCardNumber(in.readString());

        flexCustomerInfo = in.readParcelable(FlexCustomerInfo.class.getClassLoader());

        setUserName(in.readString());
        setPassWord(in.readString());
        setKey(in.readString());
        setCorporateId(in.readString());
        setMerchantId(in.readString());
        setTerminalId(in.readString());
    }
}
