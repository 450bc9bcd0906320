package com.example.slideview.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.slideview.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the favorites table (_id, posterpath) that the popups query and change.
 */
public class FavoritesDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 1;

    public FavoritesDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * A popup opens the database from two helpers at once, one of them on a background thread, so
     * the second to create the table finds it there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, posterpath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }

    public void addFavorite(FavoriteItem item) {
        ContentValues values = new ContentValues();
        values.put("posterpath", item.getPosterPath());
        getWritableDatabase().insert("favorites", null, values);
    }

    public void deleteFavorite(int id) {
        getWritableDatabase().delete("favorites", "_id = ?", new String[]{String.valueOf(id)});
    }

    public List<FavoriteItem> getAllFavorites() {
        List<FavoriteItem> favorites = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("favorites", new String[]{"posterpath"},
                null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            FavoriteItem item = new FavoriteItem();
            item.setPosterPath(cursor.getString(0));
            favorites.add(item);
        }
        cursor.close();
        return favorites;
    }
}
