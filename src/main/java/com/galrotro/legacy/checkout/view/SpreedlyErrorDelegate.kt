/*
 * Turns a failed Spreedly transaction into payment-category API errors and passes them to the
 * checkout fragment for display. When the conversion yields nothing, it substitutes one generic
 * error so the user still sees that the payment failed.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.legacy.checkout.R
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

/**
 * Handles displaying Spreedly error messages to the user and translation of spreedly errors to
 * [ApiError] objects.
 */
class SpreedlyErrorDelegate(
    private val fragment: LegacyCheckoutFragment,
) : SpreedlyUtils.NoopVaultExceptionDelegate() {
    override fun onSpreedlyError(spreedlyTransactionResponse: SpreedlyTransactionResponse) {
        // convert SpreedlyErrors to ApiErrors
        val errorCategory = ApiErrorCategory.PAYMENT
        // The fragment's logger is handed to the conversion along with the payment category.
        val spreedlyErrors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
            spreedlyTransactionResponse,
            errorCategory,
            fragment.logger,
        )
        // With no convertible errors, a 422 error carrying the unknown-error text is built so the
        // failure is not silently dropped.
        if (spreedlyErrors.isEmpty()) {
            fragment.setError(
                ApiError.Builder(ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY, fragment.getString(R.string.tx_dialog_unknown_error_message))
                    .setCategory(errorCategory)
                    .build()
            )
        } else {
            // All converted errors are passed together in one call.
            fragment.setErrors(spreedlyErrors)
        }
    }
}
