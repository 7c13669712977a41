/*
 * Throwable handler that does nothing, so any error passed in is discarded.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreTicketsError : (Throwable) -> Unit {
    // no-op
    override fun invoke(p1: Throwable) {
    }
}
