/*
 * Holds one Message string, read through getMessage, whose field name matches the key in the
 * response JSON above. It travels through a Parcel as a single string: writeToParcel writes it and
 * the Parcel constructor that CREATOR calls reads it back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseSubmitSlogan implements Parcelable {


/*Response JSON
    {   "Message": "success"
    }*/

    public String Message;


    /**
     * @param in This Parcel
     */
    protected ResponseSubmitSlogan(Parcel in) {
        // The only constructor takes a Parcel. A null Message written by writeToParcel reads back
        // as null.
        Message = in.readString();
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
    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<ResponseSubmitSlogan> CREATOR = new Parcelable.Creator<ResponseSubmitSlogan>() {
        @Override
        public ResponseSubmitSlogan createFromParcel(Parcel in) {
            return new ResponseSubmitSlogan(in);
        }

        @Override
        public ResponseSubmitSlogan[] newArray(int size) {
            return new ResponseSubmitSlogan[size];
        }
    };
}
