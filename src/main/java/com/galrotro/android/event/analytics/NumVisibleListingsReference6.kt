/*
 * Function object for numVisibleListings, used by GaListingFiltersAnalyticsLambda1's promo code
 * case.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.listings.core.FilteredListings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * @suppress
 */
@SuppressWarnings("unused")
internal class NumVisibleListingsReference6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FilteredListings, Any?>{
  /**
   * The receiver given at construction is unused; the companion returns one listing count.
   */
  override fun invoke(listings: FilteredListings): Any? {
    return GaListingFiltersAnalytics.numVisibleListings(listings)
  }
}
