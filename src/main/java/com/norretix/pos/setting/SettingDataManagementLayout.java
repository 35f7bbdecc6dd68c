/*
 * Settings panel for backing up and restoring the app's SQLite database file on external storage.
 * Backup copies the live database into a backup folder under a name tagged with a timestamp and
 * the app version. Restore lets the user pick a file from a spinner, checks its database version,
 * asks for confirmation in a dialog, copies the file over the live database and restarts the app.
 * Both paths go through copyDbFile, which closes the open database, copies the bytes under a
 * class-level lock, refreshes the file list and reopens the live database through DaoMaster. The
 * spinner selection is held in backupDbFileName, which setWidget resets to NONE.
 */
package com.norretix.pos.setting;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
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
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.DaoMaster;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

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

public class SettingDataManagementLayout extends LinearLayout implements AdapterView.OnItemSelectedListener {
	private static final String TAG = "SettingDataManagementLa";
	private static final String DBFILE_PREFIX = "UPTAB2";
	private static final String EXTENSION_PATH = "/uptab2/backup_db/";
	/**
	 * Placeholder that is always the first spinner entry. While it is selected, the restore button
	 * does nothing.
	 */
	private static final String NONE = "NONE";

	/**
	 * Shared instance returned by getInstance, tied to the context it was built with.
	 */
	private static volatile SettingDataManagementLayout instance;
	/* dao */
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	/* 데이터베이스 */
	private SQLiteDatabase db;
	/* 액티비티 */
	private DefaultActivity defaultActivity;
	/* 컨텍스트 */
	private Context context;
	/* 프래그먼트 매니저 */
	private FragmentManager fragmentManager;
	//UI 엘리먼트
	Button dbBackupBtn, dbRestoreBtn;
	Spinner setting_selectbackupfile;
	TextView setting_dbbackup, setting_dbbackup_title;
	//어플리케이션 공통 정보
	DefaultApp defaultApp;
	//백업, 복원 파일 이름
	private String backupDbFileName;
	//백업, 복원 파일 경로 전체 이름
	private String backupDbFullPath;
	//데이터백업 파일 드랍다운 리스트
	private ArrayAdapter<String> spinnerAdapter;

	/**
	 * Double-checked locking on the class; the volatile field makes the built instance visible to
	 * other threads. A call with a different context builds a new instance for that context.
	 */
	public static SettingDataManagementLayout getInstance(Context context, FragmentManager fragmentManager) {
		// The context is compared by reference, so a different Activity object gets a new layout
		// instead of one holding the old Activity.
		if (instance == null || instance.context != context) {
			synchronized (SettingDataManagementLayout.class) {
				if (instance == null || instance.context != context) {
					Log.d(TAG, "create new instance");
					// Builds through the subclass, so the views are inflated and bound before the
					// instance is published.
					instance = SettingDataManagementLayout_.build(context, fragmentManager);
				}
			}
		}
		return instance;
	}

	public void init(){
		setWidget();
		initLang();
	}

