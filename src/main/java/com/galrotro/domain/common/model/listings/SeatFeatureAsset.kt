/*
 * Holds a seat feature's media asset, decoded from snake_case JSON keys and passable as an Android
 * Parcelable; only altText may be null.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SeatFeatureAsset(
    @Serializable(AssetTypeSerializer::class)
    @SerialName("media_asset_type")
    val assetType: AssetType,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String,
    val url: String,
    @SerialName("alt_text")
    val altText: String?,
) : Parcelable
