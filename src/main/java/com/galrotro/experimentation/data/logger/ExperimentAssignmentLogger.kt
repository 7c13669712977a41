/*
 * Turns each assignment reported by the feature-flag client into an analytics participate event,
 * logging it at debug level first. The factory casts its untyped participate-action provider on
 * each invoke, so a wrong binding fails there with ClassCastException.
 */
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
    public override fun logAssignment(assignment: Assignment) {
        // Flag and allocation are joined with a hyphen, so flag "search" and allocation "a1"
        // become "search-a1". One flag under two allocations therefore reports as two experiments,
        // while the variation is sent unchanged as the bucket.
        val experimentKey = "${assignment.featureFlag}-${assignment.allocation}"
        val variantKey = assignment.variation

        logger.d("ExperimentAssignmentLogger", "Tracking experiment assignment: experiment=$experimentKey, bucket=$variantKey")

        experimentParticipateAction.onExperimentParticipateAction(
            experiment = experimentKey,
            bucket = variantKey
        )
    }

    /**
     * The analytics tracker factory is typed by its own module; the participate action is what
     * this logger needs from it.
     */
    public class MetroFactory(
        @JvmField public val experimentParticipateAction: dev.zacsweers.metro.Provider<*>,
        @JvmField public val logger: dev.zacsweers.metro.Provider<Logger>,
    ) : dev.zacsweers.metro.Provider<ExperimentAssignmentLogger> {
        override fun invoke(): ExperimentAssignmentLogger =
            ExperimentAssignmentLogger(experimentParticipateAction() as OnExperimentParticipateAction, logger())
    }
}
