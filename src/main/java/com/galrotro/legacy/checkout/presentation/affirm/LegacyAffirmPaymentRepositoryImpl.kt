/*
 * Builds a Spreedly credit card from Affirm virtual card details and posts it to Spreedly to vault
 * it. A missing expiration, a thrown error or a null response is logged. It is then returned as a
 * synthetic response with a single vault error instead of being thrown. The expiration is split
 * into two-digit month and year, and the year is widened with CENTURY. The address fields are
 * fixed literals.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import com.eldarix.android.model.CardDetails
import com.galrotro.android.contract.Logger
import com.galrotro.android.googlepay.getFirstAndLastName
import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.spreedly.Spreedly
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyTransactionResponseTransaction
import com.galrotro.spreedly.model.SpreedlyVaultError
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequest
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequestPaymentMethod

internal class LegacyAffirmPaymentRepositoryImpl(
    private val spreedly: Spreedly,
    private val logger: Logger
) : LegacyAffirmRepository {

    object NoExpirationDateOffered :
        Exception("Spreedly requires an expiration date to vault a virtual card and did not receive one from Affirm")

    object UnknownSpreedlyError :
        Exception("Unknown error occurred when uploading virtual card to Spreedly")

    /**
     * Logs under the AffirmRepository tag, then wraps one empty SpreedlyVaultError in a
     * transaction so the caller receives an error response instead of the failure.
     */
    private fun unrecoverableSpreedlyError(exception: Exception): SpreedlyTransactionResponse {
        logger.e(
            tag = "AffirmRepository",
            message = exception.message,
            throwable = exception
        )
        return SpreedlyTransactionResponse(
            transaction = SpreedlyTransactionResponseTransaction(
                paymentMethod = SpreedlyPaymentMethod(errors = listOf(SpreedlyVaultError()))
            )
        )
    }

    /**
     * Destructuring needs at least two chunks, so the expiration must hold at least three
     * characters. For example, "0825" gives month 8 and year 25 + 2000 = 2025.
     */
    override fun validateAndTokenizeWithSpreedly(cardDetails: CardDetails): SpreedlyTransactionResponse {
        // Split the expiration into exp month and exp year, e.g. ('08', '25')
        val (formattedExpMonth, formattedExpYear) = cardDetails.expiration()
            ?.chunked(2)
            ?: return unrecoverableSpreedlyError(NoExpirationDateOffered)

        val (firstName, lastName) = getFirstAndLastName(cardDetails.cardholderName())
        // The card type lookup asserts number() with !!, so a null card number throws here.
        val model = SpreedlyCreditCard(
            firstName = firstName,
            lastName = lastName,
            cardNumber = cardDetails.number(),
            month = formattedExpMonth.toInt(),
            year = formattedExpYear.toInt() + CENTURY,
            verificationValue = cardDetails.cvv(),
            cardType = Card.getSpreedlyCardType(PaymentMethodCardType.getCardType(cardDetails.number()!!)),
            address1 = "123 Example Ave",
            address2 = "Suite 100",
            city = "Exampleville",
            state = "CA",
            zip = "00000",
            country = "US",
        )

        // getOrElse returns from the whole function on any throwable and wraps non-Exception
        // throwables. A null post result falls through to UnknownSpreedlyError.
        return runCatching {
            spreedly.util.post(
                SpreedlyPaymentMethodCreateRequest(SpreedlyPaymentMethodCreateRequestPaymentMethod(creditCard = model)),
                "https://core.spreedly.com/v1/payment_methods.json"
            )
        }.getOrElse { return unrecoverableSpreedlyError(it as? Exception ?: Exception(it)) }
            ?: unrecoverableSpreedlyError(UnknownSpreedlyError)
    }

    companion object {
        private const val CENTURY = 2_000
    }
}
