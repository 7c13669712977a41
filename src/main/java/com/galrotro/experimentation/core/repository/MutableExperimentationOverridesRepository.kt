package com.galrotro.experimentation.core.repository

/**
 * Extends ExperimentationOverridesRepository, so instances fit wherever that parent type is
 * expected.
 */
public interface MutableExperimentationOverridesRepository : ExperimentationOverridesRepository
