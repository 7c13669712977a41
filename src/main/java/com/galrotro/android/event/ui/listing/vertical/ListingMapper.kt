/*
 * Turns one listing into the row view model of the vertical listings list. The constructor fixes
 * the presentation, pricing helper, bucket labels, pricing option, pills, map config id, event and
 * response, so one instance can be mapped over a whole list. Each call builds the map thumbnails,
 * deal quality, price, seat features and matching pill for the listing it is given. Row and
 * section map URIs exist only when a map config id is present.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.net.Uri

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.listing.ListingPillMatcher
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption

internal class ListingMapper(
    private val presentation: EventUiPresentation,
    private val pricingHelper: PricingHelper,
    private val dealQualityBuckets: Map<String, Any>?,
    private val pricingOption: PricingOption,
    private val pills: List<Pill>?,
    private val mapConfigId: Long?,
    private val event: Event,
    private val listingsResponse: ListingsResponse,
) : (Listing) -> ListingListItemViewModel {
    override fun invoke(listing: Listing): ListingListItemViewModel = with(presentation) {
        // Neither factory call receives the listing, only the response and config id, and a null
        // config id leaves both thumbnails null.
        val rowMapFactory = mapConfigId?.let {
            rowLevelMapUriFactory(listingsResponse, it)
        }

        val sectionMapFactory = mapConfigId?.let {
            sectionLevelMapUriFactory(listingsResponse, it)
        }

        val venue = event.venue
        // When this response flag is false, no listing gets the verified-resale feature.
        val showPrimaryDisambiguation = listingsResponse
            .primaryListingFilterConfig
            .displayPrimarySecondaryDisambiguation

        ListingListItemViewModel(
            listing = listing,
            listingId = listing.id,
            dealQuality = listing.dealQuality.let {
                // The absolute score is widened to Double; both label providers read the listing,
                // and the percent provider also gets the bucket labels, which may be null.
                ListingListItemViewModel.DealQuality(
                    absolute = it.absolute.toDouble(),
                    displayLabel = it.displayLabel,
                    absoluteLabelProvider = ListingDealQualityLabelProvider(listing),
                    percentLabelProvider = ListingDealQualityBucketProvider(listing, dealQualityBuckets)
                )
            },
            price = pricingHelper.getListingPrice(listing),
            showFees = listing.pricing.displayFees,
            pricingOption = pricingOption,
            seatGroup = listing.seatLocation,
            splits = listing.splits.toSet(),
            seatViewThumbnailUri = SeatViews.highestAvailable(listing.seatViews)?.let { Uri.parse(it) },
            sectionMapThumbnailUri = sectionMapFactory,
            rowMapThumbnailUri = rowMapFactory,
            venue = venue,
            mark = listing.mark?.let {
                // Built only when the listing has a mark: its url becomes the image URI and its
                // name the content description.
                ListingListItemViewModel.Mark(
                    imageUri = Uri.parse(it.url),
                    contentDescription = it.name
                )
            },
            bucket = listing.dealQuality.bucket,
            features = buildList<ListingListItemViewModel.SeatFeature> {
                // Features keep a fixed order: accessible (carrying the ADA subtypes, when ADA
                // info exists), obstructed view, verified resale, then one entry per server seat
                // detail.
                listing
                    .adaInfo
                    ?.let { ListingListItemViewModel.SeatFeature.Accessible(it.adaSubTypes) }
                    ?.let(::add)

                if (listing.obstructedView != null) {
                    add(ListingListItemViewModel.SeatFeature.ObstructedView)
                }

                // For example, flag true and isPrimary false adds verified resale; any other
                // combination adds nothing.
                if (showPrimaryDisambiguation && !listing.market.characteristics.isPrimary) {
                    add(ListingListItemViewModel.SeatFeature.VerifiedResale)
                }

                // Null seat details add nothing instead of failing.
                addAll(
                    listing.seatDetails?.map {
                        ListingListItemViewModel.SeatFeature.FromServer(it.displayNote)
                    }.orEmpty(),
                )
            },
            mapKey = listing.mapKey,
            pill = pills.doesListingMatch(listing, pricingOption),
        )
    }

    // First pill returned by the matchers in priority order, or null if none matches.
    private fun List<Pill>?.doesListingMatch(listing: Listing, pricingOption: PricingOption): Pill? {
        // Once acc is non-null the elvis skips every later matcher, so a match by the second
        // matcher means the third is never called; a null pill list is passed to each matcher as
        // is.
        return ListingPillMatcher.priorityOrderPillMatchers.fold(
            initial = null,
            operation = { acc: Pill?, matcher ->
                acc ?: matcher.doesListingMatch(this, listing, pricingOption)
            },
        )
    }
}
