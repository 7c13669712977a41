/*
 * Declares the callbacks that the checkout flow calls to report analytics events: listing views,
 * quantity, payment, address, delivery, seat and contact changes, errors, purchases and summary
 * receipt. It holds only signatures, so what each call records is up to the class that implements
 * it.
 */
package com.galrotro.legacy.checkout.core

import android.content.Context
import com.galrotro.android.contract.CheckoutInputMethodType
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.java.tracker.TrackerAction
import java.util.ArrayList

interface CheckoutAnalytics {
    /**
     * The quantity may be null, so an implementation must accept a listing view with no quantity.
     */
    fun onListingViewed(trackingEvent: Event, listing: LegacyListing, quantity: Int?)
    fun onCheckoutQuantitySelected(quantity: Int)
    fun onCheckoutPaymentSelected(type: CheckoutInputMethodType, paymentMethod: PaymentMethod)
    fun onCheckoutPaymentDeleted(paymentMethod: PaymentMethod)
    fun onCheckoutPaymentAdded(type: CheckoutInputMethodType, paymentMethod: PaymentMethod)
    fun onCheckoutShippingAddressAdded()
    fun onCheckoutAddressSelected()
    fun onCheckoutShippingAddressDeleted()
    fun onCheckoutShippingAddressEdited()
    fun onCheckoutDeliverySelected(context: Context, delivery: PurchaseDelivery)
    fun onCheckoutSeatSelected(seat: PurchaseProduct.SeatOption)
    /**
     * The list is raw and untyped, so callers and implementors must agree on its element type.
     */
    fun onCheckoutErrors(errors: ArrayList<*>)
    fun onCheckoutContactEdited()

    /**
     * Reports any TrackerAction directly, outside the named checkout callbacks.
     */
    fun track(trackerAction: TrackerAction)
    /**
     * The click id is nullable, so an implementation must handle a missing id.
     */
    fun trackClickId(clickId: Long?)
    fun onCheckoutPurchase(purchase: Purchase, listing: LegacyListing)

    fun onCheckoutSummaryReceived()
}
