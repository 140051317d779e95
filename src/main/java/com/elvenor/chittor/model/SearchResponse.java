package com.elvenor.chittor.model;

import com.elvenor.chittor.util.SearchResponseResult;

import java.util.List;

public class SearchResponse {

/*    {
        "Message": "Success",
            "userList": [
        {
            "LicenceNumber": "string",
                "VehicalNumber": "string",
                "MobileNumber": "string",
                "ReadIndicatior": "string",
                "Name": "string"
        }
    ]
    }*/


    private String Message;
    /**
     * Null until filled, and getUserList then returns null.
     */
    private List<SearchResponseResult> userList = null;


    public String getMessage() {
        return Message;
    }

    /**
     * Returns a raw List; UserDetailsAdapter casts each entry back to SearchResponseResult.
     */
    public List getUserList() {
        return userList;
    }
}
