/*
 * Offers Google Pay as a checkout payment option and turns its state into UI. In start(), the
 * controller's availability, the latest request stream, the payment-required flag and the selected
 * checkout method are combined into a GooglePayUiState. That state is published on the interactor
 * and then rendered on the view. A new successful request stores its payment data in the memory
 * store and selects GPay as the checkout method. openPay, resetGooglePay and start replace the
 * request stream, and uploadToSpreedly sends a stored payment's token and billing details to
 * Spreedly.
 */
package com.galrotro.legacy.checkout.presentation

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.googlepay.GooglePayController
import com.galrotro.android.googlepay.GooglePayControllerImpl
import com.galrotro.android.googlepay.GooglePayDetokenizedData
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.googlepay.GooglePayPaymentData
import com.galrotro.android.googlepay.GooglePayRequestState
import com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.spreedly.Spreedly
import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyGooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyGooglePayRequest
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestGooglePay
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestPaymentMethod
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * viewPublishScheduler goes to BasePresenter and is also used in start() to deliver interactor and
 * view updates.
 */
internal class GooglePayPresenterImpl(
	payController: GooglePayControllerImpl,
	internal val checkoutInteractor: CheckoutInteractor,
	private val spreedly: Spreedly,
	internal val checkoutDataMemoryStore: CheckoutDataMemoryStore,
	private val viewPublishScheduler: Scheduler,
	private val logger: Logger
) : BasePresenter<GooglePayContract.GooglePayView>(viewPublishScheduler), GooglePayContract.GooglePayPresenter {
    /**
     * Exposed as the GooglePayController interface, while the init block calls initEngine on the
     * constructor parameter, which has the implementation type.
     */
    internal val payController: GooglePayController = payController

    // Latest Google Pay request stream; flattened in start() so a new request replaces the previous one
    private val googlePayRequestState = BehaviorRelay.createDefault<Observable<GooglePayRequestState>>(
		Observable.just(GooglePayRequestState.Closed)
	)

    // Last Success already stored and selected, so later re-emissions of it are not applied again
    private var lastHandledSuccess: GooglePayRequestState? = null

    // Whether a payment is required for the current checkout
    private val paymentRequired = BehaviorRelay.createDefault<Boolean>(true)

    // Flags for when we know GooglePay can be available
    private val marketSupportsGooglePay = BehaviorRelay.createDefault<Boolean>(true)
    private val listingSupportsGooglePay = BehaviorRelay.createDefault<Boolean>(true)

    /**
     * Set on the first market/listing combination and never reset, so the availability log line
     * appears once per presenter even if start() runs again.
     */
    internal var hasPerformedInitialAvailableCheck = false

    init {
        // Runs at construction, before start() subscribes to googlePayAvailable().
        payController.initEngine()
    }

    override fun deselectGooglePay() {
        // take(1) reads only the first emission, so GPay is swapped for Card(null) once and later
        // selections are left alone; Card(null) has no payment method, so a Closed request maps to
        // Enabled rather than CreditCardPaymentSelected.
        bind(
            checkoutInteractor.selectedCheckoutMethod
                .take(1)
                .filter { it is SelectedCheckoutMethod.GPay }
                .subscribe {
                    checkoutInteractor.selectedCheckoutMethod.accept(
                        SelectedCheckoutMethod.Card(null)
                    )
                }
        )

        view?.get()?.resetGooglePayState()
        // Clearing the stored data keeps a later start() from restoring it as a Success.
        checkoutDataMemoryStore.googlePayPaymentData = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        payController.onActivityResult(requestCode, resultCode, data)
    }

    override fun openPay(activity: FragmentActivity) {
        val isShippingAddressRequired = "ship" == checkoutInteractor.selectedDeliveryMethod?.type
        // Without a total price Google Pay is not opened and the current request stream stays in
        // place.
        val price = checkoutInteractor.totalPrice ?: return
        val googlePayRequestState = payController.openGooglePayForPayment(
			activity = activity,
			amount = price,
			merchantName = checkoutInteractor.marketName ?: "Example Tickets",
		)

        // Replacing the relay's stream makes the switchMap in start() drop emissions from any
        // earlier request.
        this.googlePayRequestState.accept(googlePayRequestState)
    }

    override fun paymentNotRequired() {
        paymentRequired.accept(false)
    }

    override fun paymentRequired() {
        paymentRequired.accept(true)
    }

    override fun resetGooglePay() {
        // A fresh Closed stream; with Google Pay available and no card chosen, toUiState then
        // yields Enabled.
        googlePayRequestState.accept(
			Observable.just(GooglePayRequestState.Closed)
		)
        checkoutDataMemoryStore.googlePayPaymentData = null
    }

    override fun setListingSupportsGooglePay(isAvailable: Boolean) {
        this.listingSupportsGooglePay.accept(isAvailable)
    }

    override fun setMarketSupportsGooglePay(isAvailable: Boolean) {
        this.marketSupportsGooglePay.accept(isAvailable)
    }

    override fun start() {
        // Check availability and log the result once
        bind(
            Observables.combineLatest(
                marketSupportsGooglePay,
                listingSupportsGooglePay
            )
            .subscribe {
                if (!hasPerformedInitialAvailableCheck) {
                    hasPerformedInitialAvailableCheck = true
                    logger.i("GooglePayPresenter", "Google Pay available: ${it.first && it.second}")
                }
            }
        )

        // Monitor GooglePay availability, request state, payment requirement and selected method,
        // and publish the resulting UI state on the interactor
        bind(
            Observables.combineLatest(
				payController.googlePayAvailable(),
				googlePayRequestState.switchMap { it },
				paymentRequired,
				checkoutInteractor.selectedCheckoutMethod
			) { availableState, requestState, isPaymentRequired, checkoutMethod ->
				Pair(toUiState(availableState, requestState, isPaymentRequired, checkoutMethod), requestState)
			}
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(viewPublishScheduler)
            .subscribe { (uiState, requestState) ->
                if (requestState is GooglePayRequestState.Success && requestState !== lastHandledSuccess) {
                    // combineLatest re-emits the same Success instance whenever another input
                    // changes, including the GPay selection accepted just below; the identity
                    // check applies it once and stops that feedback from repeating.
                    lastHandledSuccess = requestState
                    // Stored for later, when the checkout is authorized with Google Pay
                    checkoutDataMemoryStore.googlePayPaymentData = requestState.paymentData
                    checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.GPay)
                }
                // Because of throttleLast(100 ms), only the newest combination in each 100 ms
                // window reaches this point, so a burst of input changes becomes one UI-state
                // update.
                checkoutInteractor.googlePayUiState.accept(uiState)
            }
        )

        // Keep the Google Pay UI in sync with the interactor's UI state
        bind(
            checkoutInteractor.googlePayUiState.distinctUntilChanged()
				.observeOn(viewPublishScheduler)
				.subscribe {
					// distinctUntilChanged skips equal consecutive states, so the view is redrawn
					// only when the state actually changes.
					updateGooglePayUI(it)
				}
        )

        // Restore previously saved payment data
        checkoutDataMemoryStore.googlePayPaymentData?.also { savedGooglePayPaymentData ->
			payController.setGooglePayAvailable()
            // With login not pending, the saved data is replayed as a Success; otherwise a Closed
            // request is used and the saved data stays in the store.
            if (!checkoutInteractor.loginIsPending.value!!) {
                // A new Success instance never equals lastHandledSuccess, so the subscriber in
                // start() stores the data again and reselects GPay.
                val newGooglePayPaymentData = Observable.just<GooglePayRequestState>(GooglePayRequestState.Success(savedGooglePayPaymentData))
                googlePayRequestState.accept(newGooglePayPaymentData)
            } else {
                // Login is pending: start from a closed request state
                googlePayRequestState.accept(Observable.just(GooglePayRequestState.Closed))
            }
        }
    }

    /**
     * No payment due disables Google Pay; until availability is known the initial loader shows.
     * A failed request or availability check leaves Google Pay shown as a disabled option the user
     * can retry.
     */
    private fun toUiState(
		availableState: GooglePayAvailableState,
		requestState: GooglePayRequestState,
		isPaymentRequired: Boolean,
		checkoutMethod: SelectedCheckoutMethod,
	): GooglePayContract.GooglePayUiState = when {
        // A payment-required flag of false wins over every other input, so Google Pay is disabled
        // without the failure flag.
        !isPaymentRequired -> GooglePayContract.GooglePayUiState.Disabled(false)
        availableState == GooglePayAvailableState.Uninitialized -> GooglePayContract.GooglePayUiState.InitialLoading
        // Only a Failure availability passes true; any other state that is neither Uninitialized
        // nor Available passes false.
        availableState != GooglePayAvailableState.Available ->
            GooglePayContract.GooglePayUiState.Disabled(availableState is GooglePayAvailableState.Failure)
        else -> when (requestState) {
            // Open means the Google Pay sheet is in progress, so the secondary loader is shown.
            GooglePayRequestState.Open -> GooglePayContract.GooglePayUiState.SecondaryLoading
            is GooglePayRequestState.Success -> GooglePayContract.GooglePayUiState.ReadyToCheckout(requestState.paymentData)
            is GooglePayRequestState.Failure, GooglePayRequestState.FailureUnknown -> GooglePayContract.GooglePayUiState.Disabled(true)
            GooglePayRequestState.Closed ->
                if ((checkoutMethod as? SelectedCheckoutMethod.Card)?.paymentMethod != null) {
                    GooglePayContract.GooglePayUiState.CreditCardPaymentSelected
                } else {
                    GooglePayContract.GooglePayUiState.Enabled
                }
        }
    }

    private fun updateGooglePayUI(uiState: GooglePayContract.GooglePayUiState) {
        when (uiState) {
            GooglePayContract.GooglePayUiState.InitialLoading -> view?.get()?.showGooglePayInitialLoading()
            GooglePayContract.GooglePayUiState.SecondaryLoading -> view?.get()?.showGooglePaySecondaryLoading()
            is GooglePayContract.GooglePayUiState.Disabled -> view?.get()?.showGooglePayIneligible()
            GooglePayContract.GooglePayUiState.Enabled -> view?.get()?.showGooglePayEligible()
            is GooglePayContract.GooglePayUiState.ReadyToCheckout -> view?.get()?.showGooglePayReadyToCheckout()
            GooglePayContract.GooglePayUiState.CreditCardPaymentSelected -> view?.get()?.showGooglePayCreditCardSelected()
        }
    }

    override fun uploadToSpreedly(data: GooglePayPaymentData?): Observable<*> {
        // requireNotNull and the JSON parsing below run when this method is called, so a null
        // argument or a token missing a key throws to the caller rather than arriving as onError.
        val googlePayPaymentData = requireNotNull(data) { "No Google Pay payment data to upload" }
        val detokenizedData = JSONObject(googlePayPaymentData.token).let { data ->
			GooglePayDetokenizedData(
				signature = data.getString("signature"),
				protocolVersion = data.getString("protocolVersion"),
				signedMessage = data.getString("signedMessage")
			)
		}

        // fromCallable defers the network post until subscription and delivers exceptions thrown
        // inside it, such as an unrecognized card network, as onError.
        return Observable
			.fromCallable {
				// The post result is cast to SpreedlyTransactionResponse, and the map below pairs
				// it with the original payment data so subscribers receive both.
				spreedly.util.post(
					SpreedlyGooglePayRequest(
						paymentMethod = SpreedlyGooglePayRequestPaymentMethod(
							googlePay = SpreedlyGooglePayRequestGooglePay(
								paymentData = SpreedlyGooglePayPaymentData(
									signature = detokenizedData.signature,
									protocolVersion = detokenizedData.protocolVersion,
									signedMessage = detokenizedData.signedMessage
								),
								fullName = googlePayPaymentData.billingAddress.name,
								address1 = googlePayPaymentData.billingAddress.address1,
								address2 = googlePayPaymentData.billingAddress.address2,
								city = googlePayPaymentData.billingAddress.city,
								state = googlePayPaymentData.billingAddress.state,
								zip = googlePayPaymentData.billingAddress.zip,
								country = googlePayPaymentData.billingAddress.country,
								cardNetworkType = when (val network = googlePayPaymentData.cardNetwork) {
									"MASTERCARD" -> SpreedlyCardType.MASTERCARD
									"AMEX" -> SpreedlyCardType.AMEX
									"VISA" -> SpreedlyCardType.VISA
									"DISCOVER" -> SpreedlyCardType.DISCOVER
									else -> throw IllegalArgumentException("Unrecognized card network: $network")
								},
								phoneNumber = googlePayPaymentData.phoneNumber
							),
							email = googlePayPaymentData.email,
						)
					),
					"https://core.spreedly.com/v1/payment_methods.json"
				) as SpreedlyTransactionResponse
			}
			.map { paymentMethodResponsePostRequestResult ->
				Pair(googlePayPaymentData, paymentMethodResponsePostRequestResult)
			}
    }
}
