/*
 * Carries an event eligibility flag and an integer minimum order total, read from the snake_case
 * JSON keys named below and parcelable between Android components.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AffirmEligibility(
    @SerialName("is_event_eligible")
    val isEventEligible: Boolean,
    @SerialName("minimum_order_total")
    val minimumOrderTotal: Int,
) : Parcelable
