/*
 * Yields a yyyy-MM-dd format under Locale.US, so its output doesn't vary with the device locale,
 * created through readonlyThreadLocal.
 */
package com.galrotro.android.json

import com.galrotro.kotlin.readonlyThreadLocal

import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("SpellCheckingInspection")
internal object ApiDateOfBirthMapper {
    val DATE_OF_BIRTH_FORMAT: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
