/*
 * Receives the results of a purchase summary request and routes them to the checkout summary
 * presenter. Successful responses and responses carrying API errors both go into the presenter's
 * summary relay, while unauthorized, HTTP and unknown failures become view actions sent through
 * sendToView. At the end of the stream it logs a screen view and a checkout tracking event,
 * guarded by the presenter's shared hasLoggedFirstSummary flag.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import android.text.TextUtils
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.observer.ApiReactiveStreamsSubscriber
import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.java.tracker.TsmEventListingCheckout
import retrofit2.HttpException
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder

internal class PurchaseSummarySubscriber(private val presenter: CheckoutSummaryPresenterImpl, clazz: Class<*>, logger: Logger) : ApiReactiveStreamsSubscriber(clazz, logger) {
    override fun onNext(t: Any) {
        // The stream is expected to emit PurchaseSummaryResponse; any other type throws
        // ClassCastException here.
        val purchaseSummaryResponse = t as PurchaseSummaryResponse
        logger.d(TAG, "Successful Purchase Summary: $purchaseSummaryResponse")
        presenter.summaryResponseRelay.accept(purchaseSummaryResponse)
    }

    override fun onUnauthorized(error: HttpException, body: List<ApiErrorProvider.ApiError>?) {
        presenter.sendToView(HandleUnauthorizedAction)
    }

    override fun onApiErrors(errorProvider: ApiErrorProvider, body: List<ApiErrorProvider.ApiError>) {
        // The error provider is cast back to a summary response and fed into the same relay as a
        // success, so relay subscribers receive error responses as ordinary values.
        val purchaseSummaryResponse = errorProvider as PurchaseSummaryResponse
        presenter.summaryResponseRelay.accept(purchaseSummaryResponse)
    }

    override fun onHttpError(error: HttpException, message: String, url: String) {
        logger.e(TAG, "Summary network error", error)
        presenter.sendToView(ShowSummaryNetworkError)
    }

    override fun onUnknownError(error: Throwable) {
        logger.e(TAG, "Unknown summary error", error)
        presenter.sendToView(ShowSummaryUnknownError)
    }

    override fun complete() {
        // No-op
    }

    /**
     * The flag is set before any tracking work, so a throw later in this block does not cause
     * tracking to be retried at a later end.
     */
    override fun onEnd() {
        if (!presenter.hasLoggedFirstSummary) {
            presenter.hasLoggedFirstSummary = true
            val initialData = presenter.initialData

            val event = initialData.event
            val listing = initialData.listing

            val quantity = presenter.checkoutInteractor.selectedQuantity

            // Ticket View screen tracking
            val map = event.trackingData.toMutableMap()

            val presenterProvider = event.primaryPerformer
            // With no primary performer the id becomes the string "null", while name and type are
            // stored as null values.
            map["performerId"] = presenterProvider?.id.toString()
            map["performerName"] = presenterProvider?.name
            map["performerType"] = presenterProvider?.rawType
            var qty = quantity.toString()
            // The quantity is URL-encoded as UTF-8, with the platform-default overload as the
            // fallback on the checked exception; a quantity of 3 stays "3".
            qty = try {
                URLEncoder.encode(qty, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                URLEncoder.encode(qty)
            }
            map["listingQuantity"] = qty

            map["listingPriceFees"] = listing.pricePlusFeesAndShipping.toString()
            map["listingBucket"] = listing.dealQualityBucket.bucket.toString()
            map["listingDealScore"] = listing.absoluteDealQuality.toString()
            if (listing.hasDealQuality()) {
                map["dealScoreMarkerType"] = "deal_score_with_numbers"
            } else {
                map["dealScoreMarkerType"] = "no dealscores available"
            }
            presenter.analytics.logScreen("Ticket View", map)

            val market = listing.market
            val event1 = presenter.initialData.event
            val supportsApplePay = market?.characteristics?.supportsApplePay ?: false

            // Positional arguments must follow the constructor's parameter order; the notes flag
            // is true when either broker or site notes are non-empty.
            val tsmEventListingCheckout = TsmEventListingCheckout(
                BigDecimal.valueOf(listing.absoluteDealQuality.toLong()),
                event1.id.toLong(),
                event1.map != null,
                !TextUtils.isEmpty(listing.brokerNotes) || !TextUtils.isEmpty(listing.galroTroNotes),
                listing.isEticket,
                event1.isGeneralAdmission,
                listing.id,
                supportsApplePay,
                listing.marketName,
                listing.pricePlusFeesAndShipping,
                listing.eligibleForPromo,
                initialData.filterQuantity.toLong(),
                false
            ).apply {
                click_id = presenter.clickId
                is_verified = listing.isVerifiedPrimary
                has_deal_score = initialData.hasDealScore
                // Records whether the interactor holds a selected payment method at the moment the
                // stream ends.
                has_saved_payment = presenter.checkoutInteractor.selectedPaymentMethod.hasValue()
                has_view_from_seat = !TextUtils.isEmpty(initialData.seatViewUrl)

                // 1 = best deal, 2 = lowest price
                when {
                    // When both flags are set, best deal wins because it is checked first; when
                    // neither is set, the field keeps its default.
                    initialData.isBestDeal -> best_deal_or_lowest_price_listing = 1
                    initialData.isLowestPrice -> best_deal_or_lowest_price_listing = 2
                }
            }

            presenter.analytics.track(tsmEventListingCheckout)
        }
    }
}
