package com.mibefen.ouamassi.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Classe de préférence de l'application.
    * <P>Cette classe permet d'accéder aux préférences de l'application.
    * Elle s'initialise avec la méthode : {@link  PreferencesSingleton#getSharedPreferencesConfigurationFromWS(Context) } de façon à instancier les préférences de 
    *configuration.
    * Une fois les préférences initialsées, on peut accéder à un préférence grâce
    * à ses accesseurs get() et à ces mutateurs set()
 *
 */

public class PreferencesSingleton {
	
    private static int DEFAULT_FONT_SIZE = 16;
    
    
	public static String hasAcces = "has_acces";
	/**
	 * Sauvegarde des préférences de configuration de l'application.
	 */
	private static SharedPreferences preferenceApplication;
	
	public static SharedPreferences getSharedPreferencesConfigurationFromWS(Context context) {
        if (preferenceApplication == null) {
        	// Lazily caches one private-mode preferences file for the process; the first caller's
        	// context is kept, so later contexts are ignored.
        	preferenceApplication = context.getSharedPreferences("preference_application", Context.MODE_PRIVATE);
        }
        return preferenceApplication;
    }
	
	public static SharedPreferences.Editor getPreferenceEditor(Context pContext) {
		return getSharedPreferencesConfigurationFromWS(pContext).edit();
	}
	
	/**
	 * The stored key spelling must stay as is, or existing installs lose their first-launch flag.
	 */
	public static String firstLaunch = "first_laucnh";

	public static void setFirstLaunched(Context context) {
		SharedPreferences.Editor editor = getSharedPreferencesConfigurationFromWS(context).edit(); 

		// Storing false marks that the first launch already happened; getFirstLaunched returns
		// true until then.
		editor.putBoolean(firstLaunch, false); 
		// commit() writes synchronously on the calling thread, unlike the apply() used in
		// Preferences.
		editor.commit();
	}
	public static boolean getFirstLaunched(Context context) {
		return getSharedPreferencesConfigurationFromWS(context).getBoolean(firstLaunch, true);
	}

	
/**
 * The key text differs from the field name; changing it would orphan stored counts.
 */
public static String numberAd = "number_add";
	
	public static void setNumberAdd(Context context, int number) {
		SharedPreferences.Editor editor = getSharedPreferencesConfigurationFromWS(context).edit(); 

		editor.putInt(numberAd, number); 
		editor.commit();
	}
	public static int getNumberAd(Context context) {
		// Defaults to 1 when nothing has been stored yet.
		return getSharedPreferencesConfigurationFromWS(context).getInt(numberAd, 1);
	}

public static void setAcces(Context context, boolean acces) {
		
		SharedPreferences.Editor editor = getSharedPreferencesConfigurationFromWS(context).edit(); 
		
		editor.putBoolean(hasAcces, acces); 
		editor.commit();
	}
	public static boolean getHasAcces(Context context) {
		// Access is denied by default until setAcces stores true.
		return getSharedPreferencesConfigurationFromWS(context).getBoolean(hasAcces, false);
	}
}
