/*
 * Carries the outcome that an ICCResponse reports, such as status, approval and result codes,
 * amounts, card details, messages, an optional signature bitmap, batch totals, an id and a
 * password, from whoever fills it through the setters to whoever reads it through the getters,
 * crossing component boundaries as a Parcelable. The default constructor starts most fields empty
 * or zero with NotAuthorized status. The Parcel constructor restores every field through
 * readFromParcel from writeToParcel's output, so those two methods must list the fields in the
 * same order with matching read and write calls. toString builds a one-line summary of selected
 * fields.
 */
package com.DORSAZA.ucharge.addin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.DORSAZA.ucharge.addin.tender.Enums.AuthStatus;
import com.DORSAZA.ucharge.addin.tender.creditcard.ICCResponse;

public class AuthResponse implements ICCResponse, Parcelable {
    private String _accountData;
    private String _actionCode;
    private String _approvalCode;
    private String _approvedTransDateTime;
    private AuthStatus _authorizationStatus;
    /**
     * Set and read independently of _settleAmount and _authorizationStatus; nothing in this class
     * relates them.
     */
    private float _authorizedAmount;
    /**
     * Backs hasAuthroizationResult and is set separately from _authorizationStatus, so the two can
     * disagree if callers set only one.
     */
    private boolean _authorizationResult;
    private String _avsResultCode;
    private String _currencyCode;
    private String _cardType;
    private String _cardMember;
    private String _expDate;
    /**
     * Free key-value data. The default constructor makes it an empty Bundle, but
     * setCustomData(null) or a parcel that carried null leaves it null.
     */
    private Bundle _customData;
    private String _cvvResultCode;
    private String _errorReason;
    private String _refNum;
    private String _requestMessage;
    private String _responseMessage;
    private float _settleAmount;
    /**
     * Null until a signature image is set; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private Bitmap _signData;
    private boolean _swiped;
    private String _batchNumber;
    private String _itemNumber;
    private boolean _usingSignPad;
    /**
     * The batch amount and the four purchase and return totals below are each set on their own; no
     * code here sums or checks them.
     */
    private float _batchAmount;
    private String _batchControlNumber;
    private float _creditCardPurchasesAmount;
    private float _creditCardReturnsAmount;
    private float _debitCardPurchasesAmount;
    private float _debitCardReturnsAmount;
    /**
     * Returned by getUCId and getUCPassword and carried through the Parcel, but left out of
     * toString.
     */
    private String _ucId;
    private String _ucPassword;
    
    /**
     * Sets most strings empty and amounts to zero so getters return non-null values on a fresh
     * response. _actionCode, _approvedTransDateTime, _batchNumber and _itemNumber are not set here
     * and stay null, and _swiped stays false.
     */
    public AuthResponse() {
        _refNum = "";
        _accountData = "";
        _approvalCode = "";
        _authorizationStatus = AuthStatus.NotAuthorized;
        _authorizedAmount = 0.00f;
        _authorizationResult = false;
        _avsResultCode = "";
        _cardType = "";
        _cardMember = "";
        _expDate = "";
        _currencyCode = "";
        _customData = new Bundle();
        _cvvResultCode = "";
        _errorReason = "";
        _requestMessage = "";
        _responseMessage = "";
        _settleAmount = 0.00f;
        _signData = null;
        _usingSignPad = false;
        _batchAmount = 0.0f;
        _batchControlNumber = "";
        _creditCardPurchasesAmount = 0.0f;
        _creditCardReturnsAmount = 0.0f;
        _debitCardPurchasesAmount = 0.0f;
        _debitCardReturnsAmount = 0.0f;
        _ucId = "";
        _ucPassword = "";
    }
    
    /**
     * Skips the defaults above, so every field, including ones that were null or empty, takes
     * exactly the value read from the Parcel.
     */
    public AuthResponse(Parcel in) {
        readFromParcel(in);
    }
    
