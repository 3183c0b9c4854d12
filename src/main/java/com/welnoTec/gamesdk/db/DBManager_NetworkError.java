/*
 * Keeps failed network requests in a one-table SQLite database. HttpUtils adds a row for each
 * failure. The rows are read back oldest first and then cleared together. Each instance opens its
 * own writable connection in the constructor and holds it until closeDB.
 */
package com.welnoTec.gamesdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnoTec.gamesdk.entity.NetworkError;

import java.util.ArrayList;

/** 失败请求的本地记录（SQLite），心跳时上报后清空 */
public class DBManager_NetworkError {

	private static final String TABLE = "network_error";

	private SQLiteDatabase db;

	public DBManager_NetworkError(Context context) {
		// The version is 1 and onUpgrade is empty. A schema change needs a new version and upgrade
		// code, or existing installs keep the old table.
		db = new SQLiteOpenHelper(context, "pgamesdk_network_error.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Every column but the key is TEXT, so the numeric time and code are kept as
				// strings.
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, action TEXT, code TEXT, status TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public void add(NetworkError error) {
		ContentValues values = new ContentValues();
		values.put("time", error.ntime);
		values.put("action", error.naction);
		values.put("code", error.ncode);
		values.put("status", error.nstatus);
		db.insert(TABLE, null, values);
	}

	public ArrayList<NetworkError> queryOrders() {
		ArrayList<NetworkError> list = new ArrayList<NetworkError>();
		// Ordering by the autoincrement _id returns rows in insertion order.
		Cursor c = db.query(TABLE, null, null, null, null, null, "_id");
		while (c.moveToNext()) {
			NetworkError error = new NetworkError();
			error.ntime = c.getString(c.getColumnIndex("time"));
			error.naction = c.getString(c.getColumnIndex("action"));
			error.ncode = c.getString(c.getColumnIndex("code"));
			error.nstatus = c.getString(c.getColumnIndex("status"));
			list.add(error);
		}
		c.close();
		return list;
	}

	public void deleteAll() {
		// There is no where clause, so every row is removed.
		db.delete(TABLE, null, null);
	}

	public void closeDB() {
		db.close();
	}
}
