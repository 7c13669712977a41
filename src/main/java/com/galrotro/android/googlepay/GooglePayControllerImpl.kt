/*
 * Implements the controller on top of a Play services PaymentsClient, which initEngine must create
 * before any check or payment call. Availability flows through one BehaviorRelay that starts at
 * Uninitialized. checkIfReadyToPay asks the client and publishes Available, Unavailable or
 * Failure, while the two setters override it. A payment request is built as JSON and launched
 * through AutoResolveHelper under the shared request code. Its outcome arrives later in
 * onActivityResult, which parses the returned JSON into GooglePayPaymentData and pushes it into
 * the relay that openGooglePayForPayment returned.
 */
package com.galrotro.android.googlepay

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.payment.SpreedlyEnvironment

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONObject

/**
 * The Spreedly environment supplies the key sent as the gateway merchant id.
 */
internal class GooglePayControllerImpl(
    private val context: Application,
    private val spreedlyEnv: SpreedlyEnvironment,
) : GooglePayController {

    /**
     * Fixed here rather than taken from the constructor, so initEngine always builds a production
     * client.
     */
    private val googleEnv = GooglePayEnv.GooglePayProd
    /**
     * Assigned only by initEngine; lateinit throws if checkIfReadyToPay or openGooglePayForPayment
     * runs first.
     */
    private lateinit var api: PaymentsClient
    /**
     * Replays the latest state to each new subscriber; the Uninitialized default means
     * firstOrError always has a value to emit.
     */
    private val available = BehaviorRelay.createDefault<GooglePayAvailableState>(GooglePayAvailableState.Uninitialized)
    /**
     * One relay for all requests: openGooglePayForPayment returns this same instance, which moves
     * through Open, then Success, Failure, FailureUnknown or Closed.
     */
    private val googlePayRequest = BehaviorRelay.createDefault<GooglePayRequestState>(GooglePayRequestState.Closed)
    private var activeCheckForPay: Disposable? = null
    /**
     * Bumped by setGooglePayUnavailable. A ready check captures it and drops its result if it
     * changed, e.g. captured 0 and now 1, so a late Available cannot overwrite Unavailable.
     */
    private var readyCheckGeneration = 0

    /**
     * Asks the payments client whether Google Pay can be used, unless it is already known
     * to be available. [initEngine] has to be called before this.
     */
    override fun checkIfReadyToPay() {
        // The relay emits its current value at once, so take(1) reads only that state; if it is
        // already Available, the filter drops it and no request is sent.
        activeCheckForPay = available
            .take(1) // only do this check once
            .filter { it != GooglePayAvailableState.Available }
            .subscribe {
                // Uses the base card method without the tokenization spec that
                // openGooglePayForPayment adds.
                val jsonRequest = JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put(
                        "allowedPaymentMethods",
                        JSONArray().put(
                            getBaseCardPaymentMethod(),
                        ),
                    )
                    .toString()

                // Snapshot read by the completion listener; cancelled tasks are ignored as well.
                val generation = readyCheckGeneration
                api.isReadyToPay(IsReadyToPayRequest.fromJson(jsonRequest))
                    .addOnCompleteListener { task ->
                        if (!task.isCanceled && generation == readyCheckGeneration) {
                            try {
                                // getResult rethrows a task failure as ApiException, which becomes
                                // Failure; a null result counts as false and gives Unavailable.
                                val result = task.getResult(ApiException::class.java) ?: false
                                if (result) {
                                    available.accept(GooglePayAvailableState.Available)
                                } else {
                                    available.accept(GooglePayAvailableState.Unavailable)
                                }
                            } catch (exception: ApiException) {
                                available.accept(GooglePayAvailableState.Failure(exception))
                            }
                        }
                    }
                activeCheckForPay = null
            }
    }

    /**
     * Emits the relay's current value once; the default value means it never waits.
     */
    override fun currentGooglePayAvailableState(): Single<GooglePayAvailableState> =
        available.firstOrError()

    /**
     * Returns the relay itself, so callers can also push states into it.
     */
    override fun googlePayAvailable(): BehaviorRelay<GooglePayAvailableState> = available

    /**
     * Builds the client for googleEnv's environment; calling it again replaces the client.
     */
    fun initEngine() {
        api = Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder().setEnvironment(googleEnv.walletEnvironment).build(),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes leave the request relay unchanged.
        if (requestCode == GooglePayController.GOOGLE_PAY_REQUEST_CODE) {

            val unknownError = GooglePayRequestState.FailureUnknown
            val relay = googlePayRequest

            // Result codes other than these three leave the relay at Open.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent or payment data falls through to FailureUnknown.
                    val paymentData = data?.let {
                        PaymentData.getFromIntent(data)
                    }

                    if (paymentData != null) {
                        val jsonResponse = paymentData.toJson()
                        val response = JSONObject(jsonResponse)

                        // getJSONObject and getString throw JSONException on an absent key, so
                        // every field read below must be in the response; getBaseCardPaymentMethod
                        // asks for the billing address and phone.
                        val paymentMethodData = response.getJSONObject("paymentMethodData")

                        val googlePayToken = paymentMethodData
                            .getJSONObject("tokenizationData")
                            .getString("token")

                        val methodDescription = paymentMethodData.getString("description")

                        val googlePayPaymentInfo = paymentMethodData
                            .getJSONObject("info")

                        val methodCardNetwork = googlePayPaymentInfo
                            .getString("cardNetwork")

                        val methodCardDetails = googlePayPaymentInfo
                            .getString("cardDetails")

                        val googlePayBillingAddress = googlePayPaymentInfo
                            .getJSONObject("billingAddress")

                        val billingName = googlePayBillingAddress.getString("name")
                        val billingAddress1 = googlePayBillingAddress.getString("address1")
                        val billingAddress2 = googlePayBillingAddress.getString("address2")
                        val billingCity = googlePayBillingAddress.getString("locality")
                        val billingState = googlePayBillingAddress.getString("administrativeArea")
                        val billingCountryCode = googlePayBillingAddress.getString("countryCode")
                        val billingPostalCode = googlePayBillingAddress.getString("postalCode")
                        val billingPhone = googlePayBillingAddress.getString("phoneNumber")

                        // present because the request sets "emailRequired"
                        val billingEmail = response.getString("email")

                        // Arguments are positional: postal code comes before country code, unlike
                        // the order they are read above.
                        val billingAddress = GooglePayBillingAddress(
                            billingName,
                            billingAddress1,
                            billingAddress2,
                            billingCity,
                            billingState,
                            billingPostalCode,
                            billingCountryCode,
                        )
                        // Shadows the outer paymentData, the Play services object; from here on
                        // the name means the parsed GooglePayPaymentData.
                        val paymentData = GooglePayPaymentData(
                            googlePayToken,
                            methodDescription,
                            methodCardNetwork,
                            methodCardDetails,
                            billingEmail,
                            billingAddress,
                            billingPhone,
                        )

                        relay.accept(GooglePayRequestState.Success(paymentData))
                    } else {
                        relay.accept(unknownError)
                    }
                }
                // The sheet was dismissed, so the relay returns to Closed, its initial state.
                Activity.RESULT_CANCELED -> {
                    relay.accept(GooglePayRequestState.Closed)
                }
                // The Status comes from the intent extra that AutoResolveHelper sets; without it
                // the error is reported as FailureUnknown.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = data?.getParcelableExtra<Status>(
                        AutoResolveHelper.EXTRA_STATUS,
                    )
                    status?.let { x ->
                        relay.accept(GooglePayRequestState.Failure(x))
                    } ?: relay.accept(unknownError)
                }
            }
        }
    }

    /**
     * Requires initEngine first. The amount is sent through toPlainString, so 12.50 becomes
     * "12.50" and 1E+3 becomes "1000". The currency is fixed at USD and the price is marked final.
     */
    override fun openGooglePayForPayment(
        activity: FragmentActivity,
        amount: BigDecimal,
        merchantName: String,
    ): BehaviorRelay<GooglePayRequestState> {
        val jsonRequest = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put(
                "allowedPaymentMethods",
                JSONArray().put(
                    getBaseCardPaymentMethod().put(
                        "tokenizationSpecification",
                        JSONObject()
                            .put("type", "PAYMENT_GATEWAY")
                            .put(
                                "parameters",
                                JSONObject()
                                    .put("gateway", "spreedly")
                                    .put("gatewayMerchantId", spreedlyEnv.spreedlyKey),
                            ),
                    ),
                ),
            )
            .put(
                "transactionInfo",
                JSONObject()
                    .put("totalPrice", amount.toPlainString())
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", "USD"),
            )
            .put("merchantInfo", JSONObject().put("merchantName", merchantName))
            // makes the response carry an "email" field, read in onActivityResult
            .put("emailRequired", true).toString()

        // The task result reaches the activity's onActivityResult under GOOGLE_PAY_REQUEST_CODE,
        // and the host must forward it here.
        val paymentDataRequest = PaymentDataRequest.fromJson(jsonRequest)
        val task = api.loadPaymentData(paymentDataRequest)
        AutoResolveHelper.resolveTask(
            task,
            activity,
            GooglePayController.GOOGLE_PAY_REQUEST_CODE,
        )
        // Pushed after launching, so a subscriber to the returned relay sees Open rather than a
        // previous request's outcome.
        googlePayRequest.accept(GooglePayRequestState.Open)
        return googlePayRequest
    }

    /**
     * Because of its filter, a later checkIfReadyToPay then sends no request.
     */
    override fun setGooglePayAvailable() {
        available.accept(GooglePayAvailableState.Available)
    }

    override fun setGooglePayUnavailable() {
        available.accept(GooglePayAvailableState.Unavailable)

        // stop a check that is still in flight
        activeCheckForPay?.dispose()
        // Disposing does not stop the Play services task; bumping the counter makes its pending
        // listener discard the result.
        readyCheckGeneration++
    }

    companion object {

        /**
         * Returns a new object on each call, so openGooglePayForPayment can add tokenization
         * without changing the ready-check request.
         */
        private fun getBaseCardPaymentMethod(): JSONObject {

            return JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters",
                    JSONObject()
                        .put(
                            "allowedAuthMethods",
                            JSONArray()
                                .put("PAN_ONLY")
                                .put("CRYPTOGRAM_3DS"),
                        )
                        .put(
                            "allowedCardNetworks",
                            JSONArray()
                                .put("AMEX")
                                .put("DISCOVER")
                                .put("MASTERCARD")
                                .put("VISA"),
                        )
                        .put("billingAddressRequired", true)
                        .put(
                            "billingAddressParameters",
                            JSONObject().put("format", "FULL")
                                .put("phoneNumberRequired", true),
                        ),
                )
        }
    }
}
