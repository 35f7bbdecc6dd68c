/*
 * Creates and upgrades a one-table SQLite database of string settings, keyed by device number, and
 * seeds it with one row when the table is made. SQLiteOpenHelper calls onCreate the first time the
 * database file is opened, and onUpgrade when the stored version is lower than VERSION. onUpgrade
 * drops the table and rebuilds it through onCreate, so a version bump discards every stored row.
 */
package com.calvilix.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class CalvilixDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes the next open of an older database run onUpgrade, which wipes all rows.
	 */
	public static final int VERSION = 3;
	
	private static final String DATABASE_NAME = "svkinidb";
	
	public static final String TABLE_SVK_INI = "svkini";
	
	public static final String ROW_SYSTEM_TYPE = "svk_system";
	public static final String ROW_DEVICE_NUM = "device_num";
	public static final String ROW_MSIP = "msip";
	public static final String ROW_MSPORT = "msport";
	public static final String ROW_MSIP2 = "msip2";
	public static final String ROW_MSPORT2 = "msport2";
	public static final String ROW_STARKEY = "starkey";
	public static final String ROW_INCOMPLETEINFOLEN = "incompleteinfolen";
	public static final String ROW_INCOMPLETEINFODATA = "incompleteinfodata";
	
	public CalvilixDbHelper(Context context, String name, CursorFactory factory, int version)
	{
		super(context, name, factory, version);
	}
	
	public CalvilixDbHelper(Context context){
		// This constructor is used by CalvilixSupport; the other one lets a caller choose the file
		// name and version.
		super(context, DATABASE_NAME, null, VERSION);
	}
	
	public void onCreate(SQLiteDatabase db) {
		// Nine TEXT columns in the listed order. Only the system-type column is NOT NULL, and the
		// device number is the primary key, so no two rows can share a device number.
		db.execSQL(
			String.format("CREATE TABLE %s (" +
			              "%s TEXT NOT NULL, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "%s TEXT, " +
			              "PRIMARY KEY(%s));",
			TABLE_SVK_INI,
			ROW_SYSTEM_TYPE,ROW_DEVICE_NUM,ROW_MSIP,ROW_MSPORT,ROW_MSIP2,ROW_MSPORT2,ROW_STARKEY,ROW_INCOMPLETEINFOLEN,ROW_INCOMPLETEINFODATA,ROW_DEVICE_NUM));
		// The positional VALUES list must follow the column order above: TEST goes into the
		// system-type column and every other column is left empty.
		db.execSQL(String.format("INSERT INTO %s VALUES ('%s', '%s', '%s', '%s', '%s', '%s', '%s', '%s', '%s')",
				TABLE_SVK_INI, "TEST","","","","","","","",""));
	}
	
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_SVK_INI));
		onCreate(db);
	}
}
