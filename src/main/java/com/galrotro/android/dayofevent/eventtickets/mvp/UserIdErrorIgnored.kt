/*
 * An error callback that discards any Throwable it receives and does nothing else.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object UserIdErrorIgnored : (Throwable) -> Unit {
  override fun invoke(it: Throwable) = Unit
}
