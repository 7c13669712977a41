/*
 * Navigates to checkout for the selected listing. It combines that listing with the current sort,
 * the pricing option and the listings response, and reads venue config and geometry from the
 * fragment's map view. Section-level and row-level map URIs come from factories keyed by the
 * venue's map id. The navigation args also carry the orientation of the bottom sheet and the
 * response's bucket labels.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.Zone
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function0

internal class CombinedListingsSubscription(
    private val listingRelay: Maybe<Listing>,
    private val fragment: HybridMapboxUiEventFragment,
    private val event: Event,
) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // combineLatest emits only after every source has emitted once; only that first
        // combination is taken, so navigation runs once.
        return Observable.combineLatest(
            listingRelay.toObservable(),
            fragment.listingFiltersController.currentSort(),
            fragment.listingFiltersController.pricingOption(),
            fragment.mapDataController.listings(),
            { listing, sortMode, pricingOption, listingsResponse ->
                val venueConfig = fragment.binding.galrotroMap.venueConfig
                // Without a map config id, both URI factories stay null, so sectionMapUri and
                // sectionRowMap also end up null.
                val mapId = venueConfig?.mapConfig?.id

                val rowLevelMapUriFactory = mapId?.let { fragment.rowLevelMapUriFactory(listingsResponse, it.toLong()) }
                val sectionLevelMapUriFactory = mapId?.let { fragment.sectionLevelMapUriFactory(listingsResponse, it.toLong()) }

                val checkoutVenueConfig = fragment.binding.galrotroMap.venueConfig

                // Narrow the geometry to the listing's zone, or else to its section with only the listing's row
                @Suppress("NAME_SHADOWING") val mapGeometryResponse = fragment.binding.galrotroMap.mapGeometry?.let { mapGeometryResponse ->
                    val mapKey = listing.mapKey ?: return@let null
                    val section = mapKey.section
                    val row = mapKey.row

                    // A zone takes precedence: when the section id is a zone key, sections is left
                    // empty. For example, section "101" present in zones gives zones={101} and
                    // sections={}.
                    val zones = section?.let { s ->
                        mapGeometryResponse.zones[s]?.let { mapOf(s to Zone(it.points)) }
                    } ?: emptyMap()

                    val sections = if (zones.isEmpty()) {
                        section?.let { s ->
                            mapGeometryResponse.sections[s]?.let { section ->
                                val zoomedRows = section.rows.filterKeys { it == row }
                                mapOf(s to section.copy(rows = zoomedRows))
                            }
                        } ?: emptyMap()
                    } else {
                        emptyMap()
                    }

                    mapGeometryResponse.copy(
                        sections = sections,
                        zones = zones,
                    )
                }

                val seatViews = listing.seatViews
                val highestSeatViews = SeatViews.highestAvailable(seatViews)

                // Parsing through Uri and back yields Uri's string form of the built address. A
                // null at any step makes the whole result null.
                val sectionMapUri = listing
                    .mapKey
                    ?.section
                    ?.let { sectionId -> sectionLevelMapUriFactory?.buildSectionMapUri(sectionId) }
                    ?.let(Uri::parse)
                    ?.toString()

                val sectionRowMap = listing
                    .mapKey
                    ?.section
                    ?.let { sectionId ->
                        val rowId = listing.mapKey?.row ?: return@let null

                        rowLevelMapUriFactory
                            ?.buildRowMapUri(sectionId = sectionId, rowNameOrSectionLabel = rowId)
                            ?.let(Uri::parse)
                    }
                    ?.toString()

                val legacyListing = LegacyListing.toLegacyListing(listing)

                fragment.navigator.navigate(
                    CheckoutNavDestination(
                        args = CheckoutNavDestination.Args(
                            checkoutVenueConfig,
                            mapGeometryResponse,
                            0,
                            pricingOption,
                            highestSeatViews,
                            sectionMapUri,
                            sectionRowMap,
                            event,
                            listing,
                            legacyListing,
                            "",
                            false,
                            false,
                            false,
                            true,
                            when (fragment.listingListBottomSheetBehavior.state) {
                                HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED -> TsmEnumCheckoutListingsDisplayOrientation.HORIZONTAL
                                else -> TsmEnumCheckoutListingsDisplayOrientation.VERTICAL
                            },
                            sortMode.toCheckoutSortType(),
                            listingsResponse.bucketLabels,
                        ),
                    ),
                )

                // The combiner exists only for its navigate side effect, so subscribe() ignores
                // the Unit it emits.
                Unit
            },
        ).take(1).subscribe()
    }
}
