/*
 * Maps the API delivery-method model onto the core CartDeliveryMethod, passing fields through
 * unchanged and translating the API type constant into its core counterpart.
 */
package com.galrotro.checkout.data.api.model

import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartDeliveryMethodType

/**
 * Only type changes form here; every other argument takes the API value as is.
 */
public fun ApiCartDeliveryMethodOut.toCartDeliveryMethod(): CartDeliveryMethod = CartDeliveryMethod(
  id = id,
  priceTotal = priceTotal,
  displayName = displayName,
  type = when (type) {
    // With no else branch, this when must cover every API type, so adding one breaks compilation
    // until mapped.
    ApiCartDeliveryMethodType.ELECTRONIC -> CartDeliveryMethodType.Electronic
    ApiCartDeliveryMethodType.INSTANT -> CartDeliveryMethodType.Instant
    ApiCartDeliveryMethodType.PICKUP -> CartDeliveryMethodType.Pickup
    ApiCartDeliveryMethodType.MOBILE -> CartDeliveryMethodType.Mobile
    ApiCartDeliveryMethodType.SHIP -> CartDeliveryMethodType.Ship
    ApiCartDeliveryMethodType.SPECIAL -> CartDeliveryMethodType.Special
    ApiCartDeliveryMethodType.WILLCALL -> CartDeliveryMethodType.WillCall
  },
  description = description,
  addressRequired = addressRequired,
)
