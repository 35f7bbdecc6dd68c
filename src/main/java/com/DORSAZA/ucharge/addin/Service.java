/*
 * Constants for the non card services: a broadcast action prefix, integer service codes 1 through
 * 8, and one action suffix per service. UCBroadcastReceiver accepts an action only when it is this
 * prefix followed by one of these suffixes. The prefix differs from MSRService's, so each receiver
 * class sees only its own family of broadcasts.
 */
package com.DORSAZA.ucharge.addin;

/**
 * This class contains the basic config for all the different service
 * It also have default value for broadcast
 */
public abstract class Service {

    /**
     * The trailing dot is part of the length that UCBroadcastReceiver strips, so the full action
     * reads, for example, "com.DORSAZA.ucharge.service.crdvoid".
     */
    public static final String SERVICE_PACKAGE_NAME = "com.DORSAZA.ucharge.service.";

    public static final int SERVICE_CREDIT_ADJUSTMENT = 1;
    public static final int SERVICE_CREDIT_VOID = 2;
    public static final int SERVICE_CREDIT_SETTLEMENT = 3;
    public static final int SERVICE_CUSTOMER_SEARCH = 4;
    public static final int SERVICE_CUSTOMER_UPDATE = 5;
    public static final int SERVICE_FLEXGIFT_TRANSACTION = 6;
    public static final int SERVICE_UCSETTINGS = 7;
    public static final int SERVICE_DEBIT_VOID = 8;

    /**
     * Each suffix is matched with equals against the text left after the prefix, so it must match
     * the sender exactly.
     */
    public static final String BR_ACTION_CREDIT_ADJUSTMENT = "crdadj";
    public static final String BR_ACTION_CREDIT_VOID = "crdvoid";
    public static final String BR_ACTION_CREDIT_SETTLEMENT = "crdsettle";
    public static final String BR_ACTION_CUSTOMER_SEARCH = "cstsearch";
    public static final String BR_ACTION_CUSTOMER_UPDATE = "cstupdate";
    public static final String BR_ACTION_FLEXGIFT_TRANSACTION = "flextrans";
    public static final String BR_ACTION_UCSETTINGS = "ucsetting";
    public static final String BR_ACTION_DEBIT_VOID = "debitvoid";
}
