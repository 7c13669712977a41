/*
 * Bound function reference that takes a Throwable and passes it to the receiver's crash method;
 * the cast throws ClassCastException unless the receiver is a CrashReporter.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.contract.CrashReporter
import kotlin.jvm.internal.FunctionReferenceImpl

class SearchCrashHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), (Throwable) -> Any? {
    override fun invoke(error: Throwable) {
        (receiver as CrashReporter).crash(error)
    }
}
