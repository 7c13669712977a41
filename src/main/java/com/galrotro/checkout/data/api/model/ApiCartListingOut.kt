/*
 * Describes one listing in a checkout cart as the API sends it. kotlinx.serialization reads it
 * from JSON, with @SerialName mapping snake_case keys onto the properties. Parcelize makes it
 * Parcelable so an instance can go into an Android Bundle or Intent.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings a missing key makes decoding fail, and
 * nullable types only allow an explicit null. eventId is decoded through StringAsNumberSerializer
 * but is stored as a String.
 */
@Serializable
@Parcelize
internal data class ApiCartListingOut(
  val id: String,
  val quantity: Int,
  @SerialName("supports_discounts")
  val supportsDiscounts: Boolean,
  @SerialName("listing_id")
  val listingId: String,
  @SerialName("event_id")
  @Serializable(with = StringAsNumberSerializer::class)
  val eventId: String,
  @SerialName("market_id")
  val marketId: Int?,
  val section: String,
  val row: String,
  val notes: String?,
  val splits: List<Int>,
  @SerialName("initial_price")
  val initialPrice: ApiCartItemPriceOut?,
  @SerialName("latest_price")
  val latestPrice: ApiCartItemPriceOut,
  @SerialName("available_delivery_methods")
  val availableDeliveryMethods: List<ApiCartDeliveryMethodOut>,
  @SerialName("selected_delivery_method")
  val selectedDeliveryMethod: ApiCartDeliveryMethodOut,
  @SerialName("shipping_address")
  val shippingAddress: ApiCartShippingAddressOut?,
  @SerialName("available_price_types")
  val availablePriceTypes: List<ApiCartAvailablePriceTypeOut>,
  @SerialName("selected_price_types")
  val selectedPriceTypes: List<ApiCartSelectedPriceTypeOut>,
  @SerialName("available_seat_options")
  val availableSeatOptions: List<ApiCartSeatOption>,
  @SerialName("selected_seat_option")
  val selectedSeatOption: ApiCartSeatOption?,
  @SerialName("return_policy")
  val returnPolicy: ApiCartReturnPolicyOut?,
) : Parcelable
