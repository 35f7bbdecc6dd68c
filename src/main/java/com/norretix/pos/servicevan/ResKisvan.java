package com.norretix.pos.servicevan;

/**
 * The reply holder ReqKisvan creates for each answer. ReqKisvan reads the answer straight into DeviceController._resVan, so
 * nothing is kept here.
 */
public class ResKisvan {
}
