/*
 * Handles each pair of a purchase response and a Google Pay availability state. It saves the
 * product on the checkout interactor, then builds and sends a checkout-summary-shown analytics
 * event. The event's fields come from the response, from the presenter's initial listing and event
 * data, and from interactor state. Nothing is tracked when the response or its purchase is null.
 * Runtime errors thrown while the event is built or sent are logged, not rethrown.
 */
package com.galrotro.legacy.checkout.presentation

import android.text.TextUtils
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.java.tracker.TsmCheckoutSummaryShow
import com.galrotro.java.tracker.TsmEnumCheckoutSummaryPromocodeType

private class SetupSubscriptionsReceiptTracker(private val presenter: CheckoutSummaryPresenterImpl) :
    (Pair<PurchaseApiResponse?, GooglePayAvailableState>) -> Unit {
    override fun invoke(pairReceiptAndGooglePay: Pair<PurchaseApiResponse?, GooglePayAvailableState>) {
        val purchaseApiResponse = pairReceiptAndGooglePay.first

        val checkoutInteractor = presenter.checkoutInteractor
        // The product is stored before tracking, so it is kept even if tracking fails. The stored
        // value stays unchanged when the response has no product.
        purchaseApiResponse?.purchase?.product?.let { checkoutInteractor.purchaseProduct = it }

        val googlePayAvailableState = pairReceiptAndGooglePay.second
        val purchaseSummaryApiResponse = purchaseApiResponse?.purchase

        val analytics = presenter.analytics
        val initialData = presenter.initialData

        purchaseSummaryApiResponse?.let {
            try {
                val deliveryMethodType = it.deliveryMethod?.type
                val totalLineItem = LineItemsUtil.getByRole(it.lineItems, LineItemRole.Total)
                val totalPrice = totalLineItem?.totalPrice
                val promoCodeId = it.paymentMethod?.promoCodeId
                // This runs before the product null check below, so receipt is still counted when
                // the product is missing.
                analytics.onCheckoutSummaryReceived()

                val legacyListing = initialData.legacyListing
                val event = initialData.event

                val market = legacyListing.market
                // A market without characteristics counts as ineligible for both wallets.
                val isGooglePayEligible = market?.characteristics?.supportsGooglePay ?: false
                val isApplePayEligible = market?.characteristics?.supportsApplePay ?: false

                // A null product throws a NullPointerException here. It is a RuntimeException, so
                // it reaches the catch below and no event is tracked.
                val product = it.product!!

                val eventId = product.eventId
                val hasMap = event.map != null
                val hasNotes = !TextUtils.isEmpty(product.notes)
                val hasSelectedPaymentMethod =
                    checkoutInteractor.selectedCheckoutMethod.value !is SelectedCheckoutMethod.None
                val isETicket = legacyListing.isEticket
                val isGeneralAdmission = event.isGeneralAdmission
                val listingId = product.listingId
                val marketId = it.market
                val quantity = product.quantity

                // The constructor arguments are positional. Quantity is widened to Long, and the
                // last flag is always false.
                val tsmCheckoutSummaryShow = TsmCheckoutSummaryShow(
                    eventId,
                    hasMap,
                    hasNotes,
                    hasSelectedPaymentMethod,
                    isETicket,
                    isGeneralAdmission,
                    listingId,
                    isApplePayEligible,
                    marketId,
                    quantity.toLong(),
                    totalPrice,
                    false
                ).apply {
                    this.promocode_id = promoCodeId
                    // The type is DISCOUNT only when the promo code id is non-empty. A null or
                    // empty id leaves the type null.
                    this.promocode_type =
                        if (TextUtils.isEmpty(promoCodeId)) null else TsmEnumCheckoutSummaryPromocodeType.DISCOUNT
                    this.click_id = it.clickId
                    this.delivery_method = deliveryMethodType
                    this.has_seat_info = product.selectedSeat?.seatsFormatted != null
                    this.has_price_types = checkoutInteractor.hasPriceType()
                    this.has_deal_score = initialData.hasDealScore
                    this.market_google_pay_eligible = isGooglePayEligible
                    // Only the Available state counts as eligible. Every other Google Pay state
                    // reports false.
                    this.user_google_pay_eligible =
                        googlePayAvailableState == GooglePayAvailableState.Available
                    // True only when the initial data has a non-empty seat view URL.
                    this.has_view_from_seat = !TextUtils.isEmpty(initialData.seatViewUrl)
                }

                analytics.track(tsmCheckoutSummaryShow)
            } catch (e: RuntimeException) {
                presenter.logger.e(
                    CheckoutSummaryPresenterImpl.TAG,
                    "Tracking of checkout summary receipt threw an error",
                    e
                )
            }
        }
    }
}
