package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.SeatLocation
import kotlinx.collections.immutable.ImmutableList

/**
 * Used to populate images and ugc posts horizontal listings displayed as part of the spotlight section of listing detail.
 */
data class SpotlightProps(
    val seatLocation: SeatLocation,
    val yourSeatAssets: ImmutableList<SpotlightAsset.YourSeat>,
    val seatPerkAssets: ImmutableList<SpotlightAsset.Perk>,
    val ugcAssets: ImmutableList<SpotlightAsset.Ugc>,
    val onAssetShown: ((SpotlightAsset) -> Unit)?,
    val onVideoControlClicked: ((SpotlightAsset) -> Unit)?,
    val isCheckoutEnabled: Boolean,
)
