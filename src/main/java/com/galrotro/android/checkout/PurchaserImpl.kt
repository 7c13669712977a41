/*
 * Builds checkout Purchase requests from PurchaseRequestParams and sends them to the checkout API,
 * either as a real purchase or as a summary. Both paths first obtain a click id through clickId,
 * which records the click, retries with backoff and caches the resulting stream in a field, so
 * later calls on the same instance reuse it. toPurchase turns that id plus the params into a
 * Purchase. purchase then posts it and reports the response to every PurchaseTracker, while
 * purchaseSummary sends the request with the payment token cleared.
 */
package com.galrotro.android.checkout

import arrow.core.Option
import arrow.core.toOption
import com.mparticle.kits.ButtonKit
import com.galrotro.android.GalroTroApplication_MembersInjector
import com.galrotro.android.analytics.attribution.PurchaseTracker
import com.galrotro.android.contract.Logger
import com.galrotro.android.debug.DebugController
import com.galrotro.android.deeplink.ButtonReferrerIdProvider
import com.galrotro.android.rx.util.RxponentialBackoff
import com.galrotro.android.rx.util.fromCallCompat
import com.galrotro.android.rx.util.toV1
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.checkout.Client
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchaseDeliveryData
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.api.model.checkout.PurchaseRequestMarketSpecificFields
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.util.functions.Func
import com.galrotro.maps.model.listing.Listing
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable

/**
 * purchaseTrackers is a set, so each tracker is notified once per successful purchase response.
 */
