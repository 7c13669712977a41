/*
 * Builds checkout Purchase requests from PurchaseRequestParams and sends them through
 * LegacyCheckoutApi, either as a real purchase or as a purchase summary. Both paths go through
 * toPurchase, which waits for a click id from clickId and then maps the params onto a Purchase.
 * The click id stream is created once per instance and kept in clickIdObservable, so every later
 * purchase or summary from the same instance reuses the first click id. Sandbox and transfer debug
 * flags are read from DebugController at the moment each API call is made.
 */
package com.galrotro.android.legacy.checkout

import androidx.compose.runtime.internal.StabilityInferred

import com.google.common.collect.ImmutableSet
import com.galrotro.android.analytics.attribution.PurchaseTracker
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.debug.DebugController
import com.galrotro.android.rx.util.RxExponentialBackoff
import com.galrotro.api.model.checkout.AffirmSummaryData
import com.galrotro.api.model.checkout.Client
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchaseDeliveryData
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.PurchaseRequestMarketSpecificFields
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.legacy.checkout.data.api.LegacyCheckoutApi
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams
import com.galrotro.legacy.checkout.presentation.purchase.Purchaser

import io.reactivex.Observable

import java.util.Locale
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class PurchaserImpl(
    private val clickTracker: ClickTracker,
    private val api: LegacyCheckoutApi,
    private val debugController: DebugController,
    purchaseTrackers: ImmutableSet<PurchaseTracker>,
    private val crashReporter: CrashReporter,
) : Purchaser {

    private val purchaseTrackers = unwrap(purchaseTrackers)
    /**
     * Null until the first clickId call; after that it holds the cached stream and is never reset
     * here, so later calls ignore their listing, event and ticket count arguments.
     */
    private var clickIdObservable: Observable<Long>? = null

    /**
     * Get the clickId for this purchase attempt.
     */
    override fun clickId(listing: LegacyListing, event: Event, numTickets: Int): Observable<Long> {
        // The tracking call is retried with exponential backoff starting at 200 ms, and cache()
        // replays the single click id to every subscriber so the click is tracked once, while
        // onTerminateDetach drops upstream references once the stream ends.
        return clickIdObservable ?: clickTracker.trackEventClick(listing, event, numTickets)
            .map { it.clickId }
            .toObservable()
            .compose(RxExponentialBackoff.backoff(200L, TimeUnit.MILLISECONDS))
            .onTerminateDetach()
            .cache()
            .also { clickIdObservable = it }
    }

    /**
     * This will be the one shot call to buy.
     */
    override fun purchase(params: PurchaseRequestParams, logger: Logger): Observable<PurchaseResponse> {
        // Passing false keeps the real payment token in the request.
        return toPurchase(params, false)
            .flatMapSingle {
                // Each emitted Purchase becomes one postPurchase call.
                api.postPurchase(it, debugController.isCheckoutSandboxModeEnabled, debugController.isForceTransferInitiationEnabled())
            }
            .doOnNext { response ->
                for (purchaseTracker in purchaseTrackers) {
                    // A RuntimeException while reading response.purchase is logged with the
                    // tracker's name and passed to crashReporter.failsafe, so the response still
                    // reaches the subscriber and the loop moves on.
                    try {
                        response.purchase
                    } catch (e: RuntimeException) {
                        logger.e("Purchaser", String.format(Locale.US, "Error tracking purchase with tracker: %s", purchaseTracker), e)
                        crashReporter.failsafe(e)
                    }
                }
            }
    }

    /**
     * Requests a purchase summary for the given params.
     */
    override fun purchaseSummary(params: PurchaseRequestParams): Observable<*> {
        // Passing true makes toPurchase send a copy of the payment method with its token cleared.
        return toPurchase(params, true)
            .flatMap {
                api.purchaseSummary(it, debugController.isCheckoutSandboxModeEnabled).toObservable()
            }
    }

    /**
     * @param forSummaryRequest Passes a copy of the payment method with its token cleared instead of the actual one
     */
    private fun toPurchase(params: PurchaseRequestParams, forSummaryRequest: Boolean): Observable<Purchase> {
        // These values are captured before the map lambda runs.
        val paymentMethod = params.paymentMethod
        val event = params.event
        val numTickets = params.numTickets

        val deliveryMethod = params.deliveryMethod
        // No Purchase is built until a click id arrives, and because the stream is cached, later
        // subscriptions get the same id replayed.
        return clickId(params.listing, event, numTickets)
            .map { clickId ->
                val listing = params.listing
                // The purchaseProduct from params is changed in place, so the caller's instance
                // ends up holding these listing fields; when params has none, the Purchase has no
                // product and no price.
                val purchaseProduct = params.purchaseProduct?.also {
                    it.eventId = params.event.id
                    it.quantity = params.numTickets
                    it.listingId = listing.id
                    it.row = listing.rawRowName
                    it.section = listing.rawSectionName
                    it.notes = listing.brokerNotes
                    it.fees = listing.fees
                    it.price = listing.basePrice
                    it.selectedSeat = params.selectedSeat
                    // filterIsInstance keeps only PriceType entries and drops any others, and a
                    // null list stays null.
                    it.priceTypes = params.priceTypes?.filterIsInstance<PurchaseProduct.PriceType>()
                }

                // Arguments are positional, so their order must match the Purchase constructor;
                // the nulls and true fill fields this request does not set.
                Purchase(
                    null,
                    listing.marketName,
                    clickId,
                    purchaseProduct?.price,
                    null,
                    true,
                    null,
                    params.contact,
                    purchaseProduct,
                    null,
                    params.lineItems?.filterIsInstance<LineItem>(),
                    PurchasePayment().also {
                        it.promoCodeId = params.promoCodeId
                        it.availablePromoCodes = params.availablePromoCodes?.filterIsInstance<PromoCode>()
                        it.eligibleForPromo = params.eligibleForPromo
                        it.promoCodesEnabled = params.promoCodesEnabled
                        // An Affirm summary is attached only when a checkout token is present.
                        it.affirmSummaryData = params.affirmCheckoutToken?.let { token ->
                            AffirmSummaryData(checkoutToken = token)
                        }
                        // Payment data and type are set only when a payment method exists;
                        // otherwise the payment carries only the promo fields.
                        if (paymentMethod != null) {
                            // For a summary a new PaymentMethod is built from the original and its
                            // token cleared, leaving params.paymentMethod untouched; for a
                            // purchase the original object is sent.
                            val token = if (forSummaryRequest) PaymentMethod(paymentMethod).apply {
                                this.token = null
                            } else params.paymentMethod
                            it.data = token
                            it.type = params.paymentType
                        }
                    },
                    deliveryMethod?.let {
                        PurchaseDelivery().also { delivery ->
                            delivery.name = it.name
                            delivery.id = it.id
                            delivery.title = it.title
                            delivery.description = it.description
                            delivery.price = it.price
                            delivery.type = it.type
                            // Delivery data is added only for type "ship" with a shipping address:
                            // an address with an id is referenced by that id, while one with a
                            // null id is sent in full as a copy.
                            if (delivery.type == "ship") {
                                val shippingAddress = params.shippingAddress
                                if (shippingAddress != null) {
                                    val purchaseDeliveryData = PurchaseDeliveryData()
                                    if (shippingAddress.id != null) {
                                        purchaseDeliveryData.shippingAddressId = shippingAddress.id
                                    } else {
                                        purchaseDeliveryData.shippingAddress = shippingAddress.copy()
                                    }
                                    delivery.data = purchaseDeliveryData
                                }
                            }
                        }
                    },
                    null,
                    PurchaseRequestMarketSpecificFields(params.accessCode, params.cartId),
                    null,
                    null,
                    emptyList(),
                    params.acknowledgements?.filterIsInstance<Acknowledgement>()?.filterNot {
                        it is Acknowledgement.Unknown
                    }.orEmpty(),
                    Client(
                        ifa = params.ifa,
                        ifv = params.ifv
                    ),
                    params.taxTransactionCode,
                    null,
                )
            }
    }

    companion object {

        /**
         * Returns the given set unchanged, typed as a plain Set.
         */
        private fun unwrap(purchaseTrackers: ImmutableSet<PurchaseTracker>): Set<PurchaseTracker> {
            return purchaseTrackers
        }
    }
}
