/*
 * Formats a birth date as text, using the medium date format that the given context supplies.
 */
package com.galrotro.android.utilities.datetime

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.CheckResult
import java.util.Date

interface BirthdayDates {

    class Impl : BirthdayDates {

        @CheckResult
        fun getDateOfBirth(context: Context, date: Date): String {
            return DateFormat.getMediumDateFormat(context).format(date)
        }
    }
}
