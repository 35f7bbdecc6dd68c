/*
 * Static helpers for the module: an ASCII digit check, a second message counter kept through
 * PropertyMap, and logging. One of the init overloads must run before FileDelete or the counter
 * methods, which use the static PropertyMap. TeleManageNumMake advances and saves the counter,
 * while TeleManageNumRead returns it without advancing; both return it as yyMMdd followed by six
 * digits. Log discards its input, and Log2 writes to the Android debug log.
 */
package com.dranodex.posmodule.common;

import android.content.Context;
import android.util.Log;

import com.dranodex.posmodule.memorymap.PropertyMap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SMTUtil{

    static PropertyMap m_pm;

    public static void init() {
        m_pm = new PropertyMap();
    }

    public static void init(Context con) { m_pm = new PropertyMap(con); }

    public static boolean NumberChk(String strData) {

        // Empty input is not a number, and a null argument throws a NullPointerException here.
        if (strData.equals(""))
            return false;

        for (int i = 0; i < strData.length(); i++) {
            char ch = strData.charAt(i);
            // Only ASCII '0' to '9' pass, so signs, spaces and non-ASCII digits are rejected.
            if (ch < 0x30 || ch > 0x39)
                return false;
        }
        return true;
    }

    public static boolean NumberChk(byte[] strData) {

    	String sTemp;
    	
    	// The bytes are decoded with the platform default charset before the check.
    	sTemp = new String( strData );
    	
    	return NumberChk( sTemp );
    }

    public static boolean FileDelete(int type) {
        // Type 1 selects the counter store, and any other value deletes the key store.
        if(type == 1) {//전문관리번호 삭제
            return m_pm.pmFileDelete( "smtposcount.xml", "DRANODEX_COUNT" );
        } else // 키삭제
            return m_pm.pmFileDelete( "smtposset.xml", "DRANODEX_SET" );
    }

    public static String TeleManageNumMake() throws FileNotFoundException, IOException {

        String szData = new String();

        if( m_pm.Init("smtposcount.xml", "DRANODEX_COUNT") < 0 ) return null;

        String strTemp = m_pm.pmRead("전문관리번호");
        long lTime = System.currentTimeMillis();
        SimpleDateFormat dayTime = new SimpleDateFormat("yyMMdd");

        String strDate = dayTime.format(new Date(lTime));

        long lDataNo = 0;
        // A missing or empty counter starts at 1. Otherwise the value is advanced, and any result
        // outside 1 to 999999 restarts at 1; for example, stored "999999" gives the date followed
        // by "000001".
        if(strTemp == null || strTemp.length() < 1) {
            lDataNo = 1;
        }
        else {
            lDataNo = Integer.parseInt(strTemp);
            lDataNo++;
            if( lDataNo < 1 ||  lDataNo > 999999 ) {
                lDataNo = 1;
            }
        }

        szData = String.format( "%d", lDataNo);

        String strTemp2 = String.format( "%s%06d", strDate, lDataNo );

        m_pm.pmWrite("전문관리번호", szData);
        return strTemp2;
    }
    public static String TeleManageNumRead() throws FileNotFoundException, IOException {

        String szData = new String();
        if( m_pm.Init("smtposcount.xml", "DRANODEX_COUNT") < 0 ) return null;

        String strTemp = m_pm.pmRead("전문관리번호");
        long lTime = System.currentTimeMillis();
        SimpleDateFormat dayTime = new SimpleDateFormat("yyMMdd");
        String strDate = dayTime.format(new Date(lTime));

        long lDataNo = 0;
        // A missing or empty counter is seeded with 1 and saved, so the next TeleManageNumMake
        // returns 2; otherwise the stored value is returned unchanged.
        if(strTemp == null) {
            lDataNo = 1;

            szData = String.format( "%d", lDataNo);
            m_pm.pmWrite("전문관리번호", szData);
        }
        else {
            if(strTemp.length() < 1) {
                lDataNo = 1;

                szData = String.format( "%d", lDataNo);
                m_pm.pmWrite("전문관리번호", szData);
            }
            else {
                lDataNo = Integer.parseInt(strTemp);
            }
        }

        String strTemp2 = String.format( "%s%06d", strDate, lDataNo );
        return strTemp2;
    }

    public static void Log2(String sTag, String sMsg) {
        Log.d(sTag, sMsg);
    }
    public static void Log(String sTag, String sMsg) {
        // logging disabled
    }


}
