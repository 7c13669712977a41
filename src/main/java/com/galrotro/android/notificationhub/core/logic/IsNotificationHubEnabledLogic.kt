package com.galrotro.android.notificationhub.core.logic

import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.OncePerProcessAssignment
import com.galrotro.experimentation.core.model.Experiment

import dev.zacsweers.metro.Inject

internal interface IsNotificationHubEnabledLogic {
  @Inject
  class Impl(
    awaitExperimentAssignmentsLogic: AwaitExperimentAssignmentsLogic,
    getExperimentAssignmentLogic: GetExperimentAssignmentLogic,
  ) : IsNotificationHubEnabledLogic {
    /**
     * The interface declares no members, so callers must hold Impl to reach this assignment for
     * Experiment.NotificationHub.
     */
    val assignment = OncePerProcessAssignment(
      Experiment.NotificationHub,
      awaitExperimentAssignmentsLogic,
      getExperimentAssignmentLogic,
    )
  }
}
