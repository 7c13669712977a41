/*
 * Models failures of accepting a payment selection, which has a single case: a failed single-use
 * payment retrieval that carries the retrieval failure it wraps. The Mapper lifts retrieval
 * failures into that case directly.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import dev.zacsweers.metro.Inject

public sealed interface PaymentSelectionAcceptanceFailureDomain : FailureDomain<PaymentSelectionAcceptanceFailureDomain.Failure> {
  override val failure: Failure

  public sealed class Failure : DomainFailure() {
    public data class SingleUsePaymentRetrievalFailed(
      override val failure: SingleUsePaymentMethodRetrievalDomain.Failure,
    ) : Failure(), SingleUsePaymentMethodRetrievalDomain
  }

  @Inject
  public class Mapper(
    private val singleUsePaymentRetrievalFailureMapper: SingleUsePaymentMethodRetrievalDomain.Mapper,
  ) {
    public fun fromSingleUseRetrievalFailure(failure: SingleUsePaymentMethodRetrievalDomain.Failure): Failure.SingleUsePaymentRetrievalFailed {
      return Failure.SingleUsePaymentRetrievalFailed(failure)
    }

    /**
     * Goes through two levels: the injected retrieval mapper first wraps the failure as
     * NotReadyForUse, and that result is then wrapped again here.
     */
    public fun fromNotReadyForUseFailure(failure: ValidatePaymentReadyForUseDomain.Failure): Failure.SingleUsePaymentRetrievalFailed {
      return Failure.SingleUsePaymentRetrievalFailed(singleUsePaymentRetrievalFailureMapper.fromPaymentNotReadyForUseFailure(failure))
    }
  }
}
