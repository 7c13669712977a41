/*
 * Adds write access to the read-only override interface, letting callers store or clear a local
 * variant per experiment.
 */
package com.galrotro.experimentation.core.repository

import com.galrotro.experimentation.core.model.Experiment

public interface MutableExperimentationOverridesRepository : ExperimentationOverridesRepository {
    /**
     * The Variant type parameter makes the stored variant match the experiment's own variant type.
     */
    public suspend fun <Variant : Experiment.CanonicalizedVariant> setAssignmentOverride(
        experiment: Experiment<Variant>,
        variant: Variant,
    )

    public suspend fun <Variant : Experiment.CanonicalizedVariant> clearAssignmentOverride(experiment: Experiment<Variant>)
}
