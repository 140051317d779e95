/*
 * Carries a single user ID, set through setUserID, and can pass between Android components as a
 * Parcelable. writeToParcel writes it as one int, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OTPResendRequest implements Parcelable {


    public int UserID;

    public OTPResendRequest() {
        // Empty constructor given
    }

    /**
     * @param in This Parcel
     */
    protected OTPResendRequest(Parcel in) {
        // Must read the same single int that writeToParcel writes. Adding a field means adding it
        // at the same position on both sides.
        UserID = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(UserID);

    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<OTPResendRequest> CREATOR = new Parcelable.Creator<OTPResendRequest>() {
        @Override
        public OTPResendRequest createFromParcel(Parcel in) {
            return new OTPResendRequest(in);
        }

        @Override
        public OTPResendRequest[] newArray(int size) {
            return new OTPResendRequest[size];
        }
    };
}
