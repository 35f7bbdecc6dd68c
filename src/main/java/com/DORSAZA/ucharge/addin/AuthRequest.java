/*
 * Gathers the values an IAuthRequest exposes, such as address, payment data, reference, ticket,
 * batch and item numbers, the remaining amount and flags, together with an id, a password and two
 * URL strings, and moves them between Android components as a Parcelable. The sender builds it
 * with the no-argument constructor and setters. The receiver gets it through CREATOR, the Parcel
 * constructor and readFromParcel. The nested Address and CCPaymentData travel as their own
 * Parcelables and the payment-info list as a generic list, so both sides must agree on the field
 * order in writeToParcel and readFromParcel.
 */
package com.DORSAZA.ucharge.addin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DORSAZA.ucharge.addin.tender.common.IAddress;
import com.DORSAZA.ucharge.addin.tender.common.IPaymentInfo;
import com.DORSAZA.ucharge.addin.tender.creditcard.IAuthRequest;

import java.util.ArrayList;
import java.util.List;

public class AuthRequest implements IAuthRequest, Parcelable {
    /**
     * Kept as the concrete Address rather than IAddress so writeToParcel can hand it to
     * writeParcelable; setAddress casts to get it.
     */
    private Address _address;
    private String _refNum;
    private CCPaymentData _paymentData;
    /**
     * A float, so it is written and read with writeFloat and readFloat and keeps float precision
     * across the round trip.
     */
    private float _totalRemainingAmount;
    private List<IPaymentInfo> _paymentInfoList;
    private boolean _isAllowingAmountChange;
    private String _posTicketNumber;
    private String _batchNumber;
    private String _itemNumber;
    private boolean _isAllowDupeTran;
    private String _ucId;
    private String _ucPassword;
    private boolean _usingSignPad;
    private String _primaryUrl;
    private String _secondaryUrl;
    
    /**
     * Gives the id, password and both URLs empty strings and the sign-pad flag false, so their
     * getters never return null on a new request. The address, payment data, list and the other
     * strings stay null until set.
     */
    public AuthRequest() {
        _ucId = "";
        _ucPassword  = "";
        _usingSignPad = false;
        _primaryUrl = "";
        _secondaryUrl = "";
    }
    
    /**
     * Skips the defaults of the no-argument constructor, so every value comes from the Parcel; a
     * null that was written comes back null, not empty.
     */
    public AuthRequest(Parcel in) {
        readFromParcel(in);
    }
    
    //****************************************************************
    // IAUTHREQUEST METHODS
    //****************************************************************
    @Override
    public IAddress getAddress() {
        return _address;
    }
    
    @Override
    public IPaymentInfo getPaymentData() {
        return (IPaymentInfo)_paymentData;
    }
    
    @Override
    public String getPOSTicketNumber() {
        return _posTicketNumber;
    }
    
    @Override
    public List<IPaymentInfo> getPaymentInfoList() {
        return _paymentInfoList;
    }
    
    @Override
    public String getRefNum() {
        return _refNum;
    }
    
    @Override
    public float getTotalRemainingAmount() {
        return _totalRemainingAmount;
    }
    
    public String getBatchNumber() {
        return _batchNumber;
    }
    
    public String getItemNumber() {
        return _itemNumber;
    }
    
    @Override
    public boolean isAllowingAmountChange() {
        return _isAllowingAmountChange;
    }
    
    /**
     * Only Address instances work: any other IAddress implementation makes the cast throw
     * ClassCastException, while null is stored as null.
     */
    public void setAddress(IAddress address) {
        this._address = (Address)address;
    }
    
    public void setRefNum(String refNum) {
        this._refNum = refNum;
    }
    
    /**
     * As with setAddress, the argument must be a CCPaymentData or null, or the cast throws
     * ClassCastException.
     */
    public void setPaymentData(IPaymentInfo paymentData) {
        this._paymentData = (CCPaymentData)paymentData;
    }
    
    public void setTotalRemainingAmount(float totalRemainingAmount) {
        this._totalRemainingAmount = totalRemainingAmount;
    }
    
    public void setIsAllowingAmountChange(boolean isAllowingAmountChange) {
        this._isAllowingAmountChange = isAllowingAmountChange;
    }
    
    /**
     * Keeps the caller's list reference, so later changes to that list show in getPaymentInfoList
     * and in what writeToParcel writes.
     */
    public void setPaymentInfoList(List<IPaymentInfo> paymentInfoList) {
        this._paymentInfoList = paymentInfoList;
    }
    