	public void setWidget() {
		//UI 엘리먼트 설정함
		File f = new File(backupDbFullPath);
		// listFiles returns null when the folder is missing or unreadable, which leaves NONE as
		// the only entry.
		File[] backupDbFile = f.listFiles();
		List<String> backupDbFileList = new ArrayList<>();
		backupDbFileList.add(NONE);
		if (backupDbFile != null) {
			for (File file : backupDbFile) {
				//*-journal 파일들은 제외함.
				if (file.getName().contains("journal")) {
					continue;
				}
				backupDbFileList.add(file.getName());
			}
		}

		if (spinnerAdapter != null)
			spinnerAdapter.clear();

		spinnerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, backupDbFileList);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setting_selectbackupfile.setAdapter(spinnerAdapter);
		setting_selectbackupfile.setOnItemSelectedListener(this);
		// Resets the selection to NONE so it matches the spinner's first item.
		backupDbFileName = NONE;
	}

	private boolean hasPermission(){
		Log.i("check_permissions", ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)+"");
		Log.i("check_permissions", ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)+"");
		// Both the read and the write storage permission must be granted. Otherwise backup and
		// restore return silently without requesting anything.
		return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
	}

	public SettingDataManagementLayout(Context context) {
		super(context);
		this.context = context;
		// The cast requires the context to be a DefaultActivity; any other context throws
		// ClassCastException.
		this.defaultActivity = (DefaultActivity) context;
		// The backup folder is fixed at construction from the external storage root plus
		// EXTENSION_PATH. It ends with a slash, so file names can be appended directly.
		backupDbFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);
	}

	public SettingDataManagementLayout(Context context, FragmentManager fragmentManager) {
		super(context);
		this.context = context;
		this.fragmentManager = fragmentManager;
		this.defaultActivity = (DefaultActivity) context;
		backupDbFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);
	}

	public SettingDataManagementLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.defaultActivity = (DefaultActivity) context;
		backupDbFullPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(EXTENSION_PATH);
	}

	//Function: DB 백업
	public void onClickDbBackupBtn() {
		if (!hasPermission()) {
			return;
		}
		long nowTime = System.currentTimeMillis();
		Date resultDate = new Date(nowTime);
		// The pattern gives 14 digits from year to second, so backup names sort by creation time.
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(resultDate);
		try {
			// Creates the backup folder and any missing parents. A failure here is only logged,
			// and the copy below then fails on its own.
			FileUtils.forceMkdir(new File(backupDbFullPath));
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		// The name is the folder followed by UPTAB2_, the timestamp, .v, the app version and .db.
		// Restore does not read this version tag; it checks the database's own version instead.
		String dbFileName = String.format("%s%s_%s.v%s.db", backupDbFullPath, DBFILE_PREFIX, now, DefaultApp.appVersion);
		File dbFile = new File(dbFileName);
		File oldDbFile = new File(DefaultApp.DB_FULL_PATH.concat("uprlite.db"));
		// With isLiveUpdate false, an existing target is not deleted first, and success shows a
		// toast instead of restarting the app.
		copyDbFile(oldDbFile, dbFile, false);
	}

	public void copyDbFile(File oldDatabase, File newDatabase, boolean isLiveUpdate) {
		// Closes the DAO's database before copying so the file is not written during the copy. On
		// this instance's first copy daoMaster is still null, so nothing is closed.
		if (daoMaster != null && daoMaster.getDatabase() != null) {
			daoMaster.getDatabase().close();
		}

		boolean copied = false;
		// This class-level lock is the same one getInstance uses, and it serialises copies across
		// all instances.
		synchronized (SettingDataManagementLayout.class) {
			try {
				//이미 DB가 존재하면 삭제 후 복사
				if (isLiveUpdate && newDatabase.exists()) {
					newDatabase.delete();
					newDatabase.createNewFile();
				}
				//DB파일 복사
				FileInputStream fi = new FileInputStream(oldDatabase);
				BufferedInputStream inBuff = new BufferedInputStream(fi);
				FileOutputStream fo = new FileOutputStream(newDatabase);
				BufferedOutputStream outBuff = new BufferedOutputStream(fo);

				int len = -1;
				byte[] buf = new byte[1024];
				while ((len = inBuff.read(buf, 0, 1024)) != -1) {
					// Writes only len bytes on each pass, so a final partial chunk is copied
					// without padding.
					outBuff.write(buf, 0, len);
				}
				outBuff.flush();

				fo.close();
				outBuff.close();
				fi.close();
				inBuff.close();
				copied = true;
				// Refreshes the spinner so a new backup file appears. This also resets the
				// selection to NONE.
				setWidget();
			} catch (Exception e) {
				LogHelper.exception(e);
			}
		}

		// The live database is reopened even when the copy failed, so the DAO session is rebuilt
		// either way.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DefaultApp.DB_FULL_PATH.concat("uprlite.db"), null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		// On failure the exception has only been logged, and the user sees no message.
		if (!copied) {
			return;
		}
		if (isLiveUpdate) {
			// A restore restarts the app instead of showing a toast.
			ActivityUtil.restartApp((DefaultActivity) context);
		} else {
			successToast();
		}
	}

	public void successToast() {
		CToast.show(context, LanguageUtil.getInstance().get(1000), Toast.LENGTH_SHORT);
	}

	//드랍다운 리스너 오버라이드
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		//메뉴가 클릭 되었을때 리스너 호출
		setting_selectbackupfile.setSelection(position);
		// Reads the name from the adapter, not the view, so position 0 maps back to NONE.
		backupDbFileName = spinnerAdapter.getItem(position);
	}

	//드랍다운 리스너 오버라이드
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	//Function: 복원 파일 고르고 복원 버튼 누르면 호출됨.
	public void onClickDbRestoreBtn() {
		//DB복원 클릭시
		if (!hasPermission()) {
			return;
		}
		if (!backupDbFileName.equals(NONE)) {
			try{
				// Opens the chosen backup to read its version. An unreadable or non-database file
				// throws here, and the exception is only logged.
				SQLiteDatabase db = SQLiteDatabase.openDatabase(backupDbFullPath+backupDbFileName, null, 0x00);
				//현재 디비가 버전 5이면 복원하는 디비도 버전 5여야 복구될 수 있음.
				if(5 != db.getVersion()) {
					final MessageDlgFragment msgDlg1 = MessageDlgFragment_.builder().build();
					msgDlg1.setTitleName(LanguageUtil.getInstance().get(5218));
					msgDlg1.setMsgTxt("Different versions of the database can not be restored.");
					msgDlg1.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
					msgDlg1.show(fragmentManager, "MSG_DLG_TAG");
					// This dialog only closes itself; nothing is restored.
					msgDlg1.setCallbackOk(new ICallback<Void>() {
						@Override
						public void call(Void data) throws Exception {
							msgDlg1.dismiss();
						}
					});
					return;
				}

				MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
				msgDlg.setTitleName(LanguageUtil.getInstance().get(5218));
				msgDlg.setMsgTxt("Do you want to restore DB file? \n(Application will be restarted after restoring DB)");
				msgDlg.setCancelBtnVisibility(View.VISIBLE);
				msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
				msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
				msgDlg.show(fragmentManager, "MSG_DLG_TAG");

				// Confirming starts the copy over the live database, which ends with an app
				// restart.
				msgDlg.setCallbackOk(new ICallback<Void>() {
					@Override
					public void call(Void data) throws Exception {
						restoreDBFile();
					}
				});

				msgDlg.setCallbackCancel(new ICallback<Void>() {
					@Override
					public void call(Void data) throws Exception {
						msgDlg.dismiss();
					}
				});
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
	}

	//인터페이스 정의
	public interface ICallbackToAct {
		void onRequestPermission(String permission);
	}

	public void restoreDBFile() {
		try {
			FileUtils.forceMkdir(new File(backupDbFullPath));
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		// The source is the file chosen in the spinner, and the target is the live database under
		// DB_FULL_PATH.
		File dbFile = new File(backupDbFullPath+backupDbFileName);
		File oldDbFile = new File(DefaultApp.DB_FULL_PATH.concat("uprlite.db"));
		copyDbFile(dbFile, oldDbFile, true);
	}

	//뷰 다국어 설정
	private void initLang() {
		LanguageUtil.getInstance().initViewLang();
	}

}
