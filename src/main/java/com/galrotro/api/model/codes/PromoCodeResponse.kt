/*
 * Carries the available discounts, read from the snake_case key available_discounts, plus response
 * metadata; serializable by kotlinx and passable as a Parcelable.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PromoCodeResponse(
    @SerialName("available_discounts")
    val availableDiscounts: List<AvailableDiscount>,
    val meta: PromoCodeResponseMeta,
) : Parcelable
