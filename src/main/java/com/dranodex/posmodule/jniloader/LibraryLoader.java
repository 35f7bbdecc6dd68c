/*
 * Loads a native library by name and logs a load failure instead of throwing, so callers carry on
 * and a later native call fails.
 */
package com.dranodex.posmodule.jniloader;

import android.util.Log;

public class LibraryLoader {
static final String TAG = "LibLoader";
	
	public static void load(String libName) {
		System.getProperty("java.library.path");
	    try {  
	    	System.loadLibrary(libName);
	    } catch (UnsatisfiedLinkError e) {
	        Log.e(TAG, e.toString());
	    }
	}
}
