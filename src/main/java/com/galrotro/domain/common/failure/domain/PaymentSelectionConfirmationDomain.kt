/*
 * Models failures of confirming a payment selection, and the Mapper wraps an acceptance failure so
 * it becomes the inner cause of a confirmation failure.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import dev.zacsweers.metro.Inject

public sealed interface PaymentSelectionConfirmationDomain : FailureDomain<PaymentSelectionConfirmationDomain.Failure> {
  override val failure: Failure

  public sealed class Failure : DomainFailure() {
    /**
     * A singleton case with no inner cause, unlike AcceptanceFailed, so every use refers to the
     * same instance.
     */
    public object PaymentMethodDoesNotExist : Failure()

    public data class AcceptanceFailed(
      override val failure: PaymentSelectionAcceptanceFailureDomain.Failure,
    ) : Failure(), PaymentSelectionAcceptanceFailureDomain
  }

  @Inject
  public class Mapper {
    public fun fromAcceptanceFailure(failure: PaymentSelectionAcceptanceFailureDomain.Failure): Failure {
      return Failure.AcceptanceFailed(failure)
    }
  }
}