    //****************************************************************
    // ICCRESPONSE METHODS
    //****************************************************************
    @Override
    public AuthStatus getAuthorizationStatus() {
        return _authorizationStatus;
    }
    
    @Override
    public boolean hasAuthroizationResult() {
        return _authorizationResult;
    }
    
    @Override
    public String getCardMember() {
        return _cardMember;
    }
    
    @Override
    public String getCardType() {
        return _cardType;
    }
    
    @Override
    public String getExpDate() {
        return _expDate;
    }
    
    public String getBatchNumber() {
        return _batchNumber;
    }

    public String getItemNumber() {
        return _itemNumber;
    }
    
    /**
     * No check is made, so null is accepted; writeValue and readValue carry a null status through
     * a Parcel round trip.
     */
    public void setAuthorizationStatus(AuthStatus authStatus){
        this._authorizationStatus = authStatus;
    }
    
    public void setAuthorizationResult(boolean authorizationResult){
        this._authorizationResult = authorizationResult;
    }
    
    public void setCardMember(String cardMember){
        this._cardMember = cardMember;
    }
    
    public void setCardType(String cardType){
        this._cardType = cardType;
    }
    
    public void setExpDate(String expDate){
        this._expDate = expDate;
    }
    
    public void setBatchNumber(String batchNumber){
        this._batchNumber = batchNumber;
    }
    
    public void setItemNumber(String itemNumber){
        this._itemNumber = itemNumber;
    }
    
    //****************************************************************
    // ICCRESPONSE METHODS
    //****************************************************************
    @Override
    public String getAccountData() {
        return _accountData;
    }
    
    @Override
    public String getActionCode() {
        return _actionCode;
    }
    
    @Override
    public String getApprovalCode() {
        return _approvalCode;
    }
    
    @Override
    public String getApprovedTransDateTime() {
        return _approvedTransDateTime;
    }
    
    @Override
    public float getAuthorizedAmount() {
        return _authorizedAmount;
    }
    
    @Override
    public String getAvsResultCode() {
        return _avsResultCode;
    }
    
    @Override
    public String getCurrencyCode() {
        return _currencyCode;
    }
    
    /**
     * Returns the stored Bundle itself, so changes made by a caller alter this response's custom
     * data and what writeToParcel later writes.
     */
    @Override
    public Bundle getCustomData() {
        return _customData;
    }
    
    @Override
    public String getCvvResultCode() {
        return _cvvResultCode;
    }
    
    @Override
    public String getErrorReason() {
        return _errorReason;
    }
    
    @Override
    public String getRefNum() {
        return _refNum;
    }
    
    @Override
    public String getRequestMessage() {
        return _requestMessage;
    }
    
    @Override
    public String getResponseMessage() {
        return _responseMessage;
    }
    
    @Override
    public float getSettleAmount() {
        return _settleAmount;
    }
    
    /**
     * Returns the stored Bitmap reference, or null when no signature was set.
     */
    @Override
    public Bitmap getSignData() {
        return _signData;
    }
    
    @Override
    public boolean isSwiped() {
        return _swiped;
    }
    
    //****************************************************************
    // GETTERS
    //****************************************************************
    public float getBatchAmount() {
        return _batchAmount;
    }

    public String getBatchControlNumber() {
        return _batchControlNumber;
    }

    public float getCreditCardPurchasesAmount() {
        return _creditCardPurchasesAmount;
    }

    public float getCreditCardReturnsAmount() {
        return _creditCardReturnsAmount;
    }

    public float getDebitCardPurchasesAmount() {
        return _debitCardPurchasesAmount;
    }

    public float getDebitCardReturnsAmount() {
        return _debitCardReturnsAmount;
    }
    
    //****************************************************************
    // SETTERS
    //****************************************************************
    public void setAccountData(String accountData) {
        this._accountData = accountData;
    }
    
    public void setActionCode(String actionCode) {
        this._actionCode = actionCode;
    }
    
