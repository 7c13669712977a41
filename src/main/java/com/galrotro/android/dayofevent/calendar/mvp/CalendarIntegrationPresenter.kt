/*
 * Declares the calendar-integration presenter, whose single click handler takes the event and
 * whether permission was already denied.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.mvp.presenter.Presenter

interface CalendarIntegrationPresenter : Presenter<CalendarIntegrationUIView> {
    fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean)
}
