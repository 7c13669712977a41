package com.galrotro.venue.commerce.android.ui

import arrow.core.Option
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain

/**
 * None means the payment flow was handled; Some carries the error.
 */
internal typealias HandledPaymentFlowResult = Option<PaymentSelectionAcceptanceFailureDomain.Failure>

/**
 * The venue commerce props' single-use payment method: Loading until it is exchanged, then the
 * method or the reason it could not be used.
 */
internal typealias SingleUsePaymentMethodAsync = com.galrotro.venue.commerce.domain.presentation.mvi.packaging.RetriableProps<
    com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod,
    PaymentSelectionAcceptanceFailureDomain.Failure,
    >
