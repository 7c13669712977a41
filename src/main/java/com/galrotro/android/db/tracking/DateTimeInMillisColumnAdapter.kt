package com.galrotro.android.db.tracking

import app.cash.sqldelight.ColumnAdapter
import java.util.Date

/**
 * Stores a date as its epoch milliseconds written out as text.
 */
class DateTimeInMillisColumnAdapter : ColumnAdapter<Date, String> {
    override fun decode(databaseValue: String): Date = Date(databaseValue.toLong())

    override fun encode(value: Date): String = value.time.toString()
}
