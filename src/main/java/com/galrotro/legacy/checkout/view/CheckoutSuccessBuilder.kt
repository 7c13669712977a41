/*
 * Builds the tracker event for a successful checkout from the first purchase in the purchase
 * response, the checkout interactor's initial data, the saved sort preference and the Google Pay
 * availability state. Each call also reports that purchase to the fragment's checkout analytics
 * before the event is built. The call throws if the purchases list is null or empty, or if the
 * payment method, event, product, venue or Total line item is missing. Values the constructor does
 * not take are set on the event afterwards in an also block.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.legacy.checkout.presentation.legacyListing

import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.java.tracker.TsmCheckoutSuccess
import com.galrotro.java.tracker.TsmEnumCheckoutFeeChoice
import com.galrotro.java.tracker.TsmEnumCheckoutPaymentType
import com.galrotro.java.tracker.TsmEnumCheckoutPromocodeType
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.java.tracker.TsmEnumCheckoutViewType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.presentation.hasPriceType
import com.galrotro.legacy.checkout.presentation.toTrackerType

/**
 * Implementing the function type lets callers invoke an instance directly with an optional click
 * id to get the event.
 */
internal class CheckoutSuccessBuilder(
    private val googlePayAvailableState: GooglePayAvailableState,
    private val purchaseResponse: PurchaseResponse,
    private val fragment: LegacyCheckoutFragment,
) : (Long?) -> TsmCheckoutSuccess {
    override fun invoke(clickId: Long?): TsmCheckoutSuccess {
        // A null list gives null here and !! throws, while an empty list makes first() throw.
        val purchase = purchaseResponse.purchases?.first()!!
        val paymentMethod = purchase.paymentMethod!!
        val event = purchase.event!!
        val product = purchase.product!!
        val venue = event.venue!!
        // The !! on the lookup means a purchase with no Total line item fails here.
        val totalPrice = LineItemsUtil
            .getByRole(purchase.lineItems, LineItemRole.Total)!!
            .totalPrice

        // The purchase is reported on every invoke, before the event exists, so a later failure in
        // this method, such as requireContext throwing on a detached fragment, still leaves it
        // reported.
        fragment.checkoutAnalytics.onCheckoutPurchase(purchase, fragment.checkoutInteractor.initialData.legacyListing)

        val deliveryMethodName: String = DeliveryMethodNameEvaluator.evaluate(fragment.requireContext(), purchase.deliveryMethod)

        // This goes through safe calls even though paymentMethod was checked above, so a null data
        // or token leaves payment_method_token null.
        val tokenizedCcToken = purchase.paymentMethod?.data?.token

        val paymentType: TsmEnumCheckoutPaymentType? = purchase.paymentMethod?.type?.let { paymentMethodType ->
            paymentMethodType.toTrackerType()
        }

        // A missing market or characteristics counts as unsupported, and the result is passed to
        // the constructor positionally.
        val appleSupported = fragment.checkoutInteractor.initialData
            .legacyListing
            .market
            ?.characteristics
            ?.supportsApplePay
            ?: false

        // This is the market-level Google Pay flag, kept apart from the user's own eligibility at
        // the end of the block.
        val googleSupported = fragment.checkoutInteractor.initialData
            .legacyListing
            .market
            ?.characteristics
            ?.supportsGooglePay
            ?: false

        // first pricing option hides fees, second shows them
        val tsmFeeChoice: TsmEnumCheckoutFeeChoice? = when (fragment.checkoutInteractor.initialData.filterPricingOption.ordinal) {
            // The mapping depends on the declaration order of the pricing option enum, so
            // reordering its constants changes the fee choice, and any ordinal past 1 leaves
            // fee_choice null.
            0 -> TsmEnumCheckoutFeeChoice.HIDE_FEES
            1 -> TsmEnumCheckoutFeeChoice.SHOW_FEES
            else -> null
        }

        // Sort methods other than these three leave sort_type null.
        val tsmSortType: TsmEnumCheckoutSortType? = when (fragment.preferences.listingSortMethod) {
            ListingSortMethod.SORT_BY_DEAL_SCORE -> TsmEnumCheckoutSortType.DEAL_SCORE
            ListingSortMethod.SORT_BY_PRICE -> TsmEnumCheckoutSortType.PRICE
            ListingSortMethod.SORT_BY_BEST_SEAT -> TsmEnumCheckoutSortType.BEST_SEAT
            else -> null
        }

        // Arguments are positional, so their order must match the constructor, and the literal
        // false is the same for every event.
        return TsmCheckoutSuccess(
            deliveryMethodName,
            event.id,
            event.map != null,
            product.notes.isNotNullOrEmpty(),
            event.isGeneralAdmission,
            product.listingId,
            appleSupported,
            purchase.market,
            purchase.orderId,
            false,
            purchase.id
        ).also {
            it.click_id = clickId
            it.event_title = event.title
            it.event_type = event.type
            it.fee_choice = tsmFeeChoice
            it.has_deal_score = fragment.checkoutInteractor.initialData.hasDealScore
            it.has_price_types = fragment.checkoutInteractor.hasPriceType()
            it.has_seat_info = product.selectedSeat != null
            it.payment_method_token = tokenizedCcToken
            it.payment_type = paymentType
            it.performer_id = event.primaryPerformerId
            it.performer_name = event.primaryPerformerName
            it.performer_type = event.primaryPerformerTypeString
            it.price_per_ticket = fragment.checkoutInteractor.initialData.legacyListing.pricePlusFeesAndShipping
            it.promocode_id = paymentMethod.promoCodeId
            // Any non-blank id is tracked as a discount, while null or blank gives a null type;
            // for an id of " " promocode_id still gets " " but promocode_type is null.
            it.promocode_type = paymentMethod.promoCodeId.let { promoCodeId ->
                if (promoCodeId.isNullOrBlank().not()) TsmEnumCheckoutPromocodeType.DISCOUNT else null
            }
            it.quantity = product.quantity.toLong()
            it.total_price = totalPrice
            it.sort_type = tsmSortType
            it.view_type = TsmEnumCheckoutViewType.STANDARD_EVENT_PAGE
            it.venue_config_id = fragment.checkoutInteractor.initialData.venueConfig?.id
            it.venue_id = venue.id
            it.venue_name = venue.name
            it.market_google_pay_eligible = googleSupported
            // Only the Available state counts as user-eligible; every other state gives false.
            it.user_google_pay_eligible = googlePayAvailableState is GooglePayAvailableState.Available
            it.listings_display_orientation = fragment.checkoutInteractor.initialData.displayOrientation
        }
    }
}
