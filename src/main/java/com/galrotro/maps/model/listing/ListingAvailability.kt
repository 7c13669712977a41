/*
 * Holds a listing's sale availability as mapped from JSON, and is Parcelable so it can pass
 * between Android components.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
@Parcelize
@Keep
data class ListingAvailability(
    @JvmField @SerializedName("available_for_sale") val availableForSale: Boolean = false,
    @JvmField @SerializedName("has_remediation") val hasRemediation: Boolean = false,
    @JvmField @SerializedName("suggested_remediation") val suggestedRemediation: ListingSuggestedRemediation? = null
) : Parcelable
