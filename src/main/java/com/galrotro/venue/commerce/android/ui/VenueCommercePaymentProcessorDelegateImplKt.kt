package com.galrotro.venue.commerce.android.ui

import arrow.core.Option

/**
 * None means the payment flow was handled; Some carries the error.
 */
internal typealias HandledPaymentFlowResult = Option<DtoError>
