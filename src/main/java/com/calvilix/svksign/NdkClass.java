/*
 * Loads the svksignlib native library once, and exposes two native methods it implements.
 */
package com.calvilix.svksign;

public class NdkClass {
    static {
        System.loadLibrary("svksignlib");
    }

    public native String getSecureKey(String str);

    public native int chkSign(String kisBitmap,int bitmapText);
}
