/*
 * Bridges the CyneTor web SDK's payment callbacks to the venue commerce presentation's messages
 * and props. processPayment stores the SDK's completion callback and dispatches a request for a
 * single-use payment method. acceptPaymentMethod stores an emitter and dispatches the method for
 * acceptance. A props subscription opened at construction watches the single-use payment method.
 * On success it resolves the pending emitter with None and hands the SDK a VNPayment; on failure
 * it resolves the emitter with the error. The two captured fields are the shared state, so
 * processPayment must run before any non-loading emission arrives.
 */
package com.galrotro.venue.commerce.android.ui

import android.annotation.SuppressLint
import android.content.Context
import arrow.core.None
import arrow.core.Some
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory
import com.cynetor.vnwebsdk.protocol.PaymentMethodInstrument
import com.cynetor.vnwebsdk.protocol.PaymentRepresentable
import com.cynetor.vnwebsdk.protocol.TransactionData
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * The CheckResult suppression covers the props subscription in init, whose Disposable is not kept.
 */
@SuppressLint("CheckResult")
class VenueCommercePaymentProcessorDelegateImpl(
    propsFactory: PropsObservableFactory<VenueCommercePresentation.Props>,
    private val messageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>,
    private val crashReporter: CrashReporter,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : VenueCommercePaymentProcessorDelegate {

    /**
     * Set by processPayment and cleared after a successful payment method is handed back; null
     * means no SDK payment is waiting.
     */
    private var capturedPaymentCallback: ((PaymentRepresentable) -> Unit)? = null
    /**
     * Set when the Single from acceptPaymentMethod is subscribed, and cleared only after a success
     * emission.
     */
    private var capturedEmitter: SingleEmitter<HandledPaymentFlowResult>? = null

    init {
        // distinctUntilChanged drops repeated equal values, so each change of the single-use
        // payment method is handled once.
        propsFactory.props
            .map { it.singleUsePaymentMethod }.distinctUntilChanged()
            .subscribe(
                ::handleSingleUsePaymentMethodResult
            )
    }

    private fun handleSingleUsePaymentMethodResult(singleUsePaymentMethodResult: SingleUsePaymentMethodAsync) {
        val paymentCallback = capturedPaymentCallback
        if (paymentCallback == null) {
            // Only loading emissions are expected while no payment has been requested
            if (singleUsePaymentMethodResult.data !is AsyncProps.Loading) {
                crashReporter.failsafe(
                    IllegalStateException("RefreshableSingleUsePaymentMethodResult emission with no callback captured")
                )
            }
            return
        }

        when (val state = singleUsePaymentMethodResult.data) {
            is AsyncProps.Loading -> return // still waiting on the payment method
            is AsyncProps.Success -> {
                // None means no acceptance failure, and the isDisposed check skips an emitter
                // whose subscriber is gone.
                if (capturedEmitter?.isDisposed == false) {
                    capturedEmitter?.onSuccess(None)
                    capturedEmitter = null
                }
                paymentCallback(
                    VNPayment(
                        cardHolderName = state.data!!.cardHolderName,
                        cardType = state.data.type.name,
                        instrument = PaymentMethodInstrument.CREDIT_CARD,
                        lastFour = state.data.lastFour,
                        nonce = state.data.paymentNonce.value
                    )
                )
                // Clearing the callback sends any later non-loading emission to the crashReporter
                // branch instead of calling the SDK again.
                this.capturedPaymentCallback = null
            }

            is AsyncProps.Failure -> {
                // The callback stays captured after a failure, so a later success emission can
                // still complete the same SDK payment.
                capturedEmitter?.onSuccess(Some(state.error!!))
            }
        }
    }

    /**
     * Captures the CyneTor checkout callback and requests a single-use payment method instead
     */
    override fun processPayment(
        from: Context,
        transactionData: TransactionData,
        completion: (PaymentRepresentable) -> Unit,
    ) {
        this.capturedPaymentCallback = completion
        messageDispatcher.invoke(
            VenueCommercePresentation.Message.Public.SingleUsePaymentMethodRequested
        )
    }

    override fun completedPayment(
        orderId: String,
        purchaseCode: Int,
        maxPrice: Double,
        finalPrice: Double,
        minPrice: Double,
        pricePerTicket: Double,
        paymentTypes: String,
    ) {
        // The SDK's completion becomes a CompletedPaymentFlow message that carries only the order
        // id.
        messageDispatcher.invoke(
            VenueCommercePresentation.Message.Public.CompletedPaymentFlow(orderId)
        )
    }

    /**
     * Interception point for every attempt at a payment action
     */
    override fun acceptPaymentMethod(paymentMethod: PaymentMethod): Single<HandledPaymentFlowResult> {
        // The emitter is captured on subscription, not when the method is called, so nothing is
        // dispatched until the Single is subscribed; subscribeOn runs that capture and dispatch on
        // the main scheduler.
        return Single.create<HandledPaymentFlowResult> { emitter ->
            this.capturedEmitter = emitter
            // The presentation accepts or rejects it; the props observer then resolves the emitter.
            messageDispatcher.invoke(VenueCommercePresentation.Message.Public.AcceptPaymentMethod(paymentMethod))
        }.subscribeOn(rxSchedulerFactory.main())
    }

    /**
     * Mutable implementation of the SDK's PaymentRepresentable, filled from the single-use payment
     * method, with cardType taken from the type's name.
     */
    data class VNPayment(
        override var cardHolderName: String?,
        override var cardType: String,
        override var instrument: PaymentMethodInstrument,
        override var lastFour: String,
        override var nonce: String,
    ) : PaymentRepresentable
}
