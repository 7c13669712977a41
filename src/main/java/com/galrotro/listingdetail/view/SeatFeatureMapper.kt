package com.galrotro.listingdetail.view

import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.listingdetail.presentation.props.SeatPerkAsset
import com.galrotro.listingdetail.presentation.props.SpotlightAsset

/**
 * Maps a seat feature to one perk asset per media asset it has, titled with the feature's label
 * and keyed by the feature's key. A feature without assets gives null.
 */
class SeatFeatureMapper : (SeatFeature) -> List<SpotlightAsset.Perk>? {
    override fun invoke(seatFeature: SeatFeature): List<SpotlightAsset.Perk>? =
        seatFeature.assets
            ?.takeIf { it.isNotEmpty() }
            ?.map { asset ->
                SpotlightAsset.Perk(
                    SeatPerkAsset(
                        seatPerkTitle = seatFeature.label,
                        assetType = asset.assetType,
                        url = asset.url,
                        thumbnailUrl = asset.thumbnailUrl,
                        seatFeatureKey = seatFeature.key,
                    )
                )
            }
}
