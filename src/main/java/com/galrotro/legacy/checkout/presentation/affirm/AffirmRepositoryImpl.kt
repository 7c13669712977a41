/*
 * Builds a Spreedly credit card from card details and vaults it with spreedly.create. Two failures
 * are logged and returned as a response that holds one SpreedlyVaultError, with no exception
 * thrown: a missing expiration and a null create result.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import com.eldarix.android.model.CardDetails
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.spreedly.Spreedly
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyVaultError

import javax.inject.Inject

class AffirmRepositoryImpl @Inject constructor(private val spreedly: Spreedly, private val logger: Logger) :
    AffirmRepository {

    /**
     * These singletons are passed to the logger and are never thrown.
     */
    private object UnknownSpreedlyError : Exception() {
        override val message: String = "Unknown error occurred when uploading virtual card to Spreedly"
    }

    private object NoExpirationDateOffered : Exception() {
        override val message: String = "Spreedly requires an expiration date to vault a virtual card and did not receive one from Affirm"
    }

    /**
     * Logs at error level under TAG, then returns a response whose first argument is null and
     * which holds a single vault error.
     */
    private fun unrecoverableSpreedlyError(e: Exception): SpreedlyTransactionResponse {
        logger.e(TAG, e.message, e)
        return SpreedlyTransactionResponse(null, listOf(SpreedlyVaultError()))
    }

    /**
     * The outer elvis fires only when expiration() is null, because the inner block never yields
     * null.
     */
    override fun validateAndTokenizeWithSpreedly(cardDetails: CardDetails): SpreedlyTransactionResponse {
        // Expiration arrives as MMYY
        return cardDetails.expiration()?.chunked(2)?.run {
            // Destructuring takes the first two chunks. For example, "0427" gives month 4 and year
            // 27, and "042027" gives 04 and 20. Fewer than two chunks throws
            // IndexOutOfBoundsException.
            val (month, year) = this

            // Non-numeric parts make toInt throw, a null number makes !! throw, and both escape
            // this method. The year is offset by 2000, so 27 becomes 2027.
            val spreedlyCreditCard = SpreedlyCreditCard(
                fullName = cardDetails.cardholderName(),
                number = cardDetails.number(),
                expirationMonth = month.toInt(),
                expirationYear = year.toInt().plus(2000),
                verificationValue = cardDetails.cvv(),
                cardType = Card.getSpreedlyCardType(PaymentMethodCardType.getCardType(cardDetails.number()!!)),
                address1 = "650 California St",
                address2 = "12th floor",
                city = "San Francisco",
                state = "CA",
                zip = "94108",
                country = "US"
            )
            spreedly.create(spreedlyCreditCard) ?: unrecoverableSpreedlyError(UnknownSpreedlyError)
        } ?: unrecoverableSpreedlyError(NoExpirationDateOffered)
    }

    companion object {
        private const val TAG = "AffirmRepository"
    }
}