class PurchaserImpl(
    private val clickTracker: ClickTracker,
    private val api: GalroTroApiV2,
    private val debugController: DebugController,
    private val buttonReferrerIdProvider: ButtonReferrerIdProvider,
    private val purchaseTrackers: Set<PurchaseTracker>
) : Purchaser {

    /**
     * Null until the first clickId call; afterwards it is returned for every call, whatever
     * listing, event or ticket count is passed.
     */
    private var clickIdObservable: Observable<Long>? = null

    override fun clickId(
        listing: Listing,
        event: Event,
        numTickets: Int
    ): Observable<Long> {
        // On a cache hit the stored stream is returned as is; otherwise the run block builds it,
        // and its return exits clickId directly.
        return clickIdObservable ?: run {
            val buttonKit: ButtonKit? = buttonReferrerIdProvider.buttonKit
            // The attribution token is wrapped in an Option because RxJava 2's just cannot carry
            // null; a missing ButtonKit or token becomes None and reaches trackEventClick as a
            // null referrer.
            val referrerId = io.reactivex.Observable.just(buttonKit?.attributionToken.toOption())

            // The click is tracked, its id extracted, and failures retried by passing 200 ms and 3
            // to RxponentialBackoff; cache makes the tracking call run once and replays the
            // outcome to later subscribers before toV1 converts the stream to RxJava 1.
            return referrerId
                .flatMapSingle { optionalReferrer: Option<String> ->
                    clickTracker.trackEventClick(listing, event, numTickets, optionalReferrer.orNull())
                }
                .map { response -> response.clickId }
                .compose(RxponentialBackoff.backoff<Long>(200L, TimeUnit.MILLISECONDS, 3))
                .onTerminateDetach()
                .cache()
                .toV1()
                .also { clickIdObservable = it }
        }
    }

    /**
     * Sends the full request, token included, and only reaches the trackers after the API emits a
     * response.
     */
    override fun purchase(
        params: PurchaseRequestParams,
        logger: Logger
    ): Observable<PurchaseResponse> {
        return toPurchase(params, forSummaryRequest = false)
            .flatMapSingle { purchase ->
                val forceTransferInitiation: Func<Boolean>? = api.forceTransferInitiation
                // fromCallCompat adapts the call so the lambda yields the Single that
                // flatMapSingle requires.
                api.apiServiceCheckout.postPurchase(
                    purchase,
                    debugController.isCheckoutSandboxModeEnabled,
                    forceTransferInitiation?.call()
                ).fromCallCompat()
            }
            .doOnNext {
                // Each tracker runs in its own try block, so a RuntimeException from one neither
                // skips the remaining trackers nor turns the purchase stream into an error.
                for (purchaseTracker in purchaseTrackers) {
                    try {
                        purchaseTracker.trackPurchase(it.getPurchase())
                    } catch (e: RuntimeException) {
                        // Locale.US keeps the message format fixed; the tracker is rendered
                        // through its string form.
                        val errorMessage = String.format(
                            Locale.US,
                            "Error tracking purchase with tracker: %s",
                            purchaseTracker
                        )
                        logger.e(TAG, errorMessage, e)
                        GalroTroApplication_MembersInjector.INSTANCE.failsafe(e)
                    }
                }
            }
    }

    /**
     * The summary endpoint's result is converted with toObservable and then toV1 so it fits the
     * RxJava 1 return type.
     */
    override fun purchaseSummary(params: PurchaseRequestParams): Observable<PurchaseSummaryResponse> {
        return toPurchase(params, forSummaryRequest = true)
            .flatMap { purchase ->
                api.apiServiceCheckout.purchaseSummary(
                    purchase,
                    debugController.isCheckoutSandboxModeEnabled
                ).toObservable().toV1()
            }
    }

    /**
     * Every request waits for clickId, and a fresh Purchase is built for each id it emits, so with
     * the cached stream each subscription gets a new object from the same id.
     */
    private fun toPurchase(
        params: PurchaseRequestParams,
        forSummaryRequest: Boolean
    ): Observable<Purchase> {
        return clickId(params.listing, params.event, params.numTickets)
            .map { clickId ->
                val purchase = Purchase().apply {
                    market = params.listing.marketName
                    // These fields are written onto the PurchaseProduct held in params, not a
                    // copy. A null product leaves product, and therefore galroTroBasePrice, null.
                    product = params.purchaseProduct?.apply {
                        eventId = params.event.id
                        quantity = params.numTickets
                        listingId = params.listing.id
                        row = params.listing.rawRowName
                        section = params.listing.rawSectionName
                        notes = params.listing.brokerNotes
                        fees = params.listing.fees
                        price = params.listing.basePrice
                        selectedSeat = params.selectedSeat
                        priceTypes = params.priceTypes
                    }
                    // Because the block above sets product.price from listing.basePrice, this
                    // mirrors the listing's base price, or is null when there is no product.
                    galroTroBasePrice = product?.price
                    // Set to true on every request, summary or purchase.
                    forceBasePricing = true
                    // The promo fields are always filled in; data and type are set only when a
                    // payment method exists, otherwise PurchasePayment keeps its own values.
                    paymentMethod = PurchasePayment().apply {
                        promoCodeId = params.promoCodeId
                        availablePromoCodes = params.availablePromoCodes
                        eligibleForPromo = params.eligibleForPromo
                        promoCodesEnabled = params.promoCodesEnabled
                        if (params.paymentMethod != null) {
                            // Summary requests are sent without the payment token
                            data = if (forSummaryRequest) {
                                // The token is cleared on the makeCopy result rather than on
                                // params.paymentMethod itself.
                                params.paymentMethod.makeCopy().apply { token = null }
                            } else {
                                params.paymentMethod
                            }
                            type = params.paymentType
                        }
                    }
                    contact = params.contact
                    lineItems = params.lineItems
                    // A new PurchaseDelivery is filled field by field from the chosen method; with
                    // no method, deliveryMethod is left unset.
                    if (params.deliveryMethod != null) {
                        deliveryMethod = PurchaseDelivery().apply {
                            name = params.deliveryMethod.name
                            id = params.deliveryMethod.id
                            title = params.deliveryMethod.title
                            description = params.deliveryMethod.description
                            price = params.deliveryMethod.price
                            type = params.deliveryMethod.type
                            // Address data is attached only for type exactly "ship" with an
                            // address present; a saved address is sent by id alone, an unsaved one
                            // as a full copy, and any other type sends no data.
                            if (type == "ship" &&
                                params.shippingAddress != null
                            ) {
                                data = PurchaseDeliveryData().apply {
                                    if (params.shippingAddress.isSaved) {
                                        shippingAddressId = params.shippingAddress.id
                                    } else {
                                        shippingAddress = params.shippingAddress.copy()
                                    }
                                }
                            }
                        }
                    }
                    // Null acknowledgements leave the field unset; otherwise UNKNOWN-typed entries
                    // are dropped, so [A, UNKNOWN] becomes [A] and an empty list stays empty.
                    params.acknowledgements?.let {
                        acknowledgements = it.filter { acknowledgement ->
                            acknowledgement.acknowledgementType != Acknowledgement.Type.UNKNOWN
                        }
                    }
                    // Always set, even when both the access code and the cart id are null.
                    requestMarketSpecificFields = PurchaseRequestMarketSpecificFields(
                        params.accessCode,
                        params.cartId
                    )
                    orderId = null
                    client = Client(params.ifa, params.ifv)
                    // this.clickId names the Purchase property, distinguishing it from the
                    // lambda's clickId parameter.
                    clickId?.let { this.clickId = it }
                }
                purchase
            }
    }

    companion object {
        /**
         * Tag passed to logger.e when a purchase tracker throws.
         */
        private const val TAG = "Purchaser"
    }
}
