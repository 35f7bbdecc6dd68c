/*
 * Builds Gson JSON names from Java field names by putting underscores at case changes and
 * upper-casing the result. For example, a field empCode becomes EMP_CODE.
 */
package com.norretix.pos.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

public class WebAPIFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {

        String fieldName =  FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.translateName(field).toUpperCase();

        return fieldName;
    }
}
