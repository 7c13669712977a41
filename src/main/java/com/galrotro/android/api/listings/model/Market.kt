/*
 * Describes one market by its id, names, status, logos, characteristics and customer service
 * details.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations need every nested type to be serializable and parcelable too.
 */
@Serializable
@Parcelize
public data class Market(
    val logos: ApiLogos,
    val marketStatus: ApiMarketStatus,
    val displayName: String,
    val name: String,
    val id: Long,
    val characteristics: ApiMarketCharacteristics,
    val customerService: ApiCustomerServiceInfo,
    val prettySellerName: String?,
) : Parcelable
