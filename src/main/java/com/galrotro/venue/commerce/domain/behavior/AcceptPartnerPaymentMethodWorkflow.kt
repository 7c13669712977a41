package com.galrotro.venue.commerce.domain.behavior

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import com.galrotro.domain.common.failure.domain.ValidatePaymentReadyForUseDomain
import io.reactivex.Single
import javax.inject.Inject

/**
 * Accepts a payment method the user picked for a venue commerce checkout, or gives the reason it is refused.
 * None means accepted.
 */
public interface AcceptPartnerPaymentMethodWorkflow {

    public operator fun invoke(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>>

    /**
     * A method is accepted when it can later be exchanged for a single-use method: it is vaulted
     * (has a token) and carries the card details the partner shows.
     */
    public class Composite @Inject constructor(
        private val paymentSelectionAcceptanceFailureMapper: PaymentSelectionAcceptanceFailureDomain.Mapper,
    ) : AcceptPartnerPaymentMethodWorkflow {

        override fun invoke(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>> = Single.fromCallable {
            when (val notReady = paymentMethod.notReadyForUseFailure()) {
                null -> None
                else -> Some(paymentSelectionAcceptanceFailureMapper.fromNotReadyForUseFailure(notReady))
            }
        }
    }
}

/**
 * The first reason [this] can't be used for a partner payment, or null when it can.
 */
internal fun PaymentMethod.notReadyForUseFailure(): ValidatePaymentReadyForUseDomain.Failure? = when {
    token.isNullOrBlank() -> ValidatePaymentReadyForUseDomain.Failure.NotYetVaulted
    lastFourDigits.isNullOrBlank() -> ValidatePaymentReadyForUseDomain.Failure.MissingLastFour
    firstName.isNullOrBlank() && lastName.isNullOrBlank() -> ValidatePaymentReadyForUseDomain.Failure.MissingCardholderName
    cardType == null -> ValidatePaymentReadyForUseDomain.Failure.MissingCardType
    else -> null
}
