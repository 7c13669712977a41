package com.galrotro.experimentation.core.repository

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.experimentation.core.model.Experiment
import kotlinx.coroutines.flow.Flow

/**
 * Locally stored assignment overrides; MutableExperimentationOverridesRepository extends it, so
 * mutable repositories also satisfy it.
 */
public interface ExperimentationOverridesRepository {
    /**
     * Loads the stored overrides; null on success, otherwise the failure.
     */
    public suspend fun initOverrides(): FailureDomain<UnknownDomain.Failure>?

    public fun observeAssignmentOverride(experiment: Experiment<*>): Flow<Experiment.CanonicalizedVariant?>

    public fun getAssignmentOverride(experiment: Experiment<*>): Experiment.CanonicalizedVariant?
}
