/*
 * Holds one print job waiting in the print queue: context, form name and bound values.
 */
package com.norretix.pos.service;

import android.content.Context;

import java.util.Map;

public class PrintPollingData {
    public Context ctx;
    public String formName;
    public Map<String, Object> bindData;
}
