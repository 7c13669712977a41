/*
 * Parcelable holder for a calendar's id with optional name and email, its Parcel code generated by
 * Parcelize.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCalendarViewModel(
    val calendarId: Long,
    val calendarName: String?,
    val calendarEmail: String?,
) : Parcelable
