/*
 * Listing predicate that returns the inverse of the listing's eligibleForPromo flag.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.api.listings.model.Listing

private object NotEligibleForPromo : (Listing) -> Boolean {

    override fun invoke(l: Listing): Boolean = !l.eligibleForPromo
}
