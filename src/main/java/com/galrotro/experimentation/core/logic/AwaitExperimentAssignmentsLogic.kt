package com.galrotro.experimentation.core.logic

/**
 * Suspends until experiment assignments are available.
 */
public interface AwaitExperimentAssignmentsLogic {
    public suspend operator fun invoke()
}
