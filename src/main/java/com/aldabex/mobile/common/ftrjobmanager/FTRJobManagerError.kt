/*
 * Errors for job setup. Builder.build throws MissingExecutable and UndefinedDependency, each with
 * a fixed or identifier-based message.
 */
package com.aldabex.mobile.common.ftrjobmanager

sealed class FTRJobManagerError(override val message: String) : Throwable() {
    object MissingExecutable : FTRJobManagerError("executable is missing")

    data class UnsatisfiedDependency(val identifier: String) : FTRJobManagerError("Dependency $identifier is unsatisfied")

    data class UndefinedDependency(val identifier: String) : FTRJobManagerError("Dependency $identifier is undefined")
}
