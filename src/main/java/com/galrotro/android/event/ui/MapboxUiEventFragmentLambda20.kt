/*
 * Depending on classId, applies a venue area filter choice or builds rows for a packages bottom
 * sheet. In branch 0, a null value clears the venue area through the fragment's filters
 * controller, and a non-null value is copied into the current ListingFilters. The choice is then
 * reported to event analytics together with the matching area label. Any other classId maps each
 * package view model to PackageProps, paired with EventComposablesProps, and returns them as an
 * immutable list.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.VenueAreaFilter
import com.galrotro.domain.common.model.event.Event

import kotlin.Unit
import kotlin.jvm.functions.Function1

import kotlinx.collections.immutable.toImmutableList

class MapboxUiEventFragmentLambda20(
    private val fragment: MapboxUiEventFragment,
    private val event: Event,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (classId.toInt()) {
        0 -> {
            value as VenueAreaFilter?

            when (value) {
                null -> fragment.listingFiltersController.clearVenueArea()
                else -> {
                    // Replaces the venue area filter on the current filters, if any
                    val listingFilters = (fragment.listingFiltersController as ListingFiltersControllerImpl).listingFilters
                    // The controller is cast to ListingFiltersControllerImpl to reach its
                    // listingFilters relay, so any other implementation throws ClassCastException
                    // here.
                    val filters: ListingFilters? = listingFilters.value
                    // If no filters value exists yet, the new area is not applied, but the
                    // analytics call below still reports it.
                    if (filters != null) {
                        listingFilters.accept(filters.copy(venueAreaFilter = value))
                    }
                }
            }

            fragment.eventAnalytics.onVenueAreaFiltered(
                event,
                value,
                value?.let {
                    // The label comes from the first assigned area whose id equals the filter's
                    // areaId. It is null when there is no assignment, no matching area, or the
                    // value itself is null.
                    fragment.venueAreasAssignment?.venueAreas?.areas
                        ?.firstOrNull { area ->
                            area.id == it.areaId
                        }?.label
                },
            )

            Unit
        }
        else -> {
            value as List<PackageViewModel>

            value
                .map {
                    // Input order is kept; each EventComposablesProps receives the fragment, the
                    // package, the event and the fixed argument 2.
                    PackagesBottomSheetComposables.PackageProps(
                        it,
                        EventComposablesProps(
                            fragment,
                            it,
                            event,
                            2,
                        ),
                    )
                }.toImmutableList()
        }
    }
}
