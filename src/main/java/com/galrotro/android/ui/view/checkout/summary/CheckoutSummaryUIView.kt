/*
 * Contract for the checkout summary view that the presenter fills from a purchase response:
 * errors, line items, delivery methods, seat choice, acknowledgements, notes and return policy.
 * The checkout button shows either a total price or free-ticket text. Checkout and Google Pay
 * touch can be turned on and off separately.
 */
package com.galrotro.android.ui.view.checkout.summary

import com.galrotro.android.ui.view.checkout.CheckoutBaseUIView
import com.galrotro.api.model.checkout.CartCoupon
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.listings.ReturnPolicy
import java.math.BigDecimal

interface CheckoutSummaryUIView : CheckoutBaseUIView {
    fun setErrors(errors: List<ApiError>)
    fun showSummaryNetworkError()
    fun showSummaryUnknownError()
    /**
     * Takes a plain list of integers; the view decides how to present them.
     */
    fun setSplits(splits: List<Int>)
    fun setLineItems(lineItems: List<LineItem>)
    fun setPaymentRequired()
    fun setPaymentNotRequired()
    fun handleUnauthorized()
    fun setDeliveryMethods(deliveryMethods: List<PurchaseDelivery>)
    /**
     * Use either this or setFreeTicketTextOnCheckoutButton to set the button's label.
     */
    fun setTotalPriceOnCheckoutButton(totalAmount: BigDecimal)
    fun setFreeTicketTextOnCheckoutButton()
    /**
     * The chosen option may be null, while the list always holds every available option.
     */
    fun setSeatInformation(seatOption: PurchaseProduct.SeatOption?, seatOptions: List<PurchaseProduct.SeatOption>)
    /**
     * Both the payment option and the coupon list may be null.
     */
    fun updatePromoCodeViewsIfPromoCodesEnabled(paymentOption: PurchasePayment?, coupons: List<CartCoupon>?)
    fun setAcknowledgements(acknowledgements: List<Acknowledgement>)
    fun setBrokerNotes(brokerNotes: String?)
    fun setSwapsReturnPolicy(swapsReturnPolicy: ReturnPolicy?)
    fun setGooglePayAvailable(googlePayAvailable: Boolean)
    /**
     * Pairs with disableCheckoutTouchForAcknowledgments to toggle checkout input based on
     * acknowledgement state.
     */
    fun enableCheckoutTouchForAcknowledgements()
    fun disableCheckoutTouchForAcknowledgments()
    fun disableGooglePayTouch()
    fun enableGooglePayTouch()
    fun syncLoadingState()
}
