/*
 * Builds listing-detail spotlight props from the screen Model, or returns null when nothing would
 * show. Impl collects your-seat images from the seat view and map URLs, perk assets from the
 * listing's seat features, and UGC assets from the submissions plus any loaded metadata. Both
 * callbacks in the result forward to the caller's throttled handler.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.listingdetail.presentation.YourSeatImageType
import com.galrotro.listingdetail.view.SeatFeatureMapper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Declared as a function type, so an instance is called directly with the Model and the throttled
 * shown-callback.
 */
public interface SpotlightViewReducer : (Model, (SpotlightAsset) -> Unit) -> SpotlightProps? {
    public class Impl : SpotlightViewReducer {
        override fun invoke(
            props: Model,
            throttledSpotlightAssetOnShown: (SpotlightAsset) -> Unit
        ): SpotlightProps? {
            val listing = props.args.listing
            val sphericalViewUrl = listing.sphericalSeatViewUrl
            // The builder keeps insertion order, so your-seat assets come as seat view, then
            // section map, then row map, with any absent URL skipped.
            val yourSeatImages = persistentListOf<SpotlightAsset.YourSeat>().builder()
            props.args.seatViewUrl?.let {
                // The spherical URL is used only when a seat view URL also exists, and that seat
                // view becomes its thumbnail; without seatViewUrl the spherical view is dropped.
                if (sphericalViewUrl != null) {
                    yourSeatImages.add(
                        SpotlightAsset.YourSeat(
                            url = sphericalViewUrl,
                            thumbnailUrl = it,
                            assetType = AssetType.SPHERICAL_IMAGE,
                            imageType = YourSeatImageType.VIEW_FROM_SEAT
                        )
                    )
                } else {
                    yourSeatImages.add(
                        SpotlightAsset.YourSeat(
                            it,
                            YourSeatImageType.VIEW_FROM_SEAT
                        )
                    )
                }
            }
            props.args.sectionMapUrl?.let {
                yourSeatImages.add(
                    SpotlightAsset.YourSeat(
                        url = it,
                        imageType = YourSeatImageType.STATIC_MAP
                    )
                )
            }
            props.args.rowMapUrl?.let {
                yourSeatImages.add(
                    SpotlightAsset.YourSeat(
                        url = it,
                        imageType = YourSeatImageType.STATIC_MAP
                    )
                )
            }

            // Each seat feature maps either to a collection of perk assets or to null, which is
            // dropped; the collections are flattened into one list.
            val seatPerks = listing.seatFeatures
                .asSequence()
                .mapNotNull(SeatFeatureMapper())
                .flatten()
                .toList()

            val ugcPosts = mapUgcAssetToSpotlightAsset(props)

            // Returns null when all three lists are empty, for example when there is no seat view,
            // no map, no perk and no UGC submission.
            return if (yourSeatImages.isNotEmpty() || seatPerks.isNotEmpty() || ugcPosts.isNotEmpty()) {
                SpotlightProps(
                    seatLocation = listing.seatLocation,
                    yourSeatAssets = yourSeatImages.build().toImmutableList(),
                    seatPerkAssets = seatPerks.toImmutableList(),
                    ugcAssets = ugcPosts.toImmutableList(),
                    onAssetShown = { throttledSpotlightAssetOnShown(it) },
                    onVideoControlClicked = { throttledSpotlightAssetOnShown(it) },
                    isCheckoutEnabled = !props.userOwnsListing && !props.args.isSellerMode,
                )
            } else {
                null
            }
        }

        private fun mapUgcAssetToSpotlightAsset(props: Model): List<SpotlightAsset.Ugc> =
            if (props.args.ugcSubmissions.isEmpty()) {
                emptyList()
            } else {
                // A blank formatted section name becomes null, so every UGC asset gets the same
                // section or none, while row and seats come from each asset.
                val sectionName = props.args.listing.seatLocation.formattedSectionName.takeIf { it.isNotBlank() }
                val metadataMap = props.ugcMetadataAsync.successOrNull()
                hydrateUgcAssets(
                    submissions = props.args.ugcSubmissions,
                    ugcEventMetadata = metadataMap
                ).map { asset ->
                    SpotlightAsset.Ugc(
                        url = asset.url,
                        assetUuid = asset.assetUuid,
                        section = sectionName,
                        row = asset.row,
                        seatStart = asset.seatStart,
                        seatEnd = asset.seatEnd,
                        metadata = asset.metadata,
                    )
                }
            }
    }
}
