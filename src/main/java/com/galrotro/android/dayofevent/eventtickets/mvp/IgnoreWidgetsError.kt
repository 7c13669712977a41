/*
 * Throwable handler that ignores its argument, discarding every error passed to it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreWidgetsError : (Throwable) -> Unit {
    // no-op
    override fun invoke(p1: Throwable) {
    }
}
