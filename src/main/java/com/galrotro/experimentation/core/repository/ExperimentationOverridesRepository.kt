package com.galrotro.experimentation.core.repository

/**
 * Empty contract; MutableExperimentationOverridesRepository extends it, so mutable repositories
 * also satisfy it.
 */
public interface ExperimentationOverridesRepository
