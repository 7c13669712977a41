/*
 * Turns a raw ListingsResponse into a ListingsResponseMeta through one Single chain whose steps
 * run in order. The first step builds the meta with access-code flags and a market lookup by name.
 * The second attaches pretty seller names to the markets found. The third walks every listing to
 * update price extremes and attach market, seat view, mark, package and seat-type data. Each step
 * hands the same meta instance onward, because each collect supplier returns it, and mutates it
 * and the listings in place.
 */
package com.galrotro.maps

import com.galrotro.android.contract.Logger
import com.galrotro.domain.view.extensions.isNotNullOrEmpty
import com.galrotro.maps.helper.ListingHelper
import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.listing.PackageMetaGroup
import com.galrotro.maps.model.listing.SeatTypeMeta
import com.galrotro.maps.model.response.ListingsResponse
import io.reactivex.Observable
import io.reactivex.Single

class GalroTroApiListingsResponseConverterImpl(private val logger: Logger) :
    GalroTroApiListingsResponseConverter {

    /**
     * The access code is flagged as an error only when a non-empty code was given and the response
     * holds a listings list that is empty; a null listings list leaves the flag false.
     */
    override fun convertListingsResponse(
        listingsResponse: ListingsResponse,
        accessCode: String?
    ): Single<ListingsResponseMeta> {
        return Single
            .just(listingsResponse)
            .doOnSuccess {
                logger.v(TAG, "processing response, size: ${listingsResponse.listings?.size ?: 0}")
            }

            // Create Map of marketName to Market data
            // Create access code values
            .flatMap { response: ListingsResponse ->
                Observable.fromIterable(listingsResponse.allMarkets.orEmpty())
                    .collect({
                        // The collect supplier creates the single meta instance that every later
                        // step reuses; response and listingsResponse refer to the same object
                        // here.
                        ListingsResponseMeta(response = listingsResponse).apply {
                            this.accessCode = accessCode

                            // Set if there was an error or not with accessCode
                            accessCodeError = accessCode.isNotNullOrEmpty() && response.listings?.isEmpty() == true

                            // Create helper-feld to easily access 'isVerified' mark
                            verifiedMark = listingsResponse.listingMarks?.firstOrNull { it.markName == "is_verified" }
                        }
                    }, { responseMeta, market ->
                        val marketName = market.name ?: return@collect
                        // When several markets share a name, the first one wins; markets with a
                        // null name are skipped by the early return from the accumulator.
                        if (responseMeta.marketLookup[marketName] == null) {
                            responseMeta.marketLookup[marketName] = market
                        }
                    })
            }

            // Set 'prettySellerName' on all created Market objects
            .flatMap { responseMeta ->
                Observable.fromIterable(listingsResponse.prettySellerNames?.entries.orEmpty())
                    .collect({ responseMeta }, { meta, entry ->
                        val market = meta.marketLookup[entry.key]
                        // Seller-name entries whose key matches no market in the lookup are
                        // silently ignored.
                        market?.prettySellerName = entry.value
                    })
            }

            // Calculate Listing extremes and add essential map data to each listing
            .flatMap { responseMeta ->
                return@flatMap Observable.fromIterable(responseMeta.response.listings.orEmpty())
                    .collect({ responseMeta }, { meta, listing ->
                        // Calculate extremes for map
                        meta.maxPrice = meta.maxPrice.max(listing.basePrice)
                        // Each listing folds its base price and its price with fees into the
                        // running extremes already stored on the meta.
                        meta.minPrice = meta.minPrice.min(listing.basePrice)
                        meta.maxPriceWithFees = meta.maxPriceWithFees.max(listing.pricePlusFeesAndShipping)
                        meta.minPriceWithFees = meta.minPriceWithFees.min(listing.pricePlusFeesAndShipping)

                        // Add the Market object for this Listing
                        listing.market = meta.marketLookup[listing.marketName]

                        // Add seat view image url for each Listing
                        listing.seatViews = ListingHelper.getSeatViewUrl(meta.response.seatViews, listing)
                            ?.let { mapOf("" to it) }
                            .orEmpty()

                        // Add mark to verified primary Listings
                        if (listing.isVerifiedPrimary()) {
                            // If the response had no "is_verified" mark, verifiedMark is null and
                            // the listing's mark is set to null.
                            listing.mark = meta.verifiedMark
                        }

                        // Add PackageMeta (if valid) based on returned listing
                        listing.toPackageMeta()
                            ?.let { meta.packages = PackageMetaGroup(meta.packages.meta.toMutableSet().apply { add(it) }) }

                        // Add available seat types for listing or ada subtype if available
                        val obstructedView = listing.obstructedView == true
                        // A null adaSubTypes list gives a null accessible list, so hasSeatTypes is
                        // false for that listing.
                        val accessible = listing.adaSubTypes?.map { SeatTypeMeta.Accessible(it, false) }
                        val hasSeatTypes = accessible.isNullOrEmpty().not()
                        // The obstructed-view entry is recorded once, by the first obstructed
                        // listing, and is never overwritten by later listings.
                        val setObstructedState = meta.seatTypes.obstructedView == null && obstructedView
                        // For example, an obstructed listing with ADA subtypes seen first adds
                        // both; an obstructed listing without subtypes takes the second branch; a
                        // listing with neither leaves seatTypes unchanged.
                        when {
                            hasSeatTypes -> {
                                // Building a set drops repeated accessible seat types contributed
                                // by different listings.
                                val updated = meta.seatTypes.adaSeatTypes.toMutableSet().apply {
                                    addAll(accessible!!)
                                }
                                meta.seatTypes = when {
                                    setObstructedState -> meta.seatTypes.copy(
                                        adaSeatTypes = updated,
                                        obstructedView = SeatTypeMeta.ObstructedView("", false)
                                    )
                                    else -> meta.seatTypes.copy(adaSeatTypes = updated)
                                }
                            }
                            meta.seatTypes.obstructedView == null && obstructedView -> {
                                meta.seatTypes = meta.seatTypes.copy(obstructedView = SeatTypeMeta.ObstructedView("", false))
                            }
                        }
                    })
            }
            .doOnSuccess {
                // Logs the listing count again once the whole chain has finished processing.
                logger.d(
                    TAG,
                    "response processed, size: ${it.response.listings?.size ?: 0}"
                )
            }
    }

    private companion object {
        const val TAG = "ListingsResponseConverter"
    }
}
