/*
 * Implements CalendarIntegrationController with an initialize step that does nothing with the
 * application it is given.
 */
package com.galrotro.android.dayofevent.calendar

import android.app.Application
import com.galrotro.android.calendarintegration.CalendarIntegrationController

class CalendarIntegrationControllerImpl : CalendarIntegrationController {
    override fun initialize(application: Application) {}
}
