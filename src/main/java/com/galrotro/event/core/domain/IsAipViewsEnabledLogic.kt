/*
 * Reads the AipViewEnabled experiment assignment and exposes it as a Boolean flag.
 */
package com.galrotro.event.core.domain

import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import dev.zacsweers.metro.Inject

internal sealed interface IsAipViewsEnabledLogic {
    @Inject
    public class Impl(
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ) : IsAipViewsEnabledLogic {
        /**
         * Read once while Impl is built, so this instance never sees later assignment changes.
         */
        val isFeatureFlagEnabled: Boolean = getExperimentAssignment(Experiment.AipViewEnabled)
    }
}
