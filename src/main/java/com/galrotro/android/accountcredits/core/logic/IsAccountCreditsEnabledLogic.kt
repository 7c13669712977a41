/*
 * Defines IsAccountCreditsEnabledLogic with an injectable Impl that takes an experiment-assignment
 * lookup. It holds a flag value computed lazily, once, on first access, by a lambda given this
 * Impl.
 */
package com.galrotro.android.accountcredits.core.logic

import com.galrotro.android.event.`EventHostActivity$$ExternalSyntheticLambda2`
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic

import dev.zacsweers.metro.Inject

interface IsAccountCreditsEnabledLogic {
  class Impl @Inject constructor(private val getExperimentAssignment: GetExperimentAssignmentLogic) :
    IsAccountCreditsEnabledLogic {
    private val isFeatureFlagEnabled by lazy(`EventHostActivity$$ExternalSyntheticLambda2`(5.toByte(), this))
  }
}
