/*
 * Holds an optional string resource message and an optional API error for display.
 */
package com.galrotro.android.payment

import androidx.annotation.StringRes
import com.galrotro.domain.common.model.error.ApiError

data class PaymentMethodsError(
    @StringRes @JvmField val textResource: Int?,
    @JvmField val apiError: ApiError?
)
