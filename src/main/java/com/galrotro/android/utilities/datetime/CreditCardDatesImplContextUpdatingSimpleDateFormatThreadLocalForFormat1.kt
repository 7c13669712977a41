/*
 * Gives each thread its own SimpleDateFormat, created on that thread's first get from the pattern
 * and locale fixed at construction.
 */
package com.galrotro.android.utilities.datetime

import java.text.SimpleDateFormat
import java.util.Locale

class CreditCardDatesImplContextUpdatingSimpleDateFormatThreadLocalForFormat1(
    private val format: String,
    private val locale: Locale,
) : ThreadLocal<SimpleDateFormat>() {

    public override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat(format, locale)
    }
}
