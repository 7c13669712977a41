/*
 * Passes any throwable to the receiver's CrashReporter.failsafe and returns Unit; a receiver that
 * is not a CrashReporter fails the cast.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.contract.CrashReporter

internal class AuthUserUpdatesFailsafeFunction(
  arity: Int,
  private val receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int
) : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) {
    (receiver as CrashReporter).failsafe(p1)
    Unit
  }
}
