/*
 * Reports whether live updates are enabled by negating the assignment of the DisableLiveUpdates
 * experiment.
 */
package com.galrotro.notification.core.logic

import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.OncePerProcessAssignment
import com.galrotro.experimentation.core.model.Experiment
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface IsLiveUpdatesEnabledLogic {
  public suspend operator fun invoke(): Boolean

  @Inject
  public class Impl internal constructor(
    awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
    getExperimentAssignment: GetExperimentAssignmentLogic,
  ) : IsLiveUpdatesEnabledLogic {
    /**
     * The wrapper is built once per Impl and holds both experiment logics, so every call on this
     * instance asks the same object.
     */
    private val isDisabled = OncePerProcessAssignment(
      experiment = Experiment.DisableLiveUpdates,
      awaitExperimentAssignments = awaitExperimentAssignments,
      getExperimentAssignment = getExperimentAssignment,
    )

    /**
     * The experiment turns the feature off, so an assignment of true means live updates are
     * disabled, and the result is false.
     */
    override suspend fun invoke(): Boolean = !isDisabled()

    public class MetroFactory(
      @JvmField public val awaitExperimentAssignments: Provider<AwaitExperimentAssignmentsLogic>,
      @JvmField public val getExperimentAssignment: Provider<GetExperimentAssignmentLogic>,
    ) : Provider<Impl> {
      override fun invoke(): Impl = Impl(awaitExperimentAssignments(), getExperimentAssignment())
    }
  }
}
