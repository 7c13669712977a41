package com.galrotro.experimentation.data.logger

import cloud.brireto.logging.Assignment
import cloud.brireto.logging.AssignmentLogger
import com.galrotro.android.contract.Logger
import com.galrotro.java.tracker.OnExperimentParticipateAction
import dev.zacsweers.metro.Inject

@Inject
public class ExperimentAssignmentLogger(
    private val experimentParticipateAction: OnExperimentParticipateAction,
    private val logger: Logger,
) : AssignmentLogger {
    /**
     * Forwards one Eppo assignment to the participate tracker, using the variation as the bucket
     * key.
     */
    public override fun logAssignment(assignment: Assignment) {
        // Flag "f" with allocation "a" gives "f-a".
        val experimentKey = "${assignment.featureFlag}-${assignment.allocation}"
        val variantKey = assignment.variation

        logger.d("ExperimentAssignmentLogger", "Tracking experiment assignment: experiment=$experimentKey, bucket=$variantKey")

        experimentParticipateAction.onExperimentParticipateAction(
            experiment = experimentKey,
            bucket = variantKey
        )
    }
}
