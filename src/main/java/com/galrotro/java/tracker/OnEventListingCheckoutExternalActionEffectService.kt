/*
 * eventListingCheckoutExternalEffect takes a listing's event, venue, performer, quantity and price
 * details, plus three TsmEnum values, and returns a suspend effect that takes a coroutine scope
 * and an untyped callback.
 */
package com.galrotro.java.tracker

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

public class OnEventListingCheckoutExternalActionEffectService {
  /**
   * All twenty parameters are non-null types. dq and totalPrice are BigDecimal, and eventId and
   * quantity are Long.
   */
  public fun eventListingCheckoutExternalEffect(
    eventId: Long,
    listingId: String,
    isEticket: Boolean,
    dq: BigDecimal,
    hasViewFromSeat: Boolean,
    marketName: String,
    quantity: Long,
    eventTitle: String,
    eventShortTitle: String,
    eventType: String,
    eventTaxonomyName: String,
    eventDatetimeLocal: String,
    performerName: String,
    venueName: String,
    venueCity: String,
    venueState: String,
    paymentType: TsmEnumEventListingCheckoutPaymentType,
    totalPrice: BigDecimal,
    interactionMethod: TsmEnumEventListingCheckoutInteractionMethod,
    uiOrigin: TsmEnumEventListingCheckoutUiOrigin,
  ): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnEventListingCheckoutExternalActionEffectService.javaClass
    throw NullPointerException()
  }
}
