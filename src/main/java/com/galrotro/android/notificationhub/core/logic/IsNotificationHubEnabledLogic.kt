/*
 * Exposes the NotificationHub experiment assignment through an interface whose implementation
 * builds one OncePerProcessAssignment from the two experimentation logics it receives.
 * MetroFactory builds an Impl by taking each dependency from its Provider when invoked.
 */
package com.galrotro.android.notificationhub.core.logic

import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.OncePerProcessAssignment
import com.galrotro.experimentation.core.model.Experiment

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

interface IsNotificationHubEnabledLogic {
  /** The once-per-process assignment of Experiment.NotificationHub. */
  val assignment: OncePerProcessAssignment

  @Inject
  class Impl(
    awaitExperimentAssignmentsLogic: AwaitExperimentAssignmentsLogic,
    getExperimentAssignmentLogic: GetExperimentAssignmentLogic,
  ) : IsNotificationHubEnabledLogic {
    /**
     * Created once, when the Impl is constructed, so every read of assignment on the same Impl
     * returns this same object.
     */
    override val assignment = OncePerProcessAssignment(
      Experiment.NotificationHub,
      awaitExperimentAssignmentsLogic,
      getExperimentAssignmentLogic,
    )

    class MetroFactory(
      @JvmField val awaitExperimentAssignmentsLogic: Provider<AwaitExperimentAssignmentsLogic>,
      @JvmField val getExperimentAssignmentLogic: Provider<GetExperimentAssignmentLogic>,
    ) : Provider<Impl> {
      // Both Providers are called again on every invoke, and each call returns a new Impl with its
      // own assignment.
      override fun invoke(): Impl = Impl(awaitExperimentAssignmentsLogic(), getExperimentAssignmentLogic())
    }
  }
}
