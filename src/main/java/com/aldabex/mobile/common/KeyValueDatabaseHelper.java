/*
 * Opens a SQLite database with one key-value table, ftr_key_value, in which each _key is unique
 * and not null and maps to an optional text _value.
 */
package com.aldabex.mobile.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class KeyValueDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (db != null) {
            db.execSQL("CREATE TABLE IF NOT EXISTS ftr_key_value " +
                    "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _key TEXT NOT NULL UNIQUE, _value TEXT)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db != null) {
            // An upgrade drops the table with all stored pairs and rebuilds it empty through
            // onCreate, so no data is carried over.
            db.execSQL("DROP TABLE IF EXISTS ftr_key_value");
        }
        onCreate(db);
    }

    public KeyValueDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }
}
