/*
 * Vaults Affirm virtual card details through LegacyAffirmRepository and converts any Spreedly
 * errors into PAYMENT ApiErrors, returned as Left. With no errors, it builds a PaymentMethod
 * returned as Right. That PaymentMethod uses the Spreedly token, the cardholder's split name and
 * fixed address literals.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.eldarix.android.model.CardDetails
import com.galrotro.android.contract.Logger
import com.galrotro.android.googlepay.getFirstAndLastName
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory

internal class ValidateAffirmVirtualCardLogicImpl(
    private val legacyAffirmRepository: LegacyAffirmRepository,
    private val logger: Logger
) : ValidateAffirmVirtualCardLogic {
    override operator fun invoke(cardDetails: CardDetails): Either<List<ApiError>, PaymentMethod> {
        val spreedlyResponse = legacyAffirmRepository.validateAndTokenizeWithSpreedly(cardDetails)

        return SpreedlyUtils.convertSpreedlyErrorsToApiErrors(
            spreedlyResponse = spreedlyResponse,
            apiError = ApiErrorCategory.PAYMENT,
            logger = logger
        ).let { apiErrors ->
            if (apiErrors.isNotEmpty())
                apiErrors.left()
            else {
                // A response with no errors but no payment method throws IllegalArgumentException
                // instead of returning Left.
                val paymentMethod = requireNotNull(spreedlyResponse.transaction?.paymentMethod) {
                    "Can not create a payment method from a null Spreedly token"
                }
                PaymentMethod(
                    city = "Exampleville",
                    address1 = "123 Example Ave",
                    address2 = "Suite 100",
                    state = "CA",
                    country = "US",
                ).apply {
                    // Index 0 holds the first name and index 1 the last name.
                    getFirstAndLastName(cardDetails.cardholderName()).let { nameArray ->
                        firstName = nameArray[0]
                        lastName = nameArray[1]
                    }

                    postalCode = "00000"

                    // The token comes from the vaulted Spreedly payment method, not from the card
                    // details.
                    token = paymentMethod.token
                }.right()
            }
        }
    }
}
