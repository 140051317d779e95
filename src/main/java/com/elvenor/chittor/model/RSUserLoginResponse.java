/*
 * Holds a Message, an OTPIndicator flag and a UserID, filled from the same-named JSON keys and
 * read through getters. It moves through a Parcel in a fixed order: string, flag byte, int.
 * writeToParcel writes them and the Parcel constructor that CREATOR calls reads them back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RSUserLoginResponse implements Parcelable {

/*    {
        "Message": "success",
            "OTPIndicator": "true|false",
            "UserID": 12
    }*/

    @SerializedName("Message")
    public String Message;
    @SerializedName("OTPIndicator")
    public boolean OTPIndicator;
    @SerializedName("UserID")
    public int UserID;

    public String getMessage() {
        return Message;
    }

    public int getUserID() {
        return UserID;
    }

    public boolean isOTPIndicator() {
        return OTPIndicator;
    }

    /**
     * @param in This Parcel
     */
    protected RSUserLoginResponse(Parcel in) {
        Message = in.readString();
        // The flag is one byte, written as 1 or 0; on reading, any nonzero byte becomes true.
        OTPIndicator = in.readByte() != 0;
        // UserID is read last because it is written last; the three reads must keep the order of
        // writeToParcel.
        UserID = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeByte((byte) (OTPIndicator ? 1 : 0));
        dest.writeInt(UserID);
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<RSUserLoginResponse> CREATOR = new Parcelable.Creator<RSUserLoginResponse>() {
        @Override
        public RSUserLoginResponse createFromParcel(Parcel in) {
            return new RSUserLoginResponse(in);
        }

        @Override
        public RSUserLoginResponse[] newArray(int size) {
            return new RSUserLoginResponse[size];
        }
    };
}
