/*
 * Carries one private SearchKey string, set through setSearchKey and with no getter. It moves
 * through a Parcel as a single string: writeToParcel writes it and the Parcel constructor that
 * CREATOR calls reads it back.
 */
package com.elvenor.chittor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchRequestModel implements Parcelable {
    private String SearchKey;


    public SearchRequestModel() {
        // Empty constructor given
    }

    /**
     * @param in This Parcel
     */
    protected SearchRequestModel(Parcel in) {
        // Read and write each handle exactly one string, so the two must change together; null
        // passes through as null.
        SearchKey = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SearchKey);

    }

    /**
     * A required {@link Parcelable.Creator} which handles each aspect of instantiation.
     */
    public static final Parcelable.Creator<SearchRequestModel> CREATOR = new Parcelable.Creator<SearchRequestModel>() {
        @Override
        public SearchRequestModel createFromParcel(Parcel in) {
            return new SearchRequestModel(in);
        }

        @Override
        public SearchRequestModel[] newArray(int size) {
            return new SearchRequestModel[size];
        }
    };


}
