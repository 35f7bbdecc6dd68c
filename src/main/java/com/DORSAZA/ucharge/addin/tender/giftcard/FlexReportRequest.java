/*
 * Carries the parameters of a report query (card number, date range and record count) along with a
 * user name, password, key and corporate, merchant and terminal identifiers, all as strings except
 * recordCount. It is a Parcelable. Both parcel methods go through the getters and setters, and
 * they walk the ten fields in the same order. The dates are plain strings, and no code here checks
 * their format or that fromDate comes before toDate.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

public class FlexReportRequest implements Parcelable{
	
    private String cardNumber;
    private String fromDate;
    private String toDate;
    private int recordCount;
    private String userName;
    private String passWord;
    private String key;
    private String corporateId;
    private String merchantId;
    private String terminalId;
    
    /**
     * Gives every string "" and recordCount 0, so nothing starts as null.
     */
    public FlexReportRequest(){
    	setCardNumber("");
    	setFromDate("");
    	setToDate("");
    	setRecordCount(0);
    	setUserName("");
    	setPassWord("");
    	setKey("");
    	setCorporateId("");
    	setMerchantId("");
    	setTerminalId("");
    }
    /**
     * Sets only the four query fields. userName, passWord, key, corporateId, merchantId and
     * terminalId stay null, rather than the "" the no-argument constructor gives them.
     */
    public FlexReportRequest(String cardNumber,String fromDate,String toDate,int recordCount){
    	setCardNumber(cardNumber);
    	setFromDate(fromDate);
    	setToDate(toDate);
    	setRecordCount(recordCount);
    	
    }
    
    /**
     * Used by CREATOR. It fills all ten fields from a parcel written by writeToParcel.
     */
    public FlexReportRequest(Parcel in){
		readFromParcel(in);
	}	
   
	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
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
	@Override
	public int describeContents() {
		return 0;
	}
	
    
	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
	 * given size whose elements are null.
	 */
	public static final Parcelable.Creator<FlexReportRequest> CREATOR = new Parcelable.Creator<FlexReportRequest>()
	    {
	                @Override
	                public FlexReportRequest createFromParcel(Parcel in) {
	                        return new FlexReportRequest(in);                        
	                }

	                @Override
	                public FlexReportRequest[] newArray(int size) {
	                        return new FlexReportRequest[size];
	                }
	    };

	

	/**
	 * recordCount is the only int and sits fourth, between toDate and userName. readFromParcel
	 * must read the ten values in this exact order and with these types. The flags argument is not
	 * used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getCardNumber());
		dest.writeString(getFromDate());
		dest.writeString(getToDate());
		dest.writeInt(getRecordCount());
		dest.writeString(getUserName());
		dest.writeString(getPassWord());
		dest.writeString(getKey());
		dest.writeString(getCorporateId());
		dest.writeString(getMerchantId());
		dest.writeString(getTerminalId());
	}
	
	/**
	 * Reads through the setters in writeToParcel's order. If one read is moved, every field after
	 * it picks up another field's value.
	 */
	public void readFromParcel(Parcel in) {
		
		
		setCardNumber(in.readString());
		setFromDate(in.readString());
		setToDate(in.readString());
		setRecordCount(in.readInt());
		setUserName(in.readString());
		setPassWord(in.readString());	
		setKey(in.readString());
        setCorporateId(in.readString());
        setMerchantId(in.readString());
        setTerminalId(in.readString());
	}

    
}
