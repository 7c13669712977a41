/*
 * Wraps a suspending lambda as a Suspendable by forwarding invoke to it.
 */
package com.aldabex.mobile.common.ftrjobmanager

class SuspendedExecutableWrapper(private val executable: suspend () -> Any?) : Suspendable<Any?> {
    override suspend fun invoke(): Any? {
        return executable()
    }
}
