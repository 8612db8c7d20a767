package com.mibefen.ouamassi.android.backend.constante;

/**
 * (Constantes portées par l'application)
 * 
 */
public class Constante {

    /** Clé de l'identificateur de l'utilisateur */
    public static final String EXTRA_CURRENT_USER       = "EXTRA_CURRENT_USER";
    /**
     * Intent extra key; sender and receiver must use the same text.
     */
    public static final String EXTRA_LAST_TAG       = "EXTRA_LAST_TAG";

    
    /**
     * These values are not final, so any code can reassign them at runtime.
     */
    public static String STATUS_TOPLAN = "TOPLAN";
    public static String STATUS_CRTD = "CRTD";
    public static String STATUS_RLSD = "RLSD";
    public static String STATUS_COMP = "COMP"; // work completed
    public static String STATUS_TECO = "TECO"; // technically completed
    public static String STATUS_CLOSE = "CLOSE"; // close
    public static String STATUS_CAN = "CAN"; // cancel
    public static String STATUS_WS = "WS"; // WS : waiting send
    /**
     * Kept as raw strings; stored or compared statuses must match this spelling exactly.
     */
    public static String STATUS_WAPPR = "WAPPR";

    
}
