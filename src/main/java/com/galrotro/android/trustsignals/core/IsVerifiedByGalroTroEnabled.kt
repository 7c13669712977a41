/*
 * Decides whether an event gets the verified-by-GalroTro treatment. It must be an NFL event
 * without the POSTSEASON tag, and the ProjectVerified experiment assignment must be on.
 */
package com.galrotro.android.trustsignals.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.EventTag
import com.galrotro.domain.common.model.event.isNflEvent
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment

public interface IsVerifiedByGalroTroEnabled {

    public class Impl(
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ) : IsVerifiedByGalroTroEnabled {

        /**
         * Read once when the instance is built, so later assignment changes do not reach this
         * instance.
         */
        public val isFeatureFlagEnabled = getExperimentAssignment(Experiment.ProjectVerified)

        public operator fun invoke(event: Event): Boolean {
            // The && short-circuits, so the flag and tags are checked only for NFL events.
            return event.isNflEvent() && isFeatureFlagEnabled && !event.tags.contains(EventTag.POSTSEASON)
        }

    }
}
