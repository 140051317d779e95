/*
 * Holds UserID, UniqueID, Message, OTPIndicator and OTPValue, filled from the same-named JSON
 * keys. Four of them have getters; the flag has none. It moves through a Parcel in the order int,
 * string, string, flag byte, string. writeToParcel writes them and the Parcel constructor that
 * CREATOR calls reads them back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RSUserResponse implements Parcelable {

/*    {
        "UserID": 0,
            "UniqueID": "string",
            "Message": "string",
            "OTPIndicator": true,
            "OTPValue": "string"
    }*/


    @SerializedName("UserID")
    public int UserID;
    @SerializedName("UniqueID")
    public String UniqueID;
    @SerializedName("Message")
    public String Message;
    @SerializedName("OTPIndicator")
    public boolean OTPIndicator;
    @SerializedName("OTPValue")
    public String OTPValue;

    public String getMessage() {
        return Message;
    }

    public String getOTPValue() {
        return OTPValue;
    }

    public String getUniqueID() {
        return UniqueID;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * @param in This Parcel
     */
    protected RSUserResponse(Parcel in) {
        UserID = in.readInt();
        UniqueID = in.readString();
        Message = in.readString();
        // The flag sits between two strings as a single byte, written as 1 or 0, and any nonzero
        // byte reads back as true. Reading it as a wider value would shift OTPValue.
        OTPIndicator = in.readByte() != 0;
        OTPValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order needs the same change in the Parcel constructor above.
        dest.writeInt(UserID);
        dest.writeString(UniqueID);
        dest.writeString(Message);
        dest.writeByte((byte) (OTPIndicator ? 1 : 0));
        dest.writeString(OTPValue);
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<RSUserResponse> CREATOR = new Parcelable.Creator<RSUserResponse>() {
        @Override
        public RSUserResponse createFromParcel(Parcel in) {
            return new RSUserResponse(in);
        }

        @Override
        public RSUserResponse[] newArray(int size) {
            return new RSUserResponse[size];
        }
    };
}
