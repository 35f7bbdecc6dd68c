/*
 * File helpers built on Apache Commons IO: a copy whose failures are only logged, an HTTP download
 * to a file, and a wipe of the app's data and external files directories that keeps lib.
 * downloadImage does blocking network I/O, so it cannot run on the main thread.
 */
package com.norretix.pos.util;

import android.content.Context;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 파일 복사, 이미지 다운로드, 앱 파일 삭제.
 */
public class FileUtil {

    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * src 를 dst 로 복사한다 (상위 폴더를 만든다). 실패는 로그로만 남긴다.
     */
    public static void copyFile(File src, File dst) {
        try {
            // Commons IO creates dst's missing parent folders and overwrites an existing dst.
            FileUtils.copyFile(src, dst);
        } catch (IOException e) {
            LogHelper.exception(e);
        }
    }

    /**
     * url 의 파일을 destFile 로 받는다. HTTP 오류는 IOException.
     */
    public static void downloadImage(String url, String destFile) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are 10 s, so a stalled server throws SocketTimeoutException instead of
            // blocking indefinitely.
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            int code = conn.getResponseCode();
            // Any status but 200, including other 2xx codes, is treated as a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed (" + code + "): " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                // Creates parent folders and overwrites destFile; the try-with-resources closes
                // the stream even on failure.
                FileUtils.copyInputStreamToFile(in, new File(destFile));
            }
        } finally {
            // disconnect runs on every path, including the status error.
            conn.disconnect();
        }
    }

    /**
     * 앱의 내부/외부 파일 폴더 안의 파일을 모두 지운다 (DB, 이미지, 설정 파일).
     */
    public static void deleteFilesInPackageDir(Context context) {
        // The parent of the files folder is the app's data directory, so sibling folders such as
        // databases and shared_prefs are cleared too.
        File dataDir = context.getFilesDir().getParentFile();
        deleteChildren(dataDir);
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            deleteChildren(extDir);
        }
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // lib 폴더는 앱 설치물이므로 남긴다
            if (child.getName().equals("lib")) {
                continue;
            }
            // deleteQuietly removes folders recursively and ignores failures, so one undeletable
            // file does not stop the rest.
            FileUtils.deleteQuietly(child);
        }
    }
}
