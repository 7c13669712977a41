/*
 * Describes one cart listing as it arrives in JSON. Gson fills the properties, and @SerializedName
 * maps snake_case keys such as listing_id onto the camelCase names. @Parcelize generates the
 * Parcelable code, so an instance can be passed through a Bundle or Intent.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only id, quantity, section, row, notes and splits can be read outside the class, but the private
 * properties are still filled by Gson and written to the parcel. notes, shippingAddress,
 * selectedSeatOption and returnPolicy are declared nullable; the lists and the nested price and
 * delivery-method objects are declared non-null.
 */
@Parcelize internal data class CartListingOut(
    val id: String,
    val quantity: Int,
    @SerializedName("supports_discounts") private val supportsDiscounts: Boolean,
    @SerializedName("listing_id") private val listingId: String,
    @SerializedName("event_id") private val eventId: String,
    @SerializedName("market_id") private val marketId: Int,
    val section: String,
    val row: String,
    val notes: String?,
    val splits: List<Int>,
    @SerializedName("initial_price") private val initialPrice: CartItemPriceOut,
    @SerializedName("latest_price") private val latestPrice: CartItemPriceOut,
    @SerializedName(
        "available_delivery_methods"
    ) private val availableDeliveryMethods: List<CartDeliveryMethodOut>,
    @SerializedName(
        "selected_delivery_method"
    ) private val selectedDeliveryMethod: CartDeliveryMethodOut,
    @SerializedName("shipping_address") private val shippingAddress: CartShippingAddressOut?,
    @SerializedName(
        "available_price_types"
    ) private val availablePriceTypes: List<CartAvailablePriceTypeOut>,
    @SerializedName(
        "selected_price_types"
    ) private val selectedPriceTypes: List<CartSelectedPriceTypeOut>,
    @SerializedName(
        "available_seat_options"
    ) private val availableSeatOptions: List<CartSeatOption>,
    @SerializedName("selected_seat_option") private val selectedSeatOption: CartSeatOption?,
    @SerializedName("return_policy") private val returnPolicy: CartReturnPolicyOut?,
) : Parcelable
