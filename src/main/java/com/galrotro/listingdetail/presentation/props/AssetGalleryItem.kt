/*
 * Describes one gallery asset, so it can be passed in an Android Parcel and encoded with kotlinx
 * serialization.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcelable
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.AssetTypeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Title is the only nullable field.
 */
@Parcelize
@Serializable
data class AssetGalleryItem(
    val url: String,
    val title: String?,
    val thumbnailUrl: String,
    @Serializable(with = AssetTypeSerializer::class)
    val assetType: AssetType,
) : Parcelable
