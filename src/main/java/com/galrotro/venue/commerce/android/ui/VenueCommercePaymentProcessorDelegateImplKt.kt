package com.galrotro.venue.commerce.android.ui

import arrow.core.Option
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain

/**
 * None means the payment flow was handled; Some carries the error.
 */
internal typealias HandledPaymentFlowResult = Option<PaymentSelectionAcceptanceFailureDomain.Failure>
