/*
 * Function object for numVisibleListings, used by GaListingFiltersAnalyticsLambda1's pricing
 * option case.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.listings.core.FilteredListings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * @suppress
 */
@SuppressWarnings("unused")
internal class NumVisibleListingsReference5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FilteredListings, Any?>{
  /**
   * The stored receiver plays no part; the count comes straight from the listings argument.
   */
  override fun invoke(listings: FilteredListings): Any? {
    return GaListingFiltersAnalytics.numVisibleListings(listings)
  }
}
