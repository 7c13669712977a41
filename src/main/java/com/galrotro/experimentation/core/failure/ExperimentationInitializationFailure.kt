package com.galrotro.experimentation.core.failure

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

/**
 * Closed set of initialization failures; neither case wraps another DomainFailure, so failure
 * stays null.
 */
sealed class ExperimentationInitializationFailure : DomainFailure() {
  class NetworkingFailed : ExperimentationInitializationFailure(), FailureDomain {
    override val failure: DomainFailure?
      get() = null
  }

  class UnknownFailure : ExperimentationInitializationFailure(), FailureDomain {
    override val failure: DomainFailure?
      get() = null
  }
}
