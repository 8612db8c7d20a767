/*
 * Wraps the app's default SharedPreferences. Every method goes through get, so setString and
 * getStringByKey use one store; the latter reaches it through MibeFenApplication's context.
 */
package com.mibefen.ouamassi.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Preferences {
	
	 
	    /**
	     * 
	     * @param context
	     * @return Global shared preferences
	     */
	    public static SharedPreferences get(final Context context) {
	        return PreferenceManager.getDefaultSharedPreferences(context);
	    }
	    
	    public static void setString(final Context context, final String key, final String value) {
            final SharedPreferences prefs = get(context);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // apply makes the value visible in memory at once, but it may reach disk later.
            editor.apply();
	    }
	    
	    public static String getStringByKey(final String key) {
	    	// A missing key yields an empty string rather than null.
	    	return get(MibeFenApplication.getContext()).getString(key, "");
	    }
	    
	    
}
