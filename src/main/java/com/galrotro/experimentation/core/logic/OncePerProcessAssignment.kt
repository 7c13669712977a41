package com.galrotro.experimentation.core.logic

import com.galrotro.experimentation.core.model.Experiment
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Reads the assignment of [experiment] once, after the assignments are available, and keeps it for
 * every later call of this instance.
 */
public class OncePerProcessAssignment(
    private val experiment: Experiment.BinaryFeatureFlag,
    private val awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
    private val getExperimentAssignment: GetExperimentAssignmentLogic,
) {
    private val mutex = Mutex()

    @Volatile
    private var assignment: Boolean? = null

    public suspend operator fun invoke(): Boolean {
        assignment?.let { return it }
        return mutex.withLock {
            assignment ?: run {
                awaitExperimentAssignments()
                getExperimentAssignment(experiment).also { assignment = it }
            }
        }
    }
}
