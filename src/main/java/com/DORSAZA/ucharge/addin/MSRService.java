/*
 * Constants shared by the card reader service's broadcasts: an action prefix, integer action codes
 * and action suffixes. MSRBroadcastReceiver matches an incoming action against this prefix
 * followed by one of the suffixes.
 */
package com.DORSAZA.ucharge.addin;

public abstract class MSRService {

    /**
     * Keep the trailing dot, because receivers strip exactly this many characters before comparing
     * the suffix.
     */
    public static final String SERVICE_PACKAGE_NAME = "com.DORSAZA.ucharge.msrservice.";

    public static final int SERVICE_ACTION_CARDSWIPED = 11; // Card Swiped
    public static final int SERVICE_ACTION_SWIPE = 12;

    public static final int SERVICE_ACTION_NOTIFICATION = 13;
    public static final int SERVICE_ACTION_TRANSACTION_OK = 14;
    public static final int SERVICE_ACTION_TRANSACTION_ERR = 15;
    public static final int SERVICE_ACTION_WS_SWIPE = 16;

    /**
     * The suffixes are compared with equals after the prefix is removed, so the sender must use
     * exactly this spelling and case.
     */
    public static final String BR_ACTION_CARDSWIPED  = "unimagcardswiped";
    public static final String BR_ACTION_SWIPE = "unimagswiped";
    public static final String BR_ACTION_NOTIFICATION = "unimagnoti";
    public static final String BR_ACTION_TRANSACTION_OK = "unimagok";
    public static final String BR_ACTION_TRANSACTION_ERR = "unimagerr";
    public static final String BR_ACTION_TIMEOUT = "unimagtimeout";
    public static final String BR_ACTION_WS_SWIPE = "woosimswipe";


}
