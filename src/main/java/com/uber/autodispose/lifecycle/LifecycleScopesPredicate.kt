/*
 * A single RxJava Predicate that picks one of four tests by an integer selector. Each test casts
 * the stored owner, the stored input and the tested value to the types that branch expects, so a
 * mismatched selector throws ClassCastException inside test. Selector 0 is the comparator check
 * that LifecycleScopes builds with its end event. Selectors 1 and 2 hold paging and legacy listing
 * checks, and any other selector uses the shared listing filter.
 */
package com.uber.autodispose.lifecycle

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.buzzfeed.api.BuzzfeedInternalControllerImpl
import com.galrotro.android.buzzfeed.api.model.ResponseHolder
import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.ListingsComparatorsAndFiltering
import com.galrotro.maps.mapbox.LegacyListingFiltersControllerImpl
import com.galrotro.maps.mapbox.event.ListingFilters
import com.galrotro.maps.mapbox.event.ListingFiltersControllerImpl
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.toPackageMeta
import io.reactivex.functions.Predicate
import java.util.Comparator

class LifecycleScopesPredicate(private val classId: Int,
    private val owner: Any?,
    private val input: Any?
) : Predicate<Any?> {

    @Throws(Exception::class)
    override fun test(u: Any?): Boolean {
        return when (this.classId) {
            // This is true once u orders at or after input. For example, with events ordered 1<2<3
            // and input 2, u=2 or 3 passes and u=1 fails, so takeUntil stops on the end event or
            // any later one.
            0 -> (owner as Comparator<Comparable<*>>).compare(
                u as Comparable<*>,
                input as Comparable<*>
            ) >= 0
            1 -> {
                val controller = owner as BuzzfeedInternalControllerImpl
                val holder = u as ResponseHolder
                val nextUrl = controller.urlDelegate.getNextUrl(holder.responsesWithoutControllers, input)
                // Both a null URL and an empty URL make the test fail.
                !nextUrl.isNullOrEmpty()
            }
            2 -> {
                val controller = owner as LegacyListingFiltersControllerImpl
                val listing = u as LegacyListing
                // Only the second element of the input pair is read.
                val filters = (input as Pair<*, *>).second as LegacyListingFilters
                val pricingHelper = controller.pricingHelper
                val tickets = filters.tickets

                // The listing must be splittable into the requested ticket count
                if (tickets > 0 && !listing.splits!!.contains(tickets)) return false
                // Every check returns false early, so a listing passes only if it survives all of
                // them down to the category test.
                if (!listing.isEticket && filters.eTickets) return false
                if (!listing.eligibleForPromo && filters.promoCode) return false

                // With no accessible seat type enabled, every listing passes
                val seatTypes = filters.seatTypes
                val adaSeatTypes = seatTypes.adaSeatTypes
                if (adaSeatTypes.isNotEmpty()) {
                    val noAdaTypeEnabled = adaSeatTypes.none { it.enabled }
                    val adaSubTypes = listing.adaSubTypes
                    // Only the first ADA type, in list order, whose label the listing carries is
                    // consulted. For example, with A enabled and B disabled, a listing with B
                    // fails, one with A passes, and one with neither fails.
                    val matchingAdaType = adaSeatTypes.firstOrNull { adaSubTypes?.contains(it.label) == true }
                    val matchesAda = if (matchingAdaType != null) {
                        noAdaTypeEnabled || matchingAdaType.enabled
                    } else {
                        noAdaTypeEnabled
                    }
                    if (!matchesAda) return false
                }

                val obstructedView = seatTypes.obstructedView
                // A null setting counts as disabled. Only listings flagged exactly true are
                // hidden, so a null listing flag passes.
                val hideObstructed = obstructedView != null && obstructedView.enabled
                if (hideObstructed && listing.obstructedView == true) return false

                // A listing with no market or characteristics counts as non-primary.
                if (filters.primaryOnly && listing.market?.characteristics?.isPrimary != true) return false

                if (!filters.prices.withinMinMax(pricingHelper.getLegacyListingPrice(listing))) return false

                // With no package enabled, only prime packages pass
                val packageMetas = filters.packages.meta
                if (packageMetas.isNotEmpty()) {
                    val matchingPackage = packageMetas.firstOrNull { it.isSameAs(listing.toPackageMeta()) }
                    val noPackageEnabled = packageMetas.none { it.enabled }
                    // Example: P is prime and S is standard, both disabled. Then a listing
                    // matching P passes, one matching S fails, and one matching neither passes. If
                    // S were enabled, only listings matching S would pass.
                    val matchesPackage = when {
                        matchingPackage == null -> noPackageEnabled
                        noPackageEnabled -> matchingPackage.packagePriceType == LegacyListing.LegacyPackagePriceType.PRIME
                        else -> matchingPackage.enabled
                    }
                    if (!matchesPackage) return false
                }

                // A ten-ticket filter needs at least ten tickets in the listing
                if (tickets == 10 && listing.quantity < 10) return false

                // Every category must list this id. A category whose ids are null rejects the
                // listing, and an empty category list accepts it.
                filters.categories.all { (it.listing_ids ?: emptyList()).contains(listing.id) }
            }

            else -> {
                val controller = owner as ListingFiltersControllerImpl
                val listing = u as Listing
                val filters = (input as Pair<*, *>).second as ListingFilters
                // The non-legacy path hands the whole decision to the shared routine, together
                // with the controller's pricing helper.
                ListingsComparatorsAndFiltering.filter(controller.pricingHelper, filters, listing)
            }
        }
    }
}
