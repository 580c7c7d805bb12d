/*
 * Small static helpers: a short toast, a string resource, and a read of one item row from the app
 * database. The database is opened through CurrentApp's context, so CurrentApp.init must run
 * first.
 */
package com.dalrator.sdk.engine;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.dalrator.sdk.ormdb.CoreDbHelper;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;

public class MousekeTools {

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static String getTextFromResId(Context context, int resId) {
		return context.getString(resId);
	}

	/**
	 * Reads the item from the app's database, or gives null when that zapp has no such item.
	 */
	public static Item getItemFromItemId(Long zappId, Long itemId) {
		CoreDbHelper helper = new CoreDbHelper(CurrentApp.context);
		// Ids are bound as text, and the INTEGER affinity of the columns turns them back into
		// numbers, so "7" matches a stored 7.
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"SELECT title, subtitle, desc_url FROM item WHERE zapp_id = ? AND item_id = ?",
				new String[] { String.valueOf(zappId), String.valueOf(itemId) });
		// The composite primary key allows at most one matching row. The finally block closes the
		// cursor and the helper on both returns.
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			return new Item(cursor.getString(0), cursor.getString(1), cursor.getString(2));
		} finally {
			cursor.close();
			helper.close();
		}
	}
}
