/*
 * Carries one calendar event's id, optional title and venue, and its schedule between Android
 * components as a Parcelable.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.os.Parcelable

import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so Venue and Schedule must be types it can write.
 */
@Parcelize
data class CalendarEvent(
  val id: Long,
  val title: String?,
  val location: Venue?,
  val schedule: Schedule,
) : Parcelable
