package com.galrotro.experimentation.core.failure

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

/**
 * Closed set of initialization failures; neither case wraps another DomainFailure, so each case is
 * its own failure.
 */
sealed class ExperimentationInitializationFailure : DomainFailure() {
  class NetworkingFailed : ExperimentationInitializationFailure(), FailureDomain<ExperimentationInitializationFailure> {
    override val failure: ExperimentationInitializationFailure
      get() = this
  }

  class UnknownFailure : ExperimentationInitializationFailure(), FailureDomain<ExperimentationInitializationFailure> {
    override val failure: ExperimentationInitializationFailure
      get() = this
  }
}
