/*
 * Holds one customer's account record (identifiers, card number, balance and points, an active
 * flag, contact details and activation totals) and passes it between Android components as a
 * Parcelable. The no-argument constructor sets every string to "" and every number and flag to
 * zero or false. The contact constructor sets only the contact fields. writeToParcel and
 * readFromParcel move the same 23 fields in one fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, so the two field lists must always change together.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

public class FlexCustomerInfo implements Parcelable{
	
	private int corporateId;
    private int merchantId;
    private int customerId;
	private String cardNumber;
	private float Balance;
	private int point;
	private boolean active;
	private String  lastName;
	private String  firstName;
	private String  Address1;
	private String  Address2;
	private String city;
	private String state;
	private String zip;
	private String wPhone;
	private String hPhone;
	private String eMail;
	private String notes;
	private boolean eMailSubscription;
	private String dob;
	private String createdDate;
	private float activatedAmount;
	private int activatedPoint;
	
	
	/**
	 * Every string starts as "" rather than null, so getters on a fresh instance return empty text
	 * and the object can be written to a Parcel at once.
	 */
	public FlexCustomerInfo(){
		
		corporateId=0;
		merchantId=0;		
		customerId=0;
		cardNumber="";
		Balance=0;
		point=0;
		active=false;		
		  lastName="";
		  firstName="";
		  Address1="";
		  Address2="";
		 city="";
		 state="";
		 zip="";
		 wPhone="";
		 hPhone="";
		 eMail="";
		 notes="";
		 eMailSubscription=false;
		 dob="";
		 createdDate="";
		 activatedAmount=0;
		 activatedPoint=0;
		
		
	}
	
	/**
	 * Called by CREATOR. It fills every field through readFromParcel, so it depends on the parcel
	 * having been produced by writeToParcel.
	 */
	public FlexCustomerInfo(Parcel in){
		readFromParcel(in);
	}
	
	/**
	 * Sets only these twelve contact fields. cardNumber and createdDate stay null, the ids,
	 * balance and points stay 0, and active and eMailSubscription stay false. This differs from
	 * the no-argument constructor, which sets strings to "". In the parameter order, first name
	 * comes before last name and the home phone before the work phone.
	 */
	public FlexCustomerInfo(String firstName,String lastName,String hPhone,String wPhone,String eMail,String dob,String address1,String address2,
			String city,String state,String zip,String notes){
		
				
		 this.firstName=firstName;
		 this.lastName=lastName;		
		 this.hPhone=hPhone;
		 this.wPhone=wPhone;
		 this.eMail=eMail;
		 this.dob=dob;
		 Address1=address1;
		 Address2=address2;
		 this.city=city;
		 this.state=state;
		 this.zip=zip;
		 this.notes=notes;
		
	}
	public int getCorporateId() {
		return corporateId;
	}

	public void setCorporateId(int corporateId) {
		this.corporateId = corporateId;
	}

	public int getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public float getBalance() {
		return Balance;
	}

	public void setBalance(float balance) {
		Balance = balance;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String address2) {
		Address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getwPhone() {
		return wPhone;
	}

	public void setwPhone(String wPhone) {
		this.wPhone = wPhone;
	}

	public String gethPhone() {
		return hPhone;
	}

	public void sethPhone(String hPhone) {
		this.hPhone = hPhone;
	}

	public String geteMail() {
		return eMail;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean iseMailSubscription() {
		return eMailSubscription;
	}

	public void seteMailSubscription(boolean eMailSubscription) {
		this.eMailSubscription = eMailSubscription;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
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

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	
	/**
	 * Returns 0 because no field holds a file descriptor, so no special-content flag applies.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The entry point Android uses to unmarshal this class. createFromParcel delegates to the
	 * Parcel constructor, and newArray allocates a typed array of the given size whose elements
	 * are null.
	 */
	public static final Parcelable.Creator<FlexCustomerInfo> CREATOR = new Parcelable.Creator<FlexCustomerInfo>()
	{
		@Override
		public FlexCustomerInfo createFromParcel(Parcel in) {
			return new FlexCustomerInfo(in);			
		}

		@Override
		public FlexCustomerInfo[] newArray(int size) {
			return new FlexCustomerInfo[size];
		}
	};

	/**
	 * Writes the fields with no names or version marker, so readFromParcel must read the same
	 * types in the same sequence. The flags argument is not used. Each boolean is written as one
	 * byte: 1 for true and 0 for false.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		dest.writeInt(corporateId);
		dest.writeInt(merchantId);
		dest.writeInt(customerId);
		dest.writeString(cardNumber);
		dest.writeFloat(Balance);
		dest.writeInt(point);
		dest.writeByte((byte) (active ? 1 : 0));
		dest.writeString(lastName);
		dest.writeString(firstName);
		dest.writeString(Address1);
		dest.writeString(Address2);
		dest.writeString(city);
		dest.writeString(state);
		dest.writeString(zip);
		dest.writeString(wPhone);
		dest.writeString(hPhone);
		dest.writeString(eMail);
		dest.writeString(notes);
		dest.writeByte((byte) (eMailSubscription ? 1 : 0));
		dest.writeString(dob);
		dest.writeString(createdDate);
		dest.writeFloat(activatedAmount);
		dest.writeInt(activatedPoint);			
	}
	
	/**
	 * Must mirror writeToParcel exactly. If one read is inserted, dropped or given the wrong type,
	 * every later field is taken from the wrong position, for example createdDate would receive
	 * dob's text.
	 */
	public void readFromParcel(Parcel in) {
		
		
		corporateId=in.readInt();
		merchantId=in.readInt();
		customerId=in.readInt();
		cardNumber=in.readString();
		Balance=in.readFloat();
		point=in.readInt();
		// Only the byte 1 reads as true; any other byte value reads as false.
		active= in.readByte() == 1;
		lastName=in.readString();
		firstName=in.readString();
		Address1=in.readString();
		Address2=in.readString();
		city=in.readString();
		state=in.readString();
		zip=in.readString();
		wPhone=in.readString();
		hPhone=in.readString();
		eMail=in.readString();
		notes=in.readString();
		// Uses the same one-byte encoding as active, written between notes and dob.
		eMailSubscription= in.readByte() == 1;
		dob=in.readString();
		createdDate=in.readString();
		activatedAmount=in.readFloat();
		activatedPoint=in.readInt();
		
	}
}
