/*
 * Provides GetExperimentAssignmentLogic through a static companion method that returns
 * SgExperimentation; the instance get() instead throws NullPointerException.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.view.SgExperimentation
import dagger.internal.Factory

public class SgExperimentationApplicationModule_ProvideGetExperimentAssignmentLogicFactory :
    Factory<GetExperimentAssignmentLogic> {
  override fun get(): GetExperimentAssignmentLogic {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideGetExperimentAssignmentLogic(
      module: SgExperimentationApplicationModule,
    ): GetExperimentAssignmentLogic {
      // Every call returns the same reference named SgExperimentation, so all injections of this
      // logic share one instance.
      return checkNotNull(SgExperimentation)
    }
  }
}
