/*
 * Carries one UserID, set through setUserID, and moves it through a Parcel as a single int.
 * writeToParcel writes it and the Parcel constructor that CREATOR calls reads it back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestSubmitSlogan implements Parcelable {

    /*Request Json
    {
        "UserID": 0
    }*/

    public int UserID;

    public RequestSubmitSlogan() {
        // Empty constructor given
    }

    /**
     * @param in This Parcel
     */
    protected RequestSubmitSlogan(Parcel in) {
        // Reads exactly the one int that writeToParcel writes. An unset UserID keeps its default
        // of 0, and that 0 is what travels.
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
    public static final Parcelable.Creator<RequestSubmitSlogan> CREATOR = new Parcelable.Creator<RequestSubmitSlogan>() {
        @Override
        public RequestSubmitSlogan createFromParcel(Parcel in) {
            return new RequestSubmitSlogan(in);
        }

        @Override
        public RequestSubmitSlogan[] newArray(int size) {
            return new RequestSubmitSlogan[size];
        }
    };
}
