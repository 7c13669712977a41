/*
 * The captured value is compared with the matching field of the ListingFilters argument, and the
 * result says whether they are equal. The ListingsResponse argument is cast but never read.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.ListingsResponse

// Checks whether the current filters already reflect the captured value; classId selects the filter kind.
@Suppress("unused", "MemberVisibilityCanBePrivate", "ClassName", "LocalVariableName")
class GaListingFiltersAnalyticsLambda27(
	private val classId: Int,
	private val captured: Any,
) : Function2<Any?, Any?, Boolean> {
	override fun invoke(p1: Any?, p2: Any?): Boolean {
		val result: Boolean
		when (classId) {
			0 -> {
				val `listings`: ListingsResponse = p1 as ListingsResponse
				val `listingFilters`: ListingFilters = p2 as ListingFilters
				result = `listingFilters`.prices == (captured as CurrentMinMaxPrice)
			}
			1 -> {
				val `listings`: ListingsResponse = p1 as ListingsResponse
				val `listingFilters`: ListingFilters = p2 as ListingFilters
				// This compares boxed Longs by equality, so a captured value of 4 and a quantity
				// of 4 give true.
				result = `listingFilters`.quantity == (captured as Long)
			}
			else -> {
				val `listings`: ListingsResponse = p1 as ListingsResponse
				val `listingFilters`: ListingFilters = p2 as ListingFilters
				// Here captured must be the whole pair, since only its second element is compared.
				// Every classId other than 0 or 1 takes this branch.
				result = `listingFilters`.pricingOption == (captured as Pair<*, *>).component2()
			}
		}
		return result
	}
}