    public void setApprovalCode(String approvalCode) {
        this._approvalCode = approvalCode;
    }
    
    public void setApprovedTransDateTime(String approvedTransDateTime) {
        this._approvedTransDateTime = approvedTransDateTime;
    }
    
    public void setAuthorizedAmount(float authorizedAmount) {
        this._authorizedAmount = authorizedAmount;
    }
    
    public void setAvsResultCode(String avsResultCode) {
        this._avsResultCode = avsResultCode;
    }
    
    public void setCurrencyCode(String currencyCode) {
        this._currencyCode = currencyCode;
    }
    
    /**
     * Replaces the Bundle reference; a null passed here survives a Parcel round trip as null.
     */
    public void setCustomData(Bundle customData) {
        this._customData = customData;
    }
    
    public void setCvvResultCode(String cvvResultCode) {
        this._cvvResultCode = cvvResultCode;
    }
    
    public void setErrorReason(String errorReason) {
        this._errorReason = errorReason;
    }
    
    public void setRefNum(String refNum) {
        this._refNum = refNum;
    }
    
    public void setRequestMessage(String requestMessage) {
        this._requestMessage = requestMessage;
    }
    
    public void setResponseMessage(String responseMessage) {
        this._responseMessage = responseMessage;
    }
    
    public void setSettleAmount(float settleAmount) {
        this._settleAmount = settleAmount;
    }
    
    public void setSignData(Bitmap signData) {
        this._signData = signData;
    }
    
    public void setSwiped(boolean swiped) {
        this._swiped = swiped;
    }
    
    public boolean isUsingSignPad() {
        return _usingSignPad;
    }
    
    public void setUsingSignPad(boolean usingSignPad) {
        this._usingSignPad = usingSignPad;
    }
    
    public void setBatchAmount(float batchAmount) {
        this._batchAmount = batchAmount;
    }

    public void setBatchControlNumber(String batchControlNumber) {
        this._batchControlNumber = batchControlNumber;
    }

    public void setCreditCardPurchasesAmount(float creditCardPurchasesAmount) {
        this._creditCardPurchasesAmount = creditCardPurchasesAmount;
    }

    public void setCreditCardReturnsAmount(float creditCardReturnsAmount) {
        this._creditCardReturnsAmount = creditCardReturnsAmount;
    }

    public void setDebitCardPurchasesAmount(float debitCardPurchasesAmount) {
        this._debitCardPurchasesAmount = debitCardPurchasesAmount;
    }

