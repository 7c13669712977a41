package com.galrotro.listingdetail.presentation.props

import kotlinx.serialization.Serializable

/**
 * How a gallery row lays out its items: one item across the full width, or two side by side.
 */
@Serializable
enum class AssetGalleryRowType {
    FULL_WIDTH,
    HALF_WIDTH,
}
