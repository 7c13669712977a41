/*
 * Handles the result of a purchase attempt, paired with the Google Pay availability state. On
 * success it marks the checkout as succeeded and tracks it. It builds the confirmation arguments
 * from the first purchase in the response and the initial listing, navigates to confirmation and
 * ends the checkout screen. On error it hands the exception to the fragment's purchase error
 * delegate and logs if that throws. It then refreshes the summary and marks the state as
 * interacted with.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.legacy.checkout.presentation.legacyListing

import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.json.GalroTroApiUtils
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.android.utilities.LineItemsUtil
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.PurchaseResponse
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.legacy.checkout.data.CheckoutFragmentState

public class PurchaseObserverSubscriber (
    private val fragment: LegacyCheckoutFragment
) : EmptySubscriber<Pair<PurchaseResponse, GooglePayAvailableState>>() {
    override fun onNext(purchaseResponseGooglePayPair: Pair<PurchaseResponse, GooglePayAvailableState>) {
        (fragment.fragmentState as CheckoutFragmentState).hasSucceededCheckout = true
        val result = purchaseResponseGooglePayPair.first
        val purchaseMethodAvailabilityState = purchaseResponseGooglePayPair.second
        fragment.track(CheckoutSuccessBuilder(purchaseMethodAvailabilityState, result, fragment))
        // This requires a non-empty purchases list with a non-null first entry; the !! reads below
        // likewise require each marked field to be present.
        val purchase: Purchase = result.purchases!![0]!!
        val navigation = fragment.requireNavigation()
        val listingId = fragment.checkoutInteractor.initialData.legacyListing.id
        val marketName = fragment.checkoutInteractor.initialData.legacyListing.marketName!!
        // A missing transferInitiation value is treated as false.
        val transferInitiation = result.transferInitiation ?: false
        // The arguments are positional, so their order must match the Args constructor. The total
        // price comes from the line item with role Total and the unit price from the one with role
        // Item.
        val args = CheckoutConfirmationNavDestination.Args(
            purchase.event!!,
            listingId!!,
            marketName,
            purchase.marketDetails!!.displayName!!,
            purchase.product!!.quantity.toLong(),
            transferInitiation,
            result.accessToken,
            LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Total)!!.totalPrice!!,
            LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.Item)!!.unitPrice!!,
            purchase.clickId,
            purchase.deliveryMethod!!.name,
            purchase.id!!,
            purchase.orderId!!,
            purchase.product!!.selectedSeat != null,
            !purchase.product!!.priceTypes.isNullOrEmpty(),
            PurchaseContact(purchase.contact?.email!!, purchase.contact?.phone!!)
        )
        navigation.checkout.navigateToCheckoutConfirmation(args)
        fragment.requireNavigation().endCheckoutScreen.invoke()
    }

    override fun onError(e: Throwable) {
        // Delegation is wrapped so that an exception inside it is only logged, and the summary
        // refresh and interaction flag below still run.
        try {
            GalroTroApiUtils.delegateException(
                e,
                PurchaseResponse::class.java,
                fragment.purchaseErrorDelegate
            )
        } catch (ex: Exception) {
            fragment.logger.e(
                "LegacyCheckoutFragment",
                "Caught exception trying to delegate exception",
                ex
            )
        }

        // refresh pricing after a failed purchase
        fragment.refreshPurchaseSummary()
        (fragment.fragmentState as CheckoutFragmentState).hasInteracted = true
    }
}
