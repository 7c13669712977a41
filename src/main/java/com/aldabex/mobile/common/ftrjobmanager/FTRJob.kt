/*
 * Runs one job built from a property map: each registered dependency that has a matching
 * requirement is checked, then the executable runs and its outcome is wrapped in a Result. Both
 * phases go through doWithRetry, so failures are retried with growing delays before the job fails.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Each property is read from the map under its own name, so the map needs those exact keys with
 * matching value types, or reading the property throws.
 */
internal class FTRJob<T>(map: Map<String, Any?>) {

    val tag: String by map

    val debugTag: String by map

    val executable: Suspendable<T> by map

    val retryCount: Int by map

    val dependenciesRequirements: Map<String, FTRJobOptions.DependencyRequirement> by map

    suspend fun async(): Result<T> {
        // Dropping Job keeps the caller's Job, so the work uses the manager scope's other context
        // elements but stays a child of the calling coroutine.
        return withContext(FTRJobManager.instance.jobManagerScope.coroutineContext.minusKey(Job)) {
            try {
                // Dependencies with no entry in dependenciesRequirements are skipped; every
                // matched one must pass before the executable runs.
                FTRJobManager.instance.dependencies.toMap().values.filterIsInstance<Dependable>().forEach { dependency ->
                    dependenciesRequirements[dependency.getIdentifier()]?.let { requirement ->
                        doWithRetry {
                            val isSatisfied = dependency.isSatisfied(requirement.options.toMutableMap())
                            FTRLog.v {
                                """dependency satisfied: $isSatisfied, jobDebugTag: $debugTag""".trimMargin()
                            }
                            if (!isSatisfied) {
                                // Throwing here is what makes doWithRetry check the dependency
                                // again.
                                throw FTRJobManagerError.UnsatisfiedDependency(dependency.getIdentifier())
                            }
                        }
                    }
                }

                Result.success(doWithRetry {
                    FTRLog.v {
                        """${executable::class} attempt to execute, jobTag:$tag, jobDebugTag: $debugTag"""".trimMargin()
                    }
                    @Suppress("UNCHECKED_CAST")
                    executable() as T
                })
            } catch (t: Throwable) {
                // Errors from either phase that outlast their retries end here and become a failed
                // Result instead of propagating.
                FTRLog.v {
                    """ job execution failed, jobDebugTag: $debugTag"""".trimMargin() + "," + """throwable: ${t.toString()}""".trimMargin()
                }
                SDKLogger.e(t, true)
                Result.failure(t)
            }
        }
    }


    // Runs the block, retrying on failure up to retryCount times with a doubling delay in seconds.
    private suspend fun <T> doWithRetry(currentRetryCount: Int = 0, currentExponentialSeconds: Long = 2, block: suspend () -> T): T {
        try {
            return block()
        } catch (error: Throwable) {
            // With retryCount 3, retries follow waits of 2, 4 and 8 seconds, four attempts in all;
            // with 0 the error is rethrown at once.
            if (retryCount > currentRetryCount) {
                FTRLog.v {
                    """ job execution retry $currentRetryCount, jobTag:$tag, jobDebugTag: $debugTag"""".trimMargin()  + "," + """throwable: ${error.toString()}, retryCount: $retryCount""".trimMargin()
                }
                delay(currentExponentialSeconds * 1000)
                return doWithRetry(currentRetryCount = currentRetryCount + 1, currentExponentialSeconds = currentExponentialSeconds shl 1, block = block)
            } else {
                throw error
            }
        }
    }

}
