/*
 * Holds one seat perk's title, asset type, media URLs and feature key as a value that can go into
 * an Android Parcel or through kotlinx.serialization, with assetType encoded by
 * AssetTypeSerializer.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcelable
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.AssetTypeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SeatPerkAsset(
    val seatPerkTitle: String,
    @Serializable(with = AssetTypeSerializer::class)
    val assetType: AssetType,
    val url: String,
    val thumbnailUrl: String,
    val seatFeatureKey: String
) : Parcelable
