/*
 * A function reference bound to a CrashReporter receiver. Invoking it casts the argument to
 * Throwable, passes it to the reporter's failsafe, and returns Unit. The constructor arguments go
 * unchanged to FunctionReferenceImpl.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.contract.CrashReporter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ObserveAuthUserUpdatesFailsafe(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as CrashReporter).failsafe(p1 as Throwable)
        return Unit
    }
}
