/*
 * Two-argument error handler that discards the throwable and leaves the view untouched.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreViewError : Function2<EventTicketsView, Throwable, Unit> {
    override fun invoke(view: EventTicketsView, error: Throwable) {
    }
}
