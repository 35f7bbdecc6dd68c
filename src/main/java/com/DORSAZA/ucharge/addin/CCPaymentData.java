/*
 * Holds one credit card tender's amounts, codes, date, type, track and signature data so it can be
 * passed between Android components. Callers fill the fields through the setters and read them
 * back through the ICreditCardTenderInfo getters. writeToParcel flattens every field into a Parcel
 * in a fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which reads
 * the fields back in that same order.
 */
package com.DORSAZA.ucharge.addin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DORSAZA.ucharge.addin.tender.Enums;
import com.DORSAZA.ucharge.addin.tender.creditcard.ICreditCardTenderInfo;

import java.util.Date;

/**
 * Carries credit card tender information (amounts, codes, track and signature data) and can be passed
 * between components as a Parcelable.
 */
public class CCPaymentData implements ICreditCardTenderInfo, Parcelable {
    /**
     * Parcelable Interface specifications
     */
    public static final Parcelable.Creator<CCPaymentData> CREATOR = new Parcelable.Creator<CCPaymentData>() {
        // Delegates to the Parcel constructor, so the result is only correct if the parcel was
        // written by writeToParcel of this class.
        public CCPaymentData createFromParcel(Parcel in) {
            return new CCPaymentData(in);
        }

        // Returns an array of the requested size whose slots are all null, as the Parcelable
        // contract expects.
        public CCPaymentData[] newArray(int size) {
            return new CCPaymentData[size];
        }
    };

    private String _actionCode;
    /**
     * Typed Object and written with Parcel.writeValue, so whatever is stored here must be a type
     * writeValue can marshal or writeToParcel throws at runtime.
     */
    private Object _signatureData;
    private String _trackData;

    private String _currencyCode;
    private String _preApprovalCode;
    private String _refNum;
    /**
     * The amounts are plain floats and stay 0 when their setter is never called, so an unset
     * amount cannot be told apart from a real zero.
     */
    private float _taxAmount;
    private float _tenderAmount;
    private float _tipAmount;
    private Date _transactionDate;
    private Enums.TransactionType _transactionType;

    /**
     * Leaves every reference field null and every amount 0 until the setters are called.
     */
    public CCPaymentData() {
    }

    public CCPaymentData(Parcel in) {
        readFromParcel(in);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // ICreditCardTenderInfo interface methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String getActionCode() {
        return _actionCode;
    }

    @Override
    public String getCurrencyCode() {
        return _currencyCode;
    }

    @Override
    public String getPreApprovalCode() {
        return _preApprovalCode;
    }

    @Override
    public String getRefNum() {
        return _refNum;
    }

    @Override
    public float getTaxAmount() {
        return _taxAmount;
    }

    @Override
    public float getTenderAmount() {
        return _tenderAmount;
    }

    @Override
    public float getTipAmount() {
        return _tipAmount;
    }

    @Override
    public Date getTransactionDate() {
        return _transactionDate;
    }

    @Override
    public Enums.TransactionType getTransactionType() {
        return _transactionType;
    }

    @Override
    public Object getSignatureData() {
        return _signatureData;
    }

    @Override
    public String getTrackData() {
        return _trackData;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Setter Methods for building
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public void setSignatureData(Object signatureData) {
        _signatureData = signatureData;
    }

    public void setTrackData(String trackData) {
        _trackData = trackData;
    }

    public void setActionCode(String actionCode) {
        _actionCode = actionCode;
    }

    public void setCurrencyCode(String currencyCode) {
        _currencyCode = currencyCode;
    }

    public void setPreApprovalCode(String preApprovalCode) {
        _preApprovalCode = preApprovalCode;
    }

    public void setRefNum(String refNum) {
        _refNum = refNum;
    }

    public void setTaxAmount(float taxAmount) {
        _taxAmount = taxAmount;
    }

    public void setTenderAmount(float tenderAmount) {
        _tenderAmount = tenderAmount;
    }

    public void setTipAmount(float tipAmount) {
        _tipAmount = tipAmount;
    }

    public void setTransactionDate(Date transactionDate) {
        _transactionDate = transactionDate;
    }

    public void setTransactionType(Enums.TransactionType transactionType) {
        _transactionType = transactionType;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Parcelable interface methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public void readFromParcel(Parcel in) {
        // Each read consumes the next value in the parcel, so this sequence must match
        // writeToParcel field for field. Adding, removing or reordering a field on only one side
        // shifts every later field and corrupts it.
        _signatureData = in.readValue(null);
        _trackData = in.readString();

        _actionCode = in.readString();
        _currencyCode = in.readString();
        _preApprovalCode = in.readString();
        _refNum = in.readString();
        _taxAmount = in.readFloat();
        _tenderAmount = in.readFloat();
        _tipAmount = in.readFloat();
        // writeValue stores null as a marker, so a date or type that was never set comes back as
        // null rather than failing the cast.
        _transactionDate = (Date) in.readValue(Date.class.getClassLoader());
        _transactionType = (Enums.TransactionType) in.readValue(Enums.TransactionType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in readFromParcel: signature, track, the four
        // codes, the three amounts, then date and type.
        dest.writeValue(_signatureData);
        dest.writeString(_trackData);

        dest.writeString(_actionCode);
        dest.writeString(_currencyCode);
        dest.writeString(_preApprovalCode);
        dest.writeString(_refNum);
        dest.writeFloat(_taxAmount);
        dest.writeFloat(_tenderAmount);
        dest.writeFloat(_tipAmount);
        // Date and the enum go through writeValue, which accepts null and handles both types
        // through Java serialization.
        dest.writeValue(_transactionDate);
        dest.writeValue(_transactionType);
    }
}
