/*
 * Error handler that swallows location failures without logging or changing the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreLocationError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
