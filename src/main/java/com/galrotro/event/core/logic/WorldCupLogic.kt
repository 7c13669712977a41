/*
 * Marks an event for World Cup handling when an experiment flag is on and the performer matches.
 */
package com.galrotro.event.core.logic

import com.galrotro.domain.common.model.event.Event
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import dev.zacsweers.metro.Inject

interface WorldCupLogic {
    @Inject
    class Impl(
        logic: GetExperimentAssignmentLogic,
    ) : WorldCupLogic {
        /**
         * The flag is read once at construction, so this instance never sees a later change in the
         * assignment.
         */
        @JvmField
        val isFeatureFlagEnabled: Boolean = logic(Experiment.WorldCupEventEnhancements)
        /**
         * Both conditions must hold, so a disabled flag returns false for any performer.
         */
        fun isWorldCupEnabled(event: Event): Boolean {
            // 10400 is the World Cup performer id
            return isFeatureFlagEnabled && event.primaryPerformerId == 10400L
        }
    }
}
