/*
 * Adapts a plain non-suspending function into a Suspendable job executable.
 */
package com.aldabex.mobile.common.ftrjobmanager

class ExecutableWrapper(private val executable: () -> Any?) : Suspendable<Any?> {
    override suspend fun invoke(): Any? {
        return executable()
    }
}
