/*
 * Pairs one experiment with the set of variant results found for it.
 */
package com.galrotro.experimentation.core.repository

import com.galrotro.experimentation.core.model.Experiment

public data class ExperimentVariations(val experiment: Experiment<*>, val variations: Set<VariantResult<*>>)
