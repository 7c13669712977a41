package com.galrotro.android.utilities.datetime

import com.galrotro.android.utilities.DateHelper
import java.util.Date

/**
 * The last millisecond (23:59:59.999) of this date's day, in the device's time zone.
 */
fun Date.endOfDay(): Date = DateHelper.getEndOfDay(this)
