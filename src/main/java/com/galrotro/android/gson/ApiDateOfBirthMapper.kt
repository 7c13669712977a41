/*
 * Formats a Date as four-digit year, month and day joined by hyphens in the US locale, using a
 * formatter held by readonlyThreadLocal.
 */
package com.galrotro.android.gson

import com.galrotro.kotlin.readonlyThreadLocal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ApiDateOfBirthMapper {
    val DATE_OF_BIRTH_FORMAT: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    fun toApiString(date: Date): String = DATE_OF_BIRTH_FORMAT.format(date)
}
