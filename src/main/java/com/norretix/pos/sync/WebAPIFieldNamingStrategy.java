/*
 * A Gson naming strategy that turns camelCase fields into upper-case snake names, e.g. saleAmt
 * becomes SALE_AMT.
 */
package com.norretix.pos.sync;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

public class WebAPIFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {
        return FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.translateName(field).toUpperCase();
    }
}
