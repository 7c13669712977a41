/*
 * Packs many small RxJava mapping steps into one Function whose behavior is fixed at construction
 * by an integer id. Each id casts the untyped input to the type its step expects and returns a
 * field, a derived value, or a new Flowable. A wrong input type fails with ClassCastException at
 * run time. Ids outside 0 to 28 fall to the default branch, which yields Unit.
 */
package com.galrotro.maps.mapbox.hybrid

import arrow.core.Option
import arrow.core.toOption

import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Shared mapping function; [functionId] selects which mapping is applied.
 */
class HybridMapFunction(val functionId: Int) : Function<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        // Several ids share logic: 0 and 21 pass Unit through, and 1, 2, 22 and 28 all end at the
        // same map field.
        return when (functionId) {
            0 -> value as Unit
            1 -> (value as MapAndGeoJsonSource).map
            2 -> (value as MapAndGeoJsonSource).map
            // Ids 3 to 13 and 15 each return one field of HybridListingFilters, and 3 and 5 both
            // return pricingOption.
            3 -> (value as HybridListingFilters).pricingOption
            4 -> (value as HybridListingFilters).collections
            5 -> (value as HybridListingFilters).pricingOption
            6 -> (value as HybridListingFilters).packageViewModels
            7 -> (value as HybridListingFilters).dealQualities
            8 -> (value as HybridListingFilters).prices
            9 -> (value as HybridListingFilters).primaryOnly
            10 -> (value as HybridListingFilters).sort
            11 -> (value as HybridListingFilters).tickets
            12 -> (value as HybridListingFilters).seatTypes
            13 -> (value as HybridListingFilters).promoCode
            14 -> {
                // Ors two Booleans, so (false, true) gives true. Because || short-circuits, the
                // second element is never cast when the first is true.
                val pair = value as Pair<*, *>
                (pair.first as Boolean) || (pair.second as Boolean)
            }
            15 -> (value as HybridListingFilters).eTickets
            16 -> (value as Set<*>).toList()
            17 -> {
                val list = value as List<*>
                // Empty gives None. Exactly one selected model gives Single with its price-type
                // label. One unselected model, or two or more models, give Default.
                when {
                    list.isEmpty() -> HybridListingsPackagesController.Companion.NewPackageNotification.None
                    list.size == 1 -> {
                        val model = list[0] as PackageViewModel
                        if (model.selected) {
                            HybridListingsPackagesController.Companion.NewPackageNotification.Single(model.listingsPackage.priceTypeLabel)
                        } else {
                            HybridListingsPackagesController.Companion.NewPackageNotification.Default
                        }
                    }
                    else -> HybridListingsPackagesController.Companion.NewPackageNotification.Default
                }
            }
            18 -> (value as VenueConfig).component2()
            19 -> {
                val response = value as MapGeometryResponse
                // A null center becomes an error Flowable carrying a RuntimeException instead of a
                // thrown exception, so the failure travels down the stream as an error signal.
                // Otherwise the response is emitted as a single item.
                if (response.center == null) {
                    Flowable.error<MapGeometryResponse>(RuntimeException("Bad maps geometry! null center"))
                } else {
                    Flowable.just(response)
                }
            }
            20 -> (value as VenueConfigsResponse).component2()
            21 -> value as Unit
            22 -> (value as SectionRowData).markerOptionsTriple.mapAndGeoJson.map
            // Ids 23 and 25 wrap the list the same way and differ only in the flag. The cast is
            // unchecked, so elements are not inspected here.
            23 -> HybridMappedListings(value as List<Nothing>, true)
            // Joins every bucket's listings into one sequence emitted item by item. An empty set
            // gives a Flowable that completes with no items.
            24 -> Flowable.fromIterable((value as Set<*>).map { (it as HybridListingBucketMeta).listings }.flatten())
            25 -> HybridMappedListings(value as List<Nothing>, false)
            26 -> {
                val pair = value as Pair<*, *>
                // A missing key or a null value gives an empty Option.
                val itemId = pair.first as String
                (pair.second as Map<*, *>)[itemId].toOption()
            }
            27 -> {
                val pair = value as Pair<*, *>
                val bucket = pair.first as Option<*>
                // A SECTION_ROW chart gives ROW when the bucket is a Row and SECTION otherwise,
                // including when no bucket is present. Any other chart type gives ZONE.
                val zoomMode = if (pair.second as HybridSeatingChartType == HybridSeatingChartType.SECTION_ROW) {
                    if (bucket.orNull() is HybridListingBucketMeta.Row) ZoomMode.ROW else ZoomMode.SECTION
                } else {
                    ZoomMode.ZONE
                }
                val meta = bucket.orNull() as HybridListingBucketMeta?
                val listings = (meta?.listings ?: emptyList()) as List<com.galrotro.android.api.listings.model.Listing>
                HybridSelectedMarkerListings(listings, zoomMode)
            }
            28 -> (value as SectionRowData).markerOptionsTriple.mapAndGeoJson.map
            else -> {
                // The cast serves only as a type check, and any other input throws
                // ClassCastException.
                value as MapAndGeoJsonSource
                Unit
            }
        }
    }
}
