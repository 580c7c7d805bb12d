/*
 * Opens the SQLite file coredata.db at version 1. Only on the first open it creates the item
 * table, which MousekeTools reads and the tests fill.
 */
package com.dalrator.sdk.ormdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database of zapps' items.
 */
public class CoreDbHelper extends SQLiteOpenHelper {

	public CoreDbHelper(Context context) {
		super(context, "coredata.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The key (zapp_id, item_id) lets different zapps reuse item ids but rejects a second row
		// with the same pair.
		db.execSQL("CREATE TABLE item (zapp_id INTEGER NOT NULL, item_id INTEGER NOT NULL,"
				+ " title TEXT, subtitle TEXT, desc_url TEXT, PRIMARY KEY (zapp_id, item_id))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
