/*
 * Stores crash reports in tb_zm_crash through CrashDbHelper and lets callers read them back and
 * retire them. saveCrash inserts a report with status 1 and returns its row id. loadPendingCrashes
 * returns the status-1 rows. discardCrash then deletes a row, or marks it 2 when softDelete is
 * set, so it no longer loads. Each method opens its own connection into the shared database field
 * and closes it in finally, so none stays open between calls.
 */
package com.megvii.zhimasdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.megvii.zhimasdk.util2.CrashReport2;
import com.megvii.zhimasdk.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class CrashStore {
	private CrashDbHelper dbHelper;
	private SQLiteDatabase database;
	private Context context;
	// when true, discardCrash marks the record with status 2 instead of deleting it
	public static boolean softDelete = false;

	public CrashStore(Context context) {
		this.context = context;
		this.dbHelper = new CrashDbHelper(context);
	}

	/**
	 * Returns the new row id, or -1 if SQLite throws.
	 */
	public int saveCrash(CrashReport2 report) {
		int crashId = -1;
		this.database = null;
		try {
			this.database = dbHelper.getWritableDatabase();
			this.database.beginTransaction();
			// The report's toString() is the stored text. create_time gets epoch milliseconds in a
			// text column, and status 1 marks the row pending upload.
			this.database
					.execSQL(
							"insert into tb_zm_crash(crash_info,upload_status,create_time) values (?,?,?)",
							new Object[] { report.toString(), 1,System.currentTimeMillis() });
			// last_insert_rowid() is read on the same connection inside the transaction, so it
			// gives the id just inserted. The query yields that value once per table row, and
			// moveToFirst takes the first.
			Cursor cursor = this.database.rawQuery("select last_insert_rowid() from tb_zm_crash", null);
			cursor.moveToFirst();
			crashId = cursor.getInt(0);
			this.database.setTransactionSuccessful();
			cursor.close();
		} catch (SQLException e) {
			Logger.log("logException：", e.toString());
			e.printStackTrace();
			return -1;
		} finally {
			if (this.database != null) {
				// Ending without setTransactionSuccessful rolls the insert back, so a failure
				// after the insert leaves no row.
				if (this.database.inTransaction()) {
					this.database.endTransaction();
				}
				this.database.close();
			}
		}
		return crashId;
	}

	/**
	 * Returns null on any exception, and an empty list when nothing is pending, so callers must
	 * tell the two apart.
	 */
	public List<CrashRecord> loadPendingCrashes() {
		List<CrashRecord> crashRecords = null;
		this.database = null;
		try {
			this.database = dbHelper.getReadableDatabase();
			// The status filter passes 1 as the string "1", which SQLite compares against the
			// integer column.
			Cursor cursor = this.database.query("tb_zm_crash", new String[] {
					"id", "crash_info", "upload_status", "create_time" },
					"upload_status=?", new String[] { 1 + "" }, null, null, null);
			crashRecords = new ArrayList<CrashRecord>();
			while (cursor.moveToNext()) {
				CrashRecord record = new CrashRecord();
				record.setCrashInfo(cursor.getString(cursor
						.getColumnIndex("crash_info")));
				record.setCreateTime(cursor.getString(cursor
						.getColumnIndex("create_time")));
				record.setCrashId(cursor.getInt(cursor.getColumnIndex("id")));
				record.setUploadStatus(cursor.getInt(cursor.getColumnIndex("upload_status")));
				crashRecords.add(record);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (this.database != null) {
				this.database.close();
			}
		}
		return crashRecords;
	}

	/**
	 * Errors are only logged. An id with no row changes zero rows without any signal.
	 */
	public void discardCrash(int crashId) {
		this.database = null;
		try {
			this.database = dbHelper.getWritableDatabase();
			this.database.beginTransaction();
			if (softDelete == false) {
				this.database
						.delete("tb_zm_crash", "id=?", new String[] { crashId + "" });
			} else {
				ContentValues cv = new ContentValues();
				cv.put("upload_status", 2);
				this.database.update("tb_zm_crash", cv, "id=?",
						new String[] { crashId + "" });
			}
			this.database.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.log("logException：", e.toString());
			e.printStackTrace();
		} finally {
			if (this.database != null) {
				if (this.database.inTransaction()) {
					this.database.endTransaction();
				}
				this.database.close();
			}
		}
	}
}
