/*
 * Function object for numVisibleListings, used by GaListingFiltersAnalyticsLambda1's price range
 * case.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.listings.core.FilteredListings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * @suppress
 */
@SuppressWarnings("unused")
internal class NumVisibleListingsReference3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FilteredListings, Any?>{
  /**
   * The receiver given at construction is unused; the companion call works on the argument alone.
   */
  override fun invoke(listings: FilteredListings): Any? {
    return GaListingFiltersAnalytics.numVisibleListings(listings)
  }
}
