/*
 * Copies the app database uprlite.db, which sits under the app-specific external files directory,
 * into a backup folder on shared external storage. The backup file name is built from a prefix, a
 * yyyyMMddHHmmss timestamp and DefaultApp.appVersion.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import java.io.File;
import java.text.SimpleDateFormat;

import org.apache.commons.io.FileUtils;

public class DBUtil {

    private static final String TAG = "DBUtil";

    public static void saveDBFile(Context context) {

        // 백업
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long time = System.currentTimeMillis();
        // The 14-digit timestamp gives each backup a distinct name, so a new backup does not
        // overwrite an older one unless two run in the same second.
        String DATE_STRING = sdf.format(time);

        // 백업 폴더경로(사용자가 접근하기 쉬운 폴더에 보관한다. )
        String EXTENSION_PATH = "/uptabretail/backup_db/"; // 백업 파일 경로
        String DBFILE_PREFIX = "UPTABRETAIL"; // db파일명에 붙일 접두사.

        // 외부 저장소 경로에 백업한다.
        String dstFileFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);

        try {

            // A failure to create the folder is only logged; the copy is still attempted.
            FileUtils.forceMkdir(new File(dstFileFullPath));

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // getExternalFilesDir(null) returns null when external storage is unavailable, and this
        // line then throws.
        File srcFile = new File(context.getExternalFilesDir(null).getAbsolutePath().concat("/database/").concat(
                "uprlite.db"));

        // Produces "<backup dir>UPTABRETAIL_<timestamp>.v<appVersion>.db"; the folder path already
        // ends with "/", so no separator is added.
        File dstFile = new File(String.format("%s%s_%s.v%s.db", dstFileFullPath, DBFILE_PREFIX, DATE_STRING,
                DefaultApp.appVersion));
        FileUtil.copyFile(srcFile, dstFile);

    }

}
