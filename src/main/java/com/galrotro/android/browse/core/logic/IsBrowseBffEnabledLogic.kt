/*
 * Works out once whether the BrowseBff experiment is on, then returns the cached answer. It waits
 * for experiment assignments before reading that assignment.
 */
package com.galrotro.android.browse.core.logic

import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public interface IsBrowseBffEnabledLogic {

    public suspend operator fun invoke(): Boolean

    @Inject
    public class Impl(
        private val awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
        private val getExperimentAssignment: GetExperimentAssignmentLogic,
    ) : IsBrowseBffEnabledLogic {

        private val mutex: Mutex = Mutex()
        /**
         * This stays null until the first lookup succeeds. If either call throws, it remains null
         * and the next call tries again.
         */
        private var isEnabled: Boolean? = null

        /**
         * The lock is held across both suspending calls, so concurrent first callers wait in line
         * and only one of them queries the experiment logic.
         */
        override suspend fun invoke(): Boolean = mutex.withLock {
            isEnabled?.let { return@withLock it }

            awaitExperimentAssignments()
            val enabled = getExperimentAssignment(Experiment.BrowseBff)

            isEnabled = enabled
            enabled
        }
    }
}