    public void setPosTicketNumber(String posTicketNumber) {
        this._posTicketNumber = posTicketNumber;
    }
    
    public void setBatchNumber(String batchNumber) {
        this._batchNumber = batchNumber;
    }
    
    public void setItemNumber(String itemNumber) {
        this._itemNumber = itemNumber;
    }
    
    //****************************************************************
    // GETTERS
    //****************************************************************    
    public boolean isAllowDupeTran() {
        return _isAllowDupeTran;
    }
    
    //****************************************************************
    // SETTERS
    //****************************************************************   
    public void setAllowDupeTran(boolean allowDupeTran) {
        this._isAllowDupeTran = allowDupeTran;
    }
    
    public String getUCId() {
        return _ucId;
    }

    public void setUCId(String ucId) {
        this._ucId = ucId;
    }
    
    public String getUCPassword() {
        return _ucPassword;
    }

    public void setUCPassword(String ucPassword) {
        this._ucPassword = ucPassword;
    }

    public boolean isUsingSignPad() {
        return _usingSignPad;
    }
    
    public void setUsingSignPad(boolean usingSignPad) {
        this._usingSignPad = usingSignPad;
    }
    
    public String getPrimaryUrl() {
        return _primaryUrl;
    }

    public void setPrimaryUrl(String primarymUrl) {
    	this._primaryUrl = primarymUrl;
    }
    
    public String getSecondaryUrl() {
        return _secondaryUrl;
    }

    public void setSecondaryUrl(String secondarymUrl) {
    	this._secondaryUrl = secondarymUrl;
    }
    //****************************************************************
    // PARCELABLE METHODS
    //****************************************************************
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Must read each value with the same Parcel method and in the same position as writeToParcel
     * writes it. Every boolean is true only when its byte is 1, matching the 1 or 0 that
     * writeToParcel stores.
     */
    public void readFromParcel(Parcel in) {
        _address = in.readParcelable(Address.class.getClassLoader());
        _refNum = in.readString();
        _paymentData = in.readParcelable(CCPaymentData.class.getClassLoader());
        _totalRemainingAmount = in.readFloat();
        _isAllowingAmountChange = in.readByte() == 1;
        
        // A new ArrayList is always built here and filled by readList, replacing any earlier list;
        // elements are resolved with the IPaymentInfo class loader.
        List<IPaymentInfo> paymentInfoList = new ArrayList<IPaymentInfo>();
        in.readList(paymentInfoList, IPaymentInfo.class.getClassLoader());
        _paymentInfoList = paymentInfoList;
        
        _posTicketNumber = in.readString();
        _batchNumber = in.readString();
        _itemNumber = in.readString();
        _isAllowDupeTran = in.readByte() == 1;
        _ucId = in.readString();
        _ucPassword =  in.readString();
        _usingSignPad = in.readByte() == 1;
        _primaryUrl =  in.readString();
        _secondaryUrl =  in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order sets the layout readFromParcel expects: address, ref number, payment data,
        // remaining amount, amount-change flag, list, ticket, batch and item numbers, duplicate
        // flag, id, password, sign-pad flag, then the two URLs.
        dest.writeParcelable(_address, flags);
        dest.writeString(_refNum);
        dest.writeParcelable(_paymentData, flags);
        dest.writeFloat(_totalRemainingAmount);
        // Each boolean is stored as one byte, 1 for true and 0 for false, because the reader
        // compares with 1.
        dest.writeByte((byte) (_isAllowingAmountChange ? 1 : 0));
        // writeList writes each element with writeValue, so each IPaymentInfo in the list must be
        // a type Parcel can write, such as a Parcelable, or this call throws.
        dest.writeList(_paymentInfoList);
        dest.writeString(_posTicketNumber);
        dest.writeString(_batchNumber);
        dest.writeString(_itemNumber);
        dest.writeByte((byte) (_isAllowDupeTran ? 1 : 0));
        dest.writeString(_ucId);
        dest.writeString(_ucPassword);
        dest.writeByte((byte) (_usingSignPad ? 1 : 0));
        dest.writeString(_primaryUrl);
        dest.writeString(_secondaryUrl);
    }
    
    /**
     * Android looks up this static field to rebuild an AuthRequest; createFromParcel delegates to
     * the Parcel constructor and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<AuthRequest> CREATOR
    = new Parcelable.Creator<AuthRequest>() {
        @Override
        public AuthRequest createFromParcel(Parcel in) {
            return new AuthRequest(in);
        }
        
        @Override
        public AuthRequest[] newArray(int size) {
            return new AuthRequest[size];
        }
    };
}
