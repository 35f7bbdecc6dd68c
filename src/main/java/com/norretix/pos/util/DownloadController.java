/*
 * Downloads an update file through the system DownloadManager into the app's external Downloads
 * folder and installs it once the system reports completion. enqueueDownload takes the file name
 * from the URL's last path segment, deletes any stale copy, registers a completion receiver before
 * enqueuing, and shows a non-cancelable progress dialog. The receiver shares dialog,
 * downloadManager, latestDownLoadId, dirPath and fileName with the outer object, and it acts only
 * on the broadcast whose id matches the last enqueue. A successful .zip is extracted into dirPath
 * and the .apk with the same base name is installed; any other file is installed directly through
 * a FileProvider content URI.
 */
package com.norretix.pos.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadController {

    private Activity activity;
    private String url;
    /**
     * Holds the id returned by the most recent enqueue; the receiver compares each completion
     * broadcast against it and ignores other downloads.
     */
    private long latestDownLoadId;

    private DownloadManager downloadManager;

    private ProgressDialog dialog;

    /**
     * dirPath and fileName are set in enqueueDownload and read later by the receiver, so they must
     * be assigned before any download completes.
     */
    private String dirPath;
    private String fileName;

    private static final String TAG = "DownloadController";
    private static final String APP_INSTALL_PATH = "application/vnd.android.package-archive";
    private static final String MIME_TYPE = "application/vnd.android.package-archive";
    private static final String FILE_BASE_PATH = "file://";
    private static final String PROVIDER_PATH = ".provider";

    public DownloadController(Activity activity, String url) {

        this.activity = activity;
        this.url = url;

        // The dialog is created up front because both enqueueDownload and the receiver use the
        // same instance.
        dialog = new ProgressDialog(activity);

    }


    public void enqueueDownload() {

        // Uses app-specific external storage with a trailing slash, so file names can be appended
        // directly.
        dirPath =
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/";

        // Everything after the last '/' becomes the local name, so ".../update.zip" gives
        // "update.zip".
        fileName = url.substring(url.lastIndexOf('/') + 1);
        Log.d(TAG, "fileName = " + fileName);

        String destination = dirPath + fileName;

        Log.d(TAG, "enqueueDownload: destination = " + destination);

        Uri uri = Uri.parse(FILE_BASE_PATH + destination);

        File file = new File(destination);

        // The install step later opens this exact path, so any earlier file there is removed
        // first.
        if (file.exists()) {

            file.delete();

        }

        downloadManager =
                (DownloadManager) (activity.getSystemService(Context.DOWNLOAD_SERVICE));

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setMimeType(MIME_TYPE);
        request.setTitle("Download");
        request.setDescription("Downloading update file.");
        request.setDestinationUri(uri);

        // The receiver is registered before enqueue, so it is already listening when the download
        // starts. Each call registers a new receiver that captures this destination and URI for
        // the install step.
        showInstallOption(destination, uri);

        Log.d(TAG, "다운로드 시작");
        Log.d(TAG, "다운로드 url = " + url);

        // The id is stored after the receiver exists; the receiver reads this field when the
        // broadcast arrives.
        latestDownLoadId = downloadManager.enqueue(request);

        // 프로그래스바 시작
        dialog.setCancelable(false);
        dialog.setMessage("Downloading update file.");
        dialog.show();

    }// enqueueDownload()


    private void showInstallOption(String destination, Uri uri) {
        // set BroadcastReceiver to install app when .apk is downloaded
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

                // Any completion broadcast closes the progress dialog, including one for a
                // different download; only a matching id continues to the status query.
                Log.d(TAG, "다운로드 완료");

                // 프로그레스바 종료
                if(dialog.isShowing()) dialog.dismiss();

                long reference = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.d(TAG, "onReceive: reference = " + reference);
                Log.d(TAG, "onReceive: latestDownLoadId = " + latestDownLoadId);

                if(latestDownLoadId == reference) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(reference);
                    Cursor cursor = downloadManager.query(query);
                    // If there is no row for the id, there is nothing to install; the cursor is
                    // closed on every path out.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);

                    int status = cursor.getInt(columnIndex);
                    int reason = cursor.getInt(columnReason);
                    cursor.close();
                    Log.d(TAG, "onReceive: status = " + status);
                    Log.d(TAG, "onReceive: reason = " + reason);

                    // PAUSED shows a toast and then reaches the PENDING case's break. Pending and
                    // running need no action.
                    switch(status) {
                        case DownloadManager.STATUS_PAUSED:
                            Toast.makeText(activity, "다운로드가 중단되었습니다.", Toast.LENGTH_SHORT).show();

                        case DownloadManager.STATUS_PENDING:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:

                            Toast.makeText(activity, "다운로드를 완료하였습니다.", Toast.LENGTH_SHORT).show();

                            // The base name is everything before the last '.', so "update.zip"
                            // gives "update". A name with no dot makes substring(0, -1) throw.
                            String name = fileName.substring(0, fileName.lastIndexOf('.'));
                            String extension = CommonUtil2.getExtension(fileName);

                            Log.d(TAG, "name = " + name);
                            Log.d(TAG, "extension = " + extension);

                            // zip 파일인 경우
                            if (extension.equals("zip")) {

                                Log.d(TAG, "zip 파일 압축 풀기");

                                ZipManager.unzip(destination, dirPath);

                                // After extraction, the archive must hold an apk named after
                                // itself; for example, "update.zip" yields dirPath + "update.apk".
                                String apkDestination = dirPath + name + ".apk";
                                Uri apkUri = Uri.parse(FILE_BASE_PATH + apkDestination);

                                // KOVAN 앱인 경우 원본 파일 복사
                                if (name.equals("KOVANAgent")) {

                                    // For the one base name checked above, the extracted apk is
                                    // also copied under a fixed name into the shared storage
                                    // Download folder. The copy is made only when that file does
                                    // not already exist, so a later update leaves the first copy
                                    // in place.
                                    final String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/Download/";

                                    File kovanApk = new File(downloadPath + "KovanVPOS.apk");
                                    if (!kovanApk.exists()) {

                                        Log.d(TAG, "KOVAN file copy");

                                        File downloadDir = new File(downloadPath);
                                        downloadDir.mkdirs();

                                        File originKovanApk = new File(apkUri.getPath());
                                        CommonUtil2.copyFile(originKovanApk, kovanApk);

                                    }

                                }

                                // The return skips the outer install call, so the zip file itself
                                // is never handed to the installer.
                                installApk(context, apkDestination, apkUri);

                                return;
                            }

                            // Non-zip downloads are installed straight from the download path.
                            installApk(context, destination, uri);

                            break;
                        case DownloadManager.STATUS_FAILED:
                            Toast.makeText(activity, "다운로드가 취소되었습니다.", Toast.LENGTH_SHORT).show();
                            break;
                    }


                }
            }

            private void installApk(Context context, String destination, Uri uri) {

                try {

                    // FileProvider maps the file path to a content URI under the package name plus
                    // ".provider". That authority must match a provider declared for the app, and
                    // the read-permission flag below lets the installer open the URI.
                    Uri contentUri = FileProvider.getUriForFile(
                            context, "com.norretix.pos" + PROVIDER_PATH, new File(destination));

                    Log.d(TAG, "apk 파일 실행");

                    Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                    promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    promptInstall.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    promptInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                    promptInstall.setData(contentUri);

                    activity.startActivity(promptInstall);
                    // The receiver unregisters itself only after it has launched an installer. A
                    // non-successful status, a mismatched id or an exception from startActivity
                    // leaves it registered; the exception is logged.
                    context.unregisterReceiver(this);

                } catch (Exception e) {
                    LogHelper.exception(e);
                }

            }

        };
        // The registration is made on the activity, and completion broadcasts are filtered by
        // action only; id matching happens in onReceive.
        activity.registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

}
