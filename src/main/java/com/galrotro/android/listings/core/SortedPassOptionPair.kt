/*
 * Pairs a controller SortedPass with an Option of any type, keeping both in argument order as one
 * value.
 */
package com.galrotro.android.listings.core

import arrow.core.Option

internal object SortedPassOptionPair : (ListingFiltersControllerImpl.SortedPass, Option<*>) -> Pair<ListingFiltersControllerImpl.SortedPass, Option<*>> {
  override fun invoke(
    p1: ListingFiltersControllerImpl.SortedPass,
    p2: Option<*>,
  ): Pair<ListingFiltersControllerImpl.SortedPass, Option<*>> {
    return Pair(p1, p2)
  }
}
