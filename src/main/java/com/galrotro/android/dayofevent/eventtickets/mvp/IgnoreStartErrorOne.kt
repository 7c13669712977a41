/*
 * Error handler that swallows any throwable and does nothing with it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private object IgnoreStartErrorOne : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
    }
}
