/*
 * Holds a listing's sale availability and optional suggested remediation, serialized under
 * snake_case keys and passed as a Parcelable; missing keys decode to false or null.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LegacyListingAvailability(
    @SerialName("available_for_sale")
    val availableForSale: Boolean = false,
    @SerialName("has_remediation")
    val hasRemediation: Boolean = false,
    @SerialName("suggested_remediation")
    val suggestedRemediation: LegacyListingSuggestedRemediation? = null,
) : Parcelable
