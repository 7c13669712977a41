/*
 * Holds a venue's name, coordinates and optional address details; @SerializedName maps Gson's
 * snake_case keys, and @Parcelize lets it pass between Android components.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.LatLonLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class Venue(
    val name: String?,
    val coordinates: LatLonLocation,
    @SerializedName("address_lines")
    val addressLines: List<String>? = null,
    val address: Address? = null,
): Parcelable {

    /**
     * Every field is nullable, so a partial address can still be represented.
     */
    @Parcelize
    data class Address(
        val city: String?,
        val state: String?,
        val street: String?,
        val country: String?,
        @SerializedName("postal_code")
        val postalCode: String?
    ): Parcelable
}
