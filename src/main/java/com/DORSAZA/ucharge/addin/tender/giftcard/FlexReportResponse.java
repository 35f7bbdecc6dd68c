/*
 * A Parcelable holder for a gift-card report reply: a result code, a response code, balances, card
 * and activation details, a nested customer-info record and a list of customer transactions. The
 * customer-info fields are reached through flat CustomerInfo_ getters and setters that forward to
 * the nested object. writeToParcel writes the fields in a fixed order and ends with the
 * transaction list. The Parcel constructor reads the scalar fields and customer info through
 * readFromParcel, then reads the list itself, so the two sides must stay in the same order.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlexReportResponse implements Parcelable {
	private int result ;
	private String respCode;
	/**
	 * Every CustomerInfo_ accessor calls through this field, so it must be non-null before any of
	 * them is used; the no-argument constructor creates an empty one, and the Parcel constructor
	 * keeps whatever readParcelable returns.
	 */
	private  FlexCustomerInfo customerInfo;
	private float amountBalance;
	private int pointBalance;
	/**
	 * This card number is stored apart from customerInfo's card number, so setting one leaves the
	 * other unchanged; activatedAmount and activatedPoint below are likewise separate from their
	 * customerInfo counterparts.
	 */
	private String cardNumber;
	private boolean active;
	private String activatedDate;
	private float activatedAmount;
	private int activatedPoint;
	/**
	 * Entries keep their insertion order, and writeTypedList and readTypedList carry them across a
	 * parcel in that order.
	 */
	private ArrayList<FlexCustomerTrans> customerTransList ;
	
	
	/**
	 * The read order here must match writeToParcel: readFromParcel takes everything up to
	 * activatedPoint, and only then comes the typed list.
	 */
	public FlexReportResponse(Parcel in) {
		readFromParcel(in);
		// readTypedList fills an existing list, so the list is created first; because
		// readFromParcel stops before the list, anyone calling readFromParcel alone must read the
		// list afterwards to stay aligned.
		customerTransList = new ArrayList<FlexCustomerTrans>();
		in.readTypedList(customerTransList, FlexCustomerTrans.CREATOR);
	}
	
	public FlexReportResponse(){
		result = 0 ;
		respCode= "";
		customerInfo = new FlexCustomerInfo();
		amountBalance = 0;
		pointBalance = 0;
		cardNumber ="";
		active = false;
		// Unlike the other strings, the activation date starts as null; writeString and readString
		// carry null through, so it comes back null after a round trip.
		activatedDate= null ;
		activatedAmount = 0 ;
		activatedPoint = 0;
		customerTransList = new ArrayList<FlexCustomerTrans>() ;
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


	/**
	 * Returns the stored list itself, so changes made by the caller show in this response and in
	 * any later parceling.
	 */
	public List<FlexCustomerTrans> getCustomerTransList() {
		return customerTransList;
	}

	/**
	 * The given list becomes the backing list that addCustomerTransList appends to; if null is
	 * passed, later adds throw NullPointerException.
	 */
	public void setCustomerTransList(ArrayList<FlexCustomerTrans> customerTransList) {
		this.customerTransList = customerTransList;
	}
	
	public void addCustomerTransList(FlexCustomerTrans fct) {
		customerTransList.add(fct);
	}
	
	// CUSTOMER INFO
	public void setCustomerInfo_CorporateID(int result) {
		// Each CustomerInfo_ pair here forwards to the matching accessor on customerInfo, so the
		// values live only in that object and are parceled as part of it.
		customerInfo.setCorporateId(result);
	}
	public int getCustomerInfo_CorporateID() {
		return customerInfo.getCorporateId();
	}
	
	public void setCustomerInfo_MerchantID(int merchantID) {
		customerInfo.setMerchantId(merchantID);
	}
	public int getCustomerInfo_MerchantID() {
		return customerInfo.getMerchantId();
	}
	
	public void setCustomerInfo_CustomerID(int customerID) {
		customerInfo.setCustomerId(customerID);
	}
	public int getCustomerInfo_CustomerID() {
		return customerInfo.getCustomerId();
	}
	
	public void setCustomerInfo_CardNumber(String cardNumber) {
		customerInfo.setCardNumber(cardNumber);
	}
	public String getCustomerInfo_CardNumber() {
		return customerInfo.getCardNumber();
	}
	
	public void setCustomerInfo_Balance(float balance) {
		customerInfo.setBalance(balance);
	}
	public float getCustomerInfo_Balance() {
		return customerInfo.getBalance();
	}
	
	public void setCustomerInfo_Point(int point) {
		customerInfo.setPoint(point);
	}
	public int getCustomerInfo_Point() {
		return customerInfo.getPoint();
	}
	
	public void setCustomerInfo_Active(boolean active) {
		customerInfo.setActive(active);
	}
	public boolean getCustomerInfo_Active() {
		return customerInfo.isActive();
	}
	
	public void setCustomerInfo_LastName(String lastName) {
		customerInfo.setLastName(lastName);
	}
	public String getCustomerInfo_LastName() {
		return customerInfo.getLastName();
	}
	
	public void setCustomerInfo_FirstName(String firstName) {
		customerInfo.setFirstName(firstName);
	}
	public String getCustomerInfo_FirstName() {
		return customerInfo.getFirstName();
	}
	
	public void setCustomerInfo_Address1(String address1) {
		customerInfo.setAddress1(address1);
	}
	public String getCustomerInfo_Address1() {
		return customerInfo.getAddress1();
	}
	
	public void setCustomerInfo_Address2(String address2) {
		customerInfo.setAddress2(address2);
	}
	public String getCustomerInfo_Address2() {
		return customerInfo.getAddress2();
	}
	
	public void setCustomerInfo_City(String city) {
		customerInfo.setCity(city);
	}
	public String getCustomerInfo_City() {
		return customerInfo.getCity();
	}
	
	public void setCustomerInfo_State(String state) {
		customerInfo.setState(state);
	}
	public String getCustomerInfo_State() {
		return customerInfo.getState();
	}
	
	public void setCustomerInfo_Zip(String zip) {
		customerInfo.setZip(zip);
	}
	public String getCustomerInfo_Zip() {
		return customerInfo.getZip();
	}
	
	public void setCustomerInfo_WPhone(String wPhone) {
		customerInfo.setwPhone(wPhone);
	}
	public String getCustomerInfo_WPhone() {
		return customerInfo.getwPhone();
	}
	
	public void setCustomerInfo_HPhone(String hPhone) {
		customerInfo.sethPhone(hPhone);
	}
	public String getCustomerInfo_HPhone() {
		return customerInfo.gethPhone();
	}
	
	public void setCustomerInfo_Email(String eMail) {
		customerInfo.seteMail(eMail);
	}
	public String getCustomerInfo_Email() {
		return customerInfo.geteMail();
	}
	
	public void setCustomerInfo_Notes(String notes) {
		customerInfo.setNotes(notes);
	}
	public String getCustomerInfo_Notes() {
		return customerInfo.getNotes();
	}
	
	public void setCustomerInfo_EmailSubscription(boolean eMailSubscription) {
		customerInfo.seteMailSubscription(eMailSubscription);
	}
	public boolean getCustomerInfo_EmailSubscription() {
		return customerInfo.iseMailSubscription();
	}
	
	public void setCustomerInfo_DOB(String dob) {
		customerInfo.setDob(dob);
	}
	public String getCustomerInfo_DOB() {
		return customerInfo.getDob();
	}
	
	public void setCustomerInfo_CreatedDate(String createdDate) {
		customerInfo.setCreatedDate(createdDate);
	}
	public String getCustomerInfo_CreatedDate() {
		return customerInfo.getCreatedDate();
	}
	
	/**
	 * This sets the amount inside customerInfo, not this response's own activatedAmount field.
	 */
	public void setCustomerInfo_ActivatedAmount(float activatedAmount) {
		customerInfo.setActivatedAmount(activatedAmount);
	}
	public float getCustomerInfo_ActivatedAmount() {
		return customerInfo.getActivatedAmount();
	}
	
	public void setCustomerInfo_ActivatedPoint(int activatedPoint) {
		customerInfo.setActivatedPoint(activatedPoint);
	}
	public int getCustomerInfo_ActivatedPoint() {
		return customerInfo.getActivatedPoint();
	}
	
	/**
	 * Android uses this creator to rebuild instances and arrays of this type from a Parcel;
	 * createFromParcel goes through the Parcel constructor.
	 */
	public static final Parcelable.Creator<FlexReportResponse> CREATOR = new Parcelable.Creator<FlexReportResponse>() {
        @Override
        public FlexReportResponse createFromParcel(Parcel parcel) {
            return new FlexReportResponse(parcel);
        }

        @Override
        public FlexReportResponse[] newArray(int i) {
            return new FlexReportResponse[i];
        }
    };

	@Override
	public int describeContents() {
		// Zero means the parceled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Write order: result, respCode, customerInfo, balances, card number, active flag,
		// activation fields, then the transaction list; readFromParcel and the Parcel constructor
		// read in this same order.
		dest.writeInt(result);
        dest.writeString(respCode);
        // writeParcelable records the nested object's class as well as its data, which
        // readParcelable resolves with FlexCustomerInfo's class loader.
        dest.writeParcelable(customerInfo, flag);
        dest.writeFloat(amountBalance);
        dest.writeInt(pointBalance);
        dest.writeString(cardNumber);
        // The boolean goes out as a single byte, 1 for true and 0 for false, and is read back by
        // comparing with 1.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(activatedDate);
        dest.writeFloat(activatedAmount);
        dest.writeInt(activatedPoint);
        // The list is written last, so the Parcel constructor can read it after readFromParcel
        // returns.
        dest.writeTypedList(customerTransList);
		
	}
	
	public void readFromParcel(Parcel in){
        result = in.readInt();
        respCode = in.readString();
        // The class loader lets readParcelable find FlexCustomerInfo when it recreates the nested
        // object from its recorded class name.
        customerInfo = in.readParcelable(FlexCustomerInfo.class.getClassLoader());
        amountBalance = in.readFloat();
        pointBalance = in.readInt();
        cardNumber = in.readString();
        active = in.readByte() == 1;
        activatedDate = in.readString();
        activatedAmount = in.readFloat();
        activatedPoint = in.readInt();
    }

}
