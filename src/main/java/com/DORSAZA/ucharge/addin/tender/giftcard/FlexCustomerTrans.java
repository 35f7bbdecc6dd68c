/*
 * Describes one card transaction: the cardholder's name, the card number, the corporate, branch
 * and terminal that processed it, the amount and points, the type, approval and reference numbers,
 * invoice and employee identifiers, whether the card was swiped, the date and a numeric id. It is
 * a Parcelable so an instance can cross Android component boundaries. writeToParcel writes 18
 * fields in a fixed order, and readFromParcel, called from the Parcel constructor that CREATOR
 * uses, reads them back in that same order.
 */
package com.DORSAZA.ucharge.addin.tender.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

public class FlexCustomerTrans implements Parcelable{
	
	private String customerLastName;
	private String customerFirstName;
	private String cardNumber;
	private String corporateNumber;
	private String branchNumber;
	private String corporateName;
	private String branchName;
	private String terminalId;
	private float amount;
	private int point;
	private String transactionType;
	private String approveNo;
	private String refNo;
	private String invNumber;
	private String empId;
	private boolean swiped;
	private String transDate;
	/**
	 * Written last and read last in the parcel, so new fields placed after it must be appended in
	 * both methods.
	 */
	private int customerTransId=0;
	
	/**
	 * Sets nothing, so every string getter returns null until a setter or a parcel fills it, while
	 * amount, point and customerTransId are 0 and swiped is false. Callers must handle null text
	 * here.
	 */
	public FlexCustomerTrans(){
		
	}
	
	/**
	 * Used by CREATOR. It fills every field from a parcel that writeToParcel produced.
	 */
	public FlexCustomerTrans(Parcel in){
		readFromParcel(in);
	}	
	
	public String getCustomerLastName() {
		return customerLastName;
	}

	public void setCustomerLastName(String customerLastName) {
		this.customerLastName = customerLastName;
	}

	public String getCustomerFirstName() {
		return customerFirstName;
	}

	public void setCustomerFirstName(String customerFirstName) {
		this.customerFirstName = customerFirstName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCorporateNumber() {
		return corporateNumber;
	}

	public void setCorporateNumber(String corporateNumber) {
		this.corporateNumber = corporateNumber;
	}

	public String getBranchNumber() {
		return branchNumber;
	}

	public void setBranchNumber(String branchNumber) {
		this.branchNumber = branchNumber;
	}

	public String getCorporateName() {
		return corporateName;
	}

	public void setCorporateName(String corporateName) {
		this.corporateName = corporateName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getApproveNo() {
		return approveNo;
	}

	public void setApproveNo(String approveNo) {
		this.approveNo = approveNo;
	}

	

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getInvNumber() {
		return invNumber;
	}

	public void setInvNumber(String invNumber) {
		this.invNumber = invNumber;
	}

	public boolean isSwiped() {
		return swiped;
	}

	public void setSwiped(boolean swiped) {
		this.swiped = swiped;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}
	
	

	public int getCustomerTransId() {
		return customerTransId;
	}

	public void setCustomerTransId(int customerTransId) {
		this.customerTransId = customerTransId;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
    
	/**
	 * createFromParcel builds an instance through the Parcel constructor, and newArray returns an
	 * array of the requested size whose elements are all null.
	 */
	public static final Parcelable.Creator<FlexCustomerTrans> CREATOR = new Parcelable.Creator<FlexCustomerTrans>()
	    {
	                @Override
	                public FlexCustomerTrans createFromParcel(Parcel in) {
	                        return new FlexCustomerTrans(in);                        
	                }

	                @Override
	                public FlexCustomerTrans[] newArray(int size) {
	                        return new FlexCustomerTrans[size];
	                }
	    };

	

	/**
	 * The order is the only format. Eight strings come first, then the float amount and the int
	 * point, then five strings, the swiped byte, transDate and customerTransId. readFromParcel
	 * relies on exactly this sequence, and flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(customerLastName);
		dest.writeString(customerFirstName);
		dest.writeString(cardNumber);
		dest.writeString(corporateNumber);
		dest.writeString(branchNumber);
		dest.writeString(corporateName);
		dest.writeString(branchName);
		dest.writeString(terminalId);
		dest.writeFloat(amount);
		dest.writeInt(point);
		dest.writeString(transactionType);
		dest.writeString(approveNo);
		dest.writeString(refNo);
		dest.writeString(invNumber);
		dest.writeString(empId);
		// true is written as byte 1 and false as byte 0.
		dest.writeByte((byte) (swiped ? 1 : 0));
		dest.writeString(transDate);
		dest.writeInt(customerTransId);
	}
	
	/**
	 * Reads in the same order as writeToParcel. Any mismatch in order or type shifts every field
	 * read after it.
	 */
	public void readFromParcel(Parcel in) {
		
		
		customerLastName=in.readString();
		customerFirstName=in.readString();
		cardNumber=in.readString();
		corporateNumber=in.readString();
		branchNumber=in.readString();
		corporateName=in.readString();
		branchName=in.readString();
		terminalId=in.readString();
		amount=in.readFloat();
		point=in.readInt();
		transactionType=in.readString();
		approveNo=in.readString();
		refNo=in.readString();
		invNumber=in.readString();
		empId=in.readString();
		// Only the byte 1 reads as true; any other byte reads as false.
		swiped= in.readByte() == 1;
		transDate=in.readString();
		customerTransId=in.readInt();	
	}
	

}
