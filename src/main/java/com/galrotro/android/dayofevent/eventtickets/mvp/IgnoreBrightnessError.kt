/*
 * Error handler that swallows brightness failures, so nothing is logged or shown.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreBrightnessError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
