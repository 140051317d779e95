/*
 * Carries a user ID and an OTP value, filled in with the two setters, as a Parcelable.
 * writeToParcel writes the int and then the string, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OTPUserRequest implements Parcelable {


    public int UserID;
    public String OTPValue;


    public OTPUserRequest() {
        // Empty constructor given
    }

    /**
     * @param in This Parcel
     */
    protected OTPUserRequest(Parcel in) {
        // Read order mirrors writeToParcel, int first and then string; swapping either side would
        // misread the parcel.
        UserID = in.readInt();
        OTPValue = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getUserID() {
        return UserID;
    }

    public void setOTPValue(String OTPValue) {
        this.OTPValue = OTPValue;

    }

    public void setUserID(int userID) {
        UserID = userID;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(UserID);
        // writeString accepts null, so an unset OTPValue comes back as null.
        dest.writeString(OTPValue);
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<OTPUserRequest> CREATOR = new Parcelable.Creator<OTPUserRequest>() {
        @Override
        public OTPUserRequest createFromParcel(Parcel in) {
            return new OTPUserRequest(in);
        }

        @Override
        public OTPUserRequest[] newArray(int size) {
            return new OTPUserRequest[size];
        }
    };
}
