package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.contract.CrashReporter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This is a bound reference to CrashReporter.failsafe. The receiver given at construction must be
 * a CrashReporter, or invoke throws ClassCastException.
 */
internal class CrashReporterFailsafeReference(arity: Int, receiver: Any?, owner: Class<*>, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        (receiver as CrashReporter).failsafe(error)
    }
}
