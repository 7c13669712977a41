/*
 * Declares a column adapter between any non-null type T and a String column.
 */
package com.galrotro.android.db.history

import com.squareup.sqldelight.ColumnAdapter

class JsonColumnAdapter<T : Any> : ColumnAdapter<T, String> {

    override fun decode(databaseValue: String): T {
        TODO()
    }

    override fun encode(value: T): String {
        TODO()
    }
}
