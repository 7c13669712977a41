/*
 * Carries an eligibility flag and order-total bounds decoded from JSON, parcelable so it can be
 * passed between Android components.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing maximum_order_total decodes as null, while the other two keys are required.
 */
@Parcelize
@Serializable
data class AffirmEligibility(
    @SerialName("is_event_eligible")
    val isEventEligible: Boolean,
    @SerialName("minimum_order_total")
    val minimumOrderTotal: Int,
    @SerialName("maximum_order_total")
    val maximumOrderTotal: Int? = null,
) : Parcelable
