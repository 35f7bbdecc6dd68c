/*
 * Opens a print form by name from the app's printForms assets folder and returns its stream, or
 * null if opening fails, with the error logged. The caller must close a non-null stream.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

public class XmlUtil {

	private static final String TAG = "XmlUtil";


	public static InputStream loadXml(Context context, String formName){
		InputStream is      = null;
		String fullPath     = "printForms/";
		try {
			fullPath += formName;
			Log.d(TAG,"fullPath ::: "+fullPath);

			is = context.getAssets().open(fullPath);

		} catch (Exception e) {
			LogHelper.exception(e);
		}
		return is;
	}
}
