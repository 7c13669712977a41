/*
 * Throwable handler with an empty body, so any error it receives is dropped.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreVenueIdError : (Throwable) -> Unit {
    // no-op
    override fun invoke(p1: Throwable) {
    }
}
