/*
 * Error handler that swallows every Throwable it receives and does nothing.
 */
package com.galrotro.android.ui.fragments

internal object TrackedEventsErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
