/*
 * Lists the callbacks the presenter uses to show outcomes and ask for input: showing an event,
 * success and error messages, permission, enabling, calendar choice, and the add-event intent
 * fallback.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.mvp.view.UIView

interface CalendarIntegrationUIView : UIView {
    /**
     * Receives the id that the calendar store returned for an event already added.
     */
    fun showCalendarEvent(calendarEventId: Long)
    fun showAddingEventSuccess()
    fun showAddingEventError()
    fun showViewingEventError()
    fun promptForPermission()
    fun promptForEnabling()
    fun promptForCalendar(calendars: List<UserCalendarViewModel>)
    fun showIntentToAddEvent(event: CalendarEvent)
}
