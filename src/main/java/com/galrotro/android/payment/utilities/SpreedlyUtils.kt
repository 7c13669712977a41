package com.galrotro.android.payment.utilities

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException

/**
 * Maps Spreedly vault errors onto the app's ApiError model and hands payment vault failures to a
 * delegate.
 */
object SpreedlyUtils {

    /**
     * One 422 ApiError per error on the response's payment method, with the given category; the
     * Spreedly field names that match a form field become its parameter. No response gives none.
     */
    @JvmStatic
    fun convertSpreedlyErrorsToApiErrors(
        spreedlyResponse: SpreedlyTransactionResponse?,
        apiError: ApiErrorCategory?,
        logger: Logger,
    ): List<ApiError> {
        val spreedlyErrors = spreedlyResponse?.transaction?.paymentMethod?.errors.orEmpty()
        return spreedlyErrors.map { spreedlyError ->
            val parameter = when (spreedlyError.errorField) {
                "first_name" -> ApiErrorParameter.FIRST_NAME
                "last_name" -> ApiErrorParameter.LAST_NAME
                "number" -> ApiErrorParameter.PAYMENT_CARD_NUMBER
                "verification_value" -> ApiErrorParameter.PAYMENT_VERIFICATION_CODE
                "month" -> ApiErrorParameter.PAYMENT_EXPIRATION_MONTH
                "year" -> ApiErrorParameter.PAYMENT_EXPIRATION_YEAR
                else -> null
            }
            ApiError.Builder(ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY, spreedlyError.errorMessage)
                .setCategory(apiError?.apiValue)
                .setParameter(parameter)
                .build()
        }
    }

    /**
     * An IOException cause goes to onNetworkError, even when a Spreedly response is attached;
     * otherwise a Spreedly response goes to onSpreedlyError. With neither, nothing is called.
     */
    @JvmStatic
    fun parsePaymentVaultException(e: PaymentVaultException?, vaultExceptionDelegate: VaultExceptionDelegate) {
        if (e != null) {
            val cause = e.cause
            val spreedlyResponse = e.spreedlyResponse
            if (cause is IOException) {
                vaultExceptionDelegate.onNetworkError(cause)
            } else if (spreedlyResponse != null) {
                vaultExceptionDelegate.onSpreedlyError(spreedlyResponse)
            }
        }
    }

    /**
     * Handles the two kinds of payment vault failure.
     */
    interface VaultExceptionDelegate {
        fun onNetworkError(e: IOException?)

        fun onSpreedlyError(response: SpreedlyTransactionResponse)
    }

    /**
     * Does nothing for either failure; subclasses override the ones they handle.
     */
    open class NoopVaultExceptionDelegate : VaultExceptionDelegate {
        override fun onNetworkError(e: IOException?) {
        }

        override fun onSpreedlyError(response: SpreedlyTransactionResponse) {
        }
    }
}
