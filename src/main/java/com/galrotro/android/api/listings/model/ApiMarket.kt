/*
 * Models a JSON market record that also travels as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps JSON keys onto differently named properties; with no defaults, every key must be
 * present when decoding.
 */
@Serializable
@Parcelize
data class ApiMarket(
    @SerialName("customer_service_info")
    val customerServiceInfo: ApiCustomerServiceInfo,
    @SerialName("display_name")
    val displayName: String,
    val id: Long,
    val logos: ApiLogos,
    @SerialName("characteristics")
    val marketCharacteristics: ApiMarketCharacteristics,
    @SerialName("status")
    val marketStatus: ApiMarketStatus,
    val name: String
) : Parcelable
