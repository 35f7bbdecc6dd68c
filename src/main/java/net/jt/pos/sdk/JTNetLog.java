/*
 * Writes SDK diagnostics in two ways. The v/d/i/w/e and printStackTrace wrappers go to logcat only
 * when DEBUG is true, while textLog always appends a timestamped line to a per-day text file. The
 * directory comes from getPathLog, which on Android R and later switches to an app-specific folder
 * once setContext has supplied a Context. The request-code textLog overload routes through the
 * WriteLog variant that decides, by direction and code, whether setMasking stars out part of the
 * payload before it is written.
 */
package net.jt.pos.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * LOG
 */
@SuppressWarnings({"WeakerAccess"})
public class JTNetLog {

    // Compile-time constant that gates every logcat wrapper; while false they emit nothing, but
    // textLog file output is unaffected.
    public static final boolean DEBUG = false;
    public static final String LOG_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/JTNet/Log/";

    // Cached app-specific directory, filled by the first getPathLog call on R or later that finds
    // mContext set; it stays null until then.
    public static String LOG_STORAGE_PATH_V2;
    // Held statically, so an application Context avoids keeping an Activity alive.
    @SuppressLint("StaticFieldLeak")
    static Context mContext;

    public static void v(String tag, String msg) {

        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {

        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {

        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {

        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {

        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void printStackTrace(Exception e) {

        if (DEBUG) {
            e.printStackTrace();
        }
    }

    public static void textLog(String Direction, String data) {
        // [시간][태그][송/수신] : 로그내용
        WriteLog("JTNET_Library", Direction, data);
    }

    public static void textLog(int LogCode, String Direction, String data) {
        // [시간][태그][송/수신] : 로그내용
        WriteLog("JTNET_Library", LogCode, Direction, data);
    }

    // Builds the file name as the log directory plus DL, the eight-digit yyyyMMdd date and .txt,
    // so each day gets its own file. It creates missing directories, then appends one line of the
    // form [HH:mm:ss][header][Direction] : data. Both the date and the time come from the same
    // Calendar reading. I/O failures are printed, never thrown.
    private static void WriteLog(String header, String Direction, String data) {
        String FileName;
        FileName = getPathLog() + "DL";
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyyMMdd");
        strDate = simpleDateformat.format(cal.getTime());
        FileName += strDate;
        FileName += ".txt";

        File file = new File(getPathLog());
        if (!file.exists()) {
            boolean isCreateFile = file.mkdirs();
            Log.e("JTNET_Library", "[" + isCreateFile + "] File Path : " + file);
        }

        try {
            // The true flag opens the file in append mode, so later calls on the same day add
            // lines instead of overwriting.
            FileOutputStream fos = new FileOutputStream(FileName, true);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));

            simpleDateformat = new SimpleDateFormat("HH:mm:ss");
            strDate = simpleDateformat.format(cal.getTime());
            writer.write("[" + strDate + "][" + header + "][" + Direction + "] : " + data + "\n");
            writer.flush();
            writer.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void WriteLog(String header, int nOperation, String Direction, String data) {
        String FileName;
        FileName = getPathLog() + "DL";
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyyMMdd");
        strDate = simpleDateformat.format(cal.getTime());
        FileName += strDate;
        FileName += ".txt";

        File file = new File(getPathLog());
        if (!file.exists()) {
            boolean isCreateFile = file.mkdirs();
            Log.e("JTNET_Library", "[" + isCreateFile + "] File Path : " + file);
        }

        try {
            FileOutputStream fos = new FileOutputStream(FileName, true);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));

            simpleDateformat = new SimpleDateFormat("HH:mm:ss");
            strDate = simpleDateformat.format(cal.getTime());
            // POS_DAEMON marks outgoing requests: codes 2, 5, 18, 33 and 34 are written verbatim
            // and every other request is masked. Incoming data is the reverse: only code 18 is
            // masked.
            if (Direction.equals("POS_DAEMON")) {
                if (nOperation == 2                                       // 키교환요청
                        || nOperation == 5                                // 서명요청
                        || nOperation == JTNetRequestCode.식별번호서명패드요청   // 식별번호 서명패드요청
                        || nOperation == JTNetRequestCode.카카오승인               // 카카오페이 승인요청
                        || nOperation == JTNetRequestCode.카카오취소) {            // 카카오페이 취소요청
                    writer.write("[" + strDate + "][" + header + "][" + Direction + "] : " + data + "\n");
                } else {
                    writer.write("[" + strDate + "][" + header + "][" + Direction + "] : " + setMasking(data) + "\n");
                }
            } else {
                //수신 시
                if (nOperation == 18) {                                //식별번호 서명패드요청
                    writer.write("[" + strDate + "][" + header + "][" + Direction + "] : " + setMasking(data) + "\n");
                } else {
                    writer.write("[" + strDate + "][" + header + "][" + Direction + "] : " + data + "\n");
                }
            }
            writer.flush();
            writer.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 로그 마스킹 처리
     */
    protected static String setMasking(String data) {
        // Data starting with E is returned untouched. Longer than 140 characters masks indices 41
        // to 139 and keeps the tail; 41 to 140 characters masks from index 40 to the end; 7 to 40
        // characters masks from index 7; under 7 is unchanged. For example, 50 characters keep the
        // first 40 and end in ten asterisks, and 200 characters keep indices 0 to 40 and 140 to
        // 199.
        StringBuilder sb = new StringBuilder(data);
        if (sb.charAt(0) == 'E') {
            return sb.toString();
        } else if (data.length() > 140) {
            for (int i = 41; i < 140; i++) {
                sb.setCharAt(i, '*');
            }
        } else if (data.length() > 40) {
            for (int i = 40; i < data.length(); i++) {
                sb.setCharAt(i, '*');
            }
        } else if (data.length() < 7) {
            return sb.toString();
        } else {
            for (int i = 7; i < data.length(); i++) {
                sb.setCharAt(i, '*');
            }
        }
        return sb.toString();
    }

    static String getPathLog() {
        // On API 30 and above, the path uses getExternalFilesDir under JTNet/log. Without a
        // Context yet, the legacy path is returned and nothing is cached, so a call after
        // setContext still switches over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (LOG_STORAGE_PATH_V2 == null) {
                if (mContext == null) {
                    return LOG_STORAGE_PATH;
                }
                LOG_STORAGE_PATH_V2 = mContext.getExternalFilesDir("JTNet/log").getPath() + "/";
            }
            return LOG_STORAGE_PATH_V2;
        }
        return LOG_STORAGE_PATH;
    }

    // Call this before the first log line. Once LOG_STORAGE_PATH_V2 is cached, a later Context
    // does not change it.
    public static void setContext(Context applicationContext) {
        mContext = applicationContext;
    }
}
