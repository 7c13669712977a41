package com.galrotro.listingdetail.core.model

import com.galrotro.domain.common.model.listings.AssetType

/**
 * assetUrl defaults to thumbnailUrl, so a flat image needs only one URL.
 */
data class ThumbnailAsset(
    val thumbnailUrl: String,
    // The asset type matching the asset below.
    val assetType: AssetType = AssetType.FLAT_IMAGE,
    val assetUrl: String = thumbnailUrl,
    val isUgc: Boolean = false,
    val seatFeatureKey: String? = null,
)
