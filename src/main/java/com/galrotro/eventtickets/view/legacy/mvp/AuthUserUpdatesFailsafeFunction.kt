package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.contract.CrashReporter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AuthUserUpdatesFailsafeFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  Function1<Throwable, Unit> {
  /**
   * Hands the throwable to the receiver's failsafe. The receiver must be a CrashReporter, or the
   * cast throws.
   */
  override fun invoke(p1: Throwable) {
    (receiver as CrashReporter).failsafe(p1)
    Unit
  }
}
