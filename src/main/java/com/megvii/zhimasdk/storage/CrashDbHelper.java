/*
 * Opens the SQLite file holding table tb_zm_crash, creating it on first use. The table keeps one
 * row per stored crash, with its text, an upload status and a creation time.
 */
package com.megvii.zhimasdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CrashDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "megvii_zm.db";
	private static final int DB_VERSION = 1;

	public CrashDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS tb_zm_crash(id INTEGER primary key autoincrement, crash_info text,upload_status INTEGER, create_time text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and its stored crashes before recreating it empty.
		db.execSQL("DROP TABLE IF EXISTS tb_zm_crash");
		onCreate(db);
	}
}
