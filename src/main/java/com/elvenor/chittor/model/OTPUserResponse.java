/*
 * Holds a Message string and an OTPIndicator flag, which Gson fills from the JSON keys named in
 * SerializedName. It also travels as a Parcelable: writeToParcel writes the message and then the
 * flag, and the Parcel constructor reads them back in the same order.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OTPUserResponse implements Parcelable {

/*    {
        "Message": "success",
            "OTPIndicator": "true|false",
    }*/

    @SerializedName("Message")
    public String Message;
    @SerializedName("OTPIndicator")
    public boolean OTPIndicator;


    /**
     * @param in This Parcel
     */
    protected OTPUserResponse(Parcel in) {
        Message = in.readString();
        // The flag is stored as one byte, written as 1 for true and 0 for false. On reading, any
        // nonzero byte becomes true.
        OTPIndicator = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return Message;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeByte((byte) (OTPIndicator ? 1 : 0));
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<OTPUserResponse> CREATOR = new Parcelable.Creator<OTPUserResponse>() {
        @Override
        public OTPUserResponse createFromParcel(Parcel in) {
            return new OTPUserResponse(in);
        }

        @Override
        public OTPUserResponse[] newArray(int size) {
            return new OTPUserResponse[size];
        }
    };
}
