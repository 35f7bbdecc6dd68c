/*
 * Copies the app's uprlite.db database from the app-specific external files directory into a
 * backup_db folder on shared external storage. It stamps the copy's name with the current time and
 * the app version, so each call adds a new backup file instead of replacing an earlier one.
 */
package com.norretix.pos.db;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;

import org.apache.commons.io.FileUtils;

public class DBUtil {

    private static final String TAG = "DBUtil";

    public static void saveDBFile(Context context) {

        // Gives a 14-digit local timestamp, year down to seconds, so backup names sort in time
        // order.
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String strTimeStamp = sdformat.format(System.currentTimeMillis());

        String dbDir = context.getExternalFilesDir(null).getAbsolutePath() + "/database/";
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/uptabretail/backup_db/";

        try {
            //백업폴더 생성
            File backupDir = new File(dirPath);
            // A failure to create the folder is only logged, and the copy below is still
            // attempted.
            FileUtils.forceMkdir(backupDir);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        File srcFile = new File(dbDir + "uprlite.db");
        // The name becomes dirPath + "UPTABRETAIL_" + timestamp + ".v" + appVersion + ".db".
        File desFile = new File(String.format("%s%s_%s.v%s.db", dirPath, "UPTABRETAIL", strTimeStamp, DefaultApp.appVersion));

        FileUtil.copyFile(srcFile, desFile);
    }
}
