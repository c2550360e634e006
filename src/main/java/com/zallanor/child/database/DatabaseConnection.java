/*
 * Creates the app's SQLite database with one favourites table and handles version changes by
 * dropping and recreating that table. Raising DATABASE_VERSION makes existing installs run
 * onUpgrade on their next open, which erases every saved favourite. emptyDatabase does the same
 * reset on demand.
 */
package com.zallanor.child.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseConnection extends SQLiteOpenHelper {

	public static final String TABLE_FAVOURITES = "favourites";
	public static final String COLUMN_FAVOURITES_DATABASE_ID = "favourites_db_id";
	public static final String COLUMN_FAVOURITES_ID = "favourites_id";
	public static final String COLUMN_FAVOURITES_TYPE = "favourites_type";
	public static final String COLUMN_FAVOURITES_NAME = "favourites_name";

	private static final String DATABASE_NAME = "childminding.db";
	private static final int DATABASE_VERSION = 2;

	/**
	 * The autoincrement key is the row id that DBOFavourites reads back after an insert; the other
	 * three columns are plain text.
	 */
	private static final String DATABASE_CREATE_FAVOURITES_TABLE = 
			"create table " + TABLE_FAVOURITES + "("
			+ COLUMN_FAVOURITES_DATABASE_ID + " integer primary key autoincrement, " 
			+ COLUMN_FAVOURITES_ID + " text, " 
			+ COLUMN_FAVOURITES_TYPE + " text, "
			+ COLUMN_FAVOURITES_NAME + " text);";

	public DatabaseConnection(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE_FAVOURITES_TABLE);
	}

	private void dropAllTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITES);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DatabaseConnection.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		dropAllTables(db);
		onCreate(db);
	}
	
	/**
	 * Opens the writable database itself, so it works even if DBOFavourites.open has not run.
	 */
	public void emptyDatabase()
	{
		SQLiteDatabase database = this.getWritableDatabase();
		dropAllTables(database);
		this.onCreate(database);
	}

}
