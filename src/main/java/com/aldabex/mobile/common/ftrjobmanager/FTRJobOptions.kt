/*
 * Holds the settings for one job and creates them through Builder, which requires an executable,
 * checks dependency keys and fills in a default tag. When the shared manager is enabled, build
 * keeps the scope, retry errors and dependency requirements. When it is disabled, build drops them
 * and keeps only the tag, executable and retry count. asConfigMap flattens the options into the
 * map that FTRJobManager.async passes to FTRJob.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class FTRJobOptions<T>(
    val tag: String,
    val debugTag: String,
    val executable: Suspendable<T>?,
    val coroutineScope: CoroutineScope?,
    retryCount: Int,
    val retryErrors: Set<Throwable>,
    val dependenciesRequirements: Map<String, DependencyRequirement>
) : JobOptions {
    /**
     * toByte keeps only the low 8 bits, so 200 becomes -56; asConfigMap widens the stored byte
     * back to Int.
     */
    val retryCount: Byte = retryCount.toByte()

    /**
     * coroutineScope is left out of this map, because launch reads it from the options directly.
     */
    fun asConfigMap(): Map<String, Any?> =
        mapOf(
            "tag" to tag,
            "debugTag" to debugTag,
            "executable" to executable,
            "retryCount" to retryCount.toInt(),
            "retryErrors" to retryErrors,
            "dependenciesRequirements" to dependenciesRequirements
        )

    @Suppress("unused")
    class Builder<T> {
        private var tag: String? = null
        var debugTag: String? = null
        var executable: Suspendable<T>? = null
        var coroutineScope: CoroutineScope? = null
        var retryCount: Byte = 1
        val retryErrors = mutableSetOf<Throwable>()
        val dependenciesRequirements = mutableMapOf<String, DependencyRequirement>()

        fun build(): FTRJobOptions<T> {
            if (executable == null) throw FTRJobManagerError.MissingExecutable

            // An unset or empty tag gets a random UUID, so no two such jobs share a tag.
            if (tag.isNullOrEmpty()) tag = UUID.randomUUID().toString()

            if (debugTag.isNullOrEmpty()) debugTag = ""

            return if (FTRJobManager.instance.isEnabled) {
                val scopedDependencyRequirementsMap = dependenciesRequirements
                for (req in scopedDependencyRequirementsMap) {
                    // Only the map key is checked against the registry, not the requirement's
                    // identifier; the first unknown key throws.
                    if (!FTRJobManager.instance.dependencies.toMap().containsKey(req.key)) throw FTRJobManagerError.UndefinedDependency(
                        req.key
                    )
                }

                FTRJobOptions(
                    tag = tag!!,
                    debugTag = debugTag!!,
                    executable = executable!!,
                    coroutineScope = coroutineScope,
                    retryCount = retryCount.toInt(),
                    retryErrors = retryErrors,
                    dependenciesRequirements = scopedDependencyRequirementsMap
                )
            } else {
                FTRJobOptions(
                    tag = tag!!,
                    debugTag = "",
                    executable = executable,
                    coroutineScope = null,
                    retryCount = retryCount.toInt(),
                    retryErrors = setOf(),
                    dependenciesRequirements = mapOf()
                )
            }
        }

        /** Runs [executable] as the job body; it may suspend. */
        fun setSuspendedExecutable(executable: suspend () -> Any?) {
            // The wrapper is a Suspendable<Any?>, so this cast is unchecked and T is not enforced
            // at runtime.
            @Suppress("UNCHECKED_CAST")
            this.executable = SuspendedExecutableWrapper(executable) as Suspendable<T>
        }

        /** Stores a name-based UUID derived from [tag]; falls back to parsing [tag] as a UUID. */
        fun setTag(tag: String) {
            try {
                // A name-based UUID is deterministic: the same tag text always gives the same
                // stored tag.
                this.tag = UUID.nameUUIDFromBytes(tag.toByteArray(Charsets.UTF_8)).toString()
            } catch (t: Throwable) {
                this.tag = UUID.fromString(tag).toString()
            }
        }
    }

    /**
     * Per-requirement options default to an empty map.
     */
    data class DependencyRequirement(val identifier: String, val options: Map<String, Any?> = mapOf())
}
