/*
 * Keeps string settings as name/value rows in one SQLite table, which SQLiteOpenHelper opens on
 * first use. getProperty reads a value by name. setProperty writes one, replacing any earlier row
 * with the same name.
 */
package com.dravania.fastburstcamera.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite store of named properties, kept across restarts.
 */
public class BurstDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "fastburstcamera.db";
	/**
	 * Raising this number would make SQLiteOpenHelper call onUpgrade, which is empty and leaves
	 * the table as it is.
	 */
	private static final int DATABASE_VERSION = 1;

	public BurstDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// name is the primary key, so each property has at most one row.
		db.execSQL("CREATE TABLE properties (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The stored value of name, or defaultValue when it was never set. */
	public String getProperty(String name, String defaultValue) {
		Cursor c = getReadableDatabase().rawQuery("SELECT value FROM properties WHERE name = ?", new String[] { name });
		try {
			// Only a missing row falls back to defaultValue. A row whose stored value is NULL
			// returns null.
			return c.moveToFirst() ? c.getString(0) : defaultValue;
		} finally {
			// Closing in finally releases the cursor even when reading throws.
			c.close();
		}
	}

	/** Stores value under name, overwriting what was there. */
	public void setProperty(String name, String value) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("value", value);
		// CONFLICT_REPLACE deletes an existing row with the same name before inserting, which is
		// how a value is overwritten.
		getWritableDatabase().insertWithOnConflict("properties", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
