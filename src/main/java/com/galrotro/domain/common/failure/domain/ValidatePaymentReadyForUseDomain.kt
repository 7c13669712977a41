/*
 * Lists why a payment is not ready for use: a missing last four, cardholder name or card type, or
 * not yet vaulted.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

public interface ValidatePaymentReadyForUseDomain :
    FailureDomain<ValidatePaymentReadyForUseDomain.Failure> {
    override val failure: Failure

    public sealed class Failure : DomainFailure() {
        public object MissingLastFour : Failure()
        public object MissingCardholderName : Failure()
        public object MissingCardType : Failure()
        public object NotYetVaulted : Failure()
    }
}
