/*
 * Gson-mapped, parcelable card shipping address: the country key fills countryCode, only address2
 * may be null, and only city and region are readable from outside.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CardShippingAddressData(
    @SerializedName("full_name") private val fullName: String,
    @SerializedName("address_1") private val address1: String,
    @SerializedName("address_2") private val address2: String?,
    val city: String,
    val region: String,
    @SerializedName("postal_code") private val postalCode: String,
    @SerializedName("country") private val countryCode: String,
) : Parcelable
