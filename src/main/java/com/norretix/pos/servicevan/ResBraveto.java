package com.norretix.pos.servicevan;

/**
 * The reply holder ReqBraveto creates for each answer. ReqBraveto reads the answer straight into DeviceController._resVan, so
 * nothing is kept here.
 */
public class ResBraveto {
}
