/*
 * Carries one UniqueID string, set through setUniqueID, and moves it through a Parcel.
 * writeToParcel writes the string, and the Parcel constructor, reached through CREATOR, reads it
 * back unchanged.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RSUserLoginRequest implements Parcelable {


/*    "UniqueID": "string"*/


    public String UniqueID;


    public RSUserLoginRequest() {
        // Empty constructor given
    }

    /**
     * @param in This Parcel
     */
    protected RSUserLoginRequest(Parcel in) {
        // A null UniqueID survives the round trip, since writeString and readString both carry
        // null.
        UniqueID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UniqueID);
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<RSUserLoginRequest> CREATOR = new Parcelable.Creator<RSUserLoginRequest>() {
        @Override
        public RSUserLoginRequest createFromParcel(Parcel in) {
            return new RSUserLoginRequest(in);
        }

        @Override
        public RSUserLoginRequest[] newArray(int size) {
            return new RSUserLoginRequest[size];
        }
    };
}
