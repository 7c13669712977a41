/*
 * Decides, for one calendar event, whether to show it, add it, or ask the user something, by
 * chaining store calls. When auto-add is off, the event goes straight to the view's add-event
 * intent. Otherwise it looks up a stored id for the event. If there is one, the view shows it; if
 * not, it loads the editable calendars, settles on a calendar id, and then adds the event, asks
 * for a calendar, asks once to enable integration, or falls back to the intent. Each store result
 * is observed on the main scheduler before the view is touched, and a SecurityException becomes a
 * permission prompt unless the caller says permission was already denied.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class CalendarIntegrationPresenterImpl(
    private val calendarStore: CalendarStore,
    private val rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2,
    private val calendarPreferences: CalendarPreferences,
    private val featureDelegate: CalendarFeatureDelegate
) : BasePresenter<CalendarIntegrationUIView>(rxSchedulerFactory2.main()), CalendarIntegrationPresenter {

    /**
     * Set just before the enable prompt, so the next click on this presenter instance adds the
     * event even if integration is still not enabled; nothing here resets it.
     */
    private var hasPromptedToEnable = false

    /**
     * Handles on click of "add event to calendar" or "show event on calendar".
     */
    override fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean) {

        // With auto-add off, no store is queried, so no calendar permission is involved.
        if (!featureDelegate.isAutoAddEnabled()) {
            view?.showIntentToAddEvent(event)
            return
        }

        // Emits the id of an event that was already added, or null when there is none.
        calendarStore
            .getStored(event)
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ existingEventId ->
                if (existingEventId != null) {

                    // user already added this event - show it
                    view?.showCalendarEvent(existingEventId)

                } else {

                    // get calendar id
                    try {
                        // The try only catches a throw raised synchronously while building or
                        // subscribing to this chain; errors emitted later go to the second lambda
                        // below.
                        calendarStore
                            .getUserEditableCalendars()
                            .observeOn(rxSchedulerFactory.main())
                            .subscribe(
                                { calendars ->

                                    // if only 1 calendar available, preselect it
                                    if (calendars.size == 1) {
                                        // Saving the only calendar's id means the lookup below
                                        // always finds it, so a single calendar never leads to the
                                        // picker.
                                        calendarPreferences.userCalendarId = calendars.first().calendarId
                                    }

                                    // Null when the saved id matches none of the calendars; for
                                    // example, a saved id of 7 with calendars 3 and 5 gives null
                                    // and leads to the calendar prompt.
                                    val hasCalendar = calendars.firstOrNull {
                                        it.calendarId == calendarPreferences.userCalendarId
                                    }

                                    // Checked first because an empty list also leaves hasCalendar
                                    // null, which would otherwise show a picker with nothing in
                                    // it.
                                    if (calendars.isEmpty()) {

                                        // no editable calendars - fall back to the add-event intent
                                        view?.showIntentToAddEvent(event)

                                    } else if (hasCalendar == null) {

                                        // the preferred calendar is not among the available ones - let the user pick one
                                        view?.promptForCalendar(calendars)

                                    } else if (!featureDelegate.isIntegrationAllowed() || calendarPreferences.isCalendarIntegrationEnabled() || hasPromptedToEnable) {

                                        // add event without a prompt
                                        calendarStore.addEvent(event, true)
                                            .observeOn(rxSchedulerFactory.main())
                                            .subscribe({
                                                view?.showAddingEventSuccess()
                                            }, {

                                                // Handled like the lookup failures: show the intent
                                                // if permission was already denied, otherwise ask
                                                // for permission.
                                                if (it is SecurityException) {
                                                    if (permissionDenied) {
                                                        // don't permit repeats!
                                                        view?.showIntentToAddEvent(event)
                                                    } else {
                                                        view?.promptForPermission()
                                                    }
                                                } else {
                                                    view?.showAddingEventError()
                                                }
                                            })

                                    } else {

                                        // Set before prompting, so whatever the user answers, the
                                        // next click goes straight to adding.
                                        hasPromptedToEnable = true

                                        // ask once to enable calendar integration
                                        view?.promptForEnabling()
                                    }
                                },
                                {

                                    if (it is SecurityException) {
                                        if (permissionDenied) {
                                            // don't permit repeats!
                                            view?.showIntentToAddEvent(event)
                                        } else {
                                            view?.promptForPermission()
                                        }
                                    } else {
                                        view?.showAddingEventError()
                                    }
                                }
                            )

                    } catch (error: Throwable) {

                        if (error is SecurityException) {
                            if (permissionDenied) {
                                // don't permit repeats!
                                view?.showIntentToAddEvent(event)
                            } else {
                                view?.promptForPermission()
                            }
                        } else {
                            view?.showAddingEventError()
                        }
                    }
                }
            }, {

                if (it is SecurityException) {
                    if (permissionDenied) {
                        view?.showIntentToAddEvent(event)
                    } else {
                        view?.promptForPermission()
                    }
                } else {
                    // A non-security failure of the first lookup reports a viewing error, while
                    // failures in the later steps report an adding error.
                    view?.showViewingEventError()
                }
            })
    }
}
