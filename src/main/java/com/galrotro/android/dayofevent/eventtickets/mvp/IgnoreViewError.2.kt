package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Error handler that drops the throwable and leaves the view untouched.
 */
internal object IgnoreViewError : (EventTicketsView, Throwable) -> Unit {
    override fun invoke(view: EventTicketsView, e: Throwable) {}
}
