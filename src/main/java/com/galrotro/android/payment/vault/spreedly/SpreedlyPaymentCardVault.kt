/*
 * Vaults cards with Spreedly and maps Spreedly's answer to the app's PaymentMethod. add builds a
 * SpreedlyCreditCard from the Card, fills in a missing country from the state, attaches the
 * metadata and posts a payment method create request. recache asks the Spreedly client to recache
 * a token with a verification value. Both methods route every failure through throwVaultError as a
 * PaymentVaultException. Both also pass the response through paymentMethodFromResponse, which
 * accepts only a succeeded transaction that has a payment method, before converting it.
 */
package com.galrotro.android.payment.vault.spreedly

import com.galrotro.android.checkout.Card
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.utilities.LocationUtils
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.spreedly.Spreedly
import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata
import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequest
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequestPaymentMethod

/**
 * Adds a credit card using Spreedly. This is how we vault a card with our payment processor.
 */
class SpreedlyPaymentCardVault
constructor(private val spreedly: Spreedly) : PaymentCardVault {

    /**
     * Adds a credit card to the Spreedly vault.
     *
     * If the vault call fails or is not successful, a [PaymentVaultException] is thrown.
     *
     * Otherwise the returned [SpreedlyPaymentMethod] (from a [SpreedlyTransactionResponse]) is converted to a [PaymentMethod].
     *
     * @param card - the credit card to vault
     */
    @Throws(PaymentVaultException::class)
    override fun add(card: Card, metadata: GalroTroSpreedlyMetadata): PaymentMethod {
        // A var so that country can be filled in below. The country stays as given unless it is
        // null or empty.
        var creditCard = SpreedlyCreditCard(
                firstName = card.firstName,
                lastName = card.lastName,
                address1 = card.address1,
                address2 = card.address2,
                city = card.city,
                state = card.state,
                zip = card.postalCode,
                country = card.country,
                cardType = card.cardType?.let { cardType ->
                    when (cardType) {
                        // The when is exhaustive over PaymentMethodCardType, so each app card type
                        // maps to exactly one Spreedly type. A null card type stays null.
                        PaymentMethodCardType.MASTERCARD -> SpreedlyCardType.MASTERCARD
                        PaymentMethodCardType.VISA -> SpreedlyCardType.VISA
                        PaymentMethodCardType.AMERICAN_EXPRESS -> SpreedlyCardType.AMEX
                        PaymentMethodCardType.DISCOVER -> SpreedlyCardType.DISCOVER
                    }
                },
                cardNumber = card.cardNumber,
                verificationValue = card.verification,
                month = card.expirationMonth?.toInt(),
                year = card.expirationYear?.toInt()
        )

        // A card with no country whose state is in LocationUtils.canadianAllProvinceAbbreviations
        // gets "CA". Any other state, including null, gets "US".
        if (creditCard.country.isNullOrEmpty()) {
            creditCard.country = when (card.state) {
                in LocationUtils.canadianAllProvinceAbbreviations -> "CA"
                else -> "US"
            }
        }

        // The metadata rides on the card's data and is copied into the request's data below.
        creditCard.data = metadata


        // Declared outside the try so the catch can hand it on. It is only assigned once post
        // returns and the cast succeeds, so it is still null whenever the catch runs.
        var spreedlyResponse: SpreedlyTransactionResponse? = null
        try {
            val paymentMethod = SpreedlyPaymentMethodCreateRequestPaymentMethod(
                    creditCard = creditCard,
                    email = creditCard.email,
                    data = creditCard.data
            )
            val paymentMethodRequest = SpreedlyPaymentMethodCreateRequest(paymentMethod)
            // If post returns something other than a SpreedlyTransactionResponse, the cast throws
            // ClassCastException. The catch below wraps it like any other failure.
            spreedlyResponse = spreedly.util.post(paymentMethodRequest, "https://core.spreedly.com/v1/payment_methods.json") as SpreedlyTransactionResponse
        } catch (e: Throwable) {
            // throwVaultError returns Nothing, so control never falls through to the return with a
            // failed request.
            throwVaultError(e, spreedlyResponse)
        }

        // A response that arrives without error can still fail here, if its transaction did not
        // succeed or carries no payment method.
        return paymentMethodFromResponse(spreedlyResponse).convertToPaymentMethod()

    }

    @Throws(PaymentVaultException::class)
    override fun recache(paymentMethodToken: String?, verificationValue: String?): PaymentMethod {
        // The try is an expression and its catch branch is Nothing, so spreedlyResponse takes the
        // type of the recache result.
        val spreedlyResponse = try {
            // A null token or verification value makes requireNotNull throw
            // IllegalArgumentException before any request is made. It is caught below and becomes
            // the cause of a PaymentVaultException with no response.
            spreedly.recache(
                    requireNotNull(paymentMethodToken) { "paymentMethodToken cannot be null" },
                    requireNotNull(verificationValue) { "verificationValue cannot be null" }
            )
        } catch (e: Throwable) {
            throwVaultError(e, null)
        }
        return paymentMethodFromResponse(spreedlyResponse).convertToPaymentMethod()
    }

    companion object {
        /**
         * Copies the address, name, last four digits, expiry, token and location fields one to
         * one. Only the card type goes through a lookup.
         */
        private fun SpreedlyPaymentMethod.convertToPaymentMethod() = this
                .let {
                    PaymentMethod().apply {
                        address1 = it.address1
                        address2 = it.address2
                        firstName = it.firstName
                        lastName = it.lastName
                        lastFourDigits = it.lastFourDigits
                        expirationMonth = it.month
                        expirationYear = it.year
                        token = it.token
                        city = it.city
                        state = it.state
                        country = it.country
                        postalCode = it.zip
                        cardType = getPaymentMethodCardTypeFromSpreedlyCardType(it.cardType)
                    }
                }

        /**
         * Any break in the chain throws a PaymentVaultException with no cause: a null response, a
         * null transaction, succeeded false, or a null payment method. A response whose
         * transaction has succeeded false stays attached, so callers can read it from
         * spreedlyResponse.
         */
        private fun paymentMethodFromResponse(spreedlyTransactionResponse: SpreedlyTransactionResponse?) = spreedlyTransactionResponse
                ?.transaction
                ?.takeIf { it.succeeded }
                ?.paymentMethod
                ?: throwVaultError(null, spreedlyTransactionResponse)

        /**
         * With a cause it uses the two-argument constructor; without one it carries only the
         * response. Returning Nothing lets it end elvis chains and catch branches.
         */
        private fun throwVaultError(throwable: Throwable?, spreedlyTransactionResponse: SpreedlyTransactionResponse?): Nothing =
                throw if (throwable != null) PaymentVaultException(throwable, spreedlyTransactionResponse)
                else PaymentVaultException(spreedlyTransactionResponse)

        /**
         * The when covers every SpreedlyCardType plus null. DANKORT, JCB and DINERS_CLUB come back
         * as a null card type rather than an error.
         */
        private fun getPaymentMethodCardTypeFromSpreedlyCardType(cardType: SpreedlyCardType?): PaymentMethodCardType? =
                when (cardType) {
                    SpreedlyCardType.VISA -> PaymentMethodCardType.VISA
                    SpreedlyCardType.MASTERCARD -> PaymentMethodCardType.MASTERCARD
                    SpreedlyCardType.AMEX -> PaymentMethodCardType.AMERICAN_EXPRESS
                    SpreedlyCardType.DISCOVER -> PaymentMethodCardType.DISCOVER
                    // DON'T SUPPORT
                    SpreedlyCardType.DANKORT, SpreedlyCardType.JCB, SpreedlyCardType.DINERS_CLUB, null -> null
                }
    }

}
