/*
 * Tells whether the incentive program is on by reading its experiment assignment only after
 * assignments are available. A provider-based factory builds the implementation from its two
 * dependencies.
 */
package com.galrotro.android.incentiveprogram.core.logic

import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

/**
 * Waits for experiment assignments to be available, then returns the assignment for the
 * incentive program experiment.
 */
interface IsIncentiveProgramEnabledLogic {
    suspend operator fun invoke(): Boolean

    @Inject
    class Impl(
        private val awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
        private val getExperimentAssignment: GetExperimentAssignmentLogic,
    ) : IsIncentiveProgramEnabledLogic {
        override suspend fun invoke(): Boolean {
            // Suspends until assignments are available, so the lookup below only runs once this
            // returns.
            awaitExperimentAssignments()
            return getExperimentAssignment(Experiment.IncentiveProgram)
        }

        /**
         * Builds a new Impl on each invoke, taking both dependencies from their providers at that
         * moment.
         */
        class MetroFactory(
            @JvmField val awaitExperimentAssignments: Provider<AwaitExperimentAssignmentsLogic>,
            @JvmField val getExperimentAssignment: Provider<GetExperimentAssignmentLogic>,
        ) : Provider<Impl> {
            override fun invoke(): Impl = Impl(awaitExperimentAssignments(), getExperimentAssignment())
        }
    }
}
