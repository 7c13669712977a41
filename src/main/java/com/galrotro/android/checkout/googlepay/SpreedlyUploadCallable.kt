/*
 * Builds a Spreedly Google Pay request from the signed token parts and the billing details in
 * GooglePayPaymentData. It then posts the request through the presenter's Spreedly client and
 * returns the parsed transaction response. The post runs inline, so the network wait happens on
 * whichever thread invokes call().
 */
package com.galrotro.android.checkout.googlepay

import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.spreedly.SpreedlyException
import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyGooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyGooglePayRequest
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestGooglePay
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestPaymentMethod
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException
import java.util.concurrent.Callable

class SpreedlyUploadCallable<V : Any> constructor(private val presenter: GooglePayPresenterImpl, private val signature: String, private val protocolVersion: String, private val signedMessage: String, private val googlePayPaymentData: GooglePayPaymentData) : Callable<Any> {
    @Throws(SpreedlyException::class, IOException::class)
    override fun call(): SpreedlyTransactionResponse {
        val spreedly = presenter.spreedly
        // The three token fields go to Spreedly unchanged, as the Google Pay payload.
        val spreedlyGooglePayPaymentData = SpreedlyGooglePayPaymentData(
            signature = signature,
            protocolVersion = protocolVersion,
            signedMessage = signedMessage
        )

        val google_pay_request_google_pay = spreedlyGooglePayPaymentData
        val email = googlePayPaymentData.email
        val name = googlePayPaymentData.billingAddress.name
        val address1 = googlePayPaymentData.billingAddress.address1
        val address2 = googlePayPaymentData.billingAddress.address2
        val city = googlePayPaymentData.billingAddress.city
        val state = googlePayPaymentData.billingAddress.state
        val zip = googlePayPaymentData.billingAddress.zip
        val country = googlePayPaymentData.billingAddress.country
        // The match is exact and case-sensitive, so a value such as "visa" or "JCB" throws
        // IllegalArgumentException before any request is sent.
        val card_type = when(googlePayPaymentData.cardNetwork) {
            "MASTERCARD" -> SpreedlyCardType.MASTERCARD
            "AMEX" -> SpreedlyCardType.AMEX
            "VISA" -> SpreedlyCardType.VISA
            "DISCOVER" -> SpreedlyCardType.DISCOVER
            else -> throw IllegalArgumentException("Unrecognized card network: ${googlePayPaymentData.cardNetwork}")
        }
        val phone_number = googlePayPaymentData.phoneNumber
        val google_pay_request_payment_method = SpreedlyGooglePayRequestGooglePay(
            data = google_pay_request_google_pay,
            fullName = name,
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zip = zip,
            country = country,
            cardType = card_type,
            phoneNumber = phone_number
        )

        // The email goes on the payment-method wrapper, next to the card data rather than inside
        // the billing fields.
        val request = SpreedlyGooglePayRequest(
            SpreedlyGooglePayRequestPaymentMethod(
                google_pay_request_payment_method,
                email
            )
        )

        // The response is cast to SpreedlyTransactionResponse. Errors from the post reach the
        // caller of call(), and the @Throws list shows them to Java callers as checked exceptions.
        return spreedly.util.post("https://core.spreedly.com/v1/payment_methods.json",
            request,
            SpreedlyTransactionResponse::class.java) as SpreedlyTransactionResponse
    }
}
