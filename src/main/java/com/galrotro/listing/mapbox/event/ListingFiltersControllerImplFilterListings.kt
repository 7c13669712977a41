/*
 * For one listings response with its event and the active filters, builds a stream that filters
 * the response's listings, passes the survivors through RxUtilsLambda0 and maps the result into
 * decorated listings. FilteringObservable1 decides which listings stay, and FilteringObservable2
 * attaches package, split and seat data. Both read the controller's shared lists and maps while
 * the stream runs, not when it is built, so they see the controller state at that moment.
 */
package com.galrotro.listing.mapbox.event

import arrow.core.Option
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.listing.util.RxUtilsLambda0
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.operators.flowable.FlowableMap

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal class ListingFiltersControllerImplFilterListings(
  private val controller: ListingFiltersControllerImpl,
) : Function1<

        Pair<Pair<ListingsResponse, Event>, ListingFilters>,
        Flowable<Any?>> {
    override fun invoke(pair: Pair<Pair<ListingsResponse, Event>, ListingFilters>): Flowable<Any?> {
        val first: Pair<ListingsResponse, Event> = pair.first
        val event: Event = first.second
        val iterable = Flowable.fromIterable(first.first.listings)
        // keep only the listings accepted by the filtering predicate
        val filteringObservable = FlowableFilter(
          iterable,
          ListingFiltersControllerImplLambda3(0, FilteringObservable1(event, controller, pair) as Function1<Any?, Any?>)
        )

        // This is the size before filtering, so it can be larger than the number of listings that
        // pass the filter.
        val listingCount: Int = pair.first.first.listings.size
        val reductionRunner: Flowable<Any> =
          Flowable.fromPublisher(RxUtilsLambda0(listingCount).apply(filteringObservable))
        // Id 14 casts the mapped value to List, to match FilteringObservable2, which expects each
        // upstream item to be a list of listings.
        val mappingObservable: Flowable<Any?> = FlowableMap(
          reductionRunner,
          ListingFiltersControllerImplLambda0(14, FilteringObservable2(event, controller, pair) as Function1<Any?, Any?>)
        )
        return mappingObservable
    }
}

/**
 * Keeps a listing if the controller already holds one with the same listingId, or if the filters
 * provider matches it against the event's id, type and start time.
 */
@Suppress("CAST", "DIVISION_BY_ZERO")
internal class FilteringObservable1(
  private val event: Event,
  private val controller: ListingFiltersControllerImpl,
  private val pair: Pair<Pair<ListingsResponse, Event>, ListingFilters>,
) : Function1<Listing,
        Boolean> {
    public override operator fun invoke(listing: Listing): Boolean {
        val listingInList = controller.listings.any {
            class ListingFiltersIsSimilar() {
                operator fun invoke(listing: Listing): Boolean {
                    return it.listingId == listing.listingId
                }

            }

            ListingFiltersIsSimilar().invoke(listing)
        }
        // The filters check runs only when no id matched. For example, if a held listing has id 7,
        // an incoming listing with id 7 passes without the filters provider being asked.
        return listingInList || controller.filtersProvider.matches(listing, event.id.get(),
          event.event_type, event.milliStartTime)
    }

}

/**
 * Wraps each listing in a ListingAndDecoration, keeping list order and size.
 */
@Suppress("CAST", "DIVISION_BY_ZERO")
internal class FilteringObservable2(
  private val event: Event,
  private val controller: ListingFiltersControllerImpl,
  private val pair: Pair<Pair<ListingsResponse, Event>, ListingFilters>,
) : Function1<List<Listing>,
        List<ListingAndDecoration>> {
    public override operator fun invoke(listings: List<Listing>): List<ListingAndDecoration> {
        return listings.map { decorate(it) }
    }

    private fun decorate(listing: Listing): ListingAndDecoration {
        val sharedBlock: ListingIdentifier = ListingIdentifier.any(listing.listingId)
        // Stub listings get no package data and an empty duration. Only their splits and seat
        // quantities are looked up.
        return if (!listing.isStubListing) {
            val sharedBlock1: Pair<PackageData?, Option<PackageDuration>> =
                    run {
                        // Package data comes from the first source that has an entry: locally held
                        // package information, then server-provided data, then a default based on
                        // seat count.
                        val listingPackageData =
                          controller.listingPackagesInformation[sharedBlock]
                        // When local package data exists, a missing duration falls back to Unknown
                        // rather than an empty Option.
                        if (listingPackageData != null) {
                            return@run Pair(listingPackageData,
                              Option.just((controller.listingPackagesDurations[sharedBlock]
                                ?: PackageDuration.Unknown)))
                        }
                        val serverProvidedListingData =
                          controller.serverProvidedListingData[sharedBlock]
                        if (serverProvidedListingData != null) {
                            return@run Pair(serverProvidedListingData.packageData,
                              Option.just(serverProvidedListingData.packageDuration))
                        }
                        // This last fallback depends only on numberOfSeats, so listings with equal
                        // seat counts get the same package data and duration.
                        Pair(controller.packagesController.packageDataFor(listing.numberOfSeats),
                          Option.just(controller.packagesController.packageDurationFor(listing.numberOfSeats)))
                    }

            val packageData: PackageData? = sharedBlock1.first
            val packageDuration: Option<PackageDuration> = sharedBlock1.second
            // Missing splits or seat quantities become empty sets, so neither is ever null here.
            ListingAndDecoration(
              listing = listing,
              splits = controller.listingSplits[sharedBlock] ?: emptySet(),
              userSeatQuantities = controller.userSeatQuantities[sharedBlock] ?: emptySet(),
              prettyPackageData = packageData, packageDuration = packageDuration
            )
        } else {
            ListingAndDecoration(
              listing = listing,
              splits = controller.listingSplits[sharedBlock] ?: emptySet(),
              userSeatQuantities = controller.userSeatQuantities[sharedBlock] ?: emptySet(),
              prettyPackageData = null, packageDuration = Option.empty()
            )
        }

    }

}
