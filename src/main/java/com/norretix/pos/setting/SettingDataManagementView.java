/*
 * Copies the app's live SQLite database file to a timestamped file in a backup folder on external
 * storage, and copies a chosen backup back over it. setWidget fills the spinner with backup file
 * names, onItemSelected stores the pick in backupDbFileName, and both button handlers check
 * storage permission before reaching copyDbFile. copyDbFile closes any database held by daoMaster,
 * copies the bytes under a class-wide lock, then reopens the live database through
 * DaoMaster.DevOpenHelper. A restore first passes a version check and a confirmation dialog, and
 * ends by restarting the app; a backup ends with a toast. getInstance keeps one view per Context.
 */
package com.norretix.pos.setting;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.DaoMaster;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SettingDataManagementView extends LinearLayout implements AdapterView.OnItemSelectedListener{
    private static final String TAG = SettingDataManagementView.class.getSimpleName();

    TextView setting_dbbackup;

    TextView setting_dbbackup_title;

    /**
     * Assigned in the subclass's onViewChanged after inflation; until then it is null, so
     * setWidget must not run earlier.
     */
    Spinner setting_selectbackupfile;

    Button dbBackupBtn;

    Button dbRestoreBtn;

    DefaultApp defaultApp;
    /**
     * Besides inflating and toasts, getInstance compares this by identity to decide whether the
     * cached view belongs to the caller.
     */
    private Context _context;
    /**
     * Only the two-argument constructor sets this; the restore dialogs are shown on it.
     */
    private FragmentManager _fragmentManager;
    private DefaultActivity _defaultActivity;
    /**
     * Replaced on every copyDbFile call; the previous instance's database is closed before any
     * file is overwritten.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Absolute folder path ending in a slash, so file names are appended directly without a
     * separator.
     */
    private String backupDbFullPath;
    /**
     * Current spinner choice; NONE blocks restore, and every rebuild of the list resets it to
     * NONE.
     */
    private String backupDbFileName;
    /**
     * When null, a missing permission makes the button handlers return without asking for it.
     */
    private ICallbackToAct _iCallbackToAct = null;
    private static final String EXTENSION_PATH = "/uptab2/backup_db/";
    private static final String DBFILE_PREFIX = "UPTAB2";
    /**
     * First spinner entry and the sentinel that onClickDbRestoreBtn compares with equals.
     */
    private static final String NONE = "NONE";

    /**
     * Each constructor casts the Context to DefaultActivity, so any other Context throws
     * ClassCastException here.
     */
    public SettingDataManagementView(Context context) {
        super(context);
        _context = context;
        _defaultActivity = (DefaultActivity) context;
        backupDbFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);
    }

    public SettingDataManagementView(Context context, FragmentManager fragmentManager) {
        super(context);
        _context = context;
        _fragmentManager = fragmentManager;
        _defaultActivity = (DefaultActivity) context;
        backupDbFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);
    }

    public SettingDataManagementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        _defaultActivity = (DefaultActivity) context;
        backupDbFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);
    }

    /**
     * Called from the subclass's onViewChanged once the widget fields are bound.
     */
    public void init() {
        setWidget();
        initLang();
    }

    /**
     * Builds the list with NONE first, then every folder entry whose name lacks "journal", so
     * SQLite journal side files are never offered for restore. A missing or unreadable folder
     * makes listFiles return null, leaving only NONE.
     */
    public void setWidget() {
        // 데이터백업 대상목록 설정
        File[] fileList = new File(backupDbFullPath).listFiles();
        List<String> dbFileSpinnerList = new ArrayList<>();
        dbFileSpinnerList.add(NONE);

        if(null != fileList ) {
            for (File file : fileList) {
                String fileName = file.getName();

                if (!fileName.contains("journal")) {
                    dbFileSpinnerList.add(file.getName());
                }
            }
        }

        if(null != spinnerAdapter) {
            spinnerAdapter.clear();
        }

        spinnerAdapter = new ArrayAdapter<>(_context,
                android.R.layout.simple_spinner_item,
                dbFileSpinnerList
        );
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Replacing the adapter and resetting backupDbFileName together keeps the stored choice
        // from naming a file that is no longer listed.
        setting_selectbackupfile.setAdapter(spinnerAdapter);
        setting_selectbackupfile.setOnItemSelectedListener(this);
        backupDbFileName = NONE;
    }

    public void setCallBack(ICallbackToAct iCallBackToAct) {
        this._iCallbackToAct = iCallBackToAct;
    }

    /**
     * Both read and write external storage must be granted; the logs print the raw check results,
     * 0 for granted and -1 for denied.
     */
    private boolean hasPermission() {
        Log.i("check_permissions", ContextCompat.checkSelfPermission(_context, Manifest.permission.READ_EXTERNAL_STORAGE) + "");
        Log.i("check_permissions", ContextCompat.checkSelfPermission(_context, Manifest.permission.WRITE_EXTERNAL_STORAGE) + "");
        return (ContextCompat.checkSelfPermission(_context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(_context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public void onClickDbBackupBtn() {
        // Without permission the handler only asks the host and returns, so the user must press
        // the button again after granting.
        if (!hasPermission()) {
            if (null != _iCallbackToAct) {
                _iCallbackToAct.onRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            return;
        }

        long dateValue = System.currentTimeMillis();
        Date date = new Date(dateValue);
        // yyyyMMddHHmmss yields 14 zero-padded digits in local time with a 24-hour clock, so
        // backup names sort chronologically as strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(date);

        try {
            //mkdir
            FileUtils.forceMkdir(new File(backupDbFullPath));

        } catch (Exception e) {
            // A failure here is only logged; the FileOutputStream in copyDbFile then fails to
            // open, copied stays false and no toast appears.
            Log.e(TAG, e.toString());
        }

        // backup_db/UPTAB2_<yyyyMMddHHmmss>.v<appVersion>.db
        File copyToFile = new File(String.format("%s%s_%s.v%s.db", backupDbFullPath, DBFILE_PREFIX, time, DefaultApp.appVersion));
        // DB_FULL_PATH must end with a separator, as the file name is concatenated directly.
        File copyFromFile = new File(DefaultApp.DB_FULL_PATH.concat("uprlite.db"));
        copyDbFile(copyFromFile, copyToFile, false);
    }



    /**
     * Copies copyFromFile into copyToFile in 1024-byte chunks. The database held by daoMaster is
     * closed first, and a fresh DaoMaster and DaoSession are opened afterwards whether or not the
     * copy succeeded. On success it refreshes the spinner and then restarts the app for a restore
     * or shows a toast for a backup; on failure it prints the stack trace and shows nothing.
     */
    public void copyDbFile(File copyFromFile, File copyToFile, boolean isRestart) {
        if (null != daoMaster && daoMaster.getDatabase() != null) {
            daoMaster.getDatabase().close();
        }

        boolean copied = false;
        // Locks on the class object, the same monitor getInstance uses, so two copies never
        // overlap and no new view is built mid-copy.
        synchronized(SettingDataManagementView.class) {
            try {
                // For a restore, an existing target is deleted and recreated empty before the
                // output stream opens it.
                if (isRestart) {
                    if (copyToFile.exists()) {
                        copyToFile.delete();
                        copyToFile.createNewFile();
                    }
                }

                FileInputStream fis = new FileInputStream(copyFromFile);
                BufferedInputStream bis = new BufferedInputStream(fis);
                FileOutputStream fos = new FileOutputStream(copyToFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);

                int rSize = 0;
                byte[] bytes = new byte[1024];

                // read returns -1 at end of file; for a final partial chunk only rSize bytes are
                // written.
                while ((rSize = bis.read(bytes, 0, bytes.length)) != -1) {
                    bos.write(bytes, 0, rSize);
                }
                // Flushing must come before fos.close, which closes the underlying file before bos
                // does.
                bos.flush();
                fos.close();
                bos.close();
                fis.close();
                bis.close();
                copied = true;

                // Rebuilds the list so a new backup shows up in the spinner at once.
                setWidget();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Always reopens the live database path, whichever way the copy went, so after a restore
        // the session reads the restored file.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(_context, DefaultApp.DB_FULL_PATH.concat("uprlite.db"), null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();

        // A failed copy stops here silently, but the database has already been reopened.
        if (!copied) {
            return;
        }

        if (isRestart) {
            ActivityUtil.restartApp((DefaultActivity)_context);
        } else {
            successToast();
        }
    }

    public void successToast() {
        CToast.show(_context, LanguageUtil.getInstance().get(1000), Toast.LENGTH_SHORT);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        setting_selectbackupfile.setSelection(pos);
        // Position 0 yields NONE, which keeps the restore button from doing anything.
        backupDbFileName = spinnerAdapter.getItem(pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Opens the chosen backup only to read its SQLite user version; only version 4 reaches a
     * confirmation dialog whose OK runs restoreDBFile, and any other version shows an OK-only
     * error dialog. Exceptions such as an unreadable file are logged and no dialog appears.
     */
    public void onClickDbRestoreBtn() {
        if (!hasPermission()) {
            if (null != _iCallbackToAct) {
                _iCallbackToAct.onRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            return;
        }

        if (backupDbFileName.equals(NONE))
            return;

        try {
            //check DB version
            SQLiteDatabase db = SQLiteDatabase.openDatabase(backupDbFullPath + backupDbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            int backupDbVersion = db.getVersion();
            if (4 != backupDbVersion) {
                final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                msgDlg.setTitleName(LanguageUtil.getInstance().get(5218));
                msgDlg.setMsgTxt("Different versions of the database can not be restored.");
                msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
                msgDlg.show(_fragmentManager, "MSG_DLG_TAG");
                msgDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void arg) throws Exception {
                        msgDlg.dismiss();
                    }
                });
                return;
            }

            //show confirm dialog
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            msgDlg.setTitleName(LanguageUtil.getInstance().get(5218));
            msgDlg.setMsgTxt("Do you want to restore DB file? \n(Application will be restarted after restoring DB)");
            msgDlg.setCancelBtnVisibility(View.VISIBLE);
            msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
            msgDlg.show(_fragmentManager, "MSG_DLG_TAG");
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    restoreDBFile();
                }
            });

            msgDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDlg.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Copies the selected backup over the live database file with isRestart true, so a successful
     * copy restarts the app.
     */
    public void restoreDBFile() {
        try {
            //mkdir
            FileUtils.forceMkdir(new File(backupDbFullPath));

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // backup_db/<selected backup file> -> current DB file
        File copyFromFile = new File(backupDbFullPath + backupDbFileName);
        File copyToFile = new File(DefaultApp.DB_FULL_PATH.concat("uprlite.db"));
        copyDbFile(copyFromFile, copyToFile, true);
    }

    /**
     * Implemented by the host to request the named permission on this view's behalf.
     */
    public interface ICallbackToAct {
        void onRequestPermission(String permission);
    }

    private void initLang(){
        LanguageUtil.getInstance().initViewLang();
    }

    /* singleton part
     **********************************************************************
     */
    private static volatile SettingDataManagementView singleton = null;

    /**
     * Returns the cached view while the Context is the same object; any other Context builds a new
     * one through SettingDataManagementView_.build, so a view bound to an earlier activity is not
     * reused. The second check inside the lock stops two threads from both building.
     */
    public static SettingDataManagementView getInstance(Context context, FragmentManager fragmentManager) {
        if (singleton == null || singleton._context != context) {
            synchronized (SettingDataManagementView.class) {
                if (singleton == null || singleton._context != context) {
                    Log.d(TAG, "create new instance");
                    singleton = SettingDataManagementView_.build(context, fragmentManager);
                }
            }
        }
        return singleton;
    }
}
