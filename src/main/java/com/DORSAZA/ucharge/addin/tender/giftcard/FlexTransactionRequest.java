/*
 * A Parcelable request for a gift-card transaction, carrying card data, amount and points,
 * employee, invoice and reference numbers, credentials, and corporate, merchant and terminal
 * identifiers. It can be built empty, built from every field at once, or rebuilt from a Parcel.
 * writeToParcel and readFromParcel must handle the fields in the same order. processPoint is not
 * part of that order, so a rebuilt request has it set to false.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

public class FlexTransactionRequest implements Parcelable {
	private String cardNumber;
	private String transType;
	private String expDate;
	private String magData;
	/**
	 * swiped and processPoint are boxed Booleans; writeToParcel unboxes swiped, so it must be
	 * non-null by the time the request is parceled.
	 */
	private Boolean swiped;
	private float amount;
	private int point;
	private Boolean processPoint;
	private String empNumber;
	private String invNumber;
	private String refNumber;
	private String extData;
	private String userName;
	private String passWord;
	private String key;
	private String corporateId;
	private String merchantId;	
	private String terminalId;
	private boolean usingSignPad;
	
	/**
	 * Strings start as empty rather than null and the flags as false, so a request that is never
	 * filled in can still be parceled without unboxing a null.
	 */
	public FlexTransactionRequest() {
		// Initialize the fields
		this.setCardNumber("");
		this.setTransType("");
		this.setExpDate("");
		this.setMagData("");
		this.setSwiped(false);
		this.setAmount(0);
		this.setPoint(0);
		this.setProcessPoint(false);
		this.setEmpNumber("");
		this.setInvNumber("");
		this.setRefNumber("");
		this.setExtData("");
		this.setUserName("");
		this.setPassWord("");
		this.setKey("");
		this.setCorporateId("");
		this.setMerchantId("");
		this.setTerminalId("");
		this.setUsingSignPad(false);
	}
	
	/**
	 * Each argument is stored through its setter without checks; passing null for swiped makes a
	 * later writeToParcel throw NullPointerException when it unboxes the flag.
	 */
	public FlexTransactionRequest(String cardNumber, String transType, String expDate, String magData, Boolean swiped, float amount, int point, Boolean processPoint, String empNumber, String invNumber, String refNumber, String extData, String userName, String passWord, String key, String corporateId, String merchantId, String terminalId, boolean usingSignPad) {
		this.setCardNumber(cardNumber);
		this.setTransType(transType);
		this.setExpDate(expDate);
		this.setMagData(magData);
		this.setSwiped(swiped);	
		this.setAmount(amount);
		this.setPoint(point);
		this.setProcessPoint(processPoint);
		this.setEmpNumber(empNumber);
		this.setInvNumber(invNumber);
		this.setRefNumber(refNumber);
		this.setExtData(extData);
		this.setUserName(userName);
		this.setPassWord(passWord);
		this.setKey(key);
		this.setCorporateId(corporateId);
		this.setMerchantId(merchantId);
		this.setTerminalId(terminalId);
		this.setUsingSignPad(usingSignPad);
	}

	/**
	 * super() only runs Object's constructor; all state comes from readFromParcel.
	 */
	public FlexTransactionRequest(Parcel in) {
		super();
		readFromParcel(in);
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getExpDate() {
		return expDate;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
	
	public Boolean getSwiped() {
		return swiped;
	}

	public void setSwiped(Boolean swiped) {
		this.swiped = swiped;
	}
	
	public float getAmount() {
		return amount;
	}
	
	public void setAmount(float amount) {
		this.amount = amount;
	}
	
	public String getMagData() {
		return magData;
	}
	
	public void setMagData(String magData) {
		this.magData = magData;
	}
	
	
	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public Boolean getProcessPoint() {
		return processPoint;
	}

	public void setProcessPoint(Boolean processPoint) {
		this.processPoint = processPoint;
	}
	
	public String getEmpNumber() {
		return empNumber;
	}

	public void setEmpNumber(String empNumber) {
		this.empNumber = empNumber;
	}
	
	public String getInvNumber() {
		return invNumber;
	}

	public void setInvNumber(String invNumber) {
		this.invNumber = invNumber;
	}
	
	public String getRefNumber() {
		return refNumber;
	}

	public void setRefNumber(String refNumber) {
		this.refNumber = refNumber;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}
	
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
	
	public boolean isUsingSignPad() {
		return usingSignPad;
	}

	public void setUsingSignPad(boolean usingSignPad) {
		this.usingSignPad = usingSignPad;
	}

	/**
	 * Android uses this creator to rebuild instances and arrays of this type from a Parcel;
	 * createFromParcel goes through the Parcel constructor.
	 */
	public static final Parcelable.Creator<FlexTransactionRequest> CREATOR = new Parcelable.Creator<FlexTransactionRequest>() {
        @Override
        public FlexTransactionRequest createFromParcel(Parcel parcel) {
            return new FlexTransactionRequest(parcel);
        }

        @Override
        public FlexTransactionRequest[] newArray(int i) {
            return new FlexTransactionRequest[i];
        }
    };

	@Override
	public int describeContents() {
		// Zero means the parceled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Order: four card strings, the swiped byte, amount, point, ten text fields, then the
		// sign-pad byte; readFromParcel reads these in exactly this sequence.
		dest.writeString(this.getCardNumber());	    	
	    dest.writeString(this.getTransType());
	    dest.writeString(this.getExpDate());
        dest.writeString(this.getMagData());
        // Unboxes swiped and writes it as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.getSwiped() ? 1 : 0));	   
        dest.writeFloat(this.getAmount());	    	  	    
    	dest.writeInt(this.getPoint());
	    dest.writeString(this.getEmpNumber());
	    dest.writeString(this.getInvNumber());
	    dest.writeString(this.getRefNumber());
	    dest.writeString(this.getExtData());
	    dest.writeString(this.getUserName());
	    dest.writeString(this.getPassWord());
	    dest.writeString(this.getKey());
	    dest.writeString(this.getCorporateId());
	    dest.writeString(this.getMerchantId());
	    dest.writeString(this.getTerminalId());
	    // The sign-pad flag is the last value; readFromParcel reads it last with the same 1-or-0
	    // byte encoding.
	    dest.writeByte((byte) (this.isUsingSignPad() ? 1 : 0));
	}
	
	/**
	 * Mirrors writeToParcel step by step; a field added to one method must go in the same position
	 * in the other, or every later value is read from the wrong slot.
	 */
	public void readFromParcel(Parcel in){
		this.setCardNumber(in.readString());
        this.setTransType(in.readString());
        this.setExpDate(in.readString());
        this.setMagData(in.readString());
        // Only a byte equal to 1 becomes true; any other value becomes false.
        this.setSwiped(in.readByte() == 1);
        this.setAmount(in.readFloat());
        this.setPoint(in.readInt());
        // processPoint is not in the wire format; a rebuilt request holds the default, false.
        this.setProcessPoint(false);
        this.setEmpNumber(in.readString());
        this.setInvNumber(in.readString());
        this.setRefNumber(in.readString());
        this.setExtData(in.readString());
        this.setUserName(in.readString());
        this.setPassWord(in.readString());
        this.setKey(in.readString());
        this.setCorporateId(in.readString());
        this.setMerchantId(in.readString());
        this.setTerminalId(in.readString());
        // As with swiped, only a byte of exactly 1 is read as true.
        this.setUsingSignPad(in.readByte() == 1);
    }

}
