/*
 * Counts whole days between two millisecond times, in either order, dropping any partial day.
 */
package com.galrotro.android.utilities.datetime

import kotlin.math.abs

fun diffDaysFromMillis(ticketTime: Long, currentTime: Long = System.currentTimeMillis()): Int {
    val timeLeft = (abs(ticketTime - currentTime) / 1000L).toInt() / 60.0f / 60.0f / 24.0f
    return timeLeft.toInt()
}
