/*
 * Callback receiving the clicked Listing; lambdas implement it and callers invoke it directly.
 */
package com.galrotro.android.event.ga.view

import com.galrotro.domain.common.model.listings.Listing

public fun interface OnListingClickListener {
  public operator fun invoke(listing: Listing)
}
