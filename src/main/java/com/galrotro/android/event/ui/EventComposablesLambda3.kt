/*
 * Stores captured values and, when invoked, runs one of two actions chosen by `$r8$classId`. Id 0
 * picks a MapType from the venue config state, the seat and row-line geometry, and a hybrid-map
 * flag. Any other id turns off the prime filter when prime props are present, then closes the
 * all-packages sheet through MapboxUiEventFragment. The constructor used sets the id and fills all
 * four fields, so it decides which branch invoke takes and how the fields are cast there.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.maps.core.RowLinesGeometryResponse
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.maps.data.api.RowLinesGeometryApiResponse
import com.galrotro.android.maps.view.MapType
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class `EventComposablesKt$$ExternalSyntheticLambda3` : Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 runs the map-type choice, and any other value runs the
     * packages action.
     */
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$2`: MutableState<Any?>

    constructor(
        seatsGeometryResponse: SeatsGeometryResponse?,
        rowLinesGeometryResponse: RowLinesGeometryResponse?,
        venueConfigState: MutableState<Any?>,
        hybridMapEnabledState: State<*>?
    ) {
        `$r8$classId` = 0
        `f$0` = seatsGeometryResponse
        `f$1` = rowLinesGeometryResponse
        `f$2` = venueConfigState
        `f$3` = hybridMapEnabledState
    }

    /**
     * Sets id 1 and puts the event into `f$3` and the state into `f$2`, which matches the casts in
     * the else branch of invoke.
     */
    constructor(
        primeFilterProps: PackagesBottomSheetComposables.PrimeFilterProps?,
        fragment: MapboxUiEventFragment?,
        event: Event?,
        allPackagesOpenState: MutableState<Any?>
    ) {
        `$r8$classId` = 1
        `f$0` = primeFilterProps
        `f$1` = fragment
        `f$3` = event
        `f$2` = allPackagesOpenState
    }

    override fun invoke(): Any? {
        var isZoneMap = false
        val state = `f$2`
        val third = `f$3`
        val second = `f$1`
        val first = `f$0`
        when (`$r8$classId`.toInt()) {
            0 -> {
                // Picks the map type from the venue config and the available geometry
                val seatsGeometryResponse = first as SeatsGeometryResponse
                val rowLinesGeometryResponse = second as RowLinesGeometryResponse
                val hybridMapEnabledState = third as State<*>
                val venueConfig = state.value as VenueConfig?
                if (venueConfig != null) {
                    val mapConfig = venueConfig.mapConfig
                    if (mapConfig != null) {
                        // A null config, a null mapConfig or a null isZoneMap all count as not a
                        // zone map.
                        isZoneMap = mapConfig.isZoneMap == true
                    }
                }
                val mapType: MapType
                // The order of precedence is zone map, then hybrid, caterpillar, worm and legacy.
                // Example: isZoneMap false, hybrid flag true, seat selection on and three seat
                // features gives HybridMap. The same inputs with the flag false give
                // CaterpillarMap. With seat selection off and a non-empty rowLinesMap, the result
                // is WormMap.
                if (isZoneMap) {
                    mapType = MapType.ZoneMap
                } else {
                    if (hybridMapEnabledState.value as Boolean) {
                        val currentConfig = state.value as VenueConfig?
                        if (currentConfig != null && currentConfig.isSeatSelectionEnabled
                            && seatsGeometryResponse.features.isNotNullOrEmpty()
                        ) {
                            return MapType.HybridMap
                        }
                    }
                    val currentConfig = state.value as VenueConfig?
                    mapType = if (currentConfig != null && currentConfig.isSeatSelectionEnabled
                        && seatsGeometryResponse.features.isNotNullOrEmpty()
                    ) {
                        MapType.CaterpillarMap
                    } else if (!(rowLinesGeometryResponse as RowLinesGeometryApiResponse).rowLinesMap.isEmpty()) {
                        MapType.WormMap
                    } else {
                        MapType.LegacyMap
                    }
                }
                return mapType
            }
            else -> {
                val primeFilterProps = first as PackagesBottomSheetComposables.PrimeFilterProps?
                val fragment = second as MapboxUiEventFragment
                val event = third as Event
                // The prime filter is switched off only when prime props were captured, but the
                // packages sheet is closed in both cases.
                if (primeFilterProps != null) {
                    (fragment.`getListingFiltersController$1`() as ListingFiltersControllerImpl).setPrime(false)
                }
                MapboxUiEventFragment.`EventScreenBottomSheets$toggleAllPackages`(fragment, event, state, false)
                return Unit
            }
        }
    }
}
