/*
 * Declares the inject entry point that CalendarCustomRoutingActivity.injectSelf calls to fill its
 * lateinit dependencies.
 */
package com.galrotro.android.calendarintegration

interface CalendarCustomRoutingActivityComponent {
    fun inject(activity: CalendarCustomRoutingActivity)
}
