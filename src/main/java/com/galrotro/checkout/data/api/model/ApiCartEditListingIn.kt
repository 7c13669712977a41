/*
 * Serializable cart listing payload: the id is required, while quantity, delivery method, seat
 * option and price-type selections default to null.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With a default Json instance, properties left at their null default are not written to the
 * output.
 */
@Serializable
internal data class ApiCartEditListingIn(
    val id: String,
    val quantity: Int? = null,
    @SerialName("selected_delivery_method_id")
    val selectedDeliveryMethodId: String? = null,
    @SerialName("selected_seat_option")
    val selectedSeatOption: ApiCartSeatOption? = null,
    @SerialName("selected_price_types")
    val selectedPriceTypes: List<ApiCartSelectedPriceTypesIn>? = null
)
