/*
 * Contract the checkout summary presenter drives through sendToView to render a purchase summary:
 * line items, seats, delivery, payment and promo code options, errors and the checkout button
 * label. It also pairs enable and disable calls for Google Pay and acknowledgement touch, and
 * required and not-required calls for the payment method.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.CartCoupon
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ReturnPolicy
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.legacy.checkout.data.AffirmState
import java.math.BigDecimal

interface CheckoutSummaryUIView : CheckoutBaseUIView {
  fun setLineItems(lineItems: List<LineItem>)
  fun setErrors(errors: List<ApiError?>?)
  fun setBrokerNotes(brokerNotes: String?)
  fun setMarketInfo(marketInfo: MarketInfo, event: Event)
  /**
   * A null selection lets the view pick the remembered, default or first option.
   */
  fun setSeatInformation(selectedSeatOption: PurchaseProduct.SeatOption?, seatOptions: List<PurchaseProduct.SeatOption>)
  fun setSwapsReturnPolicy(returnPolicy: ReturnPolicy)
  fun setDeliveryMethods(deliveryMethodLineItems: MutableList<PurchaseDelivery>)
  fun setSplits(splits: List<Int?>)
  fun setGooglePayAvailable(googlePayIsAvailable: Boolean)
  fun setAffirmViews(affirmState: AffirmState)
  fun setAcknowledgements(viewModel: List<Acknowledgement>)
  fun enableGooglePayTouch()
  fun disableGooglePayTouch()
  fun enableCheckoutTouchForAcknowledgements()
  fun disableCheckoutTouchForAcknowledgments()
  fun setPaymentMethodRequired()
  fun setPaymentMethodNotRequired()
  fun handleUnauthorized()

  fun showSummaryNetworkError()
  /**
   * Shown when the summary stream fails, just before the error is turned into an empty completion
   * and loading is resynced.
   */
  fun showSummaryUnknownError()

  /**
   * Two ways to label the checkout button: free-ticket text, or the given total price.
   */
  fun setFreeTicketTextOnCheckoutButton()
  fun setTotalPriceOnCheckoutButton(price: BigDecimal)

  /**
   * Called after PENDING or IN_FLIGHT is stored in the presenter's summary status, and again when
   * the summary stream subscribes and when it terminates.
   */
  fun syncLoadingState()

  /**
   * A null payment leaves the promo code views unchanged.
   */
  fun updatePromoCodeViewsIfPromoCodesEnabled(
    purchaseOrderResponse: PurchasePayment?,
    checkoutApplePayMethods: List<CartCoupon>,
  )

}
