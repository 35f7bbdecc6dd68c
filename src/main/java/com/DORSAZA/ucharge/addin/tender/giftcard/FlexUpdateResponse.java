/*
 * Carries the result of a gift-card update as an Android Parcelable: a result number and response
 * code, a nested FlexCustomerInfo, card balances and activation details, and a list of
 * FlexCustomerTrans entries. The no-argument constructor gives every field a zero, empty or false
 * start, except activatedDate, which starts as null. The CustomerInfo_ accessors forward to the
 * nested record, so they need it to be non-null. writeToParcel and readFromParcel move ten values
 * in matching order, so a change to one method must be mirrored in the other.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlexUpdateResponse implements Parcelable {
    /**
     * result and respCode are stored exactly as given; nothing in this class checks or maps their
     * values.
     */
    private int result;
    private String respCode;
    private FlexCustomerInfo customerInfo;
    /**
     * Balance and point totals kept on the response itself, separate from the balance and point
     * inside customerInfo; nothing here keeps the two pairs in step.
     */
    private float amountBalance;
    private int pointBalance;
    private String cardNumber;
    private boolean active;
    /**
     * Only field whose default is null rather than empty; writeString and readString carry null
     * through a Parcel, so a default response still holds null after a round trip.
     */
    private String activatedDate;
    private float activatedAmount;
    private int activatedPoint;
    /**
     * Held by reference: getCustomerTransList returns this same list and setCustomerTransList
     * stores the caller's list without copying, so changes on either side appear in the response.
     */
    private List<FlexCustomerTrans> customerTransList;

    public FlexUpdateResponse(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Creates a blank response with a fresh customer record and an empty, mutable transaction
     * list, so the CustomerInfo_ accessors and list additions work with no further setup.
     */
    public FlexUpdateResponse() {
        super();

        result = 0;
        respCode = "";
        customerInfo = new FlexCustomerInfo();
        amountBalance = 0F;
        pointBalance = 0;
        cardNumber = "";
        active = false;
        activatedDate = null;
        activatedAmount = 0.0F;
        activatedPoint = 0;
        customerTransList = new ArrayList<FlexCustomerTrans>();
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public float getAmountBalance() {
        return amountBalance;
    }

    public void setAmountBalance(float amountBalance) {
        this.amountBalance = amountBalance;
    }

    public int getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(int pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getActivatedDate() {
        return activatedDate;
    }

    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }

    public float getActivatedAmount() {
        return activatedAmount;
    }

    public void setActivatedAmount(float activatedAmount) {
        this.activatedAmount = activatedAmount;
    }

    public int getActivatedPoint() {
        return activatedPoint;
    }

    public void setActivatedPoint(int activatedPoint) {
        this.activatedPoint = activatedPoint;
    }

    public List<FlexCustomerTrans> getCustomerTransList() {
        return customerTransList;
    }

    public void setCustomerTransList(List<FlexCustomerTrans> customerTransList) {
        this.customerTransList = customerTransList;
    }


    /**
     * Like every CustomerInfo_ method below, this forwards to customerInfo; if readFromParcel read
     * a null record, these calls throw NullPointerException.
     */
    public void setCustomerInfo_CorporateID(int _corporateID) {
        customerInfo.setCorporateId(_corporateID);
    }
    public int getCustomerInfo_CorporateID() {
        return customerInfo.getCorporateId();
    }

    public void setCustomerInfo_MerchantID(int _merchantID) {
        customerInfo.setMerchantId(_merchantID);
    }
    public int getCustomerInfo_MerchantID() {
        return customerInfo.getMerchantId();
    }

    public void setCustomerInfo_CustomerID(int _customerID) {
        customerInfo.setCustomerId(_customerID);
    }
    public int getCustomerInfo_CustomerID() {
        return customerInfo.getCustomerId();
    }

    public void setCustomerInfo_CardNumber(String _cardNumber) {
        customerInfo.setCardNumber(_cardNumber);
    }
    public String getCustomerInfo_CardNumber() {
        return customerInfo.getCardNumber();
    }

    public void setCustomerInfo_Balance(float _balance) {
        customerInfo.setBalance(_balance);
    }
    public float getCustomerInfo_Balance() {
        return customerInfo.getBalance();
    }

    public void setCustomerInfo_Point(int _point) {
        customerInfo.setPoint(_point);
    }
    public int getCustomerInfo_Point() {
        return customerInfo.getPoint();
    }

    public void setCustomerInfo_Active(boolean _active) {
        customerInfo.setActive(_active);
    }
    public boolean getCustomerInfo_Active() {
        return customerInfo.isActive();
    }

    public void setCustomerInfo_LastName(String _lastName) {
        customerInfo.setLastName(_lastName);
    }
    public String getCustomerInfo_LastName() {
        return customerInfo.getLastName();
    }

    public void setCustomerInfo_FirstName(String _firstName) {
        customerInfo.setFirstName(_firstName);
    }
    public String getCustomerInfo_FirstName() {
        return customerInfo.getFirstName();
    }

    public void setCustomerInfo_Address1(String _address1) {
        customerInfo.setAddress1(_address1);
    }
    public String getCustomerInfo_Address1() {
        return customerInfo.getAddress1();
    }

    public void setCustomerInfo_Address2(String _address2) {
        customerInfo.setAddress2(_address2);
    }
    public String getCustomerInfo_Address2() {
        return customerInfo.getAddress2();
    }

    public void setCustomerInfo_City(String _city) {
        customerInfo.setCity(_city);
    }
    public String getCustomerInfo_City() {
        return customerInfo.getCity();
    }

    public void setCustomerInfo_State(String _state) {
        customerInfo.setState(_state);
    }
    public String getCustomerInfo_State() {
        return customerInfo.getState();
    }

    public void setCustomerInfo_Zip(String _zip) {
        customerInfo.setZip(_zip);
    }
    public String getCustomerInfo_Zip() {
        return customerInfo.getZip();
    }

    public void setCustomerInfo_WPhone(String _workPhone) {
        customerInfo.setwPhone(_workPhone);
    }
    public String getCustomerInfo_WPhone() {
        return customerInfo.getwPhone();
    }

    public void setCustomerInfo_HPhone(String _homePhone) {
        customerInfo.sethPhone(_homePhone);
    }
    public String getCustomerInfo_HPhone() {
        return customerInfo.gethPhone();
    }

    public void setCustomerInfo_Email(String _email) {
        customerInfo.seteMail(_email);
    }
    public String getCustomerInfo_Email() {
        return customerInfo.geteMail();
    }

    public void setCustomerInfo_Notes(String _notes) {
        customerInfo.setNotes(_notes);
    }
    public String getCustomerInfo_Notes() {
        return customerInfo.getNotes();
    }

    public void setCustomerInfo_EmailSubscription(boolean _eMailSubscription) {
        customerInfo.seteMailSubscription(_eMailSubscription);
    }
    public boolean getCustomerInfo_EmailSubscription() {
        return customerInfo.iseMailSubscription();
    }

    public void setCustomerInfo_DOB(String _DOB) {
        customerInfo.setDob(_DOB);
    }
    public String getCustomerInfo_DOB() {
        return customerInfo.getDob();
    }

    public void setCustomerInfo_CreatedDate(String _createdDate) {
        customerInfo.setCreatedDate(_createdDate);
    }
    public String getCustomerInfo_CreatedDate() {
        return customerInfo.getCreatedDate();
    }

    public void setCustomerInfo_ActivatedAmount(float _activatedAmount) {
        customerInfo.setActivatedAmount(_activatedAmount);
    }
    public float getCustomerInfo_ActivatedAmount() {
        return customerInfo.getActivatedAmount();
    }

    public void setCustomerInfo_ActivatedPoint(int _activatedPoint) {
        customerInfo.setActivatedPoint(_activatedPoint);
    }
    public int getCustomerInfo_ActivatedPoint() {
        return customerInfo.getActivatedPoint();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in fixed order: result, response code, nested record, amount balance,
     * point balance, card number, active flag, activation date, activation amount and activation
     * point; readFromParcel mirrors this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getResult());
        dest.writeString(getRespCode());
        dest.writeParcelable(customerInfo, flags);
        dest.writeFloat(getAmountBalance());
        dest.writeInt(getPointBalance());
        dest.writeString(getCardNumber());
        // Stores the flag as a single byte, writing 1 for true and 0 for false.
        dest.writeByte((byte) (isActive() ? 1 : 0));
        dest.writeString(getActivatedDate());
        dest.writeFloat(getActivatedAmount());
        dest.writeInt(getActivatedPoint());
    }

    /**
     * Android rebuilds responses through this static CREATOR; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<FlexUpdateResponse> CREATOR = new Parcelable.Creator<FlexUpdateResponse>() {
        public FlexUpdateResponse createFromParcel(Parcel in) {
            return new FlexUpdateResponse(in);
        }

        public FlexUpdateResponse[] newArray(int size) {
            return new FlexUpdateResponse[size];
        }
    };

    /**
     * Overwrites all fields of this instance and replaces customerInfo with the record read back.
     * The FlexCustomerInfo class loader lets readParcelable load the class by the name that
     * writeParcelable stored.
     */
    public void readFromParcel(Parcel in) {
        setResult(in.readInt());
        setRespCode(in.readString());
        customerInfo = in.readParcelable(FlexCustomerInfo.class.getClassLoader());
        setAmountBalance(in.readFloat());
        setPointBalance(in.readInt());
        setCardNumber(in.readString());
        // Only a byte equal to 1 gives true; 0 or any other value gives false. For example, a
        // response written with active true stores 1 and reads back as true.
        setActive(in.readByte() == 1 ? true : false);
        setActivatedDate(in.readString());
        setActivatedAmount(in.readFloat());
        setActivatedPoint(in.readInt());
        // The transaction list is not in the wire format; a rebuilt response holds an empty one.
        setCustomerTransList(new ArrayList<FlexCustomerTrans>());
    }
}
