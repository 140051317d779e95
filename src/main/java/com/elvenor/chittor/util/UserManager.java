/*
 * Static helpers that write to or clear a caller-supplied SharedPreferences, each committing
 * asynchronously with apply.
 */
package com.elvenor.chittor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvenor.chittor.model.RSUserLoginResponse;

public class UserManager {
    /**
     * Stores only the user ID from the login response; the context parameter is not used.
     */
    public static void saveUser(Context context, SharedPreferences spCred, RSUserLoginResponse responseObj){
        spCred.edit().putInt("user_id", responseObj.getUserID()).apply();
    }

    public static void saveUniqueID(Context context, SharedPreferences spCred, String uniqueID){
        spCred.edit().putString("unique_id", uniqueID).apply();
    }

    public static void savReadSlogan(SharedPreferences spCred, Boolean readSlogan){
        spCred.edit().putBoolean("read_slogan", readSlogan).apply();
    }

    public static void deleteUser(Context context, SharedPreferences spCred){
        // clear removes every key in the given preferences, not just the user entries.
        spCred.edit().clear().apply();
    }

}
