/*
 * Stores and reads a user id row in the ftr_key_value table through a writable database opened
 * once at construction. Both methods are synchronized on the instance, so on one store a save and
 * a load never overlap.
 */
package com.aldabex.mobile.common

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class UserIdStore(databaseHelper: KeyValueDatabaseHelper) {
    private val database: SQLiteDatabase = databaseHelper.writableDatabase
    lateinit var databaseName : String

    @Synchronized
    fun saveUserId(userID: String) {
        try {
            val values = ContentValues()
            values.put("_key", "user_id")
            values.put("_value", userID)
            database.beginTransaction()
            // insertOrThrow throws on failure instead of returning -1, so the transaction is never
            // marked successful and it rolls back.
            database.insertOrThrow("ftr_key_value", null, values)

            database.setTransactionSuccessful()
        } catch (e: Exception){
            // throws UninitializedPropertyAccessException if databaseName was never set
            databaseName
            SDKLogger.e(e, true)
        } finally {
            // Runs on both success and failure, and commits only if setTransactionSuccessful was
            // reached.
            database.endTransaction()
        }
    }

    @Synchronized
    fun loadUserId() : String? {
        var cursor : Cursor? = null
        return try {
            val columns = arrayOf("_value")
            val selection = "_key =?"
            val selectionArgs = arrayOf("user_id")

            // The key is bound as a selection argument; only the first matching row is read, and
            // no match gives null.
            cursor = database.query("ftr_key_value", columns, selection, selectionArgs, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnId = cursor.getColumnIndexOrThrow("_value")
                cursor.getString(columnId)
            }
            else{
                null
            }
        } catch (e: Exception) {
            // throws UninitializedPropertyAccessException if databaseName was never set
            databaseName
            SDKLogger.e(e, true)
            null
        } finally {
            // Closing the cursor in finally releases it on both the return path and the exception
            // path.
            cursor?.close()
        }
    }
}
