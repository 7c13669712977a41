package com.galrotro.experimentation.core.logic

import com.galrotro.experimentation.core.model.Experiment

/**
 * Reads the current assignment of a feature flag.
 */
public interface GetExperimentAssignmentLogic {
    public operator fun invoke(flag: Experiment.BinaryFeatureFlag): Boolean

    public operator fun <Variant : Experiment.CustomFeatureFlagVariant> invoke(flag: Experiment.CustomFeatureFlag<Variant>): Variant
}
