/*
 * Stores and reads favourite screens in the favourites SQLite table through a DatabaseConnection
 * helper. open() must run before any other method, because every query uses the database handle it
 * fills in, and close() releases the helper afterwards. Writes take an ActivityItem's screen id,
 * type and title. Reads turn each row back into a MenuNavGroup through cursorToFavourite.
 */
package com.zallanor.child.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.MenuNavGroup;

import java.util.ArrayList;
import java.util.List;

public class DBOFavourites {

	// Database fields
	private SQLiteDatabase database;
	private DatabaseConnection connection;
	/**
	 * This column order fixes the cursor indexes in cursorToFavourite: 0 is the row id, 1 the
	 * screen id, 2 the type and 3 the name.
	 */
	private String[] allColumns = {
			DatabaseConnection.COLUMN_FAVOURITES_DATABASE_ID,
			DatabaseConnection.COLUMN_FAVOURITES_ID,
			DatabaseConnection.COLUMN_FAVOURITES_TYPE,
			DatabaseConnection.COLUMN_FAVOURITES_NAME
			};

	public DBOFavourites(Context context) {
		connection = new DatabaseConnection(context);
	}

	public void open() throws SQLException {
		database = connection.getWritableDatabase();
	}

	public void close() {
		connection.close();
	}

	/**
	 * Inserts a row, then reads it back by the autoincrement id that insert returns, so the result
	 * also carries its database id.
	 */
	public MenuNavGroup createFavourite(ActivityItem menuNavItem) {
		ContentValues values = new ContentValues();
		values.put(DatabaseConnection.COLUMN_FAVOURITES_ID, menuNavItem.getScreenId());
		values.put(DatabaseConnection.COLUMN_FAVOURITES_TYPE, menuNavItem.getType());
		values.put(DatabaseConnection.COLUMN_FAVOURITES_NAME, menuNavItem.getTitle());
		
		long insertId = database.insert(DatabaseConnection.TABLE_FAVOURITES, null,
				values);
		Cursor cursor = database.query(DatabaseConnection.TABLE_FAVOURITES,
				allColumns, DatabaseConnection.COLUMN_FAVOURITES_DATABASE_ID + "=" + insertId,
				null, null, null, null);
		cursor.moveToFirst();
		MenuNavGroup _menuNavigationItem = cursorToFavourite(cursor);
		cursor.close();
		return _menuNavigationItem;
	}

	/**
	 * Matches the screen id column, not the row id, so every row saved for that screen is removed;
	 * true when at least one row went.
	 */
	public boolean deleteFavouriteItem(ActivityItem menuNavItem) {
		String id = menuNavItem.getScreenId().toString();
		return database.delete(DatabaseConnection.TABLE_FAVOURITES, DatabaseConnection.COLUMN_FAVOURITES_ID + "=?", new String[]{id}) > 0;
	}

	/**
	 * Also matches rowId against the screen id column.
	 */
	public boolean deleteSingleRow(String rowId)
	{
		return database.delete(DatabaseConnection.TABLE_FAVOURITES, DatabaseConnection.COLUMN_FAVOURITES_ID + "=?", new String[]{String.valueOf(rowId)}) > 0;
	}

	public void deleteAllFavourites() {
		database.delete(DatabaseConnection.TABLE_FAVOURITES, null, null);
	}

	/**
	 * True when the query yields any row at all; the loop only walks the cursor to its end.
	 */
	public boolean checkIsUserBookmark(String screenUID) {
		boolean isBookmark = false;
		Cursor cursor = database.query(DatabaseConnection.TABLE_FAVOURITES,
				allColumns, DatabaseConnection.COLUMN_FAVOURITES_ID + " = ?",
				new String[]{String.valueOf(screenUID)}, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			isBookmark = true;
			cursor.moveToNext();
		}
		cursor.close();
		return isBookmark;
	}

	/**
	 * Rows come back unsorted, in query order; an empty table gives an empty list.
	 */
	public List<ActivityItem> getAllFavourites() {
		List<ActivityItem> favourites = new ArrayList<ActivityItem>();

		Cursor cursor = database.query(DatabaseConnection.TABLE_FAVOURITES,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MenuNavGroup _menuNavItem = cursorToFavourite(cursor);
			favourites.add(_menuNavItem);
			cursor.moveToNext();
		}
		cursor.close();
		return favourites;
	}

	/**
	 * Reads by index, so it must stay in step with allColumns.
	 */
	private MenuNavGroup cursorToFavourite(Cursor cursor) {
		MenuNavGroup _menuNavigationItem = new MenuNavGroup();
		_menuNavigationItem.setMenuItemDatabaseId(cursor.getLong(0));
		_menuNavigationItem.setScreenId(cursor.getString(1));
		_menuNavigationItem.setType(cursor.getString(2));
		_menuNavigationItem.setTitle(cursor.getString(3));
		return _menuNavigationItem;
	}

}
