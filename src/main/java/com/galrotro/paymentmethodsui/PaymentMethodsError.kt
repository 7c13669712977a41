/*
 * Describes a list error as an optional string resource id and an optional API error.
 */
package com.galrotro.paymentmethodsui

import com.galrotro.domain.common.model.error.ApiError

data class PaymentMethodsError(
    val textResource: Int?,
    val apiError: ApiError?,
)
