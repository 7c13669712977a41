/*
 * Parcelable value for one cart listing: the delivery methods offered, the selected one or null,
 * optional notes and return policy, and three Boolean flags.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartListing(
    val id: String,
    val notes: String?,
    val returnPolicy: CartReturnPolicy?,
    val availableDeliveryMethods: List<CartDeliveryMethod>,
    val selectedDeliveryMethod: CartDeliveryMethod?,
    val supportsDiscounts: Boolean,
    val hasSeatInfo: Boolean,
    val hasPriceType: Boolean
) : Parcelable
