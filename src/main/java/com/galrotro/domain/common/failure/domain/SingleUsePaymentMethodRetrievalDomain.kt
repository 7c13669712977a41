/*
 * Models failures of retrieving a single-use payment method: fetching a nonce from the restricted
 * API failed, or the payment was not ready for use. Each case extends Failure and also implements
 * its cause's domain interface, exposing the wrapped failure through the overridden failure
 * property.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import dev.zacsweers.metro.Inject

public sealed interface SingleUsePaymentMethodRetrievalDomain : FailureDomain<SingleUsePaymentMethodRetrievalDomain.Failure> {
  override val failure: Failure

  public sealed class Failure : DomainFailure() {
    /**
     * A received [GalroTroRestrictedApiFailureDomain.Failure] when retrieving a Nonce.
     */
    public data class NonceRetrievalFailed(
      override val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : Failure(), GalroTroRestrictedApiFailureDomain

    public data class NotReadyForUse(
      override val failure: ValidatePaymentReadyForUseDomain.Failure,
    ) : Failure(), ValidatePaymentReadyForUseDomain
  }

  @Inject
  public class Mapper {
    public fun fromRestrictedApiFailure(failure: GalroTroRestrictedApiFailureDomain.Failure): Failure {
      return Failure.NonceRetrievalFailed(failure)
    }

    /**
     * The acceptance Mapper calls this to reuse the wrapping before lifting the result one level
     * higher.
     */
    public fun fromPaymentNotReadyForUseFailure(failure: ValidatePaymentReadyForUseDomain.Failure): Failure {
      return Failure.NotReadyForUse(failure)
    }
  }
}
