/*
 * Describes one discount campaign decoded from JSON: its code, texts, image and whether it has
 * already been added. It is Parcelable for passing between Android components.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only discount_code and has_been_added use explicit JSON keys; the other keys must match the
 * property names.
 */
@Serializable
@Parcelize
data class DiscountCodeCampaign(
    @SerialName("discount_code")
    val discountCode: CampaignDiscountCode,
    val name: String,
    val title: String,
    val description: String,
    val image: CampaignImage,
    @SerialName("has_been_added")
    val hasBeenAdded: Boolean
): Parcelable