    public void setDebitCardReturnsAmount(float debitCardReturnsAmount) {
        this._debitCardReturnsAmount = debitCardReturnsAmount;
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
    
    //****************************************************************
    // PARCELABLE METHODS
    //****************************************************************
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Every read must match writeToParcel's call in position and kind; one missed or extra read
     * shifts every later field. Booleans are true only for a byte of 1.
     */
    public void readFromParcel(Parcel in) {
        // readValue returns the tagged value writeValue stored, or null, and the cast restores the
        // AuthStatus type.
        _authorizationStatus = (AuthStatus)in.readValue(AuthStatus.class.getClassLoader());
        _authorizationResult = in.readByte() == 1;
        _cardMember = in.readString();
        _cardType = in.readString();
        _expDate = in.readString();
        _accountData = in.readString();
        _actionCode = in.readString();
        _approvalCode = in.readString();
        _approvedTransDateTime = in.readString();
        _authorizedAmount = in.readFloat();
        _avsResultCode = in.readString();
        _currencyCode = in.readString();
        // readBundle is called without a class loader, so app-defined Parcelable values inside the
        // bundle need setClassLoader on it before they are read.
        _customData = in.readBundle();
        _cvvResultCode = in.readString();
        _errorReason = in.readString();
        _refNum = in.readString();
        _requestMessage = in.readString();
        _responseMessage = in.readString();
        _settleAmount = in.readFloat();
        // Uses the Bitmap class loader to rebuild the signature image; a null written by
        // writeParcelable comes back null.
        _signData = in.readParcelable(Bitmap.class.getClassLoader());
        _swiped = in.readByte() == 1;
        _batchNumber = in.readString();
        _itemNumber = in.readString();
        _usingSignPad = in.readByte() == 1;
        // The five batch floats are read in the same order they are written: batch amount, credit
        // purchases, credit returns, debit purchases, debit returns.
        _batchAmount = in.readFloat();
        _batchControlNumber = in.readString();
        _creditCardPurchasesAmount = in.readFloat();
        _creditCardReturnsAmount = in.readFloat();
        _debitCardPurchasesAmount = in.readFloat();
        _debitCardReturnsAmount = in.readFloat();
        _ucId = in.readString();
        _ucPassword = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the enum so readValue can restore it, and handles a
        // null status as well.
        dest.writeValue(_authorizationStatus);
        // Booleans are stored as one byte, 1 for true and 0 for false, matching the comparison
        // with 1 in readFromParcel.
        dest.writeByte((byte) (_authorizationResult ? 1 : 0));
        dest.writeString(_cardMember);
        dest.writeString(_cardType);
        dest.writeString(_expDate);
        dest.writeString(_accountData);
        dest.writeString(_actionCode);
        dest.writeString(_approvalCode);
        dest.writeString(_approvedTransDateTime);
        dest.writeFloat(_authorizedAmount);
        dest.writeString(_avsResultCode);
        dest.writeString(_currencyCode);
        // writeBundle accepts a null bundle, which readBundle returns as null.
        dest.writeBundle(_customData);
        dest.writeString(_cvvResultCode);
        dest.writeString(_errorReason);
        dest.writeString(_refNum);
        dest.writeString(_requestMessage);
        dest.writeString(_responseMessage);
        dest.writeFloat(_settleAmount);
        // Writes the signature image as a Parcelable, or a null marker when none is set.
        dest.writeParcelable(_signData, flags);
        dest.writeByte((byte) (_swiped ? 1 : 0));
        dest.writeString(_batchNumber);
        dest.writeString(_itemNumber);
        dest.writeByte((byte) (_usingSignPad ? 1 : 0));
        dest.writeFloat(_batchAmount);
        dest.writeString(_batchControlNumber);
        dest.writeFloat(_creditCardPurchasesAmount);
        dest.writeFloat(_creditCardReturnsAmount);
        dest.writeFloat(_debitCardPurchasesAmount);
        dest.writeFloat(_debitCardReturnsAmount);
        dest.writeString(_ucId);
        dest.writeString(_ucPassword);
    }
    
    /**
     * Android looks up this static field to rebuild an AuthResponse; createFromParcel uses the
     * Parcel constructor and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<AuthResponse> CREATOR
    = new Parcelable.Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel in) {
            return new AuthResponse(in);
        }
        
        @Override
        public AuthResponse[] newArray(int size) {
            return new AuthResponse[size];
        }
    };
    
    //****************************************************************
    // OVERRIDES
    //****************************************************************
    @Override
    public String toString() {
        // Formats twelve values with %s: floats print in Java's float text, so 12.5f shows as
        // 12.5, booleans as true or false, and the last slot shows Bitmap.toString() or an empty
        // string when there is no signature. Card member, expiry date, id and password are not
        // included.
        return String.format("AccountData: %s, Swiped: %s, ApprovealCode: %s, AuthAmount: %s, ResponseMessage: %s, ErrorReason: %s, ActionCode: %s, RefNumber: %s, CardType: %s, AuthorizationStatus: %s, ApprovedTransDateTime: %s, SignDataCount: %s",
                _accountData, _swiped, _approvalCode, _authorizedAmount, _responseMessage, _errorReason, _actionCode, _refNum, _cardType, _authorizationStatus, _approvedTransDateTime,
                _signData != null ? _signData.toString() : "");
    }

}
