package com.galrotro.android.event.ui

import android.net.Uri
import android.os.Parcelable
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.android.maps.view.MapSelection
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.MarketIntelBadge
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.SeatViews
import com.galrotro.java.tracker.TsmEnumEventRowInventoryType
import com.galrotro.java.tracker.TsmEnumEventSectionInventoryType
import com.galrotro.java.tracker.TsmEnumEventStagedListingMarketIntel
import com.galrotro.java.tracker.TsmEventRowShow
import com.galrotro.java.tracker.TsmEventSectionShow
import com.galrotro.java.tracker.TsmEventStagedListingShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.parcelize.Parcelize

class MapboxUiEventFragment :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    // Legacy DI
    interface Injector {
        val dependencies: LegacyDependencies
    }

    abstract class Configuration(open val params: Params) : Parcelable {
        @Parcelize
        data class ByEvent(
            val event: Event,
            override val params: Params,
            val rawUri: Uri?
        ) : Configuration(params)

        @Parcelize
        data class ByEventId(
            val eventId: Long,
            override val params: Params,
            val rawUri: Uri?
        ) : Configuration(params)
    }

    /**
     * Tracks one analytics event for a map tap, chosen by the kind of selection. Nothing is
     * tracked when the tap has no listings or no listing can be picked from them.
     */
    suspend fun trackMapPointTapped(listings: SelectedMarkerListings) {
        val markerListings = listings.listings
        if (!markerListings.isNotNullOrEmpty()) {
            return
        }
        val listing = DetermineSelectedListingLogic(markerListings)

        if (listing == null) {
            return
        }

        // Suspends until the event is available and uses only its first emission.
        val event = mapDataController.event().toObservable().asFlow().first()

        when (val selection = listings.selection) {
            is MapSelection.Listing -> {
                val analytics = eventAnalytics
                // Venue area label of the listing's section, if areas are assigned
                val venueArea = listing.mapKey?.section?.let { section ->
                    venueAreasAssignment?.venueAreas?.areaBySection?.get(section)
                }?.label

                // The event is still tracked if the market intel lookup takes longer than ten
                // seconds, just without market_intel.
                val marketIntelAttachment: ListRowMarketIntel? = withTimeoutOrNull(10_000L) {
                    trackMapPointTappedIntel(
                        selectedListing = listing,
                        orderedMarkerListings = markerListings
                    )
                }

                val show = TsmEventStagedListingShow(listing.id, event.id)
                // Null when the seat location has no row.
                show.row = (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName
                show.section = listing.seatLocation.normalizedSectionName
                // Converted to a whole number, so any fractional part of the price is dropped.
                show.display_price = listing.pricing.displayBasePrice.toLong()
                val seatDetails = listing.seatDetails
                // The safe call makes this null when there are no seat details and false when they
                // are empty.
                show.has_seat_details = seatDetails?.isNotNullOrEmpty()
                // This is true whenever seat views exist, while the row and section events require
                // an available view from highestAvailable.
                show.has_vfs = listing.seatViews != null
                show.is_primary = listing.isVerifiedPrimary
                show.quantity = listing.quantity
                show.venue_area = venueArea
                // With no badge, or when the lookup timed out, market_intel is sent as null.
                show.market_intel = when (marketIntelAttachment) {
                    null -> null
                    MarketIntelBadge.CHEAPEST -> TsmEnumEventStagedListingMarketIntel.LOWEST_PRICE
                    MarketIntelBadge.BEST_DEAL -> TsmEnumEventStagedListingMarketIntel.BEST_DEAL
                    MarketIntelBadge.CHEAPEST_IN_SECTION -> TsmEnumEventStagedListingMarketIntel.LOWEST_PRICE_IN_SECTION
                    MarketIntelBadge.BEST_DEAL_IN_SECTION -> TsmEnumEventStagedListingMarketIntel.BEST_DEAL_IN_SECTION
                    is AreaMarketIntelBadge -> when (marketIntelAttachment.kind) {
                        AreaMarketIntelBadge.Kind.CHEAPEST -> TsmEnumEventStagedListingMarketIntel.CHEAPEST_AREA
                        AreaMarketIntelBadge.Kind.BEST_DEAL -> TsmEnumEventStagedListingMarketIntel.BEST_AREA_DEAL
                    }
                    is MarqueeModePrices -> TsmEnumEventStagedListingMarketIntel.MARQUEE_MODE
                }
                analytics.actionTracker.track(show)
            }

            is MapSelection.Row -> {
                val analytics = eventAnalytics
                val packagePriceType = listing.priceType?.packagePriceType
                // Vip, VipNonSgo and Bundle all map to PACKAGE. Other leaves the inventory type
                // null, while no package price type at all maps to DEFAULT.
                val inventoryType = when (packagePriceType) {
                    is ListingsPackage.PackagePriceType.Vip,
                    ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventRowInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventRowInventoryType.PRIME
                    ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventRowInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Other -> null
                    null -> TsmEnumEventRowInventoryType.DEFAULT
                }
                // The row name falls back to an empty string here, where the staged listing event
                // uses null.
                val show = TsmEventRowShow(
                    listing.dealQuality.absolute,
                    event.id,
                    SeatViews.highestAvailable(listing.seatViews) != null,
                    (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName ?: "",
                    listing.seatLocation.normalizedSectionName
                )
                show.inventory_type = inventoryType
                show.has_price_marker = false
                analytics.actionTracker.track(show)
            }

            is MapSelection.Section -> {
                val analytics = eventAnalytics
                val packagePriceType = listing.priceType?.packagePriceType
                // This uses the same mapping as the row event, with the section enum.
                val inventoryType = when (packagePriceType) {
                    is ListingsPackage.PackagePriceType.Vip,
                    ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventSectionInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventSectionInventoryType.PRIME
                    ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventSectionInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Other -> null
                    null -> TsmEnumEventSectionInventoryType.DEFAULT
                }
                val show = TsmEventSectionShow(
                    listing.dealQuality.absolute,
                    event.id,
                    SeatViews.highestAvailable(listing.seatViews) != null,
                    listing.seatLocation.normalizedSectionName
                )
                show.inventory_type = inventoryType
                show.has_price_marker = false
                analytics.actionTracker.track(show)
            }

            // The event has already been awaited above, but nothing is tracked for this selection.
            MapSelection.None -> {
                // do nothing
            }
        }
    }

    /**
     * While this is null, venue_area is tracked as null.
     */
    var venueAreasAssignment: VenueAreasAssignment? = null
}
