package com.monch.lbase.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * What an update does when it breaks a constraint of the table.
 */
public enum ConflictAlgorithm {
    /** The database's default: the statement fails. */
    None(SQLiteDatabase.CONFLICT_NONE),
    /** The row that is in the way is replaced. */
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    private final int sqlite;

    ConflictAlgorithm(int sqlite) {
        this.sqlite = sqlite;
    }

    /** The matching constant of {@link SQLiteDatabase}. */
    public int sqliteValue() {
        return sqlite;
    }
}
