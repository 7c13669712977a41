/*
 * Error handler that drops map failures with no logging or view change.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreMapError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
