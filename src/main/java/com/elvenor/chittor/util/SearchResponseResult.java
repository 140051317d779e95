package com.elvenor.chittor.util;

/**
 * Has no setters, so values can only arrive through reflection-based deserialization. The field
 * names, spelled as written, must match the incoming keys.
 */
public class SearchResponseResult {

private String VehicalNumber;
private String MobileNumber;
private String Name;
private String LicenceNumber;
private String ReadIndicatior;

/**
* 
* @return
* The VehicalNumber
*/
public String getVehicalNumber() {
return VehicalNumber;
}

/**
* 
* @return
* The MobileNumber
*/
public String getMobileNumber() {
return MobileNumber;
}

/**
* 
* @return
* The Name
*/
public String getName() {
return Name;
}

/**
* 
* @return
* The LicenceNumber
*/
public String getLicenceNumber() {
return LicenceNumber;
}

/**
* 
* @return
* The ReadIndicatior
*/
public String getReadIndicatior() {
return ReadIndicatior;
}

}
