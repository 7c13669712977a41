/*
 * Translates analytics callbacks from the CyneTor web SDK into public presentation messages,
 * sending each one synchronously through the injected dispatcher. Cart, purchase, checkout and
 * menu-selection events each produce exactly one message, while the user id, affiliation and RVC
 * selection callbacks dispatch nothing. Numeric amounts from the SDK reach the messages as strings
 * produced by Double.toString, and counts as Long.
 */
package com.galrotro.venue.commerce.android.callbacks

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.cynetor.vnwebsdk.protocol.VNAnalyticsInterface

/**
 * Forwards CyneTor web SDK analytics events to the presentation layer as public messages through
 * the dispatcher.
 */
class CyneTorAnalyticsCallbacks(
  private val messageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>
) : VNAnalyticsInterface {

  override fun trackUserId(id: String) {}

  override fun trackUserAffiliations(affiliations: List<String>) {}

  override fun trackAddItemToCart(
    itemId: String,
    itemName: String,
    itemCategory: String,
    variant: String,
    price: Double,
    quantity: Long
  ) {
    // The Double price is turned into text with toString, so 4.5 becomes "4.5" and 5.0 becomes
    // "5.0", not "5"; quantity passes through unchanged.
    messageDispatcher(
      VenueCommercePresentation.Message.Public.ItemAddedToCart(
        quantity = quantity,
        itemId = itemId,
        itemName = itemName,
        itemCategory = itemCategory,
        variant = variant,
        price = price.toString(),
      )
    )
  }

  override fun trackRemoveItemFromCart(
    itemId: String,
    itemName: String,
    itemCategory: String,
    variant: String,
    price: Double,
    quantity: Long
  ) {
    // Builds the same fields as the add-to-cart message, including the Double-to-String price
    // conversion, so both messages stay comparable.
    messageDispatcher(
      VenueCommercePresentation.Message.Public.ItemRemovedFromCart(
        quantity = quantity,
        itemId = itemId,
        itemName = itemName,
        itemCategory = itemCategory,
        variant = variant,
        price = price.toString(),
      )
    )
  }

  override fun trackCompletedPurchase(
    orderId: String,
    itemCount: Int,
    discount: Double,
    tips: Double,
    tax: Double,
    total: Double,
    paymentTypes: String
  ) {
    // itemCount is widened from Int to Long to fill quantity, and each Double amount becomes a
    // string, e.g. a tip of 2.0 becomes "2.0".
    messageDispatcher(
      VenueCommercePresentation.Message.Public.CompletedPurchase(
        discount = discount.toString(),
        quantity = itemCount.toLong(),
        orderId = orderId,
        tip = tips.toString(),
        tax = tax.toString(),
        total = total.toString()
      )
    )
  }

  /**
   * CheckoutBegan carries no data, so the same message goes out on every call.
   */
  override fun trackBeginCheckout() {
    messageDispatcher(
      VenueCommercePresentation.Message.Public.CheckoutBegan
    )
  }

  override fun trackCheckoutProgress(orderId: String, state: String) {
    // Only the state string is forwarded, as newState.
    messageDispatcher(
      VenueCommercePresentation.Message.Public.CheckoutProgressUpdated(newState = state)
    )
  }

  override fun trackMenuItemSelection(
    itemId: String,
    itemName: String,
    itemCategory: String,
    variant: String,
    price: Double
  ) {
    // The only message here without a quantity, since the SDK callback supplies none; the price
    // still goes through Double.toString.
    messageDispatcher(
      VenueCommercePresentation.Message.Public.MenuItemSelected(
        itemId = itemId,
        itemName = itemName,
        itemCategory = itemCategory,
        variant = variant,
        price = price.toString()
      )
    )
  }

  override fun trackRvcSelection(itemId: String, itemName: String, itemCategory: String) {}
}
