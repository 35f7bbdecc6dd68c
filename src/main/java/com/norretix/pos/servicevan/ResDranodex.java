package com.norretix.pos.servicevan;

/**
 * The reply holder ReqDranodex creates for each answer. ReqDranodex reads the answer straight into DeviceController._resVan, so
 * nothing is kept here.
 */
public class ResDranodex {
}
