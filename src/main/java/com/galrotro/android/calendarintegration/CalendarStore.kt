/*
 * Declares the calendar event store; the controller subscribes to the Completable returned by
 * deleteAllEvents.
 */
package com.galrotro.android.calendarintegration

import rx.Completable

interface CalendarStore {
    fun deleteAllEvents(isWithinTransaction: Boolean): Completable
}
