/*
 * Runs jobs built from FTRJobOptions on coroutines. When isEnabled is true, async passes the
 * options' config map to FTRJob. When it is false, launch calls the executable directly. The
 * single shared instance holds a default scope and a dependency registry, and
 * FTRJobOptions.Builder checks that registry at build time. launch uses the options' scope, or the
 * shared scope if none is set, then sends each result to onFailure or onSuccess.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback
import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FTRJobManager {
    /**
     * SupervisorJob keeps one failed job from cancelling the other jobs launched in this scope.
     */
    val jobManagerScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Builder.build throws UndefinedDependency for any requirement key that is not in this map.
     */
    val dependencies = mutableMapOf<String, Any>()

    init {
        dependencies["connectivity_dependency"] = FTRConnectivityDependency()
        dependencies["foreground_state_dependency"] = FTRForegroundStateDependency()
    }

    /**
     * Runs the job described by [options]; anything thrown while starting or running it
     * is returned as a failed result.
     */
    suspend fun <T> async(options: JobOptions): Result<T> =
        kotlin.runCatching { FTRJob<T>((options as FTRJobOptions<*>).asConfigMap()).async() }
            .getOrElse { Result.failure(it) }

    fun launch(options: FTRJobOptions<*>, onFailure: ResultCallback<*>? = null, onSuccess: ResultCallback<*>? = null) {
        if (isEnabled) {
            val scope = options.coroutineScope ?: jobManagerScope

            scope.launch {
                val result = async<Any?>(options = options)

                result.onFailure { onFailure?.onCallback(it) }

                // onSuccess can receive null here, when the job succeeds with a null value.
                if (result.isSuccess) {
                    onSuccess?.onCallback(result.getOrNull())
                }
            }
        } else {
            // Disabled: run the executable directly, without dependencies or retries.
            jobManagerScope.launch {
                try {
                    // On this path a null executable or a null return value skips both callbacks,
                    // and the options' own scope is ignored.
                    options.executable?.invoke()?.let {
                        onSuccess?.onCallback(it)
                    }
                } catch (t: Throwable) {
                    t.toString().let { SDKLogger.e(t, true) }
                    onFailure?.onCallback(t)
                }
            }
        }
    }

    /**
     * Builder.build also reads this flag, so set it before building options. Options built while
     * it is false lose their dependencies, retry errors and scope.
     */
    var isEnabled = false

    companion object {
        @JvmField
        val instance: FTRJobManager = FTRJobManager()
    }
}

/**
 * Shorthand that runs the options through the shared manager instance.
 */
suspend fun <T> asyncJob(options: FTRJobOptions<T>): Result<T> = FTRJobManager.instance.async(options)
