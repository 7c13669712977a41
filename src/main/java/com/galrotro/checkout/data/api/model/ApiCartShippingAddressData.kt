/*
 * Holds one shipping address as JSON-serializable and Parcelable data. SerialName maps snake_case
 * keys such as full_name and country onto the properties, and address2 is the only field that may
 * be null.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ApiCartShippingAddressData(
    @SerialName("full_name") val fullName: String,
    @SerialName("address_1") val address1: String,
    @SerialName("address_2") val address2: String?,
    val city: String,
    val region: String,
    @SerialName("postal_code") val postalCode: String,
    @SerialName("country") val countryCode: String,
) : Parcelable
