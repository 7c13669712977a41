/*
 * Common contract for job executables: a suspending invoke that returns any value.
 */
package com.aldabex.mobile.common.ftrjobmanager

interface Suspendable<T> {
    suspend operator fun invoke(): Any?
}
