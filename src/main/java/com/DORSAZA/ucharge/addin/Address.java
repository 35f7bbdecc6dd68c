/*
 * Holds a postal address as seven strings that callers fill through setters and read back through
 * the IAddress getters, and lets it cross Android component or process boundaries as a Parcelable.
 * writeToParcel and readFromParcel move the fields in one fixed order, and CREATOR rebuilds an
 * instance by calling the Parcel constructor, which hands straight to readFromParcel.
 */
package com.DORSAZA.ucharge.addin;

import android.os.Parcel;
import android.os.Parcelable;

import com.DORSAZA.ucharge.addin.tender.common.IAddress;

public class Address implements IAddress, Parcelable {
    private String _address1;
    private String _address2;
    private String _city;
    private String _countryIsoCode;
    private String _name;
    private String _state;
    private String _zipCode;
    
    /**
     * Leaves every field null, so each getter returns null until its setter has been called.
     */
    public Address() {}
    
    /**
     * Used by CREATOR; the Parcel must be positioned at data laid down by writeToParcel, or the
     * strings land in the wrong fields.
     */
    public Address(Parcel in) {
        readFromParcel(in);
    }
    
    @Override
    public String getAddress1() {
        return _address1;
    }
    
    @Override
    public String getAddress2() {
        return _address2;
    }
    
    @Override
    public String getCity() {
        return _city;
    }
    
    @Override
    public String getCountryISOCode() {
        return _countryIsoCode;
    }
    
    @Override
    public String getName() {
        return _name;
    }
    
    @Override
    public String getState() {
        return _state;
    }
    
    @Override
    public String getZipCode() {
        return _zipCode;
    }
    
    public void setAddress1(String address1)
    {
        this._address1 = address1;
    }
    
    public void setAddress2(String address2)
    {
        this._address2 = address2;
    }
    
    public void setCity(String city)
    {
        this._city = city;
    }
    
    public void setCountryIsoCode(String countryIsoCode)
    {
        this._countryIsoCode = countryIsoCode;
    }
    
    public void setName(String name)
    {
        this._name = name;
    }
    
    public void setState(String state)
    {
        this._state = state;
    }
    
    public void setZipCode(String zipCode)
    {
        this._zipCode = zipCode;
    }
    
    /**
     * Zero says the flattened form holds no special objects such as file descriptors; the seven
     * strings need none.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding or reordering a
     * field in one method without the other shifts every later value into the wrong field. A null
     * written by writeString comes back as null.
     */
    public void readFromParcel(Parcel in) {
        _address1 = in.readString();
        _address2 = in.readString();
        _city = in.readString();
        _countryIsoCode = in.readString();
        _name = in.readString();
        _state = in.readString();
        _zipCode = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_address1);
        dest.writeString(_address2);
        dest.writeString(_city);
        dest.writeString(_countryIsoCode);
        dest.writeString(_name);
        dest.writeString(_state);
        dest.writeString(_zipCode);
    }
    
    /**
     * Android looks up this static field by name to rebuild an Address from a Parcel; newArray
     * only allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<Address> CREATOR
    = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }
        
        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
