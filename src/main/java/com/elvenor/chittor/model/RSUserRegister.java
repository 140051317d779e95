/*
 * Collects five strings, Name, LicenceNumber, VehicalNumber, MobileNumber and Location, through
 * one setter each. It moves through a Parcel as five strings in that fixed order. writeToParcel
 * writes them and the Parcel constructor that CREATOR calls reads them back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RSUserRegister implements Parcelable {

/*    {
        "Name": "string",
            "LicenceNumber": "string",
            "VehicalNumber": "string",
            "MobileNumber": "string",
            "Location": "string"
    }*/

    public String Name;
    public String LicenceNumber;
    public String VehicalNumber;
    public String MobileNumber;
    public String Location;

    public RSUserRegister() {
        // Empty constructor given
    }

    /**
     * @param in This Parcel
     */
    protected RSUserRegister(Parcel in) {
        // All five fields are strings, so only their position tells them apart in the parcel.
        // Reordering either side would swap values, for example Name coming back in LicenceNumber.
        Name = in.readString();
        LicenceNumber = in.readString();
        VehicalNumber = in.readString();
        MobileNumber = in.readString();
        Location = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLicenceNumber(String licenceNumber) {
        LicenceNumber = licenceNumber;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setVehicalNumber(String vehicalNumber) {
        VehicalNumber = vehicalNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unset fields are written as null and read back as null, so a half-filled object survives
        // the round trip unchanged.
        dest.writeString(Name);
        dest.writeString(LicenceNumber);
        dest.writeString(VehicalNumber);
        dest.writeString(MobileNumber);
        dest.writeString(Location);
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<RSUserRegister> CREATOR = new Parcelable.Creator<RSUserRegister>() {
        @Override
        public RSUserRegister createFromParcel(Parcel in) {
            return new RSUserRegister(in);
        }

        @Override
        public RSUserRegister[] newArray(int size) {
            return new RSUserRegister[size];
        }
    };
}
