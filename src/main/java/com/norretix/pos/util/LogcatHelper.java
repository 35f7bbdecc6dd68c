/*
 * Writes a one-shot dump of the logcat buffer to a timestamped text file in the shared log folder,
 * synchronously, in a single method.
 */
package com.norretix.pos.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dumps the app's logcat buffer into the log folder (Downloads/DORNELIX_LOG), beside the files
 * LogHelper writes, so "send log" zips and uploads it with them.
 */
public class LogcatHelper {
    private static final String TAG = "LogcatHelper";

    /**
     * Runs "logcat -d" (dump and exit) into logcat_yyyyMMddHHmmss.txt and waits for it; a failure
     * is logged and leaves the folder as it was.
     */
    public static void saveLogcatToFile() {
        try {
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // LOG_DIRECTORY is appended as plain text, so it must carry its own separator. A
            // folder that can't be made ends the call without logging.
            File logFolder = new File(downloadFolder.getAbsolutePath() + LogHelper.LOG_DIRECTORY);
            if (!logFolder.exists() && !logFolder.mkdirs()) {
                return;
            }
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
            File logFile = new File(logFolder, "logcat_" + timeStamp + ".txt");
            Process process = Runtime.getRuntime().exec(new String[] { "logcat", "-d", "-f", logFile.getAbsolutePath() });
            // Blocks the calling thread until logcat exits, so the file is complete when the
            // method returns.
            process.waitFor();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
}
