package com.galrotro.android.lottery

import android.text.format.DateUtils
import java.util.Date

/** Whether this instant falls on the device's current calendar day (default time zone). */
fun Date.isToday(): Boolean = DateUtils.isToday(time)

/** Whether this instant lies less than an hour before or after [now]. */
fun Date.isWithinAnHourOf(now: Date): Boolean = Math.abs(time - now.time) < DateUtils.HOUR_IN_MILLIS
