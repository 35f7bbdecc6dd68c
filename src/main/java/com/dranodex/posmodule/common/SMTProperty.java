/*
 * Keeps small persistent values in app-private SharedPreferences: a rolling message counter with a
 * date prefix in "smtposcount.xml", and a master key index and working key pair in
 * "smtposset.xml". init must run first, because every method reads the static Context it stores.
 * SMTSocket saves the pair from a key reply through setKeySet. getKeySet hands the pair back only
 * when both values have the expected lengths.
 */
package com.dranodex.posmodule.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SMTProperty {

    static Context m_context;

    public static void init(Context con) {
        m_context = con;
    }

    public static String getNumber() {

        String szData = new String();
        SharedPreferences pref = m_context.getSharedPreferences("smtposcount.xml", Context.MODE_PRIVATE );
        String strTemp = pref.getString("전문관리번호", "0");
        long lTime = System.currentTimeMillis();
        SimpleDateFormat dayTime = new SimpleDateFormat("yyMMdd");

        String strDate = dayTime.format(new Date(lTime));

        // The stored text is parsed and advanced, and after 999999 it wraps to 1 so the suffix
        // fits six digits. Example: stored "41" gives 42, which is saved as "42" and returned as
        // the date followed by "000042".
        long lDataNo = Integer.parseInt(strTemp);
        lDataNo++;
        if( lDataNo > 999999 ) {
            lDataNo = 1;
        }

        szData = String.format( "%d", lDataNo);
        String strTemp2 = String.format( "%s%06d", strDate, lDataNo );

        SharedPreferences.Editor editor = pref.edit();        // 값 갱신.
        editor.putString("전문관리번호", szData);
        // commit writes synchronously, so the new value is stored before the number is returned.
        editor.commit();

        return strTemp2;

    }

    public static boolean getKeySet(Map<String, String> kind) {
        SharedPreferences pref = m_context.getSharedPreferences("smtposset.xml", Context.MODE_PRIVATE);

        String t1 = pref.getString("MASTER_KEY_IDX", null);
        String t2 = pref.getString("WORKING_KEY", null);

        // Both entries must exist, with the index exactly 2 characters and the key exactly 16;
        // otherwise false is returned and the map is left untouched.
        if (t1 == null || 2 != t1.length() || t2 == null || 16 != t2.length()) {
            return false;
        }

        kind.put("MASTER_KEY_IDX", t1);
        kind.put("WORKING_KEY", t2);

        return true;

    }

    public static void setKeySet(String idx, String key) {
        SharedPreferences pref = m_context.getSharedPreferences("smtposset.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();        // 값 갱신.
        editor.putString("MASTER_KEY_IDX", idx);
        editor.putString("WORKING_KEY", key);
        editor.commit();
    }

    public static void deleteKeySet() {
        SharedPreferences pref = m_context.getSharedPreferences("smtposset.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();        // 값 갱신.
        editor.remove("MASTER_KEY_IDX");
        editor.remove("WORKING_KEY");
        editor.commit();
    }
}
