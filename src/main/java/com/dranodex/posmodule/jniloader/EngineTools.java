/*
 * Holds the native library name that MainTrans passes to LibraryLoader.load.
 */
package com.dranodex.posmodule.jniloader;

public class EngineTools {

	public static final String ENGINE_NAME = "posmodule-jni";
}
